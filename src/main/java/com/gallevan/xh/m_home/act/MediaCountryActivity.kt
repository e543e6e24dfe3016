/*
 * Shows a list of areas with their media counts, lets the user switch between three orderings, and
 * opens a query screen for the tapped area. initData asks HomeViewModel for area counts and ends
 * the pull-refresh animation after a fixed delay. createObserver fills three lists from the result
 * and shows the city ordering first. The sort buttons then swap the adapter between those prebuilt
 * lists. The "activityType" intent extra picks which query activity a tap opens, and the screen
 * closes after any tap.
 */
package com.gallevan.xh.m_home.act

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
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

//全媒体区域（一级）
class MediaCountryActivity : BaseVmActivity<HomeViewModel>(R.layout.media_country_layout) {

    // 列表适配器
    var mAdapter = AllMediaAddressAdapter(R.layout.media_province_item_all)
    /**
     * Holds areaCountList as returned. mListRK is rebuilt from the population-sorted list and
     * mListMR from the count-sorted list, and all three are refilled on each result.
     */
    var mList = ArrayList<AllMediaAddressData>()
    var mListRK = ArrayList<AllMediaAddressData>()
    var mListMR = ArrayList<AllMediaAddressData>()

    // 排序按钮
    private lateinit var filterButtons: List<TextView>


    override fun initView() {
        findViewById<RecyclerView>(R.id.media_country_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.media_country_list).adapter = mAdapter
        var refreshHomeLayout = findViewById<SmartRefreshLayout>(R.id.media_country_sr_layout)
        setRefreshStyle(refreshHomeLayout)

        // Read once when the view is set up. A missing extra or any value other than "1" or "2"
        // falls through to ThreeLevelMediaQueriesActivity.
        val stuType = intent.getStringExtra("activityType")
        // An item whose areaId is 0 only closes this screen. Any other item passes its id, name
        // and count, with "mediaTypes" set to "1" and "type" set to "province", to the chosen
        // query screen.
        mAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            if (mAdapter.data[position].areaId != 0L) {
                if (stuType.equals("1")) {
                    val intent = Intent(this, MediaQueriesActivity::class.java)
                    intent.putExtra("areaId", mAdapter.data[position].areaId)
                    intent.putExtra("areaName", mAdapter.data[position].areaName)
                    intent.putExtra("areaCount", mAdapter.data[position].count)
                    intent.putExtra("mediaTypes", "1")
                    intent.putExtra("type", "province")
                    startActivity(intent)
                } else if (stuType.equals("2")) {
                    val intent = Intent(this, SecondLevelMediaQueriesActivity::class.java)
                    intent.putExtra("areaId", mAdapter.data[position].areaId)
                    intent.putExtra("areaName", mAdapter.data[position].areaName)
                    intent.putExtra("areaCount", mAdapter.data[position].count)
                    intent.putExtra("mediaTypes", "1")
                    intent.putExtra("type", "province")
                    startActivity(intent)
                } else {
                    val intent = Intent(this, ThreeLevelMediaQueriesActivity::class.java)
                    intent.putExtra("areaId", mAdapter.data[position].areaId)
                    intent.putExtra("areaName", mAdapter.data[position].areaName)
                    intent.putExtra("areaCount", mAdapter.data[position].count)
                    intent.putExtra("mediaTypes", "1")
                    intent.putExtra("type", "province")
                    startActivity(intent)
                }
                // Finishing after starting the query screen takes this screen off the back stack,
                // so backing out of the query screen does not return here.
                finish()
            } else {
                finish()
            }
        }

        //点击图标返回
        findViewById<ImageView>(R.id.iv_back_1_1).setOnClickListener{
            onBackPressed()
        }

        // 初始化排序按钮
        initFilterButtons()

