/*
 * Binds JiBean course entries into BaseQuickAdapter rows showing sales, chapter progress,
 * category, title, introduction and the recommend image.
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
import com.example.educationalpower.bean.JiBean;

import java.util.List;

public class JinglistAdpater extends BaseQuickAdapter<JiBean.DataBeanX.DataBean, BaseViewHolder> {


    public Context context;

    /**
     * The list is owned by BaseQuickAdapter; the context is kept for Glide.
     */
    public JinglistAdpater(Context context, int layoutResId, List<JiBean.DataBeanX.DataBean> waitBeans) {
        super(layoutResId, waitBeans);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, JiBean.DataBeanX.DataBean item) {
        ImageView image=(ImageView) helper.getView(R.id.image);
        TextView hot_text=(TextView) helper.getView(R.id.hot_text);
        TextView type_name=(TextView) helper.getView(R.id.type_name);
        TextView name=(TextView) helper.getView(R.id.name);
        TextView msg=(TextView) helper.getView(R.id.msg);
        TextView jie=(TextView) helper.getView(R.id.jie);
        // Both branches print the sales number as text; a value of 0 comes out as "0", and 12
        // gives "12".
        if (item.getSales()==0){
            hot_text.setText("0");
        }else {
            hot_text.setText(item.getSales()+"");
        }
        // The lesson count is placed in the fixed phrase, so 3 gives "进行至第3章".
        jie.setText("进行至第"+item.getLesson_count()+"章");
        type_name.setText(item.getCate_name()+"");
        name.setText(item.getTitle());
        msg.setText(item.getIntroduce());
                // The image is loaded on every bind with no empty check; a failed load shows
                // R.mipmap.moren, and corners are rounded by 10 px after the centre crop.
                Glide.with(context).load(item.getRecommend_image()).apply( new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(10)).error(R.mipmap.moren)).into(image) ;


    }
}
