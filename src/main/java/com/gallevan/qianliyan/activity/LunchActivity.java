/*
 * Shows a splash screen with a skip button and then moves on to ViewPagerActivity. onCreate starts
 * a 4000 ms countdown that rewrites the button label each second, and posts a runnable that
 * navigates after 3000 ms; tapping the button navigates at once instead. onDestroy removes the
 * pending runnable and cancels the countdown, so whichever path finishes the activity first keeps
 * the other from firing afterwards. The rotate and alpha animations are only started in onResume
 * and cancelled in onPause when mRotateAnim is non-null.
 */
package com.gallevan.qianliyan.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;

/**
 * 欢迎页
 */

public class LunchActivity extends BaseActivity {

    private Button btn_intent_lunch;

    private ImageView mRotateImg, imageView;

    Handler handler = new Handler();

    Animation mRotateAnim;

    Animation mAlphaAnim;

    private MyCountDownTimer mc;

    /**
     * Delayed navigation posted from onCreate; after starting the next screen it finishes this
     * activity so Back does not return to the splash.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Intent intent = new Intent(LunchActivity.this, ViewPagerActivity.class);
            startActivity(intent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LunchActivity.this.startForegroundService(intent);
            } else {
                LunchActivity.this.startService(intent);
            }
            LunchActivity.this.finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 透明状态栏和导航栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        setContentView(R.layout.activity_lunch_new);

        initView();

        // Ticks every 1000 ms over 4000 ms; because the runnable fires at 3000 ms, navigation
        // normally happens before onFinish is reached.
        mc = new MyCountDownTimer(4000, 1000);
        mc.start();

        handler.postDelayed(runnable, 3000);

        btn_intent_lunch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping leaves the 3000 ms runnable posted; it is removed in onDestroy once
                // finish() tears this activity down.
                Intent intent = new Intent(LunchActivity.this, ViewPagerActivity.class);
                startActivity(intent);
                LunchActivity.this.finish();
            }
        });

    }

    private void initView() {
        mRotateImg = findViewById(R.id.img_qianliyan);
        imageView = findViewById(R.id.img_wenzi);
        btn_intent_lunch = findViewById(R.id.txt_intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only mRotateAnim is null-checked, so mAlphaAnim is expected to be set whenever
        // mRotateAnim is.
        if (mRotateAnim != null) {
            mRotateAnim.cancel();
            mAlphaAnim.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mRotateAnim != null) {
            mRotateImg.startAnimation(mRotateAnim);
            imageView.startAnimation(mAlphaAnim);
        }
    }

    @Override
    protected void onDestroy() {
        // Removal has to happen here, otherwise a skip before 3000 ms would still start a second
        // ViewPagerActivity from the pending runnable.
        handler.removeCallbacks(runnable);
        if (mc != null) {
            mc.cancel();
        }
        super.onDestroy();
    }

    class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the remaining time, e.g. 3999 ms left gives 3999 / 1000 =
            // 3 and the label "跳过:3s".
            btn_intent_lunch.setText("跳过:" + millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            btn_intent_lunch.setText("正在跳转");
        }
    }


}
