/*
 * Connects JInqiListActivity's three `@BindView` fields to views in a given root view, and clears
 * them again on unbind. The one-argument constructor uses the activity's window decor view as that
 * root.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class JInqiListActivity_ViewBinding implements Unbinder {
  private JInqiListActivity target;

  public JInqiListActivity_ViewBinding(JInqiListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JInqiListActivity_ViewBinding(JInqiListActivity target, View source) {
    this.target = target;

    // `findRequiredViewAsType` fails at bind time if the id is absent or the view is not of the
    // requested class. The quoted field name appears in that error message.
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
  }

  /**
   * Nulls the view fields so the activity stops referencing them. A second call throws because
   * `target` is already null.
   */
  @Override
  public void unbind() {
    JInqiListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewItem = null;
    target.refreshLayout = null;
    target.zhanwu = null;
  }
}
