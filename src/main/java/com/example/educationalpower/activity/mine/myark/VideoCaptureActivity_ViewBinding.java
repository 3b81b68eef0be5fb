/*
 * Finds the JCameraView in VideoCaptureActivity's layout by id and assigns it to jCameraView,
 * using the decor view when no root is given. unbind clears that field and throws
 * IllegalStateException on a second call.
 */
package com.example.educationalpower.activity.mine.myark;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjt2325.cameralibrary.JCameraView;
import com.example.educationalpower.R;

public class VideoCaptureActivity_ViewBinding implements Unbinder {
  private VideoCaptureActivity target;

  public VideoCaptureActivity_ViewBinding(VideoCaptureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoCaptureActivity_ViewBinding(VideoCaptureActivity target, View source) {
    this.target = target;

    target.jCameraView = Utils.findRequiredViewAsType(source, R.id.jcameraview, "field 'jCameraView'", JCameraView.class);
  }

  @Override
  public void unbind() {
    VideoCaptureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jCameraView = null;
  }
}
