/*
 * Finds thirteen required views in EverydayListActivity's layout and stores each in the matching
 * field: the list, the images, the text fields, two layouts and the WebView. The one-argument
 * constructor searches the window's decor view, so the layout must already be set. unbind nulls
 * every field and throws if it is called twice.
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

public class EverydayListActivity_ViewBinding implements Unbinder {
  private EverydayListActivity target;

  public EverydayListActivity_ViewBinding(EverydayListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EverydayListActivity_ViewBinding(EverydayListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if its id is missing or the view is
    // not the given class. A layout that drops any of these ids therefore fails at bind time
    // rather than later.
    target.itemRecy = Utils.findRequiredViewAsType(source, R.id.item_recy, "field 'itemRecy'", RecyclerView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.prices = Utils.findRequiredViewAsType(source, R.id.prices, "field 'prices'", TextView.class);
    target.type1 = Utils.findRequiredViewAsType(source, R.id.type1, "field 'type1'", TextView.class);
    target.type2 = Utils.findRequiredViewAsType(source, R.id.type2, "field 'type2'", TextView.class);
    target.type3 = Utils.findRequiredViewAsType(source, R.id.type3, "field 'type3'", TextView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    target.yuding = Utils.findRequiredViewAsType(source, R.id.yuding, "field 'yuding'", TextView.class);
    target.classDes = Utils.findRequiredViewAsType(source, R.id.class_des, "field 'classDes'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.xiangqing = Utils.findRequiredViewAsType(source, R.id.xiangqing, "field 'xiangqing'", LinearLayout.class);
    target.showHome = Utils.findRequiredViewAsType(source, R.id.showHome, "field 'showHome'", ImageView.class);
  }

  @Override
  public void unbind() {
    EverydayListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call hits the check above
    // instead of repeating the work.
    this.target = null;

    target.itemRecy = null;
    target.img = null;
    target.name = null;
    target.prices = null;
    target.type1 = null;
    target.type2 = null;
    target.type3 = null;
    target.msg = null;
    target.yuding = null;
    target.classDes = null;
    target.webView = null;
    target.xiangqing = null;
    target.showHome = null;
  }
}
