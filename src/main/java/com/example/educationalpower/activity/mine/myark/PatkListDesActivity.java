/*
 * Shows one post from a cached list with its comments, and lets the user add a comment. onCreate
 * decodes the list stored as JSON under "jsonString2" and picks the entry at the "po" extra. It
 * fills the header views, shows either a video player or an image grid, then calls invilist to
 * load the comments. Pressing Enter in the comment box calls inviDAte, which posts the text and,
 * on success, empties dataBeans and reloads through invilist. The commentSending flag is reset by
 * the post's callbacks and lets only one comment request start at a time.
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

import androidx.annotation.Nullable;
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
import com.example.educationalpower.adpater.CommentOnewayAdpater;
import com.example.educationalpower.bean.OneList;
import com.example.educationalpower.bean.ParkListBean;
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

public class PatkListDesActivity extends BaseActivity<FrameLayout> {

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
    /**
     * Id of the shown post, set once in onCreate and sent as dynamic_id with both the comment post
     * and the comment list request.
     */
    private int dynamic_id;
    @BindView(R.id.conteng)
    LinearLayout conteng;
    @BindView(R.id.one_way_view)
    RecyclerView reItem;
    private CommentOnewayAdpater commentAdpater;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.pinglun_ed)
    EditText pinglunEd;
    /**
     * Send gate: 1 means idle and 2 means a comment post is in flight. The key listener only sends
     * when it is 1, and the post's reply or failure sets it back to 1, so repeated Enter events
     * while waiting are ignored.
     */
    int commentSending = 1;
    @BindView(R.id.player_list_video)
    JzvdStd playerListVideo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_way_view);
        ButterKnife.bind(this);
        setTitle("");
        setLeftIcon(R.mipmap.fanhui);
        // Index into the cached list, defaulting to 0; a value outside the list makes every
        // datas.get(po) below throw.
        int po = getIntent().getIntExtra("po", 0);
        Gson gson2 = new Gson();
        List<ParkListBean.DataBeanX.DataBean> datas = gson2.fromJson(SharedPreferenceUtil.getStringData("jsonString2"), new TypeToken<List<ParkListBean.DataBeanX.DataBean>>() {
        }.getType());
        // Only the id is kept in a field for the network calls; every other view value is read
        // from datas.get(po) right here.
        dynamic_id = datas.get(po).getId();

        // Prefixing "" turns a null avatar into the text "null" rather than passing a null model,
        // and a failed load falls back to R.mipmap.moren.
        Glide.with(getBaseContext()).load("" + datas.get(po).getUser().getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.moren))
                .into(img);
        content.setText(datas.get(po).getContent());
        guanli.setText(datas.get(po).getUser().getNickname());
        dianzan.setText(datas.get(po).getCreate_time());

        // An is_img of "2" marks a video post: the first entry of images is used as the video URL,
        // the grid is hidden, and Glide decodes the frame at time 0 of that same URL as the
        // player's poster. Any other value shows all images in the nine-grid instead.
        if (datas.get(po).getIs_img().equals("2")) {
            layoutNineGrid.setVisibility(View.GONE);
            playerListVideo.setVisibility(View.VISIBLE);
            playerListVideo.setUp("" + datas.get(po).getImages().get(0), "");
            Glide.with(getBaseContext()).setDefaultRequestOptions(
                    new RequestOptions()
                            .frame(0)
                            .centerCrop()
            ).load((datas.get(po).getImages().get(0))).into(playerListVideo.posterImageView);
        } else {
            layoutNineGrid.setVisibility(View.VISIBLE);
            playerListVideo.setVisibility(View.GONE);
            layoutNineGrid.setUrlList(datas.get(po).getImages());
        }
        // The like counter's selected state mirrors is_like: 0 means not selected, any other value
        // means selected.
        if (datas.get(po).getIs_like() == 0) {
            buxihuan.setSelected(false);
        } else {
            buxihuan.setSelected(true);
        }
        buxihuan.setText("" + datas.get(po).getLike_num());

        pinglun.setText("" + datas.get(po).getComment_num());

        // dataBeans is declared further down, but as an instance field it is initialised before
        // onCreate runs, so the adapter receives the same live list that invilist fills and
        // inviDAte clears.
        commentAdpater = new CommentOnewayAdpater(getBaseContext(), R.layout.say_view, dataBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reItem.setLayoutManager(linearLayoutManager);
        reItem.setAdapter(commentAdpater);
        // Blank or whitespace-only text only shows a toast; non-blank text is sent only while
        // commentSending is 1.
        pinglunEd.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (TextUtils.isEmpty(pinglunEd.getText().toString().trim())) {
                        Toast.makeText(getBaseContext(), "评论不能为空", Toast.LENGTH_LONG).show();
                    } else {

                        if (commentSending == 1) {
                            commentSending = 2;
                            inviDAte();

                        }

                    }
                }

                // Returning false leaves the key event unconsumed, so the EditText still gets to
                // handle Enter itself.
                return false;
            }
        });

        // Loads the comments once on open; later reloads happen only after a send that returns
        // status 200.
        invilist();
    }

    /**
     * 发送评论
     */
    public void inviDAte() {
        Map map = new HashMap();
        map.put("dynamic_id", "" + dynamic_id);
        // The untrimmed text is sent, although the emptiness check in the key listener looked at
        // the trimmed text.
        map.put("content", "" + pinglunEd.getText().toString());
        OkGo.<String>post("" + Baseurl.sead)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Gson gson = new Gson();
                        OneList oneList = gson.fromJson(body, OneList.class);
                        // The gate reopens on every successful HTTP response, whatever status the
                        // body carries.
                        commentSending = 1;
                        // On status 200 the old comments are dropped and the adapter notified
                        // before refetching, because invilist appends the full set again and would
                        // otherwise show every comment twice.
                        if (oneList.getStatus() == 200) {
                            dataBeans.clear();
                            commentAdpater.notifyDataSetChanged();
                            invilist();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        commentSending = 1;
                    }

                });

    }

    /**
     * Comments shown by commentAdpater. invilist only appends to it, so a reload must clear it
     * first, as inviDAte does.
     */
    public List<OneList.DataBeanX.DataBean> dataBeans = new ArrayList<>();

    /**
     * 评论列表
     */
    private void invilist() {
        Map map = new HashMap();
        map.put("dynamic_id", "" + dynamic_id);
        // Page 1 with a limit of 10000 asks for all comments in a single request; this screen does
        // no paging.
        map.put("page", "1");
        map.put("limit", "10000");
        OkGo.<String>post("" + Baseurl.pinlunlist)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Gson gson = new Gson();
                        OneList oneList = gson.fromJson(body, OneList.class);
                        if (oneList.getStatus() == 200) {
                            // Appends rather than replaces, relying on the list being empty
                            // beforehand: either the first load, or a load right after inviDAte
                            // cleared it.
                            dataBeans.addAll(oneList.getData().getData());
                            commentAdpater.notifyDataSetChanged();
                        }
                        // The empty state follows the size of this response, not of dataBeans, and
                        // is set even when the status is not 200; a missing data object or inner
                        // list counts as empty.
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
