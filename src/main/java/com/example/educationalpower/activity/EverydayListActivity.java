/*
 * Detail screen for the item given by the "id" extra, showing an image, a name, rich-text details
 * in a WebView and a vertical list of sub-entries. onCreate sets up the list over lookBeans, which
 * the adapter shares. innvinDate then fetches the data, keeps it in mineclpi and fills the views
 * and the list. The item click handler reads mineclpi, so it depends on that reply having arrived.
 * showInfo wraps an HTML fragment in a page with fixed styling before loading it.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.ClassnewAdpater;
import com.example.educationalpower.bean.NewBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;

public class EverydayListActivity extends BaseActivity {
    @BindView(R.id.item_recy)
    RecyclerView itemRecy;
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
    @BindView(R.id.yuding)
    TextView yuding;
    @BindView(R.id.class_des)
    LinearLayout classDes;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.xiangqing)
    LinearLayout xiangqing;
    @BindView(R.id.showHome)
    ImageView showHome;
    private ClassnewAdpater seayAdpater;
    public  List<NewBean.DataBean.CateBean> lookBeans = new ArrayList<>();
    public NewBean mineclpi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.class_item_view);
        ButterKnife.bind(this);
        setTitle(""+getIntent().getStringExtra("title"));
        setLeftIcon(R.mipmap.fanhui);
        seayAdpater = new ClassnewAdpater(getBaseContext(), R.layout.class_seay_view, lookBeans);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        itemRecy.setLayoutManager(layoutManager);
        itemRecy.setAdapter(seayAdpater);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An entry whose id is 40 opens EverydayDesActivity with this item's menu name and
                // id. Otherwise, type 2 opens ClassGongDesActivity with no extras. Any other entry
                // opens PerfectDesActivity with the parent id, the entry's id and year, po "0" and
                // an empty column_id.
                if (lookBeans.get(position).getId()==40){
                    startActivity(new Intent(getBaseContext(), EverydayDesActivity.class).putExtra("title",mineclpi.getData().getMenu_name()).putExtra("id", "" + mineclpi.getData().getId()));

                }else{
                    if (lookBeans.get(position).getType()==2){
                        startActivity(new Intent(getBaseContext(), ClassGongDesActivity.class) );

                    }else{
                        startActivity(new Intent(getBaseContext(), PerfectDesActivity.class).putExtra("cate_id", "" + mineclpi.getData().getId())
                                .putExtra("course_cate_id", "" + lookBeans.get(position).getId()).putExtra("po", "0")
                                .putExtra("column_id", "").putExtra("year", "" + lookBeans.get(position).getYear()));

                    }
                }
            }
        });


        innvinDate();

    }

    /**
     * Sends the "id" extra as a query parameter, with the saved token as a bearer header. On
     * success it fills the details, list, image and name from one parsed NewBean.
     */
    private void innvinDate() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", ""+getIntent().getStringExtra("id"));
        OkGo.<String>get(""+ Baseurl.denew)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String info = response.body();
                        mineclpi = new Gson().fromJson(info, NewBean.class);

                         showInfo(webView,mineclpi.getData().getDetails());
                        // Entries are appended to the shared list, and then the adapter is told
                        // the whole data set changed.
                        lookBeans.addAll(mineclpi.getData().getCate());
                        seayAdpater.notifyDataSetChanged();
                        Glide.with(getBaseContext()).load(mineclpi.getData().getImage()).into(img);
                        name.setText(mineclpi.getData().getMenu_name());


                    }
                });

    }
    /**
     * Empty or null content leaves whatever the WebView already shows unchanged.
     */
    public static void showInfo(WebView webView, String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Jsoup parses the fragment and outputs it as a full document, which is then placed inside
        // the body of the outer wrapper below.
        String data = Jsoup.parse(content).toString();


        // The style scales every image to the view's width with proportional height, and pads the
        // body by 15px at the sides and 20px at the top. Because the base URL is null, the page
        // loads as about:blank.
        webView.loadDataWithBaseURL(null,
                "<html><style type=\"text/css\"> img {width:100%;height:auto;}" +
                        "body {margin-right:15px;margin-left:15px;margin-top:20px;font-size:15px;word-wrap:break-word;}" +
                        "</style><body>" + data + "</body></html>", "text/html", "UTF-8", null);

    }
}
