/*
 * Binds the recycler view, refresh layout and zhanwu view of ShopexchangeListActivity by id, and
 * nulls them in unbind. The one-argument constructor uses the window's decor view as the root.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShopexchangeListActivity_ViewBinding implements Unbinder {
  private ShopexchangeListActivity target;

  public ShopexchangeListActivity_ViewBinding(ShopexchangeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopexchangeListActivity_ViewBinding(ShopexchangeListActivity target, View source) {
    this.target = target;

    target.BoutiqueRecy = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'BoutiqueRecy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopexchangeListActivity target = this.target;
    // Throws if bindings were already cleared, so unbind runs only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.BoutiqueRecy = null;
    target.refreshLayout = null;
    target.zhanwu = null;
  }
}
