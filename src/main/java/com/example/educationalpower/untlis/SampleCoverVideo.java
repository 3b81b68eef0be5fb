/*
 * Adds a speed listener and a cover image to a GSY standard player; the cover shows only before
 * playback. The started flag links the two cover paths: startPlayLogic sets it and hides the
 * cover, and a later loadCoverImage keeps the cover hidden instead of showing it again.
 */
package com.example.educationalpower.untlis;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** Player for video lessons: a cover image until playback starts, and speed choices reported. */
public class SampleCoverVideo extends StandardGSYVideoPlayer {
    private Folattwo folattwo;
    private ImageView cover;
    /**
     * Set when playback starts and never cleared, so the cover stays hidden for the rest of this
     * view's life.
     */
    private boolean started;

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFolattwo(Folattwo folattwo) {
        this.folattwo = folattwo;
    }

    /** Tells the listener the chosen playback speed. */
    public void folat(float speed) {
        if (folattwo != null) {
            folattwo.two(speed);
        }
    }

    public void loadCoverImage(String url, int placeholder) {
        if (cover == null) {
            cover = new ImageView(getContext());
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(cover, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        cover.setVisibility(started ? GONE : VISIBLE);
        Glide.with(getContext().getApplicationContext()).load(url).placeholder(placeholder).into(cover);
    }

    @Override
    public void startPlayLogic() {
        // The flag is set before the null check so that a cover created after playback has begun
        // still starts out hidden.
        started = true;
        if (cover != null) {
            cover.setVisibility(GONE);
        }
        super.startPlayLogic();
    }
}
