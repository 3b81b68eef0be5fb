/*
 * Binds CurBean collected courses into BaseQuickAdapter rows of title, introduction and image,
 * plus a selection marker. The marker's visibility and selected state come from two string flags
 * on each item.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.CurBean;

import java.util.List;

public class MeCollAdpater extends BaseQuickAdapter<CurBean.DataBeanX.DataBean, BaseViewHolder> {


    public Context context;

    /**
     * BaseQuickAdapter owns the list; the context is kept for Glide.
     */
    public MeCollAdpater(Context context, int layoutResId, List<CurBean.DataBeanX.DataBean> waitBeans) {
        super(layoutResId, waitBeans);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CurBean.DataBeanX.DataBean item) {
        ImageView image=(ImageView) helper.getView(R.id.image);
        TextView name=(TextView) helper.getView(R.id.name);
        TextView msg=(TextView) helper.getView(R.id.msg);
        ImageView agress_img=helper.getView(R.id.agress_img);

        name.setText(item.getTitle());
        msg.setText(item.getIntroduce());
        Glide.with(context).load(item.getRecommend_image()).apply( new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(10)).error(R.mipmap.moren)).into(image) ;

        // getYincang() must not be null. "0" hides the marker and any other value shows it; both
        // branches set visibility, so recycled rows stay correct.
        if (item.getYincang().equals("0")){
            agress_img.setVisibility(View.GONE);
        }else {
            agress_img.setVisibility(View.VISIBLE);

        }
        // getSelecttype() must not be null. Only "1" marks the item selected, and the state is
        // reset otherwise, so a reused row does not carry over a selection.
        if (item.getSelecttype().equals("1")){
            agress_img.setSelected(true);
        }else {
            agress_img.setSelected(false);

        }

    }
}
