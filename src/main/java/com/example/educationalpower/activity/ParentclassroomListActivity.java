/*
 * Sets up a static screen: it inflates its layout, binds it and sets a fixed title and back icon,
 * and it loads no data on resume. showInfo wraps an HTML fragment in styling that fits images to
 * the width and adds margins, then loads it into the given WebView. Empty or null input is
 * ignored.
 */
package com.example.educationalpower.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.example.educationalpower.R;

import me.jessyan.autosize.internal.CancelAdapt;

import org.jsoup.Jsoup;

public class ParentclassroomListActivity extends BaseActivity<FrameLayout> implements CancelAdapt {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.class_parentlist_view);
        ButterKnife.bind(this);
        setTitle("爱在心育，爱在暖冬");
        setLeftIcon(R.mipmap.fanhui);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    //加载html页面
    public static void showInfo(WebView webView, String info) {
        if (TextUtils.isEmpty(info)) {
            return;
        }
        String context = Jsoup.parse(info).toString();
        String html = "<html><style type=\"text/css\"> img {width:100%;height:auto;}body {margin-right:15px;margin-left:15px;margin-top:20px;font-size:15px;word-wrap:break-word;}</style><body>" + context + "</body></html>";

        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

}
