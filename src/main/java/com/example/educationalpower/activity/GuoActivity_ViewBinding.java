/*
 * Binds GuoActivity's RecyclerView, refresh layout and empty placeholder to their layout ids for
 * ButterKnife. The one-argument constructor searches from the window's decor view, so it needs
 * setContentView to have run first. unbind sets the three fields to null and throws
 * IllegalStateException if it is called a second time.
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

public class GuoActivity_ViewBinding implements Unbinder {
  private GuoActivity target;

  @UiThread
  public GuoActivity_ViewBinding(GuoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuoActivity_ViewBinding(GuoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or is not of the given class, and names the field in
    // the message.
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuoActivity target = this.target;
    // this.target acts as the bound flag: null means the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewItem = null;
    target.refreshLayout = null;
    target.zhanwu = null;
  }
}
