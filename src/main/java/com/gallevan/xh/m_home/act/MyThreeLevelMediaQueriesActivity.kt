/*
 * Shows a paged list of media items for one region and lets the user narrow it by keyword or
 * switch to another region. initData reads the region from the launching intent into the id
 * fields. getDataList then sends the keyword, the four region ids and the cached classify and
 * walls-type ids to HomeViewModel, together with an offset. createObserver feeds the returned list
 * into the adapter and the refresh layout. Pull-to-refresh, search and load-more all go through
 * getDataList, and onResume asks for a wall count only when the intent supplied none.
 */
package com.gallevan.xh.m_home.act

import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.ToolCache
import com.gallevan.xh.lib_basic.ext.dp2px
import com.gallevan.xh.lib_basic.ext.hideSoftInput
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.ext.toText
import com.gallevan.xh.lib_basic.view.SpaceItemDecoration
import com.gallevan.xh.m_home.R
import com.gallevan.xh.m_home.adapter.MediaQueriesAdapter
import com.gallevan.xh.m_home.vm.HomeViewModel
import com.hjq.toast.Toaster
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class MyThreeLevelMediaQueriesActivity : BaseVmActivity<HomeViewModel>(R.layout.activity_my_three_level_media_queries) {

    /**
     * Wall count shown in the count view; 0 means the intent supplied none, which makes onResume
     * request it and lets the count observer write it.
     */
    var areaCount = 0
    var mAdapter: MediaQueriesAdapter = MediaQueriesAdapter(R.layout.ads_detail_list_item)

    var provinceName = ""
    var cityName = ""
    var countyName = ""
    var townName = ""
    var keyWords = ""

    /**
     * Region ids, -1 when unset; getDataList sends all four, and the filter button passes the one
     * matching bDataType to the next picker.
     */
    var provinceId: Long = -1
    var cityId: Long = -1
    var countyId: Long = -1
    var townId: Long = -1
    var classifyId = -1
    var wallsTypeId = -1

    /**
     * Selects which picker the filter button opens: "1" to "4" open the province, city, county or
     * town pickers, and "" opens the country-level one; any other value makes the button do
     * nothing.
     */
    var bDataType = ""

    override fun initView() {
        setTitleName("${ToolCache.typeNameR}媒体查询")

        findViewById<RecyclerView>(R.id.my_tl_mq_recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.my_tl_mq_recycler_view).addItemDecoration(
            SpaceItemDecoration(
                0,
                10f.dp2px(),
                0,
                0
            )
        )
        findViewById<RecyclerView>(R.id.my_tl_mq_recycler_view).adapter = mAdapter
        // Opens the detail screen for the tapped item, keyed by its id, with a fixed payOrderId
        // marker.
        mAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(this, MediaDetailsActivity::class.java)
                .putExtra("wallId", mAdapter.data[position].id)
                .putExtra("payOrderId", "NoData")
            startActivity(intent)
        }

        val layout = findViewById<SmartRefreshLayout>(R.id.my_tl_mq_sr_layout)
        setRefreshStyle(layout)
        // Clears the keyword, ids and count, then reruns initData, which reads the intent again.
        // The ids therefore return to their launch values, and only the keyword and search box
        // stay cleared. In the fallback branch areaCount stays 0, and the count is requested only
        // in onResume, not here.
        findViewById<SmartRefreshLayout>(R.id.my_tl_mq_sr_layout).setOnRefreshListener {
            keyWords = ""
            provinceId = -1
            cityId = -1
            countyId = -1
            townId = -1
            areaCount = 0
            findViewById<EditText>(R.id.my_tl_mq_et).setText("")
            findViewById<TextView>(R.id.my_tl_mq_dq_tv).text = "全部地区"
            initData()

        }
        // When isRefresh() is false, getDataList uses the adapter's item count as the offset, so
        // after one page of 20 items the next request starts at 20.
        mAdapter.loadMoreModule.setOnLoadMoreListener { getDataList() }

        // Search needs non-empty text; setRefresh(true) comes before getDataList so the request
        // starts at offset 0.
        findViewById<TextView>(R.id.my_tl_mq_tv_search).setOnClickListener {
            if (!TextUtils.isEmpty(findViewById<EditText>(R.id.my_tl_mq_et).toText())) {
                hideSoftInput(this)
                keyWords = findViewById<EditText>(R.id.my_tl_mq_et).toText()
                setRefresh(true)
                getDataList()
            } else {
                Toaster.show("请输入编号或者地址")
            }
        }

        findViewById<EditText>(R.id.my_tl_mq_et).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(findViewById<EditText>(R.id.my_tl_mq_et).toText())) {
                        hideSoftInput(this@MyThreeLevelMediaQueriesActivity)
                        keyWords = findViewById<EditText>(R.id.my_tl_mq_et).toText()
                        setRefresh(true)
                        getDataList()
                    } else {
                        Toaster.show("请输入编号或者地址")
                    }
                }

                // Returning false leaves the editor's default handling of the action in place,
                // including actions other than search.
                return false
            }
        })

        findViewById<TextView>(R.id.my_tl_mq_sx).setOnClickListener {
            when (bDataType) {
                "1" -> {
                    startActivity(
                        Intent(this, AdMediaProvinceActivity::class.java)
                            .putExtra("areaId", provinceId)
                            .putExtra("activityType", "3")
                    )
                }

                "2" -> {
                    startActivity(
                        Intent(this, AdMediaCityActivity::class.java)
                            .putExtra("areaId", cityId)
                            .putExtra("activityType", "3")
                    )
                }

                "3" -> {
                    startActivity(
                        Intent(this, AdMediaCountyActivity::class.java)
                            .putExtra("areaId", countyId)
                            .putExtra("activityType", "3")
                    )
                }

                "4" -> {
                    startActivity(
                        Intent(this, AdMediaTownActivity::class.java)

                            .putExtra("areaId", townId)
                            .putExtra("activityType", "3")
                    )
                }

                "" -> {
                    startActivity(
                        Intent(this, AbMediaCountryActivity::class.java)
                            .putExtra("activityType", "3")
                    )
                }
            }
        }

    }

    /**
     * Resets the shared walls-type filter in ToolCache after leaving, so later readers see -1;
     * leaving by any way other than the back key keeps the value.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        ToolCache.wallsTypeId = -1
    }

    override fun initData() {
        // The "type" extra names the region level. Each named level sets only its own id, name and
        // count from "areaId", "areaName" and "areaCount", while the fallback reads all four ids
        // plus the region name and type under separate keys.
        when (intent.getStringExtra("type")) {
            "province" -> {
                provinceId = intent.getLongExtra("areaId", -1)
                // A missing name becomes the text "null" through string interpolation, and that
                // text is shown.
                provinceName = "${intent.getStringExtra("areaName")}"
                areaCount = intent.getIntExtra("areaCount", 0)
                findViewById<TextView>(R.id.my_tl_mq_dq_tv).text = provinceName
                findViewById<TextView>(R.id.my_tl_mq_sl_tv).text = "$areaCount"
                // bDataType is taken from "mediaTypes" only when the id is not 1; with id 1 it
                // keeps its previous value, which is "" on first load.
                if ("1" != "$provinceId") bDataType = "${intent.getStringExtra("mediaTypes")}"
            }

            "city" -> {
                cityId = intent.getLongExtra("areaId", -1)
                cityName = "${intent.getStringExtra("areaName")}"
                areaCount = intent.getIntExtra("areaCount", 0)
                findViewById<TextView>(R.id.my_tl_mq_dq_tv).text = cityName
                findViewById<TextView>(R.id.my_tl_mq_sl_tv).text = "$areaCount"
                if ("1" != "$cityId") bDataType = "${intent.getStringExtra("mediaTypes")}"
            }

            "county" -> {
                countyId = intent.getLongExtra("areaId", -1)
                countyName = "${intent.getStringExtra("areaName")}"
                areaCount = intent.getIntExtra("areaCount", 0)
                findViewById<TextView>(R.id.my_tl_mq_dq_tv).text = countyName
                findViewById<TextView>(R.id.my_tl_mq_sl_tv).text = "$areaCount"
                if ("1" != "$countyId") bDataType = "${intent.getStringExtra("mediaTypes")}"
            }

            "town" -> {
                townId = intent.getLongExtra("areaId", -1)
                townName = "${intent.getStringExtra("areaName")}"
                areaCount = intent.getIntExtra("areaCount", 0)
                findViewById<TextView>(R.id.my_tl_mq_dq_tv).text = townName
                findViewById<TextView>(R.id.my_tl_mq_sl_tv).text = "$areaCount"
                if ("1" != "$townId") bDataType = "${intent.getStringExtra("mediaTypes")}"
            }

            "townd" -> {
                // Sets no id, so the query uses whatever ids are still set, and the empty
                // bDataType makes the filter button open the country-level picker.
                townName = "${intent.getStringExtra("areaName")}"
                areaCount = intent.getIntExtra("areaCount", 0)
                findViewById<TextView>(R.id.my_tl_mq_dq_tv).text = townName
                findViewById<TextView>(R.id.my_tl_mq_sl_tv).text = "$areaCount"
                bDataType = ""
            }

            else -> {
                provinceId = intent.getLongExtra("provinceId", -1)
                cityId = intent.getLongExtra("cityId", -1)
                countyId = intent.getLongExtra("countyId", -1)
                townId = intent.getLongExtra("townId", -1)

                findViewById<TextView>(R.id.my_tl_mq_dq_tv).text = intent.getStringExtra("regionName") ?: ""
                bDataType = intent.getStringExtra("regionType") ?: ""
            }
        }
        // The refresh flag is set first so getDataList asks from offset 0; wallsTypeId is copied
        // here, but getDataList reads ToolCache directly.
        setRefresh(true)
        wallsTypeId = ToolCache.wallsTypeId
        getDataList()


    }

    override fun onResume() {
        super.onResume()
        // The count request uses separate "areaIds" and "level" extras, each -1 when absent, plus
        // the cached walls-type and classify ids.
        if (areaCount == 0) mViewModel.getAdUserQueryAreaWallCount(
            intent.getLongExtra("areaIds", -1),
            intent.getIntExtra("level", -1),
            ToolCache.wallsTypeId,
            ToolCache.classifyId
        )
    }

    /**
     * Offset example: with 15 items loaded and refresh off, the request starts at 15; with refresh
     * on, it starts at 0.
     */
    fun getDataList() {
        mViewModel.getAdUserUseWallDetailList(
            keyWords, provinceId, cityId, countyId,
            townId, ToolCache.classifyId, ToolCache.wallsTypeId,
            if (isRefresh()) 0 else mAdapter.data.size
        )
    }

    override fun createObserver() {
        mViewModel.toAdUserQueryAreaWallCount.observe(this) {
            // Guarded by areaCount so that a count taken from the intent is not overwritten;
            // errors in this request are ignored.
            parseState(this, it, { areaWallCount ->
                if (areaCount == 0) findViewById<TextView>(R.id.my_tl_mq_sl_tv).text = "${areaWallCount.count}"

            }, {})
        }
        mViewModel.toAdUserUseWallDetailList.observe(this) {
            parseState(this, it, { list ->
                val layout = findViewById<SmartRefreshLayout>(R.id.my_tl_mq_sr_layout)
                (this).setListSuccess(layout, list, mAdapter)

            }, {
                // On failure both the pull-to-refresh and load-more indicators stop in their
                // failed state, and the error message is shown.
                findViewById<SmartRefreshLayout>(R.id.my_tl_mq_sr_layout).finishRefresh(false)
                mAdapter.loadMoreModule.loadMoreFail()
                Toaster.show(it.errorMsg)
            })
        }
    }

}
