// Stands in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer. A player view is a
// renderer: this keeps the state the app sets and reads, hands the sound/video stream to
// android.media.MediaPlayer when it can, and fires the callbacks (onPrepared when started, onProgress
// every second while playing, onAutoComplete at the end, full-screen enter/quit as a flag).
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.Map;

public abstract class GSYVideoPlayer extends FrameLayout {

    private static GSYVideoPlayer sFullscreen;

    protected String mUrl;
    protected String mTitle = "";
    protected Map<String, String> mMapHeadData;
    protected boolean mLooping;
    protected float mSpeed = 1f;
    protected boolean mIfCurrentIsFullscreen;
    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private boolean prepared;
    private boolean playing;
    private long position;
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            if (mGSYVideoProgressListener != null) {
                int pos = getCurrentPositionWhenPlaying();
                int duration = prepared ? player.getDuration() : 0;
                // The second value, the buffered percent, is always 0 in this stub, where the
                // library reports buffering; the first is the played percent, so 30000 of 120000
                // ms gives 25.
                mGSYVideoProgressListener.onProgress(duration > 0 ? (int) (pos * 100L / duration) : 0, 0, pos, duration);
            }
            handler.postDelayed(this, 1000);
        }
    };

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
    }

    public void setUp(String url, String title, Map<String, String> headers, boolean looping, long seekOnStart) {
        mUrl = url;
        mTitle = title == null ? "" : title;
        mMapHeadData = headers;
        mLooping = looping;
        position = seekOnStart;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    public void startPlayLogic() {
        if (TextUtils.isEmpty(mUrl)) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartError(mUrl, mTitle, this);
            }
            return;
        }
        releasePlayer();
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        try {
            mp.setOnPreparedListener(p -> {
                prepared = true;
                setSpeedPlaying(mSpeed, true);
                if (position > 0) {
                    p.seekTo((int) position);
                }
                if (playing) {
                    p.start();
                }
            });
            mp.setOnCompletionListener(p -> {
                playing = false;
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
                }
            });
            // Errors are swallowed here and no callback fires, where the library reports them
            // through onPlayError.
            mp.setOnErrorListener((p, what, extra) -> true);
            mp.setDataSource(getContext(), Uri.parse(mUrl), mMapHeadData);
            mp.setLooping(mLooping);
            mp.prepareAsync();
        } catch (Exception e) {
            Debuger.printfError("play " + mUrl + ": " + e);
        }
        playing = true;
        // onPrepared fires on the next main-loop turn whether or not MediaPlayer ever prepares,
        // unlike the library, which waits for its engine to be ready.
        handler.post(() -> {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
            }
        });
        handler.removeCallbacks(ticker);
        handler.postDelayed(ticker, 1000);
    }

    public void onVideoPause() {
        playing = false;
        handler.removeCallbacks(ticker);
        if (prepared && player.isPlaying()) {
            player.pause();
        }
    }

    protected void onVideoResume() {
        if (player == null) {
            return;
        }
        playing = true;
        if (prepared) {
            player.start();
        }
        handler.removeCallbacks(ticker);
        handler.postDelayed(ticker, 1000);
    }

    protected boolean isPlaying() {
        return playing;
    }

    public void release() {
        playing = false;
        handler.removeCallbacks(ticker);
        releasePlayer();
        if (sFullscreen == this) {
            sFullscreen = null;
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
            prepared = false;
        }
    }

    public int getCurrentPositionWhenPlaying() {
        return prepared ? player.getCurrentPosition() : (int) position;
    }

    public void seekTo(long msec) {
        position = msec;
        if (prepared) {
            player.seekTo((int) msec);
        }
    }

    public void setSpeedPlaying(float speed, boolean soundTouch) {
        mSpeed = speed;
        if (prepared) {
            try {
                player.setPlaybackParams(player.getPlaybackParams().setSpeed(speed));
                if (!playing) {
                    player.pause();
                }
            } catch (RuntimeException e) {
                Debuger.printfError("speed: " + e);
            }
        }
    }

    public GSYVideoManager getGSYVideoManager() {
        return new GSYVideoManager(player);
    }

    public boolean isRotateWithSystem() {
        return true;
    }

    /**
     * Only sets a flag and returns this same view; the library builds a new full-screen player and
     * returns that one.
     */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (!mIfCurrentIsFullscreen) {
            mIfCurrentIsFullscreen = true;
            sFullscreen = this;
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, this);
            }
        }
        return this;
    }

    protected void quitFullscreen() {
        if (mIfCurrentIsFullscreen) {
            mIfCurrentIsFullscreen = false;
            if (sFullscreen == this) {
                sFullscreen = null;
            }
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
            }
        }
    }

    public GSYVideoPlayer getFullWindowPlayer() {
        return mIfCurrentIsFullscreen ? this : null;
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else {
            quitFullscreen();
        }
    }

    public static boolean backFromFull(Context context) {
        GSYVideoPlayer full = sFullscreen;
        if (full == null || full.getContext() != context) {
            return false;
        }
        full.quitFullscreen();
        return true;
    }
}
