/*
 * Assigns TeacherFilesActivity's tab layout, view pager and note button from the given root view
 * by id, and throws on a missing or wrongly typed view. unbind nulls the three fields and throws
 * if it is called a second time. Click handling is set in the activity itself, not here.
 */
package com.example.educationalpower.activity.mine.myark;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.example.educationalpower.R;

public class TeacherFilesActivity_ViewBinding implements Unbinder {
  private TeacherFilesActivity target;

  public TeacherFilesActivity_ViewBinding(TeacherFilesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherFilesActivity_ViewBinding(TeacherFilesActivity target, View source) {
    this.target = target;

    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'tlTabs'", XTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'vpContent'", ViewPager.class);
    target.newsNotes = Utils.findRequiredViewAsType(source, R.id.news_notes, "field 'newsNotes'", ImageView.class);
  }

  @Override
  public void unbind() {
    TeacherFilesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabs = null;
    target.vpContent = null;
    target.newsNotes = null;
  }
}
