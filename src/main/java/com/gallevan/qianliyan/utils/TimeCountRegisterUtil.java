package com.gallevan.qianliyan.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

public class TimeCountRegisterUtil extends CountDownTimer{

    private TextView tv;
    private Activity mActivity;

    public TimeCountRegisterUtil(Activity activity, long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        mActivity=activity;
        tv=textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {//计时过程显示
        // Integer division truncates, so 59999 ms shows 59 seconds.
        String secondString =  +millisUntilFinished / 1000 + "秒";
        String second= "剩余"+secondString;
        // Not clickable while counting. onFinish makes it clickable again.
        tv.setClickable(false);
        tv.setText(second);
    }
    @Override
    public void onFinish() {//计时完毕时触发
        tv.setText("获取验证码");
        tv.setClickable(true);
    }
}
