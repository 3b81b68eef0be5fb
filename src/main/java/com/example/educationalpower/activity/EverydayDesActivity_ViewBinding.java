/*
 * Looks up the top ImageView and the RecyclerView in EverydayDesActivity's layout and stores them
 * in its fields. unbind nulls both fields and throws if it is called a second time. A lookup
 * throws, naming the field, when a view is missing or has the wrong type.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class EverydayDesActivity_ViewBinding implements Unbinder {
  private EverydayDesActivity target;

  public EverydayDesActivity_ViewBinding(EverydayDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EverydayDesActivity_ViewBinding(EverydayDesActivity target, View source) {
    this.target = target;

    target.imageTop = Utils.findRequiredViewAsType(source, R.id.image_top, "field 'imageTop'", ImageView.class);
    target.imageRecy = Utils.findRequiredViewAsType(source, R.id.image_recy, "field 'imageRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EverydayDesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageTop = null;
    target.imageRecy = null;
  }
}
