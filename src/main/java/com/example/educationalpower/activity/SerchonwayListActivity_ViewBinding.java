/*
 * Binds nine views of SerchonwayListActivity from a root view into its fields, and clears them
 * again in unbind. The one-argument constructor uses the activity window's decor view as the root.
 * The two-argument constructor looks up each id and casts it to the declared type. The quoted
 * description in each call names the field in the error that is raised when the view is missing or
 * has the wrong type. unbind may be called only once, because it nulls target before clearing the
 * fields.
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

public class SerchonwayListActivity_ViewBinding implements Unbinder {
  private SerchonwayListActivity target;

  public SerchonwayListActivity_ViewBinding(SerchonwayListActivity target) {
    // The decor view holds the whole window hierarchy, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SerchonwayListActivity_ViewBinding(SerchonwayListActivity target, View source) {
    this.target = target;

    target.oinglunRecy = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'oinglunRecy'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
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
    SerchonwayListActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oinglunRecy = null;
    target.mRefreshLayout = null;
    target.zhanwu = null;
    target.pinglun = null;
    target.suosou = null;
    target.flowLayout = null;
    target.fanhui = null;
    target.seacherLin = null;
    target.clean = null;
  }
}
