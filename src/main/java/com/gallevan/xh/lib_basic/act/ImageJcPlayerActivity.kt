/*
 * Shows a local photo named in the launching intent. The use button uploads it under today's date
 * folder, sends the returned URL on the event bus, and closes the screen.
 */
package com.gallevan.xh.lib_basic.act

import android.widget.ImageView
import android.widget.TextView
import com.gallevan.xh.lib_basic.R
import com.gallevan.xh.lib_basic.base.BaseActivity
import com.gallevan.xh.lib_basic.data.MessageEventData
import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.lib_basic.ext.getDateString
import com.gallevan.xh.lib_basic.ext.toUploadPictures
import org.greenrobot.eventbus.EventBus

/**
 * The watermarked photo of MonitorCameraActivity (extras "imgFile", "imgName"): 使用 uploads it
 * and posts MessageEventData("img", url).
 */
class ImageJcPlayerActivity : BaseActivity(R.layout.activity_image_jc_player) {
    override fun initView() {
        setTitleName("监测照片")
    }

    override fun initData() {
        val imgFile = intent.getStringExtra("imgFile") ?: ""
        ToolImageLoader.loadImage(this, imgFile, findViewById<ImageView>(R.id.image_jc_img))
        findViewById<TextView>(R.id.image_jc_use).setOnClickListener {
            // toUploadPictures only shows a toast when the upload fails and never calls this
            // block, so the screen stays open and the user can press the button again.
            toUploadPictures(this, getDateString(), intent.getStringExtra("imgName") ?: "", imgFile) {
                EventBus.getDefault().post(MessageEventData("img", it))
                finish()
            }
        }
    }
}
