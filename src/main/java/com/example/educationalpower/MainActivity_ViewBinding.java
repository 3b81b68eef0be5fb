/*
 * Wires a MainActivity's layout views into its fields and sends clicks on five text views to the
 * activity's onViewClicked. The constructor looks up each required view under a root view (by
 * default the window's decor view), casts it and assigns it to the target. For each clickable view
 * it also keeps its own reference, so unbind can later detach the listener. unbind may run only
 * once: it clears the activity's fields and removes every listener it set.
 */
package com.example.educationalpower;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which makes a second unbind call throw.
   */
  private MainActivity target;

  /**
   * Kept apart from target.order so unbind can still remove the listener after the activity's
   * fields are cleared.
   */
  private View orderView;

  private View equipmentView;

  private View mineView;

  private View lookView;

  private View sunView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the decor view, so the activity's content view must already be set or the required
    // lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    // One lookup serves both the field cast and the click listener; the description string names
    // both for error messages.
    view = Utils.findRequiredView(source, R.id.order, "field 'order' and method 'onViewClicked'");
    target.order = Utils.castView(view, R.id.order, "field 'order'", TextView.class);
    orderView = view;
    // The debouncing listener lets rapid repeated taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five views share this one handler, so the activity must tell them apart from
        // clickedView.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.equipment, "field 'equipment' and method 'onViewClicked'");
    target.equipment = Utils.castView(view, R.id.equipment, "field 'equipment'", TextView.class);
    equipmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine, "field 'mine' and method 'onViewClicked'");
    target.mine = Utils.castView(view, R.id.mine, "field 'mine'", TextView.class);
    mineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.look, "field 'look' and method 'onViewClicked'");
    target.look = Utils.castView(view, R.id.look, "field 'look'", TextView.class);
    lookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sun, "field 'sun' and method 'onViewClicked'");
    target.sun = Utils.castView(view, R.id.sun, "field 'sun'", TextView.class);
    sunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These two containers are bound as fields only and get no click handling.
    target.bottomLin = Utils.findRequiredViewAsType(source, R.id.bottom_lin, "field 'bottomLin'", LinearLayout.class);
    target.sunLin = Utils.findRequiredViewAsType(source, R.id.sun_lin, "field 'sunLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment = null;
    target.order = null;
    target.equipment = null;
    target.mine = null;
    target.look = null;
    target.sun = null;
    target.bottomLin = null;
    target.sunLin = null;

    // Removing the listeners drops the anonymous handlers, which each keep a reference to the
    // activity.
    orderView.setOnClickListener(null);
    orderView = null;
    equipmentView.setOnClickListener(null);
    equipmentView = null;
    mineView.setOnClickListener(null);
    mineView = null;
    lookView.setOnClickListener(null);
    lookView = null;
    sunView.setOnClickListener(null);
    sunView = null;
  }
}
