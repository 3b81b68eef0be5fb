/*
 * Wires StudentstatusDeActivity's annotated fields to views in its layout and routes taps on the
 * class row and the submit button to its onViewClicked. The one-argument constructor uses the
 * window's decor view as the lookup root. unbind clears every field and both listeners, and may
 * run only once.
 */
package com.example.educationalpower.activity.mine.myark;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class StudentstatusDeActivity_ViewBinding implements Unbinder {
  private StudentstatusDeActivity target;

  /**
   * Kept so unbind can remove the class row's click listener.
   */
  private View view7f0a00e5;

  /**
   * Kept so unbind can remove the submit button's click listener.
   */
  private View view7f0a0408;

  public StudentstatusDeActivity_ViewBinding(StudentstatusDeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentstatusDeActivity_ViewBinding(final StudentstatusDeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws at bind time if the id is missing or the view has another
    // type, so a layout mismatch shows up as soon as the screen opens.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.nameLin = Utils.findRequiredViewAsType(source, R.id.name_lin, "field 'nameLin'", LinearLayout.class);
    target.classEdit = Utils.findRequiredViewAsType(source, R.id.class_edit, "field 'classEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.class_lin, "field 'classLin' and method 'onViewClicked'");
    target.classLin = Utils.castView(view, R.id.class_lin, "field 'classLin'", LinearLayout.class);
    view7f0a00e5 = view;
    // ButterKnife's debouncing listener lets near-simultaneous taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idEdit = Utils.findRequiredViewAsType(source, R.id.id_edit, "field 'idEdit'", EditText.class);
    target.idLin = Utils.findRequiredViewAsType(source, R.id.id_lin, "field 'idLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view7f0a0408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentstatusDeActivity target = this.target;
    // A second call throws instead of passing silently, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.nameLin = null;
    target.classEdit = null;
    target.classLin = null;
    target.idEdit = null;
    target.idLin = null;
    target.submit = null;

    view7f0a00e5.setOnClickListener(null);
    view7f0a00e5 = null;
    view7f0a0408.setOnClickListener(null);
    view7f0a0408 = null;
  }
}
