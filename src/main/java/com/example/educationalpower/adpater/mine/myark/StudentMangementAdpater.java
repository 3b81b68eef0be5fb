/*
 * Binds each roll entry to a row with the parent's name, the child's name in brackets, and a
 * status showing whether the child's details are complete.
 */
package com.example.educationalpower.adpater.mine.myark;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.RollBean;

import java.util.List;

public class StudentMangementAdpater extends BaseQuickAdapter<RollBean.DataBeanX.DataBean, BaseViewHolder> {
    public Context context;


    public StudentMangementAdpater(Context context, int layoutResId, List<RollBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RollBean.DataBeanX.DataBean item) {
        TextView name = helper.getView(R.id.name);
        TextView msg = helper.getView(R.id.msg);
        TextView type = helper.getView(R.id.type);

        name.setText(item.getParent_name());
        // The child name sits inside parentheses after the label and a full-width colon, so child
        // "B" gives "(孩子：B)".
        msg.setText("(孩子：" + item.getChild_name() + ")");
        // Only kid 1 counts as complete; 0 or any other value shows the not-submitted text.
        if (item.getKid() == 1) {
            type.setText("已完善");
        } else {
            type.setText("信息未提交");

        }
    }
}
