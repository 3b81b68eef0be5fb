/*
 * Publishes a post of text and up to nine photos. listBeans holds the uploaded image URLs with one
 * empty entry kept last as the add cell; picking a photo uploads it to upimg at once and inserts
 * the returned URL before that cell. Submit sends the content and the comma-joined URLs to publish
 * through request, with the saved token.
 */
package com.example.educationalpower.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.educationalpower.R;
import com.example.educationalpower.adpater.FeedAdpater;
import com.example.educationalpower.bean.AllBean;
import com.example.educationalpower.bean.ImgBean;
import com.example.educationalpower.untlis.Baseurl;
import com.example.educationalpower.untlis.MyTools;
import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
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
 * Post a class dynamic: text plus up to nine photos, each uploaded to upimg when picked (the last
 * grid cell is the "add" cell, as in FamilyfeedbackActivity), then content and the comma-joined
 * image URLs go to publish; status 200 closes.
 */
public class FeedOneWayActivity extends BaseActivity<FrameLayout> {
    /**
     * Uploaded image URLs in display order, always ending with the empty add-cell entry.
     */
    public List<String> listBeans = new ArrayList<>();
    public RecyclerView images;
    private FeedAdpater feedAdpater;
    private EditText edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("发布动态");
        setLeftIcon(R.mipmap.fanhui);
        setContentView(R.layout.activity_text_form);
        edit = findViewById(R.id.form_edit);
        edit.setHint("这一刻的想法...");
        // The empty entry is the add cell; it must stay last, since the click handler and the
        // submit join both treat the last position as that cell.
        listBeans.add("");
        feedAdpater = new FeedAdpater(getBaseContext(), R.layout.feed_view, listBeans);
        images = findViewById(R.id.form_images);
        images.setVisibility(View.VISIBLE);
        images.setLayoutManager(new GridLayoutManager(getBaseContext(), 4));
        images.setAdapter(feedAdpater);
        feedAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping any photo removes it; tapping the last cell adds one.
                if (listBeans.size() - 1 != position) {
                    listBeans.remove(position);
                    feedAdpater.notifyDataSetChanged();
                } else if (listBeans.size() > 9) {
                    MyTools.showToast(getBaseContext(), "图片最多选择九张");
                } else {
                    // One image at a time, camera allowed and compressed, so onActivityResult
                    // reads the first result's compressed path.
                    PictureSelector.create(FeedOneWayActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(1)
                            .selectionMode(PictureConfig.SINGLE)
                            .isCamera(true)
                            .compress(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
            }
        });
        findViewById(R.id.form_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empty text is rejected; text of spaces passes because it is not trimmed,
                // and photos are optional.
                if (TextUtils.isEmpty(edit.getText().toString())) {
                    MyTools.showToast(getBaseContext(), "请输入内容");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("content", edit.getText().toString());
                // The sublist leaves out the add cell, so ["u1", "u2", ""] sends u1,u2.
                map.put("images", TextUtils.join(",", listBeans.subList(0, listBeans.size() - 1)));
                request(map).headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token")).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        AllBean allBean = new Gson().fromJson(response.body(), AllBean.class);
                        MyTools.showToast(getBaseContext(), "" + allBean.getMsg());
                        if (allBean.getStatus() == 200) {
                            finish();
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds the publish post with the form fields; the caller adds the token header and executes
     * it.
     */
    public PostRequest<String> request(Map<String, String> map) {
        return OkGo.<String>post(Baseurl.publish).params(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and results for other requests.
        if (resultCode != RESULT_OK || requestCode != PictureConfig.CHOOSE_REQUEST) {
            return;
        }
        String path = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
        OkGo.<String>post(Baseurl.upimg).params("file", new File(path))
                .headers("Authori-zation", "Bearer " + SharedPreferenceUtil.getStringData("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ImgBean imgBean = new Gson().fromJson(response.body(), ImgBean.class);
                        // A reply without data adds nothing, so that photo does not appear in the
                        // grid.
                        if (imgBean == null || imgBean.getData() == null) {
                            return;
                        }
                        // Inserting at size - 1 keeps the add cell last; with ["u1", ""] the new
                        // URL goes to index 1, giving ["u1", "u2", ""].
                        listBeans.add(listBeans.size() - 1, imgBean.getData().getUrl());
                        feedAdpater.notifyDataSetChanged();
                    }
                });
    }
}
