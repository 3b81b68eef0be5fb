/*
 * Looks up QuestionsActivity's five views by id and stores them in its fields. unbind nulls them
 * so the binding no longer holds the views.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class QuestionsActivity_ViewBinding implements Unbinder {
  private QuestionsActivity target;

  public QuestionsActivity_ViewBinding(QuestionsActivity target) {
    // With only the activity given, the views are searched in its window decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionsActivity_ViewBinding(QuestionsActivity target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionsActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.question = null;
    target.name = null;
    target.phone = null;
    target.login = null;
  }
}
