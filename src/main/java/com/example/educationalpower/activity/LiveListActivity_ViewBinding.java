/*
 * Puts three views from a LiveListActivity layout into the activity's fields with Butter Knife
 * lookups, and clears them again in unbind. The one-argument constructor searches the activity's
 * whole window decor view, and unbind may be called only once.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LiveListActivity_ViewBinding implements Unbinder {
  private LiveListActivity target;

  public LiveListActivity_ViewBinding(LiveListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveListActivity_ViewBinding(LiveListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, so each of these three ids must exist in whatever view is passed in.
    target.BoutiqueRecy = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'BoutiqueRecy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveListActivity target = this.target;
    // target is nulled on the first call below, so a second unbind throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.BoutiqueRecy = null;
    target.refreshLayout = null;
    target.zhanwu = null;
  }
}
