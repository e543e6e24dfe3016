/*
 * Lists areas for a parent area id with their media counts and lets the user pick one. initView
 * wires the list, the back button and three filter buttons; initData requests the counts and stops
 * the refresh indicator after a delay; createObserver fills three lists, one per ordering, and
 * shows the default one. The filter buttons only swap which prepared list the adapter shows.
 * Tapping an entry with a nonzero areaId opens a query screen chosen by the "activityType" extra
 * and closes this one.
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

class MediaTownActivity : BaseVmActivity<HomeViewModel>(R.layout.activity_media_town) {
    var mAdapter = AllMediaAddressAdapter(R.layout.media_city_item_all)
    /**
     * Holds entries in the order of areaCountList and is the list shown by default and by the
     * region button.
     */
    var mList = ArrayList<AllMediaAddressData>()
    /**
     * Holds entries in the order of areaCountListSortByPopulation, shown by the population button.
     */
    var mListRK = ArrayList<AllMediaAddressData>()
    /**
     * Holds entries in the order of areaCountListSortByCount, shown by the media button.
     */
    var mListMR = ArrayList<AllMediaAddressData>()

    /**
     * Assigned in initFilterButtons, so that must run before setupClickListeners or
     * updateButtonStates touch it.
     */
    private lateinit var filterButtons: List<TextView>
    override fun initView() {
        findViewById<RecyclerView>(R.id.media_town_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.media_town_list).adapter = mAdapter
        var layout = findViewById<SmartRefreshLayout>(R.id.media_town_sr_layout)
        setRefreshStyle(layout)

        // Read once; "1" selects MediaQueriesActivity, "2" selects
        // SecondLevelMediaQueriesActivity, and any other value, including a missing extra, selects
        // ThreeLevelMediaQueriesActivity.
        val activityType = intent.getStringExtra("activityType")
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mAdapter.data[position].areaId != 0L) {
                if (activityType == "1") {
                    val intent = Intent(this, MediaQueriesActivity::class.java)
                    intent.putExtra("areaId", mAdapter.data[position].areaId)
                    intent.putExtra("areaName", mAdapter.data[position].areaName)
                    intent.putExtra("areaCount", mAdapter.data[position].count)
                    intent.putExtra("mediaTypes", "5")
                    intent.putExtra("type", "townd")
                    startActivity(intent)
                } else if (activityType == "2") {
                    val intent = Intent(this, SecondLevelMediaQueriesActivity::class.java)
                    intent.putExtra("areaId", mAdapter.data[position].areaId)
                    intent.putExtra("areaName", mAdapter.data[position].areaName)
                    intent.putExtra("areaCount", mAdapter.data[position].count)
                    intent.putExtra("mediaTypes", "5")
                    intent.putExtra("type", "townd")
                    startActivity(intent)
                } else {
                    val intent = Intent(this, ThreeLevelMediaQueriesActivity::class.java)
                    intent.putExtra("areaId", mAdapter.data[position].areaId)
                    intent.putExtra("areaName", mAdapter.data[position].areaName)
                    intent.putExtra("areaCount", mAdapter.data[position].count)
                    intent.putExtra("mediaTypes", "5")
                    intent.putExtra("type", "townd")
                    startActivity(intent)
                }
                // Closes this screen after starting the query screen, so going back from it skips
                // this list.
                finish()
            } else {
                // An entry with areaId 0 opens nothing and only closes the screen.
                finish()
            }
        }

        findViewById<ImageView>(R.id.iv_back_4).setOnClickListener {
            onBackPressed()
        }
        // Must come before setupClickListeners, which iterates filterButtons.
        initFilterButtons()
        setupClickListeners()
    }

    private fun initFilterButtons() {
        filterButtons = listOf(
            findViewById<TextView>(R.id.tvCitySort_4),
            findViewById<TextView>(R.id.tvMediaSort_4),
            findViewById<TextView>(R.id.tvPopulationSort_4)
        )

        // 默认选中地区
        findViewById<TextView>(R.id.tvCitySort_4).apply {
            // Marks the region button selected, matching mList being the list that createObserver
            // shows.
            updateButtonStates(this)
        }
    }

    private fun setupClickListeners() {
        filterButtons.forEach { button ->
            button.setOnClickListener { view ->
                val selectedButton = view as TextView
                updateButtonStates(selectedButton)

                // A tap before data arrives shows an empty list, since all three lists start
                // empty.
                when (selectedButton.id) {
                    R.id.tvCitySort_4 -> mAdapter.setList(mList)
                    R.id.tvMediaSort_4 -> mAdapter.setList(mListMR)
                    R.id.tvPopulationSort_4 -> mAdapter.setList(mListRK)
                }
            }
        }
    }

    private fun updateButtonStates(selectedButton: TextView) {
        filterButtons.forEach { button ->
            button.isSelected = button.id == selectedButton.id
        }
    }

    override fun initData() {
        // Falls back to areaId -1 when the extra is absent; the response arrives through
        // toAreaWallCount in createObserver.
        mViewModel.getAreaWallCount(intent.getLongExtra("areaId", -1L), 4, ToolCache.wallsTypeId, ToolCache.classifyId)
        lifecycleScope.launch(Dispatchers.IO) {
            // async runs in lifecycleScope's own main-thread context, not the outer IO dispatcher,
            // so the view call below runs on the main thread and is cancelled if the activity is
            // destroyed.
            lifecycleScope.async {
                delay(3000)
                // Stops the refresh animation after 3 seconds whether or not the response has
                // arrived.
                findViewById<SmartRefreshLayout>(R.id.media_town_sr_layout).finishRefresh()
            }
        }
    }

    override fun createObserver() {
        mViewModel.toAreaWallCount.observe(this) {
            parseState(it, { 

                // Clearing first keeps a repeated emission from appending duplicates; a second
                // response with 5 areas leaves 5 entries, not 10.
                mList.clear()
                mListRK.clear()
                mListMR.clear()

                mList.addAll(it.areaCountList)
                // Copies each population-sorted item field by field into AllMediaAddressData,
                // keeping the server's order, so the adapter can show it the same way as mList.
                it.areaCountListSortByPopulation.forEach { areaCountListSortByPopulation ->
                    mListRK.add(
                        AllMediaAddressData(
                            areaCountListSortByPopulation.abbreviateName,
                            areaCountListSortByPopulation.areaId,
                            areaCountListSortByPopulation.areaName,
                            areaCountListSortByPopulation.cityPlate,
                            areaCountListSortByPopulation.count,
                            areaCountListSortByPopulation.digits8Count,
                            areaCountListSortByPopulation.digits8PopulationCount,
                            areaCountListSortByPopulation.populationCount
                        )
                    )
                }
                it.areaCountListSortByCount.forEach { areaCountListSortByCount ->
                    mListMR.add(
                        AllMediaAddressData(
                            areaCountListSortByCount.abbreviateName,
                            areaCountListSortByCount.areaId,
                            areaCountListSortByCount.areaName,
                            areaCountListSortByCount.cityPlate,
                            areaCountListSortByCount.count,
                            areaCountListSortByCount.digits8Count,
                            areaCountListSortByCount.digits8PopulationCount,
                            areaCountListSortByCount.populationCount
                        )
                    )
                }

                // Shows the region-ordered list after every successful response.
                mAdapter.setList(mList)
            }, {

            })
        }
    }
}
