/*
 * Lists media points for one region, keyword and the cached category, with paging, pull-to-refresh
 * and a region picker. initData reads the launching intent to fill one region level id (or all
 * four for a point query), shows the region name and count, then asks for the first page.
 * getDataList sends the current filter fields plus an offset, and each result comes back through
 * view-model live data watched in createObserver. A successful submit or cancel reloads the list
 * from the first page, so the status of each item comes fresh from the server.
 */
package com.gallevan.xh.m_home.act

import android.content.Intent
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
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
import kotlinx.android.synthetic.main.activity_three_level_media_queries.*

class ThreeLevelMediaQueriesActivity :
    BaseVmActivity<HomeViewModel>(R.layout.activity_three_level_media_queries) {

    // When nonzero, this count came from the intent, and the toAreaWallCount result is not written
    // over it. onResume also checks it to decide whether to ask for the total.
    var areaCount: Int = 0 //地区媒体数量
    var mAdapter: MediaQueriesAdapter = MediaQueriesAdapter(R.layout.ads_detail_list_item)
    var provinceName: String = ""
    var cityName: String = ""
    var countyName: String = ""
    var townName: String = ""
    // Holds the intent's "type" extra, or empty when there is none. Empty together with areaCount
    // 0 is the only case in which onResume asks for the total count.
    var areaCountType: String = ""
    var keyWords: String = ""
    // All four region ids are sent on every getDataList call. Refresh puts them back to -1 before
    // initData sets them again.
    var provinceId: Long = -1//省
    var cityId: Long = -1//市
    var countyId: Long = -1//区
    var townId: Long = -1//街道
    var classifyId = -1//大类id
    var wallsTypeId = -1//媒体分类
    // Chooses the picker that tl_mq_sx opens. "1" to "4" open the province, city, county or town
    // picker with the matching id, and empty opens the country picker. Any other value opens
    // nothing.
    var bDataType: String = ""

    override fun initView() {
        setTitleName("${ToolCache.typeNameR}媒体查询")
        tl_mq_recycler_view.layoutManager = LinearLayoutManager(this)
        tl_mq_recycler_view.addItemDecoration(SpaceItemDecoration(0, 10f.dp2px(), 0, 0))
        tl_mq_recycler_view.adapter = mAdapter

        // The detail screen gets the tapped item's id and the fixed payOrderId "NoData".
        mAdapter.setOnItemClickListener { _, _, position ->
            startActivity(
                Intent(this, MediaDetailsActivity::class.java)
                    .putExtra("wallId", mAdapter.data[position].id)
                    .putExtra("payOrderId", "NoData")
            )
        }

        mAdapter.addChildClickViewIds(R.id.tv_case_address_dw)
        mAdapter.setOnItemChildClickListener { _, itemView, position ->
            if (itemView.id == R.id.tv_case_address_dw) {

                // Status 1 asks to add the point and 2 asks to cancel it. Both replies arrive
                // through toAddWallChoose or toCancelWallChoose, and any other status only shows a
                // toast.
                when ( mAdapter.data[position].selectStatus) {
                    1 -> {//添加提交列表
                        mViewModel.postAddWallChoose(mAdapter.data[position].id)
                    }
                    2 -> {//取消提交列表
                        mViewModel.postCancelWallChoose(mAdapter.data[position].id)
                    }
                    else -> {//该媒体 其他人提交了，无法提交
                        Toaster.show("该点位已被其他用户提交，无法重复提交")
                    }
                }
            }
        }

        setRefreshStyle(tl_mq_sr_layout)

        // The keyword, all four ids and areaCount are cleared, then initData reads the intent
        // again and restores the level it names. So for a "city" launch cityId comes back, while
        // the other ids stay -1. Every branch of initData also overwrites the "全部地区" label set
        // here.
        tl_mq_sr_layout.setOnRefreshListener {
            keyWords = ""
            provinceId = -1
            cityId = -1
            countyId = -1
            townId = -1
            areaCount = 0
            tl_mq_et.setText("")
            tl_mq_dq_tv.text = "全部地区"
            initData()
        }

        // While not refreshing, getDataList uses the adapter's item count as the offset, so each
        // page follows on from the rows already loaded.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }

        // An empty box only shows a toast. Otherwise the refresh flag is set so that the search
        // starts at offset 0.
        tl_mq_tv_search.setOnClickListener {
            if (!TextUtils.isEmpty(tl_mq_et.toText())) {
                hideSoftInput()
                this.keyWords = tl_mq_et.toText()
                setRefresh(true)
                getDataList()
            } else {
                Toaster.show("请输入编号或者地址")
            }
        }

        // Does the same as the search button. Returning false leaves the editor action unconsumed.
        tl_mq_et.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(tl_mq_et.toText())) {
                    hideSoftInput()
                    this.keyWords = tl_mq_et.toText()
                    setRefresh(true)
                    getDataList()
                } else {
                    Toaster.show("请输入编号或者地址")
                }
            }
            false
        }

        tl_mq_img_zd.setOnClickListener {
            tl_mq_recycler_view.scrollToPosition(0)
        }

        tl_mq_sx.setOnClickListener {
            when (bDataType) {
                "1" -> {
                    startActivity(
                        Intent(this, MediaProvinceActivity::class.java)
                            .putExtra("areaId", provinceId)
                            .putExtra("activityType", "3")
                    )
                }
                "2" -> {
                    startActivity(
                        Intent(this, MediaCityActivity::class.java)
                            .putExtra("areaId", cityId)
                            .putExtra("activityType", "3")
                    )
                }
                "3" -> {
                    startActivity(
                        Intent(this, MediaCountyActivity::class.java)
                            .putExtra("areaId", countyId)
                            .putExtra("activityType", "3")
                    )
                }
                "4" -> {
                    startActivity(
                        Intent(this, MediaTownActivity::class.java)
                            .putExtra("areaId", townId)
                            .putExtra("activityType", "3")
                    )
                }
                "" -> {
                    startActivity(
                        Intent(this, MediaCountryActivity::class.java)
                            .putExtra("activityType", "3")
                    )
                }
            }
        }

    }

    // Runs the list query after the region fields have been set from the intent. Refresh calls it
    // again, so it must be safe to repeat.
    override fun initData() {
        //传type为第一级
        areaCountType = intent.getStringExtra("type") ?: ""
        when (intent.getStringExtra("type")) {
            "province" -> {
                provinceId = intent.getLongExtra("areaId", -1)
                provinceName = intent.getStringExtra("areaName").toString()
                areaCount = intent.getIntExtra("areaCount", 0)
                tl_mq_dq_tv.text = provinceName
                tl_mq_sl_tv.text = areaCount.toString()
                // The id is compared as text with "1". An area id of 1 leaves bDataType unchanged,
                // so the picker choice stays as it was; for example it stays empty on first entry
                // and opens the country picker.
                if ("1" != provinceId.toString()) {
                    bDataType = intent.getStringExtra("mediaTypes").toString() //1省2市3区4镇
                }
            }
            "city" -> {
                cityId = intent.getLongExtra("areaId", -1)
                cityName = intent.getStringExtra("areaName").toString()
                areaCount = intent.getIntExtra("areaCount", 0)
                tl_mq_dq_tv.text = cityName
                tl_mq_sl_tv.text = areaCount.toString()
                if ("1" != cityId.toString()) {
                    bDataType = intent.getStringExtra("mediaTypes").toString() //1省2市3区4镇
                }
            }
            "county" -> {
                countyId = intent.getLongExtra("areaId", -1)
                countyName = intent.getStringExtra("areaName").toString()
                areaCount = intent.getIntExtra("areaCount", 0)
                tl_mq_dq_tv.text = countyName
                tl_mq_sl_tv.text = areaCount.toString()
                if ("1" != countyId.toString()) {
                    bDataType = intent.getStringExtra("mediaTypes").toString() //1省2市3区4镇
                }
            }
            "town" -> {
                townId = intent.getLongExtra("areaId", -1)
                townName = intent.getStringExtra("areaName").toString()
                areaCount = intent.getIntExtra("areaCount", 0)
                tl_mq_dq_tv.text = townName
                tl_mq_sl_tv.text = areaCount.toString()
                if ("1" != townId.toString()) {
                    bDataType = intent.getStringExtra("mediaTypes").toString() //1省2市3区4镇
                }
            }
            "townd" -> {
                // No id is read for this type. bDataType is cleared, so the filter button opens
                // the country picker.
                townName = intent.getStringExtra("areaName").toString()
                areaCount = intent.getIntExtra("areaCount", 0)
                tl_mq_dq_tv.text = townName
                tl_mq_sl_tv.text = areaCount.toString()
                bDataType = ""
            }
            else -> {//点位查询
                // A point query sets all four levels from separate extras, and regionType, not
                // mediaTypes, decides which picker opens.
                provinceId = intent.getLongExtra("provinceId", -1)
                cityId = intent.getLongExtra("cityId", -1)
                countyId = intent.getLongExtra("countyId", -1)
                townId = intent.getLongExtra("townId", -1)
                tl_mq_dq_tv.text = intent.getStringExtra("regionName") ?: ""
                bDataType = intent.getStringExtra("regionType") ?: ""
            }
        }

        // Must come before getDataList so that the first request uses offset 0 and replaces the
        // list.
        setRefresh(true)
        wallsTypeId = ToolCache.wallsTypeId //媒体分类
        getDataList()
    }


    override fun onResume() {
        super.onResume()

        // Runs on every resume while both conditions hold, which is only when the intent had no
        // "type". It reads the "areaIds" and "level" extras, which initData does not use.
        if (areaCount == 0 && areaCountType == "") {
            mViewModel.getAreaWallCount(
                intent.getLongExtra("areaIds", -1),
                intent.getIntExtra("level", -1),
                ToolCache.wallsTypeId,
                ToolCache.classifyId
            ) //查询媒体总数
        }

    }

    // The last argument is the offset. For example, with 20 items shown and no refresh pending, it
    // sends 20; on refresh it sends 0. The category ids are read from ToolCache at call time, not
    // from the fields of this class.
    fun getDataList() {
        mViewModel.getWallDetailList(
            keyWords,
            provinceId,
            cityId,
            countyId,
            townId,
            ToolCache.classifyId,
            ToolCache.wallsTypeId,
            if (isRefresh()) 0 else mAdapter.data.size
        )
    }

    override fun createObserver() {
        mViewModel.apply {
            //添加提交列表 状态
            toAddWallChoose.observe(this@ThreeLevelMediaQueriesActivity) {
                // Only a true result reloads from the first page. A false result shows nothing.
                parseState(this@ThreeLevelMediaQueriesActivity, it, { data ->
                    if (data) {
                        Toaster.show("提交成功")
                        setRefresh(true)
                        getDataList()
                    }
                }, { error ->
                    Toaster.show(error.errorMsg)
                })
            }

            //取消提交列表 状态
            toCancelWallChoose.observe(this@ThreeLevelMediaQueriesActivity) {
                parseState(this@ThreeLevelMediaQueriesActivity, it, { data ->
                    if (data) {
                        Toaster.show("取消成功")
                        setRefresh(true)
                        getDataList()
                    }
                }, { error ->
                    Toaster.show(error.errorMsg)
                })
            }

            //查询媒体总数
            toAreaWallCount.observe(this@ThreeLevelMediaQueriesActivity) {
                // Updates the label only if no intent count was set, and failures are ignored.
                parseState(this@ThreeLevelMediaQueriesActivity, it, { data ->
                    if (areaCount == 0) {
                        tl_mq_sl_tv.text = data.count.toString()
                    }
                }, { })
            }

            //查询点位
            toWallDetailList.observe(this@ThreeLevelMediaQueriesActivity) {
                parseState(this@ThreeLevelMediaQueriesActivity, it, { data ->
                    setListSuccess(tl_mq_sr_layout, data, mAdapter)
                }, { error ->
                    tl_mq_sr_layout.finishRefresh(false)
                    // Load-more is marked failed only while paging, because a refresh failure is
                    // already ended on the refresh layout.
                    if (!isRefresh()) mAdapter.loadMoreModule.loadMoreFail()
                    Toaster.show(error.errorMsg)
                })
            }
        }

    }


}
