// The screen WeChat opens with a sign-in answer (the SDK's fixed name <package>.wxapi.WXEntryActivity). For a
// granted sign-in it gets the user's WeChat profile for the answer's code and saves it under the keys that
// BalanceWeiActivity posts to bindwei when it resumes; it closes once that is done.
package com.example.educationalpower.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.example.educationalpower.untlis.SharedPreferenceUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /** WeChat's sign-in API; the system property "wxapi" points it elsewhere (tests: the stand-in). */
    private static String api() {
        // Both request URLs append their path to this base, so the base must end with a slash.
        return System.getProperty("wxapi", "https://api.weixin.qq.com/");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent reads the intent WeChat sent and passes its content to onReq or onResp on
        // this activity.
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Anything but a successful sign-in answer, such as a share result or a cancelled sign-in,
        // closes the screen and saves nothing.
        if (resp.getType() != ConstantsAPI.COMMAND_SENDAUTH || resp.errCode != BaseResp.ErrCode.ERR_OK) {
            finish();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("appid", WxLogin.APP_ID);
        map.put("secret", WxLogin.APP_SECRET);
        // The cast holds because the check above lets only sign-in answers through.
        map.put("code", ((SendAuth.Resp) resp).code);
        map.put("grant_type", "authorization_code");
        // Makes two chained requests: the code is traded for an access token and openid, and those
        // then fetch the profile.
        OkGo.<String>get(api() + "sns/oauth2/access_token").params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonObject token = JsonParser.parseString(response.body()).getAsJsonObject();
                // A body without access_token counts as a failed exchange, so nothing is saved.
                if (!token.has("access_token")) {
                    finish();
                    return;
                }
                Map<String, String> who = new HashMap<>();
                who.put("access_token", token.get("access_token").getAsString());
                who.put("openid", token.get("openid").getAsString());
                OkGo.<String>get(api() + "sns/userinfo").params(who).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JsonObject user = JsonParser.parseString(response.body()).getAsJsonObject();
                        // A profile is saved only when it carries openid. unionid is optional and
                        // is saved as an empty string when absent, which overwrites any earlier
                        // value.
                        if (user.has("openid")) {
                            SharedPreferenceUtil.SaveData("openid", user.get("openid").getAsString());
                            SharedPreferenceUtil.SaveData("nickname", user.get("nickname").getAsString());
                            // sex is stored as text under sex_tv, so a numeric JSON value is saved
                            // in its string form.
                            SharedPreferenceUtil.SaveData("sex_tv", user.get("sex").getAsString());
                            SharedPreferenceUtil.SaveData("headimgurl", user.get("headimgurl").getAsString());
                            SharedPreferenceUtil.SaveData("unionid", user.has("unionid") ? user.get("unionid").getAsString() : "");
                        }
                        finish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        finish();
                    }
                });
            }

            @Override
            public void onError(Response<String> response) {
                finish();
            }
        });
    }
}
