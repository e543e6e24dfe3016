/*
 * Shows the town-level areas under the area id passed in the intent, with a media count for each,
 * and opens a media query screen for the town the user taps. initData asks HomeViewModel for the
 * counts at level 3. createObserver takes the result and fills three lists: the order as received,
 * population order and count order. It then shows the first of these. The three sort buttons
 * switch which list the adapter shows and keep exactly one button selected. Tapping a row picks
 * one of three query activities from the "activityType" extra and then closes this screen.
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

class MediaCountyActivity : BaseVmActivity<HomeViewModel>(R.layout.activity_media_county) {

    /**
     * The click handler and the sort buttons share this adapter, so its data is whichever list was
     * last passed to setList.
     */
    var mAdapter: AllMediaAddressAdapter = AllMediaAddressAdapter(R.layout.media_city_item_all)
    /**
     * Holds areaCountList in the order it arrives; it backs the city button and is the list shown
     * by default.
     */
    var mList: ArrayList<AllMediaAddressData> = arrayListOf()
    /**
     * Filled from areaCountListSortByPopulation and shown by the population button.
     */
    var mListRK: ArrayList<AllMediaAddressData> = arrayListOf()
    var mListMR: ArrayList<AllMediaAddressData> = arrayListOf()
    override fun initView() {

        findViewById<RecyclerView>(R.id.media_county_list).layoutManager =
            LinearLayoutManager(this@MediaCountyActivity)
        findViewById<RecyclerView>(R.id.media_county_list).adapter = mAdapter

        val mSRL: SmartRefreshLayout = findViewById<SmartRefreshLayout>(R.id.media_county_sr_layout)
        setRefreshStyle(mSRL)
        // Read once here. Any value other than "1" or "2", including null when the extra is
        // missing, falls through to ThreeLevelMediaQueriesActivity.
        val mActivityType = intent.getStringExtra("activityType")
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mAdapter.data[position].areaId != 0L) {
                if ("1" == mActivityType) {

                    val intent =
                        Intent(this@MediaCountyActivity, MediaQueriesActivity::class.java)
                    intent.putExtra("areaId", mAdapter.data[position].areaId)
                    intent.putExtra(
                        "areaName",
                        mAdapter.data[position].areaName
                    )
                    intent.putExtra(
                        "areaCount",
                        mAdapter.data[position].count
                    )
                    // All three branches put the same extras and differ only in the target
                    // activity class.
                    intent.putExtra("mediaTypes", "4")
                    intent.putExtra("type", "town")
                    startActivity(intent)


                } else if ("2" == mActivityType) {

                    val intent =
                        Intent(this@MediaCountyActivity, SecondLevelMediaQueriesActivity::class.java)

                    intent.putExtra("areaId", mAdapter.data[position].areaId)
                    intent.putExtra(
                        "areaName",
                        mAdapter.data[position].areaName
                    )
                    intent.putExtra(
                        "areaCount",
                        mAdapter.data[position].count
                    )
                    intent.putExtra("mediaTypes", "4")
                    intent.putExtra("type", "town")
                    startActivity(intent)
                } else {
                    val intent =
                        Intent(this@MediaCountyActivity, ThreeLevelMediaQueriesActivity::class.java)
                    intent.putExtra("areaId", mAdapter.data[position].areaId)
                    intent.putExtra(
                        "areaName",
                        mAdapter.data[position].areaName
                    )
                    intent.putExtra(
                        "areaCount",
                        mAdapter.data[position].count
                    )
                    intent.putExtra("mediaTypes", "4")
                    intent.putExtra("type", "town")
                    startActivity(intent)
                }
                // finish() takes this screen off the back stack, so pressing back from the query
                // screen does not return to this list.
                finish()
            } else {
                finish()
            }
        }
        findViewById<ImageView>(R.id.iv_back_3).setOnClickListener {
            onBackPressed()
        }
        // initFilterButtons must run first, because setupClickListeners iterates the lateinit
        // filterButtons and would throw if it were not yet assigned.
        initFilterButtons()
        setupClickListeners()
    }
    private lateinit var filterButtons: List<TextView>
    private fun initFilterButtons() {
        filterButtons = listOf(
            findViewById<TextView>(R.id.tvCitySort_3),
            findViewById<TextView>(R.id.tvMediaSort_3),
            findViewById<TextView>(R.id.tvPopulationSort_3)
        )
        // The city button is marked selected before any data arrives, while the adapter is still
        // empty.
        updateButtonStates(findViewById<TextView>(R.id.tvCitySort_3)) // 默认选中第一个
    }

    private fun setupClickListeners() {
        filterButtons.forEach { button ->
            button.setOnClickListener {
                updateButtonStates(it as TextView)
                // 处理排序逻辑
                when (it.id) {
                    // Each branch shows a list that the observer fills; until the first result
                    // arrives, all three are empty.
                    R.id.tvCitySort_3 -> mAdapter.setList(mList)
                    R.id.tvMediaSort_3 -> mAdapter.setList(mListMR)
                    R.id.tvPopulationSort_3 -> mAdapter.setList(mListRK)
                }
            }
        }
    }

    /**
     * Matches by view id. For example, tapping the media button leaves city unselected, media
     * selected and population unselected.
     */
    private fun updateButtonStates(selectedButton: TextView) {
        filterButtons.forEach { button ->
            button.isSelected = button.id == selectedButton.id
        }
    }
    override fun initData() {
        // The areaId defaults to -1 when the extra is absent and is passed on unchanged, together
        // with level 3 and the ids cached in ToolCache.
        mViewModel.getAreaWallCount(
            intent.getLongExtra("areaId", -1),
            3,
            ToolCache.wallsTypeId,
            ToolCache.classifyId
        )
        // Stops the refresh indicator three seconds after start, whether or not the data has
        // arrived. The inner async runs in lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            lifecycleScope.async {
                delay(3000)
                findViewById<SmartRefreshLayout>(R.id.media_county_sr_layout).finishRefresh()
            }
        }
    }

    override fun createObserver() {
        mViewModel.toAreaWallCount.observe(this@MediaCountyActivity){
            // parseState takes a success lambda and an empty error lambda, so a failed request
            // leaves the current lists and adapter as they were.
            parseState(it, {
                // All three lists are cleared first, so each new result replaces the old entries
                // instead of adding to them.
                mList.clear()
                mListRK.clear()
                mListMR.clear()
                mList.addAll(it.areaCountList)

                val str  = intent.getStringExtra("provinceName")?.take(2)?:""
                // Takes the first two characters of provinceName, or "" when it is null, plus the
                // list size minus one. For example, 12 entries with no province name give "11个镇".
                findViewById<TextView>(R.id.tvCitySort_3).text =  "$str${mList.size-1}个镇"

                // Each entry is copied field by field into a new AllMediaAddressData, so all three
                // lists hold the type the adapter expects.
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

                // This order fills mListMR, which backs the media button.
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
                // Every new result puts the received order back in the adapter.
                mAdapter.setList(mList)
            }, {

            })
        }
    }
}
