/*
 * Lists discussion entries: a header line built from the poster's nickname and the creation time,
 * an optional title, and the content.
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

public class HistoryDesAdpater extends BaseQuickAdapter<RefletionDesBean.DataBeanX.DataBean, BaseViewHolder> {
    public Context context;
    public HistoryDesAdpater(Context context, int layoutResId, List<RefletionDesBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, RefletionDesBean.DataBeanX.DataBean item) {
        TextView time = holder.getView(R.id.time);
        TextView name = holder.getView(R.id.name);
        TextView msg = holder.getView(R.id.msg);

        // The nickname and the time are joined with a single space.
        time.setText(item.getUser().getNickname()+ " "+ item.getCreate_time());
        // Only a null title hides the name view; an empty string is still shown. The visible
        // branch restores visibility for rows recycled from a hidden state.
        if (item.getTitle()==null){
            name.setVisibility(View.GONE);
        }else {
            name.setVisibility(View.VISIBLE);
            name.setText(item.getTitle());
        }
        msg.setText(item.getContent());
    }
}
