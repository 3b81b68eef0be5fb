/*
 * Runs the first-launch guide: a non-looping banner of two full-screen images, with a button on
 * the last page that leads to LoginActivity. onCreate starts an async fetch of the agreement data,
 * builds the image list, sets up the banner, then chooses a path from two stored flags, "tongyi"
 * and "fistone". An empty "tongyi" shows a consent dialog whose links open the agreement URLs from
 * the fetched data. When "tongyi" is "2" and "fistone" is "1", the guide is skipped and login
 * opens at once. The guide button stores "fistone", so later launches take the skip path.
 */
package com.example.educationalpower.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.example.educationalpower.R;
import com.example.educationalpower.bean.MeBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.untlis.StatusBarCompat;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FirstStartActivity extends AppCompatActivity {

    @BindView(R.id.cb_test)
    ConvenientBanner cbTest;
    @BindView(R.id.btn_test)
    TextView btnTest;

    /**
     * Drawable ids shown by the banner, one per page. initView fills it and the page listener
     * compares the selected page against its last index.
     */
    private ArrayList<Integer> arrayList;
    /**
     * Parsed response of Baseurl.me, set only when that request succeeds. The dialog's agreement
     * links read their URLs from it.
     */
    private MeBean clpi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.translucentStatusBar(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  //设置竖屏
        setContentView(R.layout.activity_guide_page);
        ButterKnife.bind(this);
        // The request runs asynchronously, so clpi is still unset when the dialog below is built
        // and is filled in later.
        inviDate2();
        // initView must run before initGuidePage, because the banner is handed arrayList.
        initView();
        initGuidePage();
        // An empty stored consent means the dialog has never been accepted, so it is shown over
        // the guide pages.
        if (SharedPreferenceUtil.getStringData("tongyi").equals("")) {

            ShowDiolog();

        } else if (SharedPreferenceUtil.getStringData("tongyi").equals("2") && SharedPreferenceUtil.getStringData("fistone").equals("1")) {
            // Consent was given ("2") and the guide button was tapped ("1") on an earlier launch,
            // so the guide is skipped and login opens directly.
            Intent intent1 = new Intent(getBaseContext(), LoginActivity.class);
            startActivity(intent1);
            finish();
        }

    }

    private TextView yonghuxieyi1, yinsixieyi1;

    /**
     * Builds the centred consent dialog from its own layout, with accept and decline buttons and
     * underlined agreement links. The dialog only changes the stored "tongyi" flag. Moving on to
     * login is left to the guide button.
     */
    private void ShowDiolog() {
        final Dialog mCameraDialog = new Dialog(FirstStartActivity.this, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(FirstStartActivity.this).inflate(R.layout.diolog_selectionimg_view2, null);
        LinearLayout imgPaizhao = root.findViewById(R.id.tv_111);
        TextView imgXiangce = root.findViewById(R.id.tongyi);
        TextView shijian = root.findViewById(R.id.butongyi);
        yonghuxieyi1 = root.findViewById(R.id.yonghuxieyi);
        yinsixieyi1 = root.findViewById(R.id.yinsixieyi);
        TextView yinsi = root.findViewById(R.id.yinsi);
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        root.measure(0, 0);
        lp.alpha = 0.9f; // 透明度
        lp = dialogWindow.getAttributes();
        lp.width = (WindowManager.LayoutParams.WRAP_CONTENT);
        lp.height = (WindowManager.LayoutParams.WRAP_CONTENT);
        // Touches outside the dialog do not close it, so the user has to pick one of the two
        // buttons.
        mCameraDialog.setCanceledOnTouchOutside(false);
        dialogWindow.setAttributes(lp);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);


        shijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining keeps the stored value empty, so the dialog appears again on the next
                // launch, and this activity closes.
                SharedPreferenceUtil.SaveData("tongyi", "");
                mCameraDialog.dismiss();
                finish();
            }
        });
        imgXiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepting stores "2" and leaves the user on the guide pages. Login only follows
                // once the last page's button is tapped.
                SharedPreferenceUtil.SaveData("tongyi", "2");
                mCameraDialog.dismiss();
            }
        });
        // Underlines the three link-style labels and smooths their text.
        yonghuxieyi1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        yonghuxieyi1.getPaint().setAntiAlias(true);
        yinsi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        yinsi.getPaint().setAntiAlias(true);
        yinsixieyi1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        yinsixieyi1.getPaint().setAntiAlias(true);

        yonghuxieyi1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user agreement URL comes from clpi, which inviDate2 fills when its response
                // arrives.
                if (clpi == null) {
                    return;
                }
                Intent intent2 = new Intent(getBaseContext(), WebActivity.class).putExtra("baseurl", clpi.getData().getUser_agreement()).putExtra("title", "教育强国用户协议");

                startActivity(intent2);

            }
        });
        yinsixieyi1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clpi == null) {
                    return;
                }
                Intent intent2 = new Intent(getBaseContext(), WebActivity.class).putExtra("baseurl", clpi.getData().getPrivacy_agreement()).putExtra("title", "教育强国隐私协议");

                startActivity(intent2);
            }
        });
        mCameraDialog.show();
    }

    /**
     * Fetches Baseurl.me with an empty parameter map. Only the success callback is handled, and it
     * just stores the parsed bean.
     */
    public void inviDate2() {
        Map<String, String> stringStringMap = new HashMap<>();
        OkGo.<String>get(Baseurl.me + "")
                .params(stringStringMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();

                        clpi = new Gson().fromJson(json, MeBean.class);


                    }
                });
    }

    private void initView() {
        arrayList = new ArrayList<>();
        arrayList.add(R.mipmap.one_view);
        arrayList.add(R.mipmap.two_view);
    }

    private void initGuidePage() {
        // Each page inflates item_guide_page and binds one drawable id from arrayList through
        // LocalImageHolderView.
        cbTest.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new LocalImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_guide_page;
            }
        }, arrayList)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPointViewVisible(true)
                .setCanLoop(false)
                .setOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        // With two images, size is 2. Selecting page 1 shows the button and hides
                        // the dot indicator, and going back to page 0 reverses both.
                        if (i == arrayList.size() - 1) {
                            btnTest.setVisibility(View.VISIBLE);
                            cbTest.setPointViewVisible(false);
                        } else {
                            btnTest.setVisibility(View.GONE);
                            cbTest.setPointViewVisible(true);

                        }

                    }
                });

    }

    /**
     * Banner page holder: initView finds the page's image view once, and updateUI sets the
     * drawable for the page being shown.
     */
    public class LocalImageHolderView extends Holder<Integer> {

        private ImageView mImageView;

        public LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            mImageView = itemView.findViewById(R.id.iv_guide_page);
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);   //填充ImageView
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        @Override
        public void updateUI(Integer data) {
            // data is a drawable resource id taken from arrayList.
            mImageView.setImageResource(data);
        }
    }

    /**
     * Saving "fistone" as "1", together with a stored consent of "2", makes onCreate jump straight
     * to login on later launches.
     */
    @OnClick(R.id.btn_test)
    public void onViewClicked() {
        Intent intent1 = new Intent(getBaseContext(), LoginActivity.class);
        startActivity(intent1);
        SharedPreferenceUtil.SaveData("fistone", "1");
        finish();
    }
}
