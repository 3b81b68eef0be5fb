/*
 * Assigns HonorListtwofragment's two view fields from the views with ids recyclerView_item and
 * zhanwu in the inflated layout, and sets them back to null on unbind.
 */
package com.example.educationalpower.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class HonorListtwofragment_ViewBinding implements Unbinder {
  private HonorListtwofragment target;

  @UiThread
  public HonorListtwofragment_ViewBinding(HonorListtwofragment target, View source) {
    this.target = target;

    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HonorListtwofragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewItem = null;
    target.zhanwu = null;
  }
}
