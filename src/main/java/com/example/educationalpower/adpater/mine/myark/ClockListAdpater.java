/*
 * Shows each clock-in record as two labelled lines: 时间： ("time:") before the creation time, and
 * 备注： ("remark:") before the content.
 */
package com.example.educationalpower.adpater.mine.myark;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.ClockBean;

import java.util.List;

public class ClockListAdpater extends BaseQuickAdapter<ClockBean.DataBeanX.DataBean, BaseViewHolder> {
    public Context context;
    public ClockListAdpater(Context context, int layoutResId, List<ClockBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ClockBean.DataBeanX.DataBean item) {
        TextView time = holder.getView(R.id.time);
        TextView msg = holder.getView(R.id.msg);

        // The labels are added in code, so the text views only need the raw values from the item.
        time.setText("时间："+item.getCreate_time());
        msg.setText("备注："+item.getContent());
    }
}