        // 设置点击事件
        setupClickListeners()
    }

    /**
     * 初始化排序按钮及默认选中状态
     */
    private fun initFilterButtons() {
     // Must run before setupClickListeners and before any call to updateButtonStates, since both
     // read filterButtons.
     filterButtons = listOf(
            findViewById(R.id.tvCitySort),
            findViewById(R.id.tvMediaSort),
            findViewById(R.id.tvPopulationSort)
        )

        // 设置默认选中状态
        updateButtonStates(findViewById(R.id.tvCitySort))
    }

    /**
     * 初始化排序方式的点击事件
     */
    private fun setupClickListeners() {
        filterButtons.forEach { button ->
            button.setOnClickListener {
                val selectedButton = it as TextView
                updateButtonStates(selectedButton)
                // Switching only changes which already built list the adapter shows, and nothing
                // is fetched again. Before the first result arrives, all three lists are empty.
                when (selectedButton.id) {
                    R.id.tvCitySort -> {
                        //排序成按市
                        // 清空数据，并使用新的数据替换

                        mAdapter.setList(mList)
                    }
                    R.id.tvMediaSort -> {
                        //排序成按媒体数量
                        // 清空数据，并使用新的数据替换

                        mAdapter.setList(mListMR)
                    }

                    R.id.tvPopulationSort -> {
                        // 清空数据，并使用新的数据替换
                        mAdapter.setList(mListRK)
                    }
                }
            }
        }
    }

    /**
     * Exactly one button ends up selected, matched by view id, so the button highlight tracks the
     * list last set on the adapter.
     */
    private fun updateButtonStates(selectedButton: TextView) {
        filterButtons.forEach { button ->
            // 使用 isSelected 属性替代 setSelected
            button.isSelected = button.id == selectedButton.id
        }
    }

    override fun initData() {
        // The result is not returned here; it arrives through toAreaWallCount, which
        // createObserver watches.
        getMViewModel().getAreaWallCount(-1, -1, ToolCache.wallsTypeId, ToolCache.classifyId)
        // Ends the refresh animation a fixed 3000 ms after the request, whether or not the data
        // has arrived. Because it runs in lifecycleScope, it is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            lifecycleScope.async {
                delay(3000)
                // 刷新完成后更新UI
                findViewById<SmartRefreshLayout>(R.id.media_country_sr_layout).finishRefresh() // 完成刷新动画
            }
        }
    }

    override fun createObserver() {
        // The failure callback passed to parseState is empty, so on an error the lists keep their
        // previous contents.
        getMViewModel().toAreaWallCount.observe(this) {
            parseState(this, it, { data ->
                mList.clear()
                mListRK.clear()
                mListMR.clear()
                // Clearing before adding means a repeated result replaces the lists instead of
                // appending to them.
                mList.addAll(data.areaCountList)
               var tvCitySort=findViewById<TextView>(R.id.tvCitySort)
                // The label counts one fewer than the list size. For example, 35 entries shows
                // "34个省份", and an empty list would show "-1个省份".
                tvCitySort.text=(mList.size-1).toString()+"个省份"
                // Each population-sorted item is copied field by field into a new
                // AllMediaAddressData, the same type the adapter shows for the city list.
                for (item in data.areaCountListSortByPopulation) {
                    mListRK.add(
                        AllMediaAddressData(
                            item.abbreviateName,
                            item.areaId,
                            item.areaName,
                            item.cityPlate,
                            item.count,
                            item.digits8Count,
                            item.digits8PopulationCount,
                            item.populationCount
                        )
                    )
                }
                // The same field-by-field copy, this time building the media-count ordering shown
                // by tvMediaSort.
                for (item in data.areaCountListSortByCount) {
                    mListMR.add(
                        AllMediaAddressData(
                            item.abbreviateName,
                            item.areaId,
                            item.areaName,
                            item.cityPlate,
                            item.count,
                            item.digits8Count,
                            item.digits8PopulationCount,
                            item.populationCount
                        )
                    )
                }
                // The city order is shown first, matching tvCitySort being marked selected
                // in initFilterButtons.
                mAdapter.setList(mList)

            }, {

            })

        }
    }


}
