/*
 * Binds OpennotesDayActivity's recycler view, placeholder layout and refresh layout by id, and
 * clears them on unbind. It adds no click listeners, so unbind only sets the three fields back to
 * null. The constructor with one argument uses the window's decor view as the lookup root.
 * findRequiredViewAsType fails if a view is missing or has another type.
 */
package com.example.educationalpower.activity.mine.myark;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OpennotesDayActivity_ViewBinding implements Unbinder {
  private OpennotesDayActivity target;

  @UiThread
  public OpennotesDayActivity_ViewBinding(OpennotesDayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpennotesDayActivity_ViewBinding(OpennotesDayActivity target, View source) {
    this.target = target;

    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OpennotesDayActivity target = this.target;
    // A second unbind call finds target already null and throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewItem = null;
    target.zhanwu = null;
    target.refreshLayout = null;
  }
}
