// Stands in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView: a list dialog of the
// first-level options; a pick reports (index, 0, 0, view).
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final String cancelText;
    private final boolean outSideCancelable;
    private List<T> options;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, String cancelText,
                             boolean outSideCancelable) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.cancelText = cancelText;
        this.outSideCancelable = outSideCancelable;
    }

    /**
     * options2 and options3 are ignored in this stub, unlike Android-PickerView, which shows them
     * as linked second and third wheels.
     */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        options = options1;
    }

    public void show() {
        int n = options == null ? 0 : options.size();
        String[] items = new String[n];
        for (int i = 0; i < n; i++) {
            items[i] = String.valueOf(options.get(i));
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, (d, which) -> listener.onOptionsSelect(which, 0, 0, ((AlertDialog) d).getListView()))
                .setNegativeButton(cancelText, null)
                .create();
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        dialog.show();
    }
}
