/*
 * Connects the list, empty-placeholder and refresh-layout views of `ParentMessageListActivity` to
 * its fields by id, and `unbind` clears them. The lookups depend on the activity's layout already
 * being set.
 */
package com.example.educationalpower.activity.mine.myark;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ParentMessageListActivity_ViewBinding implements Unbinder {
  private ParentMessageListActivity target;

  @UiThread
  public ParentMessageListActivity_ViewBinding(ParentMessageListActivity target) {
    // Searches from the window's decor view, so it finds views from the content view set earlier.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParentMessageListActivity_ViewBinding(ParentMessageListActivity target, View source) {
    this.target = target;

    // Each lookup fails if the view is missing or has another type. The quoted field name appears
    // in the failure's message.
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.Not_available = Utils.findRequiredViewAsType(source, R.id.Not_available, "field 'Not_available'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentMessageListActivity target = this.target;
    // Unbinding twice throws, because `target` is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewItem = null;
    target.Not_available = null;
    target.refreshLayout = null;
  }
}
