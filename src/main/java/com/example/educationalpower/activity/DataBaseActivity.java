/*
 * Shows the course materials for the class id stored in shared preferences and opens each item
 * according to its type. onCreate wires CourseAdpater to listBeans, then inviDAte fills the list
 * from the server and testCall asks for storage permissions. Items of type 5 or 6 open in a
 * full-screen Transferee image viewer; a long press there goes through saveImageFile and then
 * scanFile, which put the image in the gallery and dismiss the viewer. All other types open
 * WebpptActivity. The transfer field is shared by the tap handler, both save methods and
 * onDestroy.
 */
package com.example.educationalpower.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.CourseAdpater;
import com.example.educationalpower.bean.CurrDesBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.untlis.UtilBox;
import com.google.gson.Gson;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vansz.picassoimageloader.PicassoImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataBaseActivity extends BaseActivity {

    /**
     * Request code that testCall uses when it asks for both storage permissions.
     * onRequestPermissionsResult has no case for it, so it lands in the default branch.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.re_item)
    RecyclerView reItem;
    private CourseAdpater hotAdpater;
    /**
     * Holds a single URL for the viewer. It is cleared and refilled on each image tap, so the
     * viewer shows only the tapped item.
     */
    public List<String> strings = new ArrayList<>();
    /**
     * The same list instance is given to CourseAdpater, so rows change only after
     * notifyDataSetChanged is called.
     */
    public List<CurrDesBean.DataBean.CoursewareListBean> listBeans = new ArrayList<>();
    /**
     * Null until the first image tap. saveImageFile and scanFile read it, and they are only
     * reached from this viewer's long press.
     */
    private Transferee transfer;
    /**
     * Request code passed by checkWriteStoragePermission. onRequestPermissionsResult ignores it
     * without a message.
     */
    protected final static int WRITE_EXTERNAL_STORAGE = 101;
    protected final static int READ_EXTERNAL_STORAGE = 100;
    private Dialog mCameraDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("资料库");
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.activity_courseware_view);
        ButterKnife.bind(this);

        hotAdpater = new CourseAdpater(getBaseContext(), R.layout.class_view, listBeans);
        LinearLayoutManager hotLinearLayoutManager = new LinearLayoutManager(getBaseContext());//线性布局
        hotLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置滚动方向为垂直方向
        reItem.setLayoutManager(hotLinearLayoutManager);
        reItem.setAdapter(hotAdpater);
        hotAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Types 5 and 6 are shown as pictures in the viewer. Any other type, for example
                // 3, goes to WebpptActivity with "3" as its type extra.
                if (listBeans.get(position).getType() == 5 || listBeans.get(position).getType() == 6) {
                    MyTools.showToast(getBaseContext(), "长按图片即可保存哟~");
                    strings.clear();
                    strings.add(listBeans.get(position).getUrl());
                    transfer = Transferee.getDefault(DataBaseActivity.this);
                    transfer.apply(TransferConfig.build()
                            .setImageLoader(PicassoImageLoader.with(getApplicationContext()))
                            .setSourceUrlList(strings)
                            .setOnLongClickListener(new Transferee.OnTransfereeLongClickListener() {
                                @Override
                                public void onLongClick(ImageView imageView, String imageUri, int pos) {
                                    // imageUri is the URL the viewer is showing. saveImageFile
                                    // uses it both to find the cached file and to take the file
                                    // extension.
                                    saveImageFile(imageUri);
                                }
                            })
                            .create()).show();

                } else {
                    startActivity(new Intent(DataBaseActivity.this, WebpptActivity.class)
                            .putExtra("path", listBeans.get(position).getUrl())
                            .putExtra("name", listBeans.get(position).getTitle())
                            .putExtra("type", listBeans.get(position).getType() + ""));
                }
            }
        });
        // The request runs asynchronously, so the permission prompt from testCall can appear
        // before the list arrives.
        inviDAte();
        testCall();
    }

    /**
     * If either permission is missing, both are requested together under request code 1. If both
     * are already granted, nothing happens.
     */
    public void testCall() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //权限还没有授予，需要在这里写申请权限的代码
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_CALL_PHONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // transfer stays null when no image was ever opened, so this check is needed.
        if (transfer != null)
            transfer.destroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only 101 is handled without a message. Any other code, including the 1 used by testCall,
        // shows the toast whatever the grant results are.
        switch (requestCode) {
            case WRITE_EXTERNAL_STORAGE:
                break;

            default:
                Toast.makeText(this, "请允许获取相册图片文件写入权限", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Without write permission this only starts the permission request and returns, so the user
     * has to long-press again after granting it. If DCIM/com.demo cannot be created, nothing is
     * saved and no message is shown.
     */
    protected void saveImageFile(String imageUri) {
        // The dot is escaped because split takes a regular expression.
        String[] split = imageUri.split("\\.");
        // The extension is whatever follows the last dot in the URI, e.g. "a/b.jpg" gives "jpg"
        // and a name like "1700000000000.jpg"; below Android 10 the copy takes that name.
        String saveName = String.format("%s.%s", String.valueOf(System.currentTimeMillis()), split[split.length - 1]);
        boolean hasWritePermission = checkWriteStoragePermission();
        if (hasWritePermission) {
            String fileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "com.demo";
            File file = new File(fileName);
            boolean isSuccess = true;
            if (!file.exists()) {
                isSuccess = file.mkdirs();
            }
            if (isSuccess) {
                // transfer.getImageFile returns the viewer's own file for the URI; below Android
                // 10 it is first copied into the DCIM folder above, and the copy is scanned.
                File imgFile = transfer.getImageFile(imageUri);
                // On Android 10 and later the viewer's file goes to scanFile unchanged, and
                // scanFile copies its bytes into the MediaStore.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    File target = new File(file, saveName);
                    try {
                        UtilBox.copyFile(imgFile, target);
                    } catch (IOException e) {
                        e.printStackTrace();
                        MyTools.showToast(getBaseContext(), "图片保存失败");
                        return;
                    }
                    // From here imgFile points at the DCIM copy, so the scanner indexes the copy
                    // rather than the viewer's file.
                    imgFile = target;
                }
                scanFile(imgFile);
            }
        }
    }

    /**
     * 扫描文件
     */
    public void scanFile(final File imgFile) {
        final String filePath = imgFile.getPath();
        // Guessed from the file extension. Only the pre-Android 10 branch uses it, and it may be
        // null for an unknown extension.
        String mimeType = getMimeType(imgFile);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String fileName = imgFile.getName();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
            // The row goes in the DCIM root, not in the com.demo folder that saveImageFile
            // creates.
            contentValues.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
            ContentResolver resolver = getContentResolver();
            // insert returns null when the row cannot be created. That case ends here with the
            // failure toast.
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (uri == null) {
                MyTools.showToast(getBaseContext(), "图片保存失败");
                return;
            }
            try {
                // The streams are closed whether or not the copy succeeds; if it throws no toast
                // is shown.
                try (OutputStream outputStream = resolver.openOutputStream(uri);
                     FileInputStream inputStream = new FileInputStream(imgFile)) {
                    FileUtils.copy(inputStream, outputStream);
                }
                MyTools.showToast(getBaseContext(), "图片保存成功");
                transfer.dismiss();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // The scanner calls back on its own thread, so the toast and the dismiss run on the
            // main thread.
            MediaScannerConnection.scanFile(getBaseContext(), new String[]{filePath}, new String[]{mimeType},
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            runOnUiThread(() -> {
                                MyTools.showToast(getBaseContext(), "图片保存成功");
                                transfer.dismiss();
                            });
                        }
                    });
        }
    }

    /**
     * Looks up the extension in the JDK file-name map. For example "1700000000000.jpg" gives
     * "image/jpeg", and an unknown extension gives null.
     */
    public static String getMimeType(File file) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        return fileNameMap.getContentTypeFor(file.getName());
    }

    /**
     * Returns true only if permission is already granted. Otherwise it starts the request under
     * code 101 and returns false at once, without waiting for the answer.
     */
    private boolean checkWriteStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    WRITE_EXTERNAL_STORAGE);

            return false;
        } else {
            return true;
        }
    }

    /**
     * 初始化数据
     */
    public void inviDAte() {
        // Each call starts from an empty list. The adapter is not told about this until the reply
        // arrives.
        listBeans.clear();
        Map<String, String> map = new HashMap<>();
        // The class id is appended as a path segment, so class id "12" requests Baseurl.calssded
        // followed by "/12". The stored token goes in the bearer header.
        OkGo.<String>get(Baseurl.calssded + "/" + SharedPreferenceUtil.getStringData("classid"))
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // A reply without data changes nothing. If the body does not parse, or has
                        // no course list, this throws on the main thread.
                        CurrDesBean userBean = new Gson().fromJson(body, CurrDesBean.class);
                        if (userBean == null || userBean.getData() == null) {
                            return;
                        }
                        listBeans.addAll(userBean.getData().getCourseware_list());
                        // An empty course list shows the wu placeholder in place of the
                        // RecyclerView.
                        if (listBeans.size() == 0) {
                            wu.setVisibility(View.VISIBLE);
                            reItem.setVisibility(View.GONE);
                        } else {
                            wu.setVisibility(View.GONE);
                            reItem.setVisibility(View.VISIBLE);

                        }
                        hotAdpater.notifyDataSetChanged();
                    }
                });
    }
}
