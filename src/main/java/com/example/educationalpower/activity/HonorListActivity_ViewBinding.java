/*
 * ButterKnife binder that fills HonorListActivity's tab layout, view pager and news icon fields
 * from the layout and clears them in unbind. It holds a reference to the activity only until
 * unbind runs.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.example.educationalpower.R;

public class HonorListActivity_ViewBinding implements Unbinder {
  private HonorListActivity target;

  @UiThread
  public HonorListActivity_ViewBinding(HonorListActivity target) {
    // Looks views up under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HonorListActivity_ViewBinding(HonorListActivity target, View source) {
    this.target = target;

    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'tlTabs'", XTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'vpContent'", ViewPager.class);
    target.newsNotes = Utils.findRequiredViewAsType(source, R.id.news_notes, "field 'newsNotes'", ImageView.class);
  }

  @Override
  public void unbind() {
    HonorListActivity target = this.target;
    // Throws on a second unbind, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabs = null;
    target.vpContent = null;
    target.newsNotes = null;
  }
}
