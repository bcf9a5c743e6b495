// Stand-in for GSYVideoPlayer (not served): picks the engine class GSYVideoManager builds for each video.
package com.shuyu.gsyvideoplayer.player;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class PlayerFactory {

    private static Class<? extends Exo2PlayerManager> playManager = Exo2PlayerManager.class;

    public static void setPlayManager(Class<? extends Exo2PlayerManager> manager) {
        playManager = manager;
    }

    /** A new engine of the chosen class. */
    public static Exo2PlayerManager getPlayManager() {
        try {
            return playManager.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build play manager " + playManager, e);
        }
    }
}
