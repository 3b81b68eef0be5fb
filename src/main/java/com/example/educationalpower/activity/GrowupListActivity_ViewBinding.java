/*
 * Binds GrowupListActivity's four view fields to their layout ids, as ButterKnife.bind(this) in
 * that activity requires. The one-argument constructor searches from the window's decor view, so
 * the content view must already be set. unbind sets the fields to null and throws
 * IllegalStateException if it is called a second time.
 */
package com.example.educationalpower.activity;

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

public class GrowupListActivity_ViewBinding implements Unbinder {
  private GrowupListActivity target;

  @UiThread
  public GrowupListActivity_ViewBinding(GrowupListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrowupListActivity_ViewBinding(GrowupListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or holds another view type, and the
    // quoted field name appears in that error.
    target.punchList = Utils.findRequiredViewAsType(source, R.id.punch_list, "field 'punchList'", RecyclerView.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.dongtai = Utils.findRequiredViewAsType(source, R.id.dongtai, "field 'dongtai'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowupListActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.punchList = null;
    target.zhanwu = null;
    target.refreshLayout = null;
    target.dongtai = null;
  }
}
