/*
 * Looks up three required views in an EasyToActivity's layout and stores them in the activity's
 * fields, then clears them again on unbind. The one-argument constructor searches the window's
 * decor view, so the activity's layout must already be set. A lookup throws, naming the field, if
 * a view is missing or has the wrong type.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class EasyToActivity_ViewBinding implements Unbinder {
  private EasyToActivity target;

  public EasyToActivity_ViewBinding(EasyToActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EasyToActivity_ViewBinding(EasyToActivity target, View source) {
    this.target = target;

    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EasyToActivity target = this.target;
    // The target is cleared right after this check, so a second unbind call fails here instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewItem = null;
    target.refreshLayout = null;
    target.zhanwu = null;
  }
}
