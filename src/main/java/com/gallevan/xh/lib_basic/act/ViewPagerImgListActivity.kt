/*
 * Shows a swipeable list of images whose URLs come from the wallAttachFileOss field of each
 * CarouselPicData in the serializable "imgList" extra. The title follows the current page in one
 * of two modes. With no "imgName" extra, it shows the 1-based page number. With a non-empty
 * "imgName", it shows the fixed label at that page index. initData fills the adapter, picks the
 * title mode and jumps to the starting page. The page callback registered in initView keeps the
 * title in step after that.
 */
package com.gallevan.xh.lib_basic.act

import android.util.Log
import androidx.viewpager2.widget.ViewPager2
import com.gallevan.xh.lib_basic.R
import com.gallevan.xh.lib_basic.adapter.ViewpagerAdapter
import com.gallevan.xh.lib_basic.base.BaseActivity
import com.gallevan.xh.lib_basic.data.CarouselPicData

class ViewPagerImgListActivity : BaseActivity(R.layout.activity_view_pager_img_list) {
    var mAdapter = ViewpagerAdapter(R.layout.viewpager_item_layout, supportFragmentManager)
    var mList  = ArrayList<String>()
    var imgName = ""
    /**
     * When imgName is set, titles come from this three-entry list, so that mode supports only
     * pages 0–2.
     */
    private val pageTitles = listOf("近景图片", "远景图片", "媒体视频")
    override fun initView() {
        findViewById<ViewPager2>(R.id.view_pager_view).adapter = mAdapter
        findViewById<ViewPager2>(R.id.view_pager_view).registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // In numbered mode, position 0 shows title "1" and position 2 shows "3".
                if (imgName==""){
                    setTitleName((position + 1).toString())
                }else{
                    setTitleName(pageTitles[position])
                }

            }
        })
    }

    override fun initData() {
        val imgList = intent.getSerializableExtra("imgList")
        // The extra has to be present and hold CarouselPicData items, because it is cast straight
        // to a List.
        for (model in imgList as List<CarouselPicData>) {
            Log.i(TAG, "initData: "+model.wallAttachFileOss)
            mList.add(model.wallAttachFileOss)
        }
        mAdapter.setList(mList)
        // imgPos defaults to 1. Without imgName it is 1-based (the numbered title); with it,
        // 0-based (the pageTitles index).
        val imgPos = intent.getIntExtra("imgPos",1)
        // imgName is assigned before currentItem changes, so the page callback triggered by that
        // change picks the right title mode.
        imgName = intent.getStringExtra("imgName")?:""
        if (imgName==""){
            setTitleName(imgPos.toString())
        }else{
            setTitleName(pageTitles[imgPos])
        }
        // For example, numbered mode with imgPos 3 opens item 2 titled "3". Labelled mode with
        // imgPos 1 opens item 1 titled "远景图片".
        findViewById<ViewPager2>(R.id.view_pager_view).currentItem = if (imgName == "") imgPos - 1 else imgPos

    }
}
