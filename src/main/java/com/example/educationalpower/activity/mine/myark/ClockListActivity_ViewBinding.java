/*
 * Connects ClockListActivity's list, empty view and refresh layout fields to views found by id,
 * and nulls them on unbind. The one-argument constructor searches the activity window's decor
 * view; the two-argument one searches any given root.
 */
package com.example.educationalpower.activity.mine.myark;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ClockListActivity_ViewBinding implements Unbinder {
  private ClockListActivity target;

  public ClockListActivity_ViewBinding(ClockListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClockListActivity_ViewBinding(ClockListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent under source or the view has
    // another type.
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.Not_available = Utils.findRequiredViewAsType(source, R.id.Not_available, "field 'Not_available'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ClockListActivity target = this.target;
    // unbind may be called once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewItem = null;
    target.Not_available = null;
    target.refreshLayout = null;
  }
}
