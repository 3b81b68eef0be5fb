/*
 * Binds the tab layout, pager, header image and title text of CountdownActivity to their views by
 * id, and clears them in unbind. The one-argument constructor searches the window's decor view, so
 * setContentView must already have run. Each lookup throws with the field's name if its view is
 * missing or of another type. unbind throws if it is called again.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.example.educationalpower.R;

public class CountdownActivity_ViewBinding implements Unbinder {
  private CountdownActivity target;

  public CountdownActivity_ViewBinding(CountdownActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CountdownActivity_ViewBinding(CountdownActivity target, View source) {
    this.target = target;

    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'tlTabs'", XTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'vpContent'", ViewPager.class);
    target.downImg = Utils.findRequiredViewAsType(source, R.id.down_img, "field 'downImg'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    CountdownActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabs = null;
    target.vpContent = null;
    target.downImg = null;
    target.name = null;
  }
}
