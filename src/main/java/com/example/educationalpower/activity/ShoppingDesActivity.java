/*
 * Shows one shop item from values passed in the launching intent and lets the user exchange it
 * with a POST request. onCreate fills the image, the HTML description, the name, the stock and the
 * price from intent extras, and also issues a GET to the integral endpoint. The exchange click
 * sends the item's id and closes the screen only when the server reports status 200. Both requests
 * send the stored token as a Bearer value in an "Authori-zation" header.
 */
package com.example.educationalpower.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.IntergralBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.jsoup.Jsoup;

public class ShoppingDesActivity extends BaseActivity {


    @BindView(R.id.shop_image)
    ImageView shopImage;
    @BindView(R.id.integral)
    TextView integral;
    @BindView(R.id.size)
    TextView size;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.exchange)
    TextView exchange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_des_view);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        setTitle("积分商城");
        setLeftIcon(R.mipmap.fanhui);

        Map<String, String> map = new HashMap<>();
        OkGo.<String>get("" + Baseurl.integral)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        IntergralBean intergralBean = new Gson().fromJson(result, IntergralBean.class);
                    }
                });
        // CenterCrop runs before RoundedCorners, so the 10-pixel corners are cut on the cropped
        // bitmap; the URL comes from the "image" extra.
        Glide.with(getBaseContext()).load(getIntent().getStringExtra("image")).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10))).into(shopImage);
        showInfo(webView, getIntent().getStringExtra("details"));
        name.setText(getIntent().getStringExtra("goods_name"));
        // A missing extra is concatenated as the text "null" after the label.
        size.setText("库存：" + getIntent().getStringExtra("inventory"));
        integral.setText(getIntent().getStringExtra("price") + "积分");

    }


    /**
     * Renders an HTML fragment in the given WebView with a stylesheet that makes images full width
     * with automatic height, keeping their aspect ratio, and sets 15px side margins. Null or empty
     * content returns early and leaves the WebView as it was. Jsoup.parse turns the fragment into
     * a full document, and that document's markup is placed inside the outer body. For example,
     * "<p>Hi</p>" produces "<html><style…></style><body>", then the parsed document, then
     * "</body></html>".
     */
    public static void showInfo(WebView tv, String content) {
        if (TextUtils.isEmpty(content)) return;
        String css = "<style type=\"text/css\"> img {width:100%;height:auto;}body {margin-right:15px;margin-left:15px;margin-top:20px;font-size:15px;word-wrap:break-word;}</style>";
        String html = "<html>" + css + "<body>" + Jsoup.parse(content) + "</body></html>";
        tv.loadDataWithBaseURL("", html, "text/html", "UTF-8", null);
    }

    @OnClick(R.id.exchange)
    public void onViewClicked() {
        Map<String, String> map = new HashMap<>();
        // The "id" extra identifies the goods; if it is absent, the map holds null for goods_id.
        map.put("goods_id", getIntent().getStringExtra("id"));
        OkGo.<String>post("" + Baseurl.putintegral)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        IntergralBean bean = new Gson().fromJson(result, IntergralBean.class);
                        // The server message is shown in both branches, but only status 200 closes
                        // the screen, so after a failure the user stays on it and can try again.
                        if (bean.getStatus() == 200) {
                            MyTools.showToast(getBaseContext(), bean.getMsg());
                            finish();
                        } else {
                            MyTools.showToast(getBaseContext(), bean.getMsg());

                        }
                    }
                });


    }
}
