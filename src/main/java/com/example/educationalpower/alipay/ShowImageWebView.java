package com.example.educationalpower.alipay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.example.educationalpower.untlis.Huiimgage;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * WebView that reports taps on the page's images: the tapped src and all image srcs of the page
 * go to the Huiimgage callback on the main thread.
 */
public class ShowImageWebView extends WebView {
    private static final String IMAGES = "document.getElementsByTagName('img')";
    private final List<String> imageUrls = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Huiimgage huiimgage;

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    public ShowImageWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new ImageBridge(), "imagelistener");
    }

    public void setHuiimgage(Huiimgage huiimgage) {
        this.huiimgage = huiimgage;
    }

    /** Makes every img of the loaded page report its src when tapped. */
    public void setImageClickListner() {
        loadUrl("javascript:(function(){var imgs=" + IMAGES + ";for(var i=0;i<imgs.length;i++){"
                + "imgs[i].onclick=function(){window.imagelistener.openImage(this.src);};}})()");
    }

    /** Collects the srcs of all images in view's page. */
    public void parseHTML(WebView view) {
        view.evaluateJavascript("(function(){var imgs=" + IMAGES + ",a=[];"
                + "for(var i=0;i<imgs.length;i++){a.push(imgs[i].src);}return a;})()", value -> {
            imageUrls.clear();
            try {
                JSONArray array = new JSONArray(value);
                for (int i = 0; i < array.length(); i++) {
                    imageUrls.add(array.getString(i));
                }
            } catch (JSONException | RuntimeException e) {
                e.printStackTrace();
            }
        });
    }

    public class ImageBridge {
        @JavascriptInterface
        public void openImage(String src) {
            mainHandler.post(() -> {
                if (huiimgage != null) {
                    if (!imageUrls.contains(src)) {
                        imageUrls.add(src);
                    }
                    huiimgage.sdad(src, new ArrayList<>(imageUrls));
                }
            });
        }
    }
}
