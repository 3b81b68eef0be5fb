/*
 * Binds CurriculumListActivity's view fields to its layout using ButterKnife, then clears them on
 * unbind. The binding covers the same ids and field names as the CurriculumActivity binding, plus
 * two more views, lin and appointment, so its layout must provide all of them. The constructors
 * fill every field from a root view in one pass, and any missing or mistyped view stops
 * construction with an exception. unbind() may be called once, after which the activity holds none
 * of these views.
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

public class CurriculumListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind() sets it to null, which is how a repeated unbind is detected.
   */
  private CurriculumListActivity target;

  /**
   * Uses the window's decor view as the search root, so it only works once the activity's layout
   * has been inflated into the window.
   */
  public CurriculumListActivity_ViewBinding(CurriculumListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are found under source by id; if any id is absent or the view cannot be cast to the
   * stated class, an IllegalStateException naming the field is thrown. Earlier assignments are not
   * rolled back.
   */
  public CurriculumListActivity_ViewBinding(CurriculumListActivity target, View source) {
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
    // Bound as an untyped View, so any view class with this id is accepted.
    target.titleoneview = Utils.findRequiredView(source, R.id.titleoneview, "field 'titleoneview'");
    target.titletwo = Utils.findRequiredViewAsType(source, R.id.titletwo, "field 'titletwo'", TextView.class);
    // Bound the same way as titleoneview, with no class check.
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
    target.LiveLin = Utils.findRequiredViewAsType(source, R.id.Live_lin, "field 'LiveLin'", LinearLayout.class);
    // These last two bindings exist only in this class; removing either id from the layout breaks
    // this activity but not CurriculumActivity.
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.appointment = Utils.findRequiredViewAsType(source, R.id.appointment, "field 'appointment'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the rest of the method can still
    // reach the activity.
    CurriculumListActivity target = this.target;
    // Guards against double unbinding: the second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, including lin and appointment; a field
    // added to one method must be added to the other.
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
    target.lin = null;
    // After this the activity keeps no references to the bound views, so any later access to these
    // fields must expect null.
    target.appointment = null;
  }
}
