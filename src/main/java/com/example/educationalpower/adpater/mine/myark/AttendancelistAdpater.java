/*
 * Lists attendance entries with a name, a clock-in time and a yes/no mark, and alternates the row
 * background. The item's clock value decides what the time and mark views show.
 */
package com.example.educationalpower.adpater.mine.myark;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.AttenBean;

import java.util.List;

public class AttendancelistAdpater extends BaseQuickAdapter<AttenBean.DataBeanX.DataBean, BaseViewHolder> {
    public Context context;
    public AttendancelistAdpater(Context context, int layoutResId, List<AttenBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AttenBean.DataBeanX.DataBean item) {
        TextView isok = holder.getView(R.id.isok);
        TextView time = holder.getView(R.id.time);
        TextView name = holder.getView(R.id.name);


        name.setText(item.getName());
        // A clock value of 1 means clocked in: the creation time and 是 ("yes") are shown. Any
        // other value, 0 included, shows 否 ("no") and 未打卡 ("not clocked in"). Both branches write
        // both views.
        if (item.getClock() == 1) {
            time.setText("" + item.getCreate_time());
            isok.setText("是");
        } else {
            isok.setText("否");
            time.setText("未打卡");
        }
        LinearLayout item_back = holder.getView(R.id.item_back);
        // Stripes rows: position 0 gets item2, position 1 gets item1, and so on alternately.
        if (holder.getAdapterPosition() % 2 == 0) {
            item_back.setBackgroundResource(R.color.item2);
        } else {
            item_back.setBackgroundResource(R.color.item1);
        }
    }

}
