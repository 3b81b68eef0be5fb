/*
 * Binds BaseParkListActivity's ten annotated view fields. The constructor fetches each one by id
 * from a root view with a type check. unbind clears them and can be called only once.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BaseParkListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private BaseParkListActivity target;

  @UiThread
  public BaseParkListActivity_ViewBinding(BaseParkListActivity target) {
    // Searching from the decor view covers the whole window, including the refresh layout and
    // list.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseParkListActivity_ViewBinding(BaseParkListActivity target, View source) {
    this.target = target;

    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
    // The refresh layout is checked against the SmartRefreshLayout class, so a layout that uses
    // another container type at this id throws here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.ranking = Utils.findRequiredViewAsType(source, R.id.ranking, "field 'ranking'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", TextView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", TextView.class);
    target.thress = Utils.findRequiredViewAsType(source, R.id.thress, "field 'thress'", TextView.class);
    target.four = Utils.findRequiredViewAsType(source, R.id.four, "field 'four'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseParkListActivity target = this.target;
    // A repeated unbind throws rather than clearing an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's view references once it is torn down.
    target.recyclerViewItem = null;
    target.refreshLayout = null;
    target.zhanwu = null;
    target.name = null;
    target.ranking = null;
    target.time = null;
    target.one = null;
    target.two = null;
    target.thress = null;
    target.four = null;
  }
}
