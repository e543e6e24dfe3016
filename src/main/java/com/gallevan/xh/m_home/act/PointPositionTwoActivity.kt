/*
 * An Android screen that lists the media points a customer can order within one area, with a strip
 * of media types across the top for the classify id held in ToolCache. initData reads the
 * launching intent into the area fields (ids, level, name, count and bDataType), then asks
 * HomeViewModel for the point list and the classify list. The observers in createObserver feed the
 * results into mAdapter and mAdapterTop. Paging works by offset: scrolling to the bottom calls
 * getDataList, which sends the adapter's current size as the offset unless a refresh is running.
 * The filter button picks an area-selection screen from bDataType. Confirming the order dialog
 * creates an order, after which the screen reloads.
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
import com.gallevan.xh.lib_basic.ext.dp2px
import com.gallevan.xh.lib_basic.ext.hideSoftInput
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.ext.toText
import com.gallevan.xh.lib_basic.ext.ToolCache
import com.gallevan.xh.lib_basic.view.SpaceItemDecoration
import com.gallevan.xh.m_home.R
import com.gallevan.xh.m_home.adapter.MediaQueriesAdapter
import com.gallevan.xh.m_home.adapter.SecondLevelMediaQueriesTypeAdapter
import com.gallevan.xh.m_home.data.WallsTypeListData
import com.gallevan.xh.m_home.vm.HomeViewModel
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/*
* 点位购买2
* */
class PointPositionTwoActivity : BaseVmActivity<HomeViewModel>(R.layout.activity_point_position_two) {
    override fun initView() {
        // The title is built from whatever type name ToolCache holds when the screen opens.
        setTitleName("${ToolCache.typeName}媒体查询")

        // Starts as a two-row horizontal grid; the classify observer swaps in a one-row grid when
        // fewer than 8 types arrive.
        findViewById<RecyclerView>(R.id.pp_two_hq_top).layoutManager = GridLayoutManager(
            this,
            2,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // 设置间距
        findViewById<RecyclerView>(R.id.pp_two_hq_top).addItemDecoration(
            SpaceItemDecoration(
                0,
                0,
                0,
                dp2px(10f)
            )
        )
        findViewById<RecyclerView>(R.id.pp_two_hq_top).adapter = mAdapterTop

        // The chosen type's id and name go into the shared ToolCache before the next screen
        // starts, while the area fields travel as extras.
        mAdapterTop.setOnItemClickListener { adapter, view, i ->
            ToolCache.wallsTypeId = mAdapterTop.data[i].wallsTypeId
            ToolCache.typeNameR = mAdapterTop.data[i].wallsTypeName
            // regionName is copied from the area label and falls back to an empty string when
            // toText gives null.
            startActivity(
                Intent(this, PointPositionThreeActivity::class.java)
                    .putExtra("provinceId", provinceId)
                    .putExtra("cityId", cityId)
                    .putExtra("countyId", countyId)
                    .putExtra("townId", townId)
                    .putExtra("regionType", bDataType) // 当前可投放区域类型
                    .putExtra("level", level) // 1、省级2、市级3、县级4、镇级
                    .putExtra("areaIds", areaIds) // 层级id
                    .putExtra(
                        "regionName",
                        findViewById<TextView>(R.id.pp_two_dq_tv).toText() ?: ""
                    )
            )
        }
        // A vertical list of points, each spaced 10dp from the one above.
        findViewById<RecyclerView>(R.id.pp_two_hq_bnt).layoutManager =
            LinearLayoutManager(this)
        // 设置间距
        findViewById<RecyclerView>(R.id.pp_two_hq_bnt).addItemDecoration(
            SpaceItemDecoration(
                0,
                dp2px(10f),
                0,
                0
            )
        )
        findViewById<RecyclerView>(R.id.pp_two_hq_bnt).adapter = mAdapter

        // 跳转详情
        mAdapter.setOnItemClickListener { adapter, view, i ->
            val intent = Intent(
                this,
                MediaDetailsActivity::class.java
            ).putExtra("wallId", mAdapter.data[i].id).putExtra("payOrderId", "NoData")
            // Opens the detail screen with the point's id and the fixed payOrderId string
            // "NoData".
            startActivity(intent)

        }
        setRefreshStyle(findViewById<SmartRefreshLayout>(R.id.pp_two_sr_layout))
        // 设置刷新监听
        findViewById<SmartRefreshLayout>(R.id.pp_two_sr_layout).setOnRefreshListener {
            // Pull-to-refresh clears the keyword and the area state before reloading.
            keyWords = ""
            findViewById<EditText>(R.id.pp_two_et).setText(keyWords)
            // initData runs next and re-reads the intent, so for a province, city, county, town or
            // townd launch the label, count and that branch's id are set again. For example, a
            // "city" launch restores cityId and its name.
            findViewById<TextView>(R.id.pp_two_dq_tv).setText("全部地区")
            areaCount = 0
            provinceId = -1
            cityId = -1
            countyId = -1
            townId = -1
            // initData also calls setRefresh(true), so the list is fetched again from offset 0.
            initData()
        }
        // 点位购买  媒体列表  滑动
        findViewById<NestedScrollView>(R.id.pp_two_nsl_view).setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            // 判断是否滑动到底部
            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                // 处理滑动到底部的逻辑
                getDataList()
            }
        }
        // 点击置顶
        findViewById<ImageView>(R.id.pp_two_img_zd).setOnClickListener {
            //点击后回到顶部
            findViewById<NestedScrollView>(R.id.pp_two_nsl_view).scrollTo(0, 0)

        }


