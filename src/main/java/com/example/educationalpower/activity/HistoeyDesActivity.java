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

public class HistoeyDesActivity extends BaseActivity {

    @BindView(R.id.says_text)
    TextView saysText;
    @BindView(R.id.pinglun_title)
    TextView pinglunTitle;
    @BindView(R.id.comment_recy)
    RecyclerView commentRecy;//评论列表
    @BindView(R.id.zan_lin)
    LinearLayout zanLin;
    @BindView(R.id.pinglun)
    EditText pinglun;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.tou_icon)
    ImageView touIcon;
    @BindView(R.id.title)
    TextView title;
    private SaysAdpater commentAdpater;

    /**
     * 1 means idle and 2 means a comment post is waiting for its reply. inviDAte's onSuccess and
     * onError set it back to 1.
     */
    public int submitState = 1;

    public List<Saysbean.DataBeanX.DataBean> dataBeans = new ArrayList<>();

    /**
     * Starts at 0. The like click sends method add while it is 0 and del otherwise, and each reply
     * flips it.
     */
    private int islike;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_says_view);
        ButterKnife.bind(this);

        setLeftIcon(R.mipmap.fanhui);
        setTitle("");
        pinglunTitle.setText("回复内容");
        commentAdpater = new SaysAdpater(getBaseContext(), R.layout.say_view, dataBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        commentRecy.setLayoutManager(linearLayoutManager);
        commentRecy.setAdapter(commentAdpater);
        pinglun.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 66 is KeyEvent.KEYCODE_ENTER. The listener receives both the down and the up
                // event of one press, and submitState stops the second from posting again while
                // the first is pending.
                if (keyCode == 66) {
                    // Whitespace-only text is rejected here, but the untrimmed text is what
                    // inviDAte sends.
                    if (TextUtils.isEmpty(pinglun.getText().toString().trim())) {
                        Toast.makeText(getBaseContext(), "评论不能为空", Toast.LENGTH_LONG).show();

                    } else {
                        if (submitState == 1) {
                            submitState = 2;
                            inviDAte();

                        }
                    }
                }
                // Returning false lets the EditText still handle the key itself.
                return false;
            }
        });

        // invilist loads comments from the server, while inviDate only fills views from intent
        // extras.
        invilist();
        inviDate();
        zanLin.setVisibility(View.GONE);

        zanLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick repeated taps are ignored, so one tap sends only one like request.
                if (UtilBox.CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }

                // The add and del requests send different keys, eva_id and reflect_id, each filled
                // from an intent extra.
                if (islike == 0) {
                    Map<String, String> map = new HashMap<>();
                    map.put("eva_id", getIntent().getStringExtra(""));
                    map.put("method","add");
                    OkGo.<String>post(Baseurl.likel + "")
                            .params(map)
                            .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String body = response.body();
                                    clpi = new Gson().fromJson(body, ReSaysdesBean.class);
                                    // islike flips on any reply, but the toast appears only for
                                    // status 200.
                                    islike = 1;
                                    if (clpi.getStatus() == 200) {
                                        MyTools.showToast(getBaseContext(), "点赞成功");
                                    }

                                }
                            });
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("reflect_id", getIntent().getStringExtra("topic_id"));
                    map.put("method","del");
                    OkGo.<String>post(Baseurl.likel + "")
                            .params(map)
                            .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String body = response.body();
                                    clpi = new Gson().fromJson(body, ReSaysdesBean.class);
                                    islike = 0;
                                    if (clpi.getStatus() == 200) {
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
                // The topic_id extra is forwarded to the like list under the name reflect_id.
                startActivity(new Intent(getBaseContext(), ZanListActivity.class)
                        .putExtra("reflect_id", getIntent().getStringExtra("topic_id")));
            }
        });

    }

    private void inviDate() {

        // The content extra is shown as it is, and the title view is hidden.
        saysText.setText(getIntent().getStringExtra("content"));


        title.setVisibility(View.GONE);
    }

    public void invilist() {
        Map<String, String> map = new HashMap<>();
        map.put("eva_id", "" + getIntent().getStringExtra("topic_id"));
        map.put("page", "1");
        // Asks for up to 10000 comments on page 1 in a single request, so this screen does no
        // paging.
        map.put("limit", "10000");
        OkGo.<String>post("" + Baseurl.behaviorcommentLst)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Saysbean saysbean = new Gson().fromJson(body, Saysbean.class);
                        // Clearing before addAll makes a reload replace the list instead of
                        // appending to it.
                        dataBeans.clear();
                        dataBeans.addAll(saysbean.getData().getData());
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


    private void inviDAte() {
        Map<String, String> map = new HashMap<>();
        map.put("eva_id", "" + getIntent().getStringExtra("topic_id"));
        map.put("content", "" + stringToUnicode(pinglun.getText().toString()));
        OkGo.<String>post("" + Baseurl.addRemark)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        CurrDesBean currDesBean = new Gson().fromJson(body, CurrDesBean.class);
                        MyTools.showToast(getBaseContext(), currDesBean.getMsg());
                        // Reset whatever the status, so the user can submit again after the
                        // server's message is shown.
                        submitState = 1;
                        if (currDesBean.getStatus() == 200) {
                            // Old rows are removed at once, and invilist then clears and refills
                            // the list when its reply arrives.
                            dataBeans.clear();
                            commentAdpater.notifyDataSetChanged();
                            invilist();
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        submitState = 1;
                    }
                });
    }

    /**
     * Holds the most recent like or unlike reply, written only inside those callbacks.
     */
    private ReSaysdesBean clpi;


    public static String stringToUnicode(String string) {
        StringBuilder stringBuilder = new StringBuilder();
        String hexS;
        for (int i = 0; i < string.length(); i++) {
            hexS = Integer.toHexString(string.charAt(i));
            // pad to the four hex digits of a \\uXXXX escape
            while (hexS.length() < 4) {
                hexS = "0" + hexS;
            }
            stringBuilder.append("\\u").append(hexS);
        }
        return stringBuilder.toString();
    }
}
