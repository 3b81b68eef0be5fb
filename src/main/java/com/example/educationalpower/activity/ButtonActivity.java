/*
 * Shows a test screen with one button: a tap compares createTime with the current clock and, when
 * they are at least a day apart, opens a centered dialog with a remote image and a close icon.
 * Tapping the image converts both instants through UtilBox.timeStamp2Date and timeStrToSecond,
 * then starts CountdownActivity with their difference in the time extra. onViewClicked decides
 * whether to show the dialog by looking for words in the label that getDistanceTime returns.
 */
package com.example.educationalpower.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.educationalpower.R;
import com.example.educationalpower.untlis.UtilBox;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * 自定义对话框测试界面
 */
public class ButtonActivity extends BaseActivity {

    @BindView(R.id.button)
    Button button;
    public long time = 1642557600;

    /**
     * onViewClicked reads this as epoch milliseconds and parses it with Long.parseLong, so text
     * that is not a number would throw there.
     */
    public   String  createTime="1642816800000";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.button_view);
        ButterKnife.bind(this);


    }

    @OnClick(R.id.button)
    public void onViewClicked() {
        Intent intlive = new Intent(getBaseContext(), LiveActivity.class);
        String distanceTime = getDistanceTime(Long.parseLong(createTime), System.currentTimeMillis());
        // Only the day branch of getDistanceTime returns a label without 小时, 分钟 or 刚刚, so the
        // dialog opens only for a gap of 24 hours or more in either direction.
        if(  !distanceTime.contains("小时") &&   !distanceTime.contains("分钟")&& !distanceTime.contains("刚刚")){
            ShowDiolog ( );
        }
    }
    private void   ShowDiolog (   ){

        final Dialog mCameraDialog = new Dialog(this, R.style.Dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(ButtonActivity.this).inflate(
                R.layout.diolog_selection_button, null);
        ImageView close_img = root.findViewById(R.id.close_img);
        ImageView img = root.findViewById(R.id.img);
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();

        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        root.measure(0, 0);
        lp.alpha = 0.9f;
        WindowManager.LayoutParams param = dialogWindow.getAttributes();
        param.width = WindowManager.LayoutParams.WRAP_CONTENT;
        param.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mCameraDialog.setCanceledOnTouchOutside(true);
        dialogWindow.setAttributes(param);
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        Glide.with(getBaseContext()).load("https://img0.baidu.com/it/u=1849033881,3226564591&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=714").into(img);
        mCameraDialog.show();
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转
                String s = UtilBox.timeStamp2Date(""+createTime, "");
                String d = UtilBox.timeStamp2Date(""+System.currentTimeMillis(), "");
                Long    time1 = timeStrToSecond(s);
                Long time2 = timeStrToSecond(d);
                // Positive when createTime is later than now; if a parse fails, that side becomes
                // -1.
                long   time = time1 - time2;
                startActivity(new Intent(getBaseContext(),CountdownActivity.class).putExtra("time", time));
            }
        });
    }

    /**
     * 时间字符串转时间戳（毫秒）
     */
    public static Long timeStrToSecond(String time) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            format.setTimeZone(TimeZone.getTimeZone("GMT")); // 格林尼治时间
            // Parsed in GMT; getTime gives epoch milliseconds.
            Long time2Second = format.parse(time).getTime();

            return time2Second;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Parse errors, including null input, end here and return -1 instead of throwing.
        return -1L;
    }
    /**
     * Splits |str1 - str2| milliseconds into whole days, then the leftover hours, minutes and
     * seconds, and returns the largest nonzero unit. The suffix is 前 when str1 is earlier and 后
     * otherwise. Under one minute, including equal inputs, it returns 刚刚 with no suffix. Example:
     * str1 = 0 and str2 = 5,400,000 give day 0, hour 1 and min 30, so the result is 1小时前.
     */
    public static String getDistanceTime(long str1, long str2) {
        long time = 0;
        String suffix;
        if (str1 < str2) {
            time = str2 - str1;
            suffix = "前";
        } else {
            time = str1 - str2;
            suffix = "后";
        }
        long day = time / (24 * 60 * 60 * 1000);
        long hour = (time / (60 * 60 * 1000) - day * 24);
        long min = ((time / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (time / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

        if (day != 0) {
            return day + "天" + suffix;
        } else if (hour != 0) {
            return hour + "小时" + suffix;
        } else if (min != 0) {
            return min + "分钟" + suffix;
        } else if (s != 0) {
            return "刚刚" ;
        } else {
            return "刚刚";
        }
    }

}
