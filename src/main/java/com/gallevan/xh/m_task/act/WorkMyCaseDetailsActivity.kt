/*
 * Shows one construction order: its header fields, a paged list of its walls, and a map that plots
 * every wall loaded since the last refresh as a point, with a labelled marker on the first wall.
 * initView wires up the list, the map, the search box and scrolling. initData starts a refresh,
 * and getDataList sends the request with the build order id from the intent, the current keywords
 * and an offset. The observer in createObserver fills the header, hands the page to the adapter
 * and rebuilds the map overlay from the shared items list. List rows, map points and the marker
 * all open ConstructionDetailBdActivity with the order ids and one wall's data, and the map view
 * is driven through the activity's lifecycle methods.
 */
package com.gallevan.xh.m_task.act

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MultiPointItem
import com.amap.api.maps.model.MultiPointOverlay
import com.amap.api.maps.model.MultiPointOverlayOptions
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.dp2px
import com.gallevan.xh.lib_basic.ext.hideSoftInput
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.ext.toText
import com.gallevan.xh.lib_basic.view.SpaceItemDecoration
import com.gallevan.xh.m_task.R
import com.gallevan.xh.m_task.adapter.WorkDetailsAdapter
import com.gallevan.xh.m_task.data.WallDetailInfo
import com.gallevan.xh.m_task.vm.TaskViewModel
import com.hjq.toast.Toaster
import kotlinx.android.synthetic.main.activity_work_my_case_details.*

import java.io.Serializable

/**
 * 我的施工详情
 */
