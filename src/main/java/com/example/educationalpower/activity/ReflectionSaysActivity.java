/*
 * Shows one reflection post with its comments: on create it fetches the post detail and the full
 * comment list, lets the user toggle a like, and posts a new comment when Enter is pressed in the
 * input. Each request identifies the post by the "topic_id" intent extra and sends the stored
 * token as a bearer header. The comment list field is handed to the adapter once and is then
 * cleared and refilled in place, so every refresh only has to notify the adapter. The like state
 * starts from the detail response and is flipped by each like or unlike reply.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.educationalpower.R;
import com.example.educationalpower.activity.mine.ZanListActivity;
import com.example.educationalpower.adpater.SaysAdpater;
import com.example.educationalpower.bean.CurrDesBean;
import com.example.educationalpower.bean.ReSaysdesBean;
import com.example.educationalpower.bean.Saysbean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.untlis.UtilBox;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReflectionSaysActivity extends BaseActivity {

    @BindView(R.id.says_text)
    TextView saysText;
    @BindView(R.id.zan_lin)
    LinearLayout zanLin;
    @BindView(R.id.comment_recy)
    RecyclerView commentRecy;
    @BindView(R.id.pinglun)
    EditText pinglun;
    private SaysAdpater commentAdpater;
    @BindView(R.id.title)
    TextView title;
    /**
     * Guards comment sending: 1 means idle, 2 means a send is in flight. It is reset in the send
     * callback's onSuccess and onError, so a failed request does not block further comments.
     */
    public int sendState = 1;
    @BindView(R.id.pinglun_title)
    TextView pinglunTitle;
    @BindView(R.id.wu)
    LinearLayout wu;
    /**
     * Holds the last parsed response of either the detail request or a like/unlike request, since
     * both write to it.
     */
    private ReSaysdesBean detailBean;
    /**
     * 0 means not liked and any other value means liked; it is seeded from the detail response and
     * decides whether a tap sends "add" or "del".
     */
    private int islike;
    @BindView(R.id.tou_icon)
    ImageView touIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_says_view);
        ButterKnife.bind(this);
        setLeftIcon(R.mipmap.fanhui);
        setTitle("");
        // The adapter keeps a reference to dataBeans, which already exists because field
        // initializers run before onCreate; later code mutates that same list rather than
        // replacing it.
        commentAdpater = new SaysAdpater(getBaseContext(), R.layout.say_view, dataBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        commentRecy.setLayoutManager(linearLayoutManager);
        commentRecy.setAdapter(commentAdpater);
        pinglun.setOnKeyListener(new View.OnKeyListener() {//input
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter arrives for both the key-down and the key-up event, so the sendState check
                // is what keeps one press from posting the comment twice.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (TextUtils.isEmpty(pinglun.getText().toString().trim())) {
                        Toast.makeText(getBaseContext(), "评论不能为空", Toast.LENGTH_LONG).show();
                    } else {
                        if (sendState == 1) {
                            // Set before the request starts so further Enter events are ignored
                            // until the send callback resets it.
                            sendState = 2;
                            inviDAte();
                        }
                    }
                }

                // Returning false leaves the key event to the EditText's own handling.
                return false;
            }
        });
        invilist();
        inviDate();
        zanLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that UtilBox.CheckDoubleClick reports as too quick are dropped before any
                // request is sent.
                if(UtilBox.CheckDoubleClick.isFastDoubleClick())
                {
                    return;
                }
                // Example: a post loaded with is_like 0 sends method "add" and, on reply, islike
                // becomes 1, so the next tap sends "del".
                if (islike == 0) {
                    Map<String, String> map = new HashMap<>();
                    map.put("reflect_id", getIntent().getStringExtra("topic_id"));
                    map.put("method", "add");
                    OkGo.<String>post(Baseurl.likel + "")
                            .params(map)
                            .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String body = response.body();

                                    detailBean = new Gson().fromJson(body, ReSaysdesBean.class);
                                    islike = 1;
                                    if (detailBean.getStatus() == 200) {
                                        MyTools.showToast(getBaseContext(), "点赞成功");
                                    }
                                }
                            });
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("reflect_id", getIntent().getStringExtra("topic_id"));
                    map.put("method", "del");
                    OkGo.<String>post(Baseurl.likel + "")
                            .params(map)
                            .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String body = response.body();

                                    detailBean = new Gson().fromJson(body, ReSaysdesBean.class);
                                    islike = 0;
                                    if (detailBean.getStatus() == 200) {
                                        MyTools.showToast(getBaseContext(), "取消点赞");
                                    }
                                }
                            });
                }
            }
        });
        touIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the likes list for this post; the same id is passed under the key
                // "reflect_id" instead of "topic_id".
                startActivity(new Intent(getBaseContext(), ZanListActivity.class).putExtra("reflect_id", getIntent().getStringExtra("topic_id")));
            }
        });
    }

    /**
     * Loads the post detail by appending the topic id to the detail URL path, then shows its
     * content and title and seeds islike; the parameter map stays empty.
     */
    private void inviDate() {
        HashMap<String, String> stringHashMap = new HashMap<>();
        OkGo.<String>get(Baseurl.detaild + "/" + getIntent().getStringExtra("topic_id"))
                .params(stringHashMap)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();

                        detailBean = new Gson().fromJson(body, ReSaysdesBean.class);
                        islike = detailBean.getData().getIs_like();
                        saysText.setText(detailBean.getData().getContent());
                        // A null or empty title hides the title view entirely instead of leaving a
                        // blank line.
                        if (detailBean.getData().getTitle() == null || detailBean.getData().getTitle().equals("")) {
                            title.setVisibility(View.GONE);
                        } else {
                            title.setVisibility(View.VISIBLE);
                            title.setText(detailBean.getData().getTitle());
                        }
                    }
                });
    }

    /**
     * Shared backing list of the comment adapter; invilist and a successful send are what change
     * it.
     */
    public List<Saysbean.DataBeanX.DataBean> dataBeans = new ArrayList<>();


    /**
     * Requests page 1 with a limit of 10000, so all comments come back in a single response and no
     * paging is done here.
     */
    public void invilist() {
        Map<String, String> map = new HashMap<>();
        map.put("reflect_id", "" + getIntent().getStringExtra("topic_id"));
        map.put("page", "1");
        map.put("limit", "10000");
        OkGo.<String>post("" + Baseurl.commentLst)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();

                        Saysbean saysbean = new Gson().fromJson(body, Saysbean.class);
                        // Clearing before adding keeps repeated calls, such as the reload after
                        // sending, from duplicating entries.
                        dataBeans.clear();
                        dataBeans.addAll(saysbean.getData().getData());
                        // With no comments the header and list are hidden and the "wu" placeholder
                        // layout is shown; otherwise the reverse.
                        if (dataBeans.size() == 0) {
                            pinglunTitle.setVisibility(View.GONE);
                            wu.setVisibility(View.VISIBLE);
                            commentRecy.setVisibility(View.GONE);
                        } else {
                            wu.setVisibility(View.GONE);
                            commentRecy.setVisibility(View.VISIBLE);
                            pinglunTitle.setVisibility(View.VISIBLE);
                        }
                        commentAdpater.notifyDataSetChanged();
                    }
                });


    }

    /**
     * Posts the input text, escaped by stringToUnicode, as a comment on this post; on status 200
     * it reloads the whole comment list.
     */
    private void inviDAte() {
        Map<String, String> map = new HashMap<>();
        map.put("reflect_id", "" + getIntent().getStringExtra("topic_id"));
        // The escaped form is sent, so the content parameter carries only ASCII backslash-u
        // sequences rather than the raw characters.
        map.put("content", "" + stringToUnicode(pinglun.getText().toString()));
        OkGo.<String>post("" + Baseurl.reflectpinglun)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        CurrDesBean bean = new Gson().fromJson(body, CurrDesBean.class);
                        MyTools.showToast(getBaseContext(), bean.getMsg());
                        // Re-enables sending on any response, including a rejection; onError
                        // covers a failed request.
                        sendState = 1;
                        if (bean.getStatus() == 200) {
                            // The list is emptied and the adapter notified before invilist runs,
                            // so the old comments disappear while the reload is pending.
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

    public static String stringToUnicode(String str) {
        StringBuilder sb = new StringBuilder();
        for (int i=0;i<str.length();i++) {
            String hexS = Integer.toHexString(str.charAt(i));
            // pad to four hex digits
            while (hexS.length()<4){
                hexS="0"+hexS;
            }
            sb.append("\\u");
            sb.append(hexS);
        }
        return sb.toString();
    }
}
