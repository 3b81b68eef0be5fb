package com.example.educationalpower.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.example.educationalpower.R;

/**
 * Teacher growth hub (study files): 心育分享, 教学反思 (the topic list) and 教师每日学习打卡. The
 * "classid" extra goes on, and "type" goes on as the "tye" the reflection screens read ("1" lists
 * the class's entries).
 */
public class TeagrowActivity extends BaseActivity<FrameLayout> implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("学习档案");
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.activity_teagrow);
        findViewById(R.id.teagrow_share).setOnClickListener(this);
        findViewById(R.id.teagrow_reflect).setOnClickListener(this);
        findViewById(R.id.teagrow_daily).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getBaseContext(), v.getId() == R.id.teagrow_reflect ? ReflectionActivity.class : ReflectionDesActivity.class)
                .putExtra("classid", "" + getIntent().getStringExtra("classid"))
                .putExtra("tye", "" + getIntent().getStringExtra("type"))
                .putExtra("topic_id", "");
        if (v.getId() != R.id.teagrow_reflect) {
            intent.putExtra("type", v.getId() == R.id.teagrow_share ? "1" : "3");
        }
        startActivity(intent);
    }
}
