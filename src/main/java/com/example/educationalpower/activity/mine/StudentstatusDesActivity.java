/*
 * Collects a child's enrollment record in a form, pre-fills it from any record the server already
 * holds for the child id passed in the intent, and posts the completed form. onCreate binds the
 * views, fills the fixed option lists, wires the click handlers and starts the class-list request.
 * That request's success handler fills class_list and then calls invidate, which fetches the
 * child's record and either shows the submit button (no record) or fills every field from the
 * record and hides the button. Birth place and household registration are chosen in separate
 * search screens, and onResume reads their results back from shared preferences. On submit, the
 * required fields are checked in a fixed order, the values go into a map keyed by server field
 * names, and the form is posted with the stored bearer token.
 */
package com.example.educationalpower.activity.mine;

import android.content.Context;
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
import com.example.educationalpower.activity.mine.myark.HomeListInteractionActivity;
import com.example.educationalpower.activity.mine.myark.SeacherCodeActivity;
import com.example.educationalpower.activity.mine.myark.SeacherResidenceActivity;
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
 * Fields ending in One and Two hold the first and second family member's values. Several Lin
 * layouts act as tappable rows that open pickers, while the Text and Edit views hold the values
 * that submit reads and invidate fills.
 */
public class StudentstatusDesActivity extends BaseActivity {
    @BindView(R.id.edit_name)//学生姓名
            EditText editName;
    @BindView(R.id.class_edit)//班级
            TextView classEdit;
    @BindView(R.id.sex_text)//性别
            TextView sexText;
    @BindView(R.id.birthday_text)//出生日期
            TextView birthdayText;
    @BindView(R.id.id_edit)//身份证号码
            EditText idEdit;
    @BindView(R.id.id_code_edit_one)//家庭成员身份证件号码
            EditText idCodeEditOne;
    @BindView(R.id.id_code_lin_one)
            LinearLayout idCodeLinOne;
    @BindView(R.id.id_code_edit_two)//家庭成员身份证件号码
            EditText idCodeEditTwo;
    @BindView(R.id.id_code_lin_two)
            LinearLayout idCodeLinTwo;
    @BindView(R.id.id_lin)//身份证
            LinearLayout idLin;
    @BindView(R.id.blood_text)//血型
            TextView bloodText;
    @BindView(R.id.nationality_edit)//国籍（地区）
            EditText nationalityEdit;
    @BindView(R.id.nation_edit)//民族
            TextView nationEdit;
    @BindView(R.id.nation_edit_one)
            EditText nationEditOne;
    @BindView(R.id.nation_edit_two)
            EditText nationEditTwo;
    @BindView(R.id.source_text)//港澳台侨外
            TextView sourceText;
    @BindView(R.id.actual_adress_edit)//实际居住地址
            EditText actualAdressEdit;
    @BindView(R.id.actual_address_edit_one)
            EditText actualAddressEditOne;
    @BindView(R.id.actual_address_lin_one)
            LinearLayout actualAddressLinOne;
    @BindView(R.id.actual_address_edit_two)
            EditText actualAddressEditTwo;
    @BindView(R.id.actual_address_lin_two)
            LinearLayout actualAddressLinTwo;
    /**
     * The entry-date picker in onViewClicked is keyed on this TextView's own id, not on
     * dateEntryLin.
     */
    @BindView(R.id.date_entry_edit)//入园时间
    TextView dateEntryEdit;
    @BindView(R.id.study_method_text)//就读方式
            TextView studyMethodText;
    /**
     * onViewClicked also keys the only-child popup on this TextView's id rather than on a row
     * layout.
     */
    @BindView(R.id.only_child_edit)//是否独生子女
            TextView onlyChildEdit;
    @BindView(R.id.stay_behind_text)//是否留守儿童
            TextView stayBehindText;
    @BindView(R.id.only_child_text_one)//是否进城务工人员子女
            TextView onlyChildTextOne;
    @BindView(R.id.health_text)//健康状态
            TextView healthText;
    @BindView(R.id.disabled_text)//是否残疾幼儿
            TextView disabledText;
    @BindView(R.id.disabled_type_text)//残疾幼儿类别
            TextView disabledTypeText;
    @BindView(R.id.isorphan_text)//是否孤儿
            TextView isorphanText;
    @BindView(R.id.name_one)//姓名
            EditText nameOne;
    @BindView(R.id.name_lin)
            LinearLayout nameLin;
    @BindView(R.id.name_two)
    EditText nameTwo;
    @BindView(R.id.relationship_text_one)//与儿童关系
            TextView relationshipTextOne;
    @BindView(R.id.relationship_lin_one)//与儿童关系
            LinearLayout relationshipLinOne;
    @BindView(R.id.relationship_text_two)//与儿童关系
            TextView relationshipTextTwo;
    @BindView(R.id.relationship_lin_two)//与儿童关系
            LinearLayout relationshipLinTwo;
    @BindView(R.id.guardian_edit_one)//是否为监护人
            TextView guardianEditOne;
    @BindView(R.id.guardian_edit_two)//是否为监护人
            TextView guardianEditTwo;
    @BindView(R.id.phone_edit_one)//联系电话
            EditText phoneEditOne;
    @BindView(R.id.phone_edit_two)//联系电话
            EditText phoneEditTwo;
    @BindView(R.id.registered_edit_one)
            EditText registeredEditOne;
    @BindView(R.id.registered_edit_two)
            EditText registeredEditTwo;
    @BindView(R.id.position_edit_one)
            EditText positionEditOne;
    @BindView(R.id.position_edit_two)
            EditText positionEditTwo;
    /**
     * Filled either in onResume from the code_list and code_name preferences or in invidate from
     * the saved record, whichever runs last.
     */
    @BindView(R.id.place_birth_edit)//出生所在地
    TextView placeBirthEdit;
    @BindView(R.id.place_birth_lin)//出生所在地
            LinearLayout placeBirthLin;
    @BindView(R.id.native_place_edit)//籍贯
            EditText nativePlaceEdit;

