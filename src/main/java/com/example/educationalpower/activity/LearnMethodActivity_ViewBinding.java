/*
 * Connects LearnMethodActivity's five annotated view fields to views in its window and later
 * clears them. The single-argument constructor searches from the decor view, so the layout must
 * already be set. Each field is found by id and checked against its type, and an absent view
 * raises an error naming the field. The activity reference is kept only until unbind.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LearnMethodActivity_ViewBinding implements Unbinder {
  private LearnMethodActivity target;

  public LearnMethodActivity_ViewBinding(LearnMethodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LearnMethodActivity_ViewBinding(LearnMethodActivity target, View source) {
    this.target = target;

    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.historyLin = Utils.findRequiredViewAsType(source, R.id.history_lin, "field 'historyLin'", LinearLayout.class);
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LearnMethodActivity target = this.target;
    // unbind is one-shot: the reference is cleared before the fields, so a repeat call throws
    // instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.historyLin = null;
    target.recyclerViewItem = null;
    target.zhanwu = null;
    target.refreshLayout = null;
  }
}
