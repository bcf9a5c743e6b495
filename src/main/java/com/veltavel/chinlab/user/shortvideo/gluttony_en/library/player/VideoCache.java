package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.player;

import android.content.Context;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

/**
 * The one on-disk cache of played videos. A folder may hold only one SimpleCache, so every
 * player shares this instance.
 */
public class VideoCache {

    private static final long MAX_BYTES = 512L * 1024 * 1024;
    private static SimpleCache sCache;

    public static synchronized SimpleCache getInstance(Context context) {
        if (sCache == null) {
            Context app = context.getApplicationContext();
            sCache = new SimpleCache(getMediaCacheFile(app), new LeastRecentlyUsedCacheEvictor(MAX_BYTES), new ExoDatabaseProvider(app));
        }
        return sCache;
    }

    /** The cache folder, also summed and cleared by the settings screen. */
    public static File getMediaCacheFile(Context context) {
        return new File(context.getApplicationContext().getCacheDir(), "media");
    }
}
