/*
 * Binds the views of SerchGuoListActivity, including the hot-word FlowLayout and the hot-word
 * panel, to the activity's fields. The constructor finds each view by id in a source view and
 * assigns it; unbind() sets them all back to null. It implements the ButterKnife Unbinder that
 * ButterKnife.bind(this) returns in onCreate.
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

public class SerchGuoListActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind() sets it to null, which also marks the binding as cleared.
     */
    private SerchGuoListActivity target;

    public SerchGuoListActivity_ViewBinding(SerchGuoListActivity target) {
        // Uses the window's decor view as the lookup root, which holds the layout set by
        // setContentView just before binding.
        this(target, target.getWindow().getDecorView());
    }

    public SerchGuoListActivity_ViewBinding(SerchGuoListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view is not the stated
        // class, so a layout mismatch fails at bind time rather than at first use.
        target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
        target.pinglun = Utils.findRequiredViewAsType(source, R.id.pinglun, "field 'pinglun'", EditText.class);
        target.suosou = Utils.findRequiredViewAsType(source, R.id.suosou, "field 'suosou'", TextView.class);
        // The flow id must resolve to the app's own FlowLayout class, because the activity adds
        // hot-word tags to it as children.
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flowLayout'", FlowLayout.class);
        target.fanhui = Utils.findRequiredViewAsType(source, R.id.fanhui, "field 'fanhui'", ImageView.class);
        target.seacherLin = Utils.findRequiredViewAsType(source, R.id.seacher_lin, "field 'seacherLin'", LinearLayout.class);
        target.clean = Utils.findRequiredViewAsType(source, R.id.clean, "field 'clean'", ImageView.class);
    }

    @Override
    public void unbind() {
        SerchGuoListActivity target = this.target;
        // Only the first unbind() succeeds; a later call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's fields are null, so any callback that still runs, such as a
        // pending network response, would read null views.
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
