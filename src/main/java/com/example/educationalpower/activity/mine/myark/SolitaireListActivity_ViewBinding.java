/*
 * Binds SolitaireListActivity's recyclerViewItem, Not_available and refreshLayout fields to views
 * in its layout and clears them on unbind. ButterKnife.bind(activity) creates it, and each id is
 * resolved under the root view.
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

public class SolitaireListActivity_ViewBinding implements Unbinder {
  private SolitaireListActivity target;

  @UiThread
  public SolitaireListActivity_ViewBinding(SolitaireListActivity target) {
    // Uses the decor view as the root, so the ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SolitaireListActivity_ViewBinding(SolitaireListActivity target, View source) {
    this.target = target;

    // Throws if an id is missing or its view has a different class.
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.Not_available = Utils.findRequiredViewAsType(source, R.id.Not_available, "field 'Not_available'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolitaireListActivity target = this.target;
    // A second unbind fails because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewItem = null;
    target.Not_available = null;
    target.refreshLayout = null;
  }
}
