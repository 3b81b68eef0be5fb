/*
 * Shows each entry's nickname as the only content of its row, setting one text view from the item
 * on every bind.
 */
package com.example.educationalpower.adpater.mine.myark;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.OpennotesBean;

import java.util.List;

public class OpennotesAdpater extends BaseQuickAdapter<OpennotesBean.DataBean, BaseViewHolder> {
    public Context context;
    public OpennotesAdpater(Context context, int layoutResId, List<OpennotesBean.DataBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, OpennotesBean.DataBean item) {
        TextView name = holder.getView(R.id.name);
        name.setText(item.getNickname());
    }
}
