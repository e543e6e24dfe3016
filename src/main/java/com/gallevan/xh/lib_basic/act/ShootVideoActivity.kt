/*
 * Records a short video in the RecordVideo view and hands the file path back to the caller as an
 * activity result. Tapping the button starts recording and disables the button. The same tap also
 * starts a ten-second countdown that updates the button label and blocks the back key until it
 * ends. When the recorder's completion listener fires, the recording is stopped and the absolute
 * path goes into the "shootVideoPath" extra with RESULT_OK before the activity finishes.
 */
package com.gallevan.xh.lib_basic.act

import android.content.Intent
import android.os.CountDownTimer
import android.widget.Button
import android.widget.TextView
import com.gallevan.xh.lib_basic.R
import com.gallevan.xh.lib_basic.base.BaseActivity
import com.gallevan.xh.lib_basic.view.RecordVideo
import com.hjq.toast.Toaster

class ShootVideoActivity : BaseActivity(R.layout.activity_shoot_video) {

    /**
     * Set to true when recording starts and back to false when the countdown ends. While it is
     * true, back presses only show a toast.
     */
    private var isFinish : Boolean = false
    var mVideoPath:String = ""
    override fun onBackPressed() {
        if (!isFinish){
            super.onBackPressed()
        }else{
            Toaster.show("正在录制视频稍后操作")
        }

    }
    override fun initView() {
        // The countdown runs for 10000 ms with 1000 ms ticks. Integer division truncates, so 9400
        // ms left shows as "9秒".
        val timer = object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                findViewById<TextView>(R.id.shoot_button_tv).text =  "${millisUntilFinished / 1000}秒"
            }

            override fun onFinish() {
                findViewById<TextView>(R.id.shoot_button_tv).text = "0秒"
                // This only re-enables back. The button stays disabled, so the same instance
                // cannot start a second recording.
                isFinish = false
            }
        }
        //录制视频
        findViewById<Button>(R.id.shoot_button).setOnClickListener {
            findViewById<RecordVideo>(R.id.movieRecorderView).record(RecordVideo.OnShootCompletionListener { // 录制成功后，获取刚刚录制的视频文件
                findViewById<RecordVideo>(R.id.movieRecorderView).stop()
                val intent = Intent()
                // The path is copied only when the file exists as an object and is absolute.
                // Otherwise mVideoPath keeps whatever it already held, and that value is what gets
                // returned.
                if (findViewById<RecordVideo>(R.id.movieRecorderView).getmRecordFile()!=null&&findViewById<RecordVideo>(R.id.movieRecorderView).getmRecordFile().isAbsolute){
                    mVideoPath = findViewById<RecordVideo>(R.id.movieRecorderView).getmRecordFile().absolutePath
                }
                intent.putExtra("shootVideoPath",mVideoPath)
                setResult(RESULT_OK, intent)
                finish()
            }, this@ShootVideoActivity)
            findViewById<Button>(R.id.shoot_button).text = "正在录制"
            findViewById<Button>(R.id.shoot_button).isEnabled = false
            isFinish = true
            //开始倒计时
            timer.start()
        }
    }

    override fun initData() {

    }
}
