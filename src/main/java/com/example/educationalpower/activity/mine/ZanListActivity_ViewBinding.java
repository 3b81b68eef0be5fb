/*
 * Binds ZanListActivity's list, placeholder and refresh layout by id from a root view, which
 * defaults to the window's decor view; no click listeners are attached, and unbind nulls the three
 * fields and throws if called again.
 */
package com.example.educationalpower.activity.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ZanListActivity_ViewBinding implements Unbinder {
  private ZanListActivity target;

  public ZanListActivity_ViewBinding(ZanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZanListActivity_ViewBinding(ZanListActivity target, View source) {
    this.target = target;

    target.punchList = Utils.findRequiredViewAsType(source, R.id.punch_list, "field 'punchList'", RecyclerView.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read and cleared first, so a repeat call finds null and throws instead of
    // touching the activity twice.
    ZanListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.punchList = null;
    target.zhanwu = null;
    target.refreshLayout = null;
  }
}
