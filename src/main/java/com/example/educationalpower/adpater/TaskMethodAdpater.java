/*
 * Wraps a list of strings in a quick adapter whose convert binds nothing, so each row shows only
 * the layout inflated from the given resource id.
 */
package com.example.educationalpower.adpater;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TaskMethodAdpater extends BaseQuickAdapter<String, BaseViewHolder> {

    public Context context;

    public TaskMethodAdpater(Context context, int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {



    }


}
