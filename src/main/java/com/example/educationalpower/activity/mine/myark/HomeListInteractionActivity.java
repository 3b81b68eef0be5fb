/*
 * Shows a list of behaviour items for one child, fetched from the behaviour endpoint, and lets the
 * user score them and post a message. onCreate binds views, sets up the list and the two tabs,
 * then loads type 1 items. The class and student tabs reload with type 1 or 2 through invit, and
 * the right-hand text sends the scores. All loads share listdates, which the adapter displays, and
 * the listRequest counter, so only the newest request's response is applied. The launching
 * Intent's "type" extra decides on which tab the message box and send label appear, and its "id"
 * extra is sent as kid with every request.
 */
package com.example.educationalpower.activity.mine.myark;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.activity.BaseActivity;
import com.example.educationalpower.adpater.mine.myark.InterationAdpater;
import com.example.educationalpower.bean.HealthRealBean;
import com.example.educationalpower.bean.InterationBean;
import com.example.educationalpower.bean.Scne;
import com.example.educationalpower.bean.score;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeListInteractionActivity extends BaseActivity implements BaseActivity.OnRightTextClick {

    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.Not_available)
    LinearLayout Not_available;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Wraps the same listdates instance, so changing listdates and then calling
     * notifyDataSetChanged is how every load redraws the rows.
     */
    private InterationAdpater cloklistadpater;
    public List<InterationBean.DataBean> listdates = new ArrayList<>();
    public int limit = 10;
    public int page = 1;
    /**
     * Sequence number of the latest list request. Each load increments it and keeps its own value;
     * a callback whose value no longer matches drops its response, so a slow reply for one tab
     * cannot append to the list of another.
     */
    private int listRequest = 0;
    @BindView(R.id.class_text)
    TextView classText;
    @BindView(R.id.class_view)
    View classView;
    @BindView(R.id.class_lin)
    LinearLayout classLin;
    @BindView(R.id.student_text)
    TextView studentText;
    @BindView(R.id.student_view)
    View studentView;
    @BindView(R.id.student_lin)
    LinearLayout studentLin;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.history_interaction)
    ImageView historyInteraction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.interaction_list_view);
        ButterKnife.bind(this);

        setTitle("互动列表");

        setLeftIcon(R.mipmap.fanhui);
        setRightText("发送");
        setOnRightTextClick(this);

        // Both pull gestures start disabled, so the two listeners below run only if refresh or
        // load-more is enabled later.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header closes after 500 ms whether or not the reload below succeeds.
                refreshLayout.finishRefresh(500);
                // inviDate appends rather than replaces, so the list must be emptied here to avoid
                // duplicating rows.
                listdates.clear();
                cloklistadpater.notifyDataSetChanged();
                //重新进行网络数据的初始化
                page = 1;
                limit = 10;
                inviDate();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(500);
                page++;
                limit = 10;
                inviDate();
            }
        });
        // Requires a non-null "type" extra. With "1", the message box and send label start visible
        // on the default class tab; any other value hides them until the student tab is chosen.
        if (getIntent().getStringExtra("type").equals("1")) {
            setRightText("发送");
            editText.setHint("和家长交流一下孩子进步吧~");
            editText.setVisibility(View.VISIBLE);

        } else {
            editText.setVisibility(View.GONE);
            setRightText("");
        }
        // Must exist before the first inviDate call, because the response callback notifies this
        // adapter.
        cloklistadpater = new InterationAdpater(getBaseContext(), R.layout.ad_listinteration_view, listdates);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewItem.setLayoutManager(linearLayoutManager);
        recyclerViewItem.setAdapter(cloklistadpater);
        cloklistadpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Highlights the class tab as the default, matching the type 1 items loaded just below.
        classText.setTextColor(getBaseContext().getResources().getColor(R.color.item));
        classView.setVisibility(View.VISIBLE);

        studentText.setTextColor(getBaseContext().getResources().getColor(R.color.blacka));
        studentView.setVisibility(View.GONE);
        // The list is still empty here, so the appending load acts as a plain initial fill.
        inviDate();

        historyInteraction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // String concatenation turns a missing "id" extra into the text "null" rather than
                // a null extra.
                startActivity(new Intent(getBaseContext(),HistoryListActivity.class).putExtra("kid",""+getIntent().getStringExtra("id")));

            }
        });
    }
    /**
     * Posts kid and a fixed type 1 to the behaviour endpoint and appends the returned items to
     * listdates without clearing it first. Callers that want a fresh list must clear it
     * themselves, as the refresh listener does.
     */
    private void inviDate(){
        final int request = ++listRequest;
        Map<String, String> map = new HashMap<>();
        map.put("kid",""+getIntent().getStringExtra("id"));
        map.put("type","1");
        OkGo.<String>post("" + Baseurl.behavior).params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // A newer load has started since this one, so this response belongs to a
                        // view the user has left.
                        if (request != listRequest) {
                            return;
                        }
                        InterationBean babinfo = new Gson().fromJson(body, InterationBean.class);
                        // A body that parses to null or carries no data leaves both the list and
                        // the empty-state views as they were.
                        if (babinfo == null || babinfo.getData() == null) {
                            return;
                        }
                        listdates.addAll(babinfo.getData());
                        cloklistadpater.notifyDataSetChanged();
                        // For example, a response with an empty data array on an empty list gives
                        // size 0, so the placeholder replaces the list.
                        if (listdates.size() == 0) {
                            Not_available.setVisibility(View.VISIBLE);
                            recyclerViewItem.setVisibility(View.GONE);
                        } else {
                            Not_available.setVisibility(View.GONE);
                            recyclerViewItem.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }


    /**
     * Same request as inviDate but with the given type. It clears listdates and redraws before
     * posting, so the previous tab's rows disappear at once; if no response arrives, the list
     * stays empty.
     */
    private void invit(int type){
        // Incremented before the request is built, so any earlier request still in flight is
        // discarded when it returns.
        final int request = ++listRequest;
        listdates.clear();
        cloklistadpater.notifyDataSetChanged();
        Map<String, String> map = new HashMap<>();
        map.put("kid",""+getIntent().getStringExtra("id"));
        map.put("type",""+type);
        OkGo.<String>post("" + Baseurl.behavior).params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        if (request != listRequest) {
                            return;
                        }
                        InterationBean babinfo = new Gson().fromJson(body, InterationBean.class);
                        if (babinfo == null || babinfo.getData() == null) {
                            return;
                        }
                        listdates.addAll(babinfo.getData());
                        cloklistadpater.notifyDataSetChanged();
                        if (listdates.size() == 0) {
                            Not_available.setVisibility(View.VISIBLE);
                            recyclerViewItem.setVisibility(View.GONE);
                        } else {
                            Not_available.setVisibility(View.GONE);
                            recyclerViewItem.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }
    /**
     * Switches tabs: each branch highlights one tab, dims the other, shows or hides the message
     * box, and reloads the list with that tab's type.
     */
    @OnClick({R.id.class_lin, R.id.student_lin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.class_lin:
                classText.setTextColor(getBaseContext().getResources().getColor(R.color.item));
                classView.setVisibility(View.VISIBLE);

                studentText.setTextColor(getBaseContext().getResources().getColor(R.color.blacka));
                studentView.setVisibility(View.GONE);

                // On the class tab, the message box and send label appear only when the Intent
                // type is "1".
                if (getIntent().getStringExtra("type").equals("1")) {
                    setRightText("发送");
                    editText.setHint("和家长交流一下孩子进步吧~");
                    editText.setVisibility(View.VISIBLE);
                } else {
                    editText.setVisibility(View.GONE);
                    setRightText("");
                }
                invit(1);

                break;
            case R.id.student_lin:
                // Loading first is harmless because the response is handled later, after the tab
                // styling below has been applied.
                invit(2);

                studentText.setTextColor(getBaseContext().getResources().getColor(R.color.item));
                studentView.setVisibility(View.VISIBLE);
                classText.setTextColor(getBaseContext().getResources().getColor(R.color.blacka));
                classView.setVisibility(View.GONE);

                // Mirror of the class tab: Intent type "1" hides the message box here, and any
                // other type shows it with its own hint.
                if (getIntent().getStringExtra("type").equals("1")) {
                    setRightText("");
                    editText.setHint("");
                    editText.setVisibility(View.GONE);
                } else {
                    setRightText("发送");
                    editText.setHint("和老师交流一下孩子进步吧~");
                    editText.setVisibility(View.VISIBLE);
                }
                break;


        }
    }

    /**
     * Sends the scores and message only after the text is non-empty and every listed item has been
     * scored.
     */
    @Override
    public void rightTextClick(View view) {
        if (TextUtils.isEmpty(editText.getText().toString())) {
            Toast.makeText(getBaseContext(), "内容不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        // Every item currently in the adapter needs a non-zero score. For example, with items A
        // scored 3 and B scored 0, the toast names B and nothing is sent.
        for (int i = 0; i < cloklistadpater.getData().size(); i++) {
            if (cloklistadpater.getData().get(i).getScore() == 0) {
                Toast.makeText(getBaseContext(), "请对" + cloklistadpater.getData().get(i).getTitle() + "进行评分", Toast.LENGTH_LONG).show();
                return;
            }
        }
        Scne scne = new Scne();
        Map<String, String> map = new ArrayMap<>();
        // The submitted type follows the Intent extra, not the tab that is currently selected.
        if (getIntent().getStringExtra("type").equals("1")) {
            scne.setType(1);
            map.put("type", "1");
        } else {
            map.put("type", "2");
            scne.setType(2);
        }
        List<score> list = new ArrayList<>();
        for (int i = 0; i < cloklistadpater.getData().size(); i++) {
            score score = new score();
            score.setBid(cloklistadpater.getData().get(i).getId());
            score.setScore(cloklistadpater.getData().get(i).getScore());
            list.add(score);
        }
        scne.setScore(list);
        scne.setKid("" + getIntent().getStringExtra("id"));
        scne.setContent(editText.getText().toString());


        // Serialised as a JSON array with one object per listed item, holding bid as the item id
        // and its score.
        map.put("score", new Gson().toJson(list));
        map.put("content", editText.getText().toString());//内容
        map.put("kid", getIntent().getStringExtra("id"));

        OkGo.<String>post("" + Baseurl.Submit_behavior).params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                HealthRealBean healthRealBean = new Gson().fromJson(body, HealthRealBean.class);
                // The server message is shown whatever the status; only status 200 closes the
                // screen.
                MyTools.showToast(getBaseContext(), healthRealBean.getMsg());
                if (healthRealBean.getStatus() == 200) {
                    finish();
                }
            }
        });

    }

}
