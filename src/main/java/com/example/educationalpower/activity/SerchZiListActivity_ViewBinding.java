/*
 * Connects the nine view fields of SerchZiListActivity to views found by id under a root view, and
 * sets them back to null when unbound.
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

public class SerchZiListActivity_ViewBinding implements Unbinder {
  private SerchZiListActivity target;

  /**
   * Uses the activity's decor view as the root. This needs the content view to be set already,
   * which is why ButterKnife.bind comes after setContentView.
   */
  public SerchZiListActivity_ViewBinding(SerchZiListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SerchZiListActivity_ViewBinding(SerchZiListActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if its id is missing from the
    // layout or the view has a different type.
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
    SerchZiListActivity target = this.target;
    // Unbinding works only once. target is cleared right away, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
