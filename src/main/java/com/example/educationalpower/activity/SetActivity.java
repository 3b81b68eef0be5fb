/*
 * Settings screen with several jobs. It opens other screens from rows, and it shows or hides the
 * my-posts row depending on a profile request. It shows the cache size and clears the cache after
 * a confirm dialog, and it logs out. getTotalCacheSize adds getFolderSize over the internal cache
 * dir, plus the external cache dir when media is mounted, then formats the byte count with
 * getFormatSize. clearAllCache removes the same two dirs through the recursive deleteDir. Logout
 * empties the stored token and finishes the screen. onResume also finishes whenever the token is
 * empty, so this screen never stays open without a login.
 */
package com.example.educationalpower.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.educationalpower.R;
import com.example.educationalpower.activity.mine.MsgActivity;
import com.example.educationalpower.bean.MineBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class SetActivity  extends BaseActivity<FrameLayout> {

    @BindView(R.id.jiben)
    LinearLayout jiben;
    @BindView(R.id.xiaoxi)
    LinearLayout xiaoxi;
    @BindView(R.id.tuivhudenglu)
    TextView tuivhudenglu;
    @BindView(R.id.zhuxiao)
    LinearLayout zhuxiao;
    @BindView(R.id.wodedongtai)
    LinearLayout wodedongtai;
    @BindView(R.id.guanyuwomen)
    LinearLayout guanyuwomen;
    @BindView(R.id.size)
    TextView size;
    @BindView(R.id.size_lin)
    LinearLayout sizeLin;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_view);
        // Binding must follow setContentView, since it looks up the layout's ids; the fields below
        // stay null until then.
        ButterKnife.bind(this);
        setTitle("设置");
        setLeftIcon(R.mipmap.fanhui);


        // zhuxiao, wodedongtai and guanyuwomen get hand-written listeners, while jiben, xiaoxi and
        // tuivhudenglu are routed to onViewClicked by the generated binding.
        zhuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(),AuthenticationActivity.class));
            }
        });

        wodedongtai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(),OnewayListActivity.class));
            }
        });

        guanyuwomen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(),GaunyuMeActivity.class));
            }
        });

        //查看是否有我的动态

        Map<String, String> map = new HashMap<String, String>();
        // Asynchronous profile request sent with the stored token; until it answers, the my-posts
        // row keeps its layout visibility.
        OkGo.<String>get(Baseurl.mine+"")
                .params(map)
                .headers("Authori-zation", "Bearer "+ SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MineBean student = new Gson().fromJson(body, MineBean.class);
                        // If the body has no data object, the row's visibility is left unchanged.
                        if (student == null || student.getData() == null) {
                            return;
                        }
                        // A class_id of 0 hides the my-posts row, and any other value shows it;
                        // for example, 0 gives GONE and 7 gives VISIBLE.
                        if (student.getData().getClass_id() == 0){
                            wodedongtai.setVisibility(View.GONE);
                        }else {
                            wodedongtai.setVisibility(View.VISIBLE);
                        }
                    }
                });


        // getTotalCacheSize declares Exception, so a failure only prints a trace and leaves the
        // label as it was.
        try {
            size.setText(getTotalCacheSize(SetActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        sizeLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                XPopup.Builder popupBuilder = new XPopup.Builder(SetActivity.this);
                popupBuilder.asConfirm("", "是否清除缓存？", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The size is read again after deleting, so the label shows whatever could
                        // not be removed, or 0K when the dirs are empty.
                        clearAllCache(SetActivity.this);
                        try {
                            size.setText(getTotalCacheSize(SetActivity.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                    }
                }).show();
            }
        });

    }

    /**
     * 清除本应用的内部和外部缓存目录
     */
    public static void clearAllCache(Context context) {
        // deleteDir removes the cache directory itself as well as its contents.
        deleteDir(context.getCacheDir());
        // The external cache is only touched when external storage is mounted, matching the
        // condition used when the size is counted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes depth first and returns false at the first child that cannot be deleted, leaving the
     * later children in place. A plain file is deleted directly, and null returns false.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // This runs after all children are gone, because File.delete fails on a non-empty
        // directory.
        return dir != null && dir.delete();
    }

    public static String getTotalCacheSize(Context context) throws Exception {

        // Cache size is summed in bytes and converted to text only once, at the end.
        long cacheSize = getFolderSize(context.getCacheDir());

        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    // 获取文件
    // Context.getExternalFilesDir() --> SDCard/Android/data/你的应用包名/files/
    // 目录，一般放一些长时间保存的数据
    // Context.getExternalCacheDir() --> SDCard/Android/data/你的应用包名/cache/
    // 目录，一般存放临时缓存数据
    public static long getFolderSize(File file) throws Exception {

        // Any exception in the walk is printed and the sum so far is returned. For example,
        // listFiles on a plain file gives null, the loop throws, and the result is 0.
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果是子目录则递归计算
                if (fileList[i].isDirectory()) {
                    // Subdirectories add their own recursive totals, so nested files are counted
                    // at every depth.
                    size = size + getFolderSize(fileList[i]);
                } else {
                    // length gives the file size in bytes.
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 将字节数格式化为可读的大小
     */
    public static String getFormatSize(double size) {
        // Each unit divides the previous one by 1024, and the first unit below 1 chooses the
        // branch. For example, 1536000 bytes gives 1500 KB, then 1.4648 MB, so the result is
        // "1.46MB". Anything under 1024 bytes returns "0K", which uses a different suffix from
        // "KB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString rounds the printed decimal form rather than the exact
            // binary value of the double.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        // The TB branch passes the double straight to BigDecimal, so rounding applies to its exact
        // binary value.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }


    /**
     * Handles the three rows bound in SetActivity_ViewBinding by their view id.
     */
    @OnClick({R.id.jiben, R.id.tuivhudenglu, R.id.xiaoxi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jiben:
                startActivity(new Intent(getBaseContext(),MsgActivity.class));
                break;
            case R.id.tuivhudenglu:

                XPopup.Builder popupBuilder1 = new XPopup.Builder(SetActivity.this);
                popupBuilder1.asConfirm("", "退出登录", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {


                        Map<String, String> map = new HashMap<String, String>();
                        // The logout request is fired and its body is ignored. The header is built
                        // before the token is cleared below, so the server still receives the old
                        // token.
                        OkGo.<String>get(Baseurl.tuichulogin+"")
                                .params(map)
                                .headers("Authori-zation", "Bearer "+SharedPreferenceUtil.getStringData("token"))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String body = response.body();

                                    }
                                });

                        // An empty token marks the user as logged out, and onResume here checks
                        // for it.
                        SharedPreferenceUtil.SaveData("token","");

                        finish();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                    }
                }).show();


                break;
            case R.id.xiaoxi:
                startActivity(new Intent(getBaseContext(),CollectionActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Finishes the screen when it comes back without a login, such as after logging out on
        // another screen.
        if (SharedPreferenceUtil.getStringData("token").equals("")){
            finish();
        }
    }
}
