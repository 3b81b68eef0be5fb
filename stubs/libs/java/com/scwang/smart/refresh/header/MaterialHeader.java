// Stands in for SmartRefreshLayout's com.scwang.smart.refresh.header.MaterialHeader (served only as
// android.support-based 2.x): a refresh header showing a spinning progress circle.
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.widget.ProgressBar;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class MaterialHeader extends SimpleComponent implements RefreshHeader {

    public MaterialHeader(Context context) {
        super(context, null, 0);
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (36 * density);
        LayoutParams lp = new LayoutParams(size, size);
        lp.addRule(CENTER_IN_PARENT);
        addView(new ProgressBar(context), lp);
        setMinimumHeight((int) (60 * density));
    }
}
