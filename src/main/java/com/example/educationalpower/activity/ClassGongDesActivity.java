/*
 * Shows a course column without any purchase check: a single request in onCreate loads its details
 * and category list, and tapping a category opens that category's page. The order button and price
 * are hidden at the start and never shown again, though the price text is still filled in.
 * Categories reach the adapter through lookBeans, and clpi keeps the response that item taps read
 * from.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.ClassJiatypeAdpater;
import com.example.educationalpower.bean.ClassjiaBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.jsoup.Jsoup;

public class ClassGongDesActivity extends BaseActivity<FrameLayout> implements CancelAdapt {

    @BindView(R.id.yuding)
    TextView yuding;

    @BindView(R.id.class_des)
    LinearLayout classDes;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.prices)
    TextView prices;
    @BindView(R.id.type1)
    TextView type1;
    @BindView(R.id.type2)
    TextView type2;
    @BindView(R.id.type3)
    TextView type3;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.xiangqing)
    LinearLayout xiangqing;
    private ClassjiaBean clpi;
    private ClassJiatypeAdpater seayAdpater;
    @BindView(R.id.recy_class_type)
    RecyclerView recyClassType;
    public List<ClassjiaBean.DataBean.CateBean> lookBeans=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.class_des_view);
        ButterKnife.bind(this);
        setTitle("课程详情");
        setLeftIcon(R.mipmap.fanhui);

        // Hidden before the load and never made visible in this class, so the price set later
        // stays hidden.
        yuding.setVisibility(View.GONE);
        prices.setVisibility(View.GONE);
        inviDate();

        // A single-column vertical list using class_seay_view rows, in place of a grid.
        seayAdpater=new ClassJiatypeAdpater(getBaseContext(),R.layout.class_seay_view,lookBeans);
        LinearLayoutManager manager=new LinearLayoutManager(getBaseContext());
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyClassType.setLayoutManager(manager);
        recyClassType.setAdapter(seayAdpater);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Rows exist only after a response has set clpi and added its categories, so clpi
                // is already set when a row is tapped. cate_id is the column's own id, column_id
                // is sent empty, and year comes from the tapped category.
                startActivity(new Intent(getBaseContext(), ClassTypeDesActivity.class)
                        .putExtra("cate_id",clpi.getData().getId()+"")
                        .putExtra("course_cate_id",lookBeans.get(position).getId()+"")
                        .putExtra("po","0")
                        .putExtra("column_id","").putExtra("year",lookBeans.get(position).getYear()+""));
            }
        });

    }

    /**
     * Called only from onCreate, so categories are appended once; there is no clear before addAll
     * and no reload on resume.
     */
    public void inviDate() {
        HashMap<String, String> map1 = new HashMap<>();
        OkGo.<String>get(Baseurl.gongyides +"").params(map1).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                clpi = new Gson().fromJson(s, ClassjiaBean.class);
                lookBeans.addAll(clpi.getData().getCate());
                seayAdpater.notifyDataSetChanged();
                Glide.with(getBaseContext()).load(clpi.getData().getImage()).into(img);
                name.setText(clpi.getData().getMenu_name());
                prices.setText("￥" + clpi.getData().getPrice());
                // Only label counts 1 to 3 change the tag views; a single empty label hides all
                // three, and any other count leaves them as laid out.
                if (clpi.getData().getLabel().size() == 1) {
                    type1.setVisibility(View.GONE);
                    type2.setVisibility(View.GONE);
                    type3.setVisibility(View.GONE);
                    if (!clpi.getData().getLabel().get(0).equals("")) {
                        type1.setVisibility(View.VISIBLE);
                        type1.setText(clpi.getData().getLabel().get(0));
                    }
                }
                if (clpi.getData().getLabel().size() == 2) {
                    type1.setVisibility(View.VISIBLE);
                    type2.setVisibility(View.VISIBLE);
                    type3.setVisibility(View.GONE);
                    type1.setText(clpi.getData().getLabel().get(0));
                    type2.setText(clpi.getData().getLabel().get(1));
                }
                if (clpi.getData().getLabel().size() == 3) {
                    type1.setVisibility(View.VISIBLE);
                    type2.setVisibility(View.VISIBLE);
                    type3.setVisibility(View.VISIBLE);
                    type1.setText(clpi.getData().getLabel().get(0));
                    type2.setText(clpi.getData().getLabel().get(1));
                    type3.setText(clpi.getData().getLabel().get(2));
                }

                if (clpi.getData().getIntroduce().equals("")){
                    msg.setVisibility(View.GONE);
                }else {
                    msg.setVisibility(View.VISIBLE);
                    msg.setText(clpi.getData().getIntroduce());
                }

                showInfo(webView, clpi.getData().getDetails());

                // The details section is hidden when details are empty, the same case in which
                // showInfo returns early.
                if (clpi.getData().getDetails().equals("")){
                    xiangqing.setVisibility(View.GONE);
                }else{
                    xiangqing.setVisibility(View.VISIBLE);
                }


            }
        });

    }

    /**
     * Images fit the view width, and the body gets 15px side margins and 15px text; null or empty
     * input leaves the WebView unchanged.
     */
    public static void showInfo(WebView view, String infos) {
        if (TextUtils.isEmpty(infos)) {
            return;
        }
        view.loadDataWithBaseURL(null, "<html><style type=\"text/css\"> " +
                "img {width:100%;height:auto;}" +
                "body {margin-right:15px;margin-left:15px;margin-top:20px;font-size:15px;word-wrap:break-word;}" +
                "</style>" +
                "<body>" + Jsoup.parse(infos) + "</body></html>", "text/html", "UTF-8", null);
    }
}
