/*
 * Attaches MeListActivity's four annotated fields to their views and clears them on unbind. The
 * one-argument constructor searches from the window's decor view. Each lookup fails if the id is
 * absent or the view has another type, and names the field in its message.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MeListActivity_ViewBinding implements Unbinder {
  private MeListActivity target;

  public MeListActivity_ViewBinding(MeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeListActivity_ViewBinding(MeListActivity target, View source) {
    this.target = target;

    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
    target.shijianImage = Utils.findRequiredViewAsType(source, R.id.shijian_image, "field 'shijianImage'", ImageView.class);
  }

  /**
   * Clearing target first makes any second call throw; the fields are then nulled so the activity
   * keeps no view references.
   */
  @Override
  public void unbind() {
    MeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewItem = null;
    target.refreshLayout = null;
    target.zhanwu = null;
    target.shijianImage = null;
  }
}
