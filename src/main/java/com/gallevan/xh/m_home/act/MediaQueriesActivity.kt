/*
 * Shows a searchable, paged list of media spots for one region, above a two-row horizontal grid of
 * media categories that opens a second-level query screen. The region comes from the launching
 * intent's "type", "areaId", "areaName", "areaCount" and "mediaTypes" extras, which initData
 * copies into fields before it requests the spot list and the categories from HomeViewModel.
 * Results come back through LiveData observed in createObserver, which fills the two adapters.
 * Pull-to-refresh, search, scrolling to the bottom and adding or cancelling a spot choice all end
 * in getDataList. Its offset is 0 while isRefresh() is true and otherwise the number of rows
 * already loaded.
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
import androidx.lifecycle.Observer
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
import com.gallevan.xh.m_home.adapter.MediaQueriesTypeAdapter
import com.gallevan.xh.m_home.data.WallsClassifyListData
import com.gallevan.xh.m_home.vm.HomeViewModel
import com.hjq.toast.Toaster
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.ArrayList

class MediaQueriesActivity : BaseVmActivity<HomeViewModel>(R.layout.activity_media_queries) {
    /**
     * Holds the loaded spot rows; its data size is the offset for the next page, so rows must only
     * be replaced by a first-page load.
     */
    var mAdapter = MediaQueriesAdapter(R.layout.ads_detail_list_item)
    var mAdapterTop = MediaQueriesTypeAdapter(R.layout.wall_list_item_to_t)
    /**
     * Buffer for the category list; the observer clears and refills it before handing it to
     * mAdapterTop.
     */
    var mList = ArrayList<WallsClassifyListData>()
    var provinceName = ""
    var cityName = ""
    var countyName = ""
    var townName = ""
    /**
     * Count shown in new_media_sl_tv. A value of 0 means the intent gave no count, so the
     * nationwide count from toAreaWallCount may overwrite the label.
     */
    var areaCount: Int = 0
    var areaCountType: String = ""

    var keyWords: String = ""

    /**
     * A value of -1 leaves that region level unrestricted; the four ids go to getWallDetailList as
     * they stand.
     */
    var provinceId: Long = -1
    var cityId: Long = -1
    var countyId: Long = -1
    var townId: Long = -1

    /**
     * Neither field is reassigned in this class, so every list request sends -1 for both.
     */
    var classifyId = -1
    var wallsTypeId = -1
    /**
     * Taken from the "mediaTypes" extra; the filter button uses it to pick the region picker, with
     * "1" to "4" and "" each mapped to a screen.
     */
    var bDataType = ""
    /**
     * Forwarded to SecondLevelMediaQueriesActivity. initData sets level to 1 to 4 for province to
     * town, and areaIds to the id of that same level.
     */
    var level = -1
    var areaIds: Long = -1

    override fun initView() {
        setTitleName("媒体查询")
        // Two rows laid out horizontally, so categories scroll sideways in pairs.
        findViewById<RecyclerView>(R.id.new_media_quer_hq_top).layoutManager =
            GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.new_media_quer_hq_top).addItemDecoration(
            SpaceItemDecoration(
                0,
                0,
                0,
                dp2px(10f)
            )
        )
        findViewById<RecyclerView>(R.id.new_media_quer_hq_top).adapter = mAdapterTop
        // The chosen category goes into the shared ToolCache before the next screen opens, and the
        // current region is passed as extras. The label text falls back to "" if toText gives
        // null.
        mAdapterTop.setOnItemClickListener { adapter, view, position ->
            ToolCache.classifyId = (mAdapterTop.data[position]).classifyId
            ToolCache.typeName = (mAdapterTop.data[position]).classifyName

            startActivity(
                Intent(
                    this@MediaQueriesActivity,
                    SecondLevelMediaQueriesActivity::class.java
                ).putExtra("provinceId", provinceId).putExtra("cityId", cityId)
                    .putExtra("countyId", countyId).putExtra("townId", townId)
                    .putExtra("regionType", bDataType).putExtra("level", level)
                    .putExtra("areaIds", areaIds)
                    .putExtra("regionName", toText(findViewById<TextView>(R.id.new_media_dq_tv)) ?: ""
                    ))
        }


        findViewById<RecyclerView>(R.id.new_media_quer_hq_bnt).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.new_media_quer_hq_bnt).addItemDecoration(
            SpaceItemDecoration(
                0,
                dp2px(10f),
                0,
                0
            )
        )
        findViewById<RecyclerView>(R.id.new_media_quer_hq_bnt).adapter = mAdapter

        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(
                    this@MediaQueriesActivity,
                    MediaDetailsActivity::class.java
                ).putExtra("wallId", (mAdapter.data[position]).id).putExtra("payOrderId", "NoData")
            )

        }


        // 添加子条目点击监听器
        mAdapter.addChildClickViewIds(R.id.tv_case_address_dw)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_case_address_dw -> {
                    // Status 1 submits a choice and 2 cancels it, and their results return through
                    // toAddWallChoose and toCancelWallChoose. Any other status only shows a toast
                    // that another user has already taken the spot.
                    when ((mAdapter.data[position]).selectStatus) {
                        1 -> {
                            mViewModel.postAddWallChoose((mAdapter.data[position]).id)
                        }

                        2 -> {
                            mViewModel.postCancelWallChoose((mAdapter.data[position]).id)
                        }

                        else -> {
                            Toaster.show("该点位已被其他用户提交，无法重复提交")
                        }
                    }
                }
            }
        }

        setRefreshStyle(findViewById<SmartRefreshLayout>(R.id.mq_sr_layout))

        // Clears the keyword, the search box, the region label and the ids before initData.
        // initData reads the same intent again, so for a typed launch such as "city" it sets that
        // level's id, name and count back from the extras.
        findViewById<SmartRefreshLayout>(R.id.mq_sr_layout).setOnRefreshListener {
            this.keyWords = ""
            findViewById<EditText>(R.id.new_media_quer_et).setText("")
            findViewById<TextView>(R.id.new_media_dq_tv).setText("全部地区")
            // 全国数数
            areaCount = 0
            provinceId = -1
            cityId = -1
            countyId = -1
            townId = -1

            initData()
        }

        mAdapter.loadMoreModule.setOnLoadMoreListener {
        }

        // 滚动监听
        findViewById<NestedScrollView>(R.id.new_media_nsl_view).setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
                if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                    // 滚动到底部加载更多
                    getDataList()

                }
            })

        findViewById<ImageView>(R.id.mq_sr_img_zd).setOnClickListener {
            // Jumps the scroll view back to the top.
            findViewById<NestedScrollView>(R.id.new_media_nsl_view).scrollTo(0, 0);
        }


        // 点击搜索
        findViewById<TextView>(R.id.new_media_quer_tv_search).setOnClickListener {
            // An empty box only shows a toast. Otherwise the keyword is stored and initData
            // reloads both the list and the categories from the first page.
            if (TextUtils.isEmpty(toText(findViewById<EditText>(R.id.new_media_quer_et)))) {
                Toaster.show("请输入编号或者地址")
            } else {
                hideSoftInput(this@MediaQueriesActivity)
                this.keyWords = toText(findViewById<EditText>(R.id.new_media_quer_et))
                initData()
            }
        }


        // 搜索监听
        findViewById<EditText>(R.id.new_media_quer_et).setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Handles only the keyboard's search action, using the same rules as the search
                // button.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(toText(findViewById<EditText>(R.id.new_media_quer_et)))) {
                        Toaster.show("请输入编号或者地址")
                    } else {
                        hideSoftInput(this@MediaQueriesActivity)
                        keyWords = toText(findViewById<EditText>(R.id.new_media_quer_et))
                        initData()
                    }
                }
                // Returning false leaves the editor action unconsumed.
                return false
            }
        })


        findViewById<TextView>(R.id.to_sp_ph_dz_tv_sx).setOnClickListener {
            // Both ToolCache filters are reset before any region picker opens. Every branch passes
            // activityType "1", and a bDataType outside the listed values opens nothing.
            ToolCache.wallsTypeId = -1
            ToolCache.classifyId = -1
            when (bDataType) {
                "1" -> {
                    startActivity(
                        Intent(
                            this@MediaQueriesActivity,
                            MediaProvinceActivity::class.java
                        ).putExtra("areaId", provinceId)
                            .putExtra("activityType", "1")
                            .putExtra("provinceName", provinceName)
                    )
                }
                "2" -> {
                    startActivity(
                        Intent(
                            this@MediaQueriesActivity,
                            MediaCityActivity::class.java
                        ).putExtra("areaId", cityId)
                            .putExtra("activityType", "1")
                            .putExtra("provinceName", cityName)
                    )
                }
                "3" -> {
                    startActivity(
                        Intent(
                            this@MediaQueriesActivity,
                            MediaCountyActivity::class.java
                        ).putExtra("areaId", countyId)
                            .putExtra("activityType", "1")
                            .putExtra("provinceName", countyName)
                    )
                }
                "4" -> {
                    startActivity(
                        Intent(
                            this@MediaQueriesActivity,
                            MediaTownActivity::class.java
                        ).putExtra("areaId", townId)
                            .putExtra("activityType", "1")
                            .putExtra("provinceName", townName)
                    )
                }
                "" -> {
                    startActivity(
                        Intent(
                            this@MediaQueriesActivity,
                            MediaCountryActivity::class.java
                        ).putExtra("activityType", "1")
                    )
                }
            }
        }
    }


    override fun initData() {
        // A missing "type" extra becomes "", which takes the nationwide branch below.
        this.areaCountType = if (intent.getStringExtra("type") == null) {
            ""
        } else {
            intent.getStringExtra("type")!!
        }

        when (this.areaCountType) {
            "province" -> {
                // 初始化省份的ID
                this.provinceId = intent.getLongExtra("areaId", -1)
                areaIds = provinceId
                level = 1
                this.provinceName = intent.getStringExtra("areaName").toString()
                this.areaCount = intent.getIntExtra("areaCount", 0)
                findViewById<TextView>(R.id.new_media_dq_tv).setText(provinceName)
                findViewById<TextView>(R.id.new_media_sl_tv).setText(areaCount.toString())
                // The id is compared as text with "1". When it matches, bDataType keeps its
                // earlier value instead of reading "mediaTypes".
                if ("1" != provinceId.toString()) {
                    this.bDataType = intent.getStringExtra("mediaTypes").toString()
                }
            }
            "city" -> {
                // 初始化城市的ID
                this.cityId = intent.getLongExtra("areaId", -1)
                areaIds = cityId
                level = 2
                this.cityName = intent.getStringExtra("areaName").toString()
                this.areaCount = intent.getIntExtra("areaCount", 0)
                findViewById<TextView>(R.id.new_media_dq_tv).setText(cityName)
                findViewById<TextView>(R.id.new_media_sl_tv).setText(areaCount.toString())
                if ("1" != cityId.toString()) {
                    this.bDataType = intent.getStringExtra("mediaTypes").toString()
                }
            }
            "county" -> {
                // 初始化区县的ID
                this.countyId = intent.getLongExtra("areaId", -1)
                areaIds = countyId
                level = 3
                this.countyName = intent.getStringExtra("areaName").toString()
                this.areaCount = intent.getIntExtra("areaCount", 0)
                findViewById<TextView>(R.id.new_media_dq_tv).setText(countyName)
                findViewById<TextView>(R.id.new_media_sl_tv).setText(areaCount.toString())
                if ("1" != countyId.toString()) {
                    this.bDataType = intent.getStringExtra("mediaTypes").toString()
                }
            }
            "town" -> {
                // 初始化乡镇的ID
                this.townId = intent.getLongExtra("areaId", -1)
                areaIds = townId
                level = 4
                this.townName = intent.getStringExtra("areaName").toString()
                this.areaCount = intent.getIntExtra("areaCount", 0)
                findViewById<TextView>(R.id.new_media_dq_tv).setText(townName)
                findViewById<TextView>(R.id.new_media_sl_tv).setText(areaCount.toString())
                if ("1" != townId.toString()) {
                    this.bDataType = intent.getStringExtra("mediaTypes").toString()
                }
            }
            "townd" -> {
                // Sets only the name and count, leaving the ids untouched. An empty bDataType
                // makes the filter button open the country picker.
                this.townName = intent.getStringExtra("areaName").toString()
                this.areaCount = intent.getIntExtra("areaCount", 0)
                findViewById<TextView>(R.id.new_media_dq_tv).setText(townName)
                findViewById<TextView>(R.id.new_media_sl_tv).setText(areaCount.toString())
                this.bDataType = ""
            }
            else -> {
                // 全国数数
                areaCount = 0
                provinceId = -1
                cityId = -1
                countyId = -1
                townId = -1
            }
        }

        // Set before getDataList so that the request asks for offset 0.
        setRefresh(true)

        getDataList()

        // 获取媒体分类接口
        mViewModel.getWallsClassifyList()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. It asks for the nationwide count only when the screen was opened
        // without a type and holds no count.
        if (areaCount == 0 && areaCountType == "") {
            //获取全国地区媒体统计
            mViewModel.getAreaWallCount(-1, -1, -1, -1)
        }
    }


    //获取媒体列表
    fun getDataList() {
        // The arguments are the keyword, the four region ids, the two filters and the row offset,
        // in that order.
        mViewModel.getWallDetailList(
            keyWords,
            provinceId,
            cityId,
            countyId,
            townId,
            classifyId,
            wallsTypeId,
            if (isRefresh()) 0 else mAdapter.data.size
        )
    }

    override fun createObserver() {

        //订单支付 监听
        mAppModel.isOrderPay.observeInActivity(this, Observer {
            // A successful payment reruns initData, which reloads the list and categories for the
            // intent's region.
            if (it) {
                Toaster.show("订单支付成功")
                initData()
            } else {
                Toaster.show("订单支付失败")
            }
        })


        mViewModel.toAddWallChoose.observe(this, Observer {
            parseState(it, {
                // After the choice is submitted the list reloads from offset 0, so each row's
                // selectStatus reflects the change.
                if (it) {
                    Toaster.show("提交成功")
                    setRefresh(true)
                    getDataList()
                }
            }, {
                Toaster.show(it.errorMsg)
            })
        })

        mViewModel.toCancelWallChoose.observe(this, Observer {
            parseState(it, {
                // Same first-page reload as for adding, so the row shows its cancelled status.
                if (it) {
                    Toaster.show("取消成功")
                    setRefresh(true)
                    getDataList()
                }
            }, {
                Toaster.show(it.errorMsg)
            })
        })

        //自定义区域媒体点位数量查询 监听
        mViewModel.toAreaWallCount.observe(this) {
            parseState(it, {
                // Skipped when the intent supplied a count, so a regional count is never replaced
                // by the nationwide one.
                if (areaCount == 0) {
                    findViewById<TextView>(R.id.new_media_sl_tv).setText(it.count.toString())
                }
            }, {

            })
        }

        mViewModel.toWallDetailList.observe(this, Observer {
            parseState(it, {
                // The base-class helper takes the layout, the page and the adapter, and the
                // first-page or later-page state is read from isRefresh().
                setListSuccess(
                    findViewById<SmartRefreshLayout>(R.id.mq_sr_layout),
                    it,
                    mAdapter
                )
            }, {
                // On failure the refresh spinner stops with a failed result, load-more is marked
                // failed, and the server message is shown.
                findViewById<SmartRefreshLayout>(R.id.mq_sr_layout).finishRefresh(false)
                mAdapter.loadMoreModule.loadMoreFail()
                Toaster.show(it.errorMsg)
            })
        })

        //媒体类型 监听
        mViewModel.toWallsClassifyList.observe(this, Observer {
            parseState(it, {
                // The list is cleared first, so repeated loads replace the categories instead of
                // appending duplicates.
                mList.clear()
                mList.addAll(it)
                mAdapterTop.setList(mList)
            }, {

            })
        })
    }

}
