/*
 * Binds MsgonBean messages into BaseQuickAdapter rows that show each message's content and
 * creation time.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.MsgonBean;

import java.util.List;

public class MsgAdpater extends BaseQuickAdapter<MsgonBean.DataBeanX.DataBean, BaseViewHolder> {


    public Context context;

    /**
     * The list is handed to BaseQuickAdapter; the context field is only stored.
     */
    public MsgAdpater(Context context, int layoutResId, List<MsgonBean.DataBeanX.DataBean> waitBeans) {
        super(layoutResId, waitBeans);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgonBean.DataBeanX.DataBean item) {
        TextView name=(TextView) helper.getView(R.id.name);
        TextView time=(TextView) helper.getView(R.id.time);
        // The content goes into the view whose id is name, and the creation time into time.
        name.setText(item.getContent());
        time.setText(item.getCreate_time());
    }
}
