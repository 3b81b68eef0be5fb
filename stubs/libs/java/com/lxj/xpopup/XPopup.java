// Stands in for XPopup (com.lxj.xpopup.XPopup): confirm and centre-list popups built as AlertDialogs.
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {

        private final Context context;
        private boolean backDismiss = true;
        private boolean outsideDismiss = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(boolean value) {
            backDismiss = value;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            outsideDismiss = value;
            return this;
        }

        /**
         * Ignored in this stub; XPopup uses it to release the popup once it is dismissed.
         */
        public Builder isDestroyOnDismiss(boolean value) {
            return this;
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirm) {
            return asConfirm(title, content, confirm, null);
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirm,
                                       OnCancelListener cancel) {
            AlertDialog.Builder b = builder(title)
                    .setPositiveButton("确定", (d, w) -> {
                        if (confirm != null) {
                            confirm.onConfirm();
                        }
                    })
                    .setNegativeButton("取消", (d, w) -> {
                        if (cancel != null) {
                            cancel.onCancel();
                        }
                    });
            if (!TextUtils.isEmpty(content)) {
                b.setMessage(content);
            }
            return popup(b);
        }

        /**
         * iconIds is ignored in this stub, unlike XPopup, which shows the icons beside the items.
         */
        public BasePopupView asCenterList(CharSequence title, String[] data, int[] iconIds, int checkedPosition,
                                          OnSelectListener listener) {
            return popup(builder(title).setSingleChoiceItems(data, checkedPosition, (d, which) -> {
                d.dismiss();
                if (listener != null) {
                    listener.onSelect(which, data[which]);
                }
            }));
        }

        private AlertDialog.Builder builder(CharSequence title) {
            AlertDialog.Builder b = new AlertDialog.Builder(context).setCancelable(backDismiss);
            if (!TextUtils.isEmpty(title)) {
                b.setTitle(title);
            }
            return b;
        }

        private BasePopupView popup(AlertDialog.Builder b) {
            AlertDialog dialog = b.create();
            dialog.setCanceledOnTouchOutside(outsideDismiss);
            return new BasePopupView(dialog);
        }
    }
}
