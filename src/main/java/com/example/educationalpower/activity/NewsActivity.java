/*
 * Shows the new_class_view layout with no view binding or data loading.
 */
package com.example.educationalpower.activity;

import android.os.Bundle;

import com.example.educationalpower.R;

public class NewsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_class_view);
    }
}
