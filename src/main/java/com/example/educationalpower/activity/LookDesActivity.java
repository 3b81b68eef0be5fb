/*
 * Shows one article chosen by the "id" extra. An async GET fills the title, source, time, like
 * count, HTML body and a list of recommended articles. Tapping the like view flips shoucang, posts
 * an add or del request, then fetches the article again to refresh only the count. Picking a
 * recommendation opens a new instance with that item's extras and closes this one. The right icon
 * opens a bottom share dialog whose two options load the "image" extra as a bitmap on a worker
 * thread and pass it, with clpi's title, to the share helper; clpi stays null until the first GET
 * succeeds.
 */
package com.example.educationalpower.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.TuiLookAdpater;
import com.example.educationalpower.bean.CourseBean;
import com.example.educationalpower.bean.LookDesBean;
import com.example.educationalpower.bean.MeBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.untlis.UtilBox;
import com.example.educationalpower.untlis.WxShareUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;

/**
 * Implements the right-icon callback so that setOnRightIconClick(this) sends taps on the share
 * icon to rightIconClick.
 */
public class LookDesActivity extends BaseActivity<FrameLayout> implements BaseActivity.OnRightIconClick{

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.dianzan)
    TextView dianzan;
    @BindView(R.id.loolist)
    RecyclerView loolist;
    private LookDesBean clpi;
    /**
     * The adapter holds this same list object, so rows are added here and the adapter is notified,
     * instead of building a new adapter; item clicks read it by position.
     */
    public   List<LookDesBean.DataBean.RecommendBean> lookBeans=new ArrayList<>();

    private TuiLookAdpater seayAdpater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.look_des_view);
       ButterKnife.bind(this);
       setTitle("");
       setLeftIcon(R.mipmap.fanhui);
       setRightIcon(R.mipmap.share);
       setOnRightIconClick(this);
        // The adapter is created with an empty list, so the recycler shows no rows until the first
        // article reply arrives.
        seayAdpater = new TuiLookAdpater(getBaseContext(), R.layout.esay_view, lookBeans);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        loolist.setLayoutManager(layoutManager);
        loolist.setAdapter(seayAdpater);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Prefixing with "" turns both extras into non-null strings even when the bean
                // value is null, which becomes the text "null".
                startActivity(new Intent(getBaseContext(),LookDesActivity.class).putExtra("id",""+lookBeans.get(position).getId())
                        .putExtra("image",""+lookBeans.get(position).getImage()));
                // Finishing here swaps this detail page for the new one, so pressing back goes to
                // whatever opened the first detail page, not through each article viewed.
                finish();
            }
        });
        Map<String, String> map = new HashMap<>();
        // The URL is articledes plus "/" plus the id, so an id of "12" requests articledes/12; the
        // token saved in shared preferences is sent as a Bearer value.
        OkGo.<String>get( Baseurl.articledes+"/" + getIntent().getStringExtra("id"))
                .params( map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                         // clpi is replaced on each reply; the share handlers read the title from
                         // whichever reply came last.
                         clpi=new Gson().fromJson(body,LookDesBean.class);
                         name.setText(clpi.getData().getTitle());
                        type.setText(clpi.getData().getSource());
                        dianzan.setText(""+clpi.getData().getLike_num());
                        showInfo(webView,clpi.getData().getContent());
                        time.setText(clpi.getData().getCreate_time());
                        // An is_like of 0 means not liked; any other value counts as liked, and
                        // both shoucang and the selected look are set to match.
                        if (clpi.getData().getIs_like()==0){
                            shoucang=0;
                            dianzan.setSelected(false);
                        }else {
                            shoucang=1;
                            dianzan.setSelected(true);
                        }
                        // Each instance starts with an empty list, so this append fills it once
                        // per page.
                        lookBeans.addAll(clpi.getData().getRecommend());
                        seayAdpater.notifyDataSetChanged();
                    }
                });

        // The listener is set before the reply arrives; shoucang starts at 0, so a tap that early
        // sends an add request.
        dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shoucang flips as soon as the view is tapped, before any reply, while the
                // selected look only changes once a reply with status 200 comes back.
                if (shoucang==0){
                    shoucang=1;
                    inviDe2();
                }else {
                    shoucang=0;
                    inviDe();
                }

            }
        });


    }

    /**
     * 0 means not liked and 1 means liked; the value decides whether the next tap sends add or
     * del.
     */
    public   int shoucang=0;

    /**
     * Posts id, type "article" and method "add" to currculm, keeping a blocking wait dialog up
     * until a reply or an error arrives.
     */
    public  void inviDe2(){
        UtilBox.showDialog(LookDesActivity.this,"请稍等");
        Map<String, String> map = new HashMap<>();
        map.put("id",""+getIntent().getStringExtra("id"));
        map.put("type","article");
        map.put("method","add");
        OkGo.<String>post(""+Baseurl.currculm)
                .params( map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        UtilBox.dismissDialog();
                        CourseBean meBean=new Gson().fromJson(body,CourseBean.class);
                                            // The waiting dialog is closed on every reply; the
                                            // like look changes only on status 200, while the
                                            // count is still refreshed.
                                            if (meBean.getStatus()==200){
                                                dianzan.setSelected(true);
                                            }
                        // The count comes from a fresh fetch of the article instead of a local
                        // increment, so it shows the server's number.
                        dainzan();

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a failed request only the dialog is closed; the selected look and the
                        // count stay as they were.
                        super.onError(response);
                        UtilBox.dismissDialog();
                    }
                });
    }
    /**
     * Mirrors inviDe2 with method "del", and clears the selected look on status 200.
     */
    public  void inviDe(){
        UtilBox.showDialog(LookDesActivity.this,"请稍等");
        Map<String, String> map = new HashMap<>();
        map.put("id",""+getIntent().getStringExtra("id"));
        map.put("type","article");
        map.put("method","del");
        OkGo.<String>post(""+Baseurl.currculm)
                .params( map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        UtilBox.dismissDialog();
                        CourseBean meBean=new Gson().fromJson(body,CourseBean.class);
                                            if (meBean.getStatus()==200){
                                                dianzan.setSelected(false);
                                            }
                        dainzan();

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UtilBox.dismissDialog();
                    }
                });
    }

    /**
     * Repeats the article GET from onCreate but updates only the like count text; it also replaces
     * clpi with the new reply.
     */
    public  void dainzan(){
        Map<String, String> map = new HashMap<>();
        OkGo.<String>get( Baseurl.articledes+"/" + getIntent().getStringExtra("id"))
                .params( map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        clpi=new Gson().fromJson(body,LookDesBean.class);
                        dianzan.setText(""+clpi.getData().getLike_num());
                    }
                });
    }

    /**
     * Static and independent of activity state; a null or empty string returns early and leaves
     * the WebView showing what it had.
     */
    public static void showInfo(WebView webView, String info) {
        if (TextUtils.isEmpty(info)) {
            return;
        }
        //将获取的html内容解析出来
        org.jsoup.nodes.Document doc = Jsoup.parse(info);
        //将html内容以字符串的形式拼接，并规定宽高属性
        webView.loadDataWithBaseURL("", "<html>" +
                "<style type=\"text/css\"> " +
                "img {width:100%;height:auto;}" +
                "body {margin-right:15px;margin-left:15px;margin-top:20px;font-size:15px;word-wrap:break-word;}" +
                "</style>" +
                "<body>" + doc.toString() + "</body></html>", "text/html", "UTF-8", null);
    }

    @Override
    public void rightIconClick(View view) {
        ShowDiolog2();
    }


    /**
     * Builds a dialog pinned to the bottom of the screen, full width and as tall as its content,
     * which closes on a tap outside it.
     */
    private void ShowDiolog2() {
        //底部选择框
        Dialog mCameraDialog = new Dialog(this, R.style.Dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.diolog_invite_view, null);
        //绑定布局
        LinearLayout quxiao_view = (LinearLayout) root.findViewById(R.id.quxiao_view);
        LinearLayout weixin = (LinearLayout) root.findViewById(R.id.weixin);
        LinearLayout quan = (LinearLayout) root.findViewById(R.id.pengyouquan);
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        root.measure(0, 0);
        p.alpha = 0.9f;
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mCameraDialog.setCanceledOnTouchOutside(true);
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
        quxiao_view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });
        Map<String, String> map = new HashMap<>();
        OkGo.<String>get( ""+Baseurl.me)
                .params( map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MeBean meBean=new Gson().fromJson(body,MeBean.class);
                    }
                });
        weixin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Glide's submit().get() blocks until the bitmap is ready, so the load and the
                // share run on a new thread rather than the main thread.
                new  Thread(){
                    public  void  run(){
                        Bitmap bitmap1 ;
                        try {
                            bitmap1 = Glide.with(LookDesActivity.this)
                                    .asBitmap()
                                    .load(""+getIntent().getStringExtra("image"))
                                    .submit(100,100)
                                    .get();

                            // Copies the whole loaded bitmap; it is shared with a link built from
                            // the id, clpi's title and the argument "1", while the other option
                            // passes "2".
                            Bitmap mTargetBitmap = Bitmap.createBitmap(bitmap1, 0, 0,bitmap1.getWidth(), bitmap1.getHeight());

                            WxShareUtils.shareWeb(LookDesActivity.this,"YOUR_WECHAT_APP_ID", "http://share.example/h5/share/article?id="+getIntent().getStringExtra("id"),   ""+clpi.getData().getTitle(),"", mTargetBitmap,"1");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }.start();

                // The dialog closes at once, without waiting for the worker thread to finish.
                mCameraDialog.dismiss();
            }
        });

        quan.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new  Thread(){
                    public  void  run(){
                        try {
                            // An empty "image" extra is replaced by a fixed logo address; the
                            // other share option has no such fallback.
                            if (getIntent().getStringExtra("image").equals("")){
                                myBitmap = Glide.with(LookDesActivity.this)
                                        .asBitmap()
                                        .load(" http://share.example/logo.png")
                                        .submit(100,100)
                                        .get();
                            }else {
                                myBitmap = Glide.with(LookDesActivity.this)
                                        .asBitmap()
                                        .load(""+getIntent().getStringExtra("image"))
                                        .submit(100,100)
                                        .get();
                            }

                            Bitmap mTargetBitmap = Bitmap.createBitmap(myBitmap, 0, 0,myBitmap.getWidth(), myBitmap.getHeight());

                            WxShareUtils.shareWeb(LookDesActivity.this,"YOUR_WECHAT_APP_ID", "http://share.example/h5/share/article?id="+getIntent().getStringExtra("id"),   ""+clpi.getData().getTitle(),"", mTargetBitmap,"2");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }.start();
                mCameraDialog.dismiss();
            }
        });
    }
    /**
     * Written only by the second share option's worker thread; the first option keeps its bitmap
     * in a local variable.
     */
    private Bitmap myBitmap;
}
