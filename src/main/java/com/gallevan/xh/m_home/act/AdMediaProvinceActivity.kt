/*
 * Shows a province's areas with their media counts, lets the user switch between three orderings,
 * and opens a detail screen for a tapped area. initData asks HomeViewModel for area counts using
 * the intent's areaId and the cached wall type and classify ids. createObserver refills three
 * shared lists from the response and hands one to the adapter. The filter buttons only swap which
 * of those lists the adapter shows, so taps before the first response show empty lists.
 */
package com.gallevan.xh.m_home.act

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.ToolCache
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.m_home.R
import com.gallevan.xh.m_home.adapter.AllMediaAddressAdapter
import com.gallevan.xh.m_home.data.AllMediaAddressData
import com.gallevan.xh.m_home.vm.HomeViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdMediaProvinceActivity : BaseVmActivity<HomeViewModel>(R.layout.activity_ad_media_province){

    /**
     * The three lists below are only filled in createObserver, and the adapter is given whole
     * lists, never a copy.
     */
    var mAdapter = AllMediaAddressAdapter(R.layout.media_province_item_all)
    var mList= ArrayList<AllMediaAddressData>()//默认顺序
    var mListRK= ArrayList<AllMediaAddressData>()//按人口排序
    var mListMR= ArrayList<AllMediaAddressData>()//按媒体数排序

    override fun initView() {

        findViewById<RecyclerView>(R.id.ad_media_province_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.ad_media_province_list).adapter = mAdapter

        val refreshLayout = findViewById<SmartRefreshLayout>(R.id.ad_media_province_sr_layout)

        setRefreshStyle(refreshLayout)

        var activityType = intent.getStringExtra("activityType")

        // An area with areaId 0 just closes this screen. Otherwise activityType "1" opens
        // MyMediaActivity, "2" opens the second-level query screen, and any other value, null
        // included, opens the third-level one, each with the same extras.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mAdapter.data[position].areaId != 0L){
                if(activityType =="1"){
                    val intent = Intent(this, MyMediaActivity::class.java)
                    intent.putExtra("areaId", mAdapter.data[position].areaId)
                    intent.putExtra("areaName", mAdapter.data[position].areaName)
                    intent.putExtra("areaCount", mAdapter.data[position].count)
                    intent.putExtra("mediaTypes", "2")
                    intent.putExtra("type", "city")
                    startActivity(intent)
                }else if(activityType =="2"){
                    val intent = Intent(this, MySecondLevelMediaQueriesActivity::class.java)
                    intent.putExtra("areaId", mAdapter.data[position].areaId)
                    intent.putExtra("areaName", mAdapter.data[position].areaName)
                    intent.putExtra("areaCount", mAdapter.data[position].count)
                    intent.putExtra("mediaTypes", "2")
                    intent.putExtra("type", "city")
                    startActivity(intent)
                }else {
                    val intent = Intent(this, MyThreeLevelMediaQueriesActivity::class.java)
                    intent.putExtra(
                        "areaId",
                        mAdapter.data[position].areaId
                    )
                    intent.putExtra(
                        "areaName",
                        mAdapter.data[position].areaName
                    )
                    intent.putExtra(
                        "areaCount",
                        mAdapter.data[position].count
                    )
                    intent.putExtra("mediaTypes", "2")
                    intent.putExtra("type", "city")
                    startActivity(intent)
                }
                // Finishing after startActivity means returning from the detail screen skips this
                // list.
                finish()
            }else{
                finish()
            }
        }

        findViewById<ImageView>(R.id.iv_back_6).setOnClickListener {
            onBackPressed()
        }
        // initFilterButtons must run first, because setupClickListeners reads filterButtons, which
        // is lateinit.
        initFilterButtons()
        setupClickListeners()
    }
    /**
     * Filled in initFilterButtons; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var filterButtons: List<TextView>

    private fun initFilterButtons() {
        // The list order matches the when branches in setupClickListeners, and first() makes the
        // city order the initial selection.
        filterButtons = listOf(
            findViewById(R.id.tvCitySort_6),
            findViewById(R.id.tvMediaSort_6),
            findViewById(R.id.tvPopulationSort_6)
        )

        // 默认选择第一个按钮
        filterButtons.first().also { updateButtonStates(it) }
    }
    private fun setupClickListeners() {
        filterButtons.forEach { button ->
            button.setOnClickListener { view ->
                val selectedButton = view as TextView
                // The selection is updated before the list swap, so the highlighted button and the
                // shown list change on the same tap.
                updateButtonStates(selectedButton)

                // 根据不同的按钮ID执行不同逻辑
                when (selectedButton.id) {
                    R.id.tvCitySort_6 -> {
                        // 恢复默认顺序逻辑
                        mAdapter.setList(mList)
                    }
                    R.id.tvMediaSort_6 -> {
                        // 按媒体点位数排序
                        mAdapter.setList(mListMR)
                    }
                    R.id.tvPopulationSort_6 -> {
                        // 按人口数排序
                        mAdapter.setList(mListRK)
                    }
                }
            }
        }
    }

    /**
     * Compares by view id, so exactly one of the three buttons ends up selected and the others are
     * cleared.
     */
    private fun updateButtonStates(selectedButton: TextView) {
        filterButtons.forEach { button ->
            button.isSelected = button.id == selectedButton.id
        }
    }

    override fun initData() {
        // A missing areaId extra is sent as -1.
        mViewModel.getAdUserQueryAreaWallCount(
            intent.getLongExtra("areaId", -1L),
            1, ToolCache.wallsTypeId, ToolCache.classifyId
        )
        // The inner async runs in lifecycleScope's own context, not IO, so finishRefresh runs on
        // the main thread after 3 seconds whether or not data has arrived. It is cancelled if the
        // activity is destroyed first.
        lifecycleScope.launch(Dispatchers.IO){
            lifecycleScope.async {
                delay(3000L)
                findViewById<SmartRefreshLayout>(R.id.ad_media_province_sr_layout).finishRefresh()
            }
        }

    }

    override fun createObserver() {
        mViewModel.toAdUserQueryAreaWallCount.observe(this) {
            parseState(it, {
                // Clearing first keeps a repeated response from appending duplicates to any list.
                mList.clear()
                mListRK.clear()
                mListMR.clear()
                mList.addAll(it.areaCountList)
                val provinceName = intent.getStringExtra("provinceName")
                // Uses the first two characters of provinceName plus mList.size-1. For example,
                // "广东省" with 22 entries gives "广东21个市"; a null name leaves only the count.
                findViewById<TextView>(R.id.tvCitySort_6).text = (provinceName?.take(2) ?: "")+(mList.size-1)+"个市"
                // Entries are copied field by field in the response's order, so the population
                // order comes from the server and nothing is sorted here.
                for( i in it.areaCountListSortByPopulation){
                    mListRK.add(
                        AllMediaAddressData(
                            i.abbreviateName,
                            i.areaId,
                            i.areaName,
                            i.cityPlate,
                            i.count,
                            i.digits8Count,
                            i.digits8PopulationCount,
                            i.populationCount,
                        )
                    )
                }
                // Same copy as above, for the list in media-count order.
                for( i in it.areaCountListSortByCount){
                    mListMR.add(
                        AllMediaAddressData(
                            i.abbreviateName,
                            i.areaId,
                            i.areaName,
                            i.cityPlate,
                            i.count,
                            i.digits8Count,
                            i.digits8PopulationCount,
                            i.populationCount,
                        )
                    )
                }
                // After each response the adapter shows the city order, matching the city button.
                mAdapter.setList(mList)
            }, {

            })
        }
    }
}
