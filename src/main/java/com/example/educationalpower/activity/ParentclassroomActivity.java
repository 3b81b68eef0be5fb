/*
 * Shows a course category screen with a header image, an optional introduction and a vertical list
 * of sub-categories loaded from the server. onResume empties the list and reissues two
 * token-authorised GET requests: one fills the list and header, and the other records whether the
 * course named by the id extra has been bought. Tapping a row reads that purchase flag. An
 * unbought course gets a confirm dialog that leads to the order screen, and a bought one opens the
 * detail screen for the tapped sub-category.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.ParentroomAdpater;
import com.example.educationalpower.bean.ClassjiaBean;
import com.example.educationalpower.bean.IsBuyBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

import org.jsoup.Jsoup;

public class ParentclassroomActivity extends BaseActivity<FrameLayout> implements CancelAdapt {

    /**
     * Rows of the list. This same list is handed to the adapter, so rows change only by mutating
     * it and then notifying the adapter.
     */
    public List<ClassjiaBean.DataBean.CateBean> lookBeans = new ArrayList<>();
    @BindView(R.id.recy_class_type)
    RecyclerView recyClassType;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.msg)
    TextView msg;
    private ParentroomAdpater seayAdpater;
    /**
     * Latest parsed response of inviDate; row clicks take the parent category id from it.
     */
    private ClassjiaBean classBean;
    /**
     * Latest parsed response of goumai; an is_buy value of 0 selects the purchase prompt on a row
     * click.
     */
    private IsBuyBean isBuyBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.class_parent_view);
        // Must follow setContentView, since the binding searches the window's views for the bound
        // ids.
        ButterKnife.bind(this);
        setTitle("家长课堂");
        setLeftIcon(R.mipmap.fanhui);

        seayAdpater = new ParentroomAdpater(getBaseContext(), R.layout.class_room_view, lookBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyClassType.setLayoutManager(linearLayoutManager);
        recyClassType.setAdapter(seayAdpater);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isBuyBean == null) {
                    return;
                }
                if (isBuyBean.getData().getIs_buy() == 0) {
                    new XPopup.Builder(ParentclassroomActivity.this).asConfirm("", "您还没有购买该课程，请先购买课程在进行学习", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // productId is the same id extra that goumai sends as cate_id, and
                            // type is fixed to "menu".
                            startActivity(new Intent(getBaseContext(), SubmitOrderActivity.class).putExtra("productId", "" + getIntent().getStringExtra("id"))
                                    .putExtra("type", "menu"));
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            // Declining the purchase prompt closes this screen rather than leaving
                            // it open.
                            finish();
                        }
                    }).show();
                } else {
                    // Example: tapping row 2 of a bought course sends cate_id from classBean,
                    // course_cate_id from lookBeans.get(2), po "0" and an empty column_id.
                    startActivity(new Intent(getBaseContext(), ClassTypeDesActivity.class).putExtra("cate_id", classBean.getData().getId() + "")
                            .putExtra("course_cate_id", lookBeans.get(position).getId() + "").putExtra("po", "0").putExtra("column_id", ""));
                }
            }
        });
        goumai();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before inviDate so each resume replaces the rows instead of appending a second
        // copy; the new rows arrive later, in the callback.
        lookBeans.clear();
        seayAdpater.notifyDataSetChanged();
        inviDate();
        goumai();
    }

    //查询是否购买过
    public void goumai() {
        Map<String, String> map = new HashMap<>();
        // A missing extra is concatenated as the text "null", so the request still goes out
        // carrying that value.
        map.put("cate_id", getIntent().getStringExtra("id") + "");
        map.put("year", getIntent().getStringExtra("year") + "");
        OkGo.<String>get("" + Baseurl.shifougoumai).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                isBuyBean = new Gson().fromJson(body, IsBuyBean.class);
                isBuyBean.getData().getIs_buy();
            }
        });
    }

    public void inviDate() {
        // No query parameters are sent; the request is identified only by its URL and the token
        // header.
        HashMap<String, String> offildata = new HashMap<>();
        OkGo.<String>get("" + Baseurl.classdesteo).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).params(offildata).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                classBean = new Gson().fromJson(body, ClassjiaBean.class);
                lookBeans.clear();
                lookBeans.addAll(classBean.getData().getCate());
                seayAdpater.notifyDataSetChanged();
                Glide.with(getBaseContext()).load(classBean.getData().getImage()).into(img);
                // An empty introduction hides the text view; any other value is shown after a
                // fixed prefix.
                if (classBean.getData().getIntroduce().equals("")) {
                    msg.setVisibility(View.GONE);
                } else {
                    msg.setVisibility(View.VISIBLE);
                    msg.setText("课程介绍：" + classBean.getData().getIntroduce());
                }
            }
        });
    }

    //加载html页面
    public static void showInfo(WebView webView, String info) {
        // Null or empty input returns early and leaves whatever the WebView already shows.
        if (TextUtils.isEmpty(info)) {
            return;
        }
        // Jsoup parses the fragment and serialises it back as a full HTML document string, which
        // is then placed inside the styled body below.
        String context = Jsoup.parse(info).toString();
        String html = "<html><style type=\"text/css\"> img {width:100%;height:auto;}body {margin-right:15px;margin-left:15px;margin-top:20px;font-size:15px;word-wrap:break-word;}</style><body>" + context + "</body></html>";

        // With a null base URL, relative links and image paths in the content have no page address
        // to resolve against.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

}
