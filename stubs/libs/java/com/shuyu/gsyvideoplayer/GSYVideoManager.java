// Stands in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager: exposes a player's engine
// (an android.media.MediaPlayer here) and leaves full-screen on back.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoManager {

    private final Object player;

    public GSYVideoManager(Object player) {
        this.player = player;
    }

    public Object getPlayer() {
        return player;
    }

    public static boolean backFromWindowFull(Context context) {
        return GSYVideoPlayer.backFromFull(context);
    }
}
