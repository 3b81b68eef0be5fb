/*
 * Wires the views of PunchListActivity's layout into its fields and clears them again. The
 * one-argument constructor searches the activity's window decor view. unbind may run only once: a
 * second call finds target already null and throws.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PunchListActivity_ViewBinding implements Unbinder {
  private PunchListActivity target;

  public PunchListActivity_ViewBinding(PunchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PunchListActivity_ViewBinding(PunchListActivity target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another type, so the layout must
    // contain all three views.
    target.punchList = Utils.findRequiredViewAsType(source, R.id.punch_list, "field 'punchList'", RecyclerView.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PunchListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.punchList = null;
    target.zhanwu = null;
    target.refreshLayout = null;
  }
}
