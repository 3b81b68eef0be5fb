/*
 * Binds each article entry of the home data to a list row; BaseQuickAdapter calls convert once per
 * shown row with that row's bean. The row shows the title and read count, and the cover image is
 * loaded through Glide only when the entry has one. The creation time is written into its view,
 * but that view is then hidden.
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
import com.example.educationalpower.bean.HomeBean;

import java.util.List;

public class ArticleAdpater extends BaseQuickAdapter<HomeBean.DataBean.ArticleListBean, BaseViewHolder> {

    public Context context;

    public ArticleAdpater(Context context,int layoutResId, List<HomeBean.DataBean.ArticleListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.DataBean.ArticleListBean item) {
        ImageView image = helper.getView(R.id.image);
        TextView name = helper.getView(R.id.name);
        TextView time = helper.getView(R.id.time);
        TextView hot = helper.getView(R.id.hot);
        // Rows are recycled, so visibility is set in both branches rather than only when hiding.
        // An empty image string hides the view. getImage must not return null, because equals is
        // called on its result.
        if (item.getImage().equals("")){
            image.setVisibility(View.GONE);
        }else {
            image.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getImage()).apply(new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(10)).error(R.mipmap.moren)).into(image);
        }
        name.setText(item.getTitle());
        time.setText(item.getCreate_time());
        time.setVisibility(View.GONE);
        hot.setText(item.getRead_num()+"");

    }
}
