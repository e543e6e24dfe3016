/*
 * Shows a static platform revenue-sharing screen: it sets the title and loads one remote image
 * into its ImageView with Glide, and observes no view-model data.
 */
package com.gallevan.xh.m_my.act

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.m_my.R
import com.gallevan.xh.m_my.vm.MyViewModel

//平台分成
class PlatformSharingActivity : BaseVmActivity<MyViewModel>(R.layout.activity_platform_sharing) {
    override fun initView() {
        setTitleName("平台分成")
    }

    override fun initData() {
        Glide.with(this)
            .load("https://cdn.example/images/home_img_bnt.png")
            .into(findViewById<ImageView>(R.id.platform_sharing_img))
    }

    override fun createObserver() {

    }
}
