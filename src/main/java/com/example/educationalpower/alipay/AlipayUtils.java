/*
 * Starts an Alipay payment on a background thread and reports the outcome. pay runs PayTask.payV2
 * on a new thread and posts the result map to mHandler. The handler shows a toast and sends an
 * app-local broadcast whose action depends on the result status. The context must be an Activity,
 * and the object must be built on a thread with a Looper.
 */
package com.example.educationalpower.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AlipayUtils {
    Context mContext;
    public AlipayUtils(Context mContext){
        this.mContext=mContext;
    }

    public void pay(String orderInfo){
        Runnable payRunnable=new Runnable() {
            @SuppressLint("WrongConstant")
            @Override
            public void run() {
                // The cast throws ClassCastException on the worker thread if the context is not an
                // Activity.
                PayTask payTask=new PayTask((Activity) mContext);
                Map<String,String> map=payTask.payV2(orderInfo,true);

                Message message=new Message();
                message.obj=map;
                mHandler.sendMessage(message);
            }
        };
        Thread payThread=new Thread(payRunnable);
        payThread.start();

    }
    /**
     * A no-arg Handler binds to the Looper of the thread building this object, so handleMessage,
     * toasts and broadcasts run there.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler=new  Handler(){
        @SuppressLint("WrongConstant")
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult=new PayResult((Map<String,String>)msg.obj);
            String resultInfo=payResult.getResult();
            String resultStatus=payResult.getResultStatus();
            // Only the exact status string "9000" takes this branch; any other value, including
            // null, sends the other broadcast.
            if(TextUtils.equals(resultStatus,"9000")){
                Toast.makeText(mContext,"支付成功",0).show();
                Intent intent=new Intent();
                intent.setAction("zhifu");
                intent.setPackage(mContext.getPackageName());
                mContext.sendBroadcast(intent);
            }else {
                Intent intent=new Intent();
                intent.setAction("shibai");
                intent.setPackage(mContext.getPackageName());
                mContext.sendBroadcast(intent);
                Toast.makeText(mContext,"支付失败",0).show();
            }
        }
    };
}
