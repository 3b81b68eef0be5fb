/*
 * Lists CurrDesBean courseware entries: each row shows the title, the size value as text, and a
 * file-type icon chosen from the item's numeric type.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.CurrDesBean;

import java.util.List;

public class CourseAdpater extends BaseQuickAdapter<CurrDesBean.DataBean.CoursewareListBean, BaseViewHolder> {

    public Context context;
    public CourseAdpater(Context context, int layoutResId, List<CurrDesBean.DataBean.CoursewareListBean> data) {
        super(layoutResId, data);
        this.context=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, CurrDesBean.DataBean.CoursewareListBean item) {
        TextView name=helper.getView(R.id.name);
        TextView daxiao=helper.getView(R.id.daxiao);
        ImageView img=helper.getView(R.id.img);

        name.setText(item.getTitle());
        // Concatenating with "" turns whatever getSize returns into its text form.
        daxiao.setText(item.getSize()+"");
        // Type codes map to icons: 1 pdf, 2 ppt, 3 word, 4 excel, and 5 or 6 image. Any other code
        // leaves the icon empty.
        img.setImageDrawable(null);
        // The checks are separate ifs, but each item has one type code, so at most one matches;
        // clearing the drawable first keeps a recycled row from showing the previous entry's icon
        // when none matches.
        if(item.getType()==1){
            img.setImageResource(R.mipmap.pdf);
        }
        if(item.getType()==2){
            img.setImageResource(R.mipmap.ppt);
        }
        if(item.getType()==3){
            img.setImageResource(R.mipmap.word);
        }
        if(item.getType()==4){
            img.setImageResource(R.mipmap.excel);
        }
        if(item.getType()==5){
            img.setImageResource(R.mipmap.imgage);
        }
        if(item.getType()==6){
            img.setImageResource(R.mipmap.imgage);
        }

    }
}
