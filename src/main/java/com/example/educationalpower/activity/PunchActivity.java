/*
 * Lets the user compose a punch diary entry: choose one of four moods, optionally pick topic tags
 * in a dialog, attach up to nine uploaded images, then post everything to the punch endpoint. The
 * image grid is backed by listBeans, which holds uploaded image URLs followed by an empty string
 * that acts as the "add" cell. That cell is dropped once nine images are present. Tapping the add
 * cell opens the picture selector with request code 188; onActivityResult uploads the compressed
 * file, and the returned URL takes the add cell's place. Submitting needs a mood and at least one
 * image, joins the URLs with commas, and closes the activity when the response status is 200.
 */
package com.example.educationalpower.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.FeedImgAdpater;
import com.example.educationalpower.adpater.ItemAdpater;
import com.example.educationalpower.bean.AllBean;
import com.example.educationalpower.bean.ImgBean;
import com.example.educationalpower.bean.UnBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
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

public class PunchActivity extends BaseActivity {


    @BindView(R.id.feed_recy_item)
    RecyclerView feedRecyItem;
    @BindView(R.id.plan)
    TextView plan;
    @BindView(R.id.login)
    TextView login;
    /**
     * Tag choices for the dialog, rebuilt every time it opens; an entry whose type is "1" is
     * selected and "0" is not.
     */
    public List<UnBean> hotlist = new ArrayList<>();
    public int type = 0;

    private FeedImgAdpater feedAdpater;
    /**
     * Image URLs in upload order, followed by the "" add cell while fewer than nine images exist;
     * the click and upload handlers keep it at nine entries or fewer.
     */
    public List<String> listBeans = new ArrayList<>();

    private List<LocalMedia> selectList;

    @BindView(R.id.redxinimg)
    LinearLayout redxinimg;
    @BindView(R.id.one)
    ImageView one;
    @BindView(R.id.yellowxin)
    LinearLayout yellowxin;
    @BindView(R.id.two)
    ImageView two;
    @BindView(R.id.bluexin)
    LinearLayout bluexin;
    @BindView(R.id.thress)
    ImageView thress;
    @BindView(R.id.greenxin)
    LinearLayout greenxin;
    @BindView(R.id.four)
    ImageView four;

