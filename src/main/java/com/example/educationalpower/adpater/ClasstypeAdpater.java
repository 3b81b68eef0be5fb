/*
 * Binds ClassBean category entries as plain text rows, showing each category name while the
 * layout's type view stays hidden.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.ClassBean;

import java.util.List;

public class ClasstypeAdpater extends BaseQuickAdapter<ClassBean.DataBean.CateBean, BaseViewHolder> {

    public Context context;
    public ClasstypeAdpater(Context context,int layoutResId, List<ClassBean.DataBean.CateBean> data) {
        super(layoutResId, data);
        this.context=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ClassBean.DataBean.CateBean item) {
        TextView name=helper.getView(R.id.name);
        TextView type=helper.getView(R.id.type);

        name.setText(item.getCate_name());
        // Set GONE on each bind; this adapter never shows the view or gives it text.
        type.setVisibility(View.GONE);

    }
}
