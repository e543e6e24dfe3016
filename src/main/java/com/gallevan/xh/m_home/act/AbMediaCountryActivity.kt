/*
 * Shows a list of areas with media counts, loaded once through HomeViewModel, with three TextView
 * filters that swap the adapter between three lists built from the same result: the default order,
 * count order and population order. The observer in createObserver fills the three lists, and the
 * filter listeners read them, so a filter tap before data arrives shows an empty list. Tapping a
 * row opens one of three query screens, chosen by the "activityType" extra, and then closes this
 * screen. The filterButtons list must be assigned in initFilterButtons before setupClickListeners
 * uses it.
 */
package com.gallevan.xh.m_home.act

import android.annotation.SuppressLint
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

@Suppress("DEPRECATION")
class AbMediaCountryActivity :
    BaseVmActivity<HomeViewModel>(R.layout.ab_media_country_layout) {

    /**
     * Shared by the row click handler and the filter buttons; its data is whichever list was last
     * passed to setList.
     */
    var mAdapter: AllMediaAddressAdapter=
        AllMediaAddressAdapter(R.layout.media_province_item_all)

    /**
     * Keeps the areas in the order received; mListRK is built from the population-sorted list and
     * mListMR from the count-sorted list.
     */
    var mList=ArrayList<AllMediaAddressData>()
    var mListRK=ArrayList<AllMediaAddressData>()
    var mListMR=ArrayList<AllMediaAddressData>()


    override fun initView() {
        findViewById<RecyclerView>(R.id.ad_media_country_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.ad_media_country_list).adapter= mAdapter
        var mRefreshLayout = findViewById<SmartRefreshLayout>(R.id.ad_media_country_sr_layout)
        setRefreshStyle(mRefreshLayout)
        // "1" opens MyMediaActivity, "2" opens MySecondLevelMediaQueriesActivity, and any other
        // value, including a missing extra, opens MyThreeLevelMediaQueriesActivity.
        var mActivityType =intent.getStringExtra("activityType")
        //列表点击事件
        mAdapter.setOnItemClickListener { adapter, view, i ->
            if (mAdapter.data[i].areaId!=0L){
                if ("1" == mActivityType) {
                    val intent = Intent(this, MyMediaActivity::class.java)
                    intent.putExtra("areaId", mAdapter.data[i].areaId)
                    intent.putExtra("areaName", mAdapter.data[i].areaName)
                    intent.putExtra("areaCount", mAdapter.data[i].count)
                    intent.putExtra("mediaTypes", "1")
                    intent.putExtra("type", "province")
                    startActivity(intent)
                } else if ("2" == mActivityType) {
                    val intent = Intent(this, MySecondLevelMediaQueriesActivity::class.java)
                    intent.putExtra("areaId", mAdapter.data[i].areaId)
                    intent.putExtra("areaName", mAdapter.data[i].areaName)
                    intent.putExtra("areaCount", mAdapter.data[i].count)
                    intent.putExtra("mediaTypes", "1")
                    intent.putExtra("type", "province")
                    startActivity(intent)
                } else {
                    val intent = Intent(this, MyThreeLevelMediaQueriesActivity::class.java)
                    intent.putExtra("areaId", mAdapter.data[i].areaId)
                    intent.putExtra("areaName", mAdapter.data[i].areaName)
                    intent.putExtra("areaCount", mAdapter.data[i].count)
                    intent.putExtra("mediaTypes", "1")
                    intent.putExtra("type", "province")
                    startActivity(intent)
                }
                // Closing after the start means Back from the opened screen does not return here.
                finish()
            }else{
                finish()
            }
        }
        findViewById<ImageView>(R.id.iv_back_5).setOnClickListener {
            onBackPressed()

        }

        // This call must come first, because setupClickListeners reads the lateinit filterButtons
        // and would throw if it were unset.
        initFilterButtons()
        setupClickListeners()
    }
    private fun initFilterButtons() {
        filterButtons = listOf(findViewById(R.id.tvCitySort_5), findViewById(R.id.tvMediaSort_5), findViewById(R.id.tvPopulationSort_5))

        // Set default selection

        findViewById<TextView>(R.id.tvCitySort_5).let { updateButtonStates(it) }

    }

    private fun setupClickListeners() {
        filterButtons.forEach { button ->
            button.setOnClickListener { view ->
                val selectedButton = view as TextView
                // The selection is updated first, and the list is then swapped according to the id
                // of the tapped view.
                updateButtonStates(selectedButton)
                when (view.id) {
                    R.id.tvCitySort_5 -> mAdapter.setList(mList)
                    R.id.tvMediaSort_5 -> mAdapter.setList(mListMR)
                    R.id.tvPopulationSort_5 -> mAdapter.setList(mListRK)
                }

            }
        }
    }

    private  fun updateButtonStates(selectedButton: TextView) {
        filterButtons.forEach { button ->
            button.isSelected = button.id == selectedButton.id
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // The result arrives through toAdUserQueryAreaWallCount, which createObserver observes.
        getMViewModel().getAdUserQueryAreaWallCount(-1,-1,ToolCache.wallsTypeId,ToolCache.classifyId)
        lifecycleScope.launch(Dispatchers.IO) {

            // lifecycleScope.async runs on lifecycleScope's own main dispatcher and not on IO, so
            // finishRefresh touches the view on the main thread. It stops the refresh after 3
            // seconds whether or not data has arrived, and it is cancelled if the activity is
            // destroyed.
            lifecycleScope.async {
                delay(3000)
                findViewById<SmartRefreshLayout>(R.id.ad_media_country_sr_layout).finishRefresh()
            }

        }
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        getMViewModel().toAdUserQueryAreaWallCount.observe(this) {
            // All three lists are cleared first, so a repeated emission replaces their entries
            // instead of appending to them.
            parseState(it, { it ->
                mList.clear()
                mListRK.clear()
                mListMR.clear()
                mList.addAll(it.areaCountList)
                // The label is one less than the entry count; for example, 35 entries show
                // "34个省份".
                findViewById<TextView>(R.id.tvCitySort_5).text="${mList.size-1}"+"个省份"
                // Each entry is copied into a new AllMediaAddressData with the same eight fields.
                for (data in it.areaCountListSortByPopulation){
                    mListRK.add(
                        AllMediaAddressData(
                            data.abbreviateName, data.areaId,data.areaName,data.cityPlate,data.count,data.digits8Count,data.digits8PopulationCount
                            ,data.populationCount)
                    )
                }
                for (data in it.areaCountListSortByCount){
                    mListMR.add(
                        AllMediaAddressData(
                            data.abbreviateName, data.areaId,data.areaName,data.cityPlate,data.count,data.digits8Count,data.digits8PopulationCount
                            ,data.populationCount)
                    )
                }
                // Every successful load shows the default order.
                mAdapter.setList(mList)
            }, {
                //获取数据失败
            })

        }

    }
    /**
     * Assigned in initFilterButtons; until then, any access throws.
     */
    private lateinit var filterButtons: List<TextView>
}
