/*
 * Shows a two-column grid of images fetched from the server and lets the user view, save or share
 * one. fetchData calls inviDate, which appends the parsed response to dataBeans and switches
 * between the grid and the zhanwu placeholder. Tapping a cell opens a dialog that loads that
 * item's image with Glide. Its save button goes through saveImageFile to saveImageToGallery, and
 * its share button goes through saveImageFile2 to saveImageToGallery2, which writes a JPEG and
 * hands it to WxShareUtils. The dialog is kept in mCameraDialog so the save path can close it
 * after writing.
 */
package com.example.educationalpower.fragment;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.lzy.okgo.request.GetRequest;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 */
public class HonorListtwofragment extends BaseFragment {

    @Override
    protected int setLayoutId() {
        return R.layout.feed_difficut_view;
    }

    /**
     * Filled in by HonorListtwofragment_ViewBinding and set back to null on unbind.
     */
    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    /**
     * Placeholder shown in place of the grid when the loaded list is empty.
     */
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;

    /**
     * Builds a two-column grid over dataBeans, filled by inviDate when the tab is first shown.
     */
    @Override
    protected void init(View view, Bundle savedInstanceState) {
        seayAdpater = new DiffcultImgAdpater(getActivity(), R.layout.image_view, dataBeans);
        // With span count 2 and vertical orientation, items fill rows two at a time and the grid
        // scrolls downward.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(),2);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewItem.setLayoutManager(linearLayoutManager);
        recyclerViewItem.setAdapter(seayAdpater);
        seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int i) {
                // A new dialog is built on every tap and replaces mCameraDialog, so a later save
                // closes only the most recent dialog.
                mCameraDialog = new Dialog(getActivity(), R.style.Dialog);
                LinearLayout root = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.yinpin_view2, null);
                PhotoView yin_image = root.findViewById(R.id.yin_image);
                TextView tvCamera = root.findViewById(R.id.share);
                ImageView guanbi = root.findViewById(R.id.guanbi);
                TextView cun = root.findViewById(R.id.cun);
                mCameraDialog.setContentView(root);
                Window gravity = mCameraDialog.getWindow();
                gravity.setGravity(Gravity.CENTER);
                // Alpha 0.9 makes the window slightly see-through. MATCH_PARENT spans the screen
                // width, and WRAP_CONTENT lets the height follow the image.
                gravity.getAttributes().alpha =0.9f;
                WindowManager.LayoutParams layoutParams = gravity.getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                gravity.setAttributes(layoutParams);
                // Touching outside does not close the dialog; it closes only through guanbi or
                // after a successful save.
                mCameraDialog.setCanceledOnTouchOutside(false);
                mCameraDialog.show();
                // The image loads asynchronously. The save and share buttons use only the bitmap
                // loaded for this dialog and do nothing until onResourceReady has run.
                final Bitmap[] loaded = new Bitmap[1];
                // i is the tapped adapter position and picks the item's image URL from dataBeans.
                // The bitmap is delivered later through onResourceReady.
                Glide.with(getActivity()).asBitmap().load(dataBeans.get(i).getImgurl()).into(
                        new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                yin_image.setImageBitmap(resource);
                                currentBitmap=resource;
                                loaded[0] = resource;
                            }
                        }
                );
                guanbi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mCameraDialog.dismiss();
                    }
                });
                mCameraDialog.show();
                cun.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Taps made before the image has loaded are ignored.
                        if (loaded[0] != null) {
                            saveImageFile(loaded[0]);
                        }
                    }
                });
                tvCamera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (loaded[0] != null) {
                            saveImageFile2(loaded[0]);
                        }
                    }
                });
            }
        });

    }
    /**
     * Builds a name of the form "<millis>.<suffix>" and proceeds only when storage permission is
     * already held. If it is not, checkWriteStoragePermission starts the request and this tap
     * writes nothing, so the user must tap again after granting.
     */
    protected void saveImageFile(Bitmap bitmap) {
        String fileName = String.format("%s.%s", String.valueOf(System.currentTimeMillis()),"证书");
        if (checkWriteStoragePermission()) {
            String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "com.demo";
            File fileFolder = new File(filePath);
            boolean yes = true;
            // yes stays true when the folder already exists and otherwise takes the result of
            // mkdirs, so a failed creation skips the save.
            if (!fileFolder.exists()) {
                //如果目录不存在，就重新创建一个目录
                yes = fileFolder.mkdirs();
            }
            if (yes) {
                saveImageToGallery(fileName,getActivity(),bitmap);
            }
        }
    }
    /**
     * Writes the bitmap as a JPEG at quality 100 into the DCIM "DjgxPic" folder, asks the media
     * scanner to index it, shows a toast and closes the dialog. On a write error it only shows the
     * failure toast and leaves the dialog open.
     */
    public  void saveImageToGallery(String fileName, Context context, Bitmap bitmap) {

        File appDir = new File(android.os.Environment.getExternalStorageDirectory() + File.separator
                + android.os.Environment.DIRECTORY_DCIM + File.separator +"DjgxPic");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // A second timestamp is appended, so fileName "1000.<suffix>" written at 1005 ms becomes
        // "1000.<suffix>1005.jpg".
        String fileNameS = fileName +System.currentTimeMillis()+ ".jpg";
        File file = new File(appDir, fileNameS);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // Asks the media scanner to add the new file so gallery apps can list it.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            Toast.makeText(context,"图片保存成功 ",Toast.LENGTH_LONG).show();
            mCameraDialog.dismiss();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context,"图片保存失败",Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context,"图片保存失败",Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Runs the same permission and folder checks as saveImageFile, then passes the bitmap to the
     * share path.
     */
    protected void saveImageFile2(Bitmap bitmap) {
        String fileName = String.format("%s.%s", String.valueOf(System.currentTimeMillis()),"证书");
        if (checkWriteStoragePermission()) {
            String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "com.demo";
            File fileFolder = new File(filePath);
            boolean yes = true;
            if (!fileFolder.exists()) {
                //如果目录不存在，就重新创建一个目录
                yes = fileFolder.mkdirs();
            }
            if (yes) {
                saveImageToGallery2(fileName,getActivity(),bitmap);
            }
        }
    }




    /**
     * Writes the JPEG into "jyqg/Do1" under external storage, requests a media scan, and passes
     * the file to WxShareUtils.shareWechatFriend. Failures are only logged, with no toast, and the
     * dialog stays open.
     */
    public  void saveImageToGallery2(String fileName, Context context, Bitmap bitmap) {

        File appDir = new File(android.os.Environment.getExternalStorageDirectory().getAbsolutePath()+"/jyqg/Do1/");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        String fileNameS = fileName +System.currentTimeMillis()+ ".jpg";
        File file = new File(appDir, fileNameS);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            // The path is rebuilt from the same folder and fileNameS, so it names the file just
            // written.
            WxShareUtils.shareWechatFriend(getActivity(), new File(android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/jyqg/Do1/" + fileNameS));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }



    /**
     * Looks up a MIME type from the file name's extension using the JDK file-name map. The result
     * is null when the extension is not in that map.
     */
    public static String getMimeType(File f) {
        String type = URLConnection.getFileNameMap().getContentTypeFor(f.getName());
        return type;
    }

    /**
     * Request code passed to requestPermissions, so the permission result arrives tagged with 0.
     */
    public int WRITE_EXTERNAL_STORAGE = 0;

    /**
     * 检查是否拥有写外部存储的权限
     */
    private boolean checkWriteStoragePermission() {
        //检查是否还有写存储的权限
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            //没有权限时申请写存储权限
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE);
            // requestPermissions does not wait for the user, so false is returned before any
            // answer is given.
            return false;
        } else {
            return true;
        }
    }
    /**
     * Backing list shared with seayAdpater. It is changed only in the request callback, which then
     * calls notifyDataSetChanged.
     */
    public List<DiffBean.DataBean> dataBeans = new ArrayList<>();
    /**
     * Dialog from the most recent tap; null until the first tap.
     */
    private Dialog mCameraDialog;
    private DiffcultImgAdpater seayAdpater;

    public void inviDate() {
        Map<String, String> map = new HashMap<>();
        // The parameter map stays empty, so the request carries no query parameters.
        GetRequest<String> params = OkGo.<String>get(Baseurl.parentcert + "").params(map);
        // The stored token is sent as a Bearer value in a header spelled "Authori-zation".
        params.headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"));
        params.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                DiffBean mBean = new Gson().fromJson(body, DiffBean.class);
                // Entries are appended without clearing, so each call adds the whole response on
                // top of earlier items.
                dataBeans.addAll(mBean.getData());
                // Size is checked after appending, so the placeholder shows only when both the
                // earlier and the new data are empty.
                if (dataBeans.size() == 0) {
                    zhanwu.setVisibility(View.VISIBLE);
                    recyclerViewItem.setVisibility(View.GONE);
                } else {
                    zhanwu.setVisibility(View.GONE);
                    recyclerViewItem.setVisibility(View.VISIBLE);
                }
                seayAdpater.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void fetchData() {
        inviDate();
    }
    /**
     * Set to the bitmap most recently loaded by any dialog.
     */
    private Bitmap currentBitmap;

}
