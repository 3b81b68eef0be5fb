/*
 * Lists the files found in a fixed Doc folder on external storage and opens the chosen one.
 * onCreate wires a pull-to-refresh layout whose handlers only reset paging counters and redraw. It
 * then checks storage permissions. When they are held, it fills filesAllName from the folder and
 * shows either the list or the zhanwu placeholder; otherwise it asks for permissions and shows the
 * placeholder. A click on an image name opens a full-width dialog with a zoomable PhotoView. Any
 * other name is split at its last dot into name and suffix, mapped to a type code and handed to
 * WebpptActivity.
 */
package com.example.educationalpower.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.CoursemineAdpater;
import com.luck.picture.lib.photoview.PhotoView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LearnmsgListActivity extends BaseActivity<FrameLayout> {
    @BindView(R.id.zhanwu)
    LinearLayout zhanwu;
    @BindView(R.id.recyclerView_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    public int page = 1;
    /**
     * Folder that is scanned; the path is built once from the external storage root when the
     * activity is constructed.
     */
    private String tbsReaderTemp = Environment.getExternalStorageDirectory() + "/jyqg/Doc";
    /**
     * Type code sent to WebpptActivity. Because it is a field, a click whose suffix matches none
     * of the checks reuses the code from an earlier click, or sends the text null on the first
     * click.
     */
    private String type;
    public List<String> list = new ArrayList<>();
    public int limit = 10;
    private CoursemineAdpater seayAdpater;
    /**
     * Bare file names, not full paths, shared by the adapter and the click handler; an adapter
     * position indexes straight into this list.
     */
    private List<String> filesAllName = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("学习资料");
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.feed_list_view);
        ButterKnife.bind(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()));
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header closes after 500 ms. No data is reloaded here; the adapter only
                // redraws the current filesAllName.
                refreshLayout.finishRefresh(500);
                if (seayAdpater != null) {
                    seayAdpater.notifyDataSetChanged();
                }
                page = 1;
                limit = 10;
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(500);
                // Advances page by one per pull-up and closes the footer after 500 ms; the list
                // contents stay as they are.
                page++;
                limit = 10;

            }
        });

        // lacksPermissions returns true when access is held, so this is the branch that reads the
        // folder.
        if (lacksPermissions()) {
            // Both gestures are switched off here, so the refresh handlers above only respond when
            // permissions were missing.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
            seayAdpater = new CoursemineAdpater(getBaseContext(), R.layout.class_view, filesAllName);
            LinearLayoutManager manage = new LinearLayoutManager(getBaseContext());
            manage.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerViewItem.setLayoutManager(manage);
            recyclerViewItem.setAdapter(seayAdpater);
            seayAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The test is a substring match on the whole name, so photo.jpg takes the
                    // image branch and so does a name like notes_png.txt.
                    if (filesAllName.get(position).contains("jpg") ||filesAllName.get(position).contains("png")) {
                        Dialog mCameraDialog = new Dialog(LearnmsgListActivity.this, R.style.Dialog);
                        LinearLayout root = (LinearLayout) LayoutInflater.from(LearnmsgListActivity.this).inflate(R.layout.yinpin_view2, null);
                        PhotoView yin_image = root.findViewById(R.id.yin_image);
                        ImageView guanbi = root.findViewById(R.id.guanbi);
                        mCameraDialog.setContentView(root);
                        Window dialogWindow = mCameraDialog.getWindow();
                        dialogWindow.setGravity(Gravity.CENTER);
                        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                        lp.alpha = 0.9f;   //透明度
                        WindowManager.LayoutParams p = dialogWindow.getAttributes();
                        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        dialogWindow.setAttributes(p);
                        // Touches outside the dialog do not close it; only the guanbi view's
                        // listener dismisses it.
                        mCameraDialog.setCanceledOnTouchOutside(false);
                        mCameraDialog.show();
                        // The bitmap arrives asynchronously after show(), so the dialog appears
                        // first and the PhotoView is filled when Glide finishes decoding the
                        // entry.
                        Glide.with(getBaseContext())
                                .asBitmap()
                                .load(new File(tbsReaderTemp, filesAllName.get(position)))
                                .into(new SimpleTarget<Bitmap>() {

                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        yin_image.setImageBitmap(resource);
                                    }
                                });
                        guanbi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mCameraDialog.dismiss();
                            }
                        });
                    } else {
                        // Both parts are split at the last dot: report.pdf gives suffix .pdf and
                        // name report, so type becomes 1. A name without a dot has no suffix.
                        int dot = filesAllName.get(position).lastIndexOf(".");
                        if (dot < 0) {
                            dot = filesAllName.get(position).length();
                        }
                        String suffix = filesAllName.get(position).substring(dot);//后缀
                        String name = filesAllName.get(position).substring(0, dot);//名称
                        // The checks run one after another without else, and only the exact
                        // suffixes listed set a code; .docx and .word both map to 3. Any other
                        // suffix leaves 0, and the viewer is given the whole file name.
                        type = "0";
                        if (suffix.equals(".pdf")) {
                            type = "1";
                        }
                        if (suffix.equals(".ppt")) {
                            type = "2";
                        }
                        if (suffix.equals(".docx")) {
                            type = "3";
                        }
                        if (suffix.equals(".excel")) {
                            type = "4";
                        }
                        if (suffix.equals(".word")) {
                            type = "3";
                        }
                        if (type.equals("0")) {
                            name = filesAllName.get(position);
                        }
                        // The base name and the type code go as string extras; this activity stays
                        // on the back stack.
                        startActivity(new Intent(getBaseContext(), WebpptActivity.class).putExtra("path", "").putExtra("name", name).putExtra("type", "" + type));
                    }
                }
            });
            // getFilesAllName returns null when the path is not a directory or cannot be listed,
            // so the list is filled only then. An empty folder adds nothing.
            if (getFilesAllName(tbsReaderTemp) != null) {
                filesAllName.addAll(getFilesAllName(tbsReaderTemp));
            }
            seayAdpater.notifyDataSetChanged();
            // The empty state is decided once, after the single load.
            if (filesAllName.size() == 0) {
                recyclerViewItem.setVisibility(View.GONE);
                zhanwu.setVisibility(View.VISIBLE);
            } else {
                recyclerViewItem.setVisibility(View.VISIBLE);
                zhanwu.setVisibility(View.GONE);
            }
        } else {
            // Requests access and shows the placeholder. The folder is not read in this pass, even
            // if the user grants access.
            testCall();
            recyclerViewItem.setVisibility(View.GONE);
            zhanwu.setVisibility(View.VISIBLE);
        }

    }

    private String[] mPermissions;
    /**
     * Permissions that lacksPermissions requires; every entry must be granted for it to return
     * true.
     */
    public static String[] permissionsREAD = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 返回 true 表示所有存储权限都已授予
     */
    public boolean lacksPermissions() {
        // Below API 23 permissions are granted at install, so the check is skipped and true is
        // returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissionsREAD) {
                if (lacksPermission(permission)) {
                    return false;
                }
            }
        }
        return true;
    }

    private boolean lacksPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) ==
                PackageManager.PERMISSION_DENIED;
    }

    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    public void testCall() {
        // Asks for write storage and phone state together when either is missing, tagging the
        // request with MY_PERMISSIONS_REQUEST_CALL_PHONE (1).
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                ||
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_PHONE_STATE
                    },
                    MY_PERMISSIONS_REQUEST_CALL_PHONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // For request code 1 the result is only inspected and the method returns; other codes go
        // to the superclass.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE: {
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    int r = grantResults[1];
                }

                return;
            }
            default:
                super.onRequestPermissionsResult(requestCode,
                        permissions, grantResults);
        }
    }

    /**
     * 获取目录中所有文件名
     */
    public static List<String> getFilesAllName(String path) {
        // Lists one directory level and keeps only the names. The order follows File.listFiles,
        // which is not sorted.
        File file = new File(path);
        File[] files = file.listFiles();
        // null marks a missing or unlistable directory, which is different from the empty list
        // returned for an empty one.
        if (files == null) {
            return null;
        }
        List<String> s = new ArrayList<>();
        for (int i = 0; i < files.length; i++) {
            s.add(files[i].getName());
        }
        return s;
    }
}
