/*
 * Video player view built on StandardGSYVideoPlayer that uses its own layout and turns off gesture
 * control. Double taps do nothing, and swipes in full-screen mode no longer seek or change the
 * volume or brightness.
 */
package com.example.educationalpower.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.example.educationalpower.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class EmptyControlVideo extends StandardGSYVideoPlayer {


    public EmptyControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public EmptyControlVideo(Context context) {
        super(context);
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void touchDoubleUp(MotionEvent e) {
        //不需要双击暂停
    }



    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The parent logic runs first and may set the three flags from the swipe distance, so
        // clearing them afterwards cancels whatever it chose.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不给触摸快进，如果需要，屏蔽下方代码即可
        mChangePosition = false;

        //不给触摸音量，如果需要，屏蔽下方代码即可
        mChangeVolume = false;

        //不给触摸亮度，如果需要，屏蔽下方代码即可
        mBrightness = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.empty_control_video;
    }
}
