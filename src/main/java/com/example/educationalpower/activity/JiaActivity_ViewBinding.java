/*
 * Connects JiaActivity's list, refresh layout and `zhanwu` placeholder fields to views found in a
 * root view, and nulls them on unbind. The one-argument constructor binds against the activity's
 * window decor view.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class JiaActivity_ViewBinding implements Unbinder {
  private JiaActivity target;

  public JiaActivity_ViewBinding(JiaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JiaActivity_ViewBinding(JiaActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view is not of the requested type. That
    // keeps a layout mismatch from surfacing later as a null field.
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
  }

  /**
   * Clears the bound fields; calling it twice throws, because the first call sets `target` to
   * null.
   */
  @Override
  public void unbind() {
    JiaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewItem = null;
    target.refreshLayout = null;
    target.zhanwu = null;
  }
}
