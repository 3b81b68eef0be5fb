/*
 * Shows a result page titled 支付结果 using order_sub_view. OrderDesActivity opens it for the "zhifu"
 * broadcast after closing itself, so the back text simply returns to the screen beneath it.
 */
package com.example.educationalpower.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.educationalpower.R;

public class OrderSubceActivity extends BaseActivity<FrameLayout> {


    @BindView(R.id.back)
    TextView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_sub_view);
        ButterKnife.bind(this);

        setTitle("支付结果");
        setLeftIcon(R.mipmap.fanhui);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes this page; no result or data is passed back.
                finish();
            }
        });


    }

}
