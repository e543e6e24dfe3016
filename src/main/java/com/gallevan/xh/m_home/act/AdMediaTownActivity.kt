/*
 * Shows a list of areas with their media counts for the area ID passed in the launching intent,
 * and lets the user open a follow-up screen for one of them. initData asks HomeViewModel for the
 * counts, and createObserver fills three lists from the reply: one in server order, one ordered by
 * population and one ordered by count. The three filter buttons pick which of these lists the
 * shared adapter shows. Tapping a row starts one of three activities, chosen by the "activityType"
 * extra, and then closes this screen.
 */
package com.gallevan.xh.m_home.act

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.ToolCache
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_home.R
import com.gallevan.xh.m_home.adapter.AllMediaAddressAdapter
import com.gallevan.xh.m_home.data.AllMediaAddressData
import com.gallevan.xh.m_home.vm.HomeViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdMediaTownActivity : BaseVmActivity<HomeViewModel>(R.layout.activity_ad_media_town) {
    /**
     * Single adapter for the RecyclerView; each filter click and each successful load hands it one
     * of the three lists below through setList.
     */
    var mAdapter = AllMediaAddressAdapter(R.layout.media_city_item_all)
    /**
     * Holds areaCountList in the order the server sent it; the city sort button shows this list.
     */
    var mList = arrayListOf<AllMediaAddressData>()
    /**
     * Holds the population-sorted rows, shown by the population button; it is rebuilt on every
     * successful load.
     */
    var mListRK = arrayListOf<AllMediaAddressData>()
    /**
     * Holds the count-sorted rows, shown by the media button; it is rebuilt together with the
     * other two.
     */
    var mListMR = arrayListOf<AllMediaAddressData>()

    override fun initView() {
        findViewById<RecyclerView>(R.id.ad_media_town_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.ad_media_town_list).adapter = mAdapter
        val layout1 = findViewById<SmartRefreshLayout>(R.id.ad_media_town_sr_layout)
        setRefreshStyle(layout1)
        // Read once here. "1" routes taps to MyMediaActivity and "2" to
        // MySecondLevelMediaQueriesActivity; any other value, including a missing extra, routes to
        // MyThreeLevelMediaQueriesActivity.
        val mActivityType = intent.getStringExtra("activityType")
        mAdapter.setOnItemClickListener { adapter, view, position ->

            when (mAdapter.data[position].areaId != 0L) {
                true -> {
                    if (mActivityType == "1") {
                        val intent = Intent(this, MyMediaActivity::class.java)
                        // All three branches send the same five extras, with mediaTypes fixed to
                        // "5" and type fixed to "townd"; only the target activity differs.
                        intent.putExtra("areaId", mAdapter.data[position].areaId)
                        intent.putExtra("areaName", mAdapter.data[position].areaName)
                        intent.putExtra("areaCount", mAdapter.data[position].count)
                        intent.putExtra("mediaTypes", "5")
                        intent.putExtra("type", "townd")
                        startActivity(intent)
                    } else if (mActivityType == "2") {
                        val intent = Intent(this, MySecondLevelMediaQueriesActivity::class.java)
                        intent.putExtra("areaId", mAdapter.data[position].areaId)
                        intent.putExtra("areaName", mAdapter.data[position].areaName)
                        intent.putExtra("areaCount", mAdapter.data[position].count)
                        intent.putExtra("mediaTypes", "5")
                        intent.putExtra("type", "townd")
                        startActivity(intent)

                    } else {
                        val intent = Intent(this, MyThreeLevelMediaQueriesActivity::class.java)
                        intent.putExtra("areaId", mAdapter.data[position].areaId)
                        intent.putExtra("areaName", mAdapter.data[position].areaName)
                        intent.putExtra("areaCount", mAdapter.data[position].count)
                        intent.putExtra("mediaTypes", "5")
                        intent.putExtra("type", "townd")
                        startActivity(intent)

                    }
                    // Finishing after the launch takes this list off the back stack, so going back
                    // from the next screen skips it.
                    finish()
                }

                else -> {
                    finish()
                }
            }

        }

        findViewById<ImageView>(R.id.iv_back_9).setOnClickListener {
            onBackPressed()
        }

        initFilterButtons()
        setupClickListeners()
    }

    // 筛选按钮列表
    private lateinit var filterButtons: List<TextView>

    /**
     * 初始化筛选按钮
     */
    private fun initFilterButtons() {
        // Must run before setupClickListeners, because that method iterates this lateinit list and
        // would throw if it were not yet assigned.
        filterButtons = listOf(
            findViewById(R.id.tvCitySort_9),
            findViewById(R.id.tvMediaSort_9),
            findViewById(R.id.tvPopulationSort_9)
        )
        // City sort starts out selected, matching the server-ordered list the observer loads.
        val defaultButton: TextView = findViewById(R.id.tvCitySort_9)
        updateButtonStates(defaultButton)

    }

    /**
     * 设置点击监听器
     */
    private fun setupClickListeners() {
        filterButtons.forEach { button ->
            button.setOnClickListener { view ->
                val clickedButton = view as TextView
                updateButtonStates(clickedButton)
                when (clickedButton.id) {
                    R.id.tvCitySort_9 -> {
                        mAdapter.setList(mList)
                    }

                    R.id.tvMediaSort_9 -> {
                        mAdapter.setList(mListMR)
                    }

                    R.id.tvPopulationSort_9 -> {
                        mAdapter.setList(mListRK)
                    }
                }

            }
        }
    }

    /**
     * 更新按钮状态
     */
    private fun updateButtonStates(selectedButton: TextView) {
        // Leaves exactly one button selected: the one whose id matches the clicked view.
        filterButtons.forEach { button ->
            button.isSelected = (button.id == selectedButton.id)
        }
    }

    override fun initData() {
        // Falls back to -1 when the extra is missing, and that value is sent unchanged.
        var areaId = intent.getLongExtra("areaId", -1L)

        // The result arrives through toAdUserQueryAreaWallCount, which createObserver observes.
        mViewModel.getAdUserQueryAreaWallCount(areaId, 4, ToolCache.wallsTypeId, ToolCache.classifyId)

        // Ends the refresh animation after a fixed 3000 ms, whether or not the request has
        // answered. The inner async runs in lifecycleScope's own context, not the IO dispatcher,
        // and is cancelled if the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            lifecycleScope.async {
                delay(3000L)

                findViewById<SmartRefreshLayout>(R.id.ad_media_town_sr_layout).finishRefresh()
            }
        }
    }

    override fun createObserver() {
        mViewModel.toAdUserQueryAreaWallCount.observe(this, Observer { resultState ->
            parseState(resultState, { data ->
                mList.clear()
                // All three lists are cleared before refilling, so repeated emissions replace the
                // rows instead of appending duplicates.
                mListRK.clear()
                mListMR.clear()
                mList.addAll(data.areaCountList)
                // Each population-sorted entry is copied field by field, in constructor order,
                // into an AllMediaAddressData; a reply with 3 entries gives mListRK 3 rows in the
                // same order.
                for (i in data.areaCountListSortByPopulation.indices) {
                    mListRK.add(
                        AllMediaAddressData(

                            data.areaCountListSortByPopulation[i].abbreviateName,
                            data.areaCountListSortByPopulation[i].areaId,
                            data.areaCountListSortByPopulation[i].areaName,
                            data.areaCountListSortByPopulation[i].cityPlate,
                            data.areaCountListSortByPopulation[i].count,
                            data.areaCountListSortByPopulation[i].digits8Count,
                            data.areaCountListSortByPopulation[i].digits8PopulationCount,
                            data.areaCountListSortByPopulation[i].populationCount



                        )
                    )
                }
                // Builds the count-sorted list with the same eight-field copy used for the
                // population list.
                for (i in data.areaCountListSortByCount.indices) {
                    mListMR.add(
                        AllMediaAddressData(

                            data.areaCountListSortByCount[i].abbreviateName,
                            data.areaCountListSortByCount[i].areaId,
                            data.areaCountListSortByCount[i].areaName,
                            data.areaCountListSortByCount[i].cityPlate,
                            data.areaCountListSortByCount[i].count,
                            data.areaCountListSortByCount[i].digits8Count,
                            data.areaCountListSortByCount[i].digits8PopulationCount,
                            data.areaCountListSortByCount[i].populationCount

                        )
                    )
                }
                // After every successful load the adapter shows the city-ordered list, matching the
                // city sort button that starts out selected.
                mAdapter.setList(mList)


            }, {


            })
        })
    }
}
