/*
 * Shows an image passed in the "image" extra inside a centered dialog, and lets the user close it,
 * save it to the gallery, or save it and share it to WeChat through WxShareUtils. onCreate either
 * shows an empty placeholder when no image is given, or builds the dialog and starts an
 * asynchronous Glide load whose result is kept in savedBitmap for the save and share buttons. Both
 * buttons check the write permission first, then write a JPEG to external storage and trigger a
 * media scan. Saving closes the dialog and the activity on success, while sharing hands the
 * written file on. showInfo is a static helper that uses none of this activity's state and loads
 * styled HTML into a WebView.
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
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.educationalpower.R;
import com.example.educationalpower.untlis.WxShareUtils;
import com.luck.picture.lib.photoview.PhotoView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.jsoup.Jsoup;

public class DiffiuImageActivity extends BaseActivity {
    /**
     * Created only when an image URL is present; the close and save paths dismiss it, so they rely
     * on onCreate having taken the image branch.
     */
    private Dialog mCameraDialog;
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    @BindView(R.id.all_lin)
    LinearLayout allLin;

    /**
     * Holds the bitmap delivered by Glide and stays null until the load finishes, so save and
     * share act on whatever has arrived by the time they are tapped.
     */
    private Bitmap savedBitmap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.out_image);
        ButterKnife.bind(this);
        setTitle("");
        // A missing extra and an empty string both count as no image; the placeholder is then
        // shown, the content container hidden, and no dialog is built.
        if (getIntent().getStringExtra("image") == null || getIntent().getStringExtra("image").equals("")) {
            zhanwu.setVisibility(View.VISIBLE);
            allLin.setVisibility(View.GONE);
            setLeftIcon(R.mipmap.fanhui);
            setTitle("学习方法");
        } else {
            zhanwu.setVisibility(View.GONE);
            // The dialog layout supplies the zoomable PhotoView and the share, close and save
            // controls, whose listeners are attached below.
            mCameraDialog = new Dialog(DiffiuImageActivity.this, R.style.Dialog);
            LinearLayout root = (LinearLayout) LayoutInflater.from(DiffiuImageActivity.this).inflate(R.layout.yinpin_view2, null);
            final PhotoView yin_image = (PhotoView) root.findViewById(R.id.yin_image);
            final TextView shareView = (TextView) root.findViewById(R.id.share);
            final ImageView closeView = (ImageView) root.findViewById(R.id.guanbi);
            final TextView saveView = (TextView) root.findViewById(R.id.cun);
            mCameraDialog.setContentView(root);
            Window dialogWindow = mCameraDialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.getAttributes().alpha = 0.9f;
            // Full width and content height with center gravity, so the image spans the screen
            // horizontally.
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            // Touching outside does not close it; the close control is the way out, and it also
            // ends the activity.
            mCameraDialog.setCanceledOnTouchOutside(false);
            mCameraDialog.show();
            // Glide loads asynchronously as a Bitmap, and the "" + prefix makes the extra a plain
            // String for the load call. The target both displays the image and keeps a reference
            // for saving.
            Glide.with(DiffiuImageActivity.this)
                    .asBitmap()
                    .load("" + getIntent().getStringExtra("image"))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            yin_image.setImageBitmap(resource);
                            savedBitmap = resource;
                        }
                    });

            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing alone would leave an empty activity behind, so finish() follows.
                    mCameraDialog.dismiss();
                    finish();
                }
            });
            mCameraDialog.show();
            saveView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The field is read when the button is tapped, not when the listener is
                    // created, so a finished load is picked up.
                    if (savedBitmap != null) {
                        saveImageFile(savedBitmap);
                    }
                }
            });
            shareView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (savedBitmap != null) {
                        saveImageFile2(savedBitmap);
                    }
                }
            });
        }
    }

    /**
     * Builds a base name from the current millis, a dot and "方法", checks the write permission, and
     * makes sure DCIM/com.demo exists before calling saveImageToGallery. canSave only becomes
     * false when that folder is missing and mkdirs fails. Without the permission, this tap only
     * issues the permission request and saves nothing.
     */
    protected void saveImageFile(Bitmap bitmap) {
        String fileName = String.format("%s.%s", String.valueOf(System.currentTimeMillis()), "方法");
        boolean canSave = true;
        if (checkWriteStoragePermission()) {
            final String path = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM) + File.separator + "com.demo";
            File file = new File(path);
            if (!file.exists()) {
                canSave = file.mkdirs();
            }
            if (canSave) {
                saveImageToGallery(fileName, DiffiuImageActivity.this, bitmap);
            }
        }
    }

    /**
     * Writes bmp as a JPEG at quality 100 into DCIM/DjgxPic under the external storage root,
     * creating the folder if needed. The name gets a second timestamp and ".jpg", so base
     * "1000.方法" at time 1002 becomes "1000.方法1002.jpg". On success it broadcasts a media scan,
     * shows a success toast, dismisses the dialog and finishes the activity. On a stream error it
     * only shows a failure toast, and the dialog stays open.
     */
    public void saveImageToGallery(String fileName, Context context, Bitmap bmp) {
        // 首先保存图片
        File dir = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "DjgxPic");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        fileName = fileName + System.currentTimeMillis() + ".jpg";
        File file = new File(dir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            // The scan broadcast comes after the stream is closed, so the scanner sees the
            // complete file.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            Toast.makeText(context, "图片保存成功 ", Toast.LENGTH_LONG).show();
            mCameraDialog.dismiss();
            finish();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same flow as saveImageFile, but the base name uses "证书" and the file is handed to
     * saveImageToGallery2.
     */
    protected void saveImageFile2(Bitmap bitmap) {
        String fileName = String.format("%s.%s", String.valueOf(System.currentTimeMillis()), "证书");
        boolean canSave = true;
        if (checkWriteStoragePermission()) {
            final String path = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM) + File.separator + "com.demo";
            File file = new File(path);
            if (!file.exists()) {
                canSave = file.mkdirs();
            }
            if (canSave) {
                saveImageToGallery2(fileName, DiffiuImageActivity.this, bitmap);
            }
        }
    }

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is already granted. Otherwise it requests the
     * permission using the field below as the request code and returns false, so callers skip the
     * save for that tap.
     */
    private boolean checkWriteStoragePermission() {
        if (ContextCompat.checkSelfPermission(this
                , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    WRITE_EXTERNAL_STORAGE);
            return false;
        }
        return true;
    }

    /**
     * Request code sent with the permission request.
     */
    public int WRITE_EXTERNAL_STORAGE = 0;

    /**
     * Writes the JPEG into jyqg/Do1 under external storage, using the same naming rule as
     * saveImageToGallery, scans it, then passes it to WxShareUtils.shareWechatFriend. The File
     * handed to the share call is rebuilt from the same directory and final fileName, so it names
     * the file just written. Errors are only printed; no toast is shown and the dialog stays open
     * either way.
     */
    public void saveImageToGallery2(String fileName, Context context, Bitmap bmp) {
        // 首先保存图片
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/jyqg/Do1/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        fileName = fileName + System.currentTimeMillis() + ".jpg";
        File file = new File(dir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            WxShareUtils.shareWechatFriend(this, new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/jyqg/Do1/" + fileName));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns without touching the WebView when html is null or empty. Otherwise it prepends a
     * style block that scales images to full width with auto height and sets body margins, font
     * size and word wrapping, then appends the closing tags.
     */
    public static void showInfo(WebView webview, String html) {
        if (TextUtils.isEmpty(html)) {
            return;
        }
        String result = "<html><style type=\"text/css\"> img {" +
                "width:100%;" +
                "height:auto;" +
                "}body {" +
                "margin-right:15px;" +
                "margin-left:15px;" +
                "margin-top:20px;" +
                "font-size:15px;" +
                "word-wrap:break-word;" +
                "}</style><body>";
        // Jsoup.parse returns a full document, so its string form carries its own html, head and
        // body tags, which end up nested inside the wrapper's body.
        String content = Jsoup.parse(html).toString();
        String endS = "</body></html>";
        String html2 = result + content + endS;
        // The page loads as UTF-8 text/html with an empty base URL and a null history URL.
        String baseUrl = "";
        String encode = "UTF-8";
        String mimeType = "text/html";
        String historyUrl = null;
        webview.loadDataWithBaseURL(baseUrl, html2, mimeType, encode, historyUrl);
    }

}
