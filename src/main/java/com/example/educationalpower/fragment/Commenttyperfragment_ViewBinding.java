/*
 * Looks up the list and the placeholder layout of a Commenttyperfragment by id, assigns them to
 * its reItem and wu fields, and sets both fields back to null on unbind.
 */
package com.example.educationalpower.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class Commenttyperfragment_ViewBinding implements Unbinder {
    private Commenttyperfragment target;

    public Commenttyperfragment_ViewBinding(Commenttyperfragment target, View source) {
        this.target = target;

        target.reItem = Utils.findRequiredViewAsType(source, R.id.item_recy, "field 'reItem'", RecyclerView.class);
        target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        Commenttyperfragment target = this.target;
        // target is set to null just below, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reItem = null;
        target.wu = null;
    }
}
