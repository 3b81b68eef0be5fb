/*
 * Attaches JingpinActivity's three view fields to views looked up by id in a root view, and
 * releases them on unbind. The one-argument constructor uses the window decor view as the root.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class JingpinActivity_ViewBinding implements Unbinder {
  private JingpinActivity target;

  public JingpinActivity_ViewBinding(JingpinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JingpinActivity_ViewBinding(JingpinActivity target, View source) {
    this.target = target;

    // A missing id or a view of a different class fails the bind immediately, naming the field in
    // the error message.
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
  }

  /**
   * Drops the references held in the activity. A repeated call throws because `target` was already
   * cleared.
   */
  @Override
  public void unbind() {
    JingpinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewItem = null;
    target.refreshLayout = null;
    target.zhanwu = null;
  }
}
