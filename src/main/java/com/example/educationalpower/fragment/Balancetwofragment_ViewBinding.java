/*
 * Fills Balancetwofragment's @BindView fields from the inflated view by id, failing fast on a
 * missing or mistyped view, and nulls them on unbind.
 */
package com.example.educationalpower.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * target is non-null from construction until the first unbind call.
 */
public class Balancetwofragment_ViewBinding implements Unbinder {
  private Balancetwofragment target;

  @UiThread
  public Balancetwofragment_ViewBinding(Balancetwofragment target, View source) {
    this.target = target;

    // Each lookup names its field in the error message, so a layout without this id reports which
    // binding failed.
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Balancetwofragment target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewItem = null;
    target.zhanwu = null;
    target.refreshLayout = null;
  }
}
