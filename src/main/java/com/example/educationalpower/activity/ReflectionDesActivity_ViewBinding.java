/*
 * Fills ReflectionDesActivity's recyclerViewItem, zhanwu, refreshLayout and addHuati from its
 * content by id, and nulls them on unbind. Without an explicit root, the window's decor view is
 * searched. A missing view, or one of the wrong class, makes the lookup throw with the field name
 * in its message.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ReflectionDesActivity_ViewBinding implements Unbinder {
  private ReflectionDesActivity target;

  @UiThread
  public ReflectionDesActivity_ViewBinding(ReflectionDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReflectionDesActivity_ViewBinding(ReflectionDesActivity target, View source) {
    this.target = target;

    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.addHuati = Utils.findRequiredViewAsType(source, R.id.add_huati, "field 'addHuati'", ImageView.class);
  }

  /**
   * The stored target is read and set to null before the fields are cleared. A second call
   * therefore throws IllegalStateException instead of clearing anything again.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReflectionDesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewItem = null;
    target.zhanwu = null;
    target.refreshLayout = null;
    target.addHuati = null;
  }
}
