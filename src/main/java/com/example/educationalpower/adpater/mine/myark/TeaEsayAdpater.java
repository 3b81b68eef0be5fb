/*
 * Binds each teacher essay entry to a list row, putting its creation time in the time view and its
 * content in the name view.
 */
package com.example.educationalpower.adpater.mine.myark;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.TeaEsayBean;

import java.util.List;

public class TeaEsayAdpater extends BaseQuickAdapter<TeaEsayBean.DataBeanX.DataBean, BaseViewHolder> {

    public Context context;

    public TeaEsayAdpater(Context context, int layoutResId, List<TeaEsayBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * The name view receives the content, not a title. Both texts are replaced on every bind, so
     * recycled rows show only the current entry.
     */
    @Override
    protected void convert(BaseViewHolder helper, TeaEsayBean.DataBeanX.DataBean item) {
        TextView time = helper.getView(R.id.time);
        TextView name = helper.getView(R.id.name);
        time.setText(item.getCreate_time());
        name.setText(item.getContent());
    }
}
