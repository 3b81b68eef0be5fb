/*
 * Collects a feedback text, a category and up to three uploaded images, and posts them to the
 * server. The image grid is driven by listBeans, which always ends with an empty string that the
 * click handler treats as the add slot. Picking an image opens the gallery. The chosen file is
 * uploaded at once in onActivityResult, and the returned URL is inserted before that trailing
 * entry. On submit the text length is checked, the URLs are joined with commas and sent with the
 * text, and the screen closes when the server answers with status 200.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.FeedAdpater;
import com.example.educationalpower.bean.ImgBean;
import com.example.educationalpower.bean.MeBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 家长--问题反馈页面
 */
public class FamilyfeedbackActivity extends BaseActivity<FrameLayout> {


    @BindView(R.id.ed_text)
    EditText edText;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.kecheng_text)
    TextView kechengText;
    @BindView(R.id.kecheng_lin)
    LinearLayout kechengLin;
    @BindView(R.id.caozuo_text)
    TextView caozuoText;
    @BindView(R.id.caozuo_lin)
    LinearLayout caozuoLin;
    @BindView(R.id.tousu_text)
    TextView tousuText;
    @BindView(R.id.tousu_lin)
    LinearLayout tousuLin;
    @BindView(R.id.qita_text)
    TextView qitaText;
    @BindView(R.id.qita_lin)
    LinearLayout qitaLin;
    @BindView(R.id.feed_recy_item)
    RecyclerView feedRecyItem;
    @BindView(R.id.fankuijilu)
    TextView fankuijilu;
    /**
     * Holds the picker's latest result; only its first element is read.
     */
    private List<LocalMedia> selectList;
    /**
     * Shows listBeans in a four-column grid. It must be notified after every change to listBeans.
     */
    private FeedAdpater feedAdpater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_feedback_view);
        ButterKnife.bind(this);
        setTitle("互动交流");
        setLeftIcon(R.mipmap.fanhui);

        // Seeds the trailing placeholder. listBeans is already non-null here because field
        // initializers run before onCreate, even though the field is declared further down.
        listBeans.add("");
        feedAdpater = new FeedAdpater(getBaseContext(), R.layout.feed_view, listBeans);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseContext(), 4);
        feedRecyItem.setLayoutManager(gridLayoutManager);
        feedRecyItem.setAdapter(feedAdpater);

        feedAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last position is always the placeholder. A tap there means add; a tap
                // anywhere else removes that uploaded image.
                if (listBeans.size() - 1 == position) {
                    // size includes the placeholder, so size 4 means three images are already
                    // uploaded and no more are allowed. With size 1 to 3 the gallery opens.
                    if (listBeans.size()>3){
                        MyTools.showToast(getBaseContext(),"图片最多选择三张");
                    }else {
                        InputCamera();
                    }

                } else {
                    // Removes the URL at the tapped position. The placeholder stays last because
                    // this branch never sees the last index.
                    listBeans.remove(position);
                    feedAdpater.notifyDataSetChanged();
                }
            }
        });
        fankuijilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the list of earlier feedback.
                startActivity(new Intent(getBaseContext(), FamilyFeedListActivity.class));
            }
        });
    }

    /**
     * Opens the gallery for a single compressed image, with a camera option. The pick comes back
     * through onActivityResult with request code CHOOSE_REQUEST.
     */
    private void InputCamera() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(false)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径,可不填
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .withAspectRatio(1, 1)
                .hideBottomControls(false)// 是否显示uCrop工具栏 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(true)// 是否开启点击声音 true or false
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .cropCompressQuality(80)// 裁剪压缩质量 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .videoMaxSecond(15)//显示多少秒以内的视频or音频也可适用 int
                .videoMinSecond(10)//显示至少多少秒的视频or音频也可适用 int
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 图片返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, or any other result code, are ignored, as are request codes other than
        // CHOOSE_REQUEST.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Reads the compressed file's path, matching compress(true) in InputCamera.
                    // Only one image can be chosen, so index 0 is the whole selection.
                    String path = selectList.get(0).getCompressPath();
                    Map map = new HashMap();
                    map.put("", "");
                    // Uploads the file under the parameter name file, with the token stored under
                    // key token sent as a Bearer value. The reply is parsed as ImgBean.
                    OkGo.<String>post(Baseurl.upimg)
                            .params(map)
                            .params("file", new File(path))
                            .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String body = response.body();
                                    ImgBean imgBean = new Gson().fromJson(body, ImgBean.class);
                                    // If the body parses to nothing or carries no data, listBeans
                                    // stays unchanged, so a failed upload leaves the grid as it
                                    // was.
                                    if (imgBean == null || imgBean.getData() == null) {
                                        return;
                                    }
                                    String url = imgBean.getData().getUrl();
                                    // Drops the placeholder, appends the new URL and re-appends
                                    // the placeholder so it stays last. For example, ["u1",""]
                                    // becomes ["u1","u2",""].
                                    listBeans.remove(listBeans.size() - 1);
                                    listBeans.add(url);
                                    listBeans.add("");
                                    feedAdpater.notifyDataSetChanged();
                                }
                            });
                    break;
            }
        }
    }

    /**
     * Category set by onViewClicked(View): 1 for kecheng_lin, 2 for caozuo_lin, 3 for tousu_lin, 4
     * for qita_lin. It stays 0 until one is tapped.
     */
    public int type = 0;

    @OnClick(R.id.login)
    public void onViewClicked() {
        if (TextUtils.isEmpty(edText.getText().toString())) {
            Toast.makeText(getBaseContext(), "请输入您的问题", Toast.LENGTH_LONG).show();
        } else {
            if (edText.getText().length() < 10) {
                Toast.makeText(getBaseContext(), "问题不能少于十个字", Toast.LENGTH_LONG).show();
            } else if (edText.getText().length() > 150) {
                Toast.makeText(getBaseContext(), "问题最多150个字", Toast.LENGTH_LONG).show();
            } else {
                inviDate();
            }

        }
    }

    /**
     * Image URLs in upload order, followed by one empty placeholder entry. It is shared by the
     * grid adapter, the item click handler, the upload callback and inviDate.
     */
    public List<String> listBeans = new ArrayList<>();

    /**
     * Builds the form from the text and the comma-joined image URLs, and posts it with the stored
     * token.
     */
    public void inviDate() {
        Map map = new HashMap();
        map.put("content", edText.getText().toString());
        String a = "";
        // With only the placeholder (size 1), images is sent as an empty string.
        if (listBeans.size() > 1) {
            // The last entry is the empty "add" placeholder and is skipped
            for (int i = 0; i < listBeans.size(); i++) {
                if (i != listBeans.size() - 1) {
                    // Index size-2 holds the last real URL and gets no trailing comma. For
                    // example, ["u1","u2",""] gives "u1,u2".
                    if (i == listBeans.size() - 2) {
                        a += listBeans.get(i);
                    } else {
                        a += listBeans.get(i) + ",";
                    }
                }
            }
        }
        map.put("images", "" + a);

        OkGo.<String>post("" + Baseurl.put)
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // On status 200 the reply's message is shown and the screen closes. Any
                        // other status leaves the screen open with no message.
                        MeBean meBean = new Gson().fromJson(body, MeBean.class);
                        if (meBean.getStatus() == 200) {
                            MyTools.showToast(getBaseContext(), meBean.getMsg());
                            finish();
                        }
                    }
                });
    }

    @OnClick({R.id.kecheng_lin, R.id.caozuo_lin, R.id.tousu_lin, R.id.qita_lin})
    public void onViewClicked(View view) {
        // Each case stores the category in type and highlights only the tapped option with the
        // line_red background and item text color. The other three get write_view and bank_bg01.
        switch (view.getId()) {
            case R.id.kecheng_lin:
                type = 1;
                kechengText.setBackgroundResource(R.drawable.line_red);
                caozuoText.setBackgroundResource(R.drawable.write_view);
                tousuText.setBackgroundResource(R.drawable.write_view);
                qitaText.setBackgroundResource(R.drawable.write_view);

                kechengText.setTextColor(getBaseContext().getResources().getColor(R.color.item));
                caozuoText.setTextColor(getBaseContext().getResources().getColor(R.color.bank_bg01));
                tousuText.setTextColor(getBaseContext().getResources().getColor(R.color.bank_bg01));
                qitaText.setTextColor(getBaseContext().getResources().getColor(R.color.bank_bg01));
                break;
            case R.id.caozuo_lin:
                type = 2;
                kechengText.setBackgroundResource(R.drawable.write_view);
                caozuoText.setBackgroundResource(R.drawable.line_red);
                tousuText.setBackgroundResource(R.drawable.write_view);
                qitaText.setBackgroundResource(R.drawable.write_view);
                kechengText.setTextColor(getBaseContext().getResources().getColor(R.color.bank_bg01));
                caozuoText.setTextColor(getBaseContext().getResources().getColor(R.color.item));
                tousuText.setTextColor(getBaseContext().getResources().getColor(R.color.bank_bg01));
                qitaText.setTextColor(getBaseContext().getResources().getColor(R.color.bank_bg01));
                break;
            case R.id.tousu_lin:
                type = 3;
                kechengText.setBackgroundResource(R.drawable.write_view);
                caozuoText.setBackgroundResource(R.drawable.write_view);
                tousuText.setBackgroundResource(R.drawable.line_red);
                qitaText.setBackgroundResource(R.drawable.write_view);
                kechengText.setTextColor(getBaseContext().getResources().getColor(R.color.bank_bg01));
                caozuoText.setTextColor(getBaseContext().getResources().getColor(R.color.bank_bg01));
                tousuText.setTextColor(getBaseContext().getResources().getColor(R.color.item));
                qitaText.setTextColor(getBaseContext().getResources().getColor(R.color.bank_bg01));
                break;
            case R.id.qita_lin:
                type = 4;
                kechengText.setBackgroundResource(R.drawable.write_view);
                caozuoText.setBackgroundResource(R.drawable.write_view);
                tousuText.setBackgroundResource(R.drawable.write_view);
                qitaText.setBackgroundResource(R.drawable.line_red);
                kechengText.setTextColor(getBaseContext().getResources().getColor(R.color.bank_bg01));
                caozuoText.setTextColor(getBaseContext().getResources().getColor(R.color.bank_bg01));
                tousuText.setTextColor(getBaseContext().getResources().getColor(R.color.bank_bg01));
                qitaText.setTextColor(getBaseContext().getResources().getColor(R.color.item));
                break;
        }
    }
}
