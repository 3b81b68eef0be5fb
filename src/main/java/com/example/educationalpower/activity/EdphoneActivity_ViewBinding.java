/*
 * Binds EdphoneActivity's phone and code inputs and its two buttons from the layout. Both buttons
 * are wired to the activity's onViewClicked through debouncing click listeners. The button views
 * are also kept in their own fields, so unbind can remove the listeners as well as null the
 * activity's fields.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class EdphoneActivity_ViewBinding implements Unbinder {
  private EdphoneActivity target;

  /**
   * Keeps the code button so that unbind can detach its listener.
   */
  private View view7f0a00f4;

  private View view7f0a027c;

  public EdphoneActivity_ViewBinding(EdphoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EdphoneActivity_ViewBinding(final EdphoneActivity target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_btn, "field 'codeBtn' and method 'onViewClicked'");
    target.codeBtn = Utils.castView(view, R.id.code_btn, "field 'codeBtn'", TextView.class);
    view7f0a00f4 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    view7f0a027c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EdphoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.code = null;
    target.codeBtn = null;
    target.login = null;

    // Removing the listeners stops later clicks from reaching the activity after its fields are
    // nulled. This step runs only once, because the fields are set to null right after.
    view7f0a00f4.setOnClickListener(null);
    view7f0a00f4 = null;
    view7f0a027c.setOnClickListener(null);
    view7f0a027c = null;
  }
}
