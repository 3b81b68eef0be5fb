/*
 * Binds HonorListonefragment's four view fields by id from a source view, and unbind clears them
 * again. No click listeners are attached. unbind nulls target first and throws if called again, so
 * it can run once per instance.
 */
package com.example.educationalpower.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HonorListonefragment_ViewBinding implements Unbinder {
  private HonorListonefragment target;

  public HonorListonefragment_ViewBinding(HonorListonefragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, naming the field, so the layout must
    // contain all four views.
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.shijianImage = Utils.findRequiredViewAsType(source, R.id.shijian_image, "field 'shijianImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    HonorListonefragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewItem = null;
    target.zhanwu = null;
    target.refreshLayout = null;
    target.shijianImage = null;
  }
}
