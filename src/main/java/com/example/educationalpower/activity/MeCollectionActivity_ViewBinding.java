/*
 * Connects MeCollectionActivity's annotated fields to the views in its layout and detaches them
 * again. The one-argument constructor uses the window's decor view as the search root. The
 * two-argument constructor looks up each id and fails if a view is missing or of another type.
 * unbind nulls those fields and may be called only once.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class MeCollectionActivity_ViewBinding implements Unbinder {
  private MeCollectionActivity target;

  public MeCollectionActivity_ViewBinding(MeCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeCollectionActivity_ViewBinding(MeCollectionActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the error message, so a missing or mistyped view can be
    // traced to the field it was meant for.
    target.rectItem = Utils.findRequiredViewAsType(source, R.id.rect_item, "field 'rectItem'", RecyclerView.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
    target.agressImg = Utils.findRequiredViewAsType(source, R.id.agress_img, "field 'agressImg'", ImageView.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", TextView.class);
    target.quxiao = Utils.findRequiredViewAsType(source, R.id.quxiao, "field 'quxiao'", TextView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MeCollectionActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rectItem = null;
    target.zhanwu = null;
    target.agressImg = null;
    target.all = null;
    target.quxiao = null;
    target.lin = null;
  }
}
