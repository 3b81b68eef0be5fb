/*
 * Connects CurriculumActivity's view fields to views in its layout with ButterKnife, and later
 * disconnects them. Each constructor looks up every listed view by resource id under a root view
 * and stores it straight into the activity's fields, with each lookup required to succeed.
 * unbind() is the matching teardown: it runs at most once and nulls every field it set. The set of
 * ids here must match the activity's layout exactly, or binding fails when the activity is
 * created.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class CurriculumActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it stays set until unbind(), which uses null here to mean the
   * bindings are already cleared.
   */
  private CurriculumActivity target;

  /**
   * Searches the whole window, so the activity's content view must already be set; otherwise the
   * required lookups below find nothing and throw.
   */
  public CurriculumActivity_ViewBinding(CurriculumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws
   * IllegalStateException, using the quoted field description in its message. Fields assigned
   * before the failing lookup keep their values.
   */
  public CurriculumActivity_ViewBinding(CurriculumActivity target, View source) {
    this.target = target;

    target.topImg = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'topImg'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.shoucangone = Utils.findRequiredViewAsType(source, R.id.shoucangone, "field 'shoucangone'", ImageView.class);
    target.yishoucang = Utils.findRequiredViewAsType(source, R.id.yishoucang, "field 'yishoucang'", TextView.class);
    target.shoucangLin = Utils.findRequiredViewAsType(source, R.id.shoucang_lin, "field 'shoucangLin'", LinearLayout.class);
    target.percetLin = Utils.findRequiredViewAsType(source, R.id.percet_lin, "field 'percetLin'", LinearLayout.class);
    target.persices = Utils.findRequiredViewAsType(source, R.id.persices, "field 'persices'", TextView.class);
    target.percetLin2 = Utils.findRequiredViewAsType(source, R.id.percet_lin2, "field 'percetLin2'", LinearLayout.class);
    target.titleone = Utils.findRequiredViewAsType(source, R.id.titleone, "field 'titleone'", TextView.class);
    // This lookup has no type argument, so the field receives a plain View and no class check is
    // made.
    target.titleoneview = Utils.findRequiredView(source, R.id.titleoneview, "field 'titleoneview'");
    target.titletwo = Utils.findRequiredViewAsType(source, R.id.titletwo, "field 'titletwo'", TextView.class);
    target.titletwoview = Utils.findRequiredView(source, R.id.titletwoview, "field 'titletwoview'");
    target.recyItem = Utils.findRequiredViewAsType(source, R.id.recy_item, "field 'recyItem'", RecyclerView.class);
    target.xiangqing = Utils.findRequiredViewAsType(source, R.id.xiangqing, "field 'xiangqing'", LinearLayout.class);
    target.jindu = Utils.findRequiredViewAsType(source, R.id.jindu, "field 'jindu'", TextView.class);
    target.onelin = Utils.findRequiredViewAsType(source, R.id.onelin, "field 'onelin'", LinearLayout.class);
    target.twolin = Utils.findRequiredViewAsType(source, R.id.twolin, "field 'twolin'", LinearLayout.class);
    target.percentBtn = Utils.findRequiredViewAsType(source, R.id.percent_btn, "field 'percentBtn'", TextView.class);
    target.duihuanBtn = Utils.findRequiredViewAsType(source, R.id.duihuan_btn, "field 'duihuanBtn'", TextView.class);
    target.bottomLin = Utils.findRequiredViewAsType(source, R.id.bottom_lin, "field 'bottomLin'", LinearLayout.class);
    target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
    target.twoLin = Utils.findRequiredViewAsType(source, R.id.two_lin, "field 'twoLin'", LinearLayout.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tvDays, "field 'tvDays'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tvHour, "field 'tvHour'", TextView.class);
    target.tvMinutes = Utils.findRequiredViewAsType(source, R.id.tvMinutes, "field 'tvMinutes'", TextView.class);
    target.tvSeconds = Utils.findRequiredViewAsType(source, R.id.tvSeconds, "field 'tvSeconds'", TextView.class);
    target.oneLin = Utils.findRequiredViewAsType(source, R.id.one_lin, "field 'oneLin'", LinearLayout.class);
    // The id Live_lin is case-sensitive and differs from one_lin and two_lin, which are separate
    // views bound just above.
    target.LiveLin = Utils.findRequiredViewAsType(source, R.id.Live_lin, "field 'LiveLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled first, while the activity's fields are still
    // cleared afterwards.
    CurriculumActivity target = this.target;
    // A second call to unbind() fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to these views; code that runs after
    // unbind() and touches them will get a NullPointerException.
    target.topImg = null;
    target.name = null;
    target.size = null;
    target.shoucangone = null;
    target.yishoucang = null;
    target.shoucangLin = null;
    target.percetLin = null;
    target.persices = null;
    target.percetLin2 = null;
    target.titleone = null;
    target.titleoneview = null;
    target.titletwo = null;
    target.titletwoview = null;
    target.recyItem = null;
    target.xiangqing = null;
    target.jindu = null;
    target.onelin = null;
    target.twolin = null;
    target.percentBtn = null;
    target.duihuanBtn = null;
    target.bottomLin = null;
    target.time1 = null;
    target.twoLin = null;
    target.tvDays = null;
    target.tvHour = null;
    target.tvMinutes = null;
    target.tvSeconds = null;
    target.oneLin = null;
    target.LiveLin = null;
  }
}
