/*
 * Looks up Learnonefragment's eight bound views by id in the inflated layout and stores them in
 * its fields. unbind sets each field back to null so the fragment no longer holds the views.
 */
package com.example.educationalpower.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class Learnonefragment_ViewBinding implements Unbinder {
  private Learnonefragment target;

  @UiThread
  public Learnonefragment_ViewBinding(Learnonefragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view is not a TextView.
    target.className = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'className'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", TextView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", TextView.class);
    target.thress = Utils.findRequiredViewAsType(source, R.id.thress, "field 'thress'", TextView.class);
    target.four = Utils.findRequiredViewAsType(source, R.id.four, "field 'four'", TextView.class);
    target.noLin = Utils.findRequiredViewAsType(source, R.id.no_lin, "field 'noLin'", TextView.class);
    // The list view is looked up as a RecyclerView, so the layout must use that type under the id
    // recy.
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Learnonefragment target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.className = null;
    target.time = null;
    target.one = null;
    target.two = null;
    target.thress = null;
    target.four = null;
    target.noLin = null;
    target.recy = null;
  }
}
