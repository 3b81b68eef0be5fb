/*
 * Binds the seven views that ClassTypeDesActivitytwo declares with @BindView, finding each by id
 * under the window's decor view or a given root, and clears them and the target on unbind. A
 * layout used with this activity must keep every one of these ids.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.example.educationalpower.R;

public class ClassTypeDesActivitytwo_ViewBinding implements Unbinder {
  private ClassTypeDesActivitytwo target;

  @UiThread
  public ClassTypeDesActivitytwo_ViewBinding(ClassTypeDesActivitytwo target) {
    // Relies on setContentView having run, as the activity does before calling
    // ButterKnife.bind(this), so the decor view already holds class_typedes_view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassTypeDesActivitytwo_ViewBinding(ClassTypeDesActivitytwo target, View source) {
    this.target = target;

    // A missing id or a view of a different class throws IllegalStateException naming the quoted
    // field, and the lookups after it are skipped.
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'tlTabs'", XTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'vpContent'", ViewPager.class);
    target.shijian2 = Utils.findRequiredViewAsType(source, R.id.shijian2, "field 'shijian2'", TextView.class);
    target.shijian = Utils.findRequiredViewAsType(source, R.id.shijian, "field 'shijian'", TextView.class);
    target.down = Utils.findRequiredViewAsType(source, R.id.down, "field 'down'", ImageView.class);
    target.bofangIcon = Utils.findRequiredViewAsType(source, R.id.bofang_icon, "field 'bofangIcon'", ImageView.class);
    target.up = Utils.findRequiredViewAsType(source, R.id.up, "field 'up'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClassTypeDesActivitytwo target = this.target;
    // Calling unbind twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all seven fields leaves the activity with no references to these views.
    target.tlTabs = null;
    target.vpContent = null;
    target.shijian2 = null;
    target.shijian = null;
    target.down = null;
    target.bofangIcon = null;
    target.up = null;
  }
}
