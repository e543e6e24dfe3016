/*
 * Displays one image passed in the intent: initView sets the title from the extras, and Glide
 * loads imageUrl in initData.
 */
package com.gallevan.xh.lib_basic.act

import android.widget.ImageView
import com.gallevan.xh.lib_basic.R
import com.gallevan.xh.lib_basic.base.BaseActivity
import com.gallevan.xh.lib_basic.ext.ToolImageLoader

/**
 * One picture: extras "imageUrl" and "imageName" (the title).
 */
class ImagePlayerActivity : BaseActivity(R.layout.activity_image_player) {
    override fun initView() {
        setTitleName(intent.getStringExtra("imageName") ?: "")
    }

    override fun initData() {
        // getStringExtra may return null, and that null is passed on to loadImage unchanged.
        ToolImageLoader.loadImage(this, intent.getStringExtra("imageUrl"), findViewById<ImageView>(R.id.image_player_img))
    }
}
