/*
 * Fills in and later clears Ordertwofragment's three view fields from its inflated layout. The
 * constructor resolves each view id, and unbind nulls the fields so the fragment no longer holds
 * the views. A binding can be unbound once.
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

public class Ordertwofragment_ViewBinding implements Unbinder {
  private Ordertwofragment target;

  @UiThread
  public Ordertwofragment_ViewBinding(Ordertwofragment target, View source) {
    this.target = target;

    // The lookup throws if R.id.recyclerView_item is absent or is not a RecyclerView. The quoted
    // field name appears in that message.
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Ordertwofragment target = this.target;
    // target is nulled on the first unbind, so a repeat call fails here instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewItem = null;
    target.zhanwu = null;
    target.refreshLayout = null;
  }
}
