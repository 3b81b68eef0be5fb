// Stands in, in tests only, for Alipay's PayTask (the pay call of the Alipay SDK, a billing service that can't pay
// here): answers unpaid (6001) unless a test sets `pays`; then it tells the backend stand-in the order is paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import standin.backend.CourseApi;

public class PayTask {
    public static volatile boolean pays;

    public PayTask(Activity activity) {
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        if (pays) {
            CourseApi.paid(orderInfo.replaceAll(".*out_trade_no=([^&]*).*", "$1"));
        }
        Map<String, String> out = new HashMap<>();
        out.put("resultStatus", pays ? "9000" : "6001");
        out.put("result", "");
        return out;
    }
}
