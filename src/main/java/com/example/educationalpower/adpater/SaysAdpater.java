/*
 * Lists messages with the author's nickname, creation time, round avatar and content. The content
 * first goes through unicodeToString, so escape sequences sent as plain text appear as characters.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.Saysbean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SaysAdpater extends BaseQuickAdapter<Saysbean.DataBeanX.DataBean, BaseViewHolder> {
    public Context context;


    public SaysAdpater(Context context, int layoutResId, List<Saysbean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Saysbean.DataBeanX.DataBean item) {

        TextView name = helper.getView(R.id.name);
        TextView type = helper.getView(R.id.type);
        TextView msg = helper.getView(R.id.msg);

        ImageView image = helper.getView(R.id.img);


        name.setText(item.getUser().getNickname());
        type.setText(item.getCreate_time());


        msg.setText(unicodeToString(item.getContent()));

        Glide.with(context)
                .load("" + item.getUser().getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(image);

    }

    // Replaces backslash-u hex escape sequences in the text with the characters they stand for
    public static String unicodeToString(String str) {
        Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{2,4}))");
        // A null str throws when the matcher is created.
        Matcher matcher = pattern.matcher(str);
        char ch;
        while (matcher.find()) {
            ch = (char) Integer.parseInt(matcher.group(2), 16);
            // replace changes every copy of the same escape at once. The matcher keeps scanning
            // the unchanged input, so it finds a repeated escape again, but that copy has already
            // been replaced.
            str = str.replace(matcher.group(1), ch + "");
        }
        return str;
    }
}
