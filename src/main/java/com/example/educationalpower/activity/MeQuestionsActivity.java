/*
 * Lists the questions the user has asked for the current course and opens a detail screen for the
 * tapped one. onCreate sets up a vertical RecyclerView backed by lookBeans, then calls inviDate.
 * inviDate posts one request and, on success, appends the parsed items to that same list and
 * refreshes the adapter. The list is shared by reference between activity and adapter, so adding
 * to it is how new rows appear. When the response holds no items, a placeholder view replaces the
 * list.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.QuestionsAdpater;
import com.example.educationalpower.bean.QuestionBean;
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

public class MeQuestionsActivity extends BaseActivity {
    private QuestionsAdpater seayAdpater;
    /**
     * Shared with the adapter; the positions passed to item clicks index into this list.
     */
    public List<QuestionBean.DataBeanX.DataBean> lookBeans = new ArrayList<>();
    @BindView(R.id.recy_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.questions_view);
        ButterKnife.bind(this);
        setTitle("我的提问");
        setLeftIcon(R.mipmap.fanhui);

        seayAdpater = new QuestionsAdpater(getBaseContext(), R.layout.questions_adpater_view, lookBeans);
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewItem.setLayoutManager(manager);
        recyclerViewItem.setAdapter(seayAdpater);
        inviDate();
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The extra named course_id carries the tapped question's own id, not the course
                // value used in the request.
                startActivity(new Intent(getBaseContext(), QuestionsDesActivity.class).putExtra("course_id", lookBeans.get(position).getId() + ""));
            }
        });
    }
    private void inviDate() {

        Map<String, String> map = new HashMap<>();
        // The course comes from the stored kechengid value; string concatenation turns a null
        // value into the text null.
        map.put("course_id", SharedPreferenceUtil.getStringData("kechengid") + "");
        map.put("page", "1");
        // Page 1 with a limit of 10000 fetches the whole list in one response, and no further
        // pages are ever requested.
        map.put("limit", "10000");

        OkGo.<String>post(Baseurl.quiz + ""
        )
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        QuestionBean bean = new Gson().fromJson(body, QuestionBean.class);
                        // Items are appended, not replaced; inviDate runs once per onCreate, so
                        // the list is empty before this add.
                        lookBeans.addAll(bean.getData().getData());
                        seayAdpater.notifyDataSetChanged();
                        // Checked after the add, so the placeholder shows only when the server
                        // returned zero items.
                        if (lookBeans.size() == 0) {
                            recyclerViewItem.setVisibility(View.GONE);
                            zhanwu.setVisibility(View.VISIBLE);
                        } else {
                            recyclerViewItem.setVisibility(View.VISIBLE);
                            zhanwu.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
