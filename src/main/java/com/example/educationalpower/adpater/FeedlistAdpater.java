/*
 * Binds feedback rows with two text fields, the content and the creation time; no images are
 * loaded.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.FeedBean;

import java.util.List;

public class FeedlistAdpater extends BaseQuickAdapter<FeedBean.DataBeanX.DataBean, BaseViewHolder> {
    public Context context;

    public FeedlistAdpater(Context context, int layoutResId, @Nullable List<FeedBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBean.DataBeanX.DataBean item) {
        TextView msg = helper.getView(R.id.msg);
        TextView name = helper.getView(R.id.name);
        // The content goes into the name view and the creation time into msg.
        name.setText(item.getContent());
        msg.setText(item.getCreate_time());
    }
}
