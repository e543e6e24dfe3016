/*
 * Shows the user's personal QR code: initData asks the view model for it, and createObserver loads
 * the returned image source into a circle-cropped ImageView once parseState reports success.
 */
package com.gallevan.xh.m_my.act

import android.widget.ImageView
import android.widget.TextView
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.m_my.R
import com.gallevan.xh.m_my.vm.MyViewModel

class MyCodeActivity : BaseVmActivity<MyViewModel>(R.layout.activity_my_code) {

    override fun initView() {
        findViewById<ImageView>(R.id.my_code_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.my_code_tv_title).text = "我的专属码"
    }

    override fun initData() {
        mViewModel.postUserMiniprogramQrcodeNew()
    }

    override fun createObserver() {
        //拿到二维码
        mViewModel.toUserMiniprogramQrcodeNew.observe(this) {
            parseState(it,{
                // An empty result leaves the image view untouched, and failures are ignored by the
                // empty error callback.
                if(it.isNotEmpty()){
                    ToolImageLoader.loadCircleCrop(this@MyCodeActivity,it,findViewById<ImageView>(R.id.qr_code_img))
                }
            },{})
        }
    }
}
