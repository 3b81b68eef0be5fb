/*
 * Builds WeChat share requests. open checks that the app is installed and registers the app ID;
 * each share method wraps its content in a WXMediaMessage with a thumbnail; send posts the request
 * to the chosen scene. Both share methods stop when open returns null.
 */
package com.example.educationalpower.untlis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.example.educationalpower.wxapi.WxLogin;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

/** Shares through the WeChat SDK; callers may be on a worker thread. */
public class WxShareUtils {

    /** Shares a web page; target "2" posts to the timeline, anything else to a chat. */
    public static void shareWeb(Context context, String appId, String url, String title, String description,
                                Bitmap thumb, String target) {
        IWXAPI api = open(context, appId);
        if (api == null) {
            return;
        }
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(page);
        msg.title = title;
        // The description is cut to its first 100 characters; null and shorter text pass through
        // unchanged.
        msg.description = description != null && description.length() > 100 ? description.substring(0, 100) : description;
        if (thumb != null) {
            // The thumbnail is scaled to 120 by 120 whatever the source's aspect ratio.
            msg.setThumbImage(Bitmap.createScaledBitmap(thumb, 120, 120, true));
        }
        send(api, msg, "2".equals(target) ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession);
    }

    /** Sends an image file to a chat. */
    public static void shareWechatFriend(Context context, File file) {
        IWXAPI api = open(context, WxLogin.APP_ID);
        if (api == null) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            MyTools.showToast(context, "图片不存在");
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // Keeps the aspect ratio at a width of 150. Example: a 1000 by 600 image gives 150 * 600 /
        // 1000 = 90. The max calls prevent a zero width from dividing by zero and keep the height
        // from reaching zero.
        int height = Math.max(1, 150 * bitmap.getHeight() / Math.max(1, bitmap.getWidth()));
        msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, 150, height, true));
        send(api, msg, SendMessageToWX.Req.WXSceneSession);
    }

    /** The registered API, or null (after a toast) when WeChat is not installed. */
    public static IWXAPI open(Context context, String appId) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        if (!api.isWXAppInstalled()) {
            MyTools.showToast(context, "您还没有安装微信");
            return null;
        }
        api.registerApp(appId);
        return api;
    }

    private static void send(IWXAPI api, WXMediaMessage msg, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time gives each transaction string a distinct suffix when calls fall in
        // different milliseconds.
        req.transaction = "share" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }
}
