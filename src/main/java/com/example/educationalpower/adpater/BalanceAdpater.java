/*
 * Fills a balance-record row from one BalaceBean data entry: nickname, amount, product name and
 * creation time, with no images or click handling.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.BalaceBean;

import java.util.List;

public class BalanceAdpater extends BaseQuickAdapter<BalaceBean.DataBeanX.DataBean, BaseViewHolder> {

    public Context context;

    public BalanceAdpater(Context context,int layoutResId, List<BalaceBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BalaceBean.DataBeanX.DataBean item) {
        TextView name = helper.getView(R.id.name);
        TextView prices = helper.getView(R.id.prices);
        TextView type_text = helper.getView(R.id.type_text);
        TextView time_type = helper.getView(R.id.time_type);
        name.setText(item.getNickname());
        // The amount gets a leading plus sign, so a money value of 12.5 appears as +12.5. The +""
        // on the next two lines turns each value into a String, so a null value shows as the text
        // null.
        prices.setText("+"+item.getMoney());
        type_text.setText(item.getProduct_name()+"");
        time_type.setText(item.getCreate_time()+"");
    }
}
