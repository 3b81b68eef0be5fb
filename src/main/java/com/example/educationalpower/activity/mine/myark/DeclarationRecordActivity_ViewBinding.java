/*
 * Finds the three views that DeclarationRecordActivity binds by id and stores them in its fields,
 * checking each one's type. unbind later sets them back to null.
 */
package com.example.educationalpower.activity.mine.myark;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DeclarationRecordActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which sets it to null and so marks the bindings as cleared.
     */
    private DeclarationRecordActivity target;

    public DeclarationRecordActivity_ViewBinding(DeclarationRecordActivity target) {
        // Uses the window's decor view as the root, so the search covers the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public DeclarationRecordActivity_ViewBinding(DeclarationRecordActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has a different class; the quoted text names the
        // field in that error.
        target.declarationRecordRecy = Utils.findRequiredViewAsType(source, R.id.declaration_record_recy, "field 'declarationRecordRecy'", RecyclerView.class);
        target.NotAvailable = Utils.findRequiredViewAsType(source, R.id.Not_available, "field 'NotAvailable'", LinearLayout.class);
        target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'recyclerViewItem'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DeclarationRecordActivity target = this.target;
        // A second unbind fails here because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.declarationRecordRecy = null;
        target.NotAvailable = null;
        target.recyclerViewItem = null;
    }
}
