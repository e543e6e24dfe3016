/*
 * Shows one fixed remote image in release_img when the view is set up and loads no other data or
 * observers.
 */
package com.gallevan.xh.m_release.fmt

import android.widget.ImageView
import com.gallevan.xh.lib_basic.base.BaseVmFragment
import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.m_release.R
import com.gallevan.xh.m_release.vm.ReleaseViewModel

class ReleaseFragment : BaseVmFragment<ReleaseViewModel>(R.layout.release_fmt_layout) {

    override fun initView() {
        // The image address is written into this call, so changing the picture means editing this
        // line.
        ToolImageLoader.loadImage(requireContext(),"https://www.release-host.example//Public/home/images/images_new/5.jpg",requireView().findViewById<ImageView>(R.id.release_img))

    }

    override fun initData() {
    }

    override fun createObserver() {
    }

}
