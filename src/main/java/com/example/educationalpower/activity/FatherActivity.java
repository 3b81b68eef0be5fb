/*
 * Shows a title from the "title" extra and one image loaded by Glide from the "iimage" extra;
 * there is no request or other logic.
 */
package com.example.educationalpower.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.educationalpower.R;

/**
 * Parent camp page: the menu name ("title") over the camp's sign-up banner image ("iimage").
 */
public class FatherActivity extends BaseActivity<FrameLayout> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.activity_father_page);
        Glide.with(getBaseContext()).load(getIntent().getStringExtra("iimage")).into((ImageView) findViewById(R.id.father_image));
    }
}
