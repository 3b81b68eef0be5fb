/*
 * Lets the user draw a signature on a LinePathView and submit it as a check-in. Tapping down saves
 * the drawing as a PNG in the download folder and uploads that file to Baseurl.upimg. It then
 * posts the returned image URL as the sign of a comment on the inform_id received in the intent,
 * and closes the screen when the server reports status 200. The clean icon wipes the canvas. The
 * two gallery-save methods write a Bitmap as a JPEG under DCIM.
 */
package com.example.educationalpower.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.educationalpower.R;
import com.example.educationalpower.bean.ImgBean;
import com.example.educationalpower.bean.SolitaireBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.DownloadUtils;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.example.educationalpower.view.LinePathView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class LinePathActivity extends BaseActivity {

    @BindView(R.id.lin_path)
    LinePathView linPath;
    @BindView(R.id.clean)
    ImageView clean;
    @BindView(R.id.down)
    TextView down;
    /**
     * Request code sent with the storage permission request; its value is 0.
     */
    public int WRITE_EXTERNAL_STORAGE = 0;
    /**
     * URL of the uploaded signature image. It is set in the first request's callback and sent as
     * sign in the second.
     */
    private String savtar = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_view);
        ButterKnife.bind(this);
        setTitle("打卡");
        setLeftIcon(R.mipmap.fanhui);
        // Background and pen colours are read from resources; Context.getColor requires API 23.
        linPath.setBackColor(getBaseContext().getColor(R.color.white));
        linPath.setPenColor(getBaseContext().getColor(R.color.bank_bg01));
        linPath.setText("");//设置水印文字，为空的话就不用设置了
        clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linPath.clear();
            }
        });

        down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without permission this only starts the request and the tap does nothing else; a
                // later tap, after granting, saves and uploads.
                if (checkWriteStoragePermission()) {
                    // The file name is fixed, so each submission overwrites the previous
                    // share_pic.png.
                    String savePath = DownloadUtils.getDownloadPath() + "share_pic.png";
                    try {
                        // If saving throws, the exception is printed and the upload is skipped,
                        // because inviDate runs only after save returns.
                        linPath.save(savePath);
                        inviDate(savePath);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 检查是否有存储权限
     *
     * @return
     */
    private boolean checkWriteStoragePermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    WRITE_EXTERNAL_STORAGE);
            return false;
        }
        return true;
    }

    /**
     * 保存图片的方法
     *
     * @param bitmap
     */
    protected void saveImageFile(Bitmap bitmap) {
        // For times t1 and t2, saveImageToGallery ends up with a file named t1.图片t2.jpg.
        String currentTime = String.valueOf(System.currentTimeMillis());
        // 使用当前系统时间作为文件名，格式是 时间+文件名(一个图片)
        String fileName = String.format("%s.%s", currentTime, "图片");
        if (checkWriteStoragePermission()) {
            // 判断 DCIM 中是否有该文件夹，没有就建立一个
            File publicDirectory = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File demo = new File(publicDirectory + File.separator + "com.demo");
            // Creates DCIM/com.demo if it is missing and continues only when it exists or was
            // made. The image itself is written to DCIM/DjgxPic by saveImageToGallery.
            if (demo.exists() ? true : demo.mkdirs()) {
                saveImageToGallery(fileName, this, bitmap);
            }
        }

    }

    /**
     * 图片保存的地址
     *
     * @param fileName 文件名
     * @param act
     * @param data     保存的图片Bitmap
     */
    public void saveImageToGallery(String fileName, Context act, Bitmap data) {
        // 首先保存图片

        File appDir = new File(Environment.getExternalStorageDirectory()
                + File.separator
                + Environment.DIRECTORY_DCIM
                + File.separator
                + "DjgxPic");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        String filename = fileName + System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, filename);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // JPEG at quality 100, written straight into the file stream.
            data.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // The media scanner broadcast makes the new file visible to gallery apps.
            act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            Toast.makeText(act, "图片保存成功 ", Toast.LENGTH_LONG).show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(act, "图片保存失败", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(act, "图片保存失败", Toast.LENGTH_LONG).show();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }


    }


    /**
     * Two chained requests: the second is built only inside the first's success callback, because
     * it needs the URL that the upload returns.
     */
    private void inviDate(String savePath) {
        Map<String, String> paramss = new HashMap<>();
        paramss.put("", "");
        PostRequest postRequest = (PostRequest) OkGo
                .post(Baseurl.upimg)
                .params(paramss);
        ((PostRequest) ((PostRequest) postRequest.params("file", new File(savePath)))
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                ImgBean smsBean1 = new Gson().fromJson(data, ImgBean.class);
                if (smsBean1.getData() == null) {
                    return;
                }
                // Takes the image URL from data.url in the upload response.
                savtar = smsBean1.getData().getUrl();
                Map<String, String> params = new HashMap<>();
                // The intent extra is concatenated, so a missing inform_id is sent as the text
                // null.
                params.put("inform_id", "" + getIntent().getStringExtra("inform_id"));
                params.put("type", "2");
                params.put("sign", "" + savtar);
                params.put("content", "");
                ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post("" + Baseurl.inform_comment)
                        .params("file", new File(savePath))).params(params))
                        .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        SolitaireBean smsBean = new Gson().fromJson(data, SolitaireBean.class);
                        // Only status 200 shows the server message and finishes; any other status
                        // leaves the screen open.
                        if (smsBean.getStatus() == 200) {
                            MyTools.showToast(getBaseContext(), "" + smsBean.getMsg());
                            finish();
                        }

                    }

                });
            }
        });
    }
}
