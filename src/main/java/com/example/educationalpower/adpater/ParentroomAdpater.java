/*
 * Hands BaseQuickAdapter a caller-chosen row layout and a list of category items, and keeps the
 * context in a public field; convert sets no views, so each row shows the layout as inflated.
 */
package com.example.educationalpower.adpater;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.bean.ClassjiaBean;

import java.util.List;

public class ParentroomAdpater extends BaseQuickAdapter<ClassjiaBean.DataBean.CateBean, BaseViewHolder> {
    public Context context;


    public ParentroomAdpater(Context context, int layoutResId, List<ClassjiaBean.DataBean.CateBean> data) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, ClassjiaBean.DataBean.CateBean item) {

    }
}
