/*
 * Shows the user's coin balance and links to the recharge and transaction-detail screens. The
 * balance is fetched in onResume rather than onCreate, so it is requested again every time the
 * screen returns to the front, for example after a recharge. The click handler receives taps from
 * both link rows and picks the screen to open by the tapped view's id.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.educationalpower.R;
import com.example.educationalpower.bean.MineBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class MeYiActivity extends BaseActivity<FrameLayout> {


    @BindView(R.id.chongzhi_lin)
    LinearLayout chongzhiLin;
    @BindView(R.id.mingxi_lin)
    LinearLayout mingxiLin;
    @BindView(R.id.month)
    TextView month;
    /**
     * Holds the last parsed profile response; it is replaced on each resume.
     */
    private MineBean mineBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meyi_view);
        ButterKnife.bind(this);
        setTitle("我的易币");
        setLeftIcon(R.mipmap.fanhui);
    }

    @OnClick({R.id.chongzhi_lin, R.id.mingxi_lin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chongzhi_lin:
                startActivity(new Intent(getBaseContext(), RechargeActicity.class));
                break;
            case R.id.mingxi_lin:
                startActivity(new Intent(getBaseContext(), EasyDetailsActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on first display, since onResume follows onCreate, so no separate initial
        // request is needed.
        inviDate();
    }

    public void inviDate() {

        Map<String, String> map = new HashMap<>();
        OkGo.<String>get("" + Baseurl.mine
        )
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        mineBean = new Gson().fromJson(body, MineBean.class);
                        // Only the gold value is shown; appending an empty string converts it to a
                        // string before it is displayed.
                        month.setText(mineBean.getData().getGold() + "");
                    }
                });
    }
}
