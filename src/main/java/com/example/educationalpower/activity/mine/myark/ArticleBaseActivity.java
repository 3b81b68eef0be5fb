/*
 * Fills a JavaScript-enabled WebView bound by ButterKnife, choosing between HTML and URL from the
 * "type" extra. HTML rendering is delegated to ClassDesActivity.showInfo, the same helper the
 * other web screens use.
 */
package com.example.educationalpower.activity.mine.myark;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.educationalpower.R;
import com.example.educationalpower.activity.BaseActivity;
import com.example.educationalpower.activity.ClassDesActivity;

/**
 * Kindergarten article page: "type" "1" sends HTML content under "baseurl", "2" a page URL.
 */
public class ArticleBaseActivity extends BaseActivity<FrameLayout> {
    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.activity_web_page);
        // Binding has to follow setContentView so mWebView exists before the settings below touch
        // it.
        ButterKnife.bind(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        if ("1".equals(getIntent().getStringExtra("type"))) {
            ClassDesActivity.showInfo(mWebView, getIntent().getStringExtra("baseurl"));
        } else {
            // Any type other than "1", including a missing one, takes this URL path; the "" prefix
            // turns a missing extra into the text "null" instead of null.
            mWebView.loadUrl("" + getIntent().getStringExtra("baseurl"));
        }
    }
}
