/*
 * Shows one course column's detail screen. On every resume it clears the category grid and
 * requests the column named by the "id" extra, keeps the parsed reply in clpi, and fills the grid,
 * the cover image and the title. The reserve button and the grid's item taps both branch on clpi's
 * is_reserve value: 1 shows a confirm popup that only the button can close, 2 shows a
 * review-pending toast, and 0 goes on to check is_buy. With is_buy 0 the button opens order
 * submission, while a grid tap shows a not-purchased toast. Otherwise a grid tap opens the lesson
 * screen for the chosen category. showInfo is a static helper that writes an HTML fragment into
 * any WebView passed to it.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.BaseClassJiatypeAdpater;
import com.example.educationalpower.bean.BaseClassBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jsoup.Jsoup;

public class BaseClassDesActivity extends BaseActivity<FrameLayout> {


    @BindView(R.id.type1)
    TextView type1;
    @BindView(R.id.type2)
    TextView type2;
    @BindView(R.id.type3)
    TextView type3;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.recy_class_type)
    RecyclerView recyClassType;

    /**
     * Adapter for the three-column category grid. It holds lookBeans itself, so clearing or
     * filling that list and then calling notifyDataSetChanged is how the grid is redrawn.
     */
    private BaseClassJiatypeAdpater seayAdpater;

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.class_des)
    LinearLayout classDes;
    @BindView(R.id.yuding)
    TextView yuding;
    @BindView(R.id.prices)
    TextView prices;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.xiangqing)
    LinearLayout xiangqing;

    /**
     * Last detail reply that carried data; both click handlers read is_reserve and is_buy from it.
     */
    private BaseClassBean clpi;

    /**
     * Backing list of the category grid, handed to the adapter by reference in onCreate, so it
     * must be changed in place and never reassigned.
     */
    public List<BaseClassBean.DataBean.CateBean> lookBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.class_des_view);
        // ButterKnife.bind must follow setContentView so the bound views exist before the
        // listeners below use yuding and recyClassType.
        ButterKnife.bind(this);
        setLeftIcon(R.mipmap.fanhui);

        // clpi is null until the first detail request succeeds, so a tap before then is ignored.
        yuding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clpi == null) {
                    return;
                }
                // Only the values 1, 0 and 2 are handled; any other is_reserve value makes the tap
                // do nothing.
                if (clpi.getData().getIs_reserve() == 1) {
                    // With back-press and outside-touch dismissal both off, the confirm button is
                    // the only way to close the popup, and its empty onConfirm means it just
                    // closes.
                    new XPopup.Builder(BaseClassDesActivity.this).dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asConfirm("", "您已加入基地园，请联系管理员购买课程", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {

                                }
                            }).show();
                } else if (clpi.getData().getIs_reserve() == 0) {
                    // When is_buy is not 0 the button does nothing; a bought column is entered
                    // through the grid instead.
                    if (clpi.getData().getIs_buy() == 0) {
                        // The extras are built by string concatenation, so a missing "id" extra is
                        // sent as the text "null"; type "column" goes with it.
                        startActivity(new Intent(getBaseContext(), SubmitOrderActivity.class)
                                .putExtra("productId", "" + getIntent().getStringExtra("id")).putExtra("type", "column"));

                    }
                } else if (clpi.getData().getIs_reserve() == 2) {
                    MyTools.showToast(getBaseContext(), "身份审核中，请稍后再试");
                }
            }
        });

        // 加入方式
        seayAdpater = new BaseClassJiatypeAdpater(getBaseContext(), R.layout.class_type_view, lookBeans);
        // Three items per row, so for example 7 categories lay out as rows of 3, 3 and 1.
        GridLayoutManager manager = new GridLayoutManager(getBaseContext(), 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recyClassType.setLayoutManager(manager);
        recyClassType.setAdapter(seayAdpater);
        // 点击事件
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (clpi == null) {
                    return;
                }
                if (clpi.getData().getIs_reserve() == 1) {
                    new XPopup.Builder(BaseClassDesActivity.this).dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asConfirm("", "您已加入基地园，请联系 管理员购买课程", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {

                                }
                            }).show();
                } else if (clpi.getData().getIs_reserve() == 0) {
                    if (clpi.getData().getIs_buy() == 0) {
                        // Grid taps never start a purchase; an unbought column only gets this
                        // toast.
                        MyTools.showToast(getBaseContext(), "您还没有购买该课程，请先购买课程在进行学习");
                    } else {
                        // position indexes lookBeans directly, which matches the tapped row
                        // because adapter and activity share that list; "po" is always "0".
                        startActivity(new Intent(getBaseContext(), ClassTypeDesActivity.class)
                                .putExtra("cate_id", "" + getIntent().getStringExtra("cate_id"))
                                .putExtra("course_cate_id", "" + lookBeans.get(position).getId()).putExtra("po", "0")
                                .putExtra("column_id", "" + getIntent().getStringExtra("id")));

                    }

                } else if (clpi.getData().getIs_reserve() == 2) {
                    MyTools.showToast(getBaseContext(), "身份审核中，请稍后再试");
                }

            }
        });
    }


    /***
     * 获取课程详情及分类
     */
    public void inviDate() {

        HashMap<String, String> maps = new HashMap<>();
        // The URL is the detail base path, a slash and the "id" extra; the parameter map is empty
        // and the stored token is sent as a Bearer value under the "Authori-zation" header.
        OkGo.<String>get(Baseurl.Baseclassdes + "/" + getIntent().getStringExtra("id")).params(maps)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        BaseClassBean bean = new Gson().fromJson(s, BaseClassBean.class);
                        // A reply without data leaves clpi as it was.
                        if (bean == null || bean.getData() == null) {
                            return;
                        }
                        clpi = bean;
                        // A reply without a category list leaves lookBeans as it is, which after
                        // onResume means an empty grid.
                        if (clpi.getData().getCourse_cate_name() != null) {
                            lookBeans.clear();
                            lookBeans.addAll(clpi.getData().getCourse_cate_name());
                            seayAdpater.notifyDataSetChanged();


                        }

                        // Image and title are set again on every reply that carries data.
                        Glide.with(getBaseContext()).load(clpi.getData().getImage()).into(img);
                        setTitle("" + clpi.getData().getMenu_name());
                    }
                });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Emptying the grid before the request means stale categories are not shown while the
        // reply is pending. Reloading on every return from another screen lets changed is_buy or
        // is_reserve values take effect.
        lookBeans.clear();
        seayAdpater.notifyDataSetChanged();
        inviDate();
    }

    /**
     * Returns without touching the WebView when info is null or empty.
     */
    public static void showInfo(WebView webView, String info) {
        if (TextUtils.isEmpty(info)) {
            return;
        }
        // Jsoup parses the fragment into a full HTML document, and its string form is what goes
        // inside the wrapper body below.
        info = Jsoup.parse(info).toString();
        // The page links the mathml.css asset, loads with a null base URL and is declared as UTF-8
        // text/html.
        webView.loadDataWithBaseURL(null, "<html><link rel=\"stylesheet\" href=\"file:///android_asset/mathml.css\" " +
                "type=\"text/css\"><body>" + info + "</body></html>", "text/html", "UTF-8", null);
    }
}
