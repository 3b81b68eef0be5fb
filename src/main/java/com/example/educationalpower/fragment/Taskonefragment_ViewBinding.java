/*
 * Connects the views of a Taskonefragment layout to the fragment's fields and routes taps on the
 * submit view to its onViewClicked method. unbind later undoes both. The constructor looks up each
 * view by id in the given root and assigns it, so the fragment's fields can be used only from
 * construction until unbind. The two question groups are bound field by field in parallel, and the
 * second group's ids and fields carry a 2 suffix. The binder's only state is the target and the
 * submit view, which unbind needs to clear the fields and detach the listener.
 */
package com.example.educationalpower.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class Taskonefragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a non-null value means the bindings are still live; the guard in
   * unbind depends on this.
   */
  private Taskonefragment target;

  /**
   * Kept only so unbind can remove the click listener attached below; the other views get no
   * listeners and need no detaching.
   */
  private View viewSubmit;

  public Taskonefragment_ViewBinding(final Taskonefragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // requested class. A layout missing any of these ids therefore fails at bind time rather than
    // later with a null field, and the quoted text names the field in that error.
    target.learn = Utils.findRequiredViewAsType(source, R.id.learn, "field 'learn'", EditText.class);
    // The submit view is fetched once without a type so the same instance can fill the field and
    // also receive the listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    viewSubmit = view;
    // The debouncing listener filters rapid repeated taps, so one quick burst does not run
    // onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", ImageView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", ImageView.class);
    target.optionTextA = Utils.findRequiredViewAsType(source, R.id.a, "field 'a'", TextView.class);
    target.optionTextB = Utils.findRequiredViewAsType(source, R.id.b, "field 'b'", TextView.class);
    target.optionTextC = Utils.findRequiredViewAsType(source, R.id.c, "field 'c'", TextView.class);
    target.optionTextD = Utils.findRequiredViewAsType(source, R.id.d, "field 'd'", TextView.class);
    target.A = Utils.findRequiredViewAsType(source, R.id.A, "field 'A'", TextView.class);
    target.B = Utils.findRequiredViewAsType(source, R.id.B, "field 'B'", TextView.class);
    target.C = Utils.findRequiredViewAsType(source, R.id.C, "field 'C'", TextView.class);
    target.D = Utils.findRequiredViewAsType(source, R.id.D, "field 'D'", TextView.class);
    target.thress = Utils.findRequiredViewAsType(source, R.id.thress, "field 'thress'", ImageView.class);
    // The question containers are bound like the text views; their visibility is left to the
    // fragment.
    target.questionLin = Utils.findRequiredViewAsType(source, R.id.question_lin, "field 'questionLin'", LinearLayout.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.className = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'className'", TextView.class);
    target.taskName = Utils.findRequiredViewAsType(source, R.id.task_name, "field 'taskName'", TextView.class);
    target.optionTextE = Utils.findRequiredViewAsType(source, R.id.e, "field 'e'", TextView.class);
    target.optionTextF = Utils.findRequiredViewAsType(source, R.id.f, "field 'f'", TextView.class);
    target.E = Utils.findRequiredViewAsType(source, R.id.E, "field 'E'", TextView.class);
    target.ELin = Utils.findRequiredViewAsType(source, R.id.E_lin, "field 'ELin'", LinearLayout.class);
    target.F = Utils.findRequiredViewAsType(source, R.id.F, "field 'F'", TextView.class);
    target.FLin = Utils.findRequiredViewAsType(source, R.id.F_lin, "field 'FLin'", LinearLayout.class);
    target.question2 = Utils.findRequiredViewAsType(source, R.id.question2, "field 'question2'", TextView.class);
    target.optionTextA2 = Utils.findRequiredViewAsType(source, R.id.a2, "field 'a2'", TextView.class);
    target.optionTextB2 = Utils.findRequiredViewAsType(source, R.id.b2, "field 'b2'", TextView.class);
    target.optionTextC2 = Utils.findRequiredViewAsType(source, R.id.c2, "field 'c2'", TextView.class);
    target.optionTextD2 = Utils.findRequiredViewAsType(source, R.id.d2, "field 'd2'", TextView.class);
    target.optionTextE2 = Utils.findRequiredViewAsType(source, R.id.e2, "field 'e2'", TextView.class);
    target.optionTextF2 = Utils.findRequiredViewAsType(source, R.id.f2, "field 'f2'", TextView.class);
    target.A2 = Utils.findRequiredViewAsType(source, R.id.A2, "field 'A2'", TextView.class);
    target.B2 = Utils.findRequiredViewAsType(source, R.id.B2, "field 'B2'", TextView.class);
    target.C2 = Utils.findRequiredViewAsType(source, R.id.C2, "field 'C2'", TextView.class);
    target.D2 = Utils.findRequiredViewAsType(source, R.id.D2, "field 'D2'", TextView.class);
    target.E2 = Utils.findRequiredViewAsType(source, R.id.E2, "field 'E2'", TextView.class);
    target.ELin2 = Utils.findRequiredViewAsType(source, R.id.E_lin2, "field 'ELin2'", LinearLayout.class);
    target.F2 = Utils.findRequiredViewAsType(source, R.id.F2, "field 'F2'", TextView.class);
    target.FLin2 = Utils.findRequiredViewAsType(source, R.id.F_lin2, "field 'FLin2'", LinearLayout.class);
    target.questionOne2 = Utils.findRequiredViewAsType(source, R.id.question_one2, "field 'questionOne2'", LinearLayout.class);
    target.questionOne = Utils.findRequiredViewAsType(source, R.id.question_one, "field 'questionOne'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Taskonefragment target = this.target;
    // A second unbind fails here because the first call already nulled this.target; the local copy
    // lets the fields be cleared after that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.learn = null;
    target.submit = null;
    target.type = null;
    target.one = null;
    target.two = null;
    target.optionTextA = null;
    target.optionTextB = null;
    target.optionTextC = null;
    target.optionTextD = null;
    target.A = null;
    target.B = null;
    target.C = null;
    target.D = null;
    target.thress = null;
    target.questionLin = null;
    target.question = null;
    target.className = null;
    target.taskName = null;
    target.optionTextE = null;
    target.optionTextF = null;
    target.E = null;
    target.ELin = null;
    target.F = null;
    target.FLin = null;
    target.question2 = null;
    target.optionTextA2 = null;
    target.optionTextB2 = null;
    target.optionTextC2 = null;
    target.optionTextD2 = null;
    target.optionTextE2 = null;
    target.optionTextF2 = null;
    target.A2 = null;
    target.B2 = null;
    target.C2 = null;
    target.D2 = null;
    target.E2 = null;
    target.ELin2 = null;
    target.F2 = null;
    target.FLin2 = null;
    target.questionOne2 = null;
    target.questionOne = null;

    // Detaching the listener drops the anonymous class's reference to the fragment, so the view no
    // longer keeps it reachable.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
