/*
 * Lists media that can be ordered, filtered by area, by keyword and by the classify and walls type
 * held in ToolCache. The user can page through the list, open one item, pick another area or
 * create an order from the current choice. initData reads the launching intent into the area ids,
 * names and count, then getDataList asks HomeViewModel for the list. The three LiveData observers
 * in createObserver feed the results back into the adapter, the count label, or a reload. The
 * isRefresh flag decides whether a request starts at offset 0 or after the items already shown, so
 * it must be set before getDataList runs.
 */
package com.gallevan.xh.m_home.act

import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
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
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class PointPositionThreeActivity :
    BaseVmActivity<HomeViewModel>(R.layout.activity_point_position_three) {
    /**
     * Holds the result list; its data size also serves as the paging offset for load-more
     * requests.
     */
    var mAdapter: MediaQueriesAdapter = MediaQueriesAdapter(R.layout.ads_detail_list_item)
    var provinceName = ""
    var cityName = ""
    var countyName = ""
    var townName = ""
    /**
     * Count shown in the count label. While it stays 0, the count fetched by the view model
     * replaces the label; otherwise the count from the intent is kept.
     */
    var areaCount = 0
    /**
     * Set from the intent's type extra. When it is empty and areaCount is also 0, onResume
     * requests the count itself.
     */
    var areaCountType = ""
    var keyWords = ""
    /**
     * Each area id starts at -1, is read with -1 as the default for a missing extra, and is reset
     * to -1 on pull-to-refresh. All four ids go into every list request.
     */
    var provinceId: Long = -1
    var cityId: Long = -1
    var countyId: Long = -1
    var townId: Long = -1
    var classifyId: Int = -1
    var wallsTypeId: Int = -1
    /**
     * Chooses which area picker the filter button opens: empty opens AbsMediaCountryActivity, and
     * "1" to "4" open the province, city, county and town pickers.
     */
    var bDataType: String = ""

    override fun initView() {
        setTitleName(ToolCache.typeNameR + "媒体查询")
        findViewById<RecyclerView>(R.id.pp_three_recycler_view).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.pp_three_recycler_view).addItemDecoration(
            SpaceItemDecoration(0, 10f.dp2px(), 0, 0)
        )
        findViewById<RecyclerView>(R.id.pp_three_recycler_view).adapter = mAdapter
        // Opens the details screen for the tapped item, passing its id and the literal "NoData" as
        // payOrderId.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(
                    this@PointPositionThreeActivity,
                    MediaDetailsActivity::class.java
                ).putExtra(
                    "wallId",
                    (mAdapter.data[position]).id
                ).putExtra("payOrderId", "NoData")
            )
        }
        setRefreshStyle(findViewById(R.id.pp_three_sr_layout))
        // Pull-to-refresh clears the keyword, the area ids, the count and the input, then reloads
        // through initData. Because initData re-reads the intent, any area id the launching intent
        // supplied is restored, while the typed keyword stays cleared.
        findViewById<SmartRefreshLayout>(R.id.pp_three_sr_layout).setOnRefreshListener {
            keyWords = ""
            provinceId = -1
            cityId = -1
            townId = -1
            countyId = -1
            areaCount = 0
            findViewById<EditText>(R.id.pp_three_et).setText("")
            findViewById<TextView>(R.id.pp_three_dq_tv).text = "全部地区"
            initData()
        }
        // Load-more calls getDataList without setting the refresh flag, so the request offset is
        // the number of items already in the adapter.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
        findViewById<TextView>(R.id.pp_three_tv_search).setOnClickListener {
            if (!TextUtils.isEmpty(findViewById<EditText>(R.id.pp_three_et).toText())) {
                keyWords = findViewById<EditText>(R.id.pp_three_et).toText()
                // Marks the request as a refresh, so it starts at offset 0 and the results for the
                // new keyword replace the list.
                setRefresh(true); getDataList()
            } else {
                Toaster.show("请输入编号或者地址")
            }
        }
        findViewById<EditText>(R.id.pp_three_et).setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        if (!TextUtils.isEmpty(findViewById<EditText>(R.id.pp_three_et).toText())) {
                            hideSoftInput(this@PointPositionThreeActivity)
                            keyWords = findViewById<EditText>(R.id.pp_three_et).toText()
                            setRefresh(true); getDataList()
                        } else {
                            Toaster.show("请输入编号或者地址")
                        }
                    }
                    else -> {
                    }
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs after the search.
                return false
            }

        })
        findViewById<ImageView>(R.id.pp_three_img_zd).setOnClickListener {
            findViewById<RecyclerView>(R.id.pp_three_recycler_view).scrollToPosition(0)
        }
        findViewById<TextView>(R.id.pp_three_sx).setOnClickListener {
            // Each picker receives the id of its own level and activityType "3". Any other value
            // matches no branch, and the tap does nothing.
            when (bDataType) {
                "" -> {
                    startActivity(
                        Intent(
                            this@PointPositionThreeActivity,
                            AbsMediaCountryActivity::class.java
                        ).putExtra("activityType", "3")
                    )
                }
                "1" -> {
                    startActivity(
                        Intent(
                            this@PointPositionThreeActivity,
                            AbsMediaProvinceActivity::class.java
                        ).putExtra("areaId", provinceId).putExtra("activityType", "3")
                    )
                }
                "2" -> {
                    startActivity(
                        Intent(
                            this@PointPositionThreeActivity,
                            AbsMediaCityActivity::class.java
                        ).putExtra("areaId", cityId).putExtra("activityType", "3")
                    )
                }
                "3" -> {
                    startActivity(
                        Intent(
                            this@PointPositionThreeActivity,
                            AbsMediaCountyActivity::class.java
                        ).putExtra("areaId", countyId).putExtra("activityType", "3")
                    )
                }
                "4" -> {
                    startActivity(
                        Intent(
                            this@PointPositionThreeActivity,
                            AbsMediaTownActivity::class.java
                        ).putExtra("areaId", townId).putExtra("activityType", "3")
                    )
                }
            }
        }
        findViewById<TextView>(R.id.pp_three_tv_tj).setOnClickListener {
            // Asks for confirmation first, and the dialog cannot be dismissed by tapping outside.
            // Only the confirm button sends the create request, whose result is handled in
            // createObserver.
            XPopup.Builder(this).dismissOnTouchOutside(false)
                .asConfirm("生成订单", "订单生成后，将无法编辑，是否继续？", "取消", "确认",
                    {
                        mViewModel.postAdsWallChooseOrderCreate()
                    }, null, false).show()
        }
    }

    /**
     * The type extra picks one branch. Province, city, county and town each set only their own id,
     * name and count from areaId, areaName and areaCount, and leave the other ids unchanged. For
     * example, a city launch with areaId 12 sets cityId to 12 while provinceId keeps its current
     * value.
     */
    override fun initData() {
        if ("province" == intent.getStringExtra("type")) {
            areaCountType = "province"
            provinceId = intent.getLongExtra("areaId", -1)
            provinceName = intent.getStringExtra("areaName").toString()
            areaCount = (intent.getIntExtra("areaCount", 0)).toInt()
            findViewById<TextView>(R.id.pp_three_dq_tv).text = provinceName
            findViewById<TextView>(R.id.pp_three_sl_tv).text = areaCount.toString()
            // mediaTypes is read only when the id is not 1, compared as text; otherwise bDataType
            // keeps its previous value.
            if ("1" != provinceId.toString()) {
                bDataType = intent.getStringExtra("mediaTypes").toString()
            }
        } else if ("city" == intent.getStringExtra("type")) {
            areaCountType = "city"
            cityId = intent.getLongExtra("areaId", -1)
            cityName = intent.getStringExtra("areaName").toString()
            areaCount = (intent.getIntExtra("areaCount", 0)).toInt()
            findViewById<TextView>(R.id.pp_three_dq_tv).text = cityName
            findViewById<TextView>(R.id.pp_three_sl_tv).text = areaCount.toString()
            if ("1" != cityId.toString()) {
                bDataType = intent.getStringExtra("mediaTypes").toString()
            }
        } else if ("county" == intent.getStringExtra("type")) {
            areaCountType = "county"
            countyId = intent.getLongExtra("areaId", -1)
            countyName = intent.getStringExtra("areaName").toString()
            areaCount = (intent.getIntExtra("areaCount", 0)).toInt()
            findViewById<TextView>(R.id.pp_three_dq_tv).text = countyName
            findViewById<TextView>(R.id.pp_three_sl_tv).text = areaCount.toString()
            if ("1" != countyId.toString()) {
                bDataType = intent.getStringExtra("mediaTypes").toString()
            }
        } else if ("town" == intent.getStringExtra("type")) {
            areaCountType = "town"
            townId = intent.getLongExtra("areaId", -1)
            townName = intent.getStringExtra("areaName").toString()
            areaCount = (intent.getIntExtra("areaCount", 0)).toInt()
            findViewById<TextView>(R.id.pp_three_dq_tv).text = townName
            findViewById<TextView>(R.id.pp_three_sl_tv).text = areaCount.toString()
            if ("1" != townId.toString()) {
                bDataType = intent.getStringExtra("mediaTypes").toString()
            }
        } else if ("townd" == intent.getStringExtra("type")) {
            // This branch reads no area id, so every id keeps its current value. The empty
            // bDataType makes the filter button open AbsMediaCountryActivity.
            areaCountType = "townd"
            townName = intent.getStringExtra("areaName").toString()
            areaCount = (intent.getIntExtra("areaCount", 0)).toInt()
            findViewById<TextView>(R.id.pp_three_dq_tv).text = townName
            findViewById<TextView>(R.id.pp_three_sl_tv).text = areaCount.toString()
            bDataType = ""
        } else {
            // Fallback for any other type: the four ids, the shown region name and bDataType come
            // from separate extras. areaCount is forced to 0, so the fetched count is the one
            // shown.
            areaCountType = intent.getStringExtra("type") ?: ""
            areaCount = 0
            provinceId = intent.getLongExtra("provinceId", -1)
            cityId = intent.getLongExtra("cityId", -1)
            countyId = intent.getLongExtra("countyId", -1)
            townId = intent.getLongExtra("townId", -1)
            findViewById<TextView>(R.id.pp_three_dq_tv).text =
                intent.getStringExtra("regionName") ?: ""
            bDataType = intent.getStringExtra("regionType") ?: ""
        }
        // Forces the first page, so the request below sends offset 0.
        isRefresh = true
        wallsTypeId = ToolCache.wallsTypeId
        getDataList()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, but only when the intent supplied no count
        // and no type. It uses the areaIds and level extras, which the list request never reads.
        if (areaCount == 0 && areaCountType == "") {
            mViewModel.getAdsWallChooseCanOrderCount(
                intent.getLongExtra("areaIds", -1),
                intent.getIntExtra("level", -1),
                ToolCache.wallsTypeId,
                ToolCache.classifyId
            )
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Resets the shared walls type to -1 when leaving, so ToolCache no longer holds this
        // screen's value.
        ToolCache.wallsTypeId = -1
    }

    fun getDataList() {
        // Sends the keyword, the four area ids and the shared classify and walls type from
        // ToolCache. The last argument is 0 on refresh, otherwise the number of loaded items; for
        // example, 20 items shown gives offset 20.
        mViewModel.getAdsWallChooseCanOrderList(
            keyWords,
            provinceId,
            cityId,
            countyId,
            townId,
            ToolCache.classifyId,
            ToolCache.wallsTypeId,
            if (isRefresh) 0 else mAdapter.data.size
        )
    }

    override fun createObserver() {
        mViewModel.toAdsWallChooseOrderCreate.observe(this) {
            parseState(
                it,
                {
                    // Only a true result is treated as success; false shows nothing.
                    if (it) {
                        Toaster.show("订单已生成")
                        // Refreshes the count with -1 for both area arguments, so no area is
                        // applied.
                        mViewModel.getAdsWallChooseCanOrderCount(
                            -1,
                            -1,
                            ToolCache.wallsTypeId,
                            ToolCache.classifyId
                        )
                        // Re-reads the intent and reloads from offset 0, because initData sets
                        // isRefresh before fetching.
                        initData()
                    }
                },
                { Toaster.show(it.errorMsg) })
        }
        mViewModel.toAdsWallChooseCanOrderCount.observe(this) {
            parseState(
                it,
                {
                    // Keeps a count supplied by the intent; the fetched count replaces the label
                    // only while areaCount is 0.
                    if (areaCount == 0) {
                        findViewById<TextView>(R.id.pp_three_sl_tv).text = it.count.toString()
                    }
                },
                {})
        }
        mViewModel.toAdsWallChooseCanOrderList.observe(this) {
            parseState(
                it,
                {
                    findViewById<SmartRefreshLayout>(R.id.pp_three_sr_layout).apply {
                        setListSuccess(
                            this,
                            it,
                            mAdapter
                        )
                    }
                },
                {
                    findViewById<SmartRefreshLayout>(R.id.pp_three_sr_layout).finishRefresh(false)
                    // A failed load-more is reported to the adapter's load-more module, while a
                    // failed refresh only stops the refresh indicator.
                    if (!isRefresh) {
                        mAdapter.loadMoreModule.loadMoreFail()
                    }
                    Toaster.show(it.errorMsg)
                })
        }
    }
}
