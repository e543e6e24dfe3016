/*
 * Shows the onboarding pages in a ViewPager2 by giving GuideAdapter the image array. A page
 * callback shows the finish button only on the last page. Tapping that button sets
 * ToolCache.firstLogin, opens MainActivity and closes this screen. StartPageActivity reads the
 * same flag, so later launches skip the privacy popup and this guide.
 */
package com.gallevan.qianliyan.act

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.gallevan.qianliyan.R
import com.gallevan.qianliyan.adapter.GuideAdapter
import com.gallevan.xh.lib_basic.base.BaseActivity
import com.gallevan.xh.lib_basic.ext.ToolCache

class GuideActivity : BaseActivity(R.layout.activity_guide) {
    /**
     * The order of this array is the page order. Its size also sets the last index checked in
     * onPageSelected, so adding an image moves the button onto the new last page.
     */
    val imgs = intArrayOf(
        R.mipmap.viewpager1, R.mipmap.viewpager2, R.mipmap.viewpager3, R.mipmap.viewpager4, R.mipmap.viewpager5
    )

    override fun initData() {}

    override fun initView() {
        for (i in imgs) {
            val linearLayout = LinearLayout(this)
            linearLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
            val imageIv = ImageView(this)
            imageIv.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
            imageIv.adjustViewBounds = true
            imageIv.setImageResource(i)
            linearLayout.addView(imageIv)
        }

        findViewById<ViewPager2>(R.id.guide_viewpager).adapter = GuideAdapter(imgs)
        findViewById<ViewPager2>(R.id.guide_viewpager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Example: with five images, only position 4 shows the button. Swiping back to
                // position 3 hides it again, and GONE also frees its layout space.
                findViewById<Button>(R.id.guide_button).visibility =
                    if (position == imgs.size - 1) View.VISIBLE else View.GONE
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })

        findViewById<Button>(R.id.guide_button).setOnClickListener {
            // This is set before leaving, so StartPageActivity takes its timed path straight to
            // MainActivity on later launches.
            ToolCache.firstLogin = true
            startActivity(Intent(this, MainActivity::class.java))
            // Finishing takes the guide off the back stack, so pressing back in MainActivity does
            // not return here.
            finish()
        }
    }
}
