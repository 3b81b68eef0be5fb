/*
 * Connects ClockInActivity's four bound fields, the input, the submit button and two time labels,
 * to views found by id, and nulls them all on unbind. The one-argument constructor searches the
 * window's decor view; the other takes any root view.
 */
package com.example.educationalpower.activity.mine.myark;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class ClockInActivity_ViewBinding implements Unbinder {
  private ClockInActivity target;

  public ClockInActivity_ViewBinding(ClockInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClockInActivity_ViewBinding(ClockInActivity target, View source) {
    this.target = target;

    // clock must be an EditText and the other three TextViews, or the lookup throws naming the
    // field.
    target.clock = Utils.findRequiredViewAsType(source, R.id.clock, "field 'clock'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
  }

  @Override
  public void unbind() {
    ClockInActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clock = null;
    target.submit = null;
    target.time = null;
    target.timeText = null;
  }
}
