/*
 * Binds recyclerViewItem, refreshLayout and zhanwu of EasyDetailsActivity by view id and clears
 * them on unbind. When only the activity is given, the lookup runs against the window's decor
 * view, so the content view must already be set; this is why ButterKnife.bind follows
 * setContentView. findRequiredViewAsType looks up and casts each view. A second unbind throws
 * IllegalStateException, because the first one nulls target.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class EasyDetailsActivity_ViewBinding implements Unbinder {
    private EasyDetailsActivity target;

    @UiThread
    public EasyDetailsActivity_ViewBinding(EasyDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EasyDetailsActivity_ViewBinding(EasyDetailsActivity target, View source) {
        this.target = target;

        target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EasyDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewItem = null;
        target.refreshLayout = null;
        target.zhanwu = null;
    }
}
