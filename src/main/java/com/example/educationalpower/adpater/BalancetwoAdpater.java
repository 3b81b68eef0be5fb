/*
 * Fills rows for the same BalaceBean entries as BalanceAdpater, but as outgoing records. Only the
 * explain text, amount and creation time come from the bean; the title and the sign in front of
 * the amount are fixed.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.BalaceBean;

import java.util.List;

public class BalancetwoAdpater extends BaseQuickAdapter<BalaceBean.DataBeanX.DataBean, BaseViewHolder> {

    public Context context;

    public BalancetwoAdpater(Context context,int layoutResId, List<BalaceBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BalaceBean.DataBeanX.DataBean item) {
        TextView name = helper.getView(R.id.name);
        TextView prices = helper.getView(R.id.prices);
        TextView type_text = helper.getView(R.id.type_text);
        TextView time_type = helper.getView(R.id.time_type);
        // Every row gets the same fixed title, and the amount is shown with a leading minus
        // sign.
        name.setText("提现");
        prices.setText("-"+item.getMoney());
        // Concatenating with an empty string turns each value into a String first, so a null
        // explain or time is displayed as the text null rather than left blank.
        type_text.setText(item.getExplain()+"");
        time_type.setText(item.getCreate_time()+"");

    }
}
