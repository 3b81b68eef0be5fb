/*
 * Binds each solitaire notice to a row. The row shows the creation time, the content, the counts
 * of members who have and have not clocked in, and a clock-in section that appears only for type 1
 * notices.
 */
package com.example.educationalpower.adpater.mine.myark;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.SolitaireBean;

import java.util.List;

public class SolitaireAdpater extends BaseQuickAdapter<SolitaireBean.DataBeanX.DataBean,BaseViewHolder> {

    public Context context;


    public SolitaireAdpater(Context context, int layoutResId, List<SolitaireBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SolitaireBean.DataBeanX.DataBean item) {
        TextView time = helper.getView(R.id.time);
        TextView name = helper.getView(R.id.name);
        TextView no_put = helper.getView(R.id.no_put);
        TextView yes_put = helper.getView(R.id.yes_put);

        time.setText(item.getCreate_time());
        name.setText(item.getContent());
        // Each count is wrapped in parentheses, so 4 not clocked in reads "(4)" and 0 reads "(0)".
        no_put.setText("(" + item.getNot_clock() + ")");
        yes_put.setText("(" + item.getClock_num() + ")");

        LinearLayout punch_clock = helper.getView(R.id.punch_clock);
        // Both branches set visibility, so a row recycled from a type 1 notice does not leave the
        // section showing for any other type.
        if (item.getType() == 1) {
            punch_clock.setVisibility(View.VISIBLE);
        } else {
            punch_clock.setVisibility(View.GONE);
        }

    }
}
