/*
 * Binds each safety knowledge entry to a row showing its title, its creation time and its read
 * count.
 */
package com.example.educationalpower.adpater.mine.myark;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.HealthRealBean;

import java.util.List;

public class SafeKnowAdpater extends BaseQuickAdapter<HealthRealBean.DataBeanX.DataBean, BaseViewHolder> {

    public Context context;

    public SafeKnowAdpater(Context context, int layoutResId,  List<HealthRealBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthRealBean.DataBeanX.DataBean item) {
        TextView name = helper.getView(R.id.name);
        TextView time = helper.getView(R.id.time);
        TextView hot = helper.getView(R.id.hot);

        name.setText(item.getTitle());
        time.setText(item.getCreate_time());
        // Appending an empty string turns the count into text, so 120 becomes "120". An int passed
        // straight to setText would be taken as a string resource id.
        hot.setText(item.getRead_num() + "");

    }
}
