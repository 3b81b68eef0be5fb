/*
 * Binds the two LinearLayout fields of DiffiuImageActivity, zhanwu and allLin, by view id and
 * clears them again on unbind. The one-argument constructor searches the window's decor view, and
 * findRequiredViewAsType looks up each id and casts it to the field type. unbind may run only
 * once; a second call throws because target has been set to null.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class DiffiuImageActivity_ViewBinding implements Unbinder {
    private DiffiuImageActivity target;

    @UiThread
    public DiffiuImageActivity_ViewBinding(DiffiuImageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DiffiuImageActivity_ViewBinding(DiffiuImageActivity target, View source) {
        this.target = target;

        target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
        target.allLin = Utils.findRequiredViewAsType(source, R.id.all_lin, "field 'allLin'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiffiuImageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.zhanwu = null;
        target.allLin = null;
    }
}
