/*
 * Shows recharge options in a BaseQuickAdapter list. Each row gives a price with a currency sign
 * in front and a gold amount with a fixed suffix, and is colored by the entry's type.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.RechBean;

import java.util.List;

public class RechargeAdpater extends BaseQuickAdapter<RechBean.DataBean, BaseViewHolder> {
    public Context context;


    public RechargeAdpater(Context context, int layoutResId, List<RechBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, RechBean.DataBean item) {

        LinearLayout di_lin = helper.getView(R.id.di_lin);

        TextView yuan = helper.getView(R.id.yuan);
        TextView yibi = helper.getView(R.id.yibi);


        yuan.setText("￥"+item.getPrice());

        yibi.setText(item.getGold()+"易币");

        // Type "1" gets bank_bg01 text on the di background, and every other type gets white text
        // on login_circle. Both branches set all three views, so a recycled row never keeps the
        // other style. A null type throws here.
        if (item.getType().equals("1")){
            yuan.setTextColor(context.getResources().getColor(R.color.bank_bg01));
            yibi.setTextColor(context.getResources().getColor(R.color.bank_bg01));
            di_lin.setBackgroundResource(R.drawable.di);
        }else {
            yuan.setTextColor(context.getResources().getColor(R.color.white));
            yibi.setTextColor(context.getResources().getColor(R.color.white));
            di_lin.setBackgroundResource(R.drawable.login_circle);

        }

    }
}
