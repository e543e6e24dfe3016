/*
 * Shows a searchable, refreshable list of media points for a region, with a horizontal strip of
 * point categories above it. initData reads the launching intent to fix the region ids, level and
 * filter type, then requests the first batch of points and the category list. createObserver turns
 * each HomeViewModel result into list, count or toast updates. Selecting or cancelling a point and
 * running a search all reload the list from the start. Scrolling to the bottom appends the next
 * batch. The shared fields hold the region context that is passed on to the category, detail and
 * filter screens.
 */
package com.gallevan.xh.m_home.act

import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 *  二级分类的点位查询
 */
class SecondLevelMediaQueriesActivity :
    BaseVmActivity<HomeViewModel>(R.layout.activity_second_level_media) {

    /**
     * Adapter for the point list; its current item count is the offset for the next append.
     */
    var mAdapter = MediaQueriesAdapter(R.layout.ads_detail_list_item)

    /**
     * Adapter for the category strip; a click on an item opens the third-level screen for that
     * category.
     */
    var mAdapterTop = SecondLevelMediaQueriesTypeAdapter(R.layout.wall_list_item_to_t)

    /**
     * Backing list for mAdapterTop; it is cleared and refilled on each category response.
     */
    var mList = ArrayList<WallsTypeListData>()

    var provinceName = ""

    var cityName = ""

    var countyName = ""

    var areaCountType = ""

    var townName = ""

    /**
     * Search text sent with every list request; empty means no keyword filter.
     */
    var keyWords = ""   //关键字

    /**
     * Region ids default to -1, the same default every getLongExtra here uses when an extra is
     * absent; the pull-to-refresh handler resets them to -1.
     */
    var provinceId : Long = -1   //省id

    var cityId : Long = -1   //市id

    var countyId : Long = -1 //县id

    var townId : Long = -1     //镇id

    var classifyId = -1        //媒体分类

    var wallsTypeId = -1       //点位分类

    /**
     * Region kind as a string: empty, or "1" to "4" for province, city, county and town. It
     * selects the filter screen and is forwarded as "regionType".
     */
    var bDataType = ""

    /**
     * 1 to 4 for province to town, set by initData; it stays -1 for "townd" and takes the "level"
     * extra otherwise.
     */
    var level = -1

    var areaIds : Long = -1

    /**
     * Point count from the intent; 0 lets onResume and the count observer fill the count from the
     * server.
     */
    var areaCount = 0


    override fun initView() {
        // The title is built from the category name held in ToolCache.
        setTitleName("${ToolCache.typeName}媒体查询")


        //点位分类列表
        findViewById<RecyclerView>(R.id.sl_media_quer_hq_top).layoutManager = GridLayoutManager(this,2,GridLayoutManager.HORIZONTAL,false)
        findViewById<RecyclerView>(R.id.sl_media_quer_hq_top) .addItemDecoration(SpaceItemDecoration(0,0,0,10f.dp2px()))
        findViewById<RecyclerView>(R.id.sl_media_quer_hq_top) .adapter = mAdapterTop

        // Stores the clicked category in ToolCache before starting the next screen, so that screen
        // can read it. The region state is sent as extras whose keys match the ones this class's
        // else branch in initData reads.
        mAdapterTop.setOnItemClickListener { adapter, view, position ->

            ToolCache.wallsTypeId = mAdapterTop.data[position].wallsTypeId

            ToolCache.typeNameR = mAdapterTop.data[position].wallsTypeName

            //跳转新页面并携带地区信息
            startActivity(Intent(this,ThreeLevelMediaQueriesActivity::class.java)
                .putExtra("provinceId",provinceId)
                .putExtra("cityId",cityId)
                .putExtra("countyId",countyId)
                .putExtra("townId",townId)
                .putExtra("regionType",bDataType)
                .putExtra("level",level)
                .putExtra("areaIds",areaIds)
                .putExtra("regionName",findViewById<TextView>(R.id.sl_media_dq_tv).toText() ?: ""))
        }




        //点位查询列表
        findViewById<RecyclerView>(R.id.sl_media_quer_hq_bnt).layoutManager = LinearLayoutManager(this)
        // Each point row gets a spacing of 10dp converted to pixels.
        findViewById<RecyclerView>(R.id.sl_media_quer_hq_bnt).addItemDecoration(SpaceItemDecoration(0,10f.dp2px(),0,0))
        findViewById<RecyclerView>(R.id.sl_media_quer_hq_bnt).adapter = mAdapter

        //点位列表点击事件
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(this, MediaDetailsActivity::class.java).putExtra(
                    "wallId",
                    mAdapter.data[position].id
                ).putExtra(
                    "payOrderId",
                    "NoData"))
        }

        //点位列表加入点位的点击事件
        mAdapter.addChildClickViewIds(R.id.tv_case_address_dw)

        // The join button acts on selectStatus. 1 submits the point and 2 cancels it. Any other
        // value only shows a toast and makes no request.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id) {
                R.id.tv_case_address_dw -> {
                    when(mAdapter.data[position].selectStatus) {
                        1 -> {
                            //未提交状态

                            mViewModel.postAddWallChoose(mAdapter.data[position].id)

                        }
                        2 -> {
                            //已提交状态

                            mViewModel.postCancelWallChoose(mAdapter.data[position].id)
                        }
                        else -> {
                            //其他用户状态

                            Toaster.show("该点位已被其他用户提交，无法重复提交")
                        }
                    }

                }
                else -> {}
            }
        }
        // Stored once and passed to the base class styling helper. The listener below looks the
        // view up again.
        val smartRefreshLayout = findViewById<SmartRefreshLayout>(R.id.sl_mq_sr_layout)
        setRefreshStyle(smartRefreshLayout)

        //刷新数据
        findViewById<SmartRefreshLayout>(R.id.sl_mq_sr_layout).setOnRefreshListener {

            // Clears the search state and region label, then calls initData. initData reads the
            // intent again, so any id carried by the launching intent is restored; the others stay
            // at -1.
            keyWords = ""   //关键字

            findViewById<EditText>(R.id.sl_media_quer_et).setText("")

            findViewById<TextView>(R.id.sl_media_dq_tv).text = "全部地区"

            areaCount = 0

            provinceId  = -1L

            cityId = -1L

            countyId = -1L

            townId   = -1L

            initData()
        }

        //上拉加载
        findViewById<NestedScrollView>(R.id.sl_media_nsl_view).setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                // Fires only when the scroll position exactly equals content height minus viewport
                // height. For example, with content 2000px and viewport 800px it fires at scrollY
                // 1200. getDataList then appends from the current item count.
                getDataList()
            }
        })

        //点击置顶
        findViewById<ImageView>(R.id.msl_media_img_zd).setOnClickListener {

            // Scrolls the outer NestedScrollView, not a RecyclerView, because it owns the
            // scrolling.
            findViewById<NestedScrollView>(R.id.sl_media_nsl_view).scrollTo(0,0)

        }

        //点击进行搜索
        findViewById<TextView>(R.id.sl_media_quer_tv_search).setOnClickListener {

            // Empty input shows a prompt and leaves the list unchanged. Non-empty input becomes
            // keyWords. initData then reloads the list from offset 0 and also requests the
            // category list again.
            if(!TextUtils.isEmpty(findViewById<EditText>(R.id.sl_media_quer_et).toText())) {

                keyWords = findViewById<EditText>(R.id.sl_media_quer_et).toText()

                hideSoftInput(this)

                isRefresh = true

                initData()

            }else {
                Toaster.show("请输入编号或者地址")
            }

        }

        //键盘输入搜索
        findViewById<EditText>(R.id.sl_media_quer_et).setOnEditorActionListener(object : TextView.OnEditorActionListener{
            // Inside this object expression a plain "this" is the listener, so hideSoftInput needs
            // the qualified activity reference.
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if(!TextUtils.isEmpty(findViewById<EditText>(R.id.sl_media_quer_et).toText())) {

                        hideSoftInput(this@SecondLevelMediaQueriesActivity)

                        keyWords = findViewById<EditText>(R.id.sl_media_quer_et).toText()

                        isRefresh = true

                        initData()
                    }else {
                        Toaster.show("请输入编号或者地址")
                    }
                }

                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs after the search.
                return false
            }


        })

        //点击筛选
        findViewById<TextView>(R.id.sl_media_quer_sx).setOnClickListener {


            // Only the five listed values open a picker; any other bDataType makes the click do
            // nothing. Each picker gets the id for its own level and activityType "2".
            when(bDataType) {
                "" -> {
                    //全国
                    startActivity(Intent(this, MediaCountryActivity::class.java).putExtra("activityType","2"))
                }
                "1" -> {
                    //省
                    startActivity(Intent(this,MediaProvinceActivity::class.java).putExtra("areaId",provinceId).putExtra("activityType","2"))
                }
                "2" -> {
                    //市
                    startActivity(Intent(this,MediaCityActivity::class.java).putExtra("areaId",cityId).putExtra("activityType","2"))
                }
                "3" -> {
                    //县/区
                    startActivity(Intent(this,MediaCountyActivity::class.java).putExtra("areaId",countyId).putExtra("activityType","2"))
                }
                "4" -> {
                    //镇
                    startActivity(Intent(this,MediaTownActivity::class.java).putExtra("areaId",townId).putExtra("activityType","2"))
                }
            }

        }

    }




    /**
     * Called on pull-to-refresh and on search, as well as for the first load.
     */
    override fun initData() {

        // The "type" extra picks the branch; a missing extra becomes "" and falls through to else.
        val type = intent.getStringExtra("type") ?: ""

        areaCountType = type

        when(type) {
            "province" -> {

                //说明是省
                provinceId = intent.getLongExtra("areaId",-1)

                // areaIds and level record which single region id and depth apply. They are
                // forwarded to the third-level screen.
                areaIds = provinceId

                level = 1
                //记录名称 成功回显在页面上
                provinceName = intent.getStringExtra("areaName").toString()

                // Defaults to 0 when the extra is absent, which leaves the count for the server
                // request in onResume.
                areaCount = intent.getIntExtra("areaCount",0)

                //成功回显页面
                findViewById<TextView>(R.id.sl_media_dq_tv).text = provinceName

                findViewById<TextView>(R.id.sl_media_sl_tv).text = "$areaCount"

                // bDataType is read from "mediaTypes" only when the id's text is not "1".
                // Otherwise it keeps its previous value, which starts as "".
                if("1" != provinceId.toString()) {
                    bDataType = intent.getStringExtra("mediaTypes").toString()
                }
            }
            "city" -> {

                //说明是市
                cityId = intent.getLongExtra("areaId",-1)

                areaIds = cityId

                level = 2

                //记录名称 成功回显在页面上
                cityName = intent.getStringExtra("areaName").toString()

                areaCount = intent.getIntExtra("areaCount",0)

                //成功回显页面
                findViewById<TextView>(R.id.sl_media_dq_tv).text = cityName

                findViewById<TextView>(R.id.sl_media_sl_tv).text = "$areaCount"


                if("1" != cityId.toString()) {
                    bDataType = intent.getStringExtra("mediaTypes").toString()
                }

            }
            "county" -> {

                //说明是县/区
                countyId = intent.getLongExtra("areaId",-1)

                areaIds = countyId

                level = 3

                //记录名称 成功回显在页面上
                countyName = intent.getStringExtra("areaName").toString()

                areaCount = intent.getIntExtra("areaCount",0)

                //成功回显页面
                findViewById<TextView>(R.id.sl_media_dq_tv).text = countyName

                findViewById<TextView>(R.id.sl_media_sl_tv).text = "$areaCount"


                if("1" != countyId.toString()) {
                    bDataType = intent.getStringExtra("mediaTypes").toString()
                }

            }
            "town" -> {

                //说是镇
                townId = intent.getLongExtra("areaId",-1)

                areaIds = townId

                level = 4

                //记录名称 成功回显在页面上
                townName = intent.getStringExtra("areaName").toString()

                areaCount = intent.getIntExtra("areaCount",0)

                //成功回显页面
                findViewById<TextView>(R.id.sl_media_dq_tv).text = townName

                findViewById<TextView>(R.id.sl_media_sl_tv).text = "$areaCount"

                if("1" != townId.toString()) {
                    bDataType = intent.getStringExtra("mediaTypes").toString()
                }
            }
            "townd" -> {
                //点位直接进入:镇  已无下级

                //记录名称 成功回显在页面上
                townName = intent.getStringExtra("areaName").toString()

                areaCount = intent.getIntExtra("areaCount",0)

                //成功回显页面
                findViewById<TextView>(R.id.sl_media_dq_tv).text = townName

                findViewById<TextView>(R.id.sl_media_sl_tv).text = "$areaCount"

                // An empty bDataType makes the filter button open the national picker. No region
                // id is set in this branch.
                bDataType = ""

            }
            else -> {
                //全国
                provinceId = intent.getLongExtra("provinceId",-1)

                // The full region state comes from the keys that the category click puts on its
                // intent.
                cityId = intent.getLongExtra("cityId",-1)

                countyId = intent.getLongExtra("countyId",-1)

                townId = intent.getLongExtra("townId",-1)

                findViewById<TextView>(R.id.sl_media_dq_tv).text = intent.getStringExtra("regionName") ?: ""

                bDataType = intent.getStringExtra("regionType") ?: ""

                areaIds = intent.getLongExtra("areaIds",-1)

                level = intent.getIntExtra("level",-1)

            }
        }

        // Forces the request below to use offset 0, so the list is replaced rather than appended.
        isRefresh = true

        getDataList()

        // Requests categories for the media classification stored in ToolCache.
        mViewModel.getWallsTypeList(ToolCache.classifyId)
    }

    override fun onResume() {
        super.onResume()

        // areaCountType is the "type" extra stored by initData, so this runs only for the else
        // branch with no count supplied. It reads "areaIds" and "level" from the intent directly,
        // not from the fields.
        if(areaCount == 0 && areaCountType == "") {
            //不是来自点位直接进入
            //重新获取地区点位数量
            mViewModel.getAreaWallCount(
                intent.getLongExtra("areaIds", -1),
                intent.getIntExtra("level", -1), -1,
                ToolCache.classifyId
            )
        }
    }

    fun getDataList() {
        // The final argument is 0 when isRefresh is set. Otherwise it is the number of points
        // already shown, e.g. 20 after one batch of 20.
        mViewModel.getWallDetailList(keyWords,provinceId,cityId,countyId,townId, ToolCache.classifyId,wallsTypeId,if(isRefresh) 0 else mAdapter.data.size)
    }

    override fun createObserver() {

//------------------------------------状态响应回调--------------------------------------------------------------------//
        //提交成功响应的回调
        mViewModel.toAddWallChoose.observe(this) {
            // The list reloads only when the server reports true. An error shows its message and
            // leaves the list as it was.
            parseState(it, {
                if(it) {
                    Toaster.show("提交成功")

                    isRefresh = true
                    getDataList()
                }

            },{
                Toaster.show(it.errorMsg)
            })
        }

        //取消成功响应的回调
        mViewModel.toCancelWallChoose.observe(this) {
            parseState(it, {
                if(it) {
                    Toaster.show("取消成功")
                    // As with submitting, a successful cancel reloads from offset 0 so the point's
                    // new selectStatus is shown.
                    isRefresh = true
                    getDataList()
                }

            },{
                Toaster.show(it.errorMsg)
            })
        }

        //获取点位分类列表响应成功的回调
        mViewModel.toWallsTypeList.observe(this) {
            parseState(it, {
                mList.clear()
                mList.addAll(it)

                // Fewer than 8 categories switch the strip from two rows to one; for example, 5
                // categories show as a single row of 5. The original two-row manager is never
                // restored.
                if(mList.size < 8) {
                    findViewById<RecyclerView>(R.id.sl_media_quer_hq_top).layoutManager = GridLayoutManager(this,1,GridLayoutManager.HORIZONTAL,false)
                }


                // setList replaces the adapter contents with the refreshed mList.
                mAdapterTop.setList(mList)


            },{

            })
        }

        //获取地区媒体数量回调
        mViewModel.toAreaWallCount.observe(this) {
            parseState(it, {
                // The server count is shown only when the intent gave no areaCount, so it never
                // overrides a supplied count.
                if(areaCount == 0) {
                    findViewById<TextView>(R.id.sl_media_sl_tv).text = "${it.count}"
                }


            },{

            })
        }

        //获取点位列表的数据回调
        mViewModel.toWallDetailList.observe(this) {
            parseState(it, {

                setListSuccess(findViewById<SmartRefreshLayout>(R.id.sl_mq_sr_layout), it, mAdapter)
            },{
                // Both calls end the indicators with failure, because the failed request may have
                // been either a refresh or an append.
                findViewById<SmartRefreshLayout>(R.id.sl_mq_sr_layout).finishRefresh(false)
                findViewById<SmartRefreshLayout>(R.id.sl_mq_sr_layout).finishLoadMore(false)
                Toaster.show(it.errorMsg)
            })
        }
    }
}
