/*
 * Lists city areas with their media counts for the areaId passed in the intent, using data fetched
 * by HomeViewModel. One response fills three lists, one per ordering, and the title-bar popup
 * swaps the adapter between them without fetching again. Tapping a row's count text asks the view
 * model for that city's statistics, which come back through an observer and are shown as a toast.
 * Tapping the row itself either stores the area in ToolCache and posts an EventBus event, or opens
 * a point-position screen, depending on the "activityType" extra.
 */
package com.gallevan.xh.m_home.act

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.ToolCache
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.view.CustomAttachPopupQp
import com.gallevan.xh.m_home.R
import com.gallevan.xh.m_home.adapter.AllMediaAddressAdapter
import com.gallevan.xh.m_home.data.AllMediaAddressData
import com.gallevan.xh.m_home.vm.HomeViewModel
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class AbsMediaProvinceActivity:BaseVmActivity<HomeViewModel>(R.layout.activity_abs_media_province) {

    lateinit var titleRight: TextView
    /**
     * The popup, both observers and both click listeners all use this one adapter, and its rows
     * are replaced wholesale through setList.
     */
    var mAdapter= AllMediaAddressAdapter(R.layout.media_province_item_all)

    /**
     * mList holds areaCountList in the order received, which the popup labels as city order.
     * mListRK is in population order and mListMR in media-count order; all three are rebuilt on
     * each response.
     */
    var mList = ArrayList<AllMediaAddressData>()
    var mListRK = ArrayList<AllMediaAddressData>()
    var mListMR = ArrayList<AllMediaAddressData>()

    @SuppressLint("CheckResult")
    override fun initView() {
        setTitleName("区域筛选")
        //设置右侧图标
        val drawable: Drawable = resources.getDrawable(R.mipmap.qly_cs_all_img)
        titleRight = findViewById<View>(R.id.tv_titleRight) as TextView
        titleRight.text = "媒体排序"
        // setCompoundDrawables draws a drawable only at its own bounds, so without this 12×12
        // pixel box the icon would have zero size.
        drawable.setBounds(0, 0, 12, 12)
        titleRight.setCompoundDrawables(null, null, drawable, null)
        titleRight.setOnClickListener {
            val mActivity:Context=this
            XPopup.Builder(mActivity)
                .atView(titleRight) // 依附于所点击的View，内部会自动判断在上方或者下方显示
                .asCustom(
                    CustomAttachPopupQp(
                        mActivity, {
                            // The popup reports a menu index: 0 shows count order, 1 population
                            // order and 2 mList. Any other value leaves the title and list
                            // unchanged.
                            when(it){
                                0->{
                                    titleRight.text ="媒体排序"
                                    mAdapter.setList(mListMR)
                                }
                                1->{
                                    titleRight.text ="人口排序"
                                    mAdapter.setList(mListRK)
                                }
                                2->{
                                    titleRight.text ="城市排序"
                                    mAdapter.setList(mList)
                                }
                            }
                        }

                    )
                ) // 插入自定义View
                .show()
        }

        findViewById<RecyclerView>(R.id.abs_media_province_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.abs_media_province_list).adapter = mAdapter

        setRefreshStyle(findViewById<SmartRefreshLayout>(R.id.abs_media_province_sr_layout))

        val mActivityType = intent.getStringExtra("activityType")
        // Clicks on all_media_tv reach the child listener only after the id is registered here.
        mAdapter.addChildClickViewIds(R.id.all_media_tv)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.all_media_tv -> {
                    val areaId = mAdapter.data[position].areaId
                    // The result is delivered asynchronously to the toStatsByCityId observer in
                    // createObserver.
                    mViewModel.getStatsByCityId(areaId)
                }

            }
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            if(mAdapter.data[position].areaId!=0L){
                when{
                    "1"==mActivityType->{
                        // These fields carry the selection back through shared state rather than
                        // an activity result. The "absData" string is posted after finish() so
                        // that EventBus subscribers can read the cached values.
                        ToolCache.fragmentAreaId = mAdapter.data[position].areaId
                        ToolCache.fragmentAreaName = mAdapter.data[position].areaName
                        ToolCache.fragmentAreaCount = mAdapter.data[position].count

                        ToolCache.fragmentType = "city"
                        ToolCache.fragmentMediaTypes = "2"
                        finish()
                        EventBus.getDefault().post("absData")
                    }
                    "2"==mActivityType->{
                        val intent = Intent(this, PointPositionTwoActivity::class.java)
                        intent.putExtra("areaId", mAdapter.data[position].areaId)
                        intent.putExtra("areaName", mAdapter.data[position].areaName)
                        intent.putExtra("areaCount", mAdapter.data[position].count)

                        intent.putExtra("type", "city")
                        intent.putExtra("mediaTypes", "2")
                        startActivity(intent)
                    }else->{
                    val intent = Intent(this, PointPositionThreeActivity::class.java)
                    intent.putExtra("areaId", mAdapter.data[position].areaId)
                    intent.putExtra("areaName", mAdapter.data[position].areaName)
                    intent.putExtra("areaCount", mAdapter.data[position].count)

                    intent.putExtra("type", "city")
                    intent.putExtra("mediaTypes", "2")
                    startActivity(intent)
                }
                }

                // The picker closes after launching the next screen, so going back skips it.
                finish()
            }else{
                finish()
            }

        }

    }

    override fun initData() {
        // Without an "areaId" extra the request is made with -1; the literal 1 and the ToolCache
        // ids are passed unchanged.
        mViewModel.getAdsWallChooseCanOrderCount(intent.getLongExtra("areaId", -1),1,ToolCache.wallsTypeId,ToolCache.classifyId)

        // The refresh animation stops after a fixed 3000 ms, whether or not data has arrived. The
        // inner async is started on lifecycleScope itself, so it runs with that scope's main
        // dispatcher rather than IO, which allows the view call, and it is cancelled if the
        // activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            // 3 秒后结束刷新动画
            lifecycleScope.async {
                delay(3000)
                findViewById<SmartRefreshLayout>(R.id.abs_media_province_sr_layout).finishRefresh()
            }
        }
    }

    override fun createObserver() {
        mViewModel.toAdsWallChooseCanOrderCount.observe(this, Observer {
                    parseState(it,{
                        // Clearing first keeps a repeated emission from doubling the rows.
                        mList.clear()
                        mListRK.clear()
                        mListMR.clear()
                        mList.addAll(it.areaCountList)
                        // The sorted lists hold a different element type, so each entry is copied
                        // field by field into AllMediaAddressData in constructor order.
                        it.areaCountListSortByPopulation.forEach { list->
                            mListRK.add(AllMediaAddressData(list.abbreviateName,list.areaId,list.areaName,
                                list.cityPlate,list.count,list.digits8Count,list.digits8PopulationCount,list.populationCount))
                        }

                        it.areaCountListSortByCount.forEach { list->
                            mListMR.add(AllMediaAddressData(list.abbreviateName,list.areaId,list.areaName,
                                list.cityPlate,list.count,list.digits8Count,list.digits8PopulationCount,list.populationCount))
                        }
                        // Every new response shows count order again, which matches the initial
                        // "媒体排序" title.
                        mAdapter.setList(mListMR)
                    },{

                    })
        })
        mViewModel.toStatsByCityId.observe(this, Observer {
                    parseState(it,{
                        // %08d zero-pads to eight digits; for example, 12345 becomes "00012345",
                        // while longer numbers are printed in full.
                        val populationCount = String.format("%08d",it.populationCount)
                        val countyCount = String.format("%08d",it.countyCount)
                        val townCount = String.format("%08d",it.townCount)
                        val villageCount = String.format("%08d",it.villageCount)
                        Toaster.show("市总人口数量:"+populationCount+"\n下属区县数量:"+countyCount+
                                "\n下属乡镇数量:"+townCount+"\n下属村庄数量:"+villageCount)
                    },{

                    })

        })
    }
}
