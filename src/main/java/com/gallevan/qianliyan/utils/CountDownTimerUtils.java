/*
 * Runs a countdown on a TextView used as a submit button. While ticking, it blocks clicks and
 * shows the remaining seconds, with the leading characters in red on a gray background. When it
 * finishes, it restores the submit label, clickability and the normal background. Callers pass the
 * total time and tick interval in milliseconds, then call start().
 */
package com.gallevan.qianliyan.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.gallevan.qianliyan.R;

public class CountDownTimerUtils extends CountDownTimer {

    /**
     * 参数说明
     * 参数1：获取总时间，毫秒为单位，
     * 参数2：设置应隔时间
     */

    private TextView mTextView;


    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;

    }

    //计时过程

    @Override
    public void onTick(long l) {
        //防止计时过程中重复点击
        mTextView.setClickable(false);
        // Integer division truncates, so 59,400 ms left shows 59.
        mTextView.setText(l / 1000 + "秒后可重新提交");
        mTextView.setBackgroundResource(R.color.gray3);

        SpannableString spannableString = new SpannableString(mTextView.getText().toString());  //获取按钮上的文字
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        // The span covers characters 0 and 1 only: with 59 left it colors "59", but with 9 left it
        // colors "9" and the character after it.
        spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }

    //计时完毕的方法
    @Override
    public void onFinish() {
        //设置文字
        mTextView.setText("提交");
        //设置可点击
        mTextView.setClickable(true);
        mTextView.setBackgroundResource(R.color.daohang);
    }
}
