/*
 * Counts down a verification-code wait on a TextView, showing whole seconds remaining each tick
 * and blocking clicks until the timer finishes and restores the prompt.
 */
package com.example.educationalpower.untlis;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时
 */
public class CountDownTimerUtils extends CountDownTimer {
    private TextView mButton;

    /**
     * @param millisInFuture    倒计时的时长
     * @param countDownInterval 间隔
     * @param button            显示的控件
     */
    public CountDownTimerUtils(TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mButton = button;
    }

    /**
     * Integer division truncates, so 59999 ms remaining shows "59秒".
     */
    @Override
    public void onTick(long millisUntilFinished) {
        //设置不可点击
        mButton.setClickable(false);
        //设置倒计时时间
        mButton.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        //重新设置为可点击
        mButton.setClickable(true);
        mButton.setText("重新获取验证码");
    }
}
