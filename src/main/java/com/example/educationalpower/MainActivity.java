/*
 * Hosts the app's five-tab home screen and runs three startup requests: a version check, a
 * home-data fetch and an ad popup fetch. A newer server version code leads, once storage
 * permission is granted, to a self-update. The APK is downloaded on a worker thread, then the
 * main-thread handler installs it after a signature check. Tabs live in a FrameLayout: each
 * fragment is added on first selection and later only shown or hidden. The fields codeBean, clpi1,
 * loginCode and file are filled by network callbacks or the download thread and read later by
 * click handlers and onActivityResult, so those paths depend on the matching request having
 * finished.
 */
package com.example.educationalpower;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.educationalpower.activity.CurriculumActivity;
import com.example.educationalpower.activity.CurriculumListActivity;
import com.example.educationalpower.activity.LookDesActivity;
import com.example.educationalpower.activity.PerfectDesActivity;
import com.example.educationalpower.activity.StelesMainActivity;
import com.example.educationalpower.activity.WebsunActivity;
import com.example.educationalpower.bean.CodeBean;
import com.example.educationalpower.bean.HomeBean;
import com.example.educationalpower.bean.IsBuyBean;
import com.example.educationalpower.bean.PupoBean;
import com.example.educationalpower.fragment.Groupfragment;
import com.example.educationalpower.fragment.Homefragment;
import com.example.educationalpower.fragment.Minefragment;
import com.example.educationalpower.fragment.OnwayFragment;
import com.example.educationalpower.fragment.Sunfragment;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.untlis.StatusBarCompat;
import com.example.educationalpower.untlis.UtilBox;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.jsoup.Jsoup;

public class MainActivity extends AppCompatActivity {
    /**
     * Bottom-bar tabs bound by ButterKnife; order, equipment, look, mine and sun map to fragment
     * indexes 0, 1, 2, 3 and 4 in inviView and onViewClicked.
     */
    @BindView(R.id.order)
    TextView order;
    @BindView(R.id.equipment)
    TextView equipment;
    @BindView(R.id.look)
    TextView look;
    @BindView(R.id.mine)
    TextView mine;
    @BindView(R.id.fragment)
    FrameLayout fragment;
    @BindView(R.id.bottom_lin)
    LinearLayout bottomLin;
    @BindView(R.id.sun)
    TextView sun;
    @BindView(R.id.sun_lin)
    LinearLayout sunLin;

