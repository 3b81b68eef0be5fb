/*
 * Looks up the list, the refresh container and the placeholder by id in MechanismiListActivity's
 * window and stores them in its fields; unbind clears all three and may run only once.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MechanismiListActivity_ViewBinding implements Unbinder {
  private MechanismiListActivity target;

  @UiThread
  public MechanismiListActivity_ViewBinding(MechanismiListActivity target) {
    // Uses the decor view as the search root, which contains everything set with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MechanismiListActivity_ViewBinding(MechanismiListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message. A layout change that removes one of these ids therefore fails at bind time rather
    // than later.
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MechanismiListActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewItem = null;
    target.refreshLayout = null;
    target.zhanwu = null;
  }
}
