/*
 * Connects ClockDesActivity's time and msg fields to views found by id, and nulls them on unbind.
 * The one-argument constructor searches the window's decor view.
 */
package com.example.educationalpower.activity.mine.myark;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class ClockDesActivity_ViewBinding implements Unbinder {
  private ClockDesActivity target;

  public ClockDesActivity_ViewBinding(ClockDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClockDesActivity_ViewBinding(ClockDesActivity target, View source) {
    this.target = target;

    // Throws if either id is missing under source or is not a TextView.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
  }

  @Override
  public void unbind() {
    ClockDesActivity target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.msg = null;
  }
}
