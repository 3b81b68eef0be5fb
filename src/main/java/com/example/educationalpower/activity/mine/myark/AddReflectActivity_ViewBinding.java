/*
 * Binds AddReflectActivity's two text inputs, submit button and title label by id from a root
 * view. Taps on the submit button go to the activity's no-argument onViewClicked through a
 * debouncing listener. unbind nulls the four fields, removes that listener and may be called only
 * once.
 */
package com.example.educationalpower.activity.mine.myark;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class AddReflectActivity_ViewBinding implements Unbinder {
  private AddReflectActivity target;

  /**
   * Held so unbind can detach the submit listener after the activity's fields are cleared.
   */
  private View submitView;

  public AddReflectActivity_ViewBinding(AddReflectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddReflectActivity_ViewBinding(final AddReflectActivity target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    AddReflectActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.msg = null;
    target.submit = null;
    target.title = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
