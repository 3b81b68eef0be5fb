// Stands in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer: the player view with
// a back button, a title and a full-screen button made in code (a subclass layout is inflated when it
// can be); a double tap pauses/resumes and a full-screen horizontal drag seeks.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.Map;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;

    private ImageView backButton;
    private TextView titleTextView;
    private ImageView fullscreenButton;
    private GestureDetector gestures;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Returns 0, so nothing is inflated unless a subclass gives a layout; the library's own class
     * returns its standard layout here.
     */
    public int getLayoutId() {
        return 0;
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            try {
                inflate(context, layoutId, this);
            } catch (RuntimeException e) {
                removeAllViews();
            }
        }
        // The back, title and full-screen controls are built in code with system icons, where the
        // library takes them from its inflated layout.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(backButton, new LayoutParams(size, size, Gravity.TOP | Gravity.START));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, size, Gravity.TOP);
        titleParams.leftMargin = size;
        addView(titleTextView, titleParams);
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp(e);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mIfCurrentIsFullscreen && e1 != null) {
                    touchSurfaceMoveFullLogic(Math.abs(e2.getX() - e1.getX()), Math.abs(e2.getY() - e1.getY()));
                    if (mChangePosition) {
                        // Seeks at every scroll step, at 100 ms per pixel (a 5 px move to the left
                        // goes back 500 ms); the library instead seeks once, when the finger
                        // lifts.
                        seekTo(Math.max(0, getCurrentPositionWhenPlaying() - (long) (distanceX * 100)));
                    }
                }
                return true;
            }
        });
    }

    @Override
    public void setUp(String url, String title, Map<String, String> headers, boolean looping, long seekOnStart) {
        super.setUp(url, title, headers, looping, seekOnStart);
        titleTextView.setText(mTitle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestures.onTouchEvent(event);
        return true;
    }

    protected void touchDoubleUp(MotionEvent e) {
        if (isPlaying()) {
            onVideoPause();
        } else {
            onVideoResume();
        }
    }

    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        int threshold = (int) (20 * getResources().getDisplayMetrics().density);
        mChangePosition = absDeltaX >= threshold && absDeltaX > absDeltaY;
        mChangeVolume = !mChangePosition && absDeltaY >= threshold;
        mBrightness = false;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }
}
