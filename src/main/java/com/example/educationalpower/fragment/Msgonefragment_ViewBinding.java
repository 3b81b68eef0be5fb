/*
 * Finds the RecyclerView, placeholder and refresh layout of a Msgonefragment by id and assigns
 * them to its fields; each lookup throws IllegalStateException if the view is missing or has the
 * wrong type.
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

public class Msgonefragment_ViewBinding implements Unbinder {
  private Msgonefragment target;

  @UiThread
  public Msgonefragment_ViewBinding(Msgonefragment target, View source) {
    this.target = target;

    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Msgonefragment target = this.target;
    // unbind works once: target is cleared first so a repeat call throws, and the fragment's three
    // fields are nulled to release the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewItem = null;
    target.zhanwu = null;
    target.refreshLayout = null;
  }
}
