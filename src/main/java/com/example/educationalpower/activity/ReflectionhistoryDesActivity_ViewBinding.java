/*
 * Connects ReflectionhistoryDesActivity to its layout by finding the list, placeholder, refresh
 * layout and add button by id and assigning them to the activity's fields; unbind sets them back
 * to null. The one-argument constructor searches the window's decor view, and a second unbind
 * throws IllegalStateException since target is cleared on the first call.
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

public class ReflectionhistoryDesActivity_ViewBinding implements Unbinder {
  private ReflectionhistoryDesActivity target;

  public ReflectionhistoryDesActivity_ViewBinding(ReflectionhistoryDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReflectionhistoryDesActivity_ViewBinding(ReflectionhistoryDesActivity target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent from the layout or the view is of another
    // type, naming the field in the message.
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.addHuati = Utils.findRequiredViewAsType(source, R.id.add_huati, "field 'addHuati'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReflectionhistoryDesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewItem = null;
    target.zhanwu = null;
    target.refreshLayout = null;
    target.addHuati = null;
  }
}
