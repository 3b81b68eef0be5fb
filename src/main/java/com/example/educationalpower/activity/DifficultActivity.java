/*
 * Lists the user's certificates from Baseurl.cert in a two-column grid. Tapping one opens a dialog
 * that loads the image with Glide into a PhotoView and keeps the bitmap in bitma8p. The save
 * button writes that bitmap as a JPEG under DCIM/DjgxPic and registers it with the gallery. The
 * share button writes it under jyqg/Do1 and passes it to WxShareUtils.shareWechatFriend.
 * mCameraDialog and bitma8p are shared by the click handlers and the save methods, and both are
 * replaced on every tap.
 */
package com.example.educationalpower.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.DiffcultImgAdpater;
import com.example.educationalpower.bean.DiffBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.untlis.WxShareUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.photoview.PhotoView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DifficultActivity extends BaseActivity {

    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    private DiffcultImgAdpater seayAdpater;
    public List<DiffBean.DataBean> dataBeans = new ArrayList<>();
    /**
     * An instance field with value 0, used as the request code in checkWriteStoragePermission.
     */
    public int WRITE_EXTERNAL_STORAGE = 0;
    private Dialog mCameraDialog;
    /**
     * The bitmap of the certificate in the open dialog. It stays null until Glide delivers the
     * image.
     */
    private Bitmap bitma8p;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feed_difficut_view);
        ButterKnife.bind(this);
        setTitle("我的证书");
        setLeftIcon(R.mipmap.fanhui);
        seayAdpater = new DiffcultImgAdpater(getBaseContext(), R.layout.image_view, dataBeans);
        // Two columns, so for example five certificates fill three rows.
        GridLayoutManager seailinear = new GridLayoutManager(getBaseContext(), 2);
        seailinear.setOrientation(GridLayoutManager.VERTICAL);
        recyclerViewItem.setLayoutManager(seailinear);
        recyclerViewItem.setAdapter(seayAdpater);

        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A new dialog is built on every tap and replaces the field, so saveImageToGallery
                // dismisses the most recent one.
                mCameraDialog = new Dialog(DifficultActivity.this, R.style.Dialog);
                LinearLayout root = (LinearLayout) LayoutInflater.from(DifficultActivity.this).inflate(
                        R.layout.yinpin_view2, null);

                PhotoView yin_image = (PhotoView) root.findViewById(R.id.yin_image);
                TextView share = (TextView) root.findViewById(R.id.share);
                ImageView guanbi = (ImageView) root.findViewById(R.id.guanbi);
                TextView cun = (TextView) root.findViewById(R.id.cun);

                mCameraDialog.setContentView(root);
                Window dialogWindow = mCameraDialog.getWindow();
                dialogWindow.setGravity(Gravity.CENTER);
                // The alpha is set on the window attributes before they are applied.
                dialogWindow.getAttributes().alpha = 0.9f;
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // The edited attributes take effect only once they are set back on the window:
                // full width, height of the content.
                dialogWindow.setAttributes(lp);
                // Touches outside do not close it. The guanbi button or a successful save does.
                mCameraDialog.setCanceledOnTouchOutside(false);
                mCameraDialog.show();
                // Cleared so that a bitmap from an earlier certificate cannot be saved or shared
                // while this load is still pending.
                bitma8p = null;
                Glide.with(DifficultActivity.this)
                        .asBitmap()
                        .load(dataBeans.get(position).getImgurl())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                yin_image.setImageBitmap(resource);
                                // Until this runs, bitma8p is null, so save and share do nothing.
                                bitma8p = resource;
                            }
                        });

                guanbi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCameraDialog.dismiss();
                    }
                });
                mCameraDialog.show();

                cun.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bitma8p != null) {
                            saveImageFile(bitma8p);
                        }
                    }
                });

                share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bitma8p != null) {
                            saveImageFile2(bitma8p);
                        }

                    }
                });


            }
        });
        inviDate();
    }


    protected void saveImageFile(Bitmap bitmap) {
        // A timestamp, a dot, then a fixed suffix. saveImageToGallery then appends a second
        // timestamp and ".jpg", giving for example "1700000000000.<suffix>1700000000004.jpg".
        String saveName = String.format("%s.%s", String.valueOf(System.currentTimeMillis()), "证书");
        // Without permission this only requests it and returns, so the user has to tap save again.
        boolean hasWritePermission = checkWriteStoragePermission();
        if (hasWritePermission) {
            // The com.demo folder only decides whether the save goes ahead. The image itself is
            // written to DjgxPic.
            String fileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "com.demo";
            File file = new File(fileName);
            boolean isSuccess = true;
            if (!file.exists()) {
                isSuccess = file.mkdirs();
            }
            if (isSuccess) {
                saveImageToGallery(saveName, DifficultActivity.this, bitmap);
            }
        }
    }

    /**
     * Compresses the bitmap to JPEG at quality 100 in DCIM/DjgxPic, then asks the media scanner to
     * index it, shows a toast and closes the dialog. On any IO error it shows a failure toast and
     * leaves the dialog open.
     */
    public void saveImageToGallery(String saveName, Context context, Bitmap bmp) {
        String storePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "DjgxPic";
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            // The mkdirs result is ignored. If the folder is missing, FileOutputStream throws
            // FileNotFoundException and the failure toast is shown.
            appDir.mkdirs();
        }
        String fileName = saveName + System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);

        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                //通过io流的方式来压缩保存图片
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                // Runs even when compress or flush throws, so the stream is always closed.
                fos.close();
            }
            //保存图片后发送广播通知更新数据库
            Uri uri = Uri.fromFile(file);
            // Asks the media scanner to index this single file so it shows up in the gallery.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            Toast.makeText(context, "图片保存成功 ", Toast.LENGTH_LONG).show();
            mCameraDialog.dismiss();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_LONG).show();

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same checks as saveImageFile, but it leads to saveImageToGallery2, which shares the picture
     * instead of announcing a save.
     */
    protected void saveImageFile2(Bitmap bitmap) {
        String saveName = String.format("%s.%s", String.valueOf(System.currentTimeMillis()), "证书");
        boolean hasWritePermission = checkWriteStoragePermission();
        if (hasWritePermission) {
            String fileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "com.demo";
            File file = new File(fileName);
            boolean isSuccess = true;
            if (!file.exists()) {
                isSuccess = file.mkdirs();
            }
            if (isSuccess) {
                saveImageToGallery2(saveName, DifficultActivity.this, bitmap);

            }
        }
    }

    public void saveImageToGallery2(String saveName, Context context, Bitmap bmp) {
        // The path is taken from the root of external storage, not from DCIM.
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/jyqg/Do1/";
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // For example saveName "1700000000000.<suffix>" becomes
        // "1700000000000.<suffix>1700000000003.jpg".
        String fileName = saveName + System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);

        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                //通过io流的方式来压缩保存图片
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            //保存图片后发送广播通知更新数据库
            Uri uri = Uri.fromFile(file);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            // The File is rebuilt from the same folder and fileName, so it names the file just
            // written. Errors on this path are only logged: no toast is shown and the dialog stays
            // open.
            WxShareUtils.shareWechatFriend(DifficultActivity.this, new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/jyqg/Do1/" + fileName));

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Guesses the type from the file extension through the JDK file-name map. It returns null for
     * an unknown extension.
     */
    public static String getMimeType(File file) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        return fileNameMap.getContentTypeFor(file.getName());
    }


    /**
     * Returns true only if permission is already granted. Otherwise it requests it under code 0
     * and returns false without waiting for the answer.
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
     * dataBeans is not cleared here, so each call appends the server's list to whatever is already
     * there.
     */
    public void inviDate() {
        Map<String, String> map = new HashMap<>();
        OkGo.<String>get(Baseurl.cert + "")
                .params(map)
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // A reply without data leaves the list as it is.
                        DiffBean userBean = new Gson().fromJson(body, DiffBean.class);
                        if (userBean == null || userBean.getData() == null) {
                            return;
                        }
                        // An empty certificate list leaves zhanwu visible and the grid hidden.
                        dataBeans.addAll(userBean.getData());
                        if (dataBeans.size() == 0) {
                            zhanwu.setVisibility(View.VISIBLE);
                            recyclerViewItem.setVisibility(View.GONE);
                        } else {
                            zhanwu.setVisibility(View.GONE);
                            recyclerViewItem.setVisibility(View.VISIBLE);

                        }
                        // The adapter shares the dataBeans instance, so this single notify redraws
                        // every card.
                        seayAdpater.notifyDataSetChanged();
                    }
                });
    }
}
