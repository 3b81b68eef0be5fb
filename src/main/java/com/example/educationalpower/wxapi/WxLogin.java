package com.example.educationalpower.wxapi;

import android.content.Context;

import com.example.educationalpower.MyApplication;
import com.example.educationalpower.untlis.WxShareUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/** Starts WeChat sign-in; when WeChat is not installed it only shows a toast. */
public class WxLogin {
    /** The app's WeChat app id (the code carries only this placeholder). */
    public static final String APP_ID = "YOUR_WX_APP_ID";
    /** The app's WeChat app secret, which WXEntryActivity sends to get a sign-in's access token (placeholder). */
    public static final String APP_SECRET = "YOUR_WX_APP_SECRET";

    public static void longWx() {
        Context context = MyApplication.getContext();
        IWXAPI api = WxShareUtils.open(context, APP_ID);
        if (api == null) {
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wx_login";
        api.sendReq(req);
    }
}
