/*
 * ButterKnife binding for BalanceActivity: it looks up four required views and assigns them to the
 * activity's fields, without registering any listeners. unbind nulls those fields and throws if it
 * is called a second time.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.example.educationalpower.R;

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target, View source) {
    this.target = target;

    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'tlTabs'", XTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'vpContent'", ViewPager.class);
    target.balaceBtn = Utils.findRequiredViewAsType(source, R.id.balace_btn, "field 'balaceBtn'", TextView.class);
    target.prices = Utils.findRequiredViewAsType(source, R.id.prices, "field 'prices'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabs = null;
    target.vpContent = null;
    target.balaceBtn = null;
    target.prices = null;
  }
}