    @BindView(R.id.registered_lin_one)
            LinearLayout registeredLinOne;
    @BindView(R.id.registered_lin_two)
            LinearLayout registeredLinTwo;
    @BindView(R.id.company_edit_one)
            EditText companyEditOne;
    @BindView(R.id.company_edit_two)
            EditText companyEditTwo;
    @BindView(R.id.company_lin_one)
            LinearLayout companyLinOne;
    @BindView(R.id.company_lin_two)
            LinearLayout companyLinTwo;
    @BindView(R.id.description_lin_one)
            LinearLayout descriptionLinOne;
    @BindView(R.id.description_lin_two)
            LinearLayout descriptionLinTwo;
    @BindView(R.id.description_edit_one)
            EditText descriptionEditOne;
    @BindView(R.id.description_edit_two)
            EditText descriptionEditTwo;
    @BindView(R.id.phone_lin_one)//联系电话
            LinearLayout phoneLinOne;
    @BindView(R.id.phone_lin_two)//联系电话
            LinearLayout phoneLinTwo;
    @BindView(R.id.position_lin_one)
            LinearLayout positionLinOne;
    @BindView(R.id.position_lin_two)
            LinearLayout positionLinTwo;
    @BindView(R.id.sex_lin)//性别
            LinearLayout sexLin;
    @BindView(R.id.birthday_lin)//出生日期
            LinearLayout birthdayLin;
    @BindView(R.id.only_child_lin)
    LinearLayout onlyChildLin;
    @BindView(R.id.only_child_lin_one)
    LinearLayout onlyChildLinOne;
    @BindView(R.id.blood_lin)//血型
            LinearLayout bloodLin;
    @BindView(R.id.nationality_lin)//国籍（地区）
            LinearLayout nationalityLin;
    @BindView(R.id.nation_lin_one)
            LinearLayout nationLinOne;
    @BindView(R.id.nation_lin_two)
            LinearLayout nationLinTwo;
    @BindView(R.id.source_lin)//港澳台侨外
            LinearLayout sourceLin;
    /**
     * Filled the same way as placeBirthEdit, from the resident_list and resident_name preferences
     * or from the saved record.
     */
    @BindView(R.id.residence_edit)//户籍所在地
            TextView residenceEdit;
    @BindView(R.id.residence_lin)//户籍所在地
            LinearLayout residenceLin;

