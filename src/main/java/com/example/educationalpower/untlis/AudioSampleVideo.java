/*
 * Adds two things to a GSY standard player: a speed listener that folat forwards to, and a
 * full-size Glide-loaded cover. The cover is built on the first loadCoverImage call and reused
 * after that. Nothing here hides it when playback starts.
 */
package com.example.educationalpower.untlis;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** Player for audio lessons: shows the lesson's cover while playing and reports speed choices. */
public class AudioSampleVideo extends StandardGSYVideoPlayer {
    private Folatone folatone;
    private ImageView cover;

    public AudioSampleVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public AudioSampleVideo(Context context) {
        super(context);
    }

    public AudioSampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFolatone(Folatone folatone) {
        this.folatone = folatone;
    }

    /** Tells the listener the chosen playback speed. */
    public void folat(float speed) {
        if (folatone != null) {
            folatone.one(speed);
        }
    }

    public void loadCoverImage(String url, int placeholder) {
        // Index 0 puts the cover below the player's own child views, so the controls still draw on
        // top of it.
        if (cover == null) {
            cover = new ImageView(getContext());
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(cover, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // The application context ties the Glide request to the app, not to this view's activity.
        Glide.with(getContext().getApplicationContext()).load(url).placeholder(placeholder).into(cover);
    }
}
