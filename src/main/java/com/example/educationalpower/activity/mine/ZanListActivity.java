/*
 * Shows the list of entries returned for one reflect_id taken from the launching intent. The
 * adapter is built over the list2 field, and inviDate posts reflect_id with the stored token. It
 * then appends the parsed entries to list2 and switches between the list and the empty
 * placeholder. Every return to the screen, including the first one after onCreate, clears list2
 * and reloads through onResume. The refresh and load-more listeners are attached, but both
 * gestures are disabled.
 */
package com.example.educationalpower.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.educationalpower.R;
import com.example.educationalpower.activity.BaseActivity;
import com.example.educationalpower.activity.PunchActivity;
import com.example.educationalpower.adpater.FeedImgAdpater;
import com.example.educationalpower.adpater.ZanlistAdpater;
import com.example.educationalpower.bean.JialisBean;
import com.example.educationalpower.bean.ZanBean;
import com.example.educationalpower.untlis.Baseurl;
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

public class ZanListActivity extends BaseActivity implements BaseActivity.OnRightIconClick {

    @BindView(R.id.punch_list)
    RecyclerView punchList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    private JialisBean mineBean;
    /**
     * page and limit are reset and incremented by the handlers, but the request in inviDate sends
     * only reflect_id.
     */
    public int page = 1;
    public int limit = 10;
    private ZanlistAdpater seayAdpater;
    private FeedImgAdpater feedAdpater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setTitle("打卡记录");
        setLeftIcon(R.mipmap.fanhui);

        setContentView(R.layout.activity_punch_list_view);


        ButterKnife.bind(this);

        // list2 is initialized where it is declared, so it already exists here. The adapter shares
        // that same list, and each later change to it is followed by notifyDataSetChanged.
        seayAdpater = new ZanlistAdpater(getBaseContext(), R.layout.zan_view, list2);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        punchList.setLayoutManager(linearLayoutManager);
        punchList.setAdapter(seayAdpater);

        // With both disabled, the header and footer are attached but the listeners set below do
        // not fire from pull gestures.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(500);
                list2.clear();
                seayAdpater.notifyDataSetChanged();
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
    }

    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        limit = 10;
        // Cleared before the request so results from an earlier visit are not appended twice; the
        // adapter is told straight away.
        list2.clear();
        seayAdpater.notifyDataSetChanged();
        // No load is started in onCreate; Android calls onResume right after it, so this call
        // makes the first request.
        inviDate();
    }

    public List<ZanBean.DataBean> list2 = new ArrayList<>();

    private void inviDate() {
        Map<String, String> map = new HashMap<>();
        // A missing extra becomes the text "null" through string concatenation rather than a null
        // parameter.
        map.put("reflect_id", getIntent().getStringExtra("reflect_id") + "");
        // The token is read from SharedPreferenceUtil on each request and sent as "Bearer " plus
        // the token in the Authori-zation header.
        OkGo.<String>post(Baseurl.zanlist)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String string = response.body();
                Gson gson = new Gson();
                ZanBean buBean = gson.fromJson(string, ZanBean.class);
                // A response that does not parse or has no data returns early. list2 and both
                // visibilities then stay as they were, with visibility as set by the last
                // successful response.
                if (buBean == null || buBean.getData() == null) {
                    return;
                }
                list2.addAll(buBean.getData());
                seayAdpater.notifyDataSetChanged();
                // The check is on the whole list after appending. For example, a response with an
                // empty data array leaves list2 empty, which hides the RecyclerView and shows
                // zhanwu.
                if (list2.size() == 0) {
                    punchList.setVisibility(View.GONE);
                    zhanwu.setVisibility(View.VISIBLE);
                } else {
                    punchList.setVisibility(View.VISIBLE);
                    zhanwu.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Failures only go to the default handling; nothing is reloaded or shown, and
                // list2 stays as onResume left it.
                super.onError(response);
            }
        });
    }

    @Override
    public void rightIconClick(View v) {
        // Opens PunchActivity without extras when the base activity reports a tap on the right
        // icon.
        startActivity(new Intent(getBaseContext(), PunchActivity.class));
    }
}
