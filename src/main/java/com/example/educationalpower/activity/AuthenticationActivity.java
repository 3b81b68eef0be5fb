/*
 * Lets the signed-in user cancel their account after confirming a verification code. On creation
 * it calls the profile endpoint and, when that succeeds, shows the phone number stored under
 * "mephone", masked. get_code asks the server for a code of type "logout" for that number and
 * starts a countdown on the button only when the status is 200. zhuxiao needs a non-empty code,
 * then opens a dialog of four reasons kept in hotlist. Confirming posts the code and the selected
 * reasons with the stored token; status 200 clears the token and closes the screen, and fangqi
 * closes it at once.
 */
package com.example.educationalpower.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.ItemAdpater;
import com.example.educationalpower.bean.LoginCode;
import com.example.educationalpower.bean.MeBean;
import com.example.educationalpower.bean.UnBean;
import com.example.educationalpower.bean.loginbean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.CountDownTimerUtils;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthenticationActivity extends BaseActivity<FrameLayout> {


    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.fangqi)
    LinearLayout fangqi;
    @BindView(R.id.zhuxiao)
    LinearLayout zhuxiao;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.yanzheng_ed)
    EditText yanzhengEd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhu_shen);
        ButterKnife.bind(this);
        setTitle("身份验证");
        setLeftIcon(R.mipmap.fanhui);
        // The request sends no parameters; the masked text below is built only from the "mephone"
        // preference, not from the parsed response.
        Map<String, String> params1 = new HashMap<>();
        OkGo.<String>get(Baseurl.me + "")
                .params(params1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MeBean wallet = new Gson().fromJson(body, MeBean.class);
                        String phon3 = SharedPreferenceUtil.getStringData("mephone").substring(0,3);
                        // Keeps the last four characters; with phon3 holding the first three, an
                        // 11-character value shows characters 0–2, then five asterisks, then
                        // characters 7–10.
                        String phon4 = SharedPreferenceUtil.getStringData("mephone").substring((SharedPreferenceUtil.getStringData("mephone").length()-4), SharedPreferenceUtil.getStringData("mephone").length());
                        phone.setText(phon3+"*****"+phon4);
                    }
                });
    }

    /**
     * Reason rows shown in the dialog; a type of "1" marks a row as selected and "0" as not, and
     * ShowDiolog rebuilds the list each time it opens.
     */
    public List<UnBean> hotlist = new ArrayList<>();
    List<String> choose = new ArrayList<>();

    /**
     * Single click handler for the three views; the generated binding class routes each click here
     * through a debounced listener.
     */
    @OnClick({R.id.get_code, R.id.fangqi, R.id.zhuxiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                Map<String, String> params = new HashMap<>();
                // Appending the empty string makes the value a String, so a null preference would
                // be sent as the text "null".
                params.put("phone", SharedPreferenceUtil.getStringData("mephone") + "");
                params.put("type", "logout");
                OkGo.<String>get(Baseurl.code)
                        .params(params)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String body = response.body();
                                LoginCode code = new Gson().fromJson(body, LoginCode.class);
                                Toast.makeText(getBaseContext(), code.getMsg() + "", Toast.LENGTH_LONG).show();
                                // Only status 200 starts the countdown: 60 * 1000 ms total with
                                // 1000 ms steps, so the timer on getCode runs 60 one-second ticks.
                                if (code.getStatus() == 200) {
                                    CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(getCode, 60 * 1000, 1000);
                                    countDownTimerUtils.start();                      //验证码倒计时

                                }
                            }
                        });
                break;
            case R.id.fangqi:
                finish();
                break;
            case R.id.zhuxiao:
                ShowDiolog();
                break;
        }
    }

    /**
     * The code field must hold text before the dialog opens; the code itself is checked only by
     * the server when the user confirms.
     */
    private void ShowDiolog() {
        if (TextUtils.isEmpty(yanzhengEd.getText().toString())) {
            Toast.makeText(getBaseContext(), "验证码不能为空", Toast.LENGTH_LONG).show();
        } else {
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            //隐藏软键盘
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            // Clearing first stops repeated openings from stacking duplicate rows, and the fresh
            // beans all start at "0", so earlier selections are reset.
            hotlist.clear();
            UnBean bean = new UnBean();
            bean.setName("希望删除个人信息");
            bean.setType("0");
            UnBean bean1 = new UnBean();
            bean1.setName("内容不是喜欢的类型");
            bean1.setType("0");
            UnBean bean2 = new UnBean();
            bean2.setName("不想使用app了");
            bean2.setType("0");
            UnBean bean3 = new UnBean();
            bean3.setName("其它原因");
            bean3.setType("0");

            hotlist.add(bean);
            hotlist.add(bean1);
            hotlist.add(bean2);
            hotlist.add(bean3);

            //dialog 样式
            final Dialog mCameraDialog = new Dialog(this, R.style.Dialog);
            //LayoutInflater转载视图层,inflate方法加载布局
            LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.diolog_selectionimg_view5, null);
            LinearLayout relativeLayout = (LinearLayout) root.findViewById(R.id.tv_111);
            TextView tvOne = (TextView) root.findViewById(R.id.tongyi);
            TextView tvTwo = (TextView) root.findViewById(R.id.butongyi);
            RecyclerView recy = (RecyclerView) root.findViewById(R.id.recy_item);

            mCameraDialog.setContentView(root);
            //dialog样式设置
            Window dialogWindow = mCameraDialog.getWindow();
            //设置居中
            dialogWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            root.measure(0, 0);
            lp.alpha = 0.9f;
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            //设置对话框为布局大小
            p.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mCameraDialog.setCanceledOnTouchOutside(true);
            // Applies the wrap-content width and height so the dialog takes the size of its
            // inflated layout; a touch outside it cancels the dialog.
            dialogWindow.setAttributes(p);
            // The adapter gets hotlist itself, so the in-place setType changes below show once
            // notifyDataSetChanged redraws the rows.
            final ItemAdpater hotAdpater = new ItemAdpater(getBaseContext(), R.layout.zhu_view, hotlist);
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(getBaseContext());// 创建布局管理
            layoutManager2.setOrientation(LinearLayoutManager.VERTICAL); // 设置为垂直布局，这也是默认的
            // 设置布局管理器
            recy.setLayoutManager(layoutManager2);
            recy.setAdapter(hotAdpater);
            hotAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Toggles the tapped row: "1" becomes "0", and any other value becomes "1".
                    if (hotlist.get(position).getType().equals("1")) {
                        hotlist.get(position).setType("0");
                    } else {
                        hotlist.get(position).setType("1");
                    }
                    hotAdpater.notifyDataSetChanged();
                }
            });
            tvOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Joins each selected name followed by a comma; picking the first and last
                    // rows gives "希望删除个人信息,其它原因," with a trailing comma. isTagg stays true only
                    // when nothing is selected, which blocks the request.
                    String msg_type = "";
                    boolean isTagg = true;
                    for (int i = 0; i < hotlist.size(); i++) {
                        if (hotlist.get(i).getType().equals("1")) {
                            isTagg = false;
                            msg_type += hotlist.get(i).getName() + ",";
                        }
                    }
                    if (isTagg) {
                        MyTools.showToast(getBaseContext(), "请选择注销原因");
                    } else {
                        Map<String, String> map = new HashMap<>();
                        map.put("code", yanzhengEd.getText().toString() + "");
                        map.put("logout_cause", msg_type + "");
                        // The token comes from the "token" preference and goes in the header as a
                        // bearer value; the form carries the typed code and the joined reasons.
                        OkGo.<String>post(Baseurl.codezhu + "")
                                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                                .params(map)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String body = response.body();
                                        loginbean code = new Gson().fromJson(body, loginbean.class);
                                        // On success the token is overwritten with an empty string
                                        // before the activity finishes, so later requests send an
                                        // empty bearer value.
                                        if (code.getStatus() == 200) {
                                            Toast.makeText(getBaseContext(), "注销成功", Toast.LENGTH_LONG).show();
                                            SharedPreferenceUtil.SaveData("token", "");
                                                finish();

                                        } else {
                                            Toast.makeText(getBaseContext(), code.getMsg() + "", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });
                        // The dialog closes right after the request is queued, without waiting for
                        // the reply; the outcome appears only as a toast.
                        mCameraDialog.dismiss();
                    }
                }
            });

            // Cancelling only dismisses the dialog; any toggled reasons are discarded when the
            // next opening rebuilds hotlist.
            tvTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCameraDialog.dismiss();
                }
            });

            mCameraDialog.show();

        }

    }
}
