/*
 * Shows the county-level areas under an area, with media counts, and lets the user switch between
 * three orderings and pick an area to open a media page. initData asks HomeViewModel for area wall
 * counts using the incoming areaId and cached ids. createObserver then fills three lists from the
 * result: the order as received, a population-sorted copy and a count-sorted copy. The filter
 * buttons swap which list the adapter shows. Tapping an item forwards that area to one of three
 * activities, chosen by the "activityType" extra, and closes this screen.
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

/**
 * 所有媒体城市选择
 */
class AdMediaCityActivity : BaseVmActivity<HomeViewModel>(R.layout.activity_ad_media_city) {

    /**
     * 媒体城市列表适配器
     */
    var mAdapter = AllMediaAddressAdapter(R.layout.media_city_item_all)
    /**
     * Holds areaCountList in the order received. The city button shows this list, and it is what
     * the adapter shows first.
     */
    var mList = ArrayList<AllMediaAddressData>()
    /**
     * Built from areaCountListSortByPopulation and shown by the population button.
     */
    var mListRK = ArrayList<AllMediaAddressData>()
    /**
     * Built from areaCountListSortByCount and shown by the media button.
     */
    var mListMR = ArrayList<AllMediaAddressData>()

    /**
     * 按钮UI控制相关
     */
    private lateinit var filterButtons: List<TextView>
    override fun initView() {
        findViewById<RecyclerView>(R.id.ad_media_city_list).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.ad_media_city_list).adapter = mAdapter
        val mSrRefresh = findViewById<SmartRefreshLayout>(R.id.ad_media_city_sr_layout)
        setRefreshStyle(mSrRefresh)

        // 在初始化中获取Intent参数
        val activityType = intent.getStringExtra("activityType")
        // An item whose areaId is 0 only closes the screen. A missing or unknown activityType also
        // just closes it. Every branch sends the same extras: areaId, areaName, count as
        // "areaCount", mediaTypes "3" and type "county". Only the target activity differs.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            // 市列表item点击事件
            // activityType
            // 1 跳转“我的媒体”界面
            // 2 跳转二级媒体查询页
            // 3 跳转三级媒体查询页
            if (mAdapter.data.get(position).areaId != 0L.toLong()) {
                when (activityType) {
                    "1" -> {
                        // 封装数据并传递
                        val intent =
                            Intent(this, MyMediaActivity::class.java)
                        intent.putExtra("areaId", mAdapter.data.get(position).areaId)
                        intent.putExtra("areaName", mAdapter.data.get(position).areaName)
                        intent.putExtra("areaCount", mAdapter.data.get(position).count) // 县说明文字传递
                        intent.putExtra("mediaTypes", "3")
                        intent.putExtra("type", "county")
                        startActivity(intent)

                    }

                    "2" -> {
                        val intent =
                            Intent(this, MySecondLevelMediaQueriesActivity::class.java)
                        intent.putExtra("areaId", mAdapter.data.get(position).areaId)
                        intent.putExtra("areaName", mAdapter.data.get(position).areaName)
                        intent.putExtra("areaCount", mAdapter.data.get(position).count)
                        intent.putExtra("mediaTypes", "3")
                        intent.putExtra("type", "county")
                        startActivity(intent)

                    }

                    "3" -> {
                        val intent = Intent(this, MyThreeLevelMediaQueriesActivity::class.java)
                        intent.putExtra("areaId", mAdapter.data.get(position).areaId)
                        intent.putExtra("areaName", mAdapter.data.get(position).areaName)
                        intent.putExtra("areaCount", mAdapter.data.get(position).count)
                        intent.putExtra("mediaTypes", "3")
                        intent.putExtra("type", "county")
                        startActivity(intent)
                    }
                }
                // Closing after startActivity removes this picker from the back stack, so pressing
                // back on the opened page skips it.
                finish()
            } else {
                finish()
            }
        }
        // 返回按钮
        findViewById<ImageView>(R.id.iv_back_7).setOnClickListener {
            onBackPressed()
        }

        // initFilterButtons must run first, because setupClickListeners iterates filterButtons.
        // That lateinit field throws if it is read before it is assigned.
        initFilterButtons()
        setupClickListeners()
    }

    //初始化按钮
    private fun initFilterButtons() {
        // The city button starts selected, which matches mList being the list createObserver loads
        // into the adapter.
        filterButtons = listOf(
            findViewById<TextView>(R.id.tvCitySort_7),
            findViewById<TextView>(R.id.tvMediaSort_7),
            findViewById<TextView>(R.id.tvPopulationSort_7),
        )

        // 初始化默认选中第一个按钮
        updateButtonStates(findViewById<TextView>(R.id.tvCitySort_7))
    }

    // 设置点击事件
    private fun setupClickListeners() {
        filterButtons.forEach { button ->
            button.setOnClickListener { view ->
                val clickedButton = view as TextView
                updateButtonStates(clickedButton)

                // Until the first result arrives, all three lists are empty, so any button shows
                // an empty list.
                when (clickedButton.id) {
                    R.id.tvCitySort_7 -> mAdapter.setList(mList)
                    R.id.tvMediaSort_7 -> mAdapter.setList(mListMR)
                    R.id.tvPopulationSort_7 -> mAdapter.setList(mListRK)
                }
            }
        }
    }

    // 更新按钮选中状态
    private fun updateButtonStates(selectedButton: TextView) {
        // Selection is decided by comparing view ids, so only the tapped button keeps the selected
        // state.
        filterButtons.forEach { button ->
            button.isSelected = button.id == selectedButton.id
        }
    }


    override fun initData() {
        // The area id falls back to -1 when the extra is absent. The wall type and classify ids
        // are read from ToolCache at the moment of the call.
        getMViewModel().getAdUserQueryAreaWallCount(
            intent.getLongExtra("areaId", -1),
            2,
            ToolCache.wallsTypeId,
            ToolCache.classifyId
        )

        //X秒后取消刷新状态
        lifecycleScope.launch(Dispatchers.IO) {
            // This async is started in lifecycleScope rather than the IO scope around it, so it
            // runs on the main dispatcher, where the view can be touched. It is also cancelled
            // when the activity is destroyed. After 3000 ms the refresh indicator stops whether or
            // not the request has answered.
            lifecycleScope.async {
                delay(3000)
                findViewById<SmartRefreshLayout>(R.id.ad_media_city_sr_layout).finishRefresh()
            }
        }
    }

    override fun createObserver() {
        //所有媒体省市区县乡镇获取媒体数量
        getMViewModel().toAdUserQueryAreaWallCount.observe(this) { resultState ->
            parseState(resultState, { data ->
                mList.clear()
                mListRK.clear()
                mListMR.clear()
                // The lists are cleared before they are filled, so a repeated result replaces the
                // old entries instead of appending to them.
                mList.addAll(data.areaCountList)
                // take(2) keeps the first two characters of the province name, and a missing extra
                // gives an empty prefix.
                val provinceName =
                    intent.getStringExtra("provinceName")?.take(2) ?: ""
                // The count is one less than the list size, so 11 entries read "10个县". An empty
                // list reads "-1".
                findViewById<TextView>(R.id.tvCitySort_7).text =
                    provinceName + (mList.size - 1) + "个县"
                // Each sorted entry is copied field by field into a new AllMediaAddressData, so
                // both sorted lists hold the adapter's item type.
                data.areaCountListSortByPopulation.forEach {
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
                data.areaCountListSortByCount.forEach {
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
                // Every result puts the adapter back on the received order.
                mAdapter.setList(mList)
            }, {
            })
        }
    }
}
