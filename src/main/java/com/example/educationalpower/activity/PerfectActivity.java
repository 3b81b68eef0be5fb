/*
 * Collects a user's profile (name, avatar, identity, organisation, an optional park and a
 * free-text remark) and posts it to Baseurl.setmsg, then moves on to MainActivity. On creation it
 * fetches the identity and organisation lists into loginCode, and the first two pickers read from
 * that. Choosing an organisation other than "无归属机构" fetches that organisation's parks into
 * loginCode1 for the third picker. The picked ids are held in idone, idtwo and idthress. The
 * avatar is uploaded as soon as it is chosen, and the returned URL waits in savtar until submit.
 * Every request sends the stored token in the same header.
 */
package com.example.educationalpower.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.educationalpower.MainActivity;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.AllBean;
import com.example.educationalpower.bean.GrdanBean;
import com.example.educationalpower.bean.ImgBean;
import com.example.educationalpower.bean.Perfectbean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.untlis.UtilBox;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * Function :完善信息
 */
public class PerfectActivity extends BaseActivity<FrameLayout> {

    /**
     * Tapping this opens the gallery picker directly. The image that comes back is drawn here,
     * cropped to a circle.
     */
    @BindView(R.id.img)
    ImageView img;

    /**
     * Sent as nickname without any check, so an empty field is submitted as an empty string.
     */
    @BindView(R.id.ed_name)
    EditText edName;
    /**
     * Shows the chosen organisation. Its text, compared with "无归属机构", decides both whether a park
     * is required and whether garden_id is sent.
     */
    @BindView(R.id.se_mechanism)
    TextView seMechanism;
    /**
     * Text is set only by the identity picker, so non-empty text also means idone was set. Submit
     * refuses while it is empty.
     */
    @BindView(R.id.se_identity)
    TextView seIdentity;
    @BindView(R.id.select_lin1)
    LinearLayout selectLin1;
    @BindView(R.id.select_lin2)
    LinearLayout selectLin2;
    /**
     * Opens the dialer prefilled with the number stored under "phone".
     */
    @BindView(R.id.phone_call)
    TextView phoneCall;
    /**
     * Sent as remark. It must be non-empty before submit goes ahead.
     */
    @BindView(R.id.ed_text)
    EditText edText;

    @BindView(R.id.complete)
    TextView complete;
    /**
     * Local path of the compressed copy of the last picked image. The upload reads its file from
     * this path.
     */
    private String path = "";
    /**
     * Null until ShowDiolog builds the dialog, which is why every dismiss is guarded by a null
     * check.
     */
    private Dialog mCameraDialog;
    private List<LocalMedia> selectList;
    /**
     * Filled only when the startup request succeeds; the identity and organisation pickers do not
     * open until it is set.
     */
    private Perfectbean loginCode;
    /**
     * Id of the chosen identity. It is set together with seIdentity's text, so the two stay in
     * step.
     */
    private int idone;
    /**
     * Organisation id sent as team_id. It starts at 1, so a user who never opens the organisation
     * picker submits team_id 1 alongside the default "无归属机构" label.
     */
    private int idtwo=1;
    /**
     * Chosen park id. The organisation picker resets it to 0, and it is sent only when an
     * organisation other than "无归属机构" is shown.
     */
    private int idthress;
    /**
     * Set only after an organisation other than "无归属机构" is chosen and its park list arrives; the
     * park picker does not open without it.
     */
    private GrdanBean loginCode1;
    /**
     * Avatar URL from the upload response. It stays empty if no image was picked or no usable
     * response came back, and it is sent either way.
     */
    private String savtar = "";

