/*
 * Lists candidate ad points that can be ordered, narrowed by region, keyword and category, and
 * lets the user turn the selection into an order. Region choices made on other screens come back
 * through shared ToolCache fields plus an EventBus "absData" string, and initData copies them into
 * this activity's fields, labels and list queries. The point list is paged by offset: a reload
 * starts at 0, and reaching the bottom of the scroll view asks for the rows after those already
 * shown. Every network result arrives as LiveData on the view model and is handled in
 * createObserver, which fills the two adapters and the count label. EventBus registration happens
 * in onStart and is removed only in onDestroy.
 */
package com.gallevan.xh.m_home.act

import android.content.Intent
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.ToolCache
import com.gallevan.xh.lib_basic.ext.dp2px
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.ext.toText
import com.gallevan.xh.lib_basic.view.SpaceItemDecoration
import com.gallevan.xh.m_home.R
import com.gallevan.xh.m_home.adapter.MediaQueriesAdapter
import com.gallevan.xh.m_home.adapter.MediaQueriesTypeAdapter
import com.gallevan.xh.m_home.data.WallsClassifyListData
import com.gallevan.xh.m_home.vm.HomeViewModel
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PointPositionOneActivity : BaseVmActivity<HomeViewModel>(R.layout.point_position_one_layout) {
    var mAdapter = MediaQueriesAdapter(R.layout.ads_detail_list_item)//媒体线上广告位适配器
    var mAdapterTop = MediaQueriesTypeAdapter(R.layout.wall_list_item_to_t)//类别适配器
    var mList: ArrayList<WallsClassifyListData> = arrayListOf()
    /**
     * Point count of the region last applied from ToolCache; while it is nonzero the count
     * observer leaves the label alone, so a region's count is not overwritten by the all-region
     * total.
     */
    var areaCount = 0
    var provinceName = ""
    var cityName = ""
    var countyName = ""
    var townName = ""
    /**
     * Copy of ToolCache.fragmentType from the last initData; when it is empty and areaCount is 0,
     * onResume re-queries the overall count.
     */
    var areaCountType = ""
    var keyWords = ""
    /**
     * Region ids use -1 for "no filter at this level" and are passed unchanged to the list query.
     */
    var provinceId: Long = -1
    var cityId: Long = -1
    var countyId: Long = -1
    var townId: Long = -1
    var classifyId = -1 // 广告类型
    /**
     * Holds "1" to "4" or empty and picks which filter screen opens; any other value makes the
     * filter button do nothing.
     */
    var bDataType = "" // 媒体分类
    var wallsTypeId = -1
    /**
     * areaIds and level describe the deepest region chosen (level 1 province through 4 town) and
     * are forwarded to PointPositionTwoActivity.
     */
    var areaIds: Long = -1
    var level = -1

    override fun initView() {
        setTitleName("点位需求")
        // Starts as a two-row horizontal grid; the classify observer swaps in one or two rows once
        // the category count is known.
        findViewById<RecyclerView>(R.id.pp_one_hq_top).layoutManager =
            GridLayoutManager(this@PointPositionOneActivity, 2, GridLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.pp_one_hq_top).addItemDecoration(SpaceItemDecoration(0, 0, 0, dp2px(10f)))
        findViewById<RecyclerView>(R.id.pp_one_hq_top).adapter = mAdapterTop
        mAdapterTop.setOnItemClickListener { _, _, position ->
            ToolCache.classifyId = mAdapterTop.data[position].classifyId
            ToolCache.typeName = mAdapterTop.data[position].classifyName
            startActivity(
                Intent(this@PointPositionOneActivity, PointPositionTwoActivity::class.java)
                    .putExtra("provinceId", provinceId)
                    .putExtra("cityId", cityId)
                    .putExtra("countyId", countyId)
                    .putExtra("townId", townId)
                    .putExtra("regionType", bDataType)
                    .putExtra("level", level)
                    .putExtra("areaIds", areaIds)
                    .putExtra("regionName", findViewById<TextView>(R.id.pp_one_dq_tv).toText() ?: "")
            )
        }

        findViewById<RecyclerView>(R.id.pp_one_hq_bnt).layoutManager = LinearLayoutManager(this@PointPositionOneActivity)
        findViewById<RecyclerView>(R.id.pp_one_hq_bnt).addItemDecoration(SpaceItemDecoration(0, dp2px(10f), 0, 0))
        findViewById<RecyclerView>(R.id.pp_one_hq_bnt).adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            startActivity(
                Intent(this@PointPositionOneActivity, MediaDetailsActivity::class.java)
                    .putExtra("wallId", mAdapter.data[position].id)
                    .putExtra("payOrderId", "NoData")
            )
        }

        setRefreshStyle(findViewById<SmartRefreshLayout>(R.id.pp_one_sr_layout))
        findViewById<SmartRefreshLayout>(R.id.pp_one_sr_layout).setOnRefreshListener {
            // Pull-to-refresh clears the keyword, media type, cached fragmentType and region ids,
            // so the following initData takes its else branch and also resets areaIds and level.
            keyWords = ""
            bDataType = ""
            ToolCache.fragmentType = ""
            findViewById<EditText>(R.id.pp_one_et).setText("")
            findViewById<TextView>(R.id.pp_one_dq_tv).text = "全部地区"
            areaCount = 0
            provinceId = -1
            cityId = -1
            townId = -1
            countyId = -1
            //媒体地图-查询区域可投点位数量
            mViewModel.getAdsWallChooseCanOrderCount(-1, -1, -1, -1)
            initData()
        }
        findViewById<NestedScrollView>(R.id.pp_one_nsl_view)
            .setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                    getDataList()
                }
            })

        findViewById<ImageView>(R.id.pp_one_img_zd).setOnClickListener {
            // Scrolls the whole page back to the top.
            findViewById<NestedScrollView>(R.id.pp_one_nsl_view).scrollTo(0, 0)
        }

        findViewById<TextView>(R.id.pp_one_tv_search).setOnClickListener {
            // An empty field shows a toast and keeps the previous keyword; a non-empty one reloads
            // through initData, which also re-reads the region from ToolCache.
            if (!TextUtils.isEmpty(findViewById<EditText>(R.id.pp_one_et).toText())) {
                keyWords = findViewById<EditText>(R.id.pp_one_et).toText()
                initData()
            } else {
                Toaster.show("请输入编号或者地址")
            }
        }
        findViewById<EditText>(R.id.pp_one_et).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(findViewById<EditText>(R.id.pp_one_et).toText())) {
                    keyWords = findViewById<EditText>(R.id.pp_one_et).toText()
                    initData()
                } else {
                    Toaster.show("请输入编号或者地址")
                }
            }
            // Returning false leaves the editor action to the keyboard's default handling.
            false
        }

        //筛选
        findViewById<TextView>(R.id.pp_one_tv_sx).setOnClickListener {
            // Clears the cached type and category before a region filter screen opens.
            ToolCache.wallsTypeId = -1
            ToolCache.classifyId = -1
            // The current media type picks the screen for the matching region level and passes
            // that level's id as areaId; an empty type opens the country-level screen with no id.
            when (bDataType) {
                "1" -> {
                    startActivity(
                        Intent(this@PointPositionOneActivity, AbsMediaProvinceActivity::class.java)
                            .putExtra("areaId", provinceId)
                            .putExtra("activityType", "1")
                    )
                }
                "2" -> {
                    startActivity(
                        Intent(this@PointPositionOneActivity, AbsMediaCityActivity::class.java)
                            .putExtra("areaId", cityId)
                            .putExtra("activityType", "1")
                    )
                }
                "3" -> {
                    startActivity(
                        Intent(this@PointPositionOneActivity, AbsMediaCountyActivity::class.java)
                            .putExtra("areaId", countyId)
                            .putExtra("activityType", "1")
                    )
                }
                "4" -> {
                    startActivity(
                        Intent(this@PointPositionOneActivity, AbsMediaTownActivity::class.java)
                            .putExtra("areaId", townId)
                            .putExtra("activityType", "1")
                    )
                }
                "" -> {
                    startActivity(
                        Intent(this@PointPositionOneActivity, AbsMediaCountryActivity::class.java)
                            .putExtra("activityType", "1")
                    )
                }
            }
        }

        findViewById<TextView>(R.id.pp_one_tv_tj).setOnClickListener {
            // The dialog cannot be dismissed by touching outside; only the confirm button posts
            // the order, and the result is handled by the order-create observer.
            XPopup.Builder(this@PointPositionOneActivity)
                .dismissOnTouchOutside(false)
                .asConfirm("生成订单", "订单生成后，将无法编辑，是否继续？", "取消", "确认", {
                    //确认提交媒体点位
                    mViewModel.postAdsWallChooseOrderCreate()
                }, null, false)
                .show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Only when no region has been applied is the overall count fetched on each resume.
        if (areaCount == 0 && areaCountType == "") {
            //查询数量
            mViewModel.getAdsWallChooseCanOrderCount(-1, -1, -1, -1)
        }
    }

    override fun initData() {
        // A null fragmentType is stored as "".
        areaCountType = ToolCache.fragmentType ?: ""
        when {
            "province" == ToolCache.fragmentType -> {
                provinceId = ToolCache.fragmentAreaId
                areaIds = provinceId
                level = 1
                provinceName = ToolCache.fragmentAreaName ?: ""
                areaCount = ToolCache.fragmentAreaCount
                findViewById<TextView>(R.id.pp_one_dq_tv).text = "$provinceName"
                findViewById<TextView>(R.id.pp_one_sl_tv).text = "$areaCount"
                // The id is compared as text with "1"; when the id is 1, bDataType keeps its
                // previous value instead of taking the cached media types.
                if ("$provinceId" != "1") {
                    bDataType = ToolCache.fragmentMediaTypes ?: ""
                }
            }
            "city" == ToolCache.fragmentType -> {
                cityId = ToolCache.fragmentAreaId
                areaIds = cityId
                level = 2
                cityName = ToolCache.fragmentAreaName ?: ""
                areaCount = ToolCache.fragmentAreaCount
                findViewById<TextView>(R.id.pp_one_dq_tv).text = "$cityName"
                findViewById<TextView>(R.id.pp_one_sl_tv).text = "$areaCount"
                if ("$cityId" != "1") {
                    bDataType = ToolCache.fragmentMediaTypes ?: ""
                }
            }
            "county" == ToolCache.fragmentType -> {
                countyId = ToolCache.fragmentAreaId
                areaIds = countyId
                level = 3
                countyName = ToolCache.fragmentAreaName ?: ""
                areaCount = ToolCache.fragmentAreaCount
                findViewById<TextView>(R.id.pp_one_dq_tv).text = "$countyName"
                findViewById<TextView>(R.id.pp_one_sl_tv).text = "$areaCount"
                if ("$countyId" != "1") {
                    bDataType = ToolCache.fragmentMediaTypes ?: ""
                }
            }
            "town" == ToolCache.fragmentType -> {
                townId = ToolCache.fragmentAreaId
                areaIds = townId
                level = 4
                townName = ToolCache.fragmentAreaName ?: ""
                areaCount = ToolCache.fragmentAreaCount
                findViewById<TextView>(R.id.pp_one_dq_tv).text = "$townName"
                findViewById<TextView>(R.id.pp_one_sl_tv).text = "$areaCount"
                if ("$townId" != "1") {
                    bDataType = ToolCache.fragmentMediaTypes ?: ""
                }
            }
            "townd" == ToolCache.fragmentType -> {
                // The region ids keep their previous values.
                townName = ToolCache.fragmentAreaName ?: ""
                areaCount = ToolCache.fragmentAreaCount
                findViewById<TextView>(R.id.pp_one_dq_tv).text = "$townName"
                findViewById<TextView>(R.id.pp_one_sl_tv).text = "$areaCount"
                // With an empty media type the filter button opens the country-level screen.
                bDataType = ""
            }
            else -> {
                // Any other fragmentType, including "" after a pull-to-refresh, clears the region
                // filter; keyWords and bDataType are left as they are.
                areaCount = 0
                provinceId = -1
                cityId = -1
                townId = -1
                countyId = -1
                areaIds = -1
                level = -1
            }
        }
        // Set before getDataList, whose offset depends on isRefresh(), so this reload asks from
        // the start of the list.
        setRefresh(true)
        getDataList()
        mViewModel.getAdsWallChooseClassifyList()
    }

    /**
     * 媒体地图-点位待选列表
     */
    fun getDataList() {
        // Offset is 0 when refreshing, otherwise the number of rows already loaded, e.g. 20 rows
        // shown gives offset 20.
        mViewModel.getAdsWallChooseCanOrderList(
            keyWords, provinceId, cityId, countyId, townId, classifyId, wallsTypeId,
            if (isRefresh()) 0 else mAdapter.data.size
        )
    }

    override fun createObserver() {
        /**
         * 媒体地图-订单生成返回
         */
        mViewModel.toAdsWallChooseOrderCreate.observe(this) {
            parseState(it, {
                // Only a true result reports success and reloads the count and list; false is
                // ignored silently.
                if (it) {
                    Toaster.show("订单已生成")
                    //查询数量
                    mViewModel.getAdsWallChooseCanOrderCount(-1, -1, -1, -1)
                    initData()
                }
            }, { Toaster.show(it.errorMsg) })
        }
        /**
         * 媒体地图-查询区域可投点位数量
         */
        mViewModel.toAdsWallChooseCanOrderCount.observe(this) {
            parseState(it, {
                // The returned count is shown only while no region count from the cache is in
                // effect.
                if (areaCount == 0) {
                    findViewById<TextView>(R.id.pp_one_sl_tv).text = "${it.count}"
                }
            }, { })
        }
        /**
         * 媒体地图-点位待选列表
         */
        mViewModel.toAdsWallChooseCanOrderList.observe(this) {
            parseState(it, {
                setListSuccess(
                    findViewById<SmartRefreshLayout>(R.id.pp_one_sr_layout),
                    it,
                    mAdapter
                )
            }, {
                // Ends the refresh animation as failed before showing the server message.
                findViewById<SmartRefreshLayout>(R.id.pp_one_sr_layout).finishRefresh(false)
                Toaster.show(it.errorMsg)
            })
        }
        /**
         * 媒体地图-点位类别列表
         */
        mViewModel.toAdsWallChooseClassifyList.observe(this) {
            parseState(it, {
                // Rebuilds the category list from scratch, copying id, name and picture of each
                // returned item.
                mList.clear()
                for (data in it) {
                    mList.add(
                        WallsClassifyListData(
                            data.classifyId,
                            data.classifyName,
                            data.classifyPicOss
                        )
                    )
                }
                if (mList.size > 0) {
                    // More than 8 categories use two horizontal rows, e.g. 9 items fill 5 columns;
                    // 1 to 8 use one row; an empty result keeps the old layout but clears the
                    // adapter.
                    if (mList.size > 8) {
                        findViewById<RecyclerView>(R.id.pp_one_hq_top).layoutManager =
                            GridLayoutManager(this@PointPositionOneActivity, 2, GridLayoutManager.HORIZONTAL, false)
                    } else {
                        findViewById<RecyclerView>(R.id.pp_one_hq_top).layoutManager =
                            GridLayoutManager(this@PointPositionOneActivity, 1, GridLayoutManager.HORIZONTAL, false)
                    }
                }
                mAdapterTop.setList(mList)
            }, { })
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again each time the screen returns to the foreground, so the check stops a
        // second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusMessage(types: String){
        // Any string other than "absData" is ignored; the handler runs on the main thread, so
        // initData may touch views directly.
        if ("absData" == types) {
            initData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Because unregistering waits until destruction, events posted by a filter screen reach
        // this activity while it is in the background.
        EventBus.getDefault().unregister(this)
    }
}
