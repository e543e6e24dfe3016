/*
 * Lists areas with their media counts and lets the user switch between three orderings before
 * picking one. initData requests counts for the "areaId" extra. createObserver fills three
 * parallel lists from the response and shows the count-sorted one. initView wires a popup that
 * swaps the adapter between those lists. It also wires a tap handler that, depending on the
 * "activityType" extra, either stores the pick in ToolCache and posts an EventBus event, or opens
 * a detail screen.
 */
package com.gallevan.xh.m_home.act

import android.content.Intent
import android.widget.TextView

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
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class AbsMediaCountyActivity :
    BaseVmActivity<HomeViewModel>(R.layout.activity_abs_media_county) {
    /**
     * Each list below is filled in createObserver and handed to this adapter by the popup or by
     * the initial load.
     */
    var mAdapter = AllMediaAddressAdapter(R.layout.media_city_item_all)
    /**
     * Holds areaCountList as received, in server order; shown by popup option 2.
     */
    var mList: ArrayList<AllMediaAddressData> = ArrayList()
    /**
     * Built from areaCountListSortByPopulation; shown by popup option 1.
     */
    var mListRK: ArrayList<AllMediaAddressData> = ArrayList()
    /**
     * Built from areaCountListSortByCount; shown by popup option 0 and on first load.
     */
    var mListMR: ArrayList<AllMediaAddressData> = ArrayList()
    lateinit var titleRight: TextView
    override fun initView() {
        setTitleName("区域筛选")
        var imgRight = resources.getDrawable(R.mipmap.qly_cs_all_img)
        titleRight = findViewById<TextView>(R.id.tv_titleRight)
        titleRight.text = "媒体排序"
        // setCompoundDrawables draws a drawable using its existing bounds, so without this 12x12
        // box the icon would not appear.
        imgRight.setBounds(0, 0, 12, 12)
        titleRight.setCompoundDrawables(null, null, imgRight, null)
        titleRight.setOnClickListener {
            XPopup.Builder(this)
                .atView(titleRight)
                .asCustom(CustomAttachPopupQp(this) {
                    // The popup reports the chosen row index; any value other than 0, 1 or 2
                    // leaves the title and list unchanged.
                    when (it) {
                        0 -> {
                            titleRight.text = "媒体排序"
                            mAdapter.setList(mListMR)
                        }
                        1 -> {
                            titleRight.text = "人口排序"
                            mAdapter.setList(mListRK)
                        }
                        2 -> {
                            titleRight.text = "城市排序"
                            mAdapter.setList(mList)
                        }
                    }
                })
                .show()
        }
        findViewById<RecyclerView>(R.id.abs_media_county_list).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.abs_media_county_list).adapter = mAdapter
        var mAbsMediaCountyReFresh = findViewById<SmartRefreshLayout>(R.id.abs_media_county_sr_layout)
        setRefreshStyle(mAbsMediaCountyReFresh)
        // Decides what a tap does: "1" returns the pick through ToolCache, "2" opens
        // PointPositionTwoActivity, and anything else, including a missing extra, opens
        // PointPositionThreeActivity.
        val resGetType = intent.getStringExtra("activityType")

        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mAdapter.data[position].areaId != 0L) {
                if ("1" == resGetType) {
                    // The shared ToolCache fields are written before the "absData" event is
                    // posted, so a subscriber reading them on that event sees this selection.
                    ToolCache.fragmentAreaId = mAdapter.data[position].areaId
                    ToolCache.fragmentAreaName = mAdapter.data[position].areaName
                    ToolCache.fragmentAreaCount = mAdapter.data[position].count
                    ToolCache.fragmentType = "town"
                    ToolCache.fragmentMediaTypes = "4"
                    finish()
                    EventBus.getDefault().post("absData")
                } else if ("2" == resGetType) {
                    // Passes the same five values as the "1" branch, but as intent extras instead
                    // of ToolCache fields.
                    startActivity(
                        Intent(this, PointPositionTwoActivity::class.java).putExtra(
                            "areaId",
                            mAdapter.data[position].areaId
                        ).putExtra(
                            "areaName",
                            mAdapter.data[position].areaName
                        ).putExtra("areaCount", mAdapter.data[position].count).putExtra("type", "town").putExtra("mediaTypes", "4")
                    )
                } else {
                    startActivity(
                        Intent(this, PointPositionThreeActivity::class.java).putExtra(
                            "areaId",
                            mAdapter.data[position].areaId
                        ).putExtra(
                            "areaName",
                            mAdapter.data[position].areaName
                        ).putExtra("areaCount", mAdapter.data[position].count).putExtra("type", "town").putExtra("mediaTypes", "4")
                    )
                }
                finish()

            } else {
                finish()
            }
        }

    }

    override fun initData() {
        // Requests counts for the area from the launching intent, or -1 if no extra was given,
        // along with the cached wall type and classify ids. The result arrives through
        // toAdsWallChooseCanOrderCount.
        mViewModel.getAdsWallChooseCanOrderCount(
            intent.getLongExtra("areaId", -1L),
            3,
            ToolCache.wallsTypeId,
            ToolCache.classifyId
        )
        // The refresh indicator is stopped 3000 ms later whether or not the response has arrived.
        // The inner async runs in lifecycleScope on its main dispatcher, not on IO, so
        // finishRefresh touches the view on the main thread. It is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            // Stop the refresh indicator after a fixed delay
            lifecycleScope.async {
                delay(3000)
                findViewById<SmartRefreshLayout>(R.id.abs_media_county_sr_layout).finishRefresh();
            }
        }
    }

    override fun createObserver() {
        mViewModel.toAdsWallChooseCanOrderCount.observe(this) { resultState ->
            parseState(this, resultState, {
                // All three lists are cleared before refilling so that a repeated response
                // replaces entries instead of appending duplicates.
                mList.clear()
                mListRK.clear()
                mListMR.clear()
                mList.addAll(it.areaCountList)
                // Population-sorted entries are copied field by field into AllMediaAddressData so
                // the adapter can show them alongside the other lists.
                it.areaCountListSortByPopulation.forEach {
                    mListRK.add(
                        AllMediaAddressData(
                            it.abbreviateName,
                            it.areaId,
                            it.areaName,
                            it.cityPlate,
                            it.count,
                            it.digits8Count,
                            it.digits8PopulationCount,
                            it.populationCount
                        )
                    )
                }
                it.areaCountListSortByCount.forEach {
                    mListMR.add(
                        AllMediaAddressData(
                            it.abbreviateName,
                            it.areaId,
                            it.areaName,
                            it.cityPlate,
                            it.count,
                            it.digits8Count,
                            it.digits8PopulationCount,
                            it.populationCount
                        )
                    )
                }
                // The first display is the count-sorted list, matching the "媒体排序" title set in
                // initView.
                mAdapter.setList(mListMR)
            }, {})
        }

    }


}
