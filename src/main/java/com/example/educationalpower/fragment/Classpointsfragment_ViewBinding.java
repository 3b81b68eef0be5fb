/*
 * Connects Classpointsfragment's xiangqing field to the LinearLayout with that id and clears it on
 * unbind; binding fails immediately if the view is absent or has another type.
 */
package com.example.educationalpower.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

/**
 * A null target after unbind is what makes a second unbind call throw.
 */
public class Classpointsfragment_ViewBinding implements Unbinder {
  private Classpointsfragment target;

  @UiThread
  public Classpointsfragment_ViewBinding(Classpointsfragment target, View source) {
    this.target = target;

    // The container the web view is added to later.
    target.xiangqing = Utils.findRequiredViewAsType(source, R.id.xiangqing, "field 'xiangqing'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Classpointsfragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xiangqing = null;
  }
}
