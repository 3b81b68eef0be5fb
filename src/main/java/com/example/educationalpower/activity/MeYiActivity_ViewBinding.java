/*
 * Binds MeYiActivity's two link rows and its balance text to views in the window, and routes
 * clicks on both rows to onViewClicked. The click listeners are debounced, so a rapid second tap
 * is ignored. The row views are kept in their own fields, so unbind can detach the listeners as
 * well as clear the activity's fields.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class MeYiActivity_ViewBinding implements Unbinder {
  private MeYiActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View chongzhiLinView;

  private View mingxiLinView;

  @UiThread
  public MeYiActivity_ViewBinding(MeYiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeYiActivity_ViewBinding(final MeYiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.chongzhi_lin, "field 'chongzhiLin' and method 'onViewClicked'");
    target.chongzhiLin = Utils.castView(view, R.id.chongzhi_lin, "field 'chongzhiLin'", LinearLayout.class);
    chongzhiLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, letting onViewClicked tell the two rows apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mingxi_lin, "field 'mingxiLin' and method 'onViewClicked'");
    target.mingxiLin = Utils.castView(view, R.id.mingxi_lin, "field 'mingxiLin'", LinearLayout.class);
    mingxiLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
  }

  @Override
  public void unbind() {
    MeYiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chongzhiLin = null;
    target.mingxiLin = null;
    target.month = null;

    // Removing the listeners releases their captured reference to the activity along with the
    // views' references to them.
    chongzhiLinView.setOnClickListener(null);
    chongzhiLinView = null;
    mingxiLinView.setOnClickListener(null);
    mingxiLinView = null;
  }
}
