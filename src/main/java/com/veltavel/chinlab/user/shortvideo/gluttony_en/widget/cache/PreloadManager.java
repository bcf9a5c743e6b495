package com.veltavel.chinlab.user.shortvideo.gluttony_en.widget.cache;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.player.VideoCache;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Preloads the start of the videos near the one playing into the shared video cache, so a swipe
 * to the next video starts at once. Tasks are keyed by URL and remember their list position;
 * while the user scrolls, the ones that are too far away in the scroll direction pause.
 */
public class PreloadManager {

    /** How many bytes of each video are fetched ahead. */
    private static final long PRELOAD_LENGTH = 512 * 1024;
    /** How many positions ahead of the current one are preloaded. */
    private static final int PRELOAD_COUNT = 2;

    private static PreloadManager sInstance;

    private final Context context;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Map<String, Task> tasks = new LinkedHashMap<>();

    private PreloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PreloadManager(context);
        }
        return sInstance;
    }

    public synchronized void addPreloadTask(String rawUrl, int position) {
        if (rawUrl == null || tasks.containsKey(rawUrl)) {
            return;
        }
        Task task = new Task(rawUrl, position);
        tasks.put(rawUrl, task);
        task.start();
    }

    public synchronized void removePreloadTask(String rawUrl) {
        Task task = tasks.remove(rawUrl);
        if (task != null) {
            task.cancel();
        }
    }

    public synchronized void removeAllPreloadTask() {
        Iterator<Task> it = tasks.values().iterator();
        while (it.hasNext()) {
            it.next().cancel();
            it.remove();
        }
    }

    /**
     * Pauses the tasks that are not within PRELOAD_COUNT positions ahead of position in the
     * scroll direction.
     */
    public synchronized void pausePreload(int position, boolean isReverseScroll) {
        for (Task task : tasks.values()) {
            if (!isAhead(task.position, position, isReverseScroll)) {
                task.cancel();
            }
        }
    }

    /**
     * Restarts the tasks within PRELOAD_COUNT positions ahead of position in the scroll
     * direction.
     */
    public synchronized void resumePreload(int position, boolean isReverseScroll) {
        for (Task task : tasks.values()) {
            if (isAhead(task.position, position, isReverseScroll)) {
                task.start();
            }
        }
    }

    /**
     * The address to play. The cache sits under the player's data source, so it is the raw
     * address itself.
     */
    public String getPlayUrl(String rawUrl) {
        return rawUrl;
    }

    private static boolean isAhead(int taskPosition, int position, boolean reverse) {
        int distance = reverse ? position - taskPosition : taskPosition - position;
        return distance > 0 && distance <= PRELOAD_COUNT;
    }

    private final class Task implements Runnable {
        final String url;
        final int position;
        private CacheWriter writer;
        private boolean running;
        private boolean cancelled;

        Task(String url, int position) {
            this.url = url;
            this.position = position;
        }

        synchronized void start() {
            if (!running) {
                running = true;
                cancelled = false;
                executor.execute(this);
            }
        }

        synchronized void cancel() {
            cancelled = true;
            if (writer != null) {
                writer.cancel();
            }
        }

        @Override
        public void run() {
            CacheWriter w;
            synchronized (this) {
                if (cancelled) {
                    running = false;
                    return;
                }
                CacheDataSource source = new CacheDataSource(VideoCache.getInstance(context), new DefaultHttpDataSource.Factory().createDataSource());
                DataSpec spec = new DataSpec.Builder().setUri(Uri.parse(url)).setLength(PRELOAD_LENGTH).build();
                w = writer = new CacheWriter(source, spec, null, null);
            }
            try {
                w.cache();
            } catch (Exception e) {
                Logs.d("preload stopped: " + url + " " + e.getMessage());
            } finally {
                synchronized (this) {
                    writer = null;
                    running = false;
                }
            }
        }
    }
}
