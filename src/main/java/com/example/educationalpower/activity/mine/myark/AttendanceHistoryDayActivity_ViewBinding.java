/*
 * Fills the history screen's list, placeholder, refresh layout and header fields with views found
 * by id beneath a root view, and nulls them on unbind; the target reference lives only from
 * construction until unbind.
 */
package com.example.educationalpower.activity.mine.myark;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AttendanceHistoryDayActivity_ViewBinding implements Unbinder {
  private AttendanceHistoryDayActivity target;

  public AttendanceHistoryDayActivity_ViewBinding(AttendanceHistoryDayActivity target) {
    // Falls back to the window's decor view as the root, which holds the bound views only once the
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public AttendanceHistoryDayActivity_ViewBinding(AttendanceHistoryDayActivity target,
      View source) {
    this.target = target;

    // Each lookup needs the view to exist and to be of the named class; otherwise binding fails
    // and the quoted field name appears in the message.
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.topLin = Utils.findRequiredViewAsType(source, R.id.top_lin, "field 'topLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AttendanceHistoryDayActivity target = this.target;
    // Clearing target before nulling the fields makes any repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewItem = null;
    target.zhanwu = null;
    target.refreshLayout = null;
    target.topLin = null;
  }
}
