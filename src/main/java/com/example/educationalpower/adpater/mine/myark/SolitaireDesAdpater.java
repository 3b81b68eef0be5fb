/*
 * Binds each member's reply in a solitaire list to a row with the name, whether they clocked in,
 * when they did, and the reply content.
 */
package com.example.educationalpower.adpater.mine.myark;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.SolitaireListBean;

import java.util.List;

public class SolitaireDesAdpater extends BaseQuickAdapter<SolitaireListBean.DataBeanX.DataBean, BaseViewHolder> {

    public Context context;

    public SolitaireDesAdpater(Context context, int layoutResId, List<SolitaireListBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SolitaireListBean.DataBeanX.DataBean item) {

        LinearLayout item_back = helper.getView(R.id.item_back);

        TextView name = helper.getView(R.id.name);
        TextView isok = helper.getView(R.id.isok);
        TextView time = helper.getView(R.id.time);
        TextView msg = helper.getView(R.id.msg);

        name.setText(item.getName());
        // Clock 1 shows "是" (yes) and the creation time. Any other value shows "否" (no) and puts
        // the "未打卡" label in the time view in place of a time.
        if (item.getClock() == 1) {
            isok.setText("是");
            time.setText(item.getCreate_time());
        } else {
            isok.setText("否");
            time.setText("未打卡");
        }
        // Content is set in both clock states, so every row shows its reply text.
        msg.setText(item.getContent());


    }
}
