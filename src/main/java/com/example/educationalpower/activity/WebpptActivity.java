package com.example.educationalpower.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Document viewer. "path" is the document URL, "name" its title and "type" its kind (1 pdf, 2 ppt,
 * 3 docx, 4 excel, the codes LearnmsgListActivity reads back). A document with a URL is shown and
 * saved to the Doc folder that LearnmsgListActivity lists; an empty "path" opens the saved copy.
 */
public class WebpptActivity extends WebBaseActivity {
    private static final String[] SUFFIX = {"", ".pdf", ".ppt", ".docx", ".excel"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("name"));
    }

    @Override
    public void show(String baseurl) {
        int i = Math.max(0, "01234".indexOf("" + getIntent().getStringExtra("type")));
        final File file = new File(Environment.getExternalStorageDirectory() + "/jyqg/Doc",
                getIntent().getStringExtra("name") + SUFFIX[i]);
        final String path = getIntent().getStringExtra("path");
        if (TextUtils.isEmpty(path)) {
            webView.loadUrl(Uri.fromFile(file).toString());
            return;
        }
        webView.loadUrl(path);
        new Thread(new Runnable() {
            @Override
            public void run() {
                file.getParentFile().mkdirs();
                boolean opened = false;
                try (InputStream in = new URL(path).openStream(); FileOutputStream out = new FileOutputStream(file)) {
                    opened = true;
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (opened) {
                        file.delete();
                    }
                }
            }
        }).start();
    }
}
