/*
 * Shows one post chosen from a list cached in shared preferences as JSON, with its comments below
 * it, and lets the user send a comment by pressing Enter. onCreate uses the "po" extra as an index
 * into the cached list, fills the header views, and calls invilist to load every comment. inviDAte
 * posts the typed comment and, on success, clears the comment list and reloads it through
 * invilist. The key listener and both network callbacks share commentSendState, which allows only
 * one comment request to be in flight at a time.
 */
package com.example.educationalpower.activity.mine.myark;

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

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.educationalpower.R;
import com.example.educationalpower.activity.BaseActivity;
import com.example.educationalpower.adpater.mine.CommentHealthAdpater;
import com.example.educationalpower.bean.DynamicsBean;
import com.example.educationalpower.bean.OneList;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.view.NineGridTestLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HealthListDesActivity extends BaseActivity<FrameLayout> {

    private CommentHealthAdpater commentAdpater;
    /**
     * 1 means a comment may be sent and 2 means one is in flight. Only the key listener sets it to
     * 2, and both response callbacks set it back to 1.
     */
    int commentSendState = 1;
    /**
     * Shared with commentAdpater by reference; invilist appends to it, so any full reload has to
     * clear it first.
     */
    public List<OneList.DataBeanX.DataBean> dataBeans = new ArrayList<>();

    @BindView(R.id.one_way_view)
    RecyclerView reItem;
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
    @BindView(R.id.player_list_video)
    JzvdStd playerListVideo;

    /**
     * Id of the post being shown, taken from the cached list in onCreate and sent with both the
     * list request and the send request.
     */
    private int dynamic_id;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.pinglun_ed)
    EditText pinglunEd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_way_view);
        ButterKnife.bind(this);
        setTitle("");
        setLeftIcon(R.mipmap.fanhui);
        // Position in the cached list, defaulting to 0; an index outside that list makes the get
        // calls below throw.
        int po = getIntent().getIntExtra("po", 0);
        String jsonString3 = SharedPreferenceUtil.getStringData("jsonString3");
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds DataBean
        // objects for the list rather than plain maps.
        List<DynamicsBean.DataBeanX.DataBean> dynamicinfoDTOS = new Gson().fromJson(jsonString3, new TypeToken<List<DynamicsBean.DataBeanX.DataBean>>() {
        }.getType());
        dynamic_id = dynamicinfoDTOS.get(po).getId();
        // Loads the poster's avatar cropped to a circle, showing the default image if loading
        // fails; a null avatar becomes the text "null".
        Glide.with(getBaseContext()).load("" + dynamicinfoDTOS.get(po).getUser().getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.moren)).into(img);
        content.setText(dynamicinfoDTOS.get(po).getContent());
        guanli.setText(dynamicinfoDTOS.get(po).getUser().getNickname());
        // The dianzan view shows the post's creation time here.
        dianzan.setText(dynamicinfoDTOS.get(po).getCreate_time());
        // This screen always shows the image grid and always hides the video player.
        layoutNineGrid.setVisibility(View.VISIBLE);
        playerListVideo.setVisibility(View.GONE);
        layoutNineGrid.setUrlList(dynamicinfoDTOS.get(po).getImages());
        commentAdpater = new CommentHealthAdpater(getBaseContext(), R.layout.say_view, dataBeans);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getBaseContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reItem.setLayoutManager(mLayoutManager);
        reItem.setAdapter(commentAdpater);
        pinglunEd.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // An Enter with blank text (after trimming) shows a toast; otherwise a comment is
                // sent only while commentSendState is 1.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (TextUtils.isEmpty(pinglunEd.getText().toString().trim())) {
                        Toast.makeText(getBaseContext(), "评论不能为空", Toast.LENGTH_LONG).show();
                    } else {
                        // only one comment request at a time
                        if (commentSendState == 1) {
                            commentSendState = 2;
                            inviDAte();
                        }
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it normally.
                return false;
            }
        });
        // First comment load for dynamic_id.
        invilist();

    }

    /**
     * Sends the input text as typed, without trimming, along with dynamic_id; on status 200 it
     * clears the list and reloads all comments.
     */
    public void inviDAte() {
        String url = Baseurl.sead;
        Map<String, String> params = new HashMap<>();
        params.put("dynamic_id", dynamic_id + "");
        params.put("content", pinglunEd.getText().toString() + "");
        OkGo.<String>post(url + "").params(params).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                OneList addressBean = new Gson().fromJson(json, OneList.class);
                // Reset before the status check, so a reply with any status allows sending again.
                commentSendState = 1;
                if (addressBean.getStatus() == 200) {
                    // Cleared here because invilist appends; without this, every existing comment
                    // would be listed twice after the reload.
                    dataBeans.clear();
                    commentAdpater.notifyDataSetChanged();
                    invilist();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                commentSendState = 1;
            }
        });
    }

    /**
     * Asks for page 1 with limit 10000, so all comments for the post come back in one response and
     * no paging is done.
     */
    private void invilist() {
        String url = Baseurl.pinlunlist;
        Map<String, String> params = new HashMap<>();
        params.put("dynamic_id", "" + dynamic_id);
        params.put("page", "1");
        params.put("limit", "10000");
        OkGo.<String>post(url + "").params(params).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                OneList addressBean = new Gson().fromJson(json, OneList.class);
                if (addressBean.getStatus() == 200) {
                    dataBeans.addAll(addressBean.getData().getData());
                    commentAdpater.notifyDataSetChanged();

                }
                // The empty view follows this response's list whatever the status, and treats a
                // missing data object or inner list as empty.
                if (addressBean.getData() == null || addressBean.getData().getData() == null || addressBean.getData().getData().size() == 0) {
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
