/*
 * Binds eight views of SetActivity. jiben, xiaoxi and tuivhudenglu also get a
 * DebouncingOnClickListener that forwards to onViewClicked, which suppresses repeated clicks in
 * quick succession. Those three views are kept in fields so unbind can detach their listeners.
 * unbind works only once, because it nulls target before clearing the fields and listeners.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View jibenView;

  private View xiaoxiView;

  private View tuivhudengluView;

  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // Finding the view and casting it are separate steps, so the same view object serves as both
    // the field and the listener source. The description names both the field and the method for
    // the error message.
    view = Utils.findRequiredView(source, R.id.jiben, "field 'jiben' and method 'onViewClicked'");
    target.jiben = Utils.castView(view, R.id.jiben, "field 'jiben'", LinearLayout.class);
    jibenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so the switch on getId in onViewClicked chooses the branch.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaoxi, "field 'xiaoxi' and method 'onViewClicked'");
    target.xiaoxi = Utils.castView(view, R.id.xiaoxi, "field 'xiaoxi'", LinearLayout.class);
    xiaoxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuivhudenglu, "field 'tuivhudenglu' and method 'onViewClicked'");
    target.tuivhudenglu = Utils.castView(view, R.id.tuivhudenglu, "field 'tuivhudenglu'", TextView.class);
    tuivhudengluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views are bound without listeners; SetActivity attaches its own listeners to some
    // of them.
    target.zhuxiao = Utils.findRequiredViewAsType(source, R.id.zhuxiao, "field 'zhuxiao'", LinearLayout.class);
    target.wodedongtai = Utils.findRequiredViewAsType(source, R.id.wodedongtai, "field 'wodedongtai'", LinearLayout.class);
    target.guanyuwomen = Utils.findRequiredViewAsType(source, R.id.guanyuwomen, "field 'guanyuwomen'", LinearLayout.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.sizeLin = Utils.findRequiredViewAsType(source, R.id.size_lin, "field 'sizeLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jiben = null;
    target.xiaoxi = null;
    target.tuivhudenglu = null;
    target.zhuxiao = null;
    target.wodedongtai = null;
    target.guanyuwomen = null;
    target.size = null;
    target.sizeLin = null;

    // The listeners hold the final target reference, so removing them lets go of the activity.
    jibenView.setOnClickListener(null);
    jibenView = null;
    xiaoxiView.setOnClickListener(null);
    xiaoxiView = null;
    tuivhudengluView.setOnClickListener(null);
    tuivhudengluView = null;
  }
}
