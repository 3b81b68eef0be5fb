/*
 * Shows one post from a list kept in SharedPreferences under "jsonString", together with its
 * comments, and lets the user post a new comment. onCreate decodes that list and picks the entry
 * at the "po" intent extra, which defaults to 0. It fills the header views from that entry and
 * keeps its id in dynamic_id, which both requests send. invilist fetches the comments into
 * dataBeans, the list the adapter was built on, and switches between the list and the empty view
 * wu. Pressing Enter in pinglunEd calls inviDAte, which on a 200 status empties dataBeans and
 * calls invilist again, so the list is rebuilt rather than appended twice.
 */
package com.example.educationalpower.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.CommentOnewayAdpater;
import com.example.educationalpower.bean.OneList;
import com.example.educationalpower.bean.OneWayBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.view.NineGridTestLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnewayDesActivity extends BaseActivity<FrameLayout> {


    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.guanli)
    TextView guanli;
    @BindView(R.id.guanli2)
    TextView guanli2;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.layout_nine_grid)
    NineGridTestLayout layoutNineGrid;
    @BindView(R.id.dianzan)
    TextView dianzan;
    @BindView(R.id.dianzan_lin)
    LinearLayout dianzanLin;
    @BindView(R.id.buxihuan)
    TextView buxihuan;
    @BindView(R.id.budianzan_lin)
    LinearLayout budianzanLin;
    @BindView(R.id.pinglun)
    TextView pinglun;
    @BindView(R.id.conteng)
    LinearLayout conteng;
    @BindView(R.id.one_way_view)
    RecyclerView reItem;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.pinglun_ed)
    EditText pinglunEd;
    private CommentOnewayAdpater commentAdpater;
    /**
     * Send gate: 1 means a comment may be sent, 2 means a send is in flight. The send's reply
     * or its failure resets it to 1.
     */
    int sendState = 1;
    private int dynamic_id;
    /**
     * Shared with commentAdpater, which is built on this same list; code that changes it calls
     * notifyDataSetChanged so the rows follow.
     */
    public List<OneList.DataBeanX.DataBean> dataBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_way_view);
        ButterKnife.bind(this);
        setTitle("");
        setLeftIcon(R.mipmap.fanhui);
        // The stored list must hold an entry at index po, since every field below is read from
        // list.get(po).
        int po=getIntent().getIntExtra("po",0);

        String jsonString=SharedPreferenceUtil.getStringData("jsonString");
        Gson gson=new Gson();
        // The TypeToken keeps the generic element type, which Gson cannot get from a plain List
        // class; OnewayListActivity saves a list of this element type under the same key.
        List<OneWayBean.DataBeanX.DataBean> list = gson.fromJson(jsonString, new TypeToken<List<OneWayBean.DataBeanX.DataBean>>() {}.getType());

        dynamic_id = list.get(po).getId();
        //头像
        Glide.with(getBaseContext()).load("" + list.get(po).getUser().getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.moren))
                .into(img);
        //图片
        layoutNineGrid.setUrlList(list.get(po).getImages());

        content.setText(list.get(po).getContent());
        guanli.setText(list.get(po).getUser().getNickname());
        // dianzan shows the creation time; the like count and liked state go to buxihuan.
        dianzan.setText(list.get(po).getCreate_time());
        //   点赞
        if (list.get(po).getIs_like() == 0) {   //  未点赞
            buxihuan.setSelected(false);
        } else {
            buxihuan.setSelected(true);
        }
        // buxihuan carries both the like count, as its text, and the liked state, as its selected
        // flag set just above from is_like (0 means not liked).
        buxihuan.setText("" + list.get(po).getLike_num());

        pinglun.setText("" + list.get(po).getComment_num());

        commentAdpater = new CommentOnewayAdpater(getBaseContext(), R.layout.say_view, dataBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reItem.setLayoutManager(linearLayoutManager);
        reItem.setAdapter(commentAdpater);

    /**
     * 键盘点击事件
     */
    pinglunEd.setOnKeyListener(new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // The check looks only at the key code, so both the press and the release of Enter
            // arrive here; the sendState gate lets only the first of them start a send while one
            // is in flight.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (TextUtils.isEmpty(pinglunEd.getText().toString().trim())) {
                      Toast.makeText(getBaseContext(), "评论不能为空", Toast.LENGTH_LONG).show();
                } else {
                    if (sendState == 1) {
                        sendState = 2;
                        inviDAte();
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the EditText still handles Enter
            // itself.
            return false;
        }
    });

        // First comment load.
        invilist();
}
    public void inviDAte() {
        Map<String, String> map = new HashMap<>();
        map.put("dynamic_id", "" + dynamic_id);
        // The text is sent as typed; trimming was used only for the emptiness check.
        map.put("content", "" + pinglunEd.getText().toString());
        PostRequest<String> stringPostRequest = OkGo.<String>post("" + Baseurl.sead)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"));
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                OneList oneList = new Gson().fromJson(json, OneList.class);
                // The gate reopens on any parsed reply, before the status is checked, so a
                // rejected comment can be sent again.
                sendState = 1;
                if (oneList.getStatus() == 200) {
                    // Clearing first matters because invilist appends; without it, every comment
                    // already shown would appear twice after the reload.
                    dataBeans.clear();
                    commentAdpater.notifyDataSetChanged();
                    invilist();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                sendState = 1;
            }
        });
    }


    private void invilist() {
        Map<String, String> map = new HashMap<>();
        map.put("dynamic_id", "" + dynamic_id);
        map.put("page", "1");
        // Page 1 with a limit of 10000 asks for all comments at once, so this screen has no paging
        // and one call fills the whole list.
        map.put("limit", "10000");
        PostRequest<String> stringPostRequest = OkGo.<String>post("" + Baseurl.pinlunlist)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"));
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                OneList oneList = new Gson().fromJson(json, OneList.class);
                if (oneList.getStatus() == 200) {
                    // Appends rather than replaces; callers start from an empty dataBeans
                    // (onCreate) or clear it first (inviDAte).
                    dataBeans.addAll(oneList.getData().getData());
                    commentAdpater.notifyDataSetChanged();
                }
                // Runs whatever the status is, and treats a missing data object or inner list as
                // empty.
                if (oneList.getData() == null || oneList.getData().getData() == null || oneList.getData().getData().size() == 0) {
                    wu.setVisibility(View.VISIBLE);
                    reItem.setVisibility(View.GONE);
                } else {
                    wu.setVisibility(View.GONE);
                    reItem.setVisibility(View.VISIBLE);
                }
            }
        });
    }

}
