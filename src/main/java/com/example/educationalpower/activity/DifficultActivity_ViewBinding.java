/*
 * Binds DifficultActivity's recyclerViewItem and zhanwu fields to the views with ids
 * recyclerView_item and zhanwu, and throws if either view is missing. The one-argument constructor
 * searches the activity window's decor view. unbind nulls both fields and clears its target, so a
 * second call throws IllegalStateException.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class DifficultActivity_ViewBinding implements Unbinder {
  private DifficultActivity target;

  @UiThread
  public DifficultActivity_ViewBinding(DifficultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DifficultActivity_ViewBinding(DifficultActivity target, View source) {
    this.target = target;

    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DifficultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewItem = null;
    target.zhanwu = null;
  }
}
