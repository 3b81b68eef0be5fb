/*
 * Binds RechargeActicity's six views and routes clicks on type1 and type2 to onViewClicked. The
 * click listeners use DebouncingOnClickListener, which ignores a repeated click that arrives
 * before the previous one has been handled. The two click views are kept in fields so unbind can
 * detach their listeners.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class RechargeActicity_ViewBinding implements Unbinder {
  private RechargeActicity target;

  private View type1ClickView;

  private View type2ClickView;

  public RechargeActicity_ViewBinding(RechargeActicity acticity) {
    // The views are searched in the activity's window decor view, so the layout must already be
    // set.
    this(acticity, acticity.getWindow().getDecorView());
  }

  public RechargeActicity_ViewBinding(final RechargeActicity target, View source) {
    this.target = target;

    View view;
    target.recyItem = Utils.findRequiredViewAsType(source, R.id.recy_item, "field 'recyItem'", RecyclerView.class);
    target.sel1 = Utils.findRequiredViewAsType(source, R.id.sel1, "field 'sel1'", ImageView.class);
    // type1 is fetched first as a plain View, so the same object can receive the listener and then
    // be cast to LinearLayout for the field.
    view = Utils.findRequiredView(source, R.id.type1, "field 'type1' and method 'onViewClicked'");
    target.type1 = Utils.castView(view, R.id.type1, "field 'type1'", LinearLayout.class);
    type1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.sel2 = Utils.findRequiredViewAsType(source, R.id.sel2, "field 'sel2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.type2, "field 'type2' and method 'onViewClicked'");
    target.type2 = Utils.castView(view, R.id.type2, "field 'type2'", LinearLayout.class);
    type2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeActicity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyItem = null;
    target.sel1 = null;
    target.type1 = null;
    target.sel2 = null;
    target.type2 = null;
    target.pay = null;

    // Removing the listeners drops their references to target, so the views no longer reach the
    // activity after unbinding.
    type1ClickView.setOnClickListener(null);
    type1ClickView = null;
    type2ClickView.setOnClickListener(null);
    type2ClickView = null;
  }
}
