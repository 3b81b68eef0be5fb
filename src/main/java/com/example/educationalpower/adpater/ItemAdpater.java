/*
 * Binds UnBean entries into BaseQuickAdapter rows of a name and an image whose selected state
 * follows the entry's type.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.UnBean;

import java.util.List;

public class ItemAdpater extends BaseQuickAdapter<UnBean, BaseViewHolder> {


    public Context context;

    public ItemAdpater(Context context, int layoutResId, List<UnBean> waitBeans) {
        super(layoutResId, waitBeans);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UnBean item) {
        ImageView img=(ImageView) helper.getView(R.id.img);
        TextView test=(TextView) helper.getView(R.id.test);
        // getType() must not be null. Only "1" selects the image and any other value deselects it;
        // both branches set the state, so a recycled row never keeps a stale selection.
        if(item.getType().equals("1")){
            img.setSelected(true);
        }else {
            img.setSelected(false);

        }
        test.setText(item.getName());

    }
}
