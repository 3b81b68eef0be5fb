/*
 * Shows a course detail screen. onCreate sets up the title bar, a booking link to
 * SubmitOrderActivity and a three-column category grid, then inviDate requests the course with the
 * id passed in the starting Intent. When the response arrives, it is parsed into clpi and its
 * categories are appended to lookBeans, the list the grid adapter shows. The image, title, up to
 * three labels, introduction and HTML details are then filled in. Tapping a category opens
 * ClassTypeDesActivity with ids taken from clpi and from the tapped category.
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
import com.example.educationalpower.adpater.ClasstypeAdpater;
import com.example.educationalpower.bean.ClassBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jsoup.Jsoup;

public class ClassDesActivity extends BaseActivity<FrameLayout> {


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
    @BindView(R.id.recy_class_type)
    RecyclerView recyClassType;
    @BindView(R.id.web_view)
    WebView webView;
    /**
     * Null until the first response is parsed. The grid item listener reads it, but that can
     * happen only after lookBeans has items, and those are added in the same handler.
     */
    private ClassBean clpi;
    /**
     * Shared with seayAdpater, so items must be changed in this list and followed by a notify call
     * for the grid to update.
     */
    public List<ClassBean.DataBean.CateBean> lookBeans = new ArrayList<>();

    private ClasstypeAdpater seayAdpater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.class_des_view);
        ButterKnife.bind(this);
        setTitle("课程详情");
        setLeftIcon(R.mipmap.fanhui);
        setRightIcon(R.mipmap.share);
        yuding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getBaseContext ( ),SubmitOrderActivity.class ));
            }
        });
        // The request finishes later, in its callback, which calls notifyDataSetChanged on
        // seayAdpater; the adapter is assigned on the next lines of this same onCreate.
        inviDate( );
      seayAdpater = new ClasstypeAdpater(getBaseContext(), R.layout.class_type_view, lookBeans);
      GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseContext(),3);
      gridLayoutManager.setOrientation(RecyclerView.VERTICAL);

      recyClassType.setLayoutManager(gridLayoutManager);
      recyClassType.setAdapter(seayAdpater);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int positions) {
              // The tapped category's id is sent under both course_cate_id and column_id, and all
              // three values are sent as strings.
              startActivity(new Intent(getBaseContext(),ClassTypeDesActivity.class).putExtra("cate_id",""+clpi.getData().getId()).putExtra("course_cate_id",""+  lookBeans.get(positions).getId()).putExtra("column_id",""+  lookBeans.get(positions).getId()));
            }
        });
    }
    /**
     * 加载课程详情
     */
    public void inviDate(  ) {

      HashMap<String, String> map = new HashMap<>();

      // A missing id extra is concatenated into the path as the text null; the empty map adds no
      // parameters.
      GetRequest<String> headers = OkGo.<String>get(Baseurl.classdes+"/"+getIntent().getStringExtra("id"))
          .params(map)
          .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"));
      headers
          .execute(new StringCallback() {
                     @Override
                     public void onSuccess(Response<String> response) {
                       String body = response.body();
                       clpi = new Gson().fromJson(body, ClassBean.class);

                       lookBeans.addAll(clpi.getData().getCate());
                       seayAdpater.notifyDataSetChanged();

                       ///////////////////////// 班级 详情 ///////////////////////////

                       Glide.with(getBaseContext()).load(clpi.getData().getImage()).into(img);
                       name.setText(clpi.getData().getTitle()  );
                       // The price line is hidden for every course shown here.
                       prices.setVisibility(View.GONE);
                       // Label counts of 1, 2 and 3 are handled; any other count leaves the three
                       // label views as the layout defines them.
                       if(clpi.getData().getLabel().size() ==1){
                         type1.setVisibility(View.VISIBLE);
                         type2.setVisibility(View.GONE);
                         type3.setVisibility(View.GONE);
                         type1.setText(clpi.getData().getLabel().get(0));
                       }
                       if( clpi.getData().getLabel().size() ==2){
                         type1.setVisibility(View.VISIBLE);
                         type2.setVisibility(View.VISIBLE);
                         type3.setVisibility(View.GONE);
                         type1.setText(clpi.getData().getLabel().get(0));
                         type2.setText(clpi.getData().getLabel().get(1));
                       }
                       if( clpi.getData().getLabel().size() ==3){
                         type1.setVisibility(View.VISIBLE);
                         type2.setVisibility(View.VISIBLE);
                         type3.setVisibility(View.VISIBLE);
                         type1.setText(clpi.getData().getLabel().get(0));
                         type2.setText(clpi.getData().getLabel().get(1));
                         type3.setText(clpi.getData().getLabel().get(2));
                       }
                       msg.setText(clpi.getData().getIntroduce());
                       showInfo(webView, clpi.getData().getDetails());
                     }
                   }
          );
    }

    public static void showInfo(WebView web, String con) {
        // Null or empty details leave the WebView untouched.
        if (TextUtils.isEmpty(con)) {
            return;
        }
        // Jsoup normalises the body text before it is wrapped in a page that links the mathml.css
        // asset.
        String html = "<html><link rel=\"stylesheet\" " +
                "href=\"file:///android_asset/mathml.css\" type=\"text/css\"><body>" + Jsoup.parse(con).toString() + "</body></html>";
        web.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

}
