/*
 * Connects each annotated view field of ClassFuDesActivity to its view by id, and clears those
 * fields again. The constructor looks up every id under the source view, and
 * findRequiredViewAsType fails if a view is missing or has a different type. unbind nulls the same
 * fields and drops the activity reference, so it can succeed only once per binding.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class ClassFuDesActivity_ViewBinding implements Unbinder {
  private ClassFuDesActivity target;

  @UiThread
  public ClassFuDesActivity_ViewBinding(ClassFuDesActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView, as onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassFuDesActivity_ViewBinding(ClassFuDesActivity target, View source) {
    this.target = target;

    // The quoted field name only appears in the error raised when the lookup fails.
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
  @CallSuper
  public void unbind() {
    ClassFuDesActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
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
