/*
 * Shows the user's own media in two lists: classify entries in a horizontal strip on top, and a
 * paged list of media items below, filtered by keyword and region. initData copies region extras
 * from the launching Intent into the id and name fields, then asks HomeViewModel for the classify
 * list and the first page. createObserver binds each LiveData result to its adapter or label.
 * Pull-to-refresh, search and scrolling to the bottom all go through getDataList. The region
 * fields are shared state, read when building requests and passed on as extras by the click
 * handlers that open other screens.
 */
package com.gallevan.xh.m_home.act

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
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
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.ArrayList

/**
 * 我的媒体
 */
class MyMediaActivity : BaseVmActivity<HomeViewModel>(R.layout.activity_my_media) {
    /**
     * Backs the bottom list; its current item count is the paging offset that getDataList sends
     * when not refreshing.
     */
    var mAdapter: MediaQueriesAdapter = MediaQueriesAdapter(R.layout.ads_detail_list_item)

    /**
     * Backs the top classify strip and is filled from mList in the classify observer.
     */
    var mAdapterTop: MediaQueriesTypeAdapter = MediaQueriesTypeAdapter(R.layout.wall_list_item_to_t)
    /**
     * Rebuilt from each classify response; it is cleared first, so repeated responses do not pile
     * up entries.
     */
    var mList: ArrayList<WallsClassifyListData> = ArrayList()
    /**
     * The region names are set only by the initData branch for their own level and are passed to
     * the matching picker screen.
     */
    var provinceName: String = ""
    var cityName: String = ""

    var countyName: String = ""
    var townName: String = ""
    /**
     * Zero means no region count came from the Intent; while it stays zero, onResume fetches the
     * overall count and the count observer shows it.
     */
    var areaCount: Int = 0

    /**
     * An empty value is what refresh restores; search sets it from the input field.
     */
    var keyWords: String = ""
    /**
     * -1 is the reset value for every region id, used by refresh and by the fallback branch of
     * initData.
     */
    var provinceId: Long = -1
    var cityId: Long = -1
    var countyId: Long = -1
    var townId: Long = -1
    /**
     * classifyId and wallsTypeId are never reassigned in this class, so every list request sends
     * -1 for both.
     */
    var classifyId: Int = -1
    var wallsTypeId: Int = -1

    /**
     * Chooses which region picker the filter button opens; an empty value opens the country-level
     * screen.
     */
    var bDataType: String = ""
    /**
     * Set to 1 to 4 by the province, city, county and town branches of initData, and forwarded to
     * the second-level screen.
     */
    var level: Int = -1
    var areaIds: Long = -1

    override fun initView() {
        setTitleName("我的媒体")
        // Starts as a two-row horizontal grid; the classify observer replaces this layout manager
        // once the entry count is known.
        findViewById<RecyclerView>(R.id.my_media_hq_top).layoutManager =
            GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.my_media_hq_top).addItemDecoration(
            SpaceItemDecoration(
                0,
                0,
                0,
                dp2px(10f)
            )
        )

