/*
 * Binds one unpaid-order row per item, showing the order time, order number, amount and product
 * column, each after a fixed label.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.Order;

import java.util.List;

public class TimeAdpater extends BaseQuickAdapter<Order.DataBeanX.DataBean, BaseViewHolder> {

    public Context context;
    public TimeAdpater(Context context, int layoutResId, List<Order.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context=context;
    }
    @Override
    protected void convert(final BaseViewHolder helper, Order.DataBeanX.DataBean item) {
        TextView tvtype=helper.getView(R.id.order_type);
        // The view with the id order_phone receives the order number, not a phone number.
        TextView type=helper.getView(R.id.order_phone);
        TextView tvname=helper.getView(R.id.name);
        TextView tvtime=helper.getView(R.id.time);
        TextView tvprices=helper.getView(R.id.prices);

        // The status label is the same fixed pending-payment text on every row, whatever the item
        // holds.
        tvtype.setText("待支付");
        tvtime.setText("下单时间："+item.getAdd_time());
        type.setText("订单号："+item.getOrder_id());
        // The amount is shown after a ￥ sign exactly as getPay_price returns it, with no number
        // formatting.
        tvprices.setText("金额：￥"+item.getPay_price());
        tvname.setText("栏目："+item.getProduct_name());

    }
}
