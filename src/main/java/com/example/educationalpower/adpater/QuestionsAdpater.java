/*
 * Binds each question entry to a row built from the caller's layout, putting the issue text in the
 * question view and the creation time in the says view; convert looks both ids up on every bind,
 * so the layout must contain them.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.QuestionBean;

import java.util.List;

public class QuestionsAdpater extends BaseQuickAdapter<QuestionBean.DataBeanX.DataBean, BaseViewHolder> {
    public Context context;


    public QuestionsAdpater(Context context, int layoutResId, List<QuestionBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean.DataBeanX.DataBean item) {

        TextView question = helper.getView(R.id.question);

        TextView says = helper.getView(R.id.says);


        question.setText(item.getIssue());

        says.setText(item.getCreate_time());

    }
}
