/*
 * Class home screen that routes the user to related screens. onCreate binds the many header, list
 * and menu views and calls setbackbrondgone. The click handler then maps four menu rows to their
 * targets. The course identifiers this screen was opened with are passed on only to
 * MytaskActivity, so that screen depends on them being present in this screen's intent.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.educationalpower.R;

public class MineClassActivity extends BaseActivity {


    @BindView(R.id.fanhui)
    ImageView fanhui;
    @BindView(R.id.administration)
    LinearLayout administration;
    @BindView(R.id.top_image)
    ImageView topImage;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.credit)
    TextView credit;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.in_class)
    TextView inClass;
    @BindView(R.id.rect_item)
    RecyclerView rectItem;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.mine_class)
    LinearLayout mineClass;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.learn_data)
    LinearLayout learnData;
    @BindView(R.id.learn_method)
    LinearLayout learnMethod;
    @BindView(R.id.go_class)
    LinearLayout goClass;
    @BindView(R.id.class_other)
    LinearLayout classOther;
    @BindView(R.id.class_lin)
    LinearLayout classLin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_class_view);
        ButterKnife.bind(this);
        setbackbrondgone();
        administration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @OnClick({R.id.mine_class, R.id.learn_method, R.id.go_class, R.id.class_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_class:
                // Copies course_id, cate_id and course_cate_id from this screen's intent; a
                // missing extra is forwarded as the text null because of the string concatenation.
                startActivity(new Intent(getBaseContext(), MytaskActivity.class).putExtra("course_id",getIntent().getStringExtra("course_id") + "")
                        .putExtra("cate_id",getIntent().getStringExtra("cate_id") + "").putExtra("course_cate_id",getIntent().getStringExtra("course_cate_id") + ""));
                break;
            case R.id.learn_method:
                // This target and JoinclassActivity receive no extras.
                startActivity(new Intent(getBaseContext(), MyhomeworkActivity.class));
                break;
            case R.id.go_class:
                // go_class closes this screen instead of opening one, returning to the screen that
                // started it.
                finish();
                break;
            case R.id.class_other:
                startActivity(new Intent(getBaseContext(), JoinclassActivity.class));
                break;
        }
    }
}
