/*
 * Shows a form that binds a student by name, class and ID card number, with the class picked from
 * a list. onCreate fetches the class list once using the stored token. It keeps both the parsed
 * bean and a list of class names in the same order as the bean's data. Tapping the class row hides
 * the keyboard and opens a one-level picker over those names. Submit checks the three fields, maps
 * the chosen class name back to its id through the same bean, and posts the form; the screen
 * closes only when the reply status is 200.
 */
package com.example.educationalpower.activity.mine.myark;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.educationalpower.R;
import com.example.educationalpower.activity.BaseActivity;
import com.example.educationalpower.bean.ClassListBean;
import com.example.educationalpower.bean.HealthRealBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StudentstatusDeActivity extends BaseActivity {
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.name_lin)
    LinearLayout nameLin;
    @BindView(R.id.class_edit)
    TextView classEdit;
    @BindView(R.id.class_lin)
    LinearLayout classLin;
    @BindView(R.id.id_edit)
    EditText idEdit;
    @BindView(R.id.id_lin)
    LinearLayout idLin;
    @BindView(R.id.submit)
    TextView submit;
    /**
     * Class names in server order. The picker's index is used directly against this list, so it
     * must stay aligned with parkbannerBean's data list.
     */
    public List<String> class_list = new ArrayList<>();
    /**
     * Parsed reply of the class list request in onCreate. Submit reads it again to turn the
     * selected class name back into an id.
     */
    private ClassListBean parkbannerBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_des_view);
        ButterKnife.bind(this);
        setTitle("学生档案");
        setLeftIcon(R.mipmap.fanhui);

        // Empty parameter map: the class list request carries only the bearer token header.
        HashMap<String, String> map = new HashMap<>();
        OkGo.<String>get(Baseurl.classlist + "")     // 请求方式和请求url
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        parkbannerBean = new Gson().fromJson(data, ClassListBean.class);
                        // Clearing first means a repeated response replaces the names instead of
                        // appending a second copy after the first.
                        class_list.clear();
                        for (int i = 0; i < parkbannerBean.getData().size(); i++) {
                            class_list.add(parkbannerBean.getData().get(i).getClass_name());
                        }

                    }
                });
    }

    @OnClick({R.id.class_lin, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.class_lin:
                // Hides the soft keyboard, which may still be open from the name or ID field, so
                // it does not cover the picker.
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                // A new picker is built on each tap, so it always shows the current contents of
                // class_list, including names that arrived after an earlier tap.
                OptionsPickerView Pickerchild = new OptionsPickerBuilder(StudentstatusDeActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int i, int i1, int i2, View view) {

                        //传递数据
                        if (i < class_list.size()) {
                            // Index i is the wheel position. With names [A, B], picking the second
                            // row sets the text to B; an index past the list end leaves the text
                            // unchanged.
                            classEdit.setText(class_list.get(i));
                        }

                    }
                }).setCancelText("取消")
                        .setSubmitText("确定")//确定按钮文字
                        .setTitleSize(18)//标题文字大小
                        .setTitleText("请选择")//标题文字
                        .setTitleBgColor(Color.parseColor("#ffffff"))//标题背景颜色
                        .setBgColor(Color.parseColor("#ffffff"))//滚轮背景颜色
                        .setContentTextSize(15).setOutSideCancelable(false)
                        .setTitleColor(Color.parseColor("#222222"))//标题文字颜色
                        .setSubmitColor(Color.parseColor("#0CB1FF"))//确定按钮文字颜色
                        .setCancelColor(Color.parseColor("#999999"))//取消按钮文字颜色
                        .build();

                // Only one wheel level is used, because the second and third option lists are
                // null.
                Pickerchild.setPicker(class_list, null, null);

                Pickerchild.show();
                break;
            case R.id.submit:
                // Checks run in the order name, class, ID and stop at the first empty field with a
                // toast. Nothing is sent until all three are filled.
                if (TextUtils.isEmpty(editName.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请填写姓名", Toast.LENGTH_LONG).show();

                } else if (TextUtils.isEmpty(classEdit.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请填写班级编码", Toast.LENGTH_LONG).show();

                } else if (TextUtils.isEmpty(idEdit.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请填写身份证件号码", Toast.LENGTH_LONG).show();

                } else {

                    HashMap<String, String> map = new HashMap<>();
                    map.put("name", ""+editName.getText().toString());
                    // Linear search by display name. If two classes share a name, the later id
                    // overwrites the earlier one; if none matches, no class parameter is put in
                    // the map.
                    for(int i = 0;i<parkbannerBean.getData().size();i++){
                        if(parkbannerBean.getData().get(i).getClass_name().equals(classEdit.getText().toString())){
                            map.put("class", ""+parkbannerBean.getData().get(i).getId());
                        }
                    }

                    map.put("cardID", ""+idEdit.getText().toString());
                    OkGo.<String>post(Baseurl.bindKids + "")     // 请求方式和请求url
                            .params(map)
                            .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String data = response.body();

                                    HealthRealBean bean = new Gson().fromJson(data, HealthRealBean.class);
                                    // The server's message is shown whatever the status, so
                                    // failures reach the user as text.
                                    MyTools.showToast(getBaseContext(),bean.getMsg());
                                    // Only status 200 closes the screen. Any other status leaves
                                    // the form filled so the user can correct it and submit again.
                                    if(bean.getStatus()==200){

finish();
                                    }

                                }
                            });


                }
                break;
        }
    }
}
