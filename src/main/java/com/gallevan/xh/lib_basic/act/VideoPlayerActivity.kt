/*
 * Plays a single video given by the "videoUrl" and "videoName" extras in a JzvdStd player. It sets
 * the poster through ToolImageLoader and starts playback as soon as the view is set up. A rotation
 * button steps the video surface's rotation through the values held in sum. Back presses go to
 * Jzvd first, so the player can leave full-screen before the activity closes. Pausing the activity
 * releases every Jzvd player.
 */
package com.gallevan.xh.lib_basic.act

import android.content.res.Configuration
import android.view.View
import android.widget.ImageView
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.gallevan.xh.lib_basic.R
import com.gallevan.xh.lib_basic.base.BaseActivity
import com.gallevan.xh.lib_basic.ext.ToolImageLoader

class VideoPlayerActivity : BaseActivity(R.layout.activity_video_player) {
    override fun initView() {
        val videoUrl = intent.getStringExtra("videoUrl")
        val videoName = intent.getStringExtra("videoName")
        // If the extra is absent, Kotlin's toString on null makes the title the text "null".
        setTitleName(videoName.toString())
        findViewById<ImageView>(R.id.qly_img_xzhan_img).setOnClickListener {
            // The value cycles 90→180→270→360→90. Because sum starts at 90, the first tap applies
            // 180 and the fourth tap returns to 90.
            if (sum == 360){
                sum = 90
            }else{
                sum +=90
            }
            Jzvd.setTextureViewRotation(sum)
        }

        findViewById<JzvdStd>(R.id.video_player_all).setUp(videoUrl, videoName)
        findViewById<JzvdStd>(R.id.video_player_all).backButton.visibility = View.VISIBLE
        // The back button and the title text both route through onBackPressed, so they get the
        // same Jzvd-first handling as the hardware key.
        findViewById<JzvdStd>(R.id.video_player_all).backButton.setOnClickListener {
            onBackPressed()
        }
        findViewById<JzvdStd>(R.id.video_player_all).titleTextView.setOnClickListener {
            onBackPressed()
        }
        ToolImageLoader.loadVideoImg(this, videoUrl,
                findViewById<JzvdStd>(R.id.video_player_all).posterImageView, 1000, 0)
        findViewById<JzvdStd>(R.id.video_player_all).startVideo()



    }

    override fun initData() {
    }
    /**
     * Holds the current rotation in degrees. It only ever takes the values 90, 180, 270 or 360.
     */
    var sum = 90
    override fun onBackPressed() {
        // A true result means the player handled the press itself, for example by leaving
        // full-screen, so the activity stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed();
    }

    override fun onPause() {
        super.onPause()
        // Releasing here stops playback and frees the player whenever the activity leaves the
        // foreground.
        Jzvd.releaseAllVideos()
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //处理切换后效果
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            findViewById<JzvdStd>(R.id.video_player_all).backButton.visibility = View.VISIBLE
            findViewById<JzvdStd>(R.id.video_player_all).backButton.setOnClickListener {
                onBackPressed()
            }

        } else {
            findViewById<JzvdStd>(R.id.video_player_all).backButton.visibility = View.VISIBLE
            findViewById<JzvdStd>(R.id.video_player_all).backButton.setOnClickListener {
                onBackPressed()
            }
        }
    }
}
