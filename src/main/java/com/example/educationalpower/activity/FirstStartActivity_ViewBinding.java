/*
 * Connects FirstStartActivity's banner and button fields to the views in its layout, and sends
 * button clicks to onViewClicked through a debouncing listener. unbind clears both fields and
 * removes the listener, and it throws if called a second time.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.example.educationalpower.R;

public class FirstStartActivity_ViewBinding implements Unbinder {
  private FirstStartActivity target;

  private View btnTestView;

  /**
   * Searches the window's decor view, so this constructor must run after setContentView.
   */
  public FirstStartActivity_ViewBinding(FirstStartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FirstStartActivity_ViewBinding(final FirstStartActivity target, View source) {
    this.target = target;

    View view;
    target.cbTest = Utils.findRequiredViewAsType(source, R.id.cb_test, "field 'cbTest'", ConvenientBanner.class);
    view = Utils.findRequiredView(source, R.id.btn_test, "field 'btnTest' and method 'onViewClicked'");
    target.btnTest = Utils.castView(view, R.id.btn_test, "field 'btnTest'", TextView.class);
    // Kept so unbind can detach the listener set on it.
    btnTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FirstStartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbTest = null;
    target.btnTest = null;

    btnTestView.setOnClickListener(null);
    btnTestView = null;
  }
}
