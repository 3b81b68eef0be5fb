/*
 * Fills StudentManagementActivity's RecyclerView, suspend layout and SmartRefreshLayout fields by
 * id, and nulls them out again on unbind. Note the names here: the refresh layout goes into the
 * field called recyclerViewItem. Utils.findRequiredViewAsType throws, naming the field, if an id
 * is missing or mistyped. The single-argument constructor searches the window's decor view. unbind
 * drops its target first, so a repeat call throws IllegalStateException.
 */
package com.example.educationalpower.activity.mine.myark;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StudentManagementActivity_ViewBinding implements Unbinder {
  private StudentManagementActivity target;

  public StudentManagementActivity_ViewBinding(StudentManagementActivity target) {
    // The decor view contains the layout only once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public StudentManagementActivity_ViewBinding(StudentManagementActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerView'", RecyclerView.class);
    target.suspend = Utils.findRequiredViewAsType(source, R.id.suspend, "field 'suspend'", LinearLayout.class);
    // R.id.refreshLayout is bound into the field named recyclerViewItem, and its type must be
    // SmartRefreshLayout.
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'recyclerViewItem'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StudentManagementActivity target = this.target;
    // This makes unbind callable only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views even if the activity object is kept.
    target.recyclerView = null;
    target.suspend = null;
    target.recyclerViewItem = null;
  }
}
