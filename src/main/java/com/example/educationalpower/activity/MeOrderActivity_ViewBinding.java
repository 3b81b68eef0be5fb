/*
 * Connects MeOrderActivity's tab strip and pager fields to the views with matching ids in the
 * window, and clears them again on unbind.
 */
package com.example.educationalpower.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.example.educationalpower.R;

public class MeOrderActivity_ViewBinding implements Unbinder {
  private MeOrderActivity target;

  @UiThread
  public MeOrderActivity_ViewBinding(MeOrderActivity target) {
    // With no explicit root, the search starts at the activity window's decor view, so any view
    // inflated by setContentView is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeOrderActivity_ViewBinding(MeOrderActivity target, View source) {
    this.target = target;

    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'tlTabs'", XTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MeOrderActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabs = null;
    target.vpContent = null;
  }
}
