/*
 * Binds CurricBean recommended courses into BaseQuickAdapter rows. Each row shows sales, category,
 * title, introduction, the chapter reached and the recommend image.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.CurricBean;

import java.util.List;

public class HotlistAdpater extends BaseQuickAdapter<CurricBean.DataBeanX.RecommendBean, BaseViewHolder> {


    public Context context;

    /**
     * The list goes to BaseQuickAdapter, which owns the rows; the context is kept for Glide.
     */
    public HotlistAdpater(Context context, int layoutResId, List<CurricBean.DataBeanX.RecommendBean> waitBeans) {
        super(layoutResId, waitBeans);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CurricBean.DataBeanX.RecommendBean item) {
        ImageView image=(ImageView) helper.getView(R.id.image);
        TextView hot_text=(TextView) helper.getView(R.id.hot_text);
        TextView type_name=(TextView) helper.getView(R.id.type_name);
        TextView name=(TextView) helper.getView(R.id.name);
        TextView msg=(TextView) helper.getView(R.id.msg);
        TextView zhangjie=(TextView) helper.getView(R.id.zhangjie);
        // Appending "" makes the numeric or possibly null values into text, so a null shows as
        // "null" and a number is never taken as a resource id.
        hot_text.setText(item.getSales()+"");
        type_name.setText(item.getCate_name()+"");
        name.setText(item.getTitle());
        msg.setText(item.getIntroduce());
        // The chapter count is placed inside the fixed phrase; a lesson count of 5 gives "进行至第5章".
        zhangjie.setText("进行至第"+item.getLesson_count()+"章");
                // The image is loaded on every bind with no empty check, so a missing URL falls
                // back to R.mipmap.moren. The crop runs before the 10 px corner rounding.
                Glide.with(context).load(item.getRecommend_image()).apply( new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(10)).error(R.mipmap.moren)).into(image) ;


    }
}
