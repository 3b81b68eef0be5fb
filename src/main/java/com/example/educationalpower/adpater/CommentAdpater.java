/*
 * Binds course comments from SayBean and lets the user toggle a like on each. convert fills the
 * nickname, time, decoded content and like count, and a tap on the count posts add or del to
 * Baseurl.dianzan with the stored token. On a 200 status the callback updates the bound item's
 * count and flag and redraws the list. unicodeToString turns backslash-u escapes written into the
 * content back into characters.
 */
package com.example.educationalpower.adpater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.SayBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommentAdpater extends BaseQuickAdapter<SayBean.DataBeanX.DataBean, BaseViewHolder> {

    public Context context;

    public CommentAdpater(Context context, int layoutResId, List<SayBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, SayBean.DataBeanX.DataBean item) {
        TextView name = helper.getView(R.id.name);
        TextView type = helper.getView(R.id.type);
        TextView msg = helper.getView(R.id.msg);
        ImageView img = helper.getView(R.id.img);
        TextView buxihuan = helper.getView(R.id.buxihuan);


        name.setText(item.getNickname());
        type.setText(item.getCreate_time());
        // Content arrives with backslash-u escapes written out, so it is decoded before display;
        // getContent must not be null, because Pattern.matcher rejects null.
        String titp = unicodeToString(item.getContent());
        msg.setText(titp);

        // The empty-string prefix turns the int count into text; passing the int itself would be
        // read as a string resource id.
        buxihuan.setText("" + item.getLike_num());
        buxihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getIs_like must not be null; "0" sends add and any other value sends del.
                if (item.getIs_like().equals("0")) {
                    // method is a single field shared by all rows; the callback reads a local copy,
                    // so two quick taps on different rows each keep the value they sent.
                    method = "add";
                } else {
                    method = "del";
                }
                final String sentMethod = method;
                Map<String, String> params = new HashMap<String, String>();
                // The comment id, the action and the fixed type course make up the form body.
                params.put("comment_id", "" + item.getId());
                params.put("method", "" + method);
                params.put("type", "course");
                OkGo.<String>post("" + Baseurl.dianzan)
                        .params(params)
                        .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))            //这里中间的空格不能少
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String json = response.body();

                                Gson gson = new Gson();
                                // The reply is parsed as SayBean only to read its status; any
                                // status other than 200 leaves the item untouched.
                                SayBean group2 = gson.fromJson(json, SayBean.class);
                                int status2 = group2.getStatus();
                                if (status2 == 200) {
                                    // sentMethod, not the shared field, picks the update: an add
                                    // on a count of 4 stores 5 with flag "1", and a del on 4
                                    // stores 3 with flag "0".
                                    if (sentMethod.equals("add")) {
                                        int likenum = item.getLike_num() + 1;
                                        item.setLike_num(likenum);
                                        item.setIs_like("1");

                                    } else {
                                        int like_num = item.getLike_num() - 1;
                                        item.setLike_num(like_num);
                                        item.setIs_like("0");
                                    }
                                    // notifyDataSetChanged rebinds every visible row, which
                                    // redraws this row's count and its click branch from the
                                    // changed item.
                                    notifyDataSetChanged();

                                }
                            }
                        });
            }
        });
        Glide.with(context)
                .load("" + item.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(img);

    }
    private String method;

    /**
     * The pattern takes a backslash, a u and 2 to 4 hex digits, greedily, so backslash-u0041
     * becomes A and backslash-u00412 becomes A followed by 2. Each match is replaced everywhere in
     * str with String.replace, while the Matcher keeps scanning the original text, so reassigning
     * str does not shift its positions.
     */
    public static String unicodeToString(String str) {
        Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{2,4}))");
        Matcher matcher = pattern.matcher(str);
        char ch;
        while (matcher.find()) {
            ch = (char) Integer.parseInt(matcher.group(2), 16);
            str = str.replace(matcher.group(1), ch + "");
        }
        return str;
    }
}
