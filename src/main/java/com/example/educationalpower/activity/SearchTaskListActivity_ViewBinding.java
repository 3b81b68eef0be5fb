/*
 * Binds the views of SearchTaskListActivity to its fields. The constructor looks up each view id
 * in a source view and assigns it, and unbind() clears those fields. It implements the ButterKnife
 * Unbinder that ButterKnife.bind(this) returns in the activity's onCreate.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchTaskListActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. It is set to null by unbind() and serves as the marker
     * that bindings have been cleared.
     */
    private SearchTaskListActivity target;

    public SearchTaskListActivity_ViewBinding(SearchTaskListActivity target) {
        // With no source view given, lookups run against the window's decor view, which holds the
        // whole content layout set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public SearchTaskListActivity_ViewBinding(SearchTaskListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the stated class, so a layout change that drops or retypes a view fails here at bind
        // time.
        target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
        target.fanhui = Utils.findRequiredViewAsType(source, R.id.fanhui, "field 'fanhui'", ImageView.class);
        target.pinglun = Utils.findRequiredViewAsType(source, R.id.pinglun, "field 'pinglun'", EditText.class);
        target.clean = Utils.findRequiredViewAsType(source, R.id.clean, "field 'clean'", ImageView.class);
        target.suosou = Utils.findRequiredViewAsType(source, R.id.suosou, "field 'suosou'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchTaskListActivity target = this.target;
        // A second unbind() call throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the views be released once the activity no longer needs them.
        // Afterwards any handler that reads these fields would get null.
        target.recyclerViewItem = null;
        target.refreshLayout = null;
        target.zhanwu = null;
        target.type = null;
        target.fanhui = null;
        target.pinglun = null;
        target.clean = null;
        target.suosou = null;
    }
}
