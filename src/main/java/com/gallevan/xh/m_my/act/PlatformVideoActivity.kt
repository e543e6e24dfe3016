/*
 * Shows a list of tutorial entries in which each of five text views opens VideoPlayerActivity.
 * Each entry passes a fixed video address under "videoUrl" and a display title under "videoName".
 * All the work happens in initView, and initData and createObserver have empty bodies.
 */
package com.gallevan.xh.m_my.act

import android.content.Intent
import android.widget.TextView
import com.gallevan.xh.lib_basic.act.VideoPlayerActivity
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.m_my.R
import com.gallevan.xh.m_my.vm.MyViewModel

class PlatformVideoActivity : BaseVmActivity<MyViewModel>(R.layout.activity_platform_video) {
    override fun initView() {
        setTitleName("操作视频")

        // VideoPlayerActivity receives only these two string extras. The five listeners differ
        // only in view id, address and title, so a new entry copies this block with its own layout
        // id.
        findViewById<TextView>(R.id.platform_video_mtz).setOnClickListener {
            startActivity(
                Intent(this, VideoPlayerActivity::class.java)
                    .putExtra("videoUrl", "https://media.company.example/qly/sp/sp_3.mp4")
                    .putExtra("videoName", "媒体主操作视频教程")
            )
        }
        findViewById<TextView>(R.id.platform_video_jcf).setOnClickListener {
            startActivity(
                Intent(this, VideoPlayerActivity::class.java)
                    .putExtra("videoUrl", "https://media.company.example/qly/sp/sp_2.mp4")
                    .putExtra("videoName", "监测方操作视频教程")
            )
        }
        findViewById<TextView>(R.id.platform_video_sgf).setOnClickListener {
            startActivity(
                Intent(this, VideoPlayerActivity::class.java)
                    .putExtra("videoUrl", "https://media.company.example/qly/sp/sp_1.mp4")
                    .putExtra("videoName", "施工方操作视频教程")
            )
        }
        findViewById<TextView>(R.id.platform_video_ggs).setOnClickListener {
            startActivity(
                Intent(this, VideoPlayerActivity::class.java)
                    .putExtra("videoUrl", "https://media.company.example/qly/sp/sp_4.mp4")
                    .putExtra("videoName", "广告商操作视频教程")
            )
        }
        // This fifth entry uses an address outside the numbered sp_ set. Its title names an
        // introduction rather than a role tutorial.
        findViewById<TextView>(R.id.platform_video_xjs).setOnClickListener {
            startActivity(
                Intent(this, VideoPlayerActivity::class.java)
                    .putExtra("videoUrl", "https://media.company.example/qly/qly_js.mp4")
                    .putExtra("videoName", "示例公司介绍")
            )
        }
    }

    /**
     * Nothing is fetched. The screen works entirely from the constants set in initView.
     */
    override fun initData() {
    }

    override fun createObserver() {

    }
}
