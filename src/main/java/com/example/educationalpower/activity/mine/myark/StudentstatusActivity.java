/*
 * Collects and shows a child's school-enrolment record on one form. In onCreate the class list is
 * fetched first, and only when it arrives does invidate load the existing record, because both
 * directions of the class mapping need parkbannerBean: class id to name when filling the form,
 * name to id when submitting. Pickers and popups write the chosen display text straight into
 * TextViews. Birth and residence places come back from separate search screens through
 * SharedPreferences, read in onResume. Submit checks the required fields in a fixed order and then
 * posts every value as a form parameter.
 */
package com.example.educationalpower.activity.mine.myark;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.educationalpower.R;
import com.example.educationalpower.activity.BaseActivity;
import com.example.educationalpower.bean.ClassListBean;
import com.example.educationalpower.bean.HealthRealBean;
import com.example.educationalpower.bean.KidinfoBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.untlis.UtilBox;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Most rows come in pairs: a LinearLayout named *Lin is the click target and a TextView or
 * EditText holds the value. TextViews are filled only by pickers, popups, the search screens or
 * the loaded record. EditTexts are typed by the user. The submit handler reads these views
 * directly, so the views are the only form state.
 */
public class StudentstatusActivity extends BaseActivity {
    /**
     * Starts without a listener. invidate gives it one and makes it visible only when the server
     * already holds a record for this child.
     */
    @BindView(R.id.home_interaction)
    ImageView homeInteraction;
    @BindView(R.id.class_lin)
    LinearLayout classLin;
    @BindView(R.id.class_edit)
    TextView classEdit;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.sex_lin)
    LinearLayout sexLin;
    @BindView(R.id.sex_text)
    TextView sexText;
    @BindView(R.id.birthday_lin)
    LinearLayout birthdayLin;
    @BindView(R.id.birthday_text)
    TextView birthdayText;
    @BindView(R.id.id_edit)
    EditText idEdit;
    @BindView(R.id.blood_lin)
    LinearLayout bloodLin;
    @BindView(R.id.blood_text)
    TextView bloodText;
    @BindView(R.id.nationality_edit)
    EditText nationalityEdit;
    @BindView(R.id.nation_lin)
    LinearLayout nationLin;
    @BindView(R.id.nation_edit)
    TextView nationEdit;
    @BindView(R.id.source_lin)
    LinearLayout sourceLin;
    @BindView(R.id.source_text)
    TextView sourceText;
    @BindView(R.id.place_birth_lin)
    LinearLayout placeBirthLin;
    @BindView(R.id.place_birth_edit)
    TextView placeBirthEdit;
    @BindView(R.id.native_place_lin)
    LinearLayout nativePlaceLin;
    @BindView(R.id.native_place_edit)
    EditText nativePlaceEdit;
    @BindView(R.id.residence_lin)
    LinearLayout residenceLin;
    @BindView(R.id.residence_edit)
    TextView residenceEdit;
    @BindView(R.id.nationality_lin)
    LinearLayout nationalityLin;
    @BindView(R.id.nation_lin_one)
    LinearLayout nationLinOne;
    @BindView(R.id.nation_edit_one)
    EditText nationEditOne;
    @BindView(R.id.actual_adress_lin)
    LinearLayout actualAdressLin;
    @BindView(R.id.actual_adress_edit)
    EditText actualAdressEdit;
    @BindView(R.id.nation_lin_two)
    LinearLayout nationLinTwo;
    @BindView(R.id.nation_edit_two)
    EditText nationEditTwo;
    @BindView(R.id.date_entry_lin)
    LinearLayout dateEntryLin;
    @BindView(R.id.date_entry_edit)
    TextView dateEntryEdit;
    @BindView(R.id.study_method_lin)
    LinearLayout studyMethodLin;
    @BindView(R.id.study_method_text)
    TextView studyMethodText;
    @BindView(R.id.only_child_lin)
    LinearLayout onlyChildLin;
    @BindView(R.id.only_child_edit)
    TextView onlyChildEdit;
    @BindView(R.id.stay_behind_lin)
    LinearLayout stayBehindLin;
    @BindView(R.id.stay_behind_text)
    TextView stayBehindText;
    @BindView(R.id.only_child_lin_one)
    LinearLayout onlyChildLinOne;
    @BindView(R.id.only_child_text_one)
    TextView onlyChildTextOne;
    @BindView(R.id.health_lin)
    LinearLayout healthLin;
    @BindView(R.id.health_text)
    TextView healthText;
    @BindView(R.id.disabled_lin)
    LinearLayout disabledLin;
    @BindView(R.id.disabled_text)
    TextView disabledText;
    @BindView(R.id.disabled_type_lin)
    LinearLayout disabledTypeLin;
    @BindView(R.id.disabled_type_text)
    TextView disabledTypeText;
    @BindView(R.id.isorphan_lin)
    LinearLayout isorphanLin;
    @BindView(R.id.isorphan_text)
    TextView isorphanText;
    @BindView(R.id.name_lin)
    LinearLayout nameLin;
    @BindView(R.id.name_one)
    EditText nameOne;
    @BindView(R.id.relationship_lin_one)
    LinearLayout relationshipLinOne;
    @BindView(R.id.relationship_text_one)
    TextView relationshipTextOne;
    @BindView(R.id.id_code_lin_one)
    LinearLayout idCodeLinOne;
    @BindView(R.id.id_code_edit_one)
    EditText idCodeEditOne;
    @BindView(R.id.guardian_lin_one)
    LinearLayout guardianLinOne;
    @BindView(R.id.guardian_edit_one)
    TextView guardianEditOne;
    @BindView(R.id.phone_lin_two)
    LinearLayout phoneLinTwo;
    @BindView(R.id.phone_lin_one)
    LinearLayout phoneLinOne;
    @BindView(R.id.phone_edit_one)
    EditText phoneEditOne;
    @BindView(R.id.registered_lin_one)
    LinearLayout registeredLinOne;
    @BindView(R.id.registered_edit_one)
    EditText registeredEditOne;
    @BindView(R.id.position_lin_one)
    LinearLayout positionLinOne;
    @BindView(R.id.position_edit_one)
    EditText positionEditOne;
    @BindView(R.id.description_lin_one)
    LinearLayout descriptionLinOne;
    @BindView(R.id.description_edit_one)
    EditText descriptionEditOne;
    @BindView(R.id.name_two)
    EditText nameTwo;
    @BindView(R.id.relationship_lin_two)
    LinearLayout relationshipLinTwo;
    @BindView(R.id.relationship_text_two)
    TextView relationshipTextTwo;
    @BindView(R.id.id_code_lin_two)
    LinearLayout idCodeLinTwo;
    @BindView(R.id.id_code_edit_two)
    EditText idCodeEditTwo;
    @BindView(R.id.guardian_lin_two)
    LinearLayout guardianLinTwo;
    @BindView(R.id.guardian_edit_two)
    TextView guardianEditTwo;
    @BindView(R.id.phone_edit_two)
    EditText phoneEditTwo;
    @BindView(R.id.registered_lin_two)
    LinearLayout registeredLinTwo;
    @BindView(R.id.registered_edit_two)
    EditText registeredEditTwo;
    @BindView(R.id.position_lin_two)
    LinearLayout positionLinTwo;
    @BindView(R.id.position_edit_two)
    EditText positionEditTwo;
    @BindView(R.id.description_lin_two)
    LinearLayout descriptionLinTwo;
    @BindView(R.id.description_edit_two)
    EditText descriptionEditTwo;
    @BindView(R.id.company_lin_one)
    LinearLayout companyLinOne;
    @BindView(R.id.company_edit_one)
    EditText companyEditOne;
    @BindView(R.id.company_lin_two)
    LinearLayout companyLinTwo;
    @BindView(R.id.company_edit_two)
    EditText companyEditTwo;
    @BindView(R.id.bank_code_edit)
    EditText bankCodeEdit;
    @BindView(R.id.full_edit_name)
    EditText fullEditName;
    @BindView(R.id.full_lin_name)
    LinearLayout fullLinName;
    @BindView(R.id.id_lin)
    LinearLayout idLin;
    @BindView(R.id.submit)
    TextView submit;
    /**
     * Stays null until the class-list response is parsed. After that it is the source of truth for
     * class ids. Submit uses it to turn the chosen class name into an id, and invidate uses it to
     * turn a stored class id back into a name.
     */
    private ClassListBean parkbannerBean;
    /**
     * Holds class names in the same order as parkbannerBean.getData(). The picker's options1 index
     * therefore points at the same position in both lists. The list is cleared and rebuilt on each
     * class-list response rather than appended to.
     */
    public List<String> class_list = new ArrayList<>();
    /**
     * Choices for the "港澳台侨外" picker, filled once in onCreate. The picker shows them in this
     * order, and the chosen string itself is what gets submitted as GAT, not its index.
     */
    public List<String> source_list = new ArrayList<>();
    @BindView(R.id.actual_address_edit_one)
    EditText actualAddressEditOne;
    @BindView(R.id.actual_address_edit_two)
    EditText actualAddressEditTwo;
    @BindView(R.id.actual_address_lin_one)
    LinearLayout actualAddressLinOne;
    @BindView(R.id.actual_address_lin_two)
    LinearLayout actualAddressLinTwo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, because binding looks up every @BindView
        // id in the inflated view tree. If the order were reversed, the bound fields would fail to
        // resolve.
        setContentView(R.layout.student_status_view);
        ButterKnife.bind(this);
        setTitle("学籍完善");
        setLeftIcon(R.mipmap.fanhui);
        // List order is display order. Each entry's text, not its position, ends up in sourceText
        // and in the request, so renaming an entry changes the value the server receives.
        source_list.add("非港澳台侨");
        source_list.add("香港同胞");
        source_list.add("香港同胞亲属");
        source_list.add("澳门同胞");
        source_list.add("澳门同胞亲属");
        source_list.add("台湾同胞");
        source_list.add("台湾同胞亲属");
        source_list.add("华侨");
        source_list.add("侨眷");
        source_list.add("归侨");
        source_list.add("归侨子女");
        source_list.add("归国留学人员");
        source_list.add("非华裔中国人");
        source_list.add("外籍华裔人");
        source_list.add("外国人");
        source_list.add("其他");
        // Validates, then submits. Every check reads the current view text, so a value loaded by
        // invidate passes the same way as one the user entered.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run top to bottom and stop at the first empty field with a long
                // toast. Only one missing field is reported per tap, and nothing is sent until
                // every listed field is non-empty. Fields not checked here, such as blood type or
                // native place, are not required by this handler.
                if (TextUtils.isEmpty(editName.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请填写姓名", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(classEdit.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请填写班级编码", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(sexText.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请选择性别", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(birthdayText.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请选择出生日期", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(idEdit.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请填写身份证件号码", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(nationEdit.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请选择民族", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(placeBirthEdit.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请选择出生所在地", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(residenceEdit.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请选择户口所在地", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(nationalityEdit.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请填写国籍/地区", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(sourceText.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请选择港澳台侨外", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(actualAdressEdit.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请填写实际居住地址", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(dateEntryEdit.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请选择入园日期", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(studyMethodText.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请选择就读方式", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(onlyChildEdit.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请选择是否独生子女", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(stayBehindText.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请选择是否留守儿童", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(onlyChildTextOne.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请选择是否进城务工人员子女", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(healthText.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请选择健康状况", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(disabledText.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请选择是否残疾幼儿", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(isorphanText.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请选择是否孤儿", Toast.LENGTH_LONG).show();
                    return;
                }
                // The next five checks cover family member 1: name, relationship, ID number,
                // guardian flag and phone. The five after them repeat the same pattern for member
                // 2, and each message is suffixed (1) or (2) to say which block is incomplete.
                if (TextUtils.isEmpty(nameOne.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请填写家庭成员姓名(1)", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(relationshipTextOne.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请选择关系(1)", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(idCodeEditOne.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请填写身份证件号码(1)", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(guardianEditOne.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请是否是监护人(1)", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(phoneEditOne.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请填写联系电话(1)", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(nameTwo.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请填写家庭成员姓名(2)", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(relationshipTextTwo.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请选择关系(2)", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(idCodeEditTwo.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请填写身份证件号码(2)", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(guardianEditTwo.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请是否是监护人(2)", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(phoneEditTwo.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请填写联系电话(2)", Toast.LENGTH_LONG).show();
                    return;
                }
                // Both bank fields are required before anything is sent.
                if (TextUtils.isEmpty(fullEditName.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请输入银行卡户主名", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(bankCodeEdit.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请输入银行卡号", Toast.LENGTH_LONG).show();
                    return;
                }
                // Each value is the view's current text joined to "" so the map holds plain
                // Strings. Pickers store their Chinese display text, so the server receives labels
                // such as "是" or "走读" rather than codes.
                Map<String, String> map = new HashMap<>();
                map.put("name", "" + editName.getText().toString());
                // Turns the displayed class name back into the server id by a linear scan. If data
                // holds ids 7 and 9 named "A" and "B" and "B" is shown, class becomes "9". With
                // duplicate names the last match wins because put overwrites. With no match the
                // key is left out. In this class classEdit is only filled from class_list or from
                // parkbannerBean, so a non-empty name means the list has already loaded.
                for (int i = 0; i < parkbannerBean.getData().size(); i++) {
                    if (parkbannerBean.getData().get(i).getClass_name().equals(classEdit.getText().toString())) {
                        map.put("class", "" + parkbannerBean.getData().get(i).getId());
                    }

                }
                map.put("sex", "" + sexText.getText().toString());
                map.put("birthday", "" + birthdayText.getText().toString());
                map.put("cardID", "" + idEdit.getText().toString());
                map.put("country", "" + nationalityEdit.getText().toString());
                map.put("nation", "" + nationEdit.getText().toString());
                // The 港澳台侨外 choice made through source_list is sent under the key GAT.
                map.put("GAT", "" + sourceText.getText().toString());
                map.put("birth_place", "" + placeBirthEdit.getText().toString());
                map.put("hukou_place", "" + residenceEdit.getText().toString());
                map.put("zhu_place", "" + actualAdressEdit.getText().toString());
                map.put("nation", "" + nationEdit.getText().toString());
                map.put("ru_time", "" + dateEntryEdit.getText().toString());
                map.put("stu_type", "" + studyMethodText.getText().toString());
                map.put("is_only", "" + onlyChildEdit.getText().toString());
                map.put("is_liu", "" + stayBehindText.getText().toString());
                map.put("is_work", "" + onlyChildTextOne.getText().toString());
                map.put("health", "" + healthText.getText().toString());
                map.put("is_can", "" + disabledText.getText().toString());
                map.put("is_gu", "" + isorphanText.getText().toString());
                map.put("parent_name", "" + nameOne.getText().toString());
                map.put("parent_relation", "" + relationshipTextOne.getText().toString());
                map.put("parent_cardID", "" + idCodeEditOne.getText().toString());
                map.put("is_guardian", "" + guardianEditOne.getText().toString());
                map.put("parent_phone", "" + phoneEditOne.getText().toString());
                map.put("parent_name1", "" + nameTwo.getText().toString());
                map.put("parent_relation1", "" + relationshipTextTwo.getText().toString());
                map.put("parent_cardID1", "" + idCodeEditTwo.getText().toString());
                map.put("is_guardian1", "" + guardianEditTwo.getText().toString());
                map.put("parent_phone1", "" + phoneEditTwo.getText().toString());
                map.put("bank_name", "" + fullEditName.getText().toString());
                map.put("bank_number", "" + bankCodeEdit.getText().toString());
                // Posts the form as parameters with the stored token as a Bearer value. The result
                // is handled only in onSuccess, so a transport failure shows nothing and the form
                // stays as it is.
                OkGo.<String>post(Baseurl.bindKids + "")
                        .params(map)
                        .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))

                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // Gson maps the body onto HealthRealBean, and its msg is shown
                                // whatever the status. The screen closes only on status 200. Any
                                // other status leaves the form open so the user can correct it and
                                // submit again.
                                String json = response.body();
                                HealthRealBean homDataBean;
                                Gson mGson = new Gson();
                                homDataBean = mGson.fromJson(json, HealthRealBean.class);
                                MyTools.showToast(getBaseContext(), homDataBean.getMsg());
                                if (homDataBean.getStatus() == 200) {
                                    finish();
                                }

                            }

                        });
            }
        });
        // Opens a single-column picker over whatever class_list holds at the moment of the tap.
        // Before the class list arrives, the picker has nothing to show.
        classLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard first so it does not cover the picker that slides up
                // from the bottom. An EditText may still have focus from typing.
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                final OptionsPickerView pvOptions = new OptionsPickerBuilder(StudentstatusActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
//返回的分别是三个级别的选中位置
                        classEdit.setText(class_list.get(options1));

                    }
                }).setCancelText("取消").setSubmitText("确定").setTitleSize(18).setTitleText("请选择").setTitleBgColor(Color.parseColor("#ffffff")).setBgColor(Color.parseColor("#ffffff")).setContentTextSize(15).setOutSideCancelable(false).setTitleColor(Color.parseColor("#222222")).setSubmitColor(Color.parseColor("#0CB1FF")).setCancelColor(Color.parseColor("#999999")).build();
                // Passing null for the second and third levels makes this a one-level picker, so
                // options2 and options3 in the callback carry no meaning here.
                pvOptions.setPicker(class_list, null, null);
                pvOptions.show();
            }
        });
        // Sent once per onCreate with no parameters. invidate is started from inside this callback
        // rather than after it, so the record is never filled before parkbannerBean exists.
        Map<String, String> params = new HashMap<>();
        OkGo.<String>get("" + Baseurl.classlist)
                .params(params)

                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        Gson gson = new Gson();
                        // Replaces parkbannerBean wholesale and then rebuilds class_list from it.
                        // This keeps the two aligned index for index before anything reads them.
                        parkbannerBean = gson.fromJson(json, ClassListBean.class);
                        class_list.clear();
                        for (int i = 0; i < parkbannerBean.getData().size(); i++) {
                            class_list.add(parkbannerBean.getData().get(i).getClass_name());
                        }
                        // Chained here on purpose: invidate's class-id-to-name loop dereferences
                        // parkbannerBean, which is only guaranteed to be set at this point.
                        invidate();

                    }

                });
        // A local list, effectively final, so the anonymous listener below can capture it. As with
        // the other pickers, its order is the display order and the selected text is what gets
        // stored.
        List<String> nationList = new ArrayList<>();
        nationList.add("汉族");
        nationList.add("壮族");
        nationList.add("回族");
        nationList.add("满族");
        nationList.add("维吾尔族");
        nationList.add("苗族");
        nationList.add("彝族");
        nationList.add("土家族");
        nationList.add("藏族");
        nationList.add("蒙古族");
        nationList.add("侗族");
        nationList.add("布依族");
        nationList.add("瑶族");
        nationList.add("白族");
        nationList.add("朝鲜族");
        nationList.add("哈尼族");
        nationList.add("黎族");
        nationList.add("哈萨克族");
        nationList.add("傣族");
        nationList.add("畲族");
        nationList.add("傈僳族");
        nationList.add("东乡族");
        nationList.add("仡佬族");
        nationList.add("拉祜族");
        nationList.add("佤族");
        nationList.add("水族");
        nationList.add("纳西族");
        nationList.add("羌族");
        nationList.add("土族");
        nationList.add("仫佬族");
        nationList.add("锡伯族");
        nationList.add("柯尔克孜族");
        nationList.add("景颇族");
        nationList.add("达斡尔族");
        nationList.add("撒拉族");
        nationList.add("布朗族");
        nationList.add("毛南族");
        nationList.add("塔吉克族");
        nationList.add("普米族");
        nationList.add("阿昌族");
        nationList.add("怒族");
        nationList.add("鄂温克族");
        nationList.add("京族");
        nationList.add("基诺族");
        nationList.add("德昂族");
        nationList.add("保安族");
        nationList.add("俄罗斯族");
        nationList.add("裕固族");
        nationList.add("乌孜别克族");
        nationList.add("门巴族");
        nationList.add("鄂伦春族");
        nationList.add("独龙族");
        nationList.add("赫哲族");
        nationList.add("高山族");
        nationList.add("珞巴族");
        nationList.add("塔塔尔族");

        // Same single-column picker setup as the class row. The selection writes a nation name
        // into nationEdit, which the submit checks require.
        nationLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                final OptionsPickerView pvOptions = new OptionsPickerBuilder(StudentstatusActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
//返回的分别是三个级别的选中位置
                        nationEdit.setText(nationList.get(options1));

                    }
                }).setCancelText("取消").setSubmitText("确定").setTitleSize(18).setTitleText("请选择").setTitleBgColor(Color.parseColor("#ffffff")).setBgColor(Color.parseColor("#ffffff")).setContentTextSize(15).setOutSideCancelable(false).setTitleColor(Color.parseColor("#222222")).setSubmitColor(Color.parseColor("#0CB1FF")).setCancelColor(Color.parseColor("#999999")).build();
                pvOptions.setPicker(nationList, null, null);
                pvOptions.show();
            }
        });
        // Starts the search screen without asking for a result. The chosen code and name come back
        // through SharedPreferences and are applied in onResume when this screen is shown again.
        placeBirthLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), SeacherCodeActivity.class));
            }
        });
        // Works like the birth-place row but with the residence search screen. Its result comes
        // back under the resident_list and resident_name preference keys.
        residenceLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), SeacherResidenceActivity.class));
            }
        });
        // The popup's preselected index is 0. The chosen item text, "是" or "否", is stored as is
        // and later sent as is_guardian.
        guardianLinOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(StudentstatusActivity.this)
                        .isDestroyOnDismiss(true)
                        .asCenterList("请选择是否是监护人", new String[]{"是", "否"}, null, 0, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String item) {
                                guardianEditOne.setText("" + item);

                            }
                        }).show();
            }
        });
        // Mirrors the member 1 guardian popup for the second family member. The value is sent as
        // is_guardian1.
        guardianLinTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(StudentstatusActivity.this)
                        .isDestroyOnDismiss(true)
                        .asCenterList("请选择是否是监护人", new String[]{"是", "否"}, null, 0, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String item) {
                                guardianEditTwo.setText("" + item);

                            }
                        }).show();
            }
        });
    }

    /**
     * Runs on first show and again after each search screen closes. This is how the place values
     * picked there reach the form.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Updates the text only when a code has been stored. The display joins code and name with
        // two spaces: code "X" and name "Y" show as "X  Y", and that whole string is what submit
        // sends as birth_place.
        if (!SharedPreferenceUtil.getStringData("code_list").equals("")) {
            placeBirthEdit.setText(SharedPreferenceUtil.getStringData("code_list") + "  " + SharedPreferenceUtil.getStringData("code_name"));
        }
        // Applies the same rule to the residence search result. The joined text is later sent as
        // hukou_place.
        if (!SharedPreferenceUtil.getStringData("resident_list").equals("")) {
            residenceEdit.setText(SharedPreferenceUtil.getStringData("resident_list") + "  " + SharedPreferenceUtil.getStringData("resident_name"));
        }
    }

    // Loads existing kid info; if present, fills the form and hides the submit button
    private void invidate() {
        // Asks for the record at path "/0" with the same Bearer header. The response decides
        // between two modes: a fresh form with submit shown, or a filled form with submit hidden.
        Map<String, String> params = new HashMap<>();
        OkGo.<String>get(Baseurl.kidinfo + "/0")
                .params(params)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        final KidinfoBean kidinfoBean;
                        Gson mGson = new Gson();
                        kidinfoBean = mGson.fromJson(json, KidinfoBean.class);
                        // An empty data list means no record yet. Only this branch makes submit
                        // visible in this class.
                        if (kidinfoBean.getData().size() == 0) {
                            submit.setVisibility(View.VISIBLE);
                        } else {
                            // With a record present, this entry point is enabled. It opens
                            // HomeListInteractionActivity with type "2" and the first record's id,
                            // both passed as String extras.
                            homeInteraction.setVisibility(View.VISIBLE);
                            homeInteraction.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    startActivity(new Intent(getBaseContext(), HomeListInteractionActivity.class)
                                            .putExtra("type", "2").putExtra("id", "" + kidinfoBean.getData().get(0).getId()));
                                }
                            });
                            // Hides submit once a record exists, so this screen shows the stored
                            // data instead of posting it again.
                            submit.setVisibility(View.GONE);
                            // The reverse of the submit lookup. The record stores the class as a
                            // string id, so each numeric id is turned into a string with "" before
                            // comparing. If no id matches, classEdit keeps its current text.
                            for (int i = 0; i < parkbannerBean.getData().size(); i++) {
                                if (kidinfoBean.getData().get(0).getClassX().equals("" + parkbannerBean.getData().get(i).getId())) {
                                    classEdit.setText(parkbannerBean.getData().get(i).getClass_name());
                                }

                            }
                            // Every field below comes from the first record only. Any later
                            // entries in data are ignored.
                            editName.setText(kidinfoBean.getData().get(0).getName());
                            sexText.setText(kidinfoBean.getData().get(0).getSex());
                            birthdayText.setText(kidinfoBean.getData().get(0).getBirthday());
                            idEdit.setText(kidinfoBean.getData().get(0).getCardID());
                            bloodText.setText(kidinfoBean.getData().get(0).getBlod_type());
                            nationalityEdit.setText(kidinfoBean.getData().get(0).getCountry());
                            nationEdit.setText(kidinfoBean.getData().get(0).getNation());
                            sourceText.setText(kidinfoBean.getData().get(0).getGAT());
                            // Writes the server's stored birth place. If onResume later finds a
                            // code in SharedPreferences, it replaces this text with the locally
                            // chosen value.
                            placeBirthEdit.setText(kidinfoBean.getData().get(0).getBirth_place());
                            nativePlaceEdit.setText(kidinfoBean.getData().get(0).getNative_place());
                            residenceEdit.setText(kidinfoBean.getData().get(0).getHukou_place());
                            actualAdressEdit.setText(kidinfoBean.getData().get(0).getZhu_place());
                            nationEdit.setText(kidinfoBean.getData().get(0).getNation());
                            dateEntryEdit.setText(kidinfoBean.getData().get(0).getRu_time());
                            studyMethodText.setText(kidinfoBean.getData().get(0).getStu_type());
                            onlyChildEdit.setText(kidinfoBean.getData().get(0).getIs_only());
                            stayBehindText.setText(kidinfoBean.getData().get(0).getIs_liu());
                            onlyChildTextOne.setText(kidinfoBean.getData().get(0).getIs_work());
                            healthText.setText(kidinfoBean.getData().get(0).getHealth());
                            disabledText.setText(kidinfoBean.getData().get(0).getIs_can());
                            isorphanText.setText(kidinfoBean.getData().get(0).getIs_gu());
                            nameOne.setText(kidinfoBean.getData().get(0).getParent_name());
                            relationshipTextOne.setText(kidinfoBean.getData().get(0).getParent_relation());
                            idCodeEditOne.setText(kidinfoBean.getData().get(0).getParent_cardID());
                            guardianEditOne.setText(kidinfoBean.getData().get(0).getIs_guardian());
                            phoneEditOne.setText(kidinfoBean.getData().get(0).getParent_phone());
                            nameTwo.setText(kidinfoBean.getData().get(0).getParent_name1());
                            relationshipTextTwo.setText(kidinfoBean.getData().get(0).getParent_relation1());
                            idCodeEditTwo.setText(kidinfoBean.getData().get(0).getParent_cardID1());
                            guardianEditTwo.setText(kidinfoBean.getData().get(0).getIs_guardian1());
                            phoneEditTwo.setText(kidinfoBean.getData().get(0).getParent_phone1());
                            fullEditName.setText(kidinfoBean.getData().get(0).getBank_name());
                            bankCodeEdit.setText(kidinfoBean.getData().get(0).getBank_number());
                        }

                    }

                });
    }

    /**
     * ButterKnife routes clicks on every listed id to this one method, and the switch below picks
     * the behaviour. date_entry_edit and only_child_edit are the value views themselves rather
     * than their rows, so tapping those views opens the popup.
     */
    @OnClick({R.id.birthday_lin, R.id.blood_lin, R.id.source_lin, R.id.date_entry_edit, R.id.study_method_lin, R.id.only_child_edit, R.id.stay_behind_lin, R.id.only_child_lin_one, R.id.health_lin, R.id.disabled_lin, R.id.disabled_type_lin, R.id.isorphan_lin, R.id.relationship_lin_one, R.id.relationship_lin_two, R.id.sex_lin, 2131362079})
    public void onViewClicked(View view) {
        // Each case opens its own picker or popup and writes the chosen text into the matching
        // view. No case reads another field, so the choices are independent of one another.
        switch (view.getId()) {
            case R.id.sex_lin:
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asCenterList("请选择性别", new String[]{"男", "女"}, null, 0, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String item) {

                                sexText.setText(item);
                            }
                        }).show();
                break;
            case R.id.birthday_lin:
                //时间选择器
                TimePickerView pvTime = new TimePickerBuilder(StudentstatusActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调

                        birthdayText.setText(UtilBox.dateToString(date, "yyyy-MM-dd"));

                    }
                }).setSubmitColor(Color.BLACK)//确定按钮文字颜色
                        .setCancelColor(Color.BLACK).build();
                pvTime.show();
                break;
            case R.id.blood_lin:
                // The chosen text goes into bloodText. The submit checks do not require this
                // field.
                new XPopup.Builder(StudentstatusActivity.this)
                        .isDestroyOnDismiss(true)
                        .asCenterList("请选择血型", new String[]{"未知血型", "A血型", "B血型", "AB血型", "O血型", "RH阳性血型", "RH阴性血型", "HLA血型", "未知血型", "其他血型"},
                                null,
                                0, new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        bloodText.setText(text);
                                    }
                                })
                        .show();
                break;
            case R.id.source_lin:
                // Hides the keyboard for the same reason as the class picker, before building a
                // one-column picker over source_list.
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                final OptionsPickerView pvOptions = new OptionsPickerBuilder(StudentstatusActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
//返回的分别是三个级别的选中位置
                        sourceText.setText(source_list.get(options1));

                    }
                }).setCancelText("取消").setSubmitText("确定").setTitleSize(18).setTitleText("请选择").setTitleBgColor(Color.parseColor("#ffffff")).setBgColor(Color.parseColor("#ffffff")).setContentTextSize(15).setOutSideCancelable(false).setTitleColor(Color.parseColor("#222222")).setSubmitColor(Color.parseColor("#0CB1FF")).setCancelColor(Color.parseColor("#999999")).build();
                pvOptions.setPicker(source_list, null, null);
                pvOptions.show();

                break;
            case R.id.date_entry_edit:
                //时间选择器
                TimePickerView pvTimeB = new TimePickerBuilder(StudentstatusActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调

                        dateEntryEdit.setText(UtilBox.dateToString(date, "yyyy-MM-dd"));

                    }
                })
                        .setTitleColor(Color.parseColor("#222222"))
                        .setSubmitColor(Color.parseColor("#0CB1FF")).setCancelColor(Color.parseColor("#999999"))
                        .build();
                pvTimeB.show();
                break;
            case R.id.study_method_lin:
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asCenterList("就读方式", new String[]{"走读", "住校"}, null, 0, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String item) {

                                studyMethodText.setText("" + item);
                            }
                        }).show();

                break;
            case R.id.only_child_edit:

                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asCenterList("是否是独生子女", new String[]{"是", "否"}, null, 0, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String item) {

                                onlyChildEdit.setText("" + item);
                            }
                        }).show();

                break;
            case R.id.stay_behind_lin:

                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asCenterList("是否留守儿童", new String[]{"非留守儿童", "单亲留守儿童", "双亲留守儿童"}, null, 0, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String item) {

                                stayBehindText.setText("" + item);
                            }
                        }).show();

                break;
            case R.id.only_child_lin_one:
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asCenterList("是否进城务工人员子女", new String[]{"是", "否"}, null, 0, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String item) {

                                onlyChildTextOne.setText("" + item);
                            }
                        }).show();

                break;

            case R.id.health_lin:
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asCenterList("健康状况", new String[]{"健康或良好", "一般或较弱", "有慢性病", "残疾"}, null, 0, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String item) {

                                healthText.setText("" + item);
                            }
                        }).show();

                break;
            case R.id.disabled_lin:
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asCenterList("是否是残幼儿", new String[]{"是", "否"}, null, 0, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String item) {

                                disabledText.setText("" + item);
                            }
                        }).show();
                break;
            case R.id.disabled_type_lin:
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asCenterList("残疾幼儿类别", new String[]{"视力残疾", "听力残疾", "言语残疾", "肢体残疾", "智力残疾", "精神残疾", "多种残疾", "其他残疾"}, null, 0, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String item) {

                                disabledTypeText.setText("" + item);
                            }
                        }).show();

                break;
            case R.id.isorphan_lin:
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asCenterList("是否是孤儿", new String[]{"是", "否"}, null, 0, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String item) {

                                isorphanText.setText("" + item);
                            }
                        }).show();
                break;
            case R.id.relationship_lin_one:
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asCenterList("关系", new String[]{"父亲", "母亲", "继父和养父", "继母和养母", "祖父", "祖母", "外祖父", "外祖母", "姐姐", "兄弟姐妹", "其他亲属", "非亲属",}, null, 0, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String item) {
                                relationshipTextOne.setText("" + item);
                            }
                        }).show();

                break;
            case R.id.relationship_lin_two:
                new XPopup.Builder(this).isDestroyOnDismiss(true)
                        .asCenterList("关系", new String[]{"父亲", "母亲", "继父和养父", "继母和养母", "祖父", "祖母", "外祖父", "外祖母", "姐姐", "兄弟姐妹", "其他亲属", "非亲属"}, null, 0, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String item) {
                                relationshipTextTwo.setText("" + item);
                            }
                        }).show();
                break;

        }
    }
}
