/*
 * Binds the detail screen's recycler view, empty placeholder, refresh layout and header row by id
 * from a root view into the activity's fields, and releases them again in unbind.
 */
package com.example.educationalpower.activity.mine.myark;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AttendanceListActivity_ViewBinding implements Unbinder {
  private AttendanceListActivity target;

  public AttendanceListActivity_ViewBinding(AttendanceListActivity target) {
    // Roots the lookups at the decor view, so this form only works after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AttendanceListActivity_ViewBinding(AttendanceListActivity target, View source) {
    this.target = target;

    // If a view is missing or of another type, binding fails and the quoted field name appears in
    // the message.
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.topLin = Utils.findRequiredViewAsType(source, R.id.top_lin, "field 'topLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AttendanceListActivity target = this.target;
    // Guards against unbinding twice; the next line drops the reference, so any later call ends
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewItem = null;
    target.zhanwu = null;
    target.refreshLayout = null;
    target.topLin = null;
  }
}
