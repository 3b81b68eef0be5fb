/*
 * Binds Classwabfragment's xiangqing container by id, throwing if the layout lacks it, and
 * releases the reference on unbind.
 */
package com.example.educationalpower.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

/**
 * The target reference doubles as the flag that prevents unbinding twice.
 */
public class Classwabfragment_ViewBinding implements Unbinder {
  private Classwabfragment target;

  @UiThread
  public Classwabfragment_ViewBinding(Classwabfragment target, View source) {
    this.target = target;

    // Only one view is bound, the container that receives the web view.
    target.xiangqing = Utils.findRequiredViewAsType(source, R.id.xiangqing, "field 'xiangqing'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Classwabfragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xiangqing = null;
  }
}
