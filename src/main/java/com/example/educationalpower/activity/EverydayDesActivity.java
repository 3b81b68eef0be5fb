/*
 * Screen with a top image and a vertical list of items. onCreate sets the title from the "title"
 * extra and builds the list over lookBeans, which the adapter shares. It then starts two
 * independent requests. One loads the banner image for the category in the "id" extra; the other
 * appends the items of a fixed category to lookBeans and refreshes the adapter. Tapping an item
 * opens a detail screen or a web screen, chosen by the item's type.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.ClassDesAdpater;
import com.example.educationalpower.bean.EVERy;
import com.example.educationalpower.bean.EceryDesBEan;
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

public class EverydayDesActivity extends BaseActivity {
    @BindView(R.id.image_top)
    ImageView imageTop;
    @BindView(R.id.image_recy)
    RecyclerView imageRecy;
    private ClassDesAdpater seayAdpater;
    public  List<EceryDesBEan.DataBeanX.DataBean> lookBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "" prefix turns a missing extra into the text "null" rather than passing a null
        // title.
        setTitle(""+getIntent().getStringExtra("title"));
        setContentView(R.layout.exe_des_view);
        ButterKnife.bind(this);
        setLeftIcon(R.mipmap.fanhui);


        // The adapter holds this same lookBeans list, so new rows appear only when items are added
        // to it and notifyDataSetChanged is called.
        seayAdpater = new ClassDesAdpater(getBaseContext(), R.layout.class_eve_view, lookBeans);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        imageRecy.setLayoutManager(layoutManager);
        imageRecy.setAdapter(seayAdpater);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Type 1 opens LookDesActivity with the item's id and image. Any other type opens
                // WebRealBannerActivity with its url, title and image, and also sends a GET for
                // the article.
                if (lookBeans.get(position).getType()==1){

                    startActivity(new Intent(getBaseContext(), LookDesActivity.class).putExtra("id", "" + lookBeans.get(position).getId()).putExtra("image",""+lookBeans.get(position).getImage()));
                }else{
                    startActivity(new Intent(getBaseContext(), WebRealBannerActivity.class).putExtra("baseurl", "" + lookBeans.get(position).getUrl()).putExtra("title", ""+lookBeans.get(position).getTitle()).putExtra("image",lookBeans.get(position).getImage()));

                    Map<String, String> map = new HashMap<String, String>();
                    // For example, an item with id 12 is requested at Baseurl.articledes + "/12",
                    // with the saved token sent as a bearer value.
                    OkGo.<String>get(Baseurl.articledes+"/" + lookBeans.get(position).getId())
                            .params(map)
                            .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String info = response.body();

                                }
                            });
                }
            }
        });

        Map<String, String> map = new HashMap<String, String>();
        map.put("category", getIntent().getStringExtra("id"));
        // The two requests run concurrently and may finish in either order, which is fine because
        // each one updates a different view.
        OkGo.<String>get("" + Baseurl.liveBanner)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String info = response.body();
                        EVERy mineclpi = new Gson().fromJson(info, EVERy.class);
                        // Only the first banner in the reply is used for the top image.
                        if (!mineclpi.getData().isEmpty()) {
                            Glide.with(getBaseContext()).load(mineclpi.getData().get(0).getImage()).into(imageTop);
                        }

                    }
                });


        Map<String, String> map1 = new HashMap<String, String>();
        map1.put("category", "5");
        // Page 1 with a limit of 1000 fetches the whole list in one request, and this screen never
        // asks for another page.
        map1.put("page", "1");
        map1.put("limit", "1000");
        OkGo.<String>get("" + Baseurl.liveBannerlist)
                .params(map1)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String info = response.body();
                        mineclpi = new Gson().fromJson(info, EceryDesBEan.class);
                        // Items are appended rather than replaced, so each successful reply adds
                        // rows after the ones already shown.
                        lookBeans.addAll(mineclpi.getData().getData());

                       seayAdpater.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Holds the last parsed list reply; it is set in the list request's callback.
     */
    private EceryDesBEan mineclpi;
}
