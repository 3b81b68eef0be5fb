/*
 * Binds LinePathActivity's signature view, clear icon and submit text to their ids, and clears
 * them on unbind. Each lookup throws, naming the field, if the view is absent or of another class.
 * The decor-view constructor needs the layout to be set first.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.example.educationalpower.view.LinePathView;

public class LinePathActivity_ViewBinding implements Unbinder {
  private LinePathActivity target;

  public LinePathActivity_ViewBinding(LinePathActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LinePathActivity_ViewBinding(LinePathActivity target, View source) {
    this.target = target;

    target.linPath = Utils.findRequiredViewAsType(source, R.id.lin_path, "field 'linPath'", LinePathView.class);
    target.clean = Utils.findRequiredViewAsType(source, R.id.clean, "field 'clean'", ImageView.class);
    target.down = Utils.findRequiredViewAsType(source, R.id.down, "field 'down'", TextView.class);
  }

  @Override
  public void unbind() {
    LinePathActivity target = this.target;
    // Calling unbind again after the reference is dropped throws, so an owner must call it only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linPath = null;
    target.clean = null;
    target.down = null;
  }
}