    /**
     * Storage permissions checked one by one by lacksPermissions before the update dialog is
     * offered.
     */
    public static String[] permissionsREAD = {


            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Static, so resolved once when the class loads; path1 names a jzypa folder directly under the
     * external storage root, where the update APK is always written as jzypa.apk.
     */
    public static File sd1 = Environment.getExternalStorageDirectory();
    private static String path1 = sd1.getPath() + "/jzypa";
    /**
     * Static holder for the download folder, reassigned by both getFileFromServer and the 151516
     * branch of onActivityResult so both point at the same jzypa.apk location.
     */
    private static File myfile1;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    /**
     * Built while the activity is constructed on the main thread, so it is bound to the main
     * looper; the download thread posts to it so installAPK runs on the UI thread. It reads the
     * file field and ignores the message contents.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            installAPK(file);
            return false;
        }
    });
    /**
     * Set by the download thread to the downloaded APK and read by the handler and
     * onActivityResult; it stays null until a download has finished.
     */
    private File file;
    private String[] mPermissions;
    private Groupfragment equipmentfragment;
    private OnwayFragment lookfragment;
    private Minefragment msgFragment;
    private Homefragment grabbingorderfragment;
    /**
     * Starts at 2, unlike index, so the first inviView call sees a mismatch and runs the
     * transaction that adds the home fragment; with equal values nothing would be attached at
     * launch.
     */
    private int currentTabIndex = 2;
    /**
     * Tab the user asked for; inviView compares it with currentTabIndex to decide whether a
     * fragment swap is needed.
     */
    private int index = 0;
    /**
     * Kept from the version-check response so the all-files-access result (request 100001121) can
     * reuse the APK URL; it is null until that request succeeds.
     */
    private CodeBean codeBean;
    private Fragment[] fragments;
    private Sunfragment sunfragment;
    /**
     * Popup response kept so the image click handler can route on the first entry's category and
     * ids.
     */
    private PupoBean clpi1;
    /**
     * Home response; the category 4 popup branch reads its live block, so that branch needs the
     * home request to have succeeded first.
     */
    private HomeBean loginCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before inviDates, because inviView immediately sets selection and
        // colours on the bound tab views.
        ButterKnife.bind(this);


        /*
        沉浸式状态栏
         */

        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Creates the tab fragments and shows tab 0 before any network call returns.
        inviDates();

        // Version check with type=2. Like the other requests, it sends the stored token as a
        // Bearer value under the header name used here.
        Map<String, String> params = new HashMap<>();
        params.put("type", "2");
        OkGo.<String>get(Baseurl.codeban + "")
                .params(params)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String string = response.body();
                        codeBean = new Gson().fromJson(string, CodeBean.class);
                       /*
                       版本更新
                        */
                        if (codeBean.getData().getVersion_code() > getAppVersionCode(MainActivity.this)) {
                            // lacksPermissions returns true only when none of the storage
                            // permissions is denied. For example, server version_code 12 against
                            // installed 11 opens the dialog when they are granted; otherwise
                            // testCall asks for them and no dialog is shown on this launch.
                            if (lacksPermissions()) {
                                new AlertDialog.Builder(MainActivity.this)
                                        .setTitle("版本更新" + codeBean.getData().getVersion_name())
                                        .setCancelable(true)
                                        .setMessage(codeBean.getData().getChange_log() + "")
                                        .setPositiveButton("马上升级", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                // On Android 11 and later the download path needs
                                                // all-files access. Without it, the user is sent to
                                                // that settings page, and the result returns through
                                                // request code 100001121.
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                                    if (Environment.isExternalStorageManager()) {
                                                        downApk(codeBean.getData().getApk_url() + "");
                                                    } else {
                                                        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                                        intent.setData(Uri.parse("package:" + getApplication().getPackageName()));
                                                        // onActivityResult matches this request code and
                                                        // calls downApk regardless of resultCode, so the
                                                        // download starts even if access was not granted.
                                                        startActivityForResult(intent, 100001121);
                                                    }
                                                } else {
                                                    downApk(codeBean.getData().getApk_url() + "");
                                                }


                                            }
                                        })
                                        .setNegativeButton("", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                            }
                                        }).create().show();
                            } else {

                                // Requests the permissions only; the update prompt is not shown
                                // again in this session after they are granted.
                                testCall();
                            }

                        }
                    }
                });
        // Home data is fetched only so loginCode is available to the popup click handler.
        Map<String, String> params1 = new HashMap<>();
        params1.put("", "");
        OkGo.<String>get(Baseurl.home)
                .params(params1)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String string = response.body();
                        loginCode = new Gson().fromJson(string, HomeBean.class);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Dismisses the shared UtilBox dialog on failure; loginCode then stays
                        // null.
                        UtilBox.dismissDialog();
                    }
                });
        /*
        广告弹窗
         */
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // Popup request with no parameters; only the first entry of the returned list is ever
        // shown or acted on.
        OkGo.<String>get(Baseurl.popup + "")
                .params(stringStringHashMap)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String string1 = response.body();
                        clpi1 = new Gson().fromJson(string1, PupoBean.class);
                        // An empty popup list ends here, so no dialog is created; a missing data
                        // list would throw at size().
                        if (clpi1.getData().size()==0) {
                            return;
                        }
                        if (clpi1.getData().size() != 0) {
                            ShowDiolog(clpi1.getData().get(0).getImage());
                        }


                    }
                });

    }

    /*
    广告弹窗
     */
    private void ShowDiolog(String image) {
        // The dialog keeps the R.style.Dialog theme, and its window is centred and sized to wrap
        // the inflated layout.
        Dialog mCameraDialog = new Dialog(MainActivity.this, R.style.Dialog);

        LinearLayout mRootView = (LinearLayout) LayoutInflater.from(MainActivity.this).inflate(R.layout.diolog_selection_button, null);
        ImageView close_img = mRootView.findViewById(R.id.close_img);
        ImageView img = mRootView.findViewById(R.id.img);
        mCameraDialog.setContentView(mRootView);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Measuring with UNSPECIFIED lets the root take its natural size before the window is set
        // to WRAP_CONTENT.
        mRootView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        lp.alpha = 0.9f; //透明度
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Tapping outside dismisses the dialog without starting any navigation.
        mCameraDialog.setCanceledOnTouchOutside(true);//设置点击Dialog外部任意区域关闭Dialog
        dialogWindow.setAttributes(lp);
        // Sets the activity's own window format to translucent, not the dialog's window.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);// 设置背景颜色部分透明
        // Glide loads the image asynchronously, so the dialog may appear before the picture does.
        Glide.with(getBaseContext())
                .load(image + "")
                .into(img);

        mCameraDialog.show();

        // The close icon only dismisses; it triggers no navigation.
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });
        // Dismisses first, then routes by category of the first popup entry. The category checks
        // are separate ifs, but each entry has one category, so at most one branch fires.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
                // Category 1 is a course: is_pay 0 opens the detail page at once, and any other
                // value needs a purchase-status lookup first.
                if (clpi1.getData().get(0).getCategory() == 1) {
                    if (clpi1.getData().get(0).getIs_pay()==0){
                        startActivity(new Intent(getBaseContext(), PerfectDesActivity.class)
                                .putExtra("cate_id", clpi1.getData().get(0).getCate_id() + "")
                                .putExtra("course_cate_id", clpi1.getData().get(0).getCourse_cate_id() + "")
                                .putExtra("column_id", clpi1.getData().get(0).getColumn_id() + "")
                                .putExtra("po", clpi1.getData().get(0).getCourse_id() + "")
                                .putExtra("year", clpi1.getData().get(0).getYear())
                        );
                    }else {

                        Map<String, String> params = new HashMap<>();
                        params.put("cate_id", clpi1.getData().get(0).getCate_id() + "");
                        params.put("column_id", clpi1.getData().get(0).getColumn_id() + "");
                        params.put("year", clpi1.getData().get(0).getYear() + "");
                        // Asks the server for reservation and purchase flags for this cate_id,
                        // column_id and year before deciding which course screen to open.
                        OkGo.<String>get(Baseurl.shifougoumai + "")
                                .params(params)
                                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String string = response.body();
                                        IsBuyBean isBuyBeanCode = new Gson().fromJson(string, IsBuyBean.class);
                                        // Any status other than 200 ends the click silently, with
                                        // no navigation.
                                        if (isBuyBeanCode.getStatus() == 200) {
                                            // is_reserve 1 always opens CurriculumActivity,
                                            // whatever is_buy says.
                                            if (isBuyBeanCode.getData().getIs_reserve() == 1) {
                                                startActivity(new Intent(getBaseContext(), CurriculumActivity.class)
                                                        .putExtra("cate_id", clpi1.getData().get(0).getCate_id() + "")
                                                        .putExtra("course_cate_id", clpi1.getData().get(0).getCourse_cate_id() + "")
                                                        .putExtra("column_id", clpi1.getData().get(0).getColumn_id() + "")
                                                        .putExtra("po", clpi1.getData().get(0).getCourse_id() + "")
                                                        .putExtra("year", clpi1.getData().get(0).getYear())
                                                );
                                            } else if (isBuyBeanCode.getData().getIs_reserve() == 0) {
                                                // With is_reserve 0, is_buy 0 opens
                                                // CurriculumActivity; any other is_buy value opens
                                                // PerfectDesActivity, both with course_id as po.
                                                if (isBuyBeanCode.getData().getIs_buy() == 0) {
                                                    startActivity(new Intent(getBaseContext(), CurriculumActivity.class)
                                                            .putExtra("cate_id", clpi1.getData().get(0).getCate_id() + "")
                                                            .putExtra("course_cate_id", clpi1.getData().get(0).getCourse_cate_id() + "")
                                                            .putExtra("column_id", clpi1.getData().get(0).getColumn_id() + "")
                                                            .putExtra("po", clpi1.getData().get(0).getCourse_id() + "")
                                                            .putExtra("year", clpi1.getData().get(0).getYear())
                                                    );
                                                } else {
                                                    startActivity(new Intent(getBaseContext(), PerfectDesActivity.class)
                                                            .putExtra("cate_id", clpi1.getData().get(0).getCate_id() + "")
                                                            .putExtra("course_cate_id", clpi1.getData().get(0).getCourse_cate_id() + "")
                                                            .putExtra("column_id", clpi1.getData().get(0).getColumn_id() + "")
                                                            .putExtra("po", clpi1.getData().get(0).getCourse_id() + "")
                                                            .putExtra("year", clpi1.getData().get(0).getYear())
                                                    );
                                                }


                                            } else if (isBuyBeanCode.getData().getIs_reserve() == 2) {
                                                // is_reserve 2 opens CurriculumActivity but passes
                                                // the entry id as po instead of course_id; other
                                                // is_reserve values do nothing.
                                                startActivity(new Intent(getBaseContext(), CurriculumActivity.class)
                                                        .putExtra("cate_id", clpi1.getData().get(0).getCate_id() + "")
                                                        .putExtra("course_cate_id", clpi1.getData().get(0).getCourse_cate_id() + "")
                                                        .putExtra("column_id", clpi1.getData().get(0).getColumn_id() + "")
                                                        .putExtra("po", clpi1.getData().get(0).getId() + "")
                                                        .putExtra("year", clpi1.getData().get(0).getYear())
                                                );
                                            }
                                        }
                                    }
                                });
                    }
                }
                // Category 2 opens the look-detail screen with the entry id and image URL.
                if (clpi1.getData().get(0).getCategory() == 2) {
                    startActivity(new Intent(getBaseContext(), LookDesActivity.class)
                            .putExtra("id", clpi1.getData().get(0).getId() + "")
                            .putExtra("image", clpi1.getData().get(0).getImage() + "")
                    );
                }
                // Category 3 opens StelesMainActivity with a fixed index of 4.
                if (clpi1.getData().get(0).getCategory() == 3) {
                    startActivity(new Intent(getBaseContext(), StelesMainActivity.class)
                            .putExtra("index", 4)
                    );
                }
                // Category 4 ignores the popup ids and uses the live block from the home response.
                if (clpi1.getData().get(0).getCategory() == 4) {
                    if (loginCode == null) {
                        return;
                    }
                    // Live status "1" opens the live URL in WebsunActivity, "0" opens the course
                    // list for the live item's ids, and any other status does nothing.
                    if (loginCode.getData().getLive().getLive_status().equals("1")) {
                        startActivity(new Intent(getBaseContext(), WebsunActivity.class)
                                .putExtra("baseurl", loginCode.getData().getLive().getLive_url() + "")
                                .putExtra("title", loginCode.getData().getLive().getTitle() + "")
                        );


                    } else if (loginCode.getData().getLive().getLive_status().equals("0")) {
                        startActivity(new Intent(getBaseContext(), CurriculumListActivity.class)
                                .putExtra("cate_id", loginCode.getData().getLive().getCate_id() + "")
                                .putExtra("course_cate_id", loginCode.getData().getLive().getCourse_cate_id() + "")
                                .putExtra("column_id", loginCode.getData().getLive().getColumn_id() + "")
                                .putExtra("po", loginCode.getData().getLive().getId() + "")
                                .putExtra("year", loginCode.getData().getLive().getYear())
                        );
                    }
                }
            }
        });
    }


    //检查权限，全部已授予时返回true
    public boolean lacksPermissions() {
        // Below Android 6.0 permissions are granted at install, so the loop is skipped and the
        // result is true. From 6.0 up, any single denied entry returns false at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissionsREAD) {
                if (lacksPermission(permission)) {
                    return false;
                }
            }
        }
        return true;
    }



    /**
     * 将时间 转换为时间戳
     */
    public static Long timeStrToSecond(String timeStr) {
        try {
            SimpleDateFormat timeformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 日期格式化类
            //获取0时区的时间
            timeformat.setTimeZone(TimeZone.getTimeZone("GMT"));
            // Parses in GMT, so the value does not depend on the device zone; getTime gives
            // milliseconds since the epoch, for example "1970-01-01 00:00:01" gives 1000.
            return timeformat.parse(timeStr).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only after a parse failure, so -1 marks bad input; the pattern needs the full
        // date and time.
        return -1L;
    }

    private boolean lacksPermission(String permission) {
        // True only for an explicit PERMISSION_DENIED result from checkSelfPermission.
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED;
    }

    public void testCall() {
        // Asks for the storage permissions that lacksPermissions checks and the phone state
        // together when any one is missing, under request code 1, which
        // onRequestPermissionsResult matches. Nothing happens once all are granted.
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)
                || (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)
                || (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED)) {
            // Android 6.0申请权限
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1 is handled here without calling super or acting on the result; other codes are
        // passed to the superclass.
        if (requestCode == 1) {
            int readPermission = grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED;
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    public static void showInfo(WebView webView, String info) {
        // Null or empty HTML leaves the WebView as it is.
        if (TextUtils.isEmpty(info)) {
            return;
        }
        // The inline CSS scales every image to the view width and adds side and top margins with a
        // 15px font, so server HTML fits a phone screen.
        String start = "<html><style type=\"text/css\"> " +
                "img {width:100%;height:auto;}" +
                "body {margin-right:15px;margin-left:15px;margin-top:20px;font-size:15px;word-wrap:break-word;}" +
                "</style><body>";
        // Jsoup parses the fragment into a document whose text form is inserted into the body.
        info = start + Jsoup.parse(info) + "</body></html>";
        // Loaded with no base URL, so relative links and images in the HTML have nothing to
        // resolve against.
        webView.loadDataWithBaseURL("", info, "text/html", "UTF-8", null);
    }


    /*
    下载apk
     */
    private void downApk(String apk_url) {
        //初始化ProgressDialog
        ProgressDialog pd = new ProgressDialog(this);
        // The dialog is non-cancelable so the user cannot leave it while the background thread
        // streams the file.
        pd.setCancelable(false);
        //设置对话框样式为水平对话框
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("下载中...");
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        //另起线程进行下载
        new Thread() {
            @Override
            public void run() {
                try {
                    // Network and disk I/O run off the UI thread; progress is pushed into pd from
                    // inside getFileFromServer as bytes arrive.
                    file = getFileFromServer(apk_url, pd);
                    Message message = Message.obtain();
                    message.what = 0;
                    Bundle data = new Bundle();
                    data.putString("key", "我是一笑消息");
                    message.setData(data);

                    // Hands installation to the main-thread handler, which reads the file field
                    // set just above.
                    handler.sendMessage(message);


                    // The one-second pause keeps the full progress bar visible before the dialog
                    // closes.
                    sleep(1000);
                    //取消ProgressDialog
                    pd.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    pd.dismiss();
                }
            }
        }.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 333 installs a previously downloaded file only when it is non-null and the
        // result is OK.
        if (resultCode == RESULT_OK && requestCode == 333) {
            if (file != null) {
                installAPK(this.file);
            }
        } else if (requestCode == 100001121) {
            downApk(codeBean.getData().getApk_url() + "");
        } else if (resultCode == RESULT_OK && requestCode == 151516) {
            // Request 151516 comes from the unknown-sources settings page opened by installAPK. On
            // return, the fixed APK path is rebuilt and installation is tried again, without
            // relying on the file field.
            myfile1 = new File(path1);
            if (!myfile1.exists()) {
                myfile1.mkdir();
            }
            File file1 = new File(myfile1, "jzypa.apk");
            installAPK(file1);
        }


    }

    /**
     * 从服务器下载apk文件
     */
    public static File getFileFromServer(String path, ProgressDialog pd) throws
            Exception {
        //如果相等的话表示sd卡存在
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Only runs when external storage is mounted. A 15-second connect timeout applies, and
            // the progress dialog range is 0 to 100.
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(15000);
            pd.setMax(100);
            InputStream is = conn.getInputStream();

            myfile1 = new File(path1);
            if (!myfile1.exists()) {
                myfile1.mkdir();
            }
            // Always the same name in the same folder, so each download replaces the previous APK.
            File file = new File(myfile1, "jzypa.apk");

            FileOutputStream fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            try {
            byte[] buffer = new byte[1024];
            int len;
            int total = 0;
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                total += len;
                //当前下载进度（百分比）
                if (conn.getContentLength() > 0) {
                    // Progress uses long math so large files do not overflow: 30,000,000 bytes
                    // times 100 would pass the int limit. For example, 512,000 of 2,048,000 bytes
                    // gives 25. A missing or negative content length leaves the bar unchanged.
                    pd.setProgress((int) (total * 100L / conn.getContentLength()));
                }
            }
            } finally {
                fos.close();
                bis.close();
                is.close();
                conn.disconnect();
            }
            return file;
        } else {
            // With unmounted storage nothing is downloaded and null is returned to the caller.
            return null;
        }
    }

    /**
     * 安装apk
     *
     * @param file1 apk文件
     */
    private void installAPK(File file1) {
        // Nothing happens for a missing file, and nothing happens if hasSameSigner rejects it.
        if (file1 == null) return;

        if (!file1.exists()) return;
        // Blocks any APK whose package name or signing certificates differ from this app's
        // installed copy.
        if (!hasSameSigner(file1)) return;
        try {
            Intent intent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //7.0+以上版本
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    // From Android 8.0 the app needs per-app permission to request package
                    // installs; without it the user is sent to that settings page first.
                    boolean installAllowed = getBaseContext().getPackageManager()
                            .canRequestPackageInstalls();
                    if (!installAllowed) {
                        //处理用户没有打开权限的情况
                        //跳转页面让用户打开
                        Intent intent1 = new Intent();
                        intent1.setData(Uri.parse("package:" + getApplication().getPackageName()));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            intent1.setAction("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                        } else {
                            intent1.setAction("android.settings.SECURITY_SETTINGS");
                        }
                        // Install is retried in onActivityResult under request code 151516 when
                        // the user returns with RESULT_OK.
                        startActivityForResult(intent1, 151516);
                        MyTools.showToast(getBaseContext(), "请开启未知应用安装权限");
                    } else {
                        // From Android 7.0 the APK is shared through a content URI using the
                        // authority package name plus .provider, which must match the app's
                        // FileProvider declaration; the read flag lets the installer open it.
                        Uri apkUri = FileProvider.getUriForFile(MainActivity.this, getApplicationContext()
                                .getPackageName() + ".provider", file1);

                        intent = new Intent(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        //添加这一句表示对目标应用临时授权该Uri所代表的文件
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                        startActivity(intent);
                    }

                } else {

                    Uri apkUri = FileProvider.getUriForFile(MainActivity.this, getApplicationContext()
                            .getPackageName() + ".provider", file1);

                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    //添加这一句表示对目标应用临时授权该Uri所代表的文件
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                    startActivity(intent);
                }
            } else {

                // Below Android 7.0 a plain file URI is passed directly to the installer.
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file1), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    private boolean hasSameSigner(File apk) {
        PackageManager pm = getPackageManager();
        try {
            // Parses the APK on disk with its signatures; null means it could not be read as a
            // package.
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
            // The archive must declare this app's own package name, or the check fails at once.
            if (archive == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Both signature arrays must be present and equal element by element in the same
            // order. An unsigned archive (null or empty) fails.
            return archive.signatures != null && archive.signatures.length > 0
                    && installed.signatures != null
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 获取APP详细版本号
     *
     * @param context 上下文对象
     * @return 返回APP版本号
     */
    public static long getAppVersionCode(Context context) {
        // Stays 0 if the package lookup fails, so any positive server version code would then
        // count as newer.
        long appVersionCode = 0;
        try {
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            // Android 9 adds the long version code, which includes the major part; older devices
            // only have the int versionCode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                appVersionCode = packageInfo.getLongVersionCode();
            } else {
                appVersionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }
        return appVersionCode;
    }


    /**
     * 获取APP版本名
     */
    public static String getAppVersionName(Context context) {
        // Keeps its initial value if the package lookup fails.
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }
        return versionName;
    }




    private void installProcess() {
        // Shows the prompt only on Android 8.0 and later when install requests are not yet
        // allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
            new AlertDialog.Builder(this)
                    .setTitle("")
                    .setCancelable(true)
                    .setMessage("安装应用需要打开未知来源权限，请去设置中开启权限")
                    .setPositiveButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                startInstallPermissionSettingActivity();
                            }
                        }
                    })
                    .setNegativeButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    }).create().show();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        //注意这个是8.0新API
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        // Opens the general unknown-sources settings page under request code 10086.
        startActivityForResult(intent, 10086);
    }

    /**
     * Time of the last back press that showed the exit hint; 0 makes the first press always show
     * the hint.
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only the back key on key-up is handled here; every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            long secondTime = System.currentTimeMillis();
            // Two back presses within 2000 ms exit. For example, a press at 10,000 ms after
            // firstTime 0 shows the toast, and a second press at 11,500 ms, 1,500 ms later, ends
            // the process.
            if (secondTime - firstTime > 2000) {
                //如果两次按键时间间隔大于2秒，则不退出
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                // Returning true consumes the first press, so the activity is not finished.
                firstTime = secondTime;//更新firstTime
                return true;
            } else {
                //两次按键小于2秒时，退出应用
                System.exit(0);
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    private void inviDates() {
        // Each fragment is created only once, so its instance and state are reused on every tab
        // switch.
        if (grabbingorderfragment == null) {
            grabbingorderfragment = new Homefragment();
        }
        if (equipmentfragment == null) {
            equipmentfragment = new Groupfragment();
        }
        if (lookfragment == null) {
            lookfragment = new OnwayFragment();
        }
        if (msgFragment == null) {
            msgFragment = new Minefragment();
        }
        if (sunfragment == null) {
            sunfragment = new Sunfragment();
        }

        // Array order defines the tab index: 0 home, 1 group, 2 onway, 3 mine, 4 sun; inviView and
        // onViewClicked rely on this order.
        fragments = new Fragment[]{
                grabbingorderfragment,
                equipmentfragment,
                lookfragment,
                msgFragment,
                sunfragment
        };
        // After recreation the restored tabs are reused and hidden, so no second copy is added
        // over them.
        FragmentTransaction restore = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
                restore.hide(restored);
            }
        }
        restore.commit();
        // Applies the default index 0 for the initial display.
        inviView();
    }

    private void inviView() {
        // No transaction runs when the same tab is chosen again, but the tab styling below is
        // still reapplied.
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            // Only the previously shown fragment is hidden; the others are already hidden or not
            // yet added.
            trx.hide(fragments[currentTabIndex]);
            // A fragment is added on its first selection only; later selections just show it, so
            // it is not added twice to the container.
            if (!fragments[index].isAdded()) {
                trx.add(R.id.fragment, fragments[index], "tab" + index);
            }
            trx.show(fragments[index]).commit();
            currentTabIndex = index;
        }
        // Exactly one tab is marked selected with the item colour, and the other four get the
        // unitem colour.
        if (index == 0) {
            order.setSelected(true);
            equipment.setSelected(false);
            mine.setSelected(false);
            look.setSelected(false);
            order.setTextColor(getResources().getColor(R.color.item));
            equipment.setTextColor(getResources().getColor(R.color.unitem));
            mine.setTextColor(getResources().getColor(R.color.unitem));
            look.setTextColor(getResources().getColor(R.color.unitem));
            sun.setSelected(false);
            sun.setTextColor(getResources().getColor(R.color.unitem));

        } else if (index == 1) {
            order.setSelected(false);
            equipment.setSelected(true);
            mine.setSelected(false);
            order.setTextColor(getResources().getColor(R.color.unitem));
            equipment.setTextColor(getResources().getColor(R.color.item));
            mine.setTextColor(getResources().getColor(R.color.unitem));
            look.setTextColor(getResources().getColor(R.color.unitem));
            look.setSelected(false);
            sun.setSelected(false);
            sun.setTextColor(getResources().getColor(R.color.unitem));
        } else if (index == 3) {
            order.setSelected(false);
            equipment.setSelected(false);
            mine.setSelected(true);
            order.setTextColor(getResources().getColor(R.color.unitem));
            equipment.setTextColor(getResources().getColor(R.color.unitem));
            mine.setTextColor(getResources().getColor(R.color.item));
            look.setTextColor(getResources().getColor(R.color.unitem));
            look.setSelected(false);
            sun.setSelected(false);
            sun.setTextColor(getResources().getColor(R.color.unitem));
        } else if (index == 2) {
            order.setSelected(false);
            equipment.setSelected(false);
            mine.setSelected(false);
            order.setTextColor(getResources().getColor(R.color.unitem));
            equipment.setTextColor(getResources().getColor(R.color.unitem));
            mine.setTextColor(getResources().getColor(R.color.unitem));
            look.setTextColor(getResources().getColor(R.color.item));
            look.setSelected(true);
            sun.setSelected(false);
            sun.setTextColor(getResources().getColor(R.color.unitem));
        } else if (index == 4) {
            look.setSelected(false);
            order.setSelected(false);
            equipment.setSelected(false);
            mine.setSelected(false);
            sun.setSelected(true);

            sun.setTextColor(getResources().getColor(R.color.item));
            order.setTextColor(getResources().getColor(R.color.unitem));
            equipment.setTextColor(getResources().getColor(R.color.unitem));
            mine.setTextColor(getResources().getColor(R.color.unitem));
            look.setTextColor(getResources().getColor(R.color.unitem));

        }
    }

    /**
     * 显示不同的fragment
     */
    private void showFragment(int position) {
        // Hides the four fragments it tracks, then shows the one for position, or creates and adds
        // it if it does not exist yet. A position with no case only hides.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        //先隐藏所有的fragment
        hideFragment(fragmentTransaction);
        switch (position) {
            case 0:
                if (grabbingorderfragment == null) {
                    grabbingorderfragment = new Homefragment();
                    fragmentTransaction.add(R.id.fragment, grabbingorderfragment);
                } else {
                    fragmentTransaction.show(grabbingorderfragment);
                }
                break;
            case 1:
                if (equipmentfragment == null) {
                    equipmentfragment = new Groupfragment();
                    fragmentTransaction.add(R.id.fragment, equipmentfragment);
                } else {
                    fragmentTransaction.show(equipmentfragment);
                }
                break;
            case 2:
                if (lookfragment == null) {
                    lookfragment = new OnwayFragment();
                    fragmentTransaction.add(R.id.fragment, lookfragment);
                } else {
                    fragmentTransaction.show(lookfragment);
                }
                break;


            case 3:
                if (msgFragment == null) {
                    msgFragment = new Minefragment();
                    fragmentTransaction.add(R.id.fragment, msgFragment);
                } else {
                    fragmentTransaction.show(msgFragment);
                }
                break;
        }
        fragmentTransaction.commit();
    }

    private void hideFragment(FragmentTransaction fragmentTransaction) {
        // Each hide is guarded by a null check, so fragments never created are skipped.
        if (grabbingorderfragment != null) {
            fragmentTransaction.hide(grabbingorderfragment);
        }
        if (equipmentfragment != null) {
            fragmentTransaction.hide(equipmentfragment);
        }
        if (lookfragment != null) {
            fragmentTransaction.hide(lookfragment);
        }
        if (msgFragment != null) {
            fragmentTransaction.hide(msgFragment);
        }

    }

    @OnClick({R.id.order, R.id.equipment, R.id.look, R.id.mine, R.id.sun})
    public void onViewClicked(View view) {
        // Each tab restyles the status bar before switching. The order tab uses the bac colour and
        // the others use white, all with dark status-bar text.
        switch (view.getId()) {
            case R.id.order:
                //状态栏字体变色
                StatusBarCompat.translucentStatusBar(MainActivity.this);
                // StatusBarCompat runs first here, so the ImmersionBar settings that follow take
                // effect last.
                ImmersionBar.with(this)
                        .statusBarColor(R.color.bac)
                        .statusBarDarkFont(true, 0.2f)
                        .init();
                // Setting index and then calling inviView performs the fragment swap and updates
                // the tab highlight.
                index = 0;
                inviView();
                break;
            case R.id.equipment:
                ImmersionBar.with(this)
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true, 0.2f)
                        .init();
                index = 1;
                inviView();
                break;
            case R.id.look:
                StatusBarCompat.translucentStatusBar(MainActivity.this);
                ImmersionBar.with(this)
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true, 0.2f)
                        .init();
                index = 2;
                inviView();
                break;
            case R.id.mine:
                // On this tab ImmersionBar runs before StatusBarCompat, the reverse of the order
                // and look tabs.
                ImmersionBar.with(this)
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true, 0.2f)
                        .init();
                //状态栏字体变色
                StatusBarCompat.translucentStatusBar(MainActivity.this);
                index = 3;
                inviView();
                break;

            case R.id.sun:

                StatusBarCompat.translucentStatusBar(MainActivity.this);
                ImmersionBar.with(this)
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true, 0.2f)
                        .init();
                // Sun is index 4, the last entry in the fragments array.
                index = 4;
                inviView();
                break;

        }
    }

}
