/*
 * Links ClassDesActivity to its layout. The two-argument constructor looks up eleven views by id,
 * checks each against the expected type and stores it in the matching field of the activity;
 * unbind clears those fields again. The one-argument constructor searches the activity's decor
 * view, so it must run after setContentView.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class ClassDesActivity_ViewBinding implements Unbinder {
  private ClassDesActivity target;

  public ClassDesActivity_ViewBinding(ClassDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassDesActivity_ViewBinding(ClassDesActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if a view id is missing from source or has another type,
    // and its message names the field.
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
  }

  @Override
  public void unbind() {
    ClassDesActivity target = this.target;
    // Guards against a second unbind, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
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
  }
}
