/*
 * Looks up each view that ClassGongDesActivity needs by its id under one root view, casts it to
 * the field's declared type and stores it on the activity. unbind later clears those same fields.
 * Both constructors end in the same binding path, and unbind may run only once per binding object.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class ClassGongDesActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity; unbind sets it to null, and that null also marks
   * the bindings as already cleared.
   */
  private ClassGongDesActivity target;

  @UiThread
  public ClassGongDesActivity_ViewBinding(ClassGongDesActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassGongDesActivity_ViewBinding(ClassGongDesActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent or the
    // view is not of the requested class; binding stops at the first failure, and fields assigned
    // before it stay set.
    target.yuding = Utils.findRequiredViewAsType(source, R.id.yuding, "field 'yuding'", TextView.class);
    target.classDes = Utils.findRequiredViewAsType(source, R.id.class_des, "field 'classDes'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.prices = Utils.findRequiredViewAsType(source, R.id.prices, "field 'prices'", TextView.class);
    target.type1 = Utils.findRequiredViewAsType(source, R.id.type1, "field 'type1'", TextView.class);
    target.type2 = Utils.findRequiredViewAsType(source, R.id.type2, "field 'type2'", TextView.class);
    target.type3 = Utils.findRequiredViewAsType(source, R.id.type3, "field 'type3'", TextView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    target.recyClassType = Utils.findRequiredViewAsType(source, R.id.recy_class_type, "field 'recyClassType'", RecyclerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.xiangqing = Utils.findRequiredViewAsType(source, R.id.xiangqing, "field 'xiangqing'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClassGongDesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yuding = null;
    target.classDes = null;
    target.img = null;
    target.name = null;
    target.prices = null;
    target.type1 = null;
    target.type2 = null;
    target.type3 = null;
    target.msg = null;
    target.recyClassType = null;
    target.webView = null;
    target.xiangqing = null;
  }
}
