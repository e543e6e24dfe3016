/*
 * Shows a paged list of media items for one classification, filtered by region and an optional
 * keyword, with a row of media-type shortcuts above it. initData reads the launch intent into the
 * shared region fields (ids, level, bDataType) and then asks HomeViewModel for the list and the
 * type row. createObserver feeds the results into mAdapter and mAdapterTop. getDataList builds
 * every list query from those same mutable fields, so refresh, search and scroll-to-bottom only
 * change fields and call it. Tapping a type hands the current region to the next screen, and the
 * filter button opens a region picker chosen by bDataType.
 */
package com.gallevan.xh.m_home.act

import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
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
import com.gallevan.xh.m_home.adapter.SecondLevelMediaQueriesTypeAdapter
import com.gallevan.xh.m_home.data.WallsTypeListData
import com.gallevan.xh.m_home.vm.HomeViewModel
import com.hjq.toast.Toaster
import kotlinx.android.synthetic.main.activity_my_second_level_media_queries.*

/**
 *  媒体查询二级页面
 */
class MySecondLevelMediaQueriesActivity :
    BaseVmActivity<HomeViewModel>(R.layout.activity_my_second_level_media_queries) {

    override fun initView() {
        setTitleName(ToolCache.typeName + "媒体查询")

        // Two horizontal rows by default. The type observer switches this to a single row when
        // fewer than eight types arrive.
        my_sl_media_quer_hq_top.layoutManager = GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false)
        my_sl_media_quer_hq_top.addItemDecoration(SpaceItemDecoration(0, 0, 0, 10f.dp2px()))
        my_sl_media_quer_hq_top.adapter = mAdapterTop
        // The chosen type goes into ToolCache before the next screen starts, and the current
        // region state is forwarded as extras. A null region label is sent as an empty string.
        mAdapterTop.setOnItemClickListener { adapter, view, position ->
            ToolCache.wallsTypeId = mAdapterTop.data[position].wallsTypeId
            ToolCache.typeNameR = mAdapterTop.data[position].wallsTypeName

            val intent = Intent(this, MyThreeLevelMediaQueriesActivity::class.java)
                .putExtra("provinceId", provinceId)
                .putExtra("cityId", cityId)
                .putExtra("countyId", countyId)
                .putExtra("townId", townId)
                .putExtra("regionType", bDataType)
                .putExtra("level", level)
                .putExtra("areaIds", areaIds)
                .putExtra("regionName", my_sl_media_dq_tv.toText() ?: "")
            startActivity(intent)
        }

        my_sl_media_quer_hq_bnt.layoutManager = LinearLayoutManager(this)
        my_sl_media_quer_hq_bnt.addItemDecoration(SpaceItemDecoration(0, 10f.dp2px(), 0, 0))
        my_sl_media_quer_hq_bnt.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this, MediaDetailsActivity::class.java)
            intent.putExtra("wallId", mAdapter.data[position].id)
            intent.putExtra("payOrderId", "NoData")
            startActivity(intent)
        }

        setRefreshStyle(my_sl_mq_sr_layout)
        // Clears the keyword and region fields, then calls initData. initData re-reads the launch
        // intent, so the region ids and label shown are restored from it, while the keyword stays
        // cleared.
        my_sl_mq_sr_layout.setOnRefreshListener {
            keyWords = ""
            my_sl_media_quer_et.setText("")
            my_sl_media_dq_tv.text = "全部地区"
            areaCount = 0
            provinceId = -1
            cityId = -1
            townId = -1
            countyId = -1
            initData()
        }

        my_sl_media_nsl_view.setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            // 滑到底部时加载更多
            if (scrollY == ((v.getChildAt(0)).measuredHeight) - (v.measuredHeight)) {
                getDataList()
            }
        }

        // A search sets refresh mode first, so getDataList sends offset 0 and the results replace
        // the list instead of being appended.
        my_sl_media_quer_tv_search.setOnClickListener {
            //点击搜索
            if (!TextUtils.isEmpty(my_sl_media_quer_et.toText())) {
                hideSoftInput(this)
                keyWords = my_sl_media_quer_et.toText()
                setRefresh(true)
                initData()
            } else {
                Toaster.show("请输入编号或者地址")
            }
        }

        // Mirrors the search button for the keyboard's search key. Returning false lets the editor
        // keep its default handling of the action.
        my_sl_media_quer_et.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(my_sl_media_quer_et.toText())) {
                        hideSoftInput(this@MySecondLevelMediaQueriesActivity)
                        keyWords = my_sl_media_quer_et.toText()
                        setRefresh(true)
                        initData()
                    } else {
                        Toaster.show("请输入编号或者地址")
                    }
                }
                return false
            }
        })

        // Opens the picker for the current region level and passes that level's id. Any bDataType
        // not listed opens nothing.
        my_sl_media_quer_sx.setOnClickListener {
            // 按当前地区级别跳转到地区选择界面
            when (bDataType) { // "": 国家  "1":省  "2":市   "3":县区镇  "4":乡镇
                "1" -> startActivity(Intent(this, AdMediaProvinceActivity::class.java).putExtra("areaId", provinceId).putExtra("activityType", "2"))
                "2" -> startActivity(Intent(this, AdMediaCityActivity::class.java).putExtra("areaId", cityId).putExtra("activityType", "2"))
                "3" -> startActivity(Intent(this, AdMediaCountyActivity::class.java).putExtra("areaId", countyId).putExtra("activityType", "2"))
                "4" -> startActivity(Intent(this, AdMediaTownActivity::class.java).putExtra("areaId", townId).putExtra("activityType", "2"))
                "" -> startActivity(Intent(this, AbMediaCountryActivity::class.java).putExtra("activityType", "2"))
            }
        }
    }

    override fun initData() {
        // Each known type sets exactly one region id and copies it into areaIds, together with its
        // level (1 for province up to 4 for town). A missing areaName extra becomes the text
        // "null", since toString is called on a null String.
        when (intent.getStringExtra("type")) {
            "province" -> { // 省
                provinceId = intent.getLongExtra("areaId", -1L)
                areaIds = provinceId
                level = 1
                provinceName = intent.getStringExtra("areaName").toString()
                areaCount = intent.getIntExtra("areaCount", 0)
                my_sl_media_dq_tv.text = provinceName
                my_sl_media_sl_tv.text = areaCount.toString()
                // bDataType is taken from "mediaTypes" only when the id is not 1. For id 1 it
                // keeps its previous value, which is "" on first entry.
                if ("1" != provinceId.toString()) {
                    bDataType = intent.getStringExtra("mediaTypes").toString()
                }

            }
            "city" -> { // 市
                cityId = intent.getLongExtra("areaId", -1L)
                areaIds = cityId
                level = 2
                cityName = intent.getStringExtra("areaName").toString()
                areaCount = intent.getIntExtra("areaCount", 0)
                my_sl_media_dq_tv.text = cityName
                my_sl_media_sl_tv.text = areaCount.toString()
                if ("1" != cityId.toString()) {
                    bDataType = intent.getStringExtra("mediaTypes").toString()
                }

            }
            "county" -> { // 县区镇
                countyId = intent.getLongExtra("areaId", -1L)
                areaIds = countyId
                level = 3
                countyName = intent.getStringExtra("areaName").toString()
                areaCount = intent.getIntExtra("areaCount", 0)
                my_sl_media_dq_tv.text = countyName
                my_sl_media_sl_tv.text = areaCount.toString()
                if ("1" != countyId.toString()) {
                    bDataType = intent.getStringExtra("mediaTypes").toString()
                }

            }
            "town" -> { // 乡镇
                townId = intent.getLongExtra("areaId", -1L)
                areaIds = townId
                level = 4
                townName = intent.getStringExtra("areaName").toString()
                areaCount = intent.getIntExtra("areaCount", 0)
                my_sl_media_dq_tv.text = townName
                my_sl_media_sl_tv.text = areaCount.toString()
                if ("1" != townId.toString()) {
                    bDataType = intent.getStringExtra("mediaTypes").toString()
                }

            }
            "townd" -> { // 乡镇
                // Sets only the label and count. The region ids stay as they are, and bDataType ""
                // makes the filter button open the country picker.
                townName = intent.getStringExtra("areaName").toString()
                areaCount = intent.getIntExtra("areaCount", 0)
                my_sl_media_dq_tv.text = townName
                my_sl_media_sl_tv.text = areaCount.toString()
                bDataType = ""

            }
            else -> { // 按传入的地区参数查询
                // Used when the screen is opened from another media query page. Region comes from
                // explicit ids, and areaCount is not read, so it stays 0 and onResume fetches the
                // count.
                provinceId = intent.getLongExtra("provinceId", -1L)
                cityId = intent.getLongExtra("cityId", -1L)
                countyId = intent.getLongExtra("countyId", -1L)
                townId = intent.getLongExtra("townId", -1L)
                my_sl_media_dq_tv.text = intent.getStringExtra("regionName") ?: ""
                bDataType = intent.getStringExtra("regionType") ?: ""
            }
        }

        // Refresh mode makes the first request start at offset 0.
        setRefresh(true)
        getDataList()

        getMViewModel().getAdUserUseNewWallsClassifyList() // 获取媒体分类
    }

    override fun onResume() {
        super.onResume()
        // A count is fetched only when the intent did not supply one. It uses the intent's own
        // "areaIds" and "level" extras rather than the fields.
        if (areaCount == 0) {
            getMViewModel().getAdUserQueryAreaWallCount(
                intent.getLongExtra("areaIds", -1L),
                intent.getIntExtra("level", -1),
                -1,
                ToolCache.classifyId
            )
        }
    }

    // 获取数据
    fun getDataList() {
        // Paging offset is the number of items already shown. For example, with 20 loaded and not
        // refreshing, the next request starts at 20.
        getMViewModel().getAdUserUseWallDetailList(
            keyWords, provinceId, cityId, countyId, townId, ToolCache.classifyId, wallsTypeId,
            if (isRefresh()) 0 else mAdapter.data.size
        )
    }

    override fun createObserver() {
        getMViewModel().apply {
            // 获取置顶类型
            toAdUserUseNewWallsClassifyList.observe(this@MySecondLevelMediaQueriesActivity) {
                parseState(it, { resultData ->
                    mList.clear()
                    resultData.forEach { it ->
                        if (it.classifyId == ToolCache.classifyId) {
                            it.newWallsTypeList.forEach { l ->
                                mList.add(WallsTypeListData("", l.wallsTypeId, l.wallsTypeName, l.wallsTypePicOss))
                            }
                        }
                    }
                    if (mList.size < 8) my_sl_media_quer_hq_top.layoutManager = GridLayoutManager(this@MySecondLevelMediaQueriesActivity, 1, RecyclerView.HORIZONTAL, false)
                    mAdapterTop.setList(mList)
                }, {})
            }

            // 获取数量
            toAdUserQueryAreaWallCount.observe(this@MySecondLevelMediaQueriesActivity) {
                parseState(it, { resultData ->
                    if (areaCount == 0) {
                        my_sl_media_sl_tv.text = resultData.count.toString()
                    }
                }, {})
            }

            // 列表
            toAdUserUseWallDetailList.observe(this@MySecondLevelMediaQueriesActivity) {
                parseState(it, { resultData ->
                    setListSuccess(my_sl_mq_sr_layout, resultData, mAdapter)
                }, {
                    // On failure the refresh indicator is closed as unsuccessful and the error
                    // message is shown.
                    my_sl_mq_sr_layout.finishRefresh(false)
                    Toaster.show(it.errorMsg)
                })
            }
        }
    }

    // 0 means no count is known yet, and it is what triggers the count request in onResume.
    var areaCount = 0

    // Bottom list of media items. Its data size doubles as the paging offset.
    var mAdapter = MediaQueriesAdapter(R.layout.ads_detail_list_item)
    var mAdapterTop = SecondLevelMediaQueriesTypeAdapter(R.layout.wall_list_item_to_t)
    // Rebuilt from each type-list response and handed to mAdapterTop.
    var mList = arrayListOf<WallsTypeListData>()

    var provinceName = "" //省份
    var cityName = "" //市
    var countyName = "" //区县
    var townName = "" //乡镇
    var keyWords = "" // 关键词

    // -1 means no filter at that level. Pull-to-refresh resets all four ids to -1 before initData
    // reloads them.
    var provinceId: Long = -1// 省份id
    var cityId: Long = -1// 市id
    var countyId: Long = -1// 区县id
    var townId: Long = -1 // 乡镇id

    var classifyId = -1// 分类id
    // Media type filter sent with every list query. It starts at -1, because type clicks write
    // ToolCache.wallsTypeId instead.
    var wallsTypeId = -1// 媒体类型id

    // "": 国家  "1":省  "2":市   "3":县区镇  "4":乡镇
    var bDataType = ""
    // Level of the region chosen in initData, 1 to 4, or -1 when none applies. It is forwarded to
    // the third-level screen.
    var level = -1
    // Holds whichever region id matched the launch type, and is forwarded with level.
    var areaIds:Long = -1
}
