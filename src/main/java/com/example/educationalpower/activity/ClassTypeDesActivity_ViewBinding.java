/*
 * Fills the view fields of ClassTypeDesActivity, from tabs and pager through toolbar pieces to two
 * project player views, by looking each id up in one root view and casting it to the field's type.
 * All binding runs through the two-argument constructor. unbind nulls the same fields and the
 * target, so it cannot run twice.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.example.educationalpower.R;
import com.example.educationalpower.untlis.AudioSampleVideo;
import com.example.educationalpower.untlis.SampleCoverVideo;

public class ClassTypeDesActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind.
   */
  private ClassTypeDesActivity target;

  @UiThread
  public ClassTypeDesActivity_ViewBinding(ClassTypeDesActivity target) {
    // Searches the whole window, which requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassTypeDesActivity_ViewBinding(ClassTypeDesActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws
    // IllegalStateException naming the quoted field, so each of these ids must stay in the layout
    // with a compatible view type.
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'tlTabs'", XTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'vpContent'", ViewPager.class);
    target.shijian2 = Utils.findRequiredViewAsType(source, R.id.shijian2, "field 'shijian2'", TextView.class);
    target.shijian = Utils.findRequiredViewAsType(source, R.id.shijian, "field 'shijian'", TextView.class);
    target.down = Utils.findRequiredViewAsType(source, R.id.down, "field 'down'", ImageView.class);
    target.bofangIcon = Utils.findRequiredViewAsType(source, R.id.bofang_icon, "field 'bofangIcon'", ImageView.class);
    target.up = Utils.findRequiredViewAsType(source, R.id.up, "field 'up'", ImageView.class);
    target.lin11 = Utils.findRequiredViewAsType(source, R.id.lin11, "field 'lin11'", LinearLayout.class);
    target.lin22 = Utils.findRequiredViewAsType(source, R.id.lin22, "field 'lin22'", LinearLayout.class);
    target.leftText = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'leftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    // Typed as the androidx Toolbar, so the layout must use that class or a subclass; the
    // framework android.widget.Toolbar would fail the cast.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolarBatd = Utils.findRequiredViewAsType(source, R.id.toolar_batd, "field 'toolarBatd'", LinearLayout.class);
    target.ivRightIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_right_icon2, "field 'ivRightIcon2'", ImageView.class);
    // These two fields take project view classes, so the views at detail_player and detail_view
    // must be exactly those types or subclasses of them.
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", AudioSampleVideo.class);
    target.detailView = Utils.findRequiredViewAsType(source, R.id.detail_view, "field 'detailView'", SampleCoverVideo.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sucaiku = Utils.findRequiredViewAsType(source, R.id.sucaiku, "field 'sucaiku'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClassTypeDesActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference leaves the activity holding none of these views after unbind.
    target.tlTabs = null;
    target.vpContent = null;
    target.shijian2 = null;
    target.shijian = null;
    target.down = null;
    target.bofangIcon = null;
    target.up = null;
    target.lin11 = null;
    target.lin22 = null;
    target.leftText = null;
    target.tvTitle = null;
    target.ivRightIcon = null;
    target.tvCountDown = null;
    target.toolbar = null;
    target.toolarBatd = null;
    target.ivRightIcon2 = null;
    target.detailPlayer = null;
    target.detailView = null;
    target.name = null;
    target.sucaiku = null;
  }
}
