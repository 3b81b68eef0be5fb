/*
 * Binds the inputs and panels of a SubimtDiffcultActivity layout and routes taps on the submit
 * view to its onViewClicked. The submit view is also held here, so unbind can detach its listener
 * after clearing the activity's fields.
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

public class SubimtDiffcultActivity_ViewBinding implements Unbinder {
  private SubimtDiffcultActivity target;

  private View submitView;

  @UiThread
  public SubimtDiffcultActivity_ViewBinding(SubimtDiffcultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubimtDiffcultActivity_ViewBinding(final SubimtDiffcultActivity target, View source) {
    this.target = target;

    target.edText = Utils.findRequiredViewAsType(source, R.id.ed_text, "field 'edText'", EditText.class);
    target.edLin = Utils.findRequiredViewAsType(source, R.id.ed_lin, "field 'edLin'", LinearLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.teLin = Utils.findRequiredViewAsType(source, R.id.te_lin, "field 'teLin'", LinearLayout.class);
    // The same view instance serves as the typed field, the stored reference and the click source;
    // castView checks that it is a TextView.
    View view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    // The debouncing listener filters rapid repeat taps, each of which would otherwise start
    // another consult request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubimtDiffcultActivity target = this.target;
    // A second call throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edText = null;
    target.edLin = null;
    target.text = null;
    target.teLin = null;
    target.submit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
