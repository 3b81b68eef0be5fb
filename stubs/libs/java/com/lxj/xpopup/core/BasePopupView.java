// Stands in for XPopup's com.lxj.xpopup.core.BasePopupView: wraps an Android dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;

public class BasePopupView {

    private final Dialog dialog;

    public BasePopupView(Dialog dialog) {
        this.dialog = dialog;
    }

    public BasePopupView show() {
        dialog.show();
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
