/*
 * Fills LoginActivity's eleven @BindView fields and sends clicks on code_btn, login and agress_lin
 * to onViewClicked through debouncing listeners. Those three views are also kept in fields so
 * unbind can detach their listeners. unbind nulls every field it set and throws if called a second
 * time.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f0a00f4;

  private View view7f0a027c;

  private View view7f0a007a;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as source, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // Finding and casting in two steps lets the one view both fill codeBtn and get the click
    // listener. The description string names the field and method in the error thrown if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.code_btn, "field 'codeBtn' and method 'onViewClicked'");
    target.codeBtn = Utils.castView(view, R.id.code_btn, "field 'codeBtn'", TextView.class);
    view7f0a00f4 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on the code button does
    // not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is the final constructor parameter, so this listener keeps a reference to the
        // activity until unbind removes it.
        target.onViewClicked(clicked);
      }
    });
    target.unPassword = Utils.findRequiredViewAsType(source, R.id.un_password, "field 'unPassword'", TextView.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    view7f0a027c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.agressImg = Utils.findRequiredViewAsType(source, R.id.agress_img, "field 'agressImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.agress_lin, "field 'agressLin' and method 'onViewClicked'");
    target.agressLin = Utils.castView(view, R.id.agress_lin, "field 'agressLin'", LinearLayout.class);
    view7f0a007a = view;
    // LoginActivity.onCreate later replaces this listener with its own toggle, so this route is
    // overwritten once binding finishes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.yonghuxieyi = Utils.findRequiredViewAsType(source, R.id.yonghuxieyi, "field 'yonghuxieyi'", TextView.class);
    target.yinsixieyi = Utils.findRequiredViewAsType(source, R.id.yinsixieyi, "field 'yinsixieyi'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.code = null;
    target.codeBtn = null;
    target.unPassword = null;
    target.register = null;
    target.login = null;
    target.agressImg = null;
    target.agressLin = null;
    target.logo = null;
    target.yonghuxieyi = null;
    target.yinsixieyi = null;

    // Detaching the listeners drops the references the anonymous listeners hold to the activity
    // through the captured target.
    view7f0a00f4.setOnClickListener(null);
    view7f0a00f4 = null;
    view7f0a027c.setOnClickListener(null);
    view7f0a027c = null;
    view7f0a007a.setOnClickListener(null);
    view7f0a007a = null;
  }
}
