package com.example.educationalpower.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.example.educationalpower.R;

/**
 * Web page screen: shows the "baseurl" extra under the "title" extra. A value starting with http
 * is loaded as a page; anything else is taken as HTML content. The other web screens extend it.
 */
public class WebBaseActivity extends BaseActivity<FrameLayout> {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.activity_web_page);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        show(getIntent().getStringExtra("baseurl"));
    }

    public void show(String baseurl) {
        if (baseurl != null && baseurl.startsWith("http")) {
            webView.loadUrl(baseurl);
        } else {
            ClassDesActivity.showInfo(webView, baseurl);
        }
    }
}
