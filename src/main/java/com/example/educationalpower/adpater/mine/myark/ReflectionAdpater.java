/*
 * Binds each reflection entry to a list row, filling one text view with its creation time and
 * another with its title, for every position the base adapter binds.
 */
package com.example.educationalpower.adpater.mine.myark;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.ReflectionBean;

import java.util.List;

public class ReflectionAdpater extends BaseQuickAdapter<ReflectionBean.DataBeanX.DataBean, BaseViewHolder> {

    public Context context;

    public ReflectionAdpater(Context context, int layoutResId, List<ReflectionBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Both fields are set on every call, so recycled rows carry no text from an earlier entry.
     */
    @Override
    protected void convert(BaseViewHolder helper, ReflectionBean.DataBeanX.DataBean item) {
        TextView time = helper.getView(R.id.time);
        TextView name = helper.getView(R.id.name);
        time.setText(item.getCreate_time());
        name.setText(item.getTitle());
    }
}
