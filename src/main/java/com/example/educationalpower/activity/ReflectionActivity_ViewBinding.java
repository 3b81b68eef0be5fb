/*
 * Connects ReflectionActivity's four bound view fields to views in its layout and clears them
 * again on unbind. The one-argument constructor searches the window's decor view. Each lookup by
 * id throws an exception naming the field if the view is absent or of another type.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ReflectionActivity_ViewBinding implements Unbinder {
  private ReflectionActivity target;

  @UiThread
  public ReflectionActivity_ViewBinding(ReflectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReflectionActivity_ViewBinding(ReflectionActivity target, View source) {
    this.target = target;

    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.addHuati = Utils.findRequiredViewAsType(source, R.id.add_huati, "field 'addHuati'", ImageView.class);
  }

  /**
   * This can run only once per binding. The target is dropped first, so a second call throws
   * IllegalStateException, and the view fields are nulled so the activity holds no views
   * afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReflectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewItem = null;
    target.zhanwu = null;
    target.refreshLayout = null;
    target.addHuati = null;
  }
}
