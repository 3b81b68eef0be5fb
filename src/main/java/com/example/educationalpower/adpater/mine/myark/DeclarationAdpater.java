/*
 * Lists submitted declarations with their creation time and content. The item's status chooses a
 * badge image for the row.
 */
package com.example.educationalpower.adpater.mine.myark;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.PutAideBean;

import java.util.List;

public class DeclarationAdpater extends BaseQuickAdapter<PutAideBean.DataBeanX.DataBean, BaseViewHolder> {
    public Context context;
    public DeclarationAdpater(Context context, int layoutResId, List<PutAideBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, PutAideBean.DataBeanX.DataBean item) {
        TextView time = holder.getView(R.id.time);
        TextView text = holder.getView(R.id.text);
        ImageView is_image = holder.getView(R.id.is_image);

        time.setText(item.getCreate_time());
        text.setText(item.getContent());

        // Status 1 shows the review image, 2 shows adopt and 3 shows no_adopt. The checks are
        // separate ifs, and at most one of them can match a given value.
        if (item.getStatus()==1){
            is_image.setImageResource(R.mipmap.review);
        }
        if (item.getStatus()==2){
            is_image.setImageResource(R.mipmap.adopt);
        }
        if (item.getStatus()==3){
            is_image.setImageResource(R.mipmap.no_adopt);
        }


    }
}
