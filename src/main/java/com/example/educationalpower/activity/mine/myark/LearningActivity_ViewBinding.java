/*
 * Binds each of LearningActivity's fourteen annotated view fields to the view with the matching
 * id, and sets them all back to null on unbind.
 */
package com.example.educationalpower.activity.mine.myark;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LearningActivity_ViewBinding implements Unbinder {
  private LearningActivity target;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * content.
   */
  public LearningActivity_ViewBinding(LearningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: ButterKnife throws if the id is absent or the view has another type,
   * and names the field in the message.
   */
  public LearningActivity_ViewBinding(LearningActivity target, View source) {
    this.target = target;

    target.teaImageOne = Utils.findRequiredViewAsType(source, R.id.tea_image_one, "field 'teaImageOne'", ImageView.class);
    target.teaImageTwo = Utils.findRequiredViewAsType(source, R.id.tea_image_two, "field 'teaImageTwo'", ImageView.class);
    target.teaImageThress = Utils.findRequiredViewAsType(source, R.id.tea_image_thress, "field 'teaImageThress'", ImageView.class);
    target.upLearn = Utils.findRequiredViewAsType(source, R.id.up_learn, "field 'upLearn'", TextView.class);
    target.dynamicsRecy = Utils.findRequiredViewAsType(source, R.id.dynamics_recy, "field 'dynamicsRecy'", RecyclerView.class);
    target.oneLin = Utils.findRequiredViewAsType(source, R.id.one_lin, "field 'oneLin'", LinearLayout.class);
    target.twoLin = Utils.findRequiredViewAsType(source, R.id.two_lin, "field 'twoLin'", LinearLayout.class);
    target.thressLin = Utils.findRequiredViewAsType(source, R.id.thress_lin, "field 'thressLin'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.realLin = Utils.findRequiredViewAsType(source, R.id.real_lin, "field 'realLin'", LinearLayout.class);
  }

  /**
   * Unbinding works once. The target reference is cleared first, so a second call reaches the
   * check above and throws.
   */
  @Override
  public void unbind() {
    LearningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.teaImageOne = null;
    target.teaImageTwo = null;
    target.teaImageThress = null;
    target.upLearn = null;
    target.dynamicsRecy = null;
    target.oneLin = null;
    target.twoLin = null;
    target.thressLin = null;
    target.refreshLayout = null;
    target.image = null;
    target.name = null;
    target.msg = null;
    target.time = null;
    target.realLin = null;
  }
}