    /**
     * 0 means no mood chosen yet; 1 to 4 are turned into red, yellow, blue and green when the
     * entry is submitted.
     */
    private int selecttype = 0;
    /**
     * Selected tag names, each followed by a comma, set by the dialog's apply button; empty means
     * the "other" parameter is left out.
     */
    private String ordertext = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("打卡日记");
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.activity_punch_view);
        ButterKnife.bind(this);


        // Seeds the grid with just the add cell, so the empty grid shows one tappable cell.
        listBeans.add("");

        // Asks for camera, storage and phone-state permissions up front, before the picker can
        // need them.
        testCall();

        feedAdpater = new FeedImgAdpater(getBaseContext(), R.layout.feed_one_view, listBeans);
        // Three columns, so nine cells fill a 3×3 grid.
        GridLayoutManager manager = new GridLayoutManager(getBaseContext(), 3);
        feedRecyItem.setLayoutManager(manager);
        feedRecyItem.setAdapter(feedAdpater);

        feedAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Index 8 is the ninth cell, the only index that can hold an image when no add
                // cell remains. If it is still the add cell the picker opens; otherwise that image
                // is removed and the add cell restored, so nine images become eight plus the add
                // cell.
                if (position == 8) {
                    if (listBeans.get(position).equals("")) {
                        InputCamera();
                    } else {
                        listBeans.remove(position);
                        listBeans.add("");
                        feedAdpater.notifyDataSetChanged();
                    }
                } else {
                    // At any other index the last cell is the add cell, so tapping it opens the
                    // picker and tapping an earlier cell deletes that image.
                    if (listBeans.size() - 1 == position) {
                        InputCamera();
                    } else {
                        listBeans.remove(position);
                        // After a deletion the add cell is appended only if it is missing, which
                        // happens only when the grid was full. For example, nine images with index
                        // 2 tapped gives eight images, and then the add cell is appended again.
                        if (!listBeans.get(listBeans.size() - 1).equals("")) {
                            listBeans.add("");
                        }
                        feedAdpater.notifyDataSetChanged();
                    }
                }
            }
        });
    }


    private void InputCamera() {
        // Picks exactly one image from the gallery or camera, compressed. The result comes back to
        // onActivityResult under request code 188.
        PictureSelector.create(PunchActivity.this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)// 多选 or 单选
                .previewImage(false)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".JPEG")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.8f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径,可不填
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(true)// 是否开启点击声音
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(90)// 裁剪压缩质量 默认100 小于 100 有点模糊
                .minimumCompressSize(300)// 小于300kb的图片不压缩
                .synOrAsy(true)//同步false或异步true 压缩 默认同步
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .videoMaxSecond(15)// 显示多少秒以内的视频 videoMaxSecond()
                .videoMinSecond(10)// 显示多少秒以内的视频 videoMinSecond()
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns a non-OK code and is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // maxSelectNum(1) means only the first element is ever relevant.
                    LocalMedia media = selectList.get(0);

                    // The compressed path is used, which relies on compress(true) in the picker
                    // setup.
                    String path = media.getCompressPath();

                    Map<String, String> map = new HashMap<>();
                    map.put("", "");

                    // Multipart upload with the file under "file" and the bearer token read from
                    // shared preferences.
                    OkGo.<String>post(Baseurl.upimg).params(map).params("file", new File(path)).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String s = response.body();
                            ImgBean json = new Gson().fromJson(s, ImgBean.class);
                            // If the body cannot be parsed or has no data, the grid is left
                            // unchanged, so the add cell stays in place.
                            if (json == null || json.getData() == null) {
                                return;
                            }

                            String url = json.getData().getUrl();

                            // The picker is only opened from the add cell, which is last, so that
                            // cell is replaced by the new URL and a fresh add cell is appended
                            // unless nine entries now exist. For example, [a,""] becomes [a,b,""],
                            // while eight URLs plus "" become nine URLs with no add cell.
                            listBeans.remove(listBeans.size() - 1);
                            listBeans.add(url);
                            if (listBeans.size() != 9) {
                                listBeans.add("");
                            }

                            feedAdpater.notifyDataSetChanged();
                        }
                    });

                    break;
            }
        }

    }


    @OnClick({R.id.redxinimg, R.id.yellowxin, R.id.bluexin, R.id.greenxin, R.id.plan, R.id.login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each mood case records its code and marks only its own icon as selected, so exactly
            // one of the four appears chosen.
            case R.id.redxinimg:
                selecttype = 1;
                one.setSelected(true);
                two.setSelected(false);
                thress.setSelected(false);
                four.setSelected(false);
                break;
            case R.id.yellowxin:
                selecttype = 2;
                one.setSelected(false);
                two.setSelected(true);
                thress.setSelected(false);
                four.setSelected(false);
                break;
            case R.id.bluexin:
                selecttype = 3;
                one.setSelected(false);
                two.setSelected(false);
                thress.setSelected(true);
                four.setSelected(false);
                break;
            case R.id.greenxin:
                selecttype = 4;
                one.setSelected(false);
                two.setSelected(false);
                thress.setSelected(false);
                four.setSelected(true);
                break;
            case R.id.plan:
                ShowDiolog();
                break;
            case R.id.login:
                // A mood is checked first, then images; a size of 1 means only the add cell is
                // present.
                if (selecttype == 0) {
                    MyTools.showToast(getBaseContext(), "请选择您今天的情绪哟 ！");
                    return;
                }
                if (listBeans.size() == 1) {
                    MyTools.showToast(getBaseContext(), "请选择您今天的美好记录 ！");
                    return;
                }

                Map<String, String> map = new HashMap<>();
                // Tags are sent only when some were applied in the dialog.
                if (!ordertext.equals("")) {
                    map.put("other", "" + ordertext);
                }
                if (selecttype == 1) {
                    map.put("emotion", "red");
                }
                if (selecttype == 2) {
                    map.put("emotion", "yellow");
                }
                if (selecttype == 3) {
                    map.put("emotion", "blue");
                }
                if (selecttype == 4) {
                    map.put("emotion", "green");
                }

                String urlimg = "";

                // Joins every non-empty entry with commas, without a trailing comma; e.g.
                // ["a","b",""] gives "a,b". With nine images and no slot, all nine are included.
                if (listBeans.size() > 1) {

                    for (int i = 0; i < listBeans.size(); i++) {
                        if (!listBeans.get(i).equals("")) {
                            if (urlimg.equals("")) {
                                urlimg = urlimg + listBeans.get(i);
                            } else {
                                urlimg = urlimg + "," + listBeans.get(i);
                            }
                        }
                    }
                }


                // Always set here; the size check above guarantees at least one URL is joined in.
                map.put("images", "" + urlimg);

                OkGo.<String>post("" + Baseurl.punch).params(map).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();

                        AllBean allBean = new Gson().fromJson(s, AllBean.class);
                        // Only status 200 closes the screen; the server message is shown as a
                        // toast either way.
                        if (allBean.getStatus() == 200) {
                            finish();
                        }
                        Toast.makeText(getBaseContext(), "" + allBean.getMsg(), Toast.LENGTH_LONG).show();
                    }
                });


                break;
        }
    }


    /**
     * Request code shared by testCall and onRequestPermissionsResult to match the permission
     * prompt to its result.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    public void testCall() {

        // If any one of the three permissions is missing, all three are requested together.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // 没有权限， 申请权限。实际上是，会弹框提示用户授予权限。
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_PHONE_STATE
                    },
                    MY_PERMISSIONS_REQUEST_CALL_PHONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE: {
                // Results are checked in the order the permissions were requested. Both branches
                // are empty, so the outcome does not change what the screen does.
                if (grantResults.length >= 3
                        &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED
                        &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED
                        &&
                        grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    // 用户同意了授权
                } else {
                    // 用户拒绝了授权
                }
                break;
            }
            default:
                // Results for other request codes go to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }


    private void ShowDiolog() {

        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

        // All seven tags are recreated unselected each time, so earlier picks are not shown when
        // the dialog reopens. ordertext keeps its last applied value until the apply button is
        // pressed again.
        hotlist.clear();
        UnBean unBean = new UnBean();
        unBean.setName("健康饮食");
        unBean.setType("0");

        UnBean unBean1 = new UnBean();
        unBean1.setName("巧手玲珑");
        unBean1.setType("0");


        UnBean unBean2 = new UnBean();
        unBean2.setName("年俗年趣");
        unBean2.setType("0");


        UnBean unBean3 = new UnBean();
        unBean3.setName("学以致用");
        unBean3.setType("0");


        UnBean unBean4 = new UnBean();
        unBean4.setName("人际交往");
        unBean4.setType("0");


        UnBean unBean5 = new UnBean();
        unBean5.setName("习劳感恩");
        unBean5.setType("0");


        UnBean unBean6 = new UnBean();
        unBean6.setName("家庭建设");
        unBean6.setType("0");


        hotlist.add(unBean);
        hotlist.add(unBean1);
        hotlist.add(unBean2);
        hotlist.add(unBean3);
        hotlist.add(unBean4);
        hotlist.add(unBean5);
        hotlist.add(unBean6);
        final Dialog dialog = new Dialog(this, R.style.Dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.diolog_puchimg_view, null);
        LinearLayout layout = root.findViewById(R.id.tv_111);
        // Despite its name, tv_cancel is the control that applies the selection; tv_confirm only
        // closes the dialog.
        TextView tv_cancel = root.findViewById(R.id.tongyi);
        TextView tv_confirm = root.findViewById(R.id.butongyi);

        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.recy_item);


        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        root.measure(0, 0);
        lp.alpha = 0.9f;

        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        // The dialog is sized to its content, centred, and can be dismissed by tapping outside it,
        // which keeps the previous ordertext.
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.setCanceledOnTouchOutside(true);
        dialogWindow.setAttributes(attributes);


        ItemAdpater hotAdpater = new ItemAdpater(getBaseContext(), R.layout.zhu_view, hotlist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(hotAdpater);

        hotAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a tag flips its type between "1" and "0" and redraws the list.
                if (hotlist.get(position).getType().equals("1")) {
                    hotlist.get(position).setType("0");
                } else {
                    hotlist.get(position).setType("1");
                }
                hotAdpater.notifyDataSetChanged();
            }
        });


        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ordertext = "";
                // Builds the text as each selected name followed by a comma. For example, tags A
                // and B give "A,B,". The text is shown in the plan view and later sent as "other".
                for (int i = 0; i < hotlist.size(); i++) {
                    if (hotlist.get(i).getType().equals("1")) {
                        ordertext = ordertext + hotlist.get(i).getName() + ",";
                    }
                }

                plan.setText(ordertext);
                dialog.dismiss();
            }
        });


        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
