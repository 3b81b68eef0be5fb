/*
 * ButterKnife binding for AuthenticationActivity. The constructor looks up required views under a
 * source view (the window's decor view when only the activity is given) and assigns them to the
 * activity's fields. It sends clicks on get_code, fangqi and zhuxiao to onViewClicked through
 * debouncing listeners. unbind clears the fields and detaches those listeners, and it may run only
 * once.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  /**
   * These three are kept only so unbind can remove their click listeners.
   */
  private View getCodeView;
  private View fangqiView;
  private View zhuxiaoView;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fangqi, "field 'fangqi' and method 'onViewClicked'");
    target.fangqi = Utils.castView(view, R.id.fangqi, "field 'fangqi'", LinearLayout.class);
    fangqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuxiao, "field 'zhuxiao' and method 'onViewClicked'");
    target.zhuxiao = Utils.castView(view, R.id.zhuxiao, "field 'zhuxiao'", LinearLayout.class);
    zhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.yanzhengEd = Utils.findRequiredViewAsType(source, R.id.yanzheng_ed, "field 'yanzhengEd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationActivity target = this.target;
    // A second unbind throws instead of quietly clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getCode = null;
    target.fangqi = null;
    target.zhuxiao = null;
    target.phone = null;
    target.yanzhengEd = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    fangqiView.setOnClickListener(null);
    fangqiView = null;
    zhuxiaoView.setOnClickListener(null);
    zhuxiaoView = null;
  }
}
