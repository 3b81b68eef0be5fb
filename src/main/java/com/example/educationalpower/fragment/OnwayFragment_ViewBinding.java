/*
 * Finds the eight views the on-the-way fragment's layout provides by resource id and writes them
 * into its @BindView fields, throwing if an id is absent or a view has another class. unbind()
 * nulls those fields and the stored target, so it works once and a second call throws
 * IllegalStateException. No click listeners are attached here; the fragment wires its own in
 * init().
 */
package com.example.educationalpower.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OnwayFragment_ViewBinding implements Unbinder {
  private OnwayFragment target;

  @UiThread
  public OnwayFragment_ViewBinding(OnwayFragment target, View source) {
    this.target = target;

    target.addHuati = Utils.findRequiredViewAsType(source, R.id.add_huati, "field 'addHuati'", ImageView.class);
    target.topLin = Utils.findRequiredViewAsType(source, R.id.top_lin, "field 'topLin'", LinearLayout.class);
    target.queding = Utils.findRequiredViewAsType(source, R.id.queding, "field 'queding'", LinearLayout.class);
    target.oinglunRecy = Utils.findRequiredViewAsType(source, R.id.oinglun_recy, "field 'oinglunRecy'", RecyclerView.class);
    // The layout id refreshLayout goes into the field mRefreshLayout, and the description uses the
    // field name so any error points at it.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    target.seacher = Utils.findRequiredViewAsType(source, R.id.seacher, "field 'seacher'", TextView.class);
    target.xuan = Utils.findRequiredViewAsType(source, R.id.xuan, "field 'xuan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnwayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addHuati = null;
    target.topLin = null;
    target.queding = null;
    target.oinglunRecy = null;
    target.mRefreshLayout = null;
    target.msg = null;
    target.seacher = null;
    target.xuan = null;
  }
}
