/*
 * Connects ButtonActivity to its layout. The constructor finds the view with id button, failing if
 * it is absent, stores it in target.button and sends its clicks to onViewClicked through a
 * debouncing listener. unbind reverses this and may run only once.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class ButtonActivity_ViewBinding implements Unbinder {
  private ButtonActivity target;

  private View view7f0a00ba;

  public ButtonActivity_ViewBinding(ButtonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ButtonActivity_ViewBinding(final ButtonActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    view7f0a00ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ButtonActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;

    view7f0a00ba.setOnClickListener(null);
    view7f0a00ba = null;
  }
}
