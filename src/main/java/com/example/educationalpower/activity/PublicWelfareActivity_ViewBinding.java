/*
 * Binds the three views that PublicWelfareActivity declares with @BindView by looking each one up
 * by id as a required view of the expected type, and clears those fields again on unbind.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PublicWelfareActivity_ViewBinding implements Unbinder {
  private PublicWelfareActivity target;

  @UiThread
  public PublicWelfareActivity_ViewBinding(PublicWelfareActivity target) {
    // Without an explicit source view, the activity window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicWelfareActivity_ViewBinding(PublicWelfareActivity target, View source) {
    this.target = target;

    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicWelfareActivity target = this.target;
    // Unbinding is one-shot: target is nulled below, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewItem = null;
    target.refreshLayout = null;
    target.zhanwu = null;
  }
}
