/*
 * Shows each county entry as a single line of text, giving its name and then its code.
 */
package com.example.educationalpower.adpater.mine;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.CodecityBean;

import java.util.List;

public class SeacherlistAdpater extends BaseQuickAdapter<CodecityBean.DataBean, BaseViewHolder> {
    public Context context;

    public SeacherlistAdpater(Context context, int layoutResId, List<CodecityBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CodecityBean.DataBean item) {
        TextView code_text = helper.getView(R.id.code_text);
        // Three spaces separate the two parts. For example, name X with code 100 becomes "X
        // 100". The concatenation makes a numeric code text.
        code_text.setText(item.getCounty_name() + "   "  + item.getCounty_code());
    }
}
