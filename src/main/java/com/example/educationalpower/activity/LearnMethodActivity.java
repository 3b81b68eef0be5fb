/*
 * Shows a vertical RecyclerView of task rows under a title and back icon. onCreate sets the layout
 * and binds the annotated views. It then builds a TaskMethodAdpater over dataBeans with the
 * task_list_view row layout and attaches it with a vertical LinearLayoutManager.
 */
package com.example.educationalpower.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.educationalpower.R;
import com.example.educationalpower.adpater.TaskMethodAdpater;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LearnMethodActivity extends BaseActivity {
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.history_lin)
    LinearLayout historyLin;
    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    public List<String> dataBeans = new ArrayList<>();
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.learn_method_view);
        // Binding must follow setContentView, because the views are found in the content just set;
        // in the other order the required-view lookups would fail.
        ButterKnife.bind(this);
        setTitle("我的作业");
        setLeftIcon(R.mipmap.fanhui);
        // Seeds one element, so the list always shows exactly one row.
        dataBeans.add("");
        TaskMethodAdpater taskMthodAdpater = new TaskMethodAdpater(getBaseContext(), R.layout.task_list_view, dataBeans);
        LinearLayoutManager manage = new LinearLayoutManager(getBaseContext());
        manage.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewItem.setLayoutManager(manage);
        recyclerViewItem.setAdapter(taskMthodAdpater);

    }


}
