/*
 * Lists EceryDesBEan entries as numbered titles, one text view per row.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.EceryDesBEan;

import java.util.List;

public class ClassDesAdpater extends BaseQuickAdapter<EceryDesBEan.DataBeanX.DataBean, BaseViewHolder> {

    public Context context;

    public ClassDesAdpater(Context context,int layoutResId, List<EceryDesBEan.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EceryDesBEan.DataBeanX.DataBean item) {
        TextView name = helper.getView(R.id.name);
        // The number is the row's adapter position plus one, not a field of the bean. Position 0
        // therefore reads 1. followed by the title.
        name.setText((helper.getAdapterPosition()+1)+"."+item.getTitle());
    }
}
