/*
 * Shows attendance rows built from the attendance data: each name with a clock-in time and a
 * yes/no mark, on alternating backgrounds. The item's is_clock value picks between the clocked-in
 * and not-clocked-in text.
 */
package com.example.educationalpower.adpater.mine.myark;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.AttendanceBean;

import java.util.List;

public class AttenlistAdpater extends BaseQuickAdapter<AttendanceBean.DataBean, BaseViewHolder> {

    public Context context;

    public AttenlistAdpater(Context context, int layoutResId, List<AttendanceBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AttendanceBean.DataBean item) {
        TextView isok = holder.getView(R.id.isok);
        TextView time = holder.getView(R.id.time);
        TextView name = holder.getView(R.id.name);

        name.setText(item.getName());
        // When is_clock is 1, the creation time and 是 are shown. For every other value, 否 and 未打卡
        // are shown. Both views are written in either case.
        if (item.getIs_clock() == 1) {
            time.setText("" + item.getCreate_time());
            isok.setText("是");
        } else {
            isok.setText("否");
            time.setText("未打卡");
        }
        LinearLayout item_back = holder.getView(R.id.item_back);
        // Even positions take item2 and odd positions take item1, with a background set on every
        // bind.
        if (holder.getAdapterPosition() % 2 == 0) {
            item_back.setBackgroundResource(R.color.item2);
        } else {
            item_back.setBackgroundResource(R.color.item1);
        }
    }


}
