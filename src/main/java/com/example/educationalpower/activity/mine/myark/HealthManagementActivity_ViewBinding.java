/*
 * Connects each view-bound field of HealthManagementActivity to its view in the layout and clears
 * those fields again on unbind. The one-argument constructor looks the views up under the activity
 * window's decor view, so it has to run after setContentView, and each lookup fails if the id is
 * missing or the view has another type.
 */
package com.example.educationalpower.activity.mine.myark;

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

public class HealthManagementActivity_ViewBinding implements Unbinder {
  private HealthManagementActivity target;

  @UiThread
  public HealthManagementActivity_ViewBinding(HealthManagementActivity target) {
    // The decor view holds everything set by setContentView, so every bound id has to be in that
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthManagementActivity_ViewBinding(HealthManagementActivity target, View source) {
    this.target = target;

    target.topImage = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'topImage'", ImageView.class);
    target.dynamicsRecy = Utils.findRequiredViewAsType(source, R.id.dynamics_recy, "field 'dynamicsRecy'", RecyclerView.class);
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'recyclerViewItem'", SmartRefreshLayout.class);
    target.upHealth = Utils.findRequiredViewAsType(source, R.id.up_health, "field 'upHealth'", TextView.class);
    target.realRecy = Utils.findRequiredViewAsType(source, R.id.real_recy, "field 'realRecy'", RecyclerView.class);
    target.topLin = Utils.findRequiredViewAsType(source, R.id.top_lin, "field 'topLin'", LinearLayout.class);
    target.realLin = Utils.findRequiredViewAsType(source, R.id.real_lin, "field 'realLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthManagementActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the activity's views be released; code that touches these
    // fields after unbind sees null.
    target.topImage = null;
    target.dynamicsRecy = null;
    target.recyclerViewItem = null;
    target.upHealth = null;
    target.realRecy = null;
    target.topLin = null;
    target.realLin = null;
  }
}
