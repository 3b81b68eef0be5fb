/*
 * Binds and releases LearnmsgListActivity's list, refresh layout and placeholder views. Lookups
 * run against the given root view, and each one fails with the quoted field name when the id is
 * missing or the view has another type. unbind nulls the activity reference before the fields, so
 * it can run only once.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LearnmsgListActivity_ViewBinding implements Unbinder {
  private LearnmsgListActivity target;

  public LearnmsgListActivity_ViewBinding(LearnmsgListActivity target) {
    // Uses the whole window as the root, which covers the content set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public LearnmsgListActivity_ViewBinding(LearnmsgListActivity target, View source) {
    this.target = target;

    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LearnmsgListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewItem = null;
    target.refreshLayout = null;
    target.zhanwu = null;
  }
}
