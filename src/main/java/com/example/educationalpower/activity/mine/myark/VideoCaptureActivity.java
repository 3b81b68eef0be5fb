/*
 * Opens a full-screen camera view with a translucent status bar. On creation it asks, through
 * AndPermission, for camera, audio recording, external storage write and wake lock permissions.
 * The result comes back through the callback under request code 0.
 */
package com.example.educationalpower.activity.mine.myark;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cjt2325.cameralibrary.JCameraView;
import com.example.educationalpower.R;
import com.example.educationalpower.untlis.StatusBarCompat;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

public class VideoCaptureActivity extends Activity {
    @BindView(R.id.jcameraview)
    JCameraView jCameraView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_capture_view);
        // Setting the fullscreen flag hides the status bar area for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must follow setContentView, because binding looks up jCameraView in the layout set just
        // above.
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this);
        AndPermission.with(this)
                .permission(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.WAKE_LOCK
                )
                .requestCode(0)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        // 权限申请成功回调。

                        // 这里的requestCode就是申请时设置的requestCode。

                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        // 权限申请失败回调。
                    }
                })
                .start();
    }
}
