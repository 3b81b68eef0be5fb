/*
 * Shows one paid course column: it loads the column's details and category list from the server,
 * checks whether the user has bought it, and lets category taps through only on that result. Both
 * requests send the stored token and fill shared fields: inviDate fills clpi, lookBeans and the
 * header views, while goumai fills clpi1 and shows or hides the order button and price. onCreate
 * wires the order button and the grid, and onResume sends both requests again each time the screen
 * comes to the front.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.ClassJiatypeAdpater;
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

/**
 * The annotated view fields are filled by ButterKnife.bind, so that call must follow
 * setContentView in onCreate before any of these fields are used.
 */
public class ClassFuDesActivity extends BaseActivity<FrameLayout> implements CancelAdapt {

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

    /**
     * Last course-detail response, replaced on each inviDate success.
     */
    private ClassjiaBean clpi;
    private ClassJiatypeAdpater seayAdpater;
    @BindView(R.id.recy_class_type)
    RecyclerView recyClassType;
    /**
     * Categories shown in the grid; the code changes this list in place and then calls
     * notifyDataSetChanged, rather than giving the adapter a new list.
     */
    public List<ClassjiaBean.DataBean.CateBean> lookBeans = new ArrayList<>();
    /**
     * Result of the purchase check. It stays null until goumai's response arrives, so a category
     * tap before then is ignored.
     */
    private IsBuyBean clpi1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.class_des_view);
        ButterKnife.bind(this);
        setLeftIcon(R.mipmap.fanhui);

        // The order button sends the column id from the launching intent as productId with type
        // charge; if the intent has no id extra the text null is sent, since null + "" yields
        // "null".
        yuding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), SubmitOrderActivity.class).putExtra("productId", getIntent().getStringExtra("id") + "").putExtra("type", "charge"));
            }
        });

        seayAdpater = new ClassJiatypeAdpater(getBaseContext(), R.layout.class_type_view, lookBeans);
        // Three columns filled row by row: for example, seven categories take three rows of 3, 3
        // and 1.
        GridLayoutManager manager = new GridLayoutManager(getBaseContext(),3);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyClassType.setLayoutManager(manager);
        recyClassType.setAdapter(seayAdpater);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                //要判断是否购买过该视频
                if (clpi1 == null) {
                    return;
                }
                // An is_buy of 0 means not bought; any other value lets the tap through to the
                // category page.
                if (clpi1.getData().getIs_buy() == 0){
                    new XPopup.Builder(ClassFuDesActivity.this).asConfirm("","您还没有购买该课程，请先购买课程在进行学习", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            startActivity(new Intent(getBaseContext(), SubmitOrderActivity.class).putExtra("productId", getIntent().getStringExtra("id") + "").putExtra("type", "charge"));
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            // Declining the prompt closes this whole screen, not just the dialog.
                            finish();
                        }
                    }).show();
                }else {
                    // Passes the column id on as column_id and the tapped category's id as
                    // course_cate_id; position indexes lookBeans, the list given to the adapter.
                    startActivity(new Intent(getBaseContext(), ClassTypeDesActivity.class).putExtra("cate_id", getIntent().getStringExtra("cate_id") + "").putExtra("course_cate_id", lookBeans.get(position).getId() + "").putExtra("po", "0").putExtra("column_id",getIntent().getStringExtra("id")+""));
                }
            }
        });

        // onResume runs after onCreate and calls goumai again, so on first open the purchase check
        // is requested twice and whichever response is handled last sets clpi1.
        goumai();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears first so each resume reloads the list instead of appending duplicate categories.
        // Between the clear and the response the list is empty, and the adapter is notified of
        // that right away.
        lookBeans.clear();
        seayAdpater.notifyDataSetChanged();
        inviDate();
        goumai();
    }

    /**
     * Asks the server whether the user owns this column, sending cate_id, the id extra as
     * column_id, and year from the intent; a missing extra goes out as the text null.
     */
    public void goumai() {
        Map<String, String> map = new HashMap<>();
        map.put("cate_id", getIntent().getStringExtra("cate_id") + "");
        map.put("column_id",getIntent().getStringExtra("id")+"");
        map.put("year",getIntent().getStringExtra("year")+"");
        OkGo.<String>get(Baseurl.shifougoumai + "").params(map).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                // Stored before the visibility check so the item click handler reads the same
                // result.
                clpi1 = new Gson().fromJson(s, IsBuyBean.class);
                // Not bought shows the order button and price; bought hides both.
                if (clpi1.getData().getIs_buy() == 0) {
                    yuding.setVisibility(View.VISIBLE);
                    prices.setVisibility(View.VISIBLE);
                } else {
                    yuding.setVisibility(View.GONE);
                    prices.setVisibility(View.GONE);
                }

            }
        });
    }

    public void inviDate() {
        HashMap<String, String> map = new HashMap<>();
        // Puts the intent's id into the path as its last segment; the empty map adds no query
        // parameters.
        OkGo.<String>get(Baseurl.fufeiclassdesteo + "/" + getIntent().getStringExtra("id")).params(map).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                clpi = new Gson().fromJson(s, ClassjiaBean.class);
                // Replaces the list contents so overlapping loads do not duplicate categories.
                lookBeans.clear();
                lookBeans.addAll(clpi.getData().getCate());
                seayAdpater.notifyDataSetChanged();

                Glide.with(getBaseContext()).load(clpi.getData().getImage()).into(img);
                name.setText(clpi.getData().getMenu_name());
                // The menu name serves as both the header text and the screen title.
                setTitle(clpi.getData().getMenu_name() + "");
                prices.setText("￥" + clpi.getData().getPrice());
                // Only label counts of 1, 2 or 3 change the tag views; with 0 or more than 3 they
                // keep their current visibility and text. With one label the tag shows only if it
                // is non-empty, so a label list of [""] hides all three tags.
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

                // An empty introduction hides the text block instead of leaving a blank gap.
                if (clpi.getData().getIntroduce().equals("")) {
                    msg.setVisibility(View.GONE);
                } else {
                    msg.setVisibility(View.VISIBLE);
                    msg.setText(clpi.getData().getIntroduce());
                }

                // showInfo returns early on an empty string, and the block below hides the details
                // section in that same case.
                showInfo(webView, clpi.getData().getDetails());

                if (clpi.getData().getDetails().equals("")) {
                    xiangqing.setVisibility(View.GONE);
                } else {
                    xiangqing.setVisibility(View.VISIBLE);
                }


            }
        });

    }

    /**
     * Wraps the HTML in a page whose style scales images to the view width and sets 15px side
     * margins and 15px text. Jsoup.parse turns the string into a full document, and its text form,
     * with its own html and body tags, is nested inside the outer body. Null or empty input leaves
     * the WebView as it was.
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
