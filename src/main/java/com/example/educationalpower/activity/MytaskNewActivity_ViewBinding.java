/*
 * Binds the tab strip and pager from MytaskNewActivity's layout into its fields and clears them on
 * unbind. A missing or mistyped id makes the constructor throw. A second unbind call throws an
 * IllegalStateException because target is already null.
 */
package com.example.educationalpower.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.example.educationalpower.R;

public class MytaskNewActivity_ViewBinding implements Unbinder {
  private MytaskNewActivity target;

  public MytaskNewActivity_ViewBinding(MytaskNewActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MytaskNewActivity_ViewBinding(MytaskNewActivity target, View source) {
    this.target = target;

    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'tlTabs'", XTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MytaskNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabs = null;
    target.vpContent = null;
  }
}
