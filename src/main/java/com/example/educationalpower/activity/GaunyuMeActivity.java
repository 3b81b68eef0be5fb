/*
 * Shows the about screen. It makes two independent async requests with the stored token. One puts
 * the version name in a label. The other supplies the version description as HTML for the web
 * view, the logo image, and the two agreement URLs. The agreement labels open WebActivity with
 * URLs from the second response, so they depend on that request having completed.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.CodeBean;
import com.example.educationalpower.bean.MeBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class GaunyuMeActivity extends BaseActivity<FrameLayout> {


    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.name_code)
    TextView nameCode;
    @BindView(R.id.yonghu)
    TextView yonghu;
    @BindView(R.id.yinsi)
    TextView yinsi;
    /**
     * Set by the second request in inviDate. The two agreement click handlers read their URLs from
     * it.
     */
    private MeBean clpi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guanme_view);
        ButterKnife.bind(this);
        setTitle("关于我们");
        setLeftIcon(R.mipmap.fanhui);
        // Both requests start here and finish later in either order, so each view is filled in
        // when its own response arrives.
        inviDate();
        yonghu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clpi == null) {
                    return;
                }
                Intent intent2 = new Intent(getBaseContext(), WebActivity.class).putExtra("baseurl", clpi.getData().getUser_agreement()).putExtra("title", "教育强国用户协议");

                startActivity(intent2);
            }
        });
        yinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clpi == null) {
                    return;
                }
                Intent intent2 = new Intent(getBaseContext(), WebActivity.class).putExtra("baseurl", clpi.getData().getPrivacy_agreement()).putExtra("title", "教育强国隐私协议");

                startActivity(intent2);
            }
        });
    }

    public void inviDate() {

        Map<String, String> stringStringMap = new HashMap<>();
        // The "type" parameter is sent as given. The response's version name is shown in nameCode.
        stringStringMap.put("type", "2");
        // Both requests send the stored token as a bearer value under the header name written
        // here.
        OkGo.<String>get(Baseurl.codeban + "")
                .params(stringStringMap)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        CodeBean codeBean = new Gson().fromJson(json, CodeBean.class);
                        if (codeBean == null || codeBean.getData() == null) {
                            return;
                        }
                        nameCode.setText(codeBean.getData().getVersion_name());

                    }
                });
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        OkGo.<String>get(Baseurl.me + "")
                .params(stringStringHashMap)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();

                        MeBean meBean = new Gson().fromJson(json, MeBean.class);
                        // A reply without data leaves clpi unset, so the agreement links do
                        // nothing.
                        if (meBean == null || meBean.getData() == null) {
                            return;
                        }
                        clpi = meBean;
                        // versions_info is HTML text that showInfo wraps in a styled page for the
                        // web view.
                        showInfo(webView, clpi.getData().getVersions_info());
                        // The logo URL is loaded with its corners rounded by 10 pixels.
                        Glide.with(getBaseContext())
                                .load("" + clpi.getData().getLogo())
                                .apply(new RequestOptions()
                                        .transforms(new RoundedCorners(10)))
                                .into(logo);


                    }
                });
    }

    /**
     * Renders an HTML fragment in the given web view inside a fixed style block. It is static and
     * uses only its arguments.
     */
    public static void showInfo(final WebView mWebView, String data) {

        // Empty or null data returns early and leaves the web view's current content unchanged.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // Jsoup parses the text into a document, and that document's markup is embedded in the
        // body of the styled page below.
        Document doc = Jsoup.parse(data);

        // The style stretches images to full width with their height scaled to match. It gives the
        // body 15px side margins, a 20px top margin and 15px text, and lets long words wrap.
        String html = "<html><style type=\"text/css\"> " +
                "img {" +
                "width:100%;" +
                "height:auto;" +
                "}" +
                "body {" +
                "margin-right:15px;" +
                "margin-left:15px;" +
                "margin-top:20px;" +
                "font-size:15px;" +
                "word-wrap:break-word;" +
                "}" +
                "</style>" +
                "<body>" + doc.toString() + "</body></html>";
        // Loads the page as UTF-8 HTML with an empty base URL and no history URL.
        mWebView.loadDataWithBaseURL("", html, "text/html", "UTF-8", null);
    }
}
