/*
 * Fills eight view fields of a Countdownfragment from its inflated layout and requires each id to
 * exist with the expected widget type. unbind sets the same eight fields back to null. Besides the
 * four countdown labels, it binds time1, the two layouts twoLin and oneLin, and the xiangqing
 * detail container.
 */
package com.example.educationalpower.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class Countdownfragment_ViewBinding implements Unbinder {
    private Countdownfragment target;

    public Countdownfragment_ViewBinding(Countdownfragment target, View source) {
        this.target = target;

        // Lookups run in this order, so the first missing or mistyped view throws and leaves the
        // later fields unset.
        target.tvDays = Utils.findRequiredViewAsType(source, R.id.tvDays, "field 'tvDays'", TextView.class);
        target.tvHour = Utils.findRequiredViewAsType(source, R.id.tvHour, "field 'tvHour'", TextView.class);
        target.tvMinutes = Utils.findRequiredViewAsType(source, R.id.tvMinutes, "field 'tvMinutes'", TextView.class);
        target.tvSeconds = Utils.findRequiredViewAsType(source, R.id.tvSeconds, "field 'tvSeconds'", TextView.class);
        target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
        target.twoLin = Utils.findRequiredViewAsType(source, R.id.two_lin, "field 'twoLin'", LinearLayout.class);
        target.oneLin = Utils.findRequiredViewAsType(source, R.id.one_lin, "field 'oneLin'", LinearLayout.class);
        target.xiangqing = Utils.findRequiredViewAsType(source, R.id.xiangqing, "field 'xiangqing'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        Countdownfragment target = this.target;
        // unbind works only once: a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null before the fields are cleared is what lets a repeated call be
        // detected.
        this.target = null;

        target.tvDays = null;
        target.tvHour = null;
        target.tvMinutes = null;
        target.tvSeconds = null;
        target.time1 = null;
        target.twoLin = null;
        target.oneLin = null;
        target.xiangqing = null;
    }
}
