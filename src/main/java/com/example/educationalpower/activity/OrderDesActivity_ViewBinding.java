/*
 * Binds OrderDesActivity's fourteen view fields by finding each id under a root view and casting
 * it to the declared type, and clears them again on unbind. The one-argument constructor uses the
 * activity window's decor view as that root. findRequiredViewAsType throws an exception that names
 * the field when an id is missing or has the wrong view type, so a layout change breaks binding at
 * once rather than leaving a null field.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class OrderDesActivity_ViewBinding implements Unbinder {
  private OrderDesActivity target;

  public OrderDesActivity_ViewBinding(OrderDesActivity target) {
    // Uses the decor view as root so that views anywhere in the window can be found, including
    // those set with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDesActivity_ViewBinding(OrderDesActivity target, View source) {
    this.target = target;

    // Each lookup passes the field name, which only goes into the exception message when the
    // lookup fails.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.nameType = Utils.findRequiredViewAsType(source, R.id.name_type, "field 'nameType'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    target.prices = Utils.findRequiredViewAsType(source, R.id.prices, "field 'prices'", TextView.class);
    target.jie = Utils.findRequiredViewAsType(source, R.id.jie, "field 'jie'", TextView.class);
    target.numberName = Utils.findRequiredViewAsType(source, R.id.number_name, "field 'numberName'", TextView.class);
    target.numberTime = Utils.findRequiredViewAsType(source, R.id.number_time, "field 'numberTime'", TextView.class);
    target.numberType = Utils.findRequiredViewAsType(source, R.id.number_type, "field 'numberType'", TextView.class);
    target.numberPrices = Utils.findRequiredViewAsType(source, R.id.number_prices, "field 'numberPrices'", TextView.class);
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.payLine = Utils.findRequiredViewAsType(source, R.id.pay_line, "field 'payLine'", TextView.class);
    target.payLin = Utils.findRequiredViewAsType(source, R.id.pay_lin, "field 'payLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderDesActivity target = this.target;
    // target is cleared on the first unbind, so calling unbind a second time throws here instead
    // of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.nameType = null;
    target.name = null;
    target.msg = null;
    target.prices = null;
    target.jie = null;
    target.numberName = null;
    target.numberTime = null;
    target.numberType = null;
    target.numberPrices = null;
    target.cardview = null;
    target.cancel = null;
    target.payLine = null;
    // Nulling every view field lets the views be released together with the window even if the
    // activity object is still referenced.
    target.payLin = null;
  }
}
