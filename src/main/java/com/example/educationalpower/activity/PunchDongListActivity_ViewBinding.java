/*
 * Looks up the four views the punch record list uses, searching from the activity's decor view,
 * and stores them in the activity's fields. unbind nulls them again and throws if called a second
 * time. No click handlers are attached here, so the activity sets its own listeners after binding.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PunchDongListActivity_ViewBinding implements Unbinder {
  private PunchDongListActivity target;

  @UiThread
  public PunchDongListActivity_ViewBinding(PunchDongListActivity target) {
    // ButterKnife.bind must come after setContentView, as it does in onCreate, or these required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PunchDongListActivity_ViewBinding(PunchDongListActivity target, View source) {
    this.target = target;

    target.punchList = Utils.findRequiredViewAsType(source, R.id.punch_list, "field 'punchList'", RecyclerView.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.dongtai = Utils.findRequiredViewAsType(source, R.id.dongtai, "field 'dongtai'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchDongListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind fails at the check above.
    this.target = null;

    target.punchList = null;
    target.zhanwu = null;
    target.refreshLayout = null;
    target.dongtai = null;
  }
}