        // 编号搜索
        findViewById<TextView>(R.id.pp_two_tv_search).setOnClickListener {
            // A search needs non-empty text. It keeps the current area ids and reloads from the
            // first page through initData.
            if (!TextUtils.isEmpty(findViewById<EditText>(R.id.pp_two_et).toText())) {
                keyWords = findViewById<EditText>(R.id.pp_two_et).toText()
                initData()
            } else {
                // Empty input only shows a toast, and no request is made.
                Toaster.show("请输入编号或者地址")
            }
        }
        //编号输入完成后
        findViewById<EditText>(R.id.pp_two_et).setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(
                v: TextView?,
                actionId: Int,
                event: KeyEvent?
            ): Boolean {
                // The keyboard's search action does the same as the search button, but also hides
                // the soft keyboard first.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 获取输入框当前内容
                    if (!TextUtils.isEmpty(findViewById<EditText>(R.id.pp_two_et).toText())) {
                        //隐藏软键盘
                        hideSoftInput(this@PointPositionTwoActivity)
                        keyWords = findViewById<EditText>(R.id.pp_two_et).toText()
                        initData()
                    } else {
                        Toaster.show("请输入编号或者地址")
                    }
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                return false
            }

        })

        // 筛选
        findViewById<TextView>(R.id.pp_two_sx).setOnClickListener {
            // 按当前可投放区域类型选择地区
            when (bDataType) {
                "" -> {
                    //选择国家
                    startActivity(
                        Intent(this, AbsMediaCountryActivity::class.java).putExtra(
                            "activityType",
                            "2"
                        )
                    )
                }

                "1" -> {
                    //选择省份
                    startActivity(
                        Intent(this, AbsMediaProvinceActivity::class.java).putExtra(
                            "areaId",
                            provinceId
                        ).putExtra("activityType", "2")
                    )
                }

                "2" -> {
                    //选择城市
                    startActivity(
                        Intent(this, AbsMediaCityActivity::class.java).putExtra(
                            "areaId",
                            cityId
                        ).putExtra("activityType", "2")
                    )
                }

                "3" -> {
                    // 选择县市
                    startActivity(
                        Intent(this, AbsMediaCountyActivity::class.java).putExtra(
                            "areaId",
                            countyId
                        ).putExtra("activityType", "2")
                    )
                }

                "4" -> {
                    //选择镇级
                    startActivity(
                        Intent(this, AbsMediaTownActivity::class.java).putExtra(
                            "areaId",
                            townId
                        ).putExtra("activityType", "2")
                    )
                }
            }

        }

        // 生成订单
        findViewById<TextView>(R.id.pp_two_tv_tj).setOnClickListener {
            // The dialog cannot be dismissed by tapping outside it. Cancel has no action, and only
            // confirm sends the create-order request.
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asConfirm(
                    "生成订单", "订单生成后，将无法编辑，是否继续？",
                    "取消",
                    "确认",
                    {
                        // The result comes back through toAdsWallChooseOrderCreate in
                        // createObserver.
                        mViewModel.postAdsWallChooseOrderCreate()
                    },
                    null,
                    false
                )
                .show()

        }

    }

    /**
     * Receives pages of points through setListSuccess. Its data size is the paging offset in
     * getDataList.
     */
    var mAdapter: MediaQueriesAdapter = MediaQueriesAdapter(R.layout.ads_detail_list_item)
    var mAdapterTop: SecondLevelMediaQueriesTypeAdapter =
        SecondLevelMediaQueriesTypeAdapter(R.layout.wall_list_item_to_t)
    /**
     * A working buffer that is cleared and rebuilt each time the classify list arrives, then
     * handed to mAdapterTop.
     */
    var mList = ArrayList<WallsTypeListData>()
    /**
     * The "type" extra chooses how the area is read. The named types take one id from "areaId" and
     * set level 1 to 4 to match, "townd" takes only a name and count, and anything else reads four
     * separate id extras.
     */
    override fun initData() {
        val areaCountType1 = intent.getStringExtra("type")
        // A missing "type" becomes an empty string, which both the branch below and onResume
        // check.
        areaCountType = areaCountType1 ?: ""
        if ("province" == areaCountType) {
            provinceId = intent.getLongExtra("areaId", -1)
            // areaIds and level are later passed on to PointPositionThreeActivity along with the
            // individual ids.
            areaIds = provinceId
            level = 1
            provinceName = intent.getStringExtra("areaName").toString()
            areaCount = intent.getIntExtra("areaCount", 0)
            findViewById<TextView>(R.id.pp_two_dq_tv).setText(provinceName.toString())
            findViewById<TextView>(R.id.pp_two_sl_tv).setText(areaCount.toString())
            // Compares the id's text with "1": for id 1, bDataType keeps its previous value; any
            // other id takes "mediaTypes" from the intent.
            if ("1" != provinceId.toString()) {
                // bDataType chooses the area-selection screen opened by the filter button: ""
                // opens country, "1" to "4" open province to town, and other values open nothing.
                bDataType = intent.getStringExtra("mediaTypes").toString()
            }

        } else if ("city" == areaCountType) {
            cityId = intent.getLongExtra("areaId", -1)
            areaIds = cityId
            level = 2
            cityName = intent.getStringExtra("areaName").toString()
            areaCount = intent.getIntExtra("areaCount", 0)
            findViewById<TextView>(R.id.pp_two_dq_tv).setText(cityName.toString())
            findViewById<TextView>(R.id.pp_two_sl_tv).setText(areaCount.toString())
            if ("1" != cityId.toString()) {
                bDataType = intent.getStringExtra("mediaTypes").toString()
            }

        } else if ("county" == areaCountType) {
            countyId = intent.getLongExtra("areaId", -1)
            areaIds = countyId
            level = 3
            countyName = intent.getStringExtra("areaName").toString()
            areaCount = intent.getIntExtra("areaCount", 0)
            findViewById<TextView>(R.id.pp_two_dq_tv).setText(countyName.toString())
            findViewById<TextView>(R.id.pp_two_sl_tv).setText(areaCount.toString())
            // This check reads countyId, the id just taken from the extras.
            if ("1" != countyId.toString()) {
                bDataType = intent.getStringExtra("mediaTypes").toString()
            }

        } else if ("town" == areaCountType) {
            townId = intent.getLongExtra("areaId", -1)
            areaIds = townId
            level = 4
            townName = intent.getStringExtra("areaName").toString()
            areaCount = intent.getIntExtra("areaCount", 0)
            findViewById<TextView>(R.id.pp_two_dq_tv).setText(townName.toString())
            findViewById<TextView>(R.id.pp_two_sl_tv).setText(areaCount.toString())
            if ("1" != townId.toString()) {
                bDataType = intent.getStringExtra("mediaTypes").toString()
            }

        } else if ("townd" == areaCountType) {
            // This branch sets no area id, so the list query keeps whatever ids the fields already
            // hold.
            townName = intent.getStringExtra("areaName").toString()
            areaCount = intent.getIntExtra("areaCount", 0)
            findViewById<TextView>(R.id.pp_two_dq_tv).setText(townName.toString())
            findViewById<TextView>(R.id.pp_two_sl_tv).setText(areaCount.toString())
            // An empty bDataType makes the filter button open the country selection.
            bDataType = ""
        } else {
            // With areaCount 0, the count label is filled later from the count request instead of
            // from the intent.
            areaCount = 0
            provinceId = intent.getLongExtra("provinceId", -1)
            cityId = intent.getLongExtra("cityId", -1)
            countyId = intent.getLongExtra("countyId", -1)
            townId = intent.getLongExtra("townId", -1)
            findViewById<TextView>(R.id.pp_two_dq_tv).setText(
                intent.getStringExtra("regionName") ?: ""
            )
            // The area type comes from "regionType", the same key this screen sends to
            // PointPositionThreeActivity.
            bDataType = intent.getStringExtra("regionType") ?: ""
        }
        // Marks a refresh so getDataList asks from offset 0 rather than after the rows already
        // shown.
        setRefresh(true)
        getDataList()
        // The classify list is requested on every initData, including refreshes and searches.
        mViewModel.getAdsWallChooseClassifyList()
    }

    override fun onResume() {
        super.onResume()
        //判断选择的区域是否为空
        if (0 == areaCount && "" == areaCountType) {
            mViewModel.getAdsWallChooseCanOrderCount(
                intent.getLongExtra("areaIds", -1),
                intent.getIntExtra("level", -1),
                -1,
                ToolCache.classifyId
            )
        }
    }

    /**
     * Sent as the search term in every list request. Pull-to-refresh clears it, and a search fills
     * it.
     */
    var keyWords = ""
    /**
     * -1 means no province is chosen; the same holds for the other three ids. All four are sent in
     * every list request.
     */
    var provinceId: Long = -1   // 省
    var cityId: Long = -1   // 市
    var countyId: Long = -1   // 县
    var townId: Long = -1   // 镇
    var classifyId = -1  // 分类ID
    var wallsTypeId = -1  // 媒体类型ID
    var provinceName = ""  // 省
    var cityName = ""   // 市
    var countyName = ""   // 县
    var areaCountType = ""
    var townName = ""   // 镇
    /**
     * The type of area that can currently be placed, read from "mediaTypes" or "regionType".
     */
    var bDataType = ""
    var level = -1   // 接收层级  1、省级2、市级3、县级4、镇级
    var areaIds: Long = -1   // 接收层级id
    /**
     * A count of 0 lets the count observer write the server's figure into the count label.
     */
    var areaCount = 0   // 媒体数量
    /**
     * The last argument is the offset. For example, with 20 rows shown and no refresh running, it
     * asks for rows after the 20th.
     */
    fun getDataList() {
        mViewModel.getAdsWallChooseCanOrderList(
            keyWords,
            provinceId,
            cityId,
            countyId,
            townId,
            ToolCache.classifyId,
            wallsTypeId, if (isRefresh) 0 else mAdapter.data.size
        )
    }

    /**
     * Registers one observer for each HomeViewModel result. Each observer unpacks its result
     * through parseState into a success block and an error block.
     */
    override fun createObserver() {
        mViewModel.toAdsWallChooseOrderCreate.observe(this) {
            parseState(it, {
                // Only a true result counts as success. After it, the screen reloads and asks for
                // the count with every area argument at -1.
                if (it) {
                    Toaster.show("订单已生成")
                    initData()
                    mViewModel.getAdsWallChooseCanOrderCount(-1, -1, -1, ToolCache.classifyId)
                }

            }, {Toaster.show(it.errorMsg)})
        }
        // 获取owa广告分类列表
        mViewModel.toAdsWallChooseClassifyList.observe(this) {
            // Keeps only the media types under the classify entry whose id matches
            // ToolCache.classifyId, turning each into a WallsTypeListData with an empty first
            // field.
            parseState(it, { list ->
                mList.clear()
                for (datum in list) {
                    if (datum.classifyId == ToolCache.classifyId) {
                        for (newWallsType in datum.newWallsTypeList) {
                            mList.add(
                                WallsTypeListData(
                                    "",
                                    newWallsType.wallsTypeId,
                                    newWallsType.wallsTypeName,
                                    newWallsType.wallsTypePicOss,
                                )
                            )
                        }
                    }
                }
                // For example, 5 types are shown in a single row, while 8 or more keep the two-row
                // grid set in initView.
                if (mList.size < 8) {
                    findViewById<RecyclerView>(R.id.pp_two_hq_top).layoutManager =
                        GridLayoutManager(
                            this,
                            1,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                }
                mAdapterTop.setList(mList)
            }, {})
        }
        // 客户可预约点位数量
        mViewModel.toAdsWallChooseCanOrderCount.observe(this) {
            parseState(it, {
                // When the intent already supplied a non-zero count, that number stays and the
                // server count is ignored.
                if (0 == areaCount) {
                    findViewById<TextView>(R.id.pp_two_sl_tv).setText(it.count.toString())
                }
            }, {})
        }
        // 客户可预约点位列表
        mViewModel.toAdsWallChooseCanOrderList.observe(this) {
            parseState(it, {
                // Hands the page to the base helper together with the refresh layout and the
                // adapter.
                setListSuccess(
                    findViewById<SmartRefreshLayout>(R.id.pp_two_sr_layout),
                    it,
                    mAdapter
                )
            }, {
                // Ends the refresh animation marked as failed, then shows the server's error
                // message.
                findViewById<SmartRefreshLayout>(R.id.pp_two_sr_layout).finishRefresh(false)
                Toaster.show(it.errorMsg)
            })
        }

    }

}
