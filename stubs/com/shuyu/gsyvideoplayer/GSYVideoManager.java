// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.GSYVideoManager):
// knows the one player currently playing; pause/resume/release act on it.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static StandardGSYVideoPlayer current;

    /** Used by the stand-in player: it becomes the current one, the previous one is released. */
    public static void setCurrentPlayer(StandardGSYVideoPlayer player) {
        StandardGSYVideoPlayer previous = current;
        current = player;
        if (previous != null && previous != player) {
            previous.release();
        }
    }

    /** Used by the stand-in player when it is released. */
    public static void clearCurrentPlayer(StandardGSYVideoPlayer player) {
        if (current == player) {
            current = null;
        }
    }

    public static void onPause() {
        if (current != null) {
            current.onVideoPause();
        }
    }

    public static void onResume() {
        if (current != null) {
            current.onVideoResume();
        }
    }

    public static void releaseAllVideos() {
        if (current != null) {
            current.release();
        }
    }
}