class WorkMyCaseDetailsActivity :
    BaseVmActivity<TaskViewModel>(R.layout.activity_work_my_case_details) {
    /**
     * Map handle taken from bmapView in initView. It stays null until then, and every use below
     * dereferences it with !!.
     */
    @JvmField
    var mBaiduMap: AMap? = null
    /**
     * Point layer created once in initView; the observer only replaces its contents through
     * setItems.
     */
    var multiPointOverlay: MultiPointOverlay? = null
    /**
     * Points plotted since the last refresh. A refresh clears the list, each page appends to it,
     * and the whole list is passed to setItems, so two pages of 20 walls leave 40 points on the
     * map.
     */
    var items: ArrayList<MultiPointItem> = ArrayList()
    var mAdapter: WorkDetailsAdapter = WorkDetailsAdapter(R.layout.item_lv_work_my_case_detail_wall_new)
    /**
     * Search text sent with every request. It is only assigned from a non-empty search field.
     */
    var keywords = ""
    /**
     * The single labelled marker. It is removed and re-added only when a refreshed page arrives.
     */
    private var wallMarker: Marker? = null
    /**
     * Keeps bottom-of-scroll loading to one request at a time. It is set before getDataList and
     * cleared in both the success and the error callback.
     */
    private var loadingMore = false
    override fun initView() {
        setTitleName("我的施工订单详情")
        lv_wallOrder.layoutManager = LinearLayoutManager(this)
        lv_wallOrder.addItemDecoration(SpaceItemDecoration(0, 0, 0, 10f.dp2px()))
        lv_wallOrder.adapter = mAdapter
        setRefreshStyle(myListView__sr_layout)
        // The map view needs its lifecycle forwarded. This call pairs with onResume, onPause,
        // onSaveInstanceState and onDestroy below, and passes no saved state.
        bmapView.onCreate(null)
        bmapView_rl.setScrollView(scroll_view)
        mBaiduMap = bmapView.map
        // 去掉缩放控件
        mBaiduMap!!.uiSettings.isZoomControlsEnabled = false
        // 去掉比例尺控件
        mBaiduMap!!.uiSettings.isScaleControlsEnabled = false
        //初始化地图缩放等级
        mBaiduMap!!.moveCamera(CameraUpdateFactory.zoomTo(14F))
        //设置为普通地图
        mBaiduMap!!.mapType = AMap.MAP_TYPE_NORMAL
        //创建海量点图层
        multiPointOverlay = mBaiduMap!!.addMultiPointOverlay(
            MultiPointOverlayOptions().icon(
                BitmapDescriptorFactory
                    .fromResource(R.mipmap.all_gd_iocn_da)
            )
        )
        // Reads the first adapter row rather than the tapped marker, because the only marker added
        // sits on the first wall of a refreshed page. With an empty list it opens nothing and
        // returns false.
        mBaiduMap!!.setOnMarkerClickListener { marker ->
            if (mAdapter.data.isEmpty()) return@setOnMarkerClickListener false
            val clusterData =
                WallDetailInfo(
                    mAdapter.data[0].state,
                    mAdapter.data[0].wallAddress,
                    mAdapter.data[0].wallAttachFileOss,
                    mAdapter.data[0].wallId,
                    mAdapter.data[0].wallLatitude,
                    mAdapter.data[0].wallLongitude,
                    mAdapter.data[0].wallNumber
                )
            // Order ids are re-read from this activity's intent and fall back to 0 when absent.
            // The coordinates are converted to Double for the extras.
            startActivity(
                Intent(
                    this,
                    ConstructionDetailBdActivity::class.java
                ).putExtra(
                    "buildOrderId",
                    intent.getIntExtra("buildOrderId", 0)
                ).putExtra(
                    "demandOrderId",
                    intent.getLongExtra("demandOrderId", 0)
                ).putExtra("latitude", mAdapter.data[0].wallLatitude.toDouble()).putExtra("longitude", mAdapter.data[0].wallLongitude.toDouble()).putExtra("clusterData", clusterData)
            )
            // Returning false leaves AMap's default marker handling to run after the detail screen
            // has been started.
            false
        }

        mBaiduMap!!.setOnMultiPointClickListener(object :
            AMap.OnMultiPointClickListener {
            // Every point added in the observer carries a WallDetailInfo in its object field, so
            // the cast holds for points from this overlay.
            override fun onPointClick(pointItem: MultiPointItem?): Boolean {
                startActivity(
                    Intent(
                        this@WorkMyCaseDetailsActivity,
                        ConstructionDetailBdActivity::class.java
                    ).putExtra(
                        "buildOrderId",
                        intent.getIntExtra("buildOrderId", 0)
                    ).putExtra(
                        "demandOrderId",
                        intent.getLongExtra("demandOrderId", 0)
                    ).putExtra("latitude", pointItem!!.latLng.latitude).putExtra("longitude", pointItem.latLng.longitude).putExtra("clusterData", pointItem.`object` as WallDetailInfo)
                )
                return false
            }
        })

        // Registers tv_wall_up so that the child-click listener below receives its taps.
        mAdapter.addChildClickViewIds(R.id.tv_wall_up)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_wall_up) {
                // monitorStatus is tested before state, so a row with monitorStatus 3 opens the
                // re-upload screen whatever its state. Otherwise state 1 opens the read-only view
                // with the whole row serialized, and any other state opens the upload screen.
                if (mAdapter.data[position].monitorStatus == 3) {
                    startActivity(
                        Intent(
                            this,
                            ReloadConstructionOrderUploadActivity::class.java
                        )
                            .putExtra(
                                "wallId",
                                mAdapter.data[position].wallId
                            )
                            .putExtra(
                                "buildOrderId",
                                intent.getIntExtra("buildOrderId", 0)
                            )
                    )
                } else {
                    if (mAdapter.data[position].state == 1) {
                        startActivity(
                            Intent(
                                this,
                                ConstructionUploadViewActivity::class.java
                            ).putExtra("viewData", mAdapter.data[position] as Serializable)
                        )
                    } else {
                        //上传
                        startActivity(
                            Intent(
                                this,
                                ConstructionOrderUploadActivity::class.java
                            )
                                .putExtra(
                                    "wallId",
                                    mAdapter.data[position].wallId
                                )
                                .putExtra(
                                    "buildOrderId",
                                    intent.getIntExtra("buildOrderId", 0)
                                )
                        )
                    }
                }
            }
        }

        // A row tap copies the same seven fields that map points carry, so the detail screen gets
        // the same data from either entry point.
        mAdapter.setOnItemClickListener { _, _, position ->
            val clusterData =
                WallDetailInfo(
                    mAdapter.data[position].state,
                    mAdapter.data[position].wallAddress,
                    mAdapter.data[position].wallAttachFileOss,
                    mAdapter.data[position].wallId,
                    mAdapter.data[position].wallLatitude,
                    mAdapter.data[position].wallLongitude,
                    mAdapter.data[position].wallNumber
                )
            startActivity(
                Intent(
                    this,
                    ConstructionDetailBdActivity::class.java
                ).putExtra(
                    "buildOrderId",
                    intent.getIntExtra("buildOrderId", 0)
                ).putExtra(
                    "demandOrderId",
                    intent.getLongExtra("demandOrderId", 0)
                ).putExtra("latitude", mAdapter.data[position].wallLatitude.toDouble()).putExtra("longitude", mAdapter.data[position].wallLongitude.toDouble()).putExtra("clusterData",clusterData)
            )
        }
        tv_work_seek.setOnClickListener {
            // An empty field only shows a toast; keywords and the list stay as they were.
            if (!TextUtils.isEmpty(ev_work_seek.toText())) {
                keywords = ev_work_seek.toText()
                initData()
            } else {
                Toaster.show("请输入编号或者地址")
            }
        }
        ev_work_seek.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // 软键盘搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(ev_work_seek.toText())) {
                        // The keyboard is hidden before reloading, so the refreshed list is not
                        // covered.
                        hideSoftInput()
                        keywords = ev_work_seek.toText()
                        initData()
                    } else {
                        Toaster.show("请输入编号或者地址")
                    }
                }
                // Returning false does not consume the editor action, so the default handling
                // still runs.
                return false
            }
        })

        // Pull-to-refresh goes through initData, so setRefresh(true) runs first and the request
        // starts again at offset 0.
        myListView__sr_layout.setOnRefreshListener {
            initData()
        }
        scroll_view.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            run {
                // The bottom is reached when scrollY equals the content height minus the viewport
                // height. For example, 2400 px of content in a 1600 px viewport triggers at
                // scrollY 800. A scroll that never lands exactly on that value does not load more.
                if (scrollY == v!!.getChildAt(0).measuredHeight - v.measuredHeight && !loadingMore) {
                    //真的到底啦
                    loadingMore = true
                    getDataList()
                }
            }
        })

    }

    override fun initData() {
        setRefresh(true)
        getDataList()
    }

    /**
     * The offset is the current row count when not refreshing, so 20 loaded rows send 20, and it
     * is 0 while refreshing. keywords are sent unchanged on every page.
     */
    private fun getDataList() {
        mViewModel.getMyBuildOrderDetail(
            intent.getIntExtra("buildOrderId", 0),
            keywords,
            if (!isRefresh()) {
                mAdapter.data.size
            } else 0
        )
    }

    override fun createObserver() {
        mViewModel.toMyBuildOrderDetail.observe(this) { it ->
            parseState(it, { it ->
                loadingMore = false
                // Header fields are rewritten from every response, including load-more pages.
                tv_caseOrder.text = "${it.demandOrderId}"
                // A null start or end time becomes empty text on its side of the separator.
                tv_time.text = "${it.buildStartTime ?: ""}至${it.buildEndTime ?: ""}"
                // Codes 1 to 5 map to fixed labels; any other code leaves the field empty.
                tv_state.text = when (it.buildState) {
                    1 -> "施工前"
                    2 -> "施工中"
                    3 -> "施工完成"
                    4 -> "广告商驳回"
                    5 -> "广告商通过"
                    else -> ""
                }
                tv_money.text = "${it.buildTotal}"
                tv_delivery_time.text = "${it.useTime}"
                tv_companyName.text = "${it.adsCompanyName ?: ""}"
                tv_conmpanyInfo.text = "${it.adsCompanyInfo ?: ""}"
                // Read once before setListSuccess, so the overlay reset and the marker step both
                // follow the same value.
                val refreshing = isRefresh()
                // On a refresh the old points are dropped both locally and in the overlay before
                // the new page is added.
                if (refreshing) {
                    items.clear()
                    multiPointOverlay?.setItems(items)
                }
                setListSuccess(myListView__sr_layout, it.wallDetailInfoList, mAdapter)
                // A null or empty list skips the rest of the map work, so the marker stays where
                // it was.
                if (it.wallDetailInfoList!=null && it.wallDetailInfoList.size > 0) {
                    for (i in it.wallDetailInfoList.indices) {
                        val wallInfoWork=it.wallDetailInfoList[i]
                        // Each point keeps a copy of its wall's seven fields in object, which
                        // onPointClick casts back.
                        val clusterData =WallDetailInfo(wallInfoWork.state, wallInfoWork.wallAddress, wallInfoWork.wallAttachFileOss, wallInfoWork.wallId, wallInfoWork.wallLatitude, wallInfoWork.wallLongitude, wallInfoWork.wallNumber)
                        val point =MultiPointItem(LatLng(wallInfoWork.wallLatitude.toDouble(), wallInfoWork.wallLongitude.toDouble()))
                        point.`object` = clusterData
                        items.add(point)
                    }
                    // The overlay receives the full accumulated list, not only this page, and is
                    // enabled so that points can be tapped.
                    multiPointOverlay?.run {
                        setItems(items)
                        setEnable(true)
                    }
                               // The label view is inflated without a parent and rendered to a
                               // bitmap by fromView. It shows the first wall's address from this
                               // page.
                               val view =
                        LayoutInflater.from(this).inflate(R.layout.layout_lj_xh, null);
                    view.findViewById<TextView>(R.id.qly_dt_ll_tv)
                        .setText("${it.wallDetailInfoList[0].wallAddress}");
                    val descriptor = BitmapDescriptorFactory.fromView(view)
                    // The marker is replaced only on a refresh, so load-more pages keep it in
                    // place. The camera move below still recenters on this page's first wall at
                    // zoom 14, including load-more pages.
                    if (refreshing) {
                      wallMarker?.remove()
                      wallMarker = mBaiduMap!!.addMarker(
                          MarkerOptions()
                              .icon(descriptor)
                              .position(
                                  LatLng(it.wallDetailInfoList[0].wallLatitude.toDouble(),
                                      it.wallDetailInfoList[0].wallLongitude.toDouble())
                              ).draggable(true)
                      )
                    }
                    //设置中心点 地图缩放
                    mBaiduMap!!.moveCamera(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition(LatLng(it.wallDetailInfoList[0].wallLatitude.toDouble(),
                                it.wallDetailInfoList[0].wallLongitude.toDouble()),
                                14F, 0F, 0F)
                        )
                    )
                }
            }, {
                // The error path also clears loadingMore, so scrolling can retry. It ends the
                // refresh as failed and shows the server message.
                loadingMore = false
                myListView__sr_layout.finishRefresh(false)
                Toaster.show(it.errorMsg)
            })
        }
    }


    override fun onResume() {
        super.onResume()
        bmapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        bmapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        bmapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Map contents are cleared before the map view itself is destroyed.
        mBaiduMap!!.clear()
        bmapView.onDestroy()
    }
}
