/*
 * Shows the cities under one area as a list with media counts, in three orders chosen by filter
 * buttons. initData asks the HomeViewModel for area counts, and the toAreaWallCount observer fills
 * three parallel lists. The list in the adapter is swapped when a filter button is tapped. Tapping
 * a row's count view fetches city statistics and shows them in a toast. Tapping the row itself
 * opens a query screen picked by the "activityType" extra, then closes this screen.
 */
package com.gallevan.xh.m_home.act

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.ToolCache
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.m_home.R
import com.gallevan.xh.m_home.adapter.AllMediaAddressAdapter
import com.gallevan.xh.m_home.data.AllMediaAddressData
import com.gallevan.xh.m_home.vm.HomeViewModel
import com.hjq.toast.Toaster
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MediaProvinceActivity : BaseVmActivity<HomeViewModel>(R.layout.activity_media_province) {
    /**
     * Shared by all three orderings; the filter buttons replace its contents with one of the lists
     * below.
     */
    var mAdapter = AllMediaAddressAdapter(R.layout.media_province_item_all)
    /**
     * Filled in the order of areaCountList; shown by default and by the city button.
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
     * Must be assigned in initFilterButtons before setupClickListeners or updateButtonStates read
     * it, or the lateinit access throws.
     */
    private lateinit var filterButtons: List<TextView>

    override fun initView() {
        findViewById<RecyclerView>(R.id.media_province_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.media_province_list).adapter = mAdapter
        setRefreshStyle(findViewById<SmartRefreshLayout>(R.id.media_province_sr_layout))
        // Read once here and captured by the item click listener below, which uses it to choose
        // the target activity.
        val activityType = intent.getStringExtra("activityType")
        // The row's count view must be registered as a child click id, or the child click listener
        // below never fires for it.
        mAdapter.addChildClickViewIds(R.id.all_media_tv)
        mAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                when (view.id) {
                    R.id.all_media_tv -> {
                        val s = mAdapter.data[position].areaId
                        // The result comes back through toStatsByCityId in createObserver, which
                        // shows it as a toast.
                        mViewModel.getStatsByCityId(s)
                    }
                }
            }
        })

        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // A row whose areaId is 0 does not navigate; tapping it only closes this screen.
                if (mAdapter.data[position].areaId != 0L) {
                    // "1" opens MediaQueriesActivity, "2" opens SecondLevelMediaQueriesActivity,
                    // and any other value, including a missing extra, opens
                    // ThreeLevelMediaQueriesActivity. All three get the same extras.
                    if ("1" == activityType) {
                        val intent = Intent(this@MediaProvinceActivity, MediaQueriesActivity::class.java)
                        intent.putExtra("areaId", mAdapter.data[position].areaId)
                        intent.putExtra("areaName", mAdapter.data[position].areaName)
                        intent.putExtra("areaCount", mAdapter.data[position].count)
                        intent.putExtra("mediaTypes", "2")
                        intent.putExtra("type", "city")
                        startActivity(intent)
                        finish()
                    }else if("2" == activityType){
                        val intent = Intent(this@MediaProvinceActivity, SecondLevelMediaQueriesActivity::class.java)
                        intent.putExtra("areaId", mAdapter.data[position].areaId)
                        intent.putExtra("areaName", mAdapter.data[position].areaName)
                        intent.putExtra("areaCount", mAdapter.data[position].count)
                        intent.putExtra("mediaTypes", "2")
                        intent.putExtra("type", "city")
                        startActivity(intent)
                        finish()
                    } else {
                        val intent = Intent(this@MediaProvinceActivity, ThreeLevelMediaQueriesActivity::class.java)
                        intent.putExtra("areaId", mAdapter.data[position].areaId)
                        intent.putExtra("areaName", mAdapter.data[position].areaName)
                        intent.putExtra("areaCount", mAdapter.data[position].count)
                        intent.putExtra("mediaTypes", "2")
                        intent.putExtra("type", "city")
                        startActivity(intent)
                        finish()
                    }

                } else {
                    finish()
                }
            }
        })
        findViewById<ImageView>(R.id.iv_back_1).setOnClickListener { view -> onBackPressed() }
        // The order matters: this assigns filterButtons, which setupClickListeners then iterates.
        initFilterButtons(
        )
        setupClickListeners()
    }
    private fun initFilterButtons() {
        filterButtons = listOf(
            findViewById<TextView>(R.id.tvCitySort_1),
            findViewById<TextView>(R.id.tvMediaSort_1),
            findViewById<TextView>(R.id.tvPopulationSort_1)
        )

        // 设置默认选中状态
        val tvCitySort = findViewById<TextView>(R.id.tvCitySort_1)
        // The city button starts selected, which matches the default mList that the observer puts
        // in the adapter.
        updateButtonStates(tvCitySort)
    }


    private fun setupClickListeners() {
        filterButtons.forEach { button ->
            button.setOnClickListener { view ->
                val clickedButton = view as TextView
                // The button's selected state is updated before the list is swapped, and both use
                // the same clicked button.
                updateButtonStates(clickedButton)

                // 根据点击的按钮切换列表数据
                when (clickedButton.id) {
                    R.id.tvCitySort_1 -> {
                        mAdapter.setList(mList)
                    }
                    R.id.tvMediaSort_1 -> {

                        mAdapter.setList(mListMR)
                    }
                    R.id.tvPopulationSort_1 -> {
                        mAdapter.setList(mListRK)
                    }
                }
            }
        }
    }
    /**
     * Compares by view id, so exactly the tapped button is selected and the other two are cleared.
     */
    private fun updateButtonStates(selectedButton: TextView) {
        filterButtons.forEach { button ->
            button.isSelected = button.id == selectedButton.id

        }
    }

    override fun initData() {
        // Requests counts for the "areaId" extra, or -1 if it is absent, with the cached wall type
        // and classify ids. The response arrives through toAreaWallCount.
        mViewModel.getAreaWallCount(
            intent.getLongExtra(
                "areaId",
                -1L
            ), 1, ToolCache.wallsTypeId, ToolCache.classifyId
        )

        lifecycleScope.launch(Dispatchers.IO) {
            // async runs in lifecycleScope, not in the IO context, so after the delay
            // finishRefresh runs on the main thread. It is cancelled if the activity is destroyed
            // first.
            lifecycleScope.async {
                delay(3000)
                findViewById<SmartRefreshLayout>(R.id.media_province_sr_layout).finishRefresh()
            }
        }
    }

    override fun createObserver() {
        mViewModel.toAreaWallCount.observe(this, Observer {
            parseState(it, {
                // All three lists are cleared first, so a repeated response replaces the old rows
                // instead of appending to them.
                mList.clear()
                mListRK.clear()
                mListMR.clear()

                mList.addAll(it.areaCountList)
                val provinceName = intent.getStringExtra("provinceName")
                // Keeps at most the first two characters of "provinceName", or nothing if the
                // extra is missing.
                val prefix = provinceName?.take(2) ?: ""
                // Shows one fewer than the number of rows. For example, prefix "AB" with 22 rows
                // gives "AB21个市", and an empty list shows -1.
                findViewById<TextView>(R.id.tvCitySort_1).text = "${prefix}${mList.size-1}个市"
                // Each entry is copied field by field into a new AllMediaAddressData, so the
                // sorted lists hold the same item type the adapter uses.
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



                // The failure callback passed next is empty, so an error leaves the lists and the
                // adapter unchanged.
                mAdapter.setList(mList)
            }, {})
        })
        mViewModel.toStatsByCityId.observe(this, Observer {
            parseState(it, {
                // Each count is zero-padded to at least eight digits, so 1234 shows as "00001234".
                // Longer numbers are not cut.
                val format1 =
                    String.format("%08d", it.populationCount)
                val format2 =
                    String.format("%08d", it.countyCount)
                val format3 =
                    String.format("%08d", it.townCount)
                val format4 =
                    String.format("%08d", it.villageCount)

                Toaster.show(
                    "市总人口数量:" + format1
                            + "\n" + "下属区县数量:" + format2 + "\n" +

                            "下属乡镇数量:" + format3 + "\n" +

                            "下属村庄数量:" + format4
                )
            }, {})
        })
    }
}
