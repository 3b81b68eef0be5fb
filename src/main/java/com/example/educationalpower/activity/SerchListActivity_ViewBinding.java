/*
 * Connects SerchListActivity's annotated view fields to views in its layout and releases them
 * again. The one-argument constructor searches under the activity's decor view. The two-argument
 * one looks up each id in the given root, requires that the view exists and has the field's type,
 * and assigns it. unbind may run only once: it nulls every field so the activity stops holding its
 * views.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.example.educationalpower.untlis.FlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Provides unbinding from instances of {@link SerchListActivity}.
 */
public class SerchListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, which uses it to detect a second call.
   */
  private SerchListActivity target;

  public SerchListActivity_ViewBinding(SerchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SerchListActivity_ViewBinding(SerchListActivity target, View source) {
    this.target = target;

    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
    target.pinglun = Utils.findRequiredViewAsType(source, R.id.pinglun, "field 'pinglun'", EditText.class);
    target.suosou = Utils.findRequiredViewAsType(source, R.id.suosou, "field 'suosou'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flowLayout'", FlowLayout.class);
    target.fanhui = Utils.findRequiredViewAsType(source, R.id.fanhui, "field 'fanhui'", ImageView.class);
    target.seacherLin = Utils.findRequiredViewAsType(source, R.id.seacher_lin, "field 'seacherLin'", LinearLayout.class);
    target.clean = Utils.findRequiredViewAsType(source, R.id.clean, "field 'clean'", ImageView.class);
  }

  @Override
  public void unbind() {
    SerchListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails at the check above.
    this.target = null;

    target.recyclerViewItem = null;
    target.refreshLayout = null;
    target.zhanwu = null;
    target.pinglun = null;
    target.suosou = null;
    target.flowLayout = null;
    target.fanhui = null;
    target.seacherLin = null;
    target.clean = null;
  }
}
