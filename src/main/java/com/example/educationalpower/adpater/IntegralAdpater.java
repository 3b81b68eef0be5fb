/*
 * Binds LintergraBean points records into BaseQuickAdapter rows, showing a signed amount, the
 * record's content and its creation time.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.LintergraBean;

import java.util.List;

public class IntegralAdpater extends BaseQuickAdapter<LintergraBean.DataBeanX.DataBean, BaseViewHolder> {


    public Context context;

    /**
     * The list goes to BaseQuickAdapter; the context field is only stored here.
     */
    public IntegralAdpater(Context context, int layoutResId, List<LintergraBean.DataBeanX.DataBean> waitBeans) {
        super(layoutResId, waitBeans);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LintergraBean.DataBeanX.DataBean item) {
        TextView type=(TextView) helper.getView(R.id.type);
        TextView name=(TextView) helper.getView(R.id.name);
        TextView time=(TextView) helper.getView(R.id.time);
        ImageView image=(ImageView) helper.getView(R.id.image);
        // getType() must not be null. Only the exact type "clock" gets a plus sign and every other
        // type gets a minus, so a number of 5 shows "+5" for "clock" and "-5" otherwise.
        if(item.getType().equals("clock")){
            type.setText("+"+item.getNumber());
        }else{
            type.setText("-"+item.getNumber());
        }

        time.setText(item.getCreate_time());
        name.setText(item.getContent());
    }
}