    /**
     * Park row. The organisation picker hides it for "无归属机构" and shows it for any other
     * organisation.
     */
    @BindView(R.id.select_lin3)
    LinearLayout selectLin3;
    @BindView(R.id.se_park)
    TextView sePark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.perfect_view);
        ButterKnife.bind(this);
        // Asks for CALL_PHONE at startup if it has not been granted yet.
        testCall();
        setTitle("完善信息");
        // Default label. While it is shown, submit skips the park check and sends no garden_id.
        seMechanism.setText("无归属机构");
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        // No error callback is set here, so a failed request leaves loginCode null.
        OkGo.<String>get(Baseurl.perfect)//
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String code = response.body();
                        loginCode = new Gson().fromJson(code, Perfectbean.class);
                    }
                });
        // The picker started here returns through onActivityResult with request code 188, where
        // the image is shown and uploaded.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InputCamera();
            }
        });
        phoneCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the dialer, so no call is placed until the user
                // confirms.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:"+SharedPreferenceUtil.getStringData("phone"));
                intent.setData(data);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.select_lin1, R.id.select_lin2, R.id.complete,R.id.select_lin3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_lin1:
                // The keyboard is hidden first so it does not stay over the picker while a choice
                // is made.
                InputMethodManager inputMethodManager1 = (InputMethodManager) getApplicationContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager1.hideSoftInputFromWindow(
                        this.getWindow().getDecorView().getWindowToken(), 0);
                List<String> dates = new ArrayList<>();
                // Nothing opens if the startup request has not returned yet.
                if (loginCode == null) break;
                // Labels are added in list order, so a selected index maps straight back to the
                // same entry. For example, picking the third name reads
                // getStaffList().get(2).getId().
                for (int i = 0; i < loginCode.getData().getStaffList().size(); i++) {
                    dates.add(loginCode.getData().getStaffList().get(i).getNickname());
                }
                //条件选择器
                OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

                    //返回的分别是三个级别的选中位置
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {

                        seIdentity.setText(dates.get(options1));
                        idone = loginCode.getData().getStaffList().get(options1).getId();
                    }
                })
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setTitleSize(18)//标题文字大小
                        .setTitleText("选择身份")//标题文字
                        .setTitleBgColor(Color.parseColor("#ffffff"))//标题背景颜色 Night mode
                        .setBgColor(Color.parseColor("#ffffff"))//滚轮背景颜色 Night mode
                        .setContentTextSize(15)
                        .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                        .setTitleColor(Color.parseColor("#222222"))
                        .setSubmitColor(Color.parseColor("#0CB1FF"))//确定按钮文字颜色
                        .setCancelColor(Color.parseColor("#999999"))//取消按钮文字颜色
                        .build();


                // Only the first column is filled. The null second and third lists leave those
                // columns empty, so option2 and options3 are never used.
                pvCustomOptions.setPicker(dates, null, null);

                pvCustomOptions.show();
                break;
            case R.id.select_lin2:
                InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(
                        this.getWindow().getDecorView().getWindowToken(), 0);
                List<String> dates1 = new ArrayList<>();
                if (loginCode == null) break;
                // Same index-to-entry mapping as the identity list, using getTeamList and team
                // names.
                for (int i = 0; i < loginCode.getData().getTeamList().size(); i++) {
                    dates1.add(loginCode.getData().getTeamList().get(i).getTeam_name());
                }
                //条件选择器
                OptionsPickerView pvCustomOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

                    //返回的分别是三个级别的选中位置
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        seMechanism.setText(dates1.get(options1));
                        // Changing organisation clears a park picked earlier and the loaded
                        // park list.
                        idtwo =loginCode.getData().getTeamList().get(options1).getId() ;
                        sePark.setText("");
                        idthress = 0;
                        loginCode1 = null;
                        // The match is on the label text, so the no-organisation case is
                        // recognised only when the name is exactly "无归属机构".
                        if (dates1.get(options1).equals("无归属机构")){
                            selectLin3.setVisibility(View.GONE);
                        }else {
                            selectLin3.setVisibility(View.VISIBLE);
                            Map<String, String> map = new HashMap<>();
                            // The id is sent as its decimal string; for example, id 7 becomes "7".
                            map.put("team_id", ""+idtwo);
                            // A late response from an earlier choice is ignored.
                            final int teamId = idtwo;
                            OkGo.<String>get(Baseurl.gardenlist)//
                                    .params(map)
                                    .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            if (teamId != idtwo) return;
                                            String code = response.body();
                                            loginCode1 = new Gson().fromJson(code, GrdanBean.class);
                                        }
                                    });
                        }

                    }
                })
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setTitleSize(18)//标题文字大小
                        .setTitleText("选择机构")//标题文字
                        .setTitleBgColor(Color.parseColor("#ffffff"))//标题背景颜色 Night mode
                        .setBgColor(Color.parseColor("#ffffff"))//滚轮背景颜色 Night mode
                        .setContentTextSize(15)
                        .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                        .setTitleColor(Color.parseColor("#222222"))
                        .setSubmitColor(Color.parseColor("#0CB1FF"))//确定按钮文字颜色
                        .setCancelColor(Color.parseColor("#999999"))//取消按钮文字颜色
                        .build();


                pvCustomOptions1.setPicker(dates1, null, null);

                pvCustomOptions1.show();
                break;
            case R.id.complete:
                // Checks run in order, and only the first failure shows a message: identity first,
                // then remark, then the park when an organisation is set.
                if (TextUtils.isEmpty(seIdentity.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请选择您的身份", Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(edText.getText().toString())) {
                    Toast.makeText(getBaseContext(), "请输入园所信息 例：北京市阳光幼儿园", Toast.LENGTH_LONG)
                            .show();
                }else if (!seMechanism.getText().toString().equals("无归属机构")&&TextUtils.isEmpty(sePark.getText().toString())) {
                    Toast.makeText(getBaseContext(),"请选择园区",Toast.LENGTH_LONG).show();
                }else {
                    UtilBox.showDialog(this, "上传中");
                    // Each value is turned into a string with "" +, so the ints go out as decimal
                    // text. savtar is empty if no upload has returned yet.
                    Map<String, String> map = new HashMap<>();
                    map.put("nickname", "" + edName.getText().toString());
                    map.put("staff_id", "" + idone);
                    map.put("team_id", "" + idtwo);
                    map.put("avatar", "" + savtar);
                    map.put("remark", "" + edText.getText().toString());
                    // The same label test as the validation above, so a park id goes out only when
                    // a park was required.
                    if (!seMechanism.getText().toString().equals("无归属机构")){
                        map.put("garden_id", "" +idthress);
                    }
                    OkGo.<String>post(Baseurl.setmsg)//
                            .params(map)
                            .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String code = response.body();
                                    // Status 200 stores the bound flag and opens the main screen.
                                    // 410002 clears the token and returns to login. Any other
                                    // status just closes the progress dialog and leaves the form
                                    // as it is.
                                    AllBean loginCode = new Gson().fromJson(code, AllBean.class);
                                    if (loginCode.getStatus() == 200) {
                                        // The flag is stored as the string "1".
                                        SharedPreferenceUtil.SaveData("getIs_bind","1");
                                        startActivity(new Intent(getBaseContext(),MainActivity.class));
                                        finish();

                                    }
                                    if (loginCode.getStatus() == 410002) {
                                        SharedPreferenceUtil.SaveData("token", "");
                                        startActivity(new Intent(getBaseContext(), LoginActivity.class));
                                        finish();
                                    }
                                    // The dialog is dismissed here and in onError.
                                    UtilBox.dismissDialog();
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    UtilBox.dismissDialog();
                                }
                            });
                }

                break;
            case R.id.select_lin3:
                InputMethodManager inputMethodManager2 = (InputMethodManager) getApplicationContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager2.hideSoftInputFromWindow(
                        this.getWindow().getDecorView().getWindowToken(), 0);
                List<String> dates2 = new ArrayList<>();
                // Nothing opens if no park list has loaded, for example before
                // choosing an organisation.
                if (loginCode1 == null) break;
                // Park labels follow list order, so options1 indexes the same entry in
                // loginCode1.getData() when the id is read.
                for (int i = 0; i < loginCode1.getData().size(); i++) {
                    dates2.add(loginCode1.getData().get(i).getGarden_name());
                }
                //条件选择器
                OptionsPickerView pvCustomOptions2 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

                    //返回的分别是三个级别的选中位置
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {

                        sePark.setText(dates2.get(options1));
                        idthress = loginCode1.getData().get(options1).getId();
                    }
                })
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setTitleSize(18)//标题文字大小
                        .setTitleText("选择园区")//标题文字
                        .setTitleBgColor(Color.parseColor("#ffffff"))//标题背景颜色 Night mode
                        .setBgColor(Color.parseColor("#ffffff"))//滚轮背景颜色 Night mode
                        .setContentTextSize(15)
                        .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                        .setTitleColor(Color.parseColor("#222222"))
                        .setSubmitColor(Color.parseColor("#0CB1FF"))//确定按钮文字颜色
                        .setCancelColor(Color.parseColor("#999999"))//取消按钮文字颜色
                        .build();


                pvCustomOptions2.setPicker(dates2, null, null);

                pvCustomOptions2.show();
                break;
        }
    }

    /**
     * Builds and shows a dialog anchored to the bottom, offering camera, gallery and cancel, with
     * all three buttons handled by btnlistener.
     */
    private void ShowDiolog() {
        //显示选择图片dialog
        mCameraDialog = new Dialog(PerfectActivity.this, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(
                PerfectActivity.this).inflate(
                R.layout.diolog_selectionimg_view, null);
        //初始化控件
        TextView mBtnOpenCamera = (TextView) root.findViewById(R.id.btn_open_camera);
        TextView mBtnChooseImg = (TextView) root.findViewById(R.id.btn_choose_img);
        TextView mBtnCancel = (TextView) root.findViewById(R.id.btn_cancel);
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        root.measure(0, 0);
        lp.alpha = 0.9f; //透明度
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Full width and natural height make the dialog run across the bottom edge of the screen.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        mCameraDialog.show();
        mBtnOpenCamera.setOnClickListener(btnlistener);
        mBtnCancel.setOnClickListener(btnlistener);
        mBtnChooseImg.setOnClickListener(btnlistener);
    }

    /**
     * The camera and gallery branches both come back with request code 188, so both lead to the
     * same preview and upload in onActivityResult. Each branch dismisses the dialog.
     */
    public View.OnClickListener btnlistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_open_camera:
                    // Camera capture has compression on and cropping off, so the result has a
                    // compressed path for onActivityResult to read.
                    PictureSelector.create(PerfectActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .enableCrop(false)
                            .compress(true)
                            .withAspectRatio(1, 1)
                            .forResult(188);
                    if (mCameraDialog != null)
                        mCameraDialog.dismiss();
                    break;
                case R.id.btn_choose_img:
                    InputCamera();
                    if (mCameraDialog != null)
                        mCameraDialog.dismiss();
                    break;
                case R.id.btn_cancel:
                    if (mCameraDialog != null) mCameraDialog.dismiss();
                    break;
                default:
                    break;
            }

        }
    };
    /**
     * Opens a gallery in single-selection mode, with a camera tile via isCamera(true).
     * maxSelectNum and minSelectNum are both 1, so the result list has one entry, which
     * onActivityResult reads at index 0.
     */
    private void InputCamera() {
        PictureSelector.create(PerfectActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")
                .enableCrop(false)
                .compress(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(true)
                .previewEggs(false)
                .cropCompressQuality(80)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .videoMaxSecond(15)
                .videoMinSecond(10)
                .isDragFrame(false)
                .forResult(188);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 188:
                        selectList = PictureSelector.obtainMultipleResult(data);
                        // The compressed copy is both displayed and uploaded, since compress(true)
                        // is set on both pickers.
                        path = selectList.get(0).getCompressPath();
                        Glide.with(getBaseContext()).load(path).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(img);
                        if (mCameraDialog != null) {
                            mCameraDialog.dismiss();
                        }
                        Map<String, String> map1 = new HashMap<>();
                        map1.put("", "");
                        // The file is uploaded right away, before submit. If submit is pressed
                        // before this response arrives, savtar still holds the previous URL or is
                        // empty.
                        OkGo.<String>post(Baseurl.upimg)//
                                .params(map1)
                                .params("file", new File(path))
                                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                                .execute(new StringCallback() {

                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String code = response.body();
                                        ImgBean loginCode = new Gson().fromJson(code, ImgBean.class);
                                        // A body without data leaves savtar unchanged instead of
                                        // wiping an earlier URL.
                                        if (loginCode == null || loginCode.getData() == null) {
                                            return;
                                        }
                                        savtar = loginCode.getData().getUrl();
                                    }
                                });
                        break;
                }
                break;
        }
    }    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    /**
     * Asks for CALL_PHONE only when it is not already granted. The answer arrives in
     * onRequestPermissionsResult under MY_PERMISSIONS_REQUEST_CALL_PHONE.
     */
    public void testCall(){

        if (ContextCompat.checkSelfPermission(this,Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED ) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CALL_PHONE},MY_PERMISSIONS_REQUEST_CALL_PHONE);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {

            // An empty result array, as when the request is interrupted, is treated as a refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 授权结果无需额外处理
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
