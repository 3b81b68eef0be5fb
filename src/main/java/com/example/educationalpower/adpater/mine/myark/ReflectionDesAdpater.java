/*
 * Binds each reflection detail entry to a row with an author line, an optional title and the
 * content text.
 */
package com.example.educationalpower.adpater.mine.myark;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.RefletionDesBean;

import java.util.List;

public class ReflectionDesAdpater extends BaseQuickAdapter<RefletionDesBean.DataBeanX.DataBean, BaseViewHolder> {
    public Context context;

    public ReflectionDesAdpater(Context context, int layoutResId, List<RefletionDesBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RefletionDesBean.DataBeanX.DataBean item) {
        TextView time = helper.getView(R.id.time);
        TextView name = helper.getView(R.id.name);
        TextView msg = helper.getView(R.id.msg);
        // The author's nickname and the creation time share one view with a single space between
        // them, so nickname "A" and time "T" give "A T".
        time.setText(item.getUser().getNickname() + " " + item.getCreate_time());
        // Null or empty titles hide the name view; the else branch sets it back to VISIBLE,
        // so a recycled row shows its title again.
        if (item.getTitle() == null || item.getTitle().equals("")) {
            name.setVisibility(View.GONE);
        } else {
            name.setVisibility(View.VISIBLE);
            name.setText(item.getTitle());
        }
        // Content is set on every bind whatever the title branch does, so a row with no title
        // still shows its body.
        msg.setText(item.getContent());
    }
}
