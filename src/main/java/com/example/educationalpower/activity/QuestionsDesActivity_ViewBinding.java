/*
 * Binds QuestionsDesActivity's three text views by id and releases them on unbind. The activity
 * writes to these views from its network callback, so they must be bound before that request is
 * made.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class QuestionsDesActivity_ViewBinding implements Unbinder {
  private QuestionsDesActivity target;

  public QuestionsDesActivity_ViewBinding(QuestionsDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionsDesActivity_ViewBinding(QuestionsDesActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView.
    target.says = Utils.findRequiredViewAsType(source, R.id.says, "field 'says'", TextView.class);
    target.qusay = Utils.findRequiredViewAsType(source, R.id.qusay, "field 'qusay'", TextView.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionsDesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.says = null;
    target.qusay = null;
    target.question = null;
  }
}
