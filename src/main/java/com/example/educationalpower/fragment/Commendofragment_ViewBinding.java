/*
 * Binds the four @BindView fields of Commendofragment to views in the inflated layout and clears
 * them again on unbind.
 */
package com.example.educationalpower.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class Commendofragment_ViewBinding implements Unbinder {
  private Commendofragment target;

  public Commendofragment_ViewBinding(Commendofragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from source or the
    // view has another type.
    target.liwuLin = Utils.findRequiredViewAsType(source, R.id.liwu_lin, "field 'liwuLin'", LinearLayout.class);
    target.reItem = Utils.findRequiredViewAsType(source, R.id.item_recy, "field 'reItem'", RecyclerView.class);
    target.pinglun = Utils.findRequiredViewAsType(source, R.id.pinglun, "field 'pinglun'", EditText.class);
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Commendofragment target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liwuLin = null;
    target.reItem = null;
    target.pinglun = null;
    target.wu = null;
  }
}
