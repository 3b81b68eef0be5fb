/*
 * Lets the signed-in user view and edit their profile: nickname, avatar, the garden remark in
 * jidiyuan, and the parent relationship. On creation it loads the profile from Baseurl.mine into
 * the views and copies the staff, team, garden and class ids into fields, so a later save posts
 * those same ids back. Tapping the avatar opens a bottom dialog whose buttons start the camera or
 * the gallery with request code 188. onActivityResult then shows the compressed image and uploads
 * it, replacing savtar with the returned URL. The title bar's 完成 text checks jidiyuan and posts
 * every field to Baseurl.setmsg, closing the screen when the reply status is 200; each request
 * carries the stored token as a bearer header.
 */
package com.example.educationalpower.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.AllBean;
import com.example.educationalpower.bean.BanjiBean;
import com.example.educationalpower.bean.GrdanBean;
import com.example.educationalpower.bean.ImgBean;
import com.example.educationalpower.bean.MineBean;
import com.example.educationalpower.bean.Perfectbean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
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
 * Implements OnRightTextClick so that the base activity's right title text reaches rightTextClick
 * once it is registered in onCreate.
 */
public class DataActivity extends BaseActivity<FrameLayout> implements BaseActivity.OnRightTextClick {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.jigou_name)
    TextView jigouName;
    @BindView(R.id.yuanqu_name)
    TextView yuanquName;
    @BindView(R.id.haizi)
    EditText haizi;
    @BindView(R.id.banji)
    TextView banji;
    @BindView(R.id.guanxi)
    TextView guanxi;
    @BindView(R.id.haizi_lin)
    LinearLayout haiziLin;

    @BindView(R.id.banji_lin)
    LinearLayout banjiLin;
    @BindView(R.id.guanxi_lin)
    LinearLayout guanxiLin;
    @BindView(R.id.jigou_lin)
    LinearLayout jigouLin;
    @BindView(R.id.yuanqu_lin)
    LinearLayout yuanquLin;

    @BindView(R.id.ed_text)
    EditText edText;
    @BindView(R.id.jidiyuan)
    EditText jidiyuan;
    @BindView(R.id.moren_lin)
    LinearLayout morenLin;

    /**
     * Parsed reply from Baseurl.perfect, written asynchronously; it stays null until that request
     * succeeds.
     */
    private Perfectbean loginCode;
    /**
     * Avatar URL sent as "avatar" on save; it starts as the profile's URL and is replaced by the
     * URL returned after an image upload.
     */
    private String savtar;
    /**
     * staff_id, team_id and yuanquid are copied from the profile reply and sent back on save; as
     * int fields they read 0 until the reply arrives, so an early save sends "0" for each.
     */
    private int staff_id;
    private int team_id;
    private int yuanquid;
    /**
     * 班级相关
     */
    private int banjiid;
    /**
     * Class list for the current garden, cleared and refilled by inviDa.
     */
    public List<BanjiBean.DataBean> banjilist = new ArrayList<>();
    private GrdanBean loginCode1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setdate_view);
        // Binding needs the content view set above, since the lookup root is the window's decor
        // view; inviDate and the avatar listener both use the bound views, so they come after.
        ButterKnife.bind(this);

        setTitle("编辑资料");

        setLeftIcon(R.mipmap.fanhui);
        setRightText("完成");
        // Registers this activity so tapping 完成 calls rightTextClick.
        setOnRightTextClick(this);

        // Starts the profile request; its callback writes into the bound views and the id fields
        // later, on success.
        inviDate();

        Map<String, String> map1 = new HashMap<>();
        map1.put("", "");
        // The reply is only stored in loginCode; nothing in this activity waits for it.
        OkGo.<String>get(Baseurl.perfect)
                .params(map1)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Gson gson = new Gson();
                        loginCode = gson.fromJson(body, Perfectbean.class);
                    }
                });

        // Each tap builds a new photo-source dialog.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDiolog();
            }
        });


    }


    /**
     * Fetches the profile and fills the form, and stores the avatar URL and ids that
     * rightTextClick later sends back. Every field is read through getData(), so the reply must
     * carry a data object.
     */
    public void inviDate() {
        HashMap<String, String> map = new HashMap<>();
        OkGo.<String>get(Baseurl.mine + "")
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();

                        MineBean mineCode = new Gson().fromJson(body, MineBean.class);
                        // The avatar is center-cropped and then circled; R.mipmap.moren is shown
                        // if the load fails.
                        Glide.with(getBaseContext())
                                .load(mineCode.getData().getAvatar())
                                .apply(new RequestOptions().
                                        transforms(new CenterCrop(), new CircleCrop())
                                        .error(R.mipmap.moren))
                                .into(img);


                        name.setText(mineCode.getData().getNickname());
                        phone.setText(mineCode.getData().getPhone());

                        yuanquName.setText(mineCode.getData().getGarden_name());

                        // Chooses what to show in jidiyuan. A non-empty remark wins. With an empty
                        // remark, the team name is used unless it is "默认基地园", in which case the
                        // empty remark is shown and the user has to type a value. A null remark
                        // counts as empty.
                        if (TextUtils.isEmpty(mineCode.getData().getRemark())) {

                            if (mineCode.getData().getTeam_name().equals("默认基地园")) {
                                jidiyuan.setText(mineCode.getData().getRemark());
                            } else {
                                jidiyuan.setText(mineCode.getData().getTeam_name());
                            }
                        } else {
                            jidiyuan.setText(mineCode.getData().getRemark());
                        }

                        type.setText(mineCode.getData().getStaff_name());
                        // Seeding savtar here means a save without a new photo keeps the current
                        // avatar.
                        savtar = mineCode.getData().getAvatar();
                        staff_id = mineCode.getData().getStaff_id();
                        team_id = mineCode.getData().getTeam_id();
                        yuanquid = mineCode.getData().getGarden_id();
                        banjiid = mineCode.getData().getClass_id();


                    }
                });

    }


    /**
     * Requests camera, storage and phone-state permissions together if any one of them is missing;
     * with all three granted it does nothing. The answer comes back to onRequestPermissionsResult
     * under request code 1.
     */
    public void testCall() {
        if ((ContextCompat.checkSelfPermission(DataActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                || (ContextCompat.checkSelfPermission(DataActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) != PackageManager.PERMISSION_GRANTED
                || (ContextCompat.checkSelfPermission(DataActivity.this, Manifest.permission.READ_PHONE_STATE)) != PackageManager.PERMISSION_GRANTED) {
//申请权限
            ActivityCompat.requestPermissions(DataActivity.this, new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_PHONE_STATE},
                    MY_PERMISSIONS_REQUEST_CALL_PHONE);
        }
    }


    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;//添加一个变量作为权限请求结果的判断

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //第一个参数requestCode是请求权限返回的code，根据此值可以确定是哪里调用了此动态权限回调，进而做相应的操作
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                // Reads indices 0 to 2 only when all three results are present. The branch
                // body is empty, so a grant triggers nothing.
                if (grantResults.length > 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[2] == PackageManager.PERMISSION_GRANTED) { // 判断结果是否为授权结果
                }
                break;
            // Request codes not raised by testCall are passed on to the superclass.
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }


    /**
     * Reloads banjilist for the garden in yuanquid. The list is emptied at once and refilled only
     * when the reply arrives, so it reads empty in between; with yuanquid still 0 the request
     * sends garden_id "0".
     */
    public void inviDa() {

        banjilist.clear();
        Map<String, String> map1 = new HashMap<>();
        map1.put("garden_id", yuanquid + "");
        OkGo.<String>get(Baseurl.banjilist + "")
                .params(map1)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        BanjiBean loginCode = new Gson().fromJson(body, BanjiBean.class);
                        banjilist.addAll(loginCode.getData());
                    }
                });

    }

    /**
     * ButterKnife routes clicks on the four rows here through a debouncing listener; the switch
     * has a case only for the relationship row.
     */
    @OnClick({R.id.banji_lin, R.id.guanxi_lin, R.id.jigou_lin, R.id.yuanqu_lin})
    public void onViewClicked(View view) {


        switch (view.getId()) {


            case R.id.guanxi_lin:


                final List<String> dates3 = new ArrayList<>();
                dates3.add("父亲");
                dates3.add("母亲");
                dates3.add("奶奶");
                dates3.add("爷爷");
                dates3.add("姥姥");
                dates3.add("姥爷");

                // Builds a single-column picker; setOutSideCancelable(false) means tapping outside
                // does not close it, so the user must press 取消 or 确定, and only 确定 runs the
                // callback.
                OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {

                        // options1 indexes dates3 directly: choosing the second entry gives
                        // options1 = 1, so guanxi shows 母亲.
                        guanxi.setText(dates3.get(options1));


                    }
                })
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")
                        .setTitleSize(18)
                        .setTitleText("选择关系")
                        .setTitleBgColor(Color.parseColor("#ffffff"))
                        .setBgColor(Color.parseColor("#ffffff"))
                        .setContentTextSize(15)
                        .setOutSideCancelable(false)
                        .setTitleColor(Color.parseColor("#222222"))
                        .setSubmitColor(Color.parseColor("#0CB1FF"))
                        .setCancelColor(Color.parseColor("#999999"))
                        .build();

                // With null second and third lists the picker has one column, so option2 and
                // options3 in the callback carry no choice.
                pickerView.setPicker(dates3, null, null);
                pickerView.show();


                break;
        }
    }

    /**
     * Runs when 完成 is tapped. An empty jidiyuan stops the save with a toast; otherwise every form
     * value and stored id is posted to Baseurl.setmsg.
     */
    @Override
    public void rightTextClick(View view) {

        if (TextUtils.isEmpty(jidiyuan.getText().toString())) {
            Toast.makeText(getBaseContext(), "请填写园所信息", Toast.LENGTH_LONG).show();
        } else {

            // Shown before the request is queued, so the user cannot edit while it is in flight.
            UtilBox.showDialog(DataActivity.this, "上传中");

            // Values become strings through + "": ids give their decimal text, and a null savtar
            // is sent as the text "null".
            Map<String, String> map1 = new HashMap<>();
            map1.put("nickname", name.getText() + "");
            map1.put("staff_id", staff_id + "");
            map1.put("team_id", team_id + "");
            map1.put("avatar", savtar + "");
            map1.put("garden_id", yuanquid + "");//园区id
            map1.put("class_id", banjiid + "");
            map1.put("remark", jidiyuan.getText().toString());
            map1.put("child_name", haizi.getText().toString());
            map1.put("parent_identity", guanxi.getText().toString());


            OkGo.<String>post(Baseurl.setmsg)
                    .params(map1)
                    .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();
                            // The progress dialog is dismissed before parsing, and in onError.
                            UtilBox.dismissDialog();
                            AllBean changeCode = new Gson().fromJson(body, AllBean.class);
                            // Only status 200 counts as success; any other status shows the server
                            // message and keeps the screen open so the user can retry, and a null
                            // msg shows as "null".
                            if (changeCode.getStatus() == 200) {
                                MyTools.showToast(getBaseContext(), "上传成功");
                                // Closes the screen without setting a result for the caller.
                                finish();
                            } else {
                                MyTools.showToast(getBaseContext(), changeCode.getMsg() + "");
                            }

                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            UtilBox.dismissDialog();
                        }
                    });
        }

    }

    /**
     * Holds the most recently created photo-source dialog so the buttons and onActivityResult can
     * dismiss it.
     */
    private Dialog mCameraDialog;//头像选择器
    /**
     * Compressed path of the last picked image; onActivityResult uploads this file.
     */
    private String path;

    /**
     * Builds the photo-source dialog from diolog_selectionimg_view, anchored to the bottom of the
     * screen at full width and wrapping its content height; all three buttons share btnlistener.
     */
    private void ShowDiolog() {
        mCameraDialog = new Dialog(this, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.diolog_selectionimg_view, null);
        TextView btnOpenCamera = root.findViewById(R.id.btn_open_camera);
        TextView btnChooseImg = root.findViewById(R.id.btn_choose_img);
        TextView btnCancel = root.findViewById(R.id.btn_cancel);

        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        root.measure(0, 0);
        lp.alpha = 0.9f;// 透明度
        // getAttributes returns the window's own params object, so lp and lp1 are the same
        // instance and the alpha set above is applied by setAttributes below.
        WindowManager.LayoutParams lp1 = dialogWindow.getAttributes();
        lp1.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp1.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp1);
        mCameraDialog.show();
        btnOpenCamera.setOnClickListener(btnlistener);
        btnCancel.setOnClickListener(btnlistener);
        btnChooseImg.setOnClickListener(btnlistener);
    }

    /**
     * Results from the last pick; onActivityResult reads its first item.
     */
    private List<LocalMedia> selectList;

    /**
     * Opens the gallery for exactly one image, with a camera tile, compression on and cropping
     * off; the result returns to onActivityResult under code 188, the same code the camera button
     * uses.
     */
    private void InputCamera() {


        PictureSelector.create(DataActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(false)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(true)// 是否开启点击声音
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(60)// 裁剪压缩质量 默认90 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .videoMaxSecond(15)// 显示多少秒以内的视频or音频也可适用 int
                .videoMinSecond(10)// 显示多少秒以内的视频or音频也可适用 int
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(188);


    }

    /**
     * Shared by the three dialog buttons: camera and gallery each start PictureSelector and then
     * close the dialog, while cancel only closes it.
     */
    public View.OnClickListener btnlistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_open_camera:
                    // Using code 188 here too makes onActivityResult treat a camera shot and a
                    // gallery pick the same way.
                    PictureSelector.create(DataActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .enableCrop(false)// 是否裁剪
                            .compress(true)// 是否压缩
                            .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                            .forResult(188);
                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
                    break;
                case R.id.btn_choose_img:
                    InputCamera();
                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
                    break;
                case R.id.btn_cancel:
                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Acts only on RESULT_OK with code 188; a cancelled pick leaves the shown avatar and savtar
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                // 图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                // 例如 LocalMedia 里面返回三种path
                // 1.media.getPath(); 原图path
                // 2.media.getCutPath();裁剪后path，如果裁剪并且切裁剪压缩过，取压缩过后的path
                // 3.media.getCompressPath();压缩后path，前提是先压缩了才会有
                LocalMedia media = selectList.get(0);
                // Both launch paths enable compression, so the compressed path is the one used for
                // display and upload.
                path = media.getCompressPath();
                // Shows the local image at once, before the upload has finished.
                Glide.with(getBaseContext())
                        .load(path)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(img);
                if (mCameraDialog != null) {
                    mCameraDialog.dismiss();
                }
                Map<String, String> map1 = new HashMap<>();
                map1.put("", "");
                // Uploads the image as the multipart field "file". Until the reply arrives savtar
                // still holds the earlier URL, so a save made in that window sends the previous
                // avatar.
                OkGo.<String>post(Baseurl.upimg)
                        .params(map1)
                        .params("file", new File(path))
                        .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String body = response.body();
                                // A reply without a data object leaves savtar as it was.
                                ImgBean changeCode = new Gson().fromJson(body, ImgBean.class);
                                if (changeCode == null || changeCode.getData() == null) {
                                    return;
                                }

                                // From here on, a save sends the newly uploaded image as the
                                // avatar.
                                savtar = changeCode.getData().getUrl();

                            }
                        });

            }
        }

    }
}
