/*
 * Binds recommended-course entries of BaseBean to a card row showing the sales count, category,
 * title, introduction, a lesson-count label and a cover image. All text is set first and the Glide
 * image request is started last. Because Glide loads images asynchronously, the text is in place
 * while the image is still loading.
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
import com.example.educationalpower.bean.BaseBean;

import java.util.List;

public class BaseHotAdpater extends BaseQuickAdapter<BaseBean.DataBean.RecommendCourseBean, BaseViewHolder> {

    public Context context;

    public BaseHotAdpater(Context context,int layoutResId, List<BaseBean.DataBean.RecommendCourseBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseBean.DataBean.RecommendCourseBean item) {
        ImageView image = helper.getView(R.id.image);
        TextView hot_text = helper.getView(R.id.hot_text);
        TextView type_name = helper.getView(R.id.type_name);
        TextView name = helper.getView(R.id.name);
        TextView msg= helper.getView(R.id.msg);
        TextView zhangjie= helper.getView(R.id.zhangjie);
        hot_text.setText(item.getSales()+"");
        type_name.setText(item.getCate_name()+"");
        name.setText(item.getTitle());
        msg.setText(item.getIntroduce());
        // The lesson count is wrapped in fixed text, so 12 gives 进行至第12章.
        zhangjie.setText("进行至第"+item.getLesson_count()+"章");
        // CenterCrop runs before RoundedCorners(10), so the corners are rounded on the cropped
        // bitmap that fills the view. If the load fails, the moren mipmap is shown instead.
        Glide.with(context).load(item.getRecommend_image()).apply(new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(10)).error(R.mipmap.moren)).into(image);
    }
}