    @BindView(R.id.date_entry_lin)//入园时间
            LinearLayout dateEntryLin;
    @BindView(R.id.study_method_lin)//就读方式
            LinearLayout studyMethodLin;
    @BindView(R.id.stay_behind_lin)//是否留守儿童
            LinearLayout stayBehindLin;
    @BindView(R.id.isorphan_lin)//是否孤儿
            LinearLayout isorphanLin;
    /**
     * Made visible in onCreate, where it opens the interaction list for the current child id.
     */
    @BindView(R.id.home_interaction)
    ImageView homeInteraction;
    @BindView(R.id.health_lin)
    LinearLayout healthLin;
    @BindView(R.id.disabled_lin)
    LinearLayout disabledLin;
    @BindView(R.id.disabled_type_lin)
    LinearLayout disabledTypeLin;
    @BindView(R.id.class_lin)
    LinearLayout classLin;
    @BindView(R.id.nation_lin)
    LinearLayout nationLin;
    @BindView(R.id.native_place_lin)
    LinearLayout nativePlaceLin;
    @BindView(R.id.actual_adress_lin)
    LinearLayout actualAdressLin;
    @BindView(R.id.bank_code_edit)
    EditText bankCodeEdit;
    @BindView(R.id.full_edit_name)
    EditText fullEditName;
    /**
     * invidate makes this visible only when the server returns no record for the child, so an
     * existing record is shown but cannot be posted again from this screen.
     */
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.full_lin_name)
    LinearLayout fullLinName;
    @BindView(R.id.guardian_lin_one)
    LinearLayout guardianLinOne;
    @BindView(R.id.guardian_lin_two)
    LinearLayout guardianLinTwo;


    /**
     * Setup order matters here: the layout is set, then the views are bound, then listeners and
     * requests that touch those views are registered.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_status_view);
        // Must come after setContentView and before any bound field is used, otherwise every
        // @BindView field would still be null when the listeners below are attached.
        ButterKnife.bind(this);
        setTitle("学籍完善");
        setLeftIcon(R.mipmap.fanhui);


        // Sixteen origin categories for the picker in onViewClicked; the picker's options1 index
        // maps straight into this list, so the order here is the order shown.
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

        // Runs the required-field checks one by one and stops at the first empty field with a
        // toast naming it. For example, a filled name with an empty class shows the class message
        // and sends nothing.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty only rejects zero-length text, so a value made of spaces
                // counts as filled.
                if (TextUtils.isEmpty(editName.getText().toString())){
                    Toast.makeText(getBaseContext(), "请填写姓名", Toast.LENGTH_LONG).show();
                    return;
                }

                if (TextUtils.isEmpty(classEdit.getText().toString())){
                    Toast.makeText(getBaseContext(), "请填写班级编码", Toast.LENGTH_LONG).show();
                    return;
                }

                if (TextUtils.isEmpty(sexText.getText().toString())){
                    Toast.makeText(getBaseContext(), "请选择性别", Toast.LENGTH_LONG).show();
                    return;
                }

                if (TextUtils.isEmpty(birthdayText.getText().toString())){
                    Toast.makeText(getBaseContext(), "请选择出生日期", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(idEdit.getText().toString())){
                    Toast.makeText(getBaseContext(), "请填写身份证件号码", Toast.LENGTH_LONG).show();
                    return;
                }

                if (TextUtils.isEmpty(nationEdit.getText().toString())){
                    Toast.makeText(getBaseContext(), "请选择民族", Toast.LENGTH_LONG).show();
                    return;
                }

                if (TextUtils.isEmpty(placeBirthEdit.getText().toString())){
                    Toast.makeText(getBaseContext(), "请选择出生所在地", Toast.LENGTH_LONG).show();
                    return;
                }

                if (TextUtils.isEmpty(residenceEdit.getText().toString())){
                    Toast.makeText(getBaseContext(), "请选择户口所在地", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(nationalityEdit.getText().toString())){
                    Toast.makeText(getBaseContext(), "请填写国籍/地区", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(sourceText.getText().toString())){
                    Toast.makeText(getBaseContext(), "请选择港澳台侨外", Toast.LENGTH_LONG).show();
                    return;
                }

                if (TextUtils.isEmpty(actualAdressEdit.getText().toString())){
                    Toast.makeText(getBaseContext(), "请填写实际居住地址", Toast.LENGTH_LONG).show();
                    return;
                }

                if (TextUtils.isEmpty(dateEntryEdit.getText().toString())){
                    Toast.makeText(getBaseContext(), "请选择入园日期", Toast.LENGTH_LONG).show();
                    return;
                }

                if (TextUtils.isEmpty(studyMethodText.getText().toString())){
                    Toast.makeText(getBaseContext(), "请选择就读方式", Toast.LENGTH_LONG).show();
                    return;
                }

                if (TextUtils.isEmpty(onlyChildEdit.getText().toString())){
                    Toast.makeText(getBaseContext(), "请选择是否独生子女", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(stayBehindText.getText().toString())){
                    Toast.makeText(getBaseContext(), "请选择是否留守儿童", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(onlyChildTextOne.getText().toString())){
                    Toast.makeText(getBaseContext(), "请选择是否进城务工人员子女", Toast.LENGTH_LONG).show();
                    return;
                }

                if (TextUtils.isEmpty(healthText.getText().toString())){
                    Toast.makeText(getBaseContext(), "请选择健康状况", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(disabledText.getText().toString())){
                    Toast.makeText(getBaseContext(), "请选择是否残疾幼儿", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(isorphanText.getText().toString())){
                    Toast.makeText(getBaseContext(), "请选择是否孤儿", Toast.LENGTH_LONG).show();
                    return;
                }
                // Both family members are required: every field of member one is checked before
                // any field of member two.
                if (TextUtils.isEmpty(nameOne.getText().toString())){
                    Toast.makeText(getBaseContext(),"请填写家庭成员姓名(1)", Toast.LENGTH_LONG).show();
                    return;
                }

                if (TextUtils.isEmpty(relationshipTextOne.getText().toString())){
                    Toast.makeText(getBaseContext(), "请选择关系(1)", Toast.LENGTH_LONG).show();
                    return;
                }

                if (TextUtils.isEmpty(idCodeEditOne.getText().toString())){
                    Toast.makeText(getBaseContext(), "请填写身份证件号码(1)", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(guardianEditOne.getText().toString())){
                    Toast.makeText(getBaseContext(), "请是否是监护人(1)", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(phoneEditOne.getText().toString())){
                    Toast.makeText(getBaseContext(), "请填写联系电话(1)", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(nameTwo.getText().toString())){
                    Toast.makeText(getBaseContext(),"请填写家庭成员姓名(2)", Toast.LENGTH_LONG).show();
                    return;
                }

                if (TextUtils.isEmpty(relationshipTextTwo.getText().toString())){
                    Toast.makeText(getBaseContext(), "请选择关系(2)", Toast.LENGTH_LONG).show();
                    return;
                }

                if (TextUtils.isEmpty(idCodeEditTwo.getText().toString())){
                    Toast.makeText(getBaseContext(), "请填写身份证件号码(2)", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(guardianEditTwo.getText().toString())){
                    Toast.makeText(getBaseContext(), "请是否是监护人(2)", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(phoneEditTwo.getText().toString())){
                    Toast.makeText(getBaseContext(), "请填写联系电话(2)", Toast.LENGTH_LONG).show();
                    return;
                }
                // The bank account holder name and card number are the last required fields; after
                // them the request is built.
                if (TextUtils.isEmpty(fullEditName.getText().toString())){
                    Toast.makeText(getBaseContext(), "请输入银行卡户主名", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(bankCodeEdit.getText().toString())){
                    Toast.makeText(getBaseContext(), "请输入银行卡号", Toast.LENGTH_LONG).show();
                    return;
                }


                // Keys are the server's field names. Each value is prefixed with "" so the map
                // always holds Strings built from the displayed text.
                Map<String, String> map = new HashMap<>();
                map.put("name", ""+editName.getText().toString());
                // Turns the shown class name back into its id by scanning the parsed class list;
                // if two classes share a name the later id wins, and with no match no "class" key
                // is added. classEdit is only filled from class_list or by invidate, and both run
                // after parkbannerBean is set, so the empty-class check above means the list is
                // loaded here. Example: classes {id 3, "A"} and {id 5, "B"} with "B" shown put
                // class = "5".
                for (int j = 0; j < parkbannerBean.getData().size(); j++) {
                    if (parkbannerBean.getData().get(j).getClass_name().equals(classEdit.getText().toString())){
                        map.put("class", ""+parkbannerBean.getData().get(j).getId());
                    }
                }
                map.put("sex", ""+sexText.getText().toString());
                map.put("birthday", ""+birthdayText.getText().toString());
                map.put("cardID", ""+idEdit.getText().toString());
                map.put("country", ""+nationalityEdit.getText().toString());
                map.put("nation", ""+nationEdit.getText().toString());
                map.put("GAT", ""+sourceText.getText().toString());
                map.put("birth_place", ""+placeBirthEdit.getText().toString());
                map.put("hukou_place", ""+residenceEdit.getText().toString());
                map.put("zhu_place", ""+actualAdressEdit.getText().toString());
                // Puts the same key and value as the earlier nation entry, and a HashMap keeps
                // only one entry per key, so the posted parameters are the same.
                map.put("nation", ""+nationEdit.getText().toString());
                map.put("ru_time", ""+dateEntryEdit.getText().toString());
                map.put("stu_type", ""+studyMethodText.getText().toString());
                map.put("is_only", ""+onlyChildEdit.getText().toString());
                map.put("is_liu", ""+stayBehindText.getText().toString());
                map.put("is_work", ""+onlyChildTextOne.getText().toString());
                map.put("health", ""+healthText.getText().toString());
                map.put("is_can", ""+disabledText.getText().toString());
                map.put("is_gu", ""+isorphanText.getText().toString());
                map.put("parent_name", ""+nameOne.getText().toString());
                map.put("parent_relation", ""+relationshipTextOne.getText().toString());
                map.put("parent_cardID", ""+idCodeEditOne.getText().toString());
                map.put("is_guardian", ""+guardianEditOne.getText().toString());
                map.put("parent_phone", ""+phoneEditOne.getText().toString());
                map.put("parent_name1", ""+nameTwo.getText().toString());
                map.put("parent_relation1", ""+ relationshipTextTwo.getText().toString());
                map.put("parent_cardID1", ""+idCodeEditTwo.getText().toString());
                map.put("is_guardian1", ""+guardianEditTwo.getText().toString());
                map.put("parent_phone1", ""+phoneEditTwo.getText().toString());
                map.put("bank_name", ""+fullEditName.getText().toString());
                map.put("bank_number", ""+bankCodeEdit.getText().toString());


                // Posted as form parameters, with the token read from shared preferences at click
                // time under the "Authori-zation" header. Only onSuccess is overridden in this
                // callback.
                OkGo.<String>post(""+Baseurl.bindKids)//
                        .params(map)//
                        .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String body = response.body();
                                // The body is parsed into HealthRealBean and its msg is always
                                // toasted. Only status 200 closes the screen; any other status
                                // leaves the filled form in place so the user can correct and
                                // resend.
                                HealthRealBean postListCannotent = new Gson().fromJson(body, HealthRealBean.class);
                                MyTools.showToast(getBaseContext(), postListCannotent.getMsg());
                                if (postListCannotent.getStatus()==200){
                                    finish();
                                }


                            }
                        });

            }
        });


        // Opens the interaction list with type "1" and the same child id this screen received. If
        // the intent has no "id" extra, concatenating null gives the text "null".
        homeInteraction.setVisibility(View.VISIBLE);
        homeInteraction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(),HomeListInteractionActivity.class).putExtra("type","1").putExtra("id",""+getIntent().getStringExtra("id")));
            }
        });





        // Class picker. The keyboard is hidden first so it does not cover the wheel. The picker is
        // rebuilt on each tap from class_list as it is at that moment, so before the class-list
        // response arrives it has no entries.
        classLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                OptionsPickerView pvOptions = new OptionsPickerBuilder(StudentstatusDesActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 is the wheel's index into class_list, so the name written here
                        // is always one that came from the server list.
                        classEdit.setText(class_list.get(options1));
                    }
                }).setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setTitleSize(18)//标题文字大小
                        .setTitleText("请选择")//标题文字
                        .setTitleBgColor(Color.parseColor("#ffffff"))//标题背景颜色
                        .setBgColor(Color.parseColor("#ffffff"))//滚轮背景颜色
                        .setContentTextSize(15)//滚轮文字大小
                        .setOutSideCancelable(false)//点击外部dismiss default true
                        .setTitleColor(Color.parseColor("#222222"))
                        .setSubmitColor(Color.parseColor("#0CB1FF"))
                        .setCancelColor(Color.parseColor("#999999"))
                        .build();
                // Only one wheel is used; the second and third option lists are passed as null.
                pvOptions.setPicker(class_list, null, null);
                pvOptions.show();
            }
        });

        // Loads the class list with empty parameters. Its success handler is the only place that
        // sets parkbannerBean and starts the record load.
        Map<String, String> map2 = new HashMap<>();
        OkGo.<String>get("" + Baseurl.classlist)
                .params(map2)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String body = response.body();
                        parkbannerBean = new Gson().fromJson(body, ClassListBean.class);
                        // The list is cleared before refilling so a repeated response cannot
                        // duplicate entries, and it keeps the same order as parkbannerBean's data.
                        class_list.clear();
                        for (int j = 0; j < parkbannerBean.getData().size(); j++) {
                            class_list.add(parkbannerBean.getData().get(j).getClass_name());
                        }
                        // The record load is chained here because invidate maps the record's class
                        // id to a name through parkbannerBean, which now holds the parsed list.
                        invidate();
                    }
                });


        // A local list captured by the anonymous listener below; it holds fifty-six entries, and
        // the listener reads its options1 index from this list.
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

        // Same single-wheel pattern as the class picker: hide the keyboard, build the picker, and
        // write the selected entry of nationList to nationEdit.
        nationLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                OptionsPickerView pvOptions = new OptionsPickerBuilder(StudentstatusDesActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        nationEdit.setText(nationList.get(options1));
                    }
                }).setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setTitleSize(18)//标题文字大小
                        .setTitleText("请选择")//标题文字
                        .setTitleBgColor(Color.parseColor("#ffffff"))//标题背景颜色
                        .setBgColor(Color.parseColor("#ffffff"))//滚轮背景颜色
                        .setContentTextSize(15)//滚轮文字大小
                        .setOutSideCancelable(false)//点击外部dismiss default true
                        .setTitleColor(Color.parseColor("#222222"))
                        .setSubmitColor(Color.parseColor("#0CB1FF"))
                        .setCancelColor(Color.parseColor("#999999"))
                        .build();
                pvOptions.setPicker(nationList, null, null);
                pvOptions.show();
            }
        });

        // Birth place is chosen in another screen. No result is returned through the intent: that
        // screen's choice comes back through the code_list and code_name preferences, which
        // onResume reads.
        placeBirthLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               startActivity(new Intent(getBaseContext(),SeacherCodeActivity.class));
            }
        });


        // Works like the birth-place row, but reads the resident_list and resident_name
        // preferences in onResume.
        residenceLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(),SeacherResidenceActivity.class));
            }
        });


        // The first member's guardian flag is "是" or "否", and the chosen text is stored exactly as
        // shown and sent as is_guardian.
        guardianLinOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new XPopup.Builder(StudentstatusDesActivity.this)
                        .isDestroyOnDismiss(true)
                        .asCenterList("请选择是否是监护人", new String[]{"是", "否"},
                                null, 0,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        guardianEditOne.setText(""+text);

                                    }
                                })
                        .show();
            }
        });


        // Same popup for the second member; the text is sent as is_guardian1.
        guardianLinTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new XPopup.Builder(StudentstatusDesActivity.this)
                        .isDestroyOnDismiss(true)
                        .asCenterList("请选择是否是监护人", new String[]{"是", "否"},
                                null, 0,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        guardianEditTwo.setText(""+text);

                                    }
                                })
                        .show();
            }
        });



    }

    /**
     * Runs after onCreate and again on return from the search screens, so a choice made there
     * appears as soon as this screen is back in front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // An empty preference leaves the field untouched. Otherwise the text is code_list, two
        // spaces, then code_name, so "X" and "Y" give "X  Y". If a saved record arrives later,
        // invidate overwrites this text.
        if (!SharedPreferenceUtil.getStringData("code_list").equals("")){
            placeBirthEdit.setText(SharedPreferenceUtil.getStringData("code_list")+"  "+SharedPreferenceUtil.getStringData("code_name"));
        }

        if (!SharedPreferenceUtil.getStringData("resident_list").equals("")){
            residenceEdit.setText(SharedPreferenceUtil.getStringData("resident_list")+"  "+SharedPreferenceUtil.getStringData("resident_name"));
        }
    }

    /**
     * Fetches the child's saved record from kidinfo with the intent's id appended as a path
     * segment. An empty data list means nothing is saved yet, so submit is shown and the form
     * stays blank for entry. Otherwise only the first record is used: submit is hidden and every
     * field, including blood type and native place, is filled from it.
     */
    private void invidate() {
        Map<String, String> map = new HashMap<>();
        OkGo.<String>get(Baseurl.kidinfo + "/"+getIntent().getStringExtra("id"))
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String body = response.body();
                        KidinfoBean kidinfoBean = new Gson().fromJson(body, KidinfoBean.class);

                        if (kidinfoBean.getData().size()==0){
                            submit.setVisibility(View.VISIBLE);
                        }else {
                            submit.setVisibility(View.GONE);
                            // The record stores the class as an id string, which is compared with
                            // each class id turned into text. Record class "5" matching a class
                            // with id 5 named "B" shows "B"; with no match, classEdit keeps its
                            // current text.
                            for (int j = 0; j < parkbannerBean.getData().size(); j++) {
                                if (kidinfoBean.getData().get(0).getClassX().equals(""+parkbannerBean.getData().get(j).getId())){
                                    classEdit.setText(parkbannerBean.getData().get(j).getClass_name());
                                }
                            }
                            editName.setText(kidinfoBean.getData().get(0).getName());
                            sexText.setText(kidinfoBean.getData().get(0).getSex());
                            birthdayText.setText(kidinfoBean.getData().get(0).getBirthday());
                            idEdit.setText(kidinfoBean.getData().get(0).getCardID());
                            bloodText.setText(kidinfoBean.getData().get(0).getBlod_type());
                            nationalityEdit.setText(kidinfoBean.getData().get(0).getCountry());
                            nationEdit.setText(kidinfoBean.getData().get(0).getNation());

                            sourceText.setText(kidinfoBean.getData().get(0).getGAT());
                            // This overwrites any birth-place text set from preferences in
                            // onResume, since the saved record takes priority once it arrives.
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



                            // The first family member's fields come from the unsuffixed parent
                            // getters, and the second member's come from those ending in 1,
                            // matching the keys submit sends.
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
     * Parsed class list; null until the class-list response arrives. Submit and invidate both read
     * it to convert between class names and ids.
     */
    private ClassListBean parkbannerBean;
    /**
     * Class names in the same order as parkbannerBean's data; the picker shows this list, but
     * submit matches by name, not by index.
     */
    public List<String> class_list = new ArrayList<>();
    /**
     * Origin options filled in onCreate and shown by the origin picker in onViewClicked.
     */
    public List<String> source_list = new ArrayList<>();
    /**
     * ButterKnife routes clicks for the listed ids to this method, and the switch picks the picker
     * by comparing the view's id with R.id constants. An id with no matching case falls to default
     * and does nothing. Each case builds a new picker or popup on every tap.
     */
    @OnClick({2131362755, 2131361953, 2131361956, 2131362786, 2131362539, 2131362812, 2131362067, 2131362821,
            2131362541, 2131362258, 2131362096, 2131362098, 2131362315, 2131362673, 2131362674, 2131362079})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Entry-date picker; the chosen Date is formatted by UtilBox as four-digit year,
            // two-digit month and two-digit day separated by hyphens, and that text is what submit
            // sends as ru_time.
            case R.id.date_entry_edit:
                TimePickerView pvTime;
                //时间选择器
                pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        dateEntryEdit.setText(UtilBox.dateToString(date, "yyyy-MM-dd"));
                    }
                })
                        .setTitleColor(Color.parseColor("#222222"))
                        .setSubmitColor(Color.parseColor("#0CB1FF"))
                        .setCancelColor(Color.parseColor("#999999"))
                        .build();

                pvTime.show();

                break;
            // Birthday picker, using the same date format as the entry date but with black submit
            // and cancel buttons; the text is sent as birthday.
            case R.id.birthday_lin:
                TimePickerView pvTime2;
                //时间选择器
                pvTime2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        birthdayText.setText(UtilBox.dateToString(date, "yyyy-MM-dd"));
                    }
                })
                        .setSubmitColor(0xff000000)
                        .setCancelColor(0xff000000)
                        .build();

                pvTime2.show();

                break;
            // Blood-type popup; the chosen label is shown in bloodText. isDestroyOnDismiss(true)
            // frees the popup when it closes, which is why a new one is built on each tap.
            case R.id.blood_lin:
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asCenterList("请选择血型", new String[]{"未知血型", "A血型", "B血型", "AB血型", "O血型", "RH阳性血型", "RH阴性血型", "HLA血型", "未知血型", "其他血型"},
                                null, 0,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        bloodText.setText(text);

                                    }
                                })
                        .show();


                break;
            // Sex popup with two options; the chosen character is stored exactly as shown and sent
            // as sex.
            case R.id.sex_lin:
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asCenterList("请选择性别", new String[]{"男", "女"},
                                null, 0,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        sexText.setText(text);


                                    }
                                })
                        .show();


                break;
            // The keyboard is hidden first because the nationality or address EditText may still
            // have focus and would cover the wheel.
            case R.id.source_lin:
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                OptionsPickerView pvOptions = new OptionsPickerBuilder(StudentstatusDesActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 indexes source_list, so the text shown is one of the sixteen
                        // entries added in onCreate.
                        sourceText.setText(source_list.get(options1));
                    }
                }).setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setTitleSize(18)//标题文字大小
                        .setTitleText("请选择")//标题文字
                        .setTitleBgColor(Color.parseColor("#ffffff"))//标题背景颜色
                        .setBgColor(Color.parseColor("#ffffff"))//滚轮背景颜色
                        .setContentTextSize(15)//滚轮文字大小
                        .setOutSideCancelable(false)//点击外部dismiss default true
                        .setTitleColor(Color.parseColor("#222222"))
                        .setSubmitColor(Color.parseColor("#0CB1FF"))
                        .setCancelColor(Color.parseColor("#999999"))
                        .build();
                pvOptions.setPicker(source_list, null, null);
                pvOptions.show();


                break;
            // Three left-behind categories; the full label, not its position, is what submit sends
            // as is_liu.
            case R.id.stay_behind_lin:
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asCenterList("是否留守儿童", new String[]{"非留守儿童", "单亲留守儿童", "双亲留守儿童"},
                                null, 0,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        stayBehindText.setText(""+text);

                                    }
                                })
                        .show();


                break;
            // Yes/no popup for only child; the text is sent as is_only.
            case R.id.only_child_edit:
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asCenterList("是否是独生子女", new String[]{"是", "否"},
                                null, 0,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        onlyChildEdit.setText(""+text);

                                    }
                                })
                        .show();


                break;
            // Yes/no popup for the migrant-worker question; the text fills onlyChildTextOne and is
            // sent as is_work.
            case R.id.only_child_lin_one:
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asCenterList("是否进城务工人员子女", new String[]{"是", "否"},
                                null, 0,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        onlyChildTextOne.setText(""+text);

                                    }
                                })
                        .show();


                break;
            // Two study modes; the chosen label is sent as stu_type.
            case R.id.study_method_lin:
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asCenterList("就读方式", new String[]{"走读", "住校"},
                                null, 0,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        studyMethodText.setText(""+text);

                                    }
                                })
                        .show();


                break;
            // Yes/no popup for disability; the text is sent as is_can.
            case R.id.disabled_lin:
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asCenterList("是否是残幼儿", new String[]{"是", "否"},
                                null, 0,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        disabledText.setText(""+text);

                                    }
                                })
                        .show();


                break;

            // Four health states; the chosen label fills healthText and is sent as health.
            case R.id.health_lin:
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asCenterList("健康状况", new String[]{"健康或良好", "一般或较弱", "有慢性病", "残疾"},
                                null, 0,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        healthText.setText(""+text);

                                    }
                                })
                        .show();


                break;
            // Yes/no popup for orphan status; the text is sent as is_gu.
            case R.id.isorphan_lin:
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asCenterList("是否是孤儿", new String[]{"是", "否"},
                                null, 0,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        isorphanText.setText(""+text);

                                    }
                                })
                        .show();


                break;
            // Disability category popup; the chosen label only updates disabledTypeText, because
            // the submit map has no key for this field.
            case R.id.disabled_type_lin:
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asCenterList("残疾幼儿类别", new String[]{"视力残疾", "听力残疾", "言语残疾", "肢体残疾", "智力残疾", "精神残疾", "多种残疾", "其他残疾"},
                                null, 0,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        disabledTypeText.setText(""+text);

                                    }
                                })
                        .show();


                break;
            // Twelve relationship labels. The same array is used for both members, and the chosen
            // label is sent as parent_relation.
            case R.id.relationship_lin_one:
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asCenterList("关系", new String[]{"父亲", "母亲", "继父和养父", "继母和养母", "祖父", "祖母", "外祖父", "外祖母", "姐姐", "兄弟姐妹", "其他亲属", "非亲属"},
                                null, 0,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        relationshipTextOne.setText(""+text);

                                    }
                                })
                        .show();


                break;
            // Same labels for the second member; the chosen label is sent as parent_relation1.
            case R.id.relationship_lin_two:
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asCenterList("关系", new String[]{"父亲", "母亲", "继父和养父", "继母和养母", "祖父", "祖母", "外祖父", "外祖母", "姐姐", "兄弟姐妹", "其他亲属", "非亲属"},
                                null, 0,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        relationshipTextTwo.setText(""+text);

                                    }
                                })
                        .show();


                break;
            // Ids that reach this method without a matching case are ignored.
            default:
                break;
        }
    }
}
