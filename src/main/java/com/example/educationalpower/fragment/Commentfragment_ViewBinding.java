/*
 * Connects a Commentfragment to its inflated layout: the constructor looks up four views by id and
 * stores them in the fragment's fields, and unbind sets the same four fields back to null.
 */
package com.example.educationalpower.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class Commentfragment_ViewBinding implements Unbinder {
    private Commentfragment target;

    public Commentfragment_ViewBinding(Commentfragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has another type, and the
        // quoted field name is used in that error.
        target.liwuLin = Utils.findRequiredViewAsType(source, R.id.liwu_lin, "field 'liwuLin'", LinearLayout.class);
        target.reItem = Utils.findRequiredViewAsType(source, R.id.item_recy, "field 'reItem'", RecyclerView.class);
        target.pinglun = Utils.findRequiredViewAsType(source, R.id.pinglun, "field 'pinglun'", EditText.class);
        target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        Commentfragment target = this.target;
        // A second unbind fails here, since the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.liwuLin = null;
        target.reItem = null;
        target.pinglun = null;
        target.wu = null;
    }
}
