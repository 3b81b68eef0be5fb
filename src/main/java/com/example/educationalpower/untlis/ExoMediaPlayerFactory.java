package com.example.educationalpower.untlis;

import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.PlayerFactory;

/** Player factory for the live VideoView: DKPlayer's MediaPlayer-based player. */
public class ExoMediaPlayerFactory {

    public static PlayerFactory<AndroidMediaPlayer> create() {
        return AndroidMediaPlayerFactory.create();
    }
}
