/*
 * ButterKnife binder for JIaListActivity that fills the record list, empty-placeholder and
 * refresh-layout fields from the layout, and sets them to null on unbind.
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

public class JIaListActivity_ViewBinding implements Unbinder {
  private JIaListActivity target;

  @UiThread
  public JIaListActivity_ViewBinding(JIaListActivity target) {
    // Finds views under the decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JIaListActivity_ViewBinding(JIaListActivity target, View source) {
    this.target = target;

    target.punchList = Utils.findRequiredViewAsType(source, R.id.punch_list, "field 'punchList'", RecyclerView.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    JIaListActivity target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.punchList = null;
    target.zhanwu = null;
    target.refreshLayout = null;
  }
}
