/*
 * Lists attendance entries by name and job, with the status column hidden, and stripes the rows by
 * position. Each bind sets every view it touches, so recycled rows take on the new item's look.
 */
package com.example.educationalpower.adpater.mine.myark;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.AttenBean;

import java.util.List;

public class AttendanceHistoryAdpater extends BaseQuickAdapter<AttenBean.DataBeanX.DataBean, BaseViewHolder> {
    public Context context;
    public AttendanceHistoryAdpater(Context context, int layoutResId, List<AttenBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AttenBean.DataBeanX.DataBean item) {
        TextView isok = holder.getView(R.id.isok);
        TextView time = holder.getView(R.id.time);
        TextView name = holder.getView(R.id.name);


        name.setText(item.getName());
        // The "" prefix turns the job value into text before setText.
        time.setText("" + item.getJob());
        LinearLayout item_back = holder.getView(R.id.item_back);
        // The yes/no status view is hidden on every bind in this list.
        isok.setVisibility(View.GONE);
        // Even positions (0, 2, 4) get item2 and odd positions get item1. Both branches set a
        // background, so a recycled row never keeps the other stripe.
        if (holder.getAdapterPosition() % 2 == 0) {
            item_back.setBackgroundResource(R.color.item2);
        } else {
            item_back.setBackgroundResource(R.color.item1);
        }
    }


}
