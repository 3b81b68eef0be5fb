/*
 * Looks up the three views FamilyGuActivity uses by id and writes them into the activity's fields:
 * a RecyclerView, a SmartRefreshLayout and a LinearLayout. unbind clears those fields again.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FamilyGuActivity_ViewBinding implements Unbinder {
  private FamilyGuActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  public FamilyGuActivity_ViewBinding(FamilyGuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FamilyGuActivity_ViewBinding(FamilyGuActivity target, View source) {
    this.target = target;

    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FamilyGuActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewItem = null;
    target.refreshLayout = null;
    target.zhanwu = null;
  }
}
