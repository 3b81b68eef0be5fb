/*
 * Connects LintegralListActivity's three annotated fields to their views by id, as
 * ButterKnife.bind(this) in onCreate arranges, and clears them again on unbind. The one-argument
 * constructor searches the window's decor view. Each required lookup throws if the view is missing
 * or has another type. unbind nulls the fields and works only once, because the cleared target
 * makes a second call throw.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LintegralListActivity_ViewBinding implements Unbinder {
  private LintegralListActivity target;

  @UiThread
  public LintegralListActivity_ViewBinding(LintegralListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LintegralListActivity_ViewBinding(LintegralListActivity target, View source) {
    this.target = target;

    target.BoutiqueRecy = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'BoutiqueRecy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LintegralListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.BoutiqueRecy = null;
    target.refreshLayout = null;
    target.zhanwu = null;
  }
}
