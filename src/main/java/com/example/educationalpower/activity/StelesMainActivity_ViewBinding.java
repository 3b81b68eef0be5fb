/*
 * Binds the views of a StelesMainActivity layout: a FrameLayout container, five clickable text
 * tabs, a bottom bar, five image views and another LinearLayout. All five tabs call the same
 * onViewClicked with the tapped view, so the activity tells them apart by that view. Each tab view
 * is also kept in a field of this class, so unbind can remove its listener after nulling the
 * activity's fields.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class StelesMainActivity_ViewBinding implements Unbinder {
  private StelesMainActivity target;

  /**
   * There is one field for each clickable view; these fields are read only by unbind, to detach
   * the listeners.
   */
  private View orderView;

  private View equipmentView;

  private View mineView;

  private View lookView;

  private View sunView;

  @UiThread
  public StelesMainActivity_ViewBinding(StelesMainActivity target) {
    // The decor view is the root of the whole window, so the lookups can reach the content view;
    // the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StelesMainActivity_ViewBinding(final StelesMainActivity target, View source) {
    this.target = target;

    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    // One local variable is reused for each tab. The view is found by id, cast to TextView for the
    // activity field, stored for unbind, and then given a listener.
    View view = Utils.findRequiredView(source, R.id.order, "field 'order' and method 'onViewClicked'");
    target.order = Utils.castView(view, R.id.order, "field 'order'", TextView.class);
    orderView = view;
    // Debouncing filters rapid repeat taps, so a quick double tap is kept from reaching
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0, the clicked view, is what lets one handler serve order, equipment, mine,
        // look and sun.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.equipment, "field 'equipment' and method 'onViewClicked'");
    target.equipment = Utils.castView(view, R.id.equipment, "field 'equipment'", TextView.class);
    equipmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine, "field 'mine' and method 'onViewClicked'");
    target.mine = Utils.castView(view, R.id.mine, "field 'mine'", TextView.class);
    mineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look, "field 'look' and method 'onViewClicked'");
    target.look = Utils.castView(view, R.id.look, "field 'look'", TextView.class);
    lookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sun, "field 'sun' and method 'onViewClicked'");
    target.sun = Utils.castView(view, R.id.sun, "field 'sun'", TextView.class);
    sunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener, so only their fields are set here and cleared in unbind.
    target.bottomLin = Utils.findRequiredViewAsType(source, R.id.bottom_lin, "field 'bottomLin'", LinearLayout.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", ImageView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", ImageView.class);
    target.thress = Utils.findRequiredViewAsType(source, R.id.thress, "field 'thress'", ImageView.class);
    target.four = Utils.findRequiredViewAsType(source, R.id.four, "field 'four'", ImageView.class);
    target.five = Utils.findRequiredViewAsType(source, R.id.five, "field 'five'", ImageView.class);
    target.sunLin = Utils.findRequiredViewAsType(source, R.id.sun_lin, "field 'sunLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StelesMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of repeating the work.
    this.target = null;

    target.fragment = null;
    target.order = null;
    target.equipment = null;
    target.mine = null;
    target.look = null;
    target.sun = null;
    target.bottomLin = null;
    target.one = null;
    target.two = null;
    target.thress = null;
    target.four = null;
    target.five = null;
    target.sunLin = null;

    // Each listener holds the activity, so removing it breaks the link from the view back to the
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
