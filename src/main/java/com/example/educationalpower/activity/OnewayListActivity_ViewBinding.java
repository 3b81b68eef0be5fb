/*
 * Connects OnewayListActivity's three annotated fields to their views and clears them on unbind.
 * The constructor looks up each id in source, which is the activity's decor view in the
 * one-argument form, and fails if a view is absent or of another type. unbind nulls the fields and
 * target, and throws if called a second time.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OnewayListActivity_ViewBinding implements Unbinder {
  private OnewayListActivity target;

  public OnewayListActivity_ViewBinding(OnewayListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnewayListActivity_ViewBinding(OnewayListActivity target, View source) {
    this.target = target;

    // oinglunRecy is filled from the view with id recyclerView_item.
    target.oinglunRecy = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'oinglunRecy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OnewayListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oinglunRecy = null;
    target.refreshLayout = null;
    target.zhanwu = null;
  }
}
