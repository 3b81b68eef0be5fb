/*
 * Attaches the 37 view fields of ClassTypeDesGuiActivity, each found by id under one root view and
 * cast to its declared type, and releases them on unbind. The first nineteen lookups use the same
 * ids and types as the ClassTypeDesActivity binding, so a layout for this screen needs those ids
 * too. The rest cover further rows, buttons and labels, including the sucaiku row both bindings
 * share. unbind clears the target first, so it can run only once.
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

public class ClassTypeDesGuiActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are gone.
   */
  private ClassTypeDesGuiActivity target;

  @UiThread
  public ClassTypeDesGuiActivity_ViewBinding(ClassTypeDesGuiActivity target) {
    // Covers the whole window and depends on the content view being set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassTypeDesGuiActivity_ViewBinding(ClassTypeDesGuiActivity target, View source) {
    this.target = target;

    // Lookups run in declaration order and stop at the first missing or mismatched view with an
    // IllegalStateException that names the quoted field, leaving earlier fields assigned.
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
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolarBatd = Utils.findRequiredViewAsType(source, R.id.toolar_batd, "field 'toolarBatd'", LinearLayout.class);
    target.ivRightIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_right_icon2, "field 'ivRightIcon2'", ImageView.class);
    // These two take project view classes, so the layout must declare those exact classes or
    // subclasses at these ids.
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", AudioSampleVideo.class);
    target.detailView = Utils.findRequiredViewAsType(source, R.id.detail_view, "field 'detailView'", SampleCoverVideo.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // Cast checks follow subclassing: a Button at shoucangone would fail the ImageView check,
    // while a Button at yishoucang would pass because Button extends TextView.
    target.shoucangone = Utils.findRequiredViewAsType(source, R.id.shoucangone, "field 'shoucangone'", ImageView.class);
    target.yishoucang = Utils.findRequiredViewAsType(source, R.id.yishoucang, "field 'yishoucang'", TextView.class);
    target.shoucangLin = Utils.findRequiredViewAsType(source, R.id.shoucang_lin, "field 'shoucangLin'", LinearLayout.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.sucaiku = Utils.findRequiredViewAsType(source, R.id.sucaiku, "field 'sucaiku'", LinearLayout.class);
    target.punch = Utils.findRequiredViewAsType(source, R.id.punch, "field 'punch'", LinearLayout.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", LinearLayout.class);
    target.questions = Utils.findRequiredViewAsType(source, R.id.questions, "field 'questions'", LinearLayout.class);
    target.gift = Utils.findRequiredViewAsType(source, R.id.gift, "field 'gift'", LinearLayout.class);
    target.tool = Utils.findRequiredViewAsType(source, R.id.tool, "field 'tool'", LinearLayout.class);
    target.percentBtn = Utils.findRequiredViewAsType(source, R.id.percent_btn, "field 'percentBtn'", TextView.class);
    // Field types must stay in step with the layout: a RelativeLayout at percet_lin would make
    // this lookup throw, since RelativeLayout is not a LinearLayout.
    target.percetLin = Utils.findRequiredViewAsType(source, R.id.percet_lin, "field 'percetLin'", LinearLayout.class);
    target.persices = Utils.findRequiredViewAsType(source, R.id.persices, "field 'persices'", TextView.class);
    target.percetLin2 = Utils.findRequiredViewAsType(source, R.id.percet_lin2, "field 'percetLin2'", LinearLayout.class);
    target.zuoye = Utils.findRequiredViewAsType(source, R.id.zuoye, "field 'zuoye'", LinearLayout.class);
    target.entrance = Utils.findRequiredViewAsType(source, R.id.entrance, "field 'entrance'", LinearLayout.class);
    target.learningMethod = Utils.findRequiredViewAsType(source, R.id.learning_method, "field 'learningMethod'", LinearLayout.class);
    // The last lookup; only once it succeeds are all 37 fields set.
    target.yuanzeguan = Utils.findRequiredViewAsType(source, R.id.yuanzeguan, "field 'yuanzeguan'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClassTypeDesGuiActivity target = this.target;
    // A second call finds target null and throws rather than returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 37 fields in the same order they were bound, so the activity holds no view
    // references afterward; a field added to the constructor needs a matching line here.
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
    target.shoucangone = null;
    target.yishoucang = null;
    target.shoucangLin = null;
    target.size = null;
    target.sucaiku = null;
    target.punch = null;
    target.share = null;
    target.questions = null;
    target.gift = null;
    target.tool = null;
    target.percentBtn = null;
    target.percetLin = null;
    target.persices = null;
    target.percetLin2 = null;
    target.zuoye = null;
    target.entrance = null;
    target.learningMethod = null;
    target.yuanzeguan = null;
  }
}
