/*
 * Binds SeyBean comments the way the other comment lists do, but decodes escaped content with its
 * own character scanner, decode, instead of a regular expression.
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
import com.example.educationalpower.bean.SeyBean;

import java.util.List;

public class CommentperAdpater extends BaseQuickAdapter<SeyBean.DataBeanX.DataBean, BaseViewHolder> {

    public Context context;

    public CommentperAdpater(Context context, int layoutResId, List<SeyBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SeyBean.DataBeanX.DataBean item) {
        TextView name = helper.getView(R.id.name);
        TextView type = helper.getView(R.id.type);
        TextView msg = helper.getView(R.id.msg);
        ImageView img = helper.getView(R.id.img);


        name.setText(item.getNickname());
        type.setText(item.getCreate_time());
        String decode = decode(item.getContent());
        msg.setText(decode);
        Glide.with(context)
                .load("" + item.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(img);

    }
    /**
     * Copies each character left to right, except that a backslash followed by u or U and four
     * more characters becomes the char those four hex digits give, so backslash-u0041B yields AB.
     * Null input returns null.
     */
    public static String decode(String unicodeStr) {
        if (unicodeStr == null) {
            return null;
        }
        StringBuffer retBuf = new StringBuffer();
        int maxLoop = unicodeStr.length();
        for (int i = 0; i < maxLoop; i++){
            if (unicodeStr.charAt(i) == '\\'){
                // The bound i < length - 5 keeps substring(i + 2, i + 6) inside the string, so a
                // short tail such as a backslash, u and three digits at the end is copied
                // unchanged.
                if ((i < maxLoop - 5) && ((unicodeStr.charAt(i + 1) == 'u') || (unicodeStr.charAt(i + 1) == 'U')))
                    try {
                        retBuf.append((char) Integer.parseInt(unicodeStr.substring(i + 2, i + 6), 16));
                        i += 5;
                    } catch (NumberFormatException e) {
                        // If the four characters are not hex, only the backslash is copied here
                        // and the loop goes on from the u, so the rest appears as written.
                        retBuf.append(unicodeStr.charAt(i));
                    }
                else
                    retBuf.append(unicodeStr.charAt(i));
            }else{
                retBuf.append(unicodeStr.charAt(i));
            }
        }
            return retBuf.toString();
    }
}
