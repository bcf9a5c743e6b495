/*
 * Turns in-app navigation requests into screen changes. The enterNewFragment helpers swap a
 * fragment into the activity's content view on the UI thread. handlerNativeLink reads a deep-link
 * Uri and, when its host matches DEEPLINK_HOST, posts either an Intent or a NaviPendingIntent on
 * the default EventBus for a subscriber to act on. A "video" link instead fetches one video
 * through SpokenBackend, saves it in Store under KEY_VIDEOS and starts SeekBarVideoActivity
 * directly. Links with another host, an empty path or an unlisted first segment post nothing.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.BaseApplication;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SeekBarVideoActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.message.MessageInnerDelegate;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.video.SeekBarVideoDelegate;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.NaviPendingIntent;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.TaoTieMessageNewActivity;

import java.util.ArrayList;
import java.util.List;

import me.add1.iris.PageDelegate;
import me.add1.iris.utilities.ThreadUtils;

import org.greenrobot.eventbus.EventBus;

public class NavigationUtils {

    private static final String DEEPLINK_HOST = "m.videoapp.example";

    public static void enterNewFragment(@NonNull FragmentManager fragmentManager, @NonNull PageDelegate.DelegateFragment fragment) {
        // Posting to the UI thread lets callers on any thread use this. The transaction runs
        // later, so it has not happened yet when the method returns.
        ThreadUtils.postOnUiThread(() -> {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Only the enter and pop-exit animations are set. The exit and pop-enter slots are 0,
            // so the outgoing fragment and the fragment shown again on Back change without
            // animation.
            fragmentTransaction.setCustomAnimations(R.anim.fade_in_center, 0, 0, R.anim.fade_out_center);
            // Replacing android.R.id.content shows the fragment over the whole activity content
            // under the tag "main". Adding the transaction to the back stack lets Back restore the
            // previous fragment.
            fragmentTransaction.replace(android.R.id.content, fragment, "main");
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        });
    }

    public static void enterNewFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment) {
        ThreadUtils.postOnUiThread(() -> {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.fade_in_center, 0, 0, R.anim.fade_out_center);
            fragmentTransaction.replace(android.R.id.content, fragment, "main");
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        });
    }

    public static void enterNewFragmentNoAnimation(int pos, @NonNull FragmentManager fragmentManager, @NonNull PageDelegate.DelegateFragment fragment) {
        ThreadUtils.postOnUiThread(() -> {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The parity of pos picks the enter slide: 0 or 2 give video_left_in, and 1 or 3 give
            // video_right_in. A negative odd pos gives -1 here, so it also takes video_right_in.
            fragmentTransaction.setCustomAnimations(pos % 2 == 0 ? R.anim.video_left_in : R.anim.video_right_in, 0, 0, R.anim.video_out);
            fragmentTransaction.replace(android.R.id.content, fragment, "main");
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        });
    }

    public static void handlerNativeLink(@NonNull Context context, @NonNull Uri uri) {
        NaviPendingIntent naviPendingIntent = null;
        Intent intent = null;
        if (DEEPLINK_HOST.equals(uri.getHost())) {
            List<String> path = uri.getPathSegments();
            if (path == null || path.isEmpty()) {

                return;
            }

            String target = path.get(0);
            // The first path segment picks the target. For a link ending in /like/x the segment is
            // "like", which builds a MessageInnerDelegate with 1. Any segment not listed leaves
            // both results null, so nothing is posted.
            switch (target) {
                case "at":
                    naviPendingIntent = new NaviPendingIntent(null, new MessageInnerDelegate(5), true);
                    break;
                case "like":
                case "thanks":
                    naviPendingIntent = new NaviPendingIntent(null, new MessageInnerDelegate(1), true);
                    break;
                case "comments":
                case "reply":
                    naviPendingIntent = new NaviPendingIntent(null, new MessageInnerDelegate(2), true);
                    break;
                case "fans":
                    naviPendingIntent = new NaviPendingIntent(null, new MessageInnerDelegate(3), true);
                    break;
                case "messages":
                    intent = new Intent(context, TaoTieMessageNewActivity.class);
                    intent.putExtra("system", false);
                    break;
                case "video":
                    // A video link needs type and id segments after "video", as in
                    // /video/{type}/{id}. With fewer segments it returns at once. With enough it
                    // only starts the async fetch and leaves both results null, so nothing is
                    // posted below.
                    if (path.size() < 3) {
                        return;
                    }
                    String videoType = path.get(1);
                    String videoId = path.get(2);
                    getData(videoType, videoId);
                    break;
            }

        }

        // The switch sets at most one of intent and naviPendingIntent, and the intent is checked
        // first.
        if (intent != null) {
            EventBus.getDefault().post(intent);
        } else if (naviPendingIntent != null) {
            EventBus.getDefault().post(naviPendingIntent);
        }
    }

    /**
     * Handles only the "pieces" link, which opens a SeekBarVideoDelegate on the given list at
     * position. Like the overload above, it needs the matching host and a non-empty path.
     */
    public static void handlerNativeLink(@NonNull Context context, @NonNull Uri uri, @NonNull List<VideoEntity> videoList, @NonNull int position) {
        NaviPendingIntent naviPendingIntent = null;
        if (DEEPLINK_HOST.equals(uri.getHost())) {
            List<String> path = uri.getPathSegments();
            if (path == null || path.isEmpty()) {

                return;
            }

            String target = path.get(0);
            switch (target) {
                case "pieces":
                    naviPendingIntent = new NaviPendingIntent(null, new SeekBarVideoDelegate(videoList, null, position), false);
                    break;
            }

        }

        if (naviPendingIntent != null) {
            EventBus.getDefault().post(naviPendingIntent);
        }
    }

    /**
     * Everything after the request runs in the callback. An empty result list ends it quietly, and
     * otherwise only the first returned video is kept.
     */
    private static void getData(@NonNull String tags, @NonNull String videoId) {
        SpokenBackend.getInstance().getVideo(tags, videoId, result -> {
            if (result.data.result.size() == 0) {
                return;
            }
            List<VideoEntity> mList = new ArrayList<>();
            mList.add(result.data.result.get(0));

            // The one-element list is written before the activity starts. apply updates the
            // in-memory preferences at once, so a read under the same Pref and key already sees
            // it. The activity is then opened at index 0, the only entry.
            SpokenBackend.getInstance().getStore().setModel(Store.Pref.ACCOUNT, Store.KEY_VIDEOS, mList);
            SeekBarVideoActivity.startSeekBarVideoActivity(BaseApplication.context, 0);
        });
    }
}
