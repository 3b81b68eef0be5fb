/*
 * Connects ChildcareListActivity's three bound fields to views found by id and clears them again
 * on unbind. The one-argument constructor searches the activity window's decor view; the
 * two-argument one searches any given root view. unbind may run only once per instance.
 */
package com.example.educationalpower.activity.mine.myark;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChildcareListActivity_ViewBinding implements Unbinder {
  private ChildcareListActivity target;

  public ChildcareListActivity_ViewBinding(ChildcareListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChildcareListActivity_ViewBinding(ChildcareListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name in its message if the id is not
    // under source or the view is of another type.
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.Not_available = Utils.findRequiredViewAsType(source, R.id.Not_available, "field 'Not_available'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChildcareListActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewItem = null;
    target.Not_available = null;
    target.refreshLayout = null;
  }
}
