/*
 * Looks up the recycler view, the zhanwu layout and the SmartRefreshLayout in a
 * Teachersplanfragment's root view and stores them in its fields. unbind releases those references
 * so the fragment no longer holds the views.
 */
package com.example.educationalpower.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class Teachersplanfragment_ViewBinding implements Unbinder {
  private Teachersplanfragment target;

  public Teachersplanfragment_ViewBinding(Teachersplanfragment target, View source) {
    this.target = target;

    // All three views are required; a missing or mistyped one stops construction with an
    // exception.
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Teachersplanfragment target = this.target;
    // Only the first unbind succeeds; later calls throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewItem = null;
    target.zhanwu = null;
    target.refreshLayout = null;
  }
}
