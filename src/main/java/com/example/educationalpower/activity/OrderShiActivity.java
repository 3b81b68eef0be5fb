/*
 * Shows a result page titled 支付结果 using order_shi_view. OrderDesActivity opens it on the "shibai"
 * broadcast after closing itself, so its back text returns to the screen beneath in the stack.
 */
package com.example.educationalpower.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.educationalpower.R;

public class OrderShiActivity extends BaseActivity<FrameLayout> {


    @BindView(R.id.back)
    TextView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_shi_view);
        ButterKnife.bind(this);

        setTitle("支付结果");
        setLeftIcon(R.mipmap.fanhui);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes this page; nothing else is passed back.
                finish();
            }
        });


    }

}
