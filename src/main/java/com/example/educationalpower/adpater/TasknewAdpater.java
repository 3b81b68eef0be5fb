/*
 * Binds a compact summary row for the same task records TaskAdpater shows: the creation time, the
 * question text, the title, the decoded study note and a completion badge. The badge's text,
 * background and text colour all switch together on is_study. decode repeats TaskAdpater's decode
 * line for line.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.TasktwBean;

import java.util.List;

public class TasknewAdpater extends BaseQuickAdapter<TasktwBean.DataBeanX.DataBean, BaseViewHolder> {

    public Context context;

    public TasknewAdpater(Context context, int layoutResId, List<TasktwBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, TasktwBean.DataBeanX.DataBean item) {
        ImageView ivonetwo = helper.getView(R.id.onetwo);
        ImageView xinone = helper.getView(R.id.xinone);
        TextView tvtime = helper.getView(R.id.time);
        TextView tvname = helper.getView(R.id.name);
        TextView tvtitle = helper.getView(R.id.title);
        TextView tvzhutgai = helper.getView(R.id.zhuangtai);
        tvtime.setText(item.getCreate_time());
        TextView tvxinde = helper.getView(R.id.xinde);
        // The question name is set whether or not a note exists.
        if (item.getContent()==null||item.getContent().equals("")){
            tvname.setText(item.getQuestion());
            tvxinde.setText("未填写学习心得");
            ivonetwo.setSelected(false);
        }else{
            tvname.setText(item.getQuestion());
            ivonetwo.setSelected(true);
            String s = decode(item.getContent());//编码转换成中文
            tvxinde.setText(s);
        }

        // An is_study value of 1 gives a completed badge with the login_circle background and
        // white text. Any other value gives a not-completed badge with login_no and textcolor2, so
        // every bind resets all three properties.
        if (item.getIs_study() == 1) {
            xinone.setSelected(true);
            tvzhutgai.setText("已完成");
            tvzhutgai.setBackgroundResource(R.drawable.login_circle);
            // Colours are read through the constructor's context, so that context must be
            // non-null.
            tvzhutgai.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            xinone.setSelected(false);
            tvzhutgai.setText("未完成");
            tvzhutgai.setBackgroundResource(R.drawable.login_no);
            tvzhutgai.setTextColor(context.getResources().getColor(R.color.textcolor2));
        }
        // Concatenating with an empty string means a null title appears as the text "null".
        tvtitle.setText(""+item.getTitle());
    }
    /**
     * Uses the same escape decoding as TaskAdpater.decode: each backslash-u followed by four hex
     * digits becomes one character, and anything malformed is copied literally.
     */
    public static String decode(String asciiString) {

        if (asciiString == null) {
            return null;
        }

        StringBuffer sb = new StringBuffer();
        int asciiLength = asciiString.length();

        for (int i = 0; i < asciiLength; i++) {
            if (asciiString.charAt(i) == '\\' && i < (asciiLength - 5) && (asciiString.charAt(i + 1) == 'u' || asciiString.charAt(i + 1) == 'U')) {
                try {
                    sb.append((char) Integer.parseInt(asciiString.substring(i + 2, i + 6), 16));
                    i += 5;
                } catch (NumberFormatException nfe) {
                    sb.append(asciiString.charAt(i));
                }
            } else {
                sb.append(asciiString.charAt(i));
            }
        }

        return sb.toString();
    }
}
