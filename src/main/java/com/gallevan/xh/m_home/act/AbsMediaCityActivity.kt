/*
 * Shows a list of areas with their media counts, lets the user switch between three orderings of
 * that list, and acts on the area the user picks. initData asks HomeViewModel for counts for the
 * areaId passed in the intent, and createObserver fills three lists from the result, showing the
 * by-count list first. The title-right popup swaps which list the adapter shows, without fetching
 * again. A click is handled according to the "activityType" extra: either the choice is written
 * into ToolCache and an EventBus event is posted, or another activity is opened with the area as
 * extras; the screen then closes.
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

class AbsMediaCityActivity : BaseVmActivity<HomeViewModel>(R.layout.activity_abs_media_city) {

    var mAdapter = AllMediaAddressAdapter(R.layout.media_city_item_all)
    /**
     * mList holds areaCountList in the order it was received, while mListRK and mListMR hold
     * copies of the population-sorted and count-sorted lists. All three are refilled on each
     * result, so switching orderings only swaps lists already in memory.
     */
    var mList = arrayListOf<AllMediaAddressData>()
    var mListRK = arrayListOf<AllMediaAddressData>()
    var mListMR = arrayListOf<AllMediaAddressData>()
    lateinit var titleRight: TextView

    override fun initView() {
        setTitleName("区域筛选")
        val user = resources.getDrawable(R.mipmap.qly_cs_all_img)
        titleRight = findViewById(R.id.tv_titleRight)
        titleRight.text = "媒体排序"

        user.setBounds(0, 0, 12, 12)
        //需要在代码中设置图片大小，否则无效
        titleRight.setCompoundDrawables(null, null, user, null)

        titleRight.setOnClickListener {
            XPopup.Builder(this)
                .atView(titleRight)
                .asCustom(
                    CustomAttachPopupQp(this) {
                        // The popup reports an index: 0 shows the by-count list, 1 the
                        // by-population list and 2 the list in received order. Any other value
                        // changes neither the title nor the list.
                        if (it == 0) {
                            titleRight.text = "媒体排序"
                            mAdapter.setList(mListMR)
                        } else if (it == 1) {
                            titleRight.text = "人口排序"
                            mAdapter.setList(mListRK)

                        } else if (it == 2) {
                            titleRight.text = "城市排序"
                            mAdapter.setList(mList)
                        }
                    }).show()
        }


        findViewById<RecyclerView>(R.id.abs_media_city_list).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.abs_media_city_list).adapter = mAdapter
        setRefreshStyle(findViewById(R.id.abs_media_city_sr_layout))
        // Read once here; the click listener below captures this value.
        val activityType = intent.getStringExtra("activityType")

        mAdapter.setOnItemClickListener { adapter, view, i ->
            if (mAdapter.data[i].areaId != 0L) {
                if ("1" == activityType) {
                    ToolCache.fragmentAreaId = mAdapter.data[i].areaId
                    ToolCache.fragmentAreaName = mAdapter.data[i].areaName
                    //点位数量
                    ToolCache.fragmentAreaCount = mAdapter.data[i].count
                    //行政区类型
                    ToolCache.fragmentType = "county"
                    //媒体类型
                    ToolCache.fragmentMediaTypes = "3"
                    // The ToolCache fields are all set before "absData" is posted, so anything
                    // reacting to the event can already read the chosen area.
                    finish()
                    EventBus.getDefault().post("absData")
                } else if ("2" == activityType) {
                    // "2" opens PointPositionTwoActivity. Any other value, including null when the
                    // extra is absent, opens PointPositionThreeActivity with the same extras.
                    val intentFlag = Intent(this, PointPositionTwoActivity::class.java)
                    intentFlag.putExtra("areaId", mAdapter.data[i].areaId)
                    intentFlag.putExtra("areaName", mAdapter.data[i].areaName)
                    intentFlag.putExtra("areaCount", mAdapter.data[i].count)
                    //行政区类型
                    intentFlag.putExtra("type", "county")
                    //媒体类型
                    intentFlag.putExtra("mediaTypes", "3")
                    startActivity(intentFlag)
                } else {
                    val intentFlag = Intent(this, PointPositionThreeActivity::class.java)
                    intentFlag.putExtra("areaId", mAdapter.data[i].areaId)
                    intentFlag.putExtra("areaName", mAdapter.data[i].areaName)
                    intentFlag.putExtra("areaCount", mAdapter.data[i].count)
                    //行政区类型
                    intentFlag.putExtra("type", "county")
                    //媒体类型
                    intentFlag.putExtra("mediaTypes", "3")
                    startActivity(intentFlag)
                }
                finish()
            } else {
                finish()
            }
        }

    }

    override fun initData() {
        // Uses -1 when no areaId extra was passed, along with 2 and the wall type and classify ids
        // cached in ToolCache. The result arrives through toAdsWallChooseCanOrderCount, which is
        // observed in createObserver.
        mViewModel.getAdsWallChooseCanOrderCount(
            intent.getLongExtra("areaId", -1),
            2,
            ToolCache.wallsTypeId,
            ToolCache.classifyId
        )
        // Stops the refresh indicator after 3 seconds whether or not data has arrived. The inner
        // async runs on lifecycleScope's own main dispatcher, so the view is touched on the main
        // thread.
        lifecycleScope.launch(Dispatchers.IO) {
            lifecycleScope.async {
                delay(3000)
                findViewById<SmartRefreshLayout>(R.id.abs_media_city_sr_layout).finishRefresh()
            }
        }
    }

    override fun createObserver() {
        mViewModel.toAdsWallChooseCanOrderCount.observe(this) { data ->
            parseState(data, {
                // Clearing first keeps a repeated emission from appending duplicates. On failure
                // the empty error callback leaves the lists unchanged.
                mList.clear()
                mListRK.clear()
                mListMR.clear()
                mList.addAll(it.areaCountList)

                // Each entry is copied field by field into an AllMediaAddressData, so the adapter
                // holds a single item type.
                it.areaCountListSortByPopulation.forEach { data ->
                    mListRK.add(
                        AllMediaAddressData(
                            data.abbreviateName,
                            data.areaId, data.areaName,
                            data.cityPlate, data.count,
                            data.digits8Count, data.digits8PopulationCount, data.populationCount
                        )
                    )
                }

                it.areaCountListSortByCount.forEach { data ->
                    mListMR.add(
                        AllMediaAddressData(
                            data.abbreviateName,
                            data.areaId, data.areaName,
                            data.cityPlate, data.count,
                            data.digits8Count, data.digits8PopulationCount, data.populationCount
                        )
                    )
                }

                // The by-count list is shown first, matching the initial "媒体排序" title.
                mAdapter.setList(mListMR)
            }, {
            })
        }
    }
}
