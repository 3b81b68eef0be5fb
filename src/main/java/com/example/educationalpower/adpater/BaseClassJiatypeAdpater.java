/*
 * Shows one category entry of BaseClassBean per row, with its name and a label built from its
 * count.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.BaseClassBean;

import java.util.List;

public class BaseClassJiatypeAdpater extends BaseQuickAdapter<BaseClassBean.DataBean.CateBean, BaseViewHolder> {

    public Context context;

    public BaseClassJiatypeAdpater(Context context, int layoutResId, List<BaseClassBean.DataBean.CateBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseClassBean.DataBean.CateBean item) {
        TextView name = helper.getView(R.id.name);
        TextView type = helper.getView(R.id.type);
        name.setText(item.getCate_name());
        // String concatenation formats whatever getCount returns, so a count of 5 gives 更新到第5章.
        type.setText("更新到第"+item.getCount()+"章");


    }
}
