/*
 * Shows one course's detail screen: a grid of its categories, its image and a booking button, with
 * taps on a category depending on whether the user has bought the course. Each onResume empties
 * the category list, then starts two asynchronous GET requests: inviDate for the detail and goumai
 * for the purchase state. Both send the stored token as a Bearer header. inviDate fills the shared
 * lookBeans list that backs the grid adapter, while goumai stores the purchase result in clpi1 and
 * shows or hides the booking button and price. A category tap reads both results, so it acts on
 * whatever the latest completed responses left in the fields.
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

public class ClassjiaDesActivity extends BaseActivity<FrameLayout> implements CancelAdapt {

    @BindView(R.id.yuding)
    TextView yuding;
    /**
     * Last parsed course detail from inviDate; its id becomes the cate_id extra passed on when a
     * category is tapped.
     */
    private ClassjiaBean clpi;
    /**
     * Last parsed purchase state from goumai; it stays null until the first response arrives,
     * which the item click handler checks.
     */
    private IsBuyBean clpi1;

    @BindView(R.id.class_des)
    LinearLayout classDes;
    private ClassJiatypeAdpater seayAdpater;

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
    @BindView(R.id.recy_class_type)
    RecyclerView recyClassType;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.xiangqing)
    LinearLayout xiangqing;
    /**
     * Backing list shared with seayAdpater; it is changed in place and each change is followed by
     * notifyDataSetChanged, so the adapter, which was handed this same list, shows the new items.
     */
    public List<ClassjiaBean.DataBean.CateBean> lookBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.class_des_view);

        ButterKnife.bind(this);

        setTitle("课程详情");
        setLeftIcon(R.mipmap.fanhui);
        // Booking opens the order screen with the "id" extra as productId and type "menu"; if the
        // extra is absent, "" + null makes productId the text "null".
        yuding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), SubmitOrderActivity.class).putExtra("productId",""+getIntent().getStringExtra("id")).putExtra("type","menu"));
            }
        });
        seayAdpater = new ClassJiatypeAdpater(getBaseContext(), R.layout.class_type_view, lookBeans);
        // Grid with three columns laid out vertically; because the adapter was built on lookBeans,
        // later edits to that list appear after a notify.
        GridLayoutManager manager = new GridLayoutManager(getBaseContext(), 3);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyClassType.setLayoutManager(manager);
        recyClassType.setAdapter(seayAdpater);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Depends on goumai, which onResume runs, having completed.
                if (clpi1 == null) {
                    return;
                }
                // An Is_buy of 0 means the course is not bought, so the user is asked to buy it.
                // Confirming opens the same order screen as the booking button, and cancelling
                // closes this activity. Any other value opens the category detail instead.
                if (clpi1.getData().getIs_buy()==0){
                    new XPopup.Builder(ClassjiaDesActivity.this)
                            .asConfirm("", "您还没有购买该课程，请先购买课程在进行学习", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    startActivity(new Intent(getBaseContext(), SubmitOrderActivity.class).putExtra("productId",""+getIntent().getStringExtra("id")).putExtra("type","menu"));
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    finish();
                                }
                            }).show();
                }else {
                    // Passes the loaded course id, the id of the category tapped at this position,
                    // po "0" and an empty column_id.
                    startActivity(new Intent(getBaseContext(), ClassTypeDesActivity.class).
                            putExtra("cate_id", "" + clpi.getData().getId())
                            .putExtra("course_cate_id", "" + lookBeans.get(position).getId())
                            .putExtra("po", "0")
                            .putExtra("column_id", ""));
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Empties the grid before reloading, so categories from the previous load do not stay
        // visible while the new request runs; inviDate clears the list again on success, so items
        // never appear twice.
        lookBeans.clear();
        seayAdpater.notifyDataSetChanged();
        // Both requests run on every resume, so the purchase state and category list are fetched
        // again each time the screen returns to the front; the order in which they complete is not
        // fixed.
        inviDate();
        goumai();
    }

    public void goumai() {
        Map<String, String> map = new HashMap<String, String>();
        // Both values come from the launching intent; because of the string concatenation, a
        // missing extra is sent as the text "null".
        map.put("cate_id", "" + getIntent().getStringExtra("id"));
        map.put("year", "" + getIntent().getStringExtra("year"));
        OkGo.<String>get("" + Baseurl.shifougoumai)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        clpi1 = new Gson().fromJson(json, IsBuyBean.class);
                        // An Is_buy of 0 shows the booking button and price; any other value hides
                        // both.
                        if (clpi1.getData().getIs_buy()==0){
                            yuding.setVisibility(View.VISIBLE);
                            prices.setVisibility(View.VISIBLE);
                        }else {
                            yuding.setVisibility(View.GONE);
                            prices.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Loads the course detail, replaces lookBeans with its categories and shows its image. No
     * parameters are sent.
     */
    public void inviDate() {
        HashMap<String, String> map = new HashMap<String, String>();
        OkGo.<String>get("" + Baseurl.classdesteo)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        clpi = new Gson().fromJson(json, ClassjiaBean.class);
                        // Replaces the categories in lookBeans with the ones in this response.
                        lookBeans.clear();
                        lookBeans.addAll(clpi.getData().getCate());
                        seayAdpater.notifyDataSetChanged();
                        // Loads the course image into img through Glide, using the base context.
                        Glide.with(getBaseContext()).load(clpi.getData().getImage()).into(img);
                    }
                });
    }

    /**
     * Wraps the HTML fragment in a page whose style sets images to full width with automatic
     * height, gives 15px side margins, a 20px top margin and 15px text with word wrapping, then
     * loads it into the given WebView as UTF-8 text/html with no base URL. Null or empty html
     * leaves the WebView unchanged, since TextUtils.isEmpty returns true for both.
     */
    public static void showInfo(WebView web, String html) {
        if (TextUtils.isEmpty(html)) {
            return;
        }
        web.loadDataWithBaseURL(null, "<html><style type=\"text/css\"> img {width:100%;height:auto;}body {margin-right:15px;margin-left:15px;margin-top:20px;font-size:15px;word-wrap:break-word;}</style><body>" + Jsoup.parse(html).toString() + "</body></html>",
                "text/html", "UTF-8", null);
    }
}
