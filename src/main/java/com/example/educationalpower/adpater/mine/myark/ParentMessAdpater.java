/*
 * Binds each notice entry to a row with its content, its creation time and a clock-in button. The
 * button shows only for types 1 and 3, and its look depends on the clock flag. When the entry is
 * not clocked in, a tap opens a follow-up screen chosen by type and passes the entry id as the
 * "inform_id" string extra.
 */
package com.example.educationalpower.adpater.mine.myark;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.activity.LinePathActivity;
import com.example.educationalpower.activity.mine.myark.NewParentActivity;
import com.example.educationalpower.bean.SolitaireBean;

import java.util.List;

public class ParentMessAdpater extends BaseQuickAdapter<SolitaireBean.DataBeanX.DataBean, BaseViewHolder> {

    public Context context;


    public ParentMessAdpater(Context context, int layoutResId, List<SolitaireBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SolitaireBean.DataBeanX.DataBean item) {

        TextView name = helper.getView(R.id.name);
        TextView create_time = helper.getView(R.id.create_time);
        TextView submit = helper.getView(R.id.submit);


        name.setText(item.getContent());
        create_time.setText(item.getCreate_time());

        // Visibility and the clock styling below are decided separately. A type 2 row still gets a
        // listener, but its button is GONE and neither type check in onClick would match.
        if (item.getType() == 1 || item.getType() == 3) {
            submit.setVisibility(View.VISIBLE);
        } else {
            submit.setVisibility(View.GONE);
        }


        // Clock 1 shows the clocked-in label in the item colour on the line_red background. The
        // colours come from mContext, the base adapter's context, not from the context field.
        if (item.getClock() == 1) {
            submit.setText("已打卡");
            submit.setTextColor(mContext.getResources().getColor(R.color.item));
            submit.setBackgroundResource(R.drawable.line_red);
            submit.setOnClickListener(null);
            submit.setClickable(false);
        } else {
            submit.setTextColor(mContext.getResources().getColor(R.color.white));
            submit.setBackgroundResource(R.drawable.red);
            submit.setText("未打卡");
            // The listener is replaced on each bind, and a clock 1 row clears it (and the
            // clickable flag it sets), so taps there reach the row again.
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 3 opens LinePathActivity and type 1 opens NewParentActivity. The id is
                    // appended to an empty string so the extra is a String, so id 42 becomes "42".
                    if (item.getType() == 3) {
                        mContext.startActivity(new Intent(mContext, LinePathActivity.class).putExtra("inform_id", item.getId() + ""));
                    }
                    if (item.getType() == 1) {
                        mContext.startActivity(new Intent(mContext, NewParentActivity.class).putExtra("inform_id", item.getId() + ""));
                    }
                }
            });

        }
    }
}
