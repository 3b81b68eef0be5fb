package com.example.educationalpower.activity.mine;

import android.os.Bundle;
import android.view.View;

import com.example.educationalpower.activity.FeedOneWayActivity;
import com.example.educationalpower.untlis.Baseurl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.Map;

/**
 * Kindergarten post composer. "category" is the feed it goes to (1 park, 2 weekly activities,
 * 3 health); "type" 1 posts photos, 2 the recorded video at "url", sent as the file.
 */
public class AddHealthActivity extends FeedOneWayActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ("2".equals(getIntent().getStringExtra("type"))) {
            images.setVisibility(View.GONE);
        }
    }

    @Override
    public PostRequest<String> request(Map<String, String> map) {
        map.put("category", "" + getIntent().getStringExtra("category"));
        map.put("type", "" + getIntent().getStringExtra("type"));
        PostRequest<String> request = OkGo.<String>post(Baseurl.up_publish).params(map);
        if ("2".equals(getIntent().getStringExtra("type"))) {
            request.params("file", new File("" + getIntent().getStringExtra("url")));
        }
        return request;
    }
}
