/*
 * Binds ParentDesActivity's time and clock text views by id, looking in the window decor view
 * unless another root is given. unbind sets both fields back to null and throws if it is called a
 * second time. No click listeners are attached.
 */
package com.example.educationalpower.activity.mine.myark;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class ParentDesActivity_ViewBinding implements Unbinder {
  private ParentDesActivity target;

  @UiThread
  public ParentDesActivity_ViewBinding(ParentDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParentDesActivity_ViewBinding(ParentDesActivity target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.clock = Utils.findRequiredViewAsType(source, R.id.clock, "field 'clock'", TextView.class);
  }

  @Override
  public void unbind() {
    ParentDesActivity target = this.target;
    // A null target shows the bindings were already cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.clock = null;
  }
}
