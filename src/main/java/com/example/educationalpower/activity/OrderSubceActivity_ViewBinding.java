/*
 * Binds OrderSubceActivity's one view field, back, by finding its id under the window's decor view
 * or a given root, and nulls it again on unbind. findRequiredViewAsType throws, naming the field,
 * when the id is missing or is not a TextView.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class OrderSubceActivity_ViewBinding implements Unbinder {
  private OrderSubceActivity target;

  public OrderSubceActivity_ViewBinding(OrderSubceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderSubceActivity_ViewBinding(OrderSubceActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderSubceActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
  }
}
