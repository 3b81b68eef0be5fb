/*
 * Connects the activity's annotated fields to views in its layout and sends taps on the three
 * clickable views to onViewClicked; unbind reverses this. The constructor must run after the
 * activity has set its content view, because each lookup requires the view to exist.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class BalanceWeiActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and this is how a second unbind is detected.
   */
  private BalanceWeiActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View quanbutixianView;

  private View bangdingView;

  private View lijitixianView;

  /**
   * Uses the window's decor view as the root for the lookups, which covers the whole activity
   * layout.
   */
  public BalanceWeiActivity_ViewBinding(BalanceWeiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BalanceWeiActivity_ViewBinding(final BalanceWeiActivity target, View source) {
    this.target = target;

    View view;
    target.yue = Utils.findRequiredViewAsType(source, R.id.yue, "field 'yue'", TextView.class);
    target.jin = Utils.findRequiredViewAsType(source, R.id.jin, "field 'jin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.quanbutixian, "field 'quanbutixian' and method 'onViewClicked'");
    target.quanbutixian = Utils.castView(view, R.id.quanbutixian, "field 'quanbutixian'", TextView.class);
    quanbutixianView = view;
    // The debouncing listener forwards one tap at a time to onViewClicked, which tells the three
    // views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bangding, "field 'bangding' and method 'onViewClicked'");
    target.bangding = Utils.castView(view, R.id.bangding, "field 'bangding'", TextView.class);
    bangdingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lijitixian, "field 'lijitixian' and method 'onViewClicked'");
    target.lijitixian = Utils.castView(view, R.id.lijitixian, "field 'lijitixian'", TextView.class);
    lijitixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  /**
   * Can run only once: a second call throws, because target is already null. Nulling the fields
   * and listeners drops every reference between the views and the activity.
   */
  @Override
  public void unbind() {
    BalanceWeiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yue = null;
    target.jin = null;
    target.quanbutixian = null;
    target.bangding = null;
    target.lijitixian = null;
    target.name = null;

    quanbutixianView.setOnClickListener(null);
    quanbutixianView = null;
    bangdingView.setOnClickListener(null);
    bangdingView = null;
    lijitixianView.setOnClickListener(null);
    lijitixianView = null;
  }
}
