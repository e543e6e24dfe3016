/*
 * Shows per-area counts for the area passed in the intent, and lets the user switch between three
 * orderings of the same rows and open a query screen for a tapped row. initView wires the list,
 * the row taps and the sort buttons. initData asks HomeViewModel for counts at level 2 and stops
 * the refresh indicator after a fixed delay. createObserver refills three lists from each
 * successful result and shows the received order. After that, the sort buttons only swap which
 * list the adapter shows, without issuing another request.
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

class MediaCityActivity : BaseVmActivity<HomeViewModel>(R.layout.activity_media_city) {
    /**
     * A single adapter serves all three orderings; the sort buttons and the observer replace its
     * contents with setList.
     */
    var mAdapter = AllMediaAddressAdapter(R.layout.media_city_item_all)
    /**
     * Holds the rows in received order. mListRK is filled from the population-sorted list and
     * mListMR from the count-sorted list; all three are refilled on every successful result.
     */
    var mList = arrayListOf<AllMediaAddressData>()
    var mListRK = arrayListOf<AllMediaAddressData>()
    var mListMR = arrayListOf<AllMediaAddressData>()
    private lateinit var filterButtons: List<TextView>
    override fun initView() {
        findViewById<RecyclerView>(R.id.media_city_list).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.media_city_list).adapter = mAdapter

        val srLayout = findViewById<SmartRefreshLayout>(R.id.media_city_sr_layout)

        setRefreshStyle(srLayout)

        // Read once when the listener is set up. Any value other than "1" or "2", including a
        // missing extra, leads to ThreeLevelMediaQueriesActivity.
        var mActivityType = intent.getStringExtra("activityType")
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mAdapter.data[position].areaId != 0L) {
                when (mActivityType) {
                    "1" -> {
                        // All three branches send the same five extras; only the target activity
                        // differs.
                        var i = Intent(this, MediaQueriesActivity::class.java)
                        i.putExtra("areaId", mAdapter.data[position].areaId)
                        i.putExtra("areaName", mAdapter.data[position].areaName)
                        i.putExtra("areaCount", mAdapter.data[position].count)
                        i.putExtra("mediaTypes", "3")
                        i.putExtra("type", "county")
                        startActivity(i)
                    }
                    "2" -> {
                        var i = Intent(this, SecondLevelMediaQueriesActivity::class.java)
                        i.putExtra("areaId", mAdapter.data[position].areaId)
                        i.putExtra("areaName", mAdapter.data[position].areaName)
                        i.putExtra("areaCount", mAdapter.data[position].count)
                        i.putExtra("mediaTypes", "3")
                        i.putExtra("type", "county")
                        startActivity(i)
                    }
                    else -> {
                        var i = Intent(this, ThreeLevelMediaQueriesActivity::class.java)
                        i.putExtra("areaId", mAdapter.data[position].areaId)
                        i.putExtra("areaName", mAdapter.data[position].areaName)
                        i.putExtra("areaCount", mAdapter.data[position].count)
                        i.putExtra("mediaTypes", "3")
                        i.putExtra("type", "county")
                        startActivity(i)
                    }
                }

                // Finishing right after startActivity drops this screen from the back stack, so
                // going back from the query screen skips it.
                finish()
            } else {
                finish()
            }
        }
        findViewById<ImageView>(R.id.iv_back_2).setOnClickListener {
            onBackPressed()
        }

        // Must run before setupClickListeners, which iterates the lateinit filterButtons;
        // reversing the calls throws UninitializedPropertyAccessException.
        initFilterButtons()
        // 设置点击监听
        setupClickListeners()
    }

    private fun initFilterButtons() {
        filterButtons = listOf(
            findViewById(R.id.tvCitySort_2),
            findViewById(R.id.tvMediaSort_2),
            findViewById(R.id.tvPopulationSort_2),

        )
        // The city button starts selected, matching the received-order list that the observer
        // shows first.
        updateButtonStates(findViewById(R.id.tvCitySort_2))
    }

    private fun setupClickListeners() {
        filterButtons.forEach { button ->
            button.setOnClickListener { view ->
                val clickedView = view as TextView
                // The selected state is updated first, then the button id picks the list. The
                // media button shows mListMR (sorted by count) and the population button shows
                // mListRK.
                updateButtonStates(clickedView)
                when (clickedView.id) {
                    R.id.tvCitySort_2 -> {
                        mAdapter.setList(mList)
                    }

                    R.id.tvMediaSort_2 -> {
                        mAdapter.setList(mListMR)
                    }

                    R.id.tvPopulationSort_2 -> {
                        mAdapter.setList(mListRK)
                    }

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
        // A missing extra is passed on as -1.
        val areaId = intent.getLongExtra("areaId", -1)
        mViewModel.getAreaWallCount(
            areaId,
            level = 2,
            wallsTypeId = ToolCache.wallsTypeId,
            classifyId = ToolCache.classifyId
        )

        // The inner async runs in lifecycleScope on its main dispatcher, not on IO. After 3000 ms
        // the refresh indicator is stopped whether or not the request has returned, and the call
        // is cancelled if the activity is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            lifecycleScope.async {
                delay(3000)
                findViewById<SmartRefreshLayout>(R.id.media_city_sr_layout).finishRefresh()
            }
        }
    }

    override fun createObserver() {
        // The failure lambda is empty, so on an error the lists and adapter keep whatever they
        // showed before.
        mViewModel.toAreaWallCount.observe(this) { er ->
            parseState(er, {
                // Clearing first keeps a repeated emission from appending duplicate rows.
                mList.clear()
                mListRK.clear()
                mListMR.clear()
                mList.addAll(it.areaCountList)
                // Keeps the first two characters of provinceName, or uses an empty prefix when the
                // extra is absent.
                val enName = intent.getStringExtra("provinceName")?.take(2) ?: ""
                // The count is the list size minus one, so 12 received rows give "11个县".
                findViewById<TextView>(R.id.tvCitySort_2).text =
                    "${enName}${mList.size-1}个县"

                // Each entry is rebuilt as AllMediaAddressData by copying its eight fields in
                // constructor order.
                for (i in it.areaCountListSortByPopulation) {
                    mListRK.add(
                        AllMediaAddressData(
                            i.abbreviateName,
                            i.areaId,
                            i.areaName,
                            i.cityPlate,
                            i.count,
                            i.digits8Count,
                            i.digits8PopulationCount,
                            i.populationCount
                        )
                    )
                }
                // Same conversion as above, applied to the count-sorted list that feeds the media
                // sort button.
                for (i in it.areaCountListSortByCount) {
                    mListMR.add(
                        AllMediaAddressData(
                            i.abbreviateName,
                            i.areaId,
                            i.areaName,
                            i.cityPlate,
                            i.count,
                            i.digits8Count,
                            i.digits8PopulationCount,
                            i.populationCount
                        )
                    )
                }
                // The first result shows the list as received, matching the city button that starts
                // out selected.
                mAdapter.setList(mList)
            }, {

            })
        }
    }

}
