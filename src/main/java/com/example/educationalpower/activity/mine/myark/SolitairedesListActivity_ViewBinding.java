/*
 * Fills SolitairedesListActivity's three bound view fields by id. It also nulls them out again on
 * unbind. Utils.findRequiredViewAsType throws when an id is missing or the view has the wrong
 * type, naming the field in the message. The single-argument constructor uses the activity
 * window's decor view as the search root. unbind drops the target reference before clearing the
 * fields, so a second call throws IllegalStateException.
 */
package com.example.educationalpower.activity.mine.myark;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SolitairedesListActivity_ViewBinding implements Unbinder {
  private SolitairedesListActivity target;

  public SolitairedesListActivity_ViewBinding(SolitairedesListActivity target) {
    // getWindow().getDecorView() needs setContentView to have run already, or the lookups below
    // find nothing.
    this(target, target.getWindow().getDecorView());
  }

  public SolitairedesListActivity_ViewBinding(SolitairedesListActivity target, View source) {
    this.target = target;

    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SolitairedesListActivity target = this.target;
    // This guard makes unbind a one-time call, since target is cleared right after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected while the activity object still exists.
    target.recyclerViewItem = null;
    target.zhanwu = null;
    target.refreshLayout = null;
  }
}
