/*
 * Finds the tab strip, pager and news icon in MyhomeworkActivity's layout and stores them in the
 * activity's fields; unbind clears them again. No listeners are attached here, so unbinding only
 * nulls fields. A second unbind call throws an IllegalStateException.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.example.educationalpower.R;

public class MyhomeworkActivity_ViewBinding implements Unbinder {
  private MyhomeworkActivity target;

  public MyhomeworkActivity_ViewBinding(MyhomeworkActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MyhomeworkActivity_ViewBinding(MyhomeworkActivity target, View source) {
    this.target = target;

    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'tlTabs'", XTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'vpContent'", ViewPager.class);
    target.newsNotes = Utils.findRequiredViewAsType(source, R.id.news_notes, "field 'newsNotes'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyhomeworkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabs = null;
    target.vpContent = null;
    target.newsNotes = null;
  }
}
