/*
 * Looks up four views by id under a root view and stores them in the target activity's fields,
 * then clears those fields again on unbind; the binding keeps the activity only from construction
 * until unbind.
 */
package com.example.educationalpower.activity.mine.myark;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AttendanceDayActivity_ViewBinding implements Unbinder {
  private AttendanceDayActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public AttendanceDayActivity_ViewBinding(AttendanceDayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttendanceDayActivity_ViewBinding(AttendanceDayActivity target, View source) {
    this.target = target;

    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.topLin = Utils.findRequiredViewAsType(source, R.id.top_lin, "field 'topLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AttendanceDayActivity target = this.target;
    // A second unbind fails here because the first one already cleared the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewItem = null;
    target.zhanwu = null;
    target.refreshLayout = null;
    target.topLin = null;
  }
}
