/*
 * Binds the fragment's four view fields to their views in the inflated layout by id at
 * construction, and clears them again in unbind.
 */
package com.example.educationalpower.fragment;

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

public class Lookfragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; nulling it makes a second unbind throw instead of clearing the fields
   * again.
   */
  private Lookfragment target;

  @UiThread
  public Lookfragment_ViewBinding(Lookfragment target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another type, so a layout without
    // these views fails here and not later.
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
    target.seacherLin = Utils.findRequiredViewAsType(source, R.id.seacher_lin, "field 'seacherLin'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Lookfragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewItem = null;
    target.refreshLayout = null;
    target.zhanwu = null;
    target.seacherLin = null;
  }
}