        findViewById<RecyclerView>(R.id.my_media_hq_top).adapter = mAdapterTop
        // The chosen classify id and name go into the shared ToolCache rather than the Intent, so
        // the next screen must read them from there.
        mAdapterTop.setOnItemClickListener { _, _, position ->
            ToolCache.classifyId = mAdapterTop.data[position].classifyId
            ToolCache.typeName = mAdapterTop.data[position].classifyName
            startActivity(
                Intent(
                    this,
                    MySecondLevelMediaQueriesActivity::class.java,
                ).putExtra("provinceId", provinceId).putExtra("cityId", cityId)
                    .putExtra("countyId", countyId).putExtra("townId", townId)
                    .putExtra("regionType", bDataType).putExtra("level", level)
                    .putExtra("areaIds", areaIds)
                    .putExtra("regionName", findViewById<TextView>(R.id.my_media_dq_tv).toText() ?: "")
            )
        }
        // The bottom list stacks items vertically, with a 10dp top spacing on each item.
        findViewById<RecyclerView>(R.id.my_media_hq_bnt).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.my_media_hq_bnt).addItemDecoration(
            SpaceItemDecoration(
                0,
                dp2px(10f),
                0,
                0
            )
        )

        findViewById<RecyclerView>(R.id.my_media_hq_bnt).adapter = mAdapter
        // The tapped item's id is sent as wallId, and payOrderId is always the literal "NoData"
        // from this screen.
        mAdapter.setOnItemClickListener { _, _, position ->
            startActivity(
                Intent(
                    this,
                    MediaDetailsActivity::class.java,
                ).putExtra("wallId", mAdapter.data[position].id)
                    .putExtra("payOrderId", "NoData")
            )
        }
        setRefreshStyle(findViewById<SmartRefreshLayout>(R.id.my_media_layout))
        // Refresh clears the keyword, the input field and the region ids. initData then re-reads
        // the unchanged Intent, so a launch that carried a "type" extra gets its region back.
        findViewById<SmartRefreshLayout>(R.id.my_media_layout).setOnRefreshListener {
            keyWords = ""
            findViewById<EditText>(R.id.my_media_et).setText("")
            findViewById<TextView>(R.id.my_media_dq_tv).text = "全部地区"
            areaCount = 0
            provinceId = -1
            cityId = -1
            countyId = -1
            townId = -1
            initData()
        }
        //view.getChildAt(0).getMeasuredHeight()获取childView高度
        findViewById<NestedScrollView>(R.id.my_media_nsl_view).setOnScrollChangeListener(
            androidx.core.widget.NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
                if (scrollY == v!!.getChildAt(0).measuredHeight - v.measuredHeight) {
                    getDataList()
                }
            })

        findViewById<TextView>(R.id.my_media_tv_search).setOnClickListener {
            // Blank input only shows a toast. Otherwise the keyword is stored and the refresh flag
            // is set, so the request starts from offset 0.
            if (!TextUtils.isEmpty(findViewById<EditText>(R.id.my_media_et).toText())) {
                hideSoftInput()
                keyWords = findViewById<EditText>(R.id.my_media_et).toText().toString()
                setRefresh(true)
                initData()
            } else {
                Toaster.show("请输入编号或者地址")
            }
        }
        findViewById<EditText>(R.id.my_media_et).setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            // Repeats the search button's logic for the keyboard's search action.
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(findViewById<EditText>(R.id.my_media_et).toText())) {
                        hideSoftInput()
                        keyWords = findViewById<EditText>(R.id.my_media_et).toText().toString()
                        setRefresh(true)
                        initData()
                    } else {
                        Toaster.show("请输入编号或者地址")
                    }
                }
                // Returning false leaves the event unconsumed, so default editor handling still
                // runs.
                return false
            }
        });
        findViewById<TextView>(R.id.my_media_tv_sx).setOnClickListener {
            // Both ToolCache filters are reset before the picker opens, so a classify chosen
            // earlier does not carry over.
            ToolCache.wallsTypeId = -1
            ToolCache.classifyId = -1
            // Any value other than "", "1", "2", "3" or "4" opens nothing.
            when (bDataType) {
                "" -> startActivity(
                    Intent(
                        this,
                        AbMediaCountryActivity::class.java,
                    ).putExtra("activityType", "1")
                )

                "1" -> startActivity(
                    Intent(
                        this,
                        AdMediaProvinceActivity::class.java,
                    ).putExtra("areaId", provinceId).putExtra("activityType", "1")
                        .putExtra("provinceName", provinceName)
                )

                "2" -> startActivity(
                    Intent(
                        this,
                        AdMediaCityActivity::class.java,
                    ).putExtra("areaId", cityId).putExtra("activityType", "1")
                        .putExtra("provinceName", cityName)
                )

                "3" -> startActivity(
                    Intent(
                        this@MyMediaActivity,
                        AdMediaCountyActivity::class.java,
                    ).putExtra("areaId", countyId).putExtra("activityType", "1")
                        .putExtra("provinceName", countyName)
                )

                "4" -> startActivity(
                    Intent(
                        this@MyMediaActivity,
                        AdMediaTownActivity::class.java,
                    ).putExtra("areaId", townId).putExtra("activityType", "1")
                )
            }
        }
    }

    override fun initData() {
        // The "type" extra selects which region level the Intent describes; each level branch
        // stores areaId both in areaIds and in that level's id field.
        when (intent.getStringExtra("type")) {
            "province" -> {
                areaIds = intent.getLongExtra("areaId", -1)
                provinceId = areaIds
                level = 1
                // getStringExtra returns a nullable String, and toString on null yields the text
                // "null", so a missing name shows that text.
                provinceName = intent.getStringExtra("areaName").toString()
                areaCount = intent.getIntExtra("areaCount", 0)
                findViewById<TextView>(R.id.my_media_dq_tv).text = provinceName.toString()
                findViewById<TextView>(R.id.my_media_sl_tv).text = areaCount.toString()
                // bDataType is taken from the "mediaTypes" extra only when the id is not 1; with
                // id 1 it keeps its previous value.
                if (!"1".equals(provinceId.toString())) {
                    bDataType = intent.getStringExtra("mediaTypes").toString()
                }
            }

            "city" -> {
                areaIds = intent.getLongExtra("areaId", -1)
                cityId = areaIds
                level = 2
                cityName = intent.getStringExtra("areaName").toString()
                areaCount = intent.getIntExtra("areaCount", 0)
                findViewById<TextView>(R.id.my_media_dq_tv).text = cityName.toString()
                findViewById<TextView>(R.id.my_media_sl_tv).text = areaCount.toString()
                if (!"1".equals(cityId.toString())) {
                    bDataType = intent.getStringExtra("mediaTypes").toString()
                }
            }

            "county" -> {
                areaIds = intent.getLongExtra("areaId", -1)
                countyId = areaIds
                level = 3
                countyName = intent.getStringExtra("areaName").toString()
                areaCount = intent.getIntExtra("areaCount", 0)
                findViewById<TextView>(R.id.my_media_dq_tv).text = countyName.toString()
                findViewById<TextView>(R.id.my_media_sl_tv).text = areaCount.toString()
                if (!"1".equals(countyId.toString())) {
                    bDataType = intent.getStringExtra("mediaTypes").toString()
                }
            }

            "town" -> {
                areaIds = intent.getLongExtra("areaId", -1)
                townId = areaIds
                level = 4
                townName = intent.getStringExtra("areaName").toString()
                areaCount = intent.getIntExtra("areaCount", 0)
                findViewById<TextView>(R.id.my_media_dq_tv).text = townName.toString()
                findViewById<TextView>(R.id.my_media_sl_tv).text = areaCount.toString()
                if (!"1".equals(townId.toString())) {
                    bDataType = intent.getStringExtra("mediaTypes").toString()
                }
            }

            "townd" -> {
                // Unlike the other branches, this one changes no region ids and clears bDataType,
                // so the filter button opens the country-level picker.
                townName = intent.getStringExtra("areaName").toString()
                areaCount = intent.getIntExtra("areaCount", 0)
                findViewById<TextView>(R.id.my_media_dq_tv).text = townName.toString()
                findViewById<TextView>(R.id.my_media_sl_tv).text = areaCount.toString()
                bDataType = ""
            }

            else -> {
                // With no recognised type, all region filters are dropped and areaCount returns to
                // zero, so onResume will load the overall count.
                areaCount = 0
                provinceId = -1
                cityId = -1
                countyId = -1
                townId = -1
            }
        }
        // The classify list is requested first. The refresh flag is then set, so the list request
        // below uses offset 0.
        mViewModel.getAdUserUseNewWallsClassifyList()
        setRefresh(true)
        getDataList()
    }

    fun getDataList() {
        // The last argument is the offset: 0 while refreshing, otherwise the number of items
        // already loaded. For example, after 20 items the next request passes 20.
        mViewModel.getAdUserUseWallDetailList(
            keyWords,
            provinceId,
            cityId,
            countyId,
            townId,
            classifyId,
            wallsTypeId,
            if (isRefresh())
                0
            else
                mAdapter.data.size
        )
    }

    override fun onResume() {
        super.onResume()
        // Skipped when a region count came from the Intent, so the region's count is not
        // overwritten on resume.
        if (areaCount == 0) {
            var type = -1
            var time = -1
            var platform = -1
            // type, time and platform are all -1 here, matching the -1 first argument.
            mViewModel.getAdUserQueryAreaWallCount(-1, type, time, platform)
        }
    }

    override fun createObserver() {
        mViewModel.toAdUserQueryAreaWallCount.observe(this, Observer {
            parseState(it, {
                // Checked again on arrival, because a refresh or new Intent data may have changed
                // areaCount since the request.
                if (areaCount == 0) {
                    findViewById<TextView>(R.id.my_media_sl_tv).text = it.count.toString()
                }
            }, {
            })
        })
        mViewModel.toAdUserUseWallDetailList.observe(this) {
            // setListSuccess receives both the refresh layout and the adapter to apply the page.
            parseState(it, { mData ->
                setListSuccess(findViewById<SmartRefreshLayout>(R.id.my_media_layout), mData, mAdapter)
            }, { error ->
                Log.i(TAG, "createObserver: " + error.message)
                // finishRefresh(false) ends the refresh spinner and marks the refresh as failed;
                // the error message is only logged.
                findViewById<SmartRefreshLayout>(R.id.my_media_layout).finishRefresh(false)
                // Only this exact message opens the certification dialog; other errors are toasted.
                if ("请先申请企业认证" == error.message) {
                    XPopup.Builder(this).dismissOnTouchOutside(false)
                        .asConfirm(
                            "企业认证",
                            "此操作需要企业认证，您还没有进行企业认证，是否去认证",
                            "取消",
                            "确认",
                            {
                                ARouter.getInstance().build("/my/EnterpriseCertificationActivity")
                                    .navigation()
                            },
                            null,
                            false
                        )
                        .show()
                } else {
                    // The toast shows errorMsg, a different field from the message that is logged
                    // and compared above.
                    Toaster.show(error.errorMsg)
                }
            })
        }
        mViewModel.toAdUserUseNewWallsClassifyList.observe(this) {
            parseState(it, { mData ->
                mList.clear()
                // Each response item is copied into a new WallsClassifyListData with only its id,
                // name and picture.
                for (i in mData) {
                    mList.add(
                        WallsClassifyListData(
                            i.classifyId,
                            i.classifyName,
                            i.classifyPicOss
                        )
                    )
                }

                if (mList != null && mList!!.size > 0) {
                    // More than 8 entries use two rows and 8 or fewer use one. For example, 9
                    // entries fill two rows of five columns, while 8 stay in one row of eight.
                    if (mList!!.size > 8) {
                        findViewById<RecyclerView>(R.id.my_media_hq_top).layoutManager =
                            GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false)
                    } else {
                        findViewById<RecyclerView>(R.id.my_media_hq_top).layoutManager =
                            GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false)
                    }
                }
                // setList replaces the strip's contents with mList, including when the response is
                // empty.
                mAdapterTop.setList(mList)
            }, {

            })
        }
    }
}
