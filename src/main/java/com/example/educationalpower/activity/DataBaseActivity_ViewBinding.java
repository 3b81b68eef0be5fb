/*
 * Binds DataBaseActivity's wu and reItem fields to the views with matching ids, and throws if
 * either view is missing. The one-argument constructor searches the window's decor view. unbind
 * nulls both fields and clears its target, so a second call throws IllegalStateException.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class DataBaseActivity_ViewBinding implements Unbinder {
  private DataBaseActivity target;

  @UiThread
  public DataBaseActivity_ViewBinding(DataBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataBaseActivity_ViewBinding(DataBaseActivity target, View source) {
    this.target = target;

    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    target.reItem = Utils.findRequiredViewAsType(source, R.id.re_item, "field 'reItem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DataBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wu = null;
    target.reItem = null;
  }
}
