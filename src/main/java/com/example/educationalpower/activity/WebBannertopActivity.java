/*
 * Turns a banner id into a page before anything is displayed. WebBaseActivity.onCreate passes the
 * id to this show, which fetches the banner's article using the stored token. The returned details
 * string then goes back to the base show, which loads it as a URL or renders it as HTML.
 */
package com.example.educationalpower.activity;

import com.example.educationalpower.bean.ArticleBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Banner page: the callers send the banner id under "baseurl", so its details are fetched first.
 */
public class WebBannertopActivity extends WebBaseActivity {

    @Override
    public void show(String baseurl) {
        // The id becomes a path segment, so id 7 requests Baseurl.banner + "/7".
        OkGo.<String>get(Baseurl.banner + "/" + baseurl)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ArticleBean articleBean = new Gson().fromJson(response.body(), ArticleBean.class);
                        if (articleBean.getData() != null) {
                            // The base display runs only inside this callback, so the page stays
                            // blank when the reply carries no data.
                            WebBannertopActivity.super.show(articleBean.getData().getDetails());
                        }
                    }
                });
    }
}
