/*
 * Assigns GaunyuMeActivity's web view, logo, version label and two agreement labels from its
 * layout, each looked up by id and required to have the declared type. No listeners are set here,
 * because the activity attaches its own. unbind nulls the five fields once and throws if repeated.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class GaunyuMeActivity_ViewBinding implements Unbinder {
  private GaunyuMeActivity target;

  /**
   * Uses the window's decor view, so it must run after the activity has set its content view.
   */
  public GaunyuMeActivity_ViewBinding(GaunyuMeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GaunyuMeActivity_ViewBinding(GaunyuMeActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.nameCode = Utils.findRequiredViewAsType(source, R.id.name_code, "field 'nameCode'", TextView.class);
    target.yonghu = Utils.findRequiredViewAsType(source, R.id.yonghu, "field 'yonghu'", TextView.class);
    target.yinsi = Utils.findRequiredViewAsType(source, R.id.yinsi, "field 'yinsi'", TextView.class);
  }

  @Override
  public void unbind() {
    GaunyuMeActivity target = this.target;
    // target is cleared on the first unbind, so a repeated call throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.logo = null;
    target.nameCode = null;
    target.yonghu = null;
    target.yinsi = null;
  }
}
