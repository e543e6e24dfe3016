/*
 * Shows the areas under one parent area in a list, lets the user switch between three orderings of
 * that list, and opens a follow-up screen for a tapped row. initData asks the view model for area
 * counts, and createObserver fills three lists from the result and gives the first one to the
 * adapter. The filter buttons then swap which list the adapter shows, and the selection state
 * follows the tapped button. Tapping a row passes that row's area fields to one of three
 * activities, chosen by the "activityType" extra, and then closes this screen.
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class AdMediaCountyActivity : BaseVmActivity<HomeViewModel>(R.layout.activity_ad_media_county) {
    /**
     * The single adapter behind the list; sorting replaces its data through setList, so all three
     * orderings share this one adapter.
     */
    var mAdapter = AllMediaAddressAdapter(R.layout.media_city_item_all)
    /**
     * Each list is cleared and refilled on every successful result: mList keeps the server order,
     * mListRK holds areaCountListSortByPopulation and mListMR holds areaCountListSortByCount.
     */
    var mList = ArrayList<AllMediaAddressData>()
    var mListRK = ArrayList<AllMediaAddressData>()
    var mListMR = ArrayList<AllMediaAddressData>()

    override fun initView() {
        findViewById<RecyclerView>(R.id.ad_media_county_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.ad_media_county_list).adapter = mAdapter
        val mRefreshLayout = findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.ad_media_county_sr_layout)
        setRefreshStyle(mRefreshLayout)
        // Read once here and captured by the click lambda, so later changes to the intent are not
        // seen.
        val activityType = intent.getStringExtra("activityType")
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if(mAdapter.data[position].areaId != 0L){
                when(activityType){
                    "1"->{
                        // All three branches send the same five extras, with "mediaTypes" fixed to
                        // "4" and "type" to "town"; only the target activity differs.
                        startActivity(Intent(this, MyMediaActivity::class.java).apply {
                            putExtra("areaId",mAdapter.data[position].areaId)//区县ID
                            putExtra("areaName",mAdapter.data[position].areaName)//区县名称
                            putExtra("areaCount",mAdapter.data[position].count)//区县乡镇数量
                            putExtra("mediaTypes", "4")
                            putExtra("type","town")
                        })
                    }
                    "2"->{
                        startActivity(Intent(this, MySecondLevelMediaQueriesActivity::class.java).apply {
                            putExtra("areaId",mAdapter.data[position].areaId)//区县ID
                            putExtra("areaName",mAdapter.data[position].areaName)//区县名称
                            putExtra("areaCount",mAdapter.data[position].count)//区县乡镇数量
                            putExtra("mediaTypes", "4")
                            putExtra("type","town")
                        })
                    }
                    "3"->{
                        startActivity(Intent(this, MyThreeLevelMediaQueriesActivity::class.java).apply {
                            putExtra("areaId",mAdapter.data[position].areaId)//区县ID
                            putExtra("areaName",mAdapter.data[position].areaName)//区县名称
                            putExtra("areaCount",mAdapter.data[position].count)//区县乡镇数量
                            putExtra("mediaTypes", "4")
                            putExtra("type","town")
                        })
                    }
                }
                // Finishing after startActivity removes this screen from the back stack, so going
                // back skips it.
                finish()
            }else{
                finish()
            }

        }
        findViewById<ImageView>(R.id.iv_back_8).setOnClickListener {
            onBackPressed()
        }
        // 初始化筛选按钮
        initFilterButtons()
        // 设置点击监听
        setupClickListeners()
    }

    /**
     * This must be set by initFilterButtons before setupClickListeners or updateButtonStates runs,
     * or reading it throws; initView keeps that order.
     */
    private lateinit var filterButtons: List<TextView>

    /**
     * The city button starts selected, which matches the adapter first receiving mList.
     */
    private fun initFilterButtons() {
        filterButtons = listOf(
            findViewById(R.id.tvCitySort_8),
            findViewById(R.id.tvMediaSort_8),
            findViewById(R.id.tvPopulationSort_8)
        )
        // 设置初始选中状态
        findViewById<TextView>(R.id.tvCitySort_8).updateButtonStates()
    }

    private fun setupClickListeners() {
        filterButtons.forEach { button ->
            button.setOnClickListener {
                // 更新按钮状态
                (it as TextView).updateButtonStates()
                // 执行排序操作
                when(it.id){
                    R.id.tvCitySort_8 -> mAdapter.setList(mList)
                    R.id.tvMediaSort_8 -> mAdapter.setList(mListMR)
                    R.id.tvPopulationSort_8 -> mAdapter.setList(mListRK)
                }
            }
        }
    }

    /**
     * Selects only the receiver and clears the rest, so tapping the media button deselects the
     * city and population buttons.
     */
    private fun TextView.updateButtonStates() {
        filterButtons.forEach {
            it.isSelected = (it.id == this.id)
        }
    }

    override fun initData() {
        // Sends -1 when the intent has no areaId.
        mViewModel.getAdUserQueryAreaWallCount(intent.getLongExtra("areaId",-1),3, ToolCache.wallsTypeId, ToolCache.classifyId)
        // Ends the refresh animation 3 seconds after loading starts, whether or not the result has
        // come back; async inherits lifecycleScope's main dispatcher, so the view call runs on the
        // main thread and is cancelled if the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            lifecycleScope.async {
                kotlinx.coroutines.delay( 3000)
                findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.ad_media_county_sr_layout).finishRefresh()
            }
        }
    }
    override fun createObserver() {
        mViewModel.toAdUserQueryAreaWallCount.observe(this){
            // The failure branch is empty, so an error leaves the lists and button label
            // unchanged.
            parseState(it, {
                mList.clear()
                mListRK.clear()
                mListMR.clear()
                // 数据加载完成后
                mList.addAll(it.areaCountList)
                // Builds the label from up to two characters of provinceName plus the row count
                // minus one, so 12 rows with a provinceName of "ABC" gives "AB11个镇".
                findViewById<TextView>(R.id.tvCitySort_8).text = "${intent.getStringExtra("provinceName")?.take(2)?:""}"+"${mList.size-1}个镇"
                // Both sorted lists are copied field by field into AllMediaAddressData, in the
                // same eight-field order, so the adapter can show them like mList.
                mListRK.addAll(it.areaCountListSortByPopulation.map {
                    AllMediaAddressData(
                        it.abbreviateName, it.areaId, it.areaName, it.cityPlate, it.count, it.digits8Count, it.digits8PopulationCount, it.populationCount
                    )
                })
                mListMR.addAll(it.areaCountListSortByCount.map {
                    AllMediaAddressData(
                        it.abbreviateName, it.areaId, it.areaName, it.cityPlate, it.count, it.digits8Count, it.digits8PopulationCount, it.populationCount
                    )
                })
                // The adapter starts on the city-ordered list, matching the selected city button.
                mAdapter.setList(mList)
            }, {
            })
        }
    }
}
