/*
 * Binds the image, introduction text and list of ParentclassroomActivity by id into the activity's
 * fields, using the window's decor view when no source view is given. unbind nulls those fields
 * and throws if it is called a second time. No click listeners are attached here.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class ParentclassroomActivity_ViewBinding implements Unbinder {
  private ParentclassroomActivity target;

  public ParentclassroomActivity_ViewBinding(ParentclassroomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParentclassroomActivity_ViewBinding(ParentclassroomActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all three.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    target.recyClassType = Utils.findRequiredViewAsType(source, R.id.recy_class_type, "field 'recyClassType'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ParentclassroomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.msg = null;
    target.recyClassType = null;
  }
}
