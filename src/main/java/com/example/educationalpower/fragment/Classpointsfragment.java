/*
 * Shows a course's "gist" HTML inside a ShowImageWebView that is created in code rather than
 * inflated. init configures the web view and its client, and must run before inviDAte because
 * inviDAte uses that view. inviDAte fetches course details for the stored "classid", places the
 * web view in the xiangqing container and hands the gist to showInfo. showInfo sanitises the HTML
 * with Jsoup and wraps it with fixed CSS. Image clicks reported by the web view go through sdad to
 * whatever Huiimgage the host registered.
 */
package com.example.educationalpower.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.example.educationalpower.R;
import com.example.educationalpower.alipay.ShowImageWebView;
import com.example.educationalpower.bean.CurrDesBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.Huiimgage;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.safety.Safelist;

public class Classpointsfragment extends BaseFragment implements Huiimgage {
    @BindView(R.id.xiangqing)
    LinearLayout xiangqing;

    /**
     * Created in init and added to xiangqing only once a successful response arrives.
     */
    private ShowImageWebView baseurl;
    /**
     * Optional receiver of image clicks; while it is null, clicks are dropped in sdad.
     */
    public Huiimgage huiimg;

    public void setHuiimgage(Huiimgage huiimg) {
        this.huiimg = huiimg;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_class_view;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        baseurl = new ShowImageWebView(getActivity());
        // Routes the web view's image-click callback into this fragment's sdad, which forwards it
        // to huiimg.
        baseurl.setHuiimgage(this::sdad);
        baseurl.getSettings().setJavaScriptEnabled(true);  // 设置是否启用 JavaScript
        baseurl.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//设置JS是否允许自动打开窗口
        baseurl.getSettings().setUseWideViewPort(true);//设置能够解析javascript中的viewport
        baseurl.getSettings().setLoadWithOverviewMode(true);//高清自适应屏幕大小
        baseurl.getSettings().setJavaScriptEnabled(true);
        baseurl.getSettings().setDefaultTextEncodingName("UTF -8");
        // 支持加载图片
        if (Build.VERSION.SDK_INT >= 21) {
            // setMixedContentMode exists from API 21, so older devices keep their default
            // mixed-content handling.
            baseurl.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        baseurl.getSettings().setDefaultTextEncodingName("UTF -8");// 设置字符编码
        baseurl.getSettings().setJavaScriptEnabled(true);
        baseurl.getSettings().setDefaultTextEncodingName("UTF -8");
        //设置 WebViewClient 类
        baseurl.setWebViewClient(new WebViewClient() {

            //设置在WebView点击打开的新链接还是使用当前仍然加载的WebView
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Followed links load in this same web view instead of leaving the app.
                view.loadUrl(url);
                return true;
            }

            //设置结束加载函数
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished load, including pages reached by following links.
                baseurl.setImageClickListner();
                baseurl.parseHTML(view);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }
        });


    }


    @Override
    public void fetchData() {

    }

    public void inviDAte() {
        Map<String, String> params = new HashMap<>();
        // Without a stored class id no request is made, and the view keeps whatever it showed
        // before.
        if (SharedPreferenceUtil.getStringData("classid").equals("")) {
            return;
        }
        OkGo.<String>get(Baseurl.calssded + "" + "/" + SharedPreferenceUtil.getStringData("classid"))
                .params(params)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        CurrDesBean currDesBean = new Gson().fromJson(s, CurrDesBean.class);
                        // A status of 400 is treated as no data, so nothing is shown or changed.
                        if (currDesBean.getStatus() == 400) {
                            return;
                        } else {
                            // Stops when the fragment has been detached by the time the response
                            // arrives.
                            if (getActivity() == null) {
                                return;
                            }
                            // The web view's only parent is xiangqing, so clearing it first keeps
                            // addView from failing on a view that already has a parent when the
                            // data is loaded again.
                            xiangqing.removeAllViews();
                            xiangqing.addView(baseurl);
                            // A null gist is passed on as an empty string, so showInfo leaves the
                            // view as it is.
                            showInfo(baseurl, currDesBean.getData().getGist() == null ? "" : currDesBean.getData().getGist() + "");
                        }


                    }


                });
    }

    /**
     * Empty or null content returns early and leaves the previous page in the view. Otherwise the
     * content is sanitised and wrapped as <html><style>…</style><body>…</body></html>, with images
     * scaled to full width and fixed body margins.
     */
    public static void showInfo(WebView view, String content) {
        if (TextUtils.isEmpty(content))
            return;
        StringBuilder sb = new StringBuilder();
        sb.append("<html>");

        //img {width:100%;height:auto;} 自适应屏幕
        String style = "<style type=\"text/css\"> " +
                "img {" +
                "width:100%;" +
                "height:auto;" +
                "}" +
                //这部分是通过css 去 设置html段落的 边距
                "body {margin-right:15px;margin-left:15px;margin-top:20px;font-size:15px;word-wrap:break-word;}" +
                "</style>";

        sb.append(style);
        sb.append("<body>");
        // The relaxed safelist keeps common formatting tags, and the added rule allows a style
        // attribute on every element; tags and attributes outside that list are stripped.
        Document doc = Jsoup.parse(Jsoup.clean(content, Safelist.relaxed().addAttributes(":all", "style")));
        sb.append(doc.toString());    //获取html状态的内容
        sb.append("</body></html>");
        // Loaded as an in-memory string with an empty base URL, UTF-8 encoding and no history URL.
        view.loadDataWithBaseURL("", sb.toString(), "text/html", "UTF-8", null);
    }


    @Override
    public void sdad(String src, List<String> imageUrls) {
        if (huiimg != null) {
            huiimg.sdad(src, imageUrls);
        }
    }
}
