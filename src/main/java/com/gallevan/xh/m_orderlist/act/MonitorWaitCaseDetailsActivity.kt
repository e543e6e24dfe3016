/*
 * Shows one pending monitoring order: initData asks OrderListViewModel for the detail by the
 * buildOrderId intent extra, and createObserver fills the header text, the wall list adapter and
 * the map from the result. Each wall becomes a MultiPointItem carrying its WallDetailInfoS, and
 * the first wall also gets a labelled marker and the camera. Tapping a point or that marker opens
 * MonitorWaitCaseBaiDuMapActivity for a wall, after first offering the location settings when
 * GpsUtil reports GPS off. Tapping txt_up on a row posts an order-taking request, and a successful
 * one reloads the detail. The MapView is driven by hand from the lifecycle overrides.
 */
package com.gallevan.xh.m_orderlist.act

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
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
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.utils.GpsUtil
import com.gallevan.xh.lib_basic.utils.SizeConversionUtil
import com.gallevan.xh.lib_basic.view.MapRelativelayout
import com.gallevan.xh.lib_basic.view.SpaceItemDecoration
import com.gallevan.xh.m_orderlist.R
import com.gallevan.xh.m_orderlist.adapter.MonitorWaitCaseDetailAdapter
import com.gallevan.xh.m_orderlist.data.WallDetailInfoS
import com.gallevan.xh.m_orderlist.vm.OrderListViewModel
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener

//监测待接单详情
class MonitorWaitCaseDetailsActivity :
    BaseVmActivity<OrderListViewModel>(R.layout.activity_monitor_wait_case_details) {


    /**
     * Set in initView from the MapView and used with !! afterwards, so every later use depends on
     * initView having run first.
     */
    private var mBaiduMap: AMap? = null

    /**
     * Holds the last loaded wall list; the marker click and the txt_up handler both read their
     * wall from its data by index.
     */
    var mAdapter = MonitorWaitCaseDetailAdapter(R.layout.layout_casewallorder_new)

    /**
     * Created once in initView; each non-empty detail load replaces its items with the contents of
     * items.
     */
    var multiPointOverlay: MultiPointOverlay? = null
    /**
     * monitorNum and buildOrderId start at 0, are filled only from a successful detail response,
     * and are then sent with the order-taking request.
     */
    var monitorNum: Int = 0
    var buildOrderId: Int = 0
    /**
     * Reused buffer that is cleared and refilled on every non-empty detail load before it is
     * handed to the overlay.
     */
    var items: ArrayList<MultiPointItem> = ArrayList()
    /**
     * Kept so that a reload can remove the previous first-wall marker before adding a new one,
     * which leaves one such marker on the map.
     */
    private var firstMarker: Marker? = null

    /**
     * MapView.onCreate gets null here rather than a saved bundle, and the map listeners are
     * registered once, before any data arrives.
     */
    override fun initView() {
        setTitleName("待接订单详情")
        findViewById<MapView>(R.id.monitor_mapView).onCreate(null)
        mBaiduMap = findViewById<MapView>(R.id.monitor_mapView).map
        // Hides the zoom and scale controls and starts at zoom 14 until a detail load moves the
        // camera to the first wall.
        mBaiduMap!!.uiSettings.isZoomControlsEnabled = false
        mBaiduMap!!.uiSettings.isScaleControlsEnabled = false
        mBaiduMap!!.moveCamera(CameraUpdateFactory.zoomTo(14f))//地图缩放比例
        mBaiduMap!!.mapType = AMap.MAP_TYPE_NORMAL//普通样式

        // One overlay draws every wall point with the same icon; it shows nothing until setItems
        // is called after the detail arrives.
        multiPointOverlay = mBaiduMap!!.addMultiPointOverlay(
            MultiPointOverlayOptions()
                .icon(
                    BitmapDescriptorFactory.fromResource(
                        com.gallevan.xh.m_orderlist.R.mipmap.all_gd_iocn_da
                    )
                )
        )


        //标记点的点击，跳转到第一个点位的地图页
        mBaiduMap!!.setOnMarkerClickListener { marker ->
            val parseDouble2 = mAdapter.data[0].wallLatitude.toDouble()
            val parseDouble3 = mAdapter.data[0].wallLongitude.toDouble()
            val s = mAdapter.data[0]
            // With GPS on, the map page opens directly. Otherwise a confirm dialog offers the
            // system location settings, and its cancel action opens the map page anyway with the
            // same extras.
            if (GpsUtil.isOPen(this)) {
                startActivity(
                    Intent(this, MonitorWaitCaseBaiDuMapActivity::class.java)
                        .putExtra("buildOrderId", intent.getIntExtra("buildOrderId", 0))
                        .putExtra("latitude", parseDouble2)
                        .putExtra("longitude", parseDouble3)
                        .putExtra("clusterData", s)
                )
            } else {
                XPopup.Builder(this)
                    .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                    .asConfirm(
                        "GPS定位服务尚未打开",
                        "请您手动打开GPS定位服务为您提供导航",
                        OnConfirmListener {
                            //跳转到手机原生设置页面
                            val intent =
                                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            // Uses the settings Intent declared just above, which hides the
                            // activity's intent inside this block.
                            startActivity(intent)
                        },
                        {
                            // Here intent is the activity's own, so buildOrderId comes from the
                            // extra that started this screen, not from the buildOrderId field.
                            startActivity(
                                Intent(this, MonitorWaitCaseBaiDuMapActivity::class.java)
                                    .putExtra(
                                        "buildOrderId",
                                        intent.getIntExtra("buildOrderId", 0)
                                    )
                                    .putExtra("latitude", parseDouble2)
                                    .putExtra("longitude", parseDouble3)
                                    .putExtra("clusterData", s)
                            )
                        }
                    ).show()
            }

            // Returns false rather than true after starting the navigation.
            return@setOnMarkerClickListener false
        }


        // Each point carries its WallDetailInfoS through setObject in createObserver, so getObject
        // can be cast back and passed as clusterData together with that point's own coordinates.
        mBaiduMap!!.setOnMultiPointClickListener(object : AMap.OnMultiPointClickListener {
            override fun onPointClick(pointItem: MultiPointItem?): Boolean {
                if (GpsUtil.isOPen(this@MonitorWaitCaseDetailsActivity)) {
                    // Same GPS check and dialog as the marker click, but the target is the tapped
                    // point rather than the first wall.
                    startActivity(
                        Intent(this@MonitorWaitCaseDetailsActivity, MonitorWaitCaseBaiDuMapActivity::class.java)
                            .putExtra("buildOrderId", intent.getIntExtra("buildOrderId", 0))
                            .putExtra("latitude", pointItem!!.latLng.latitude)
                            .putExtra("longitude", pointItem.latLng.longitude)
                            .putExtra("clusterData", pointItem.getObject() as WallDetailInfoS)
                    )
                } else {
                    XPopup.Builder(this@MonitorWaitCaseDetailsActivity)
                        .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                        .asConfirm(
                            "GPS定位服务尚未打开",
                            "请您手动打开GPS定位服务为您提供导航",
                            OnConfirmListener {
                                //跳转到手机原生设置页面
                                val intent =
                                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                startActivity(intent)
                            },
                            {
                                // The dialog's cancel action still opens the map page, so
                                // navigation goes ahead without GPS.
                                startActivity(
                                    Intent(this@MonitorWaitCaseDetailsActivity, MonitorWaitCaseBaiDuMapActivity::class.java)
                                        .putExtra(
                                            "buildOrderId",
                                            intent.getIntExtra("buildOrderId", 0)
                                        )
                                        .putExtra("latitude", pointItem!!.latLng.latitude)
                                        .putExtra("longitude", pointItem.latLng.longitude)
                                        .putExtra("clusterData", pointItem.getObject() as WallDetailInfoS)
                                )
                            }
                        ).show()
                }



                return false
            }
        })

        //滑动冲突
        findViewById<MapRelativelayout>(R.id.monitor_mapView_rl)
            .setScrollView(findViewById<NestedScrollView>(R.id.monitor_mapView_sll))

        // LinearLayoutManager(this) gives a vertical list of wall rows.
        findViewById<RecyclerView>(R.id.monitor_recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.monitor_recycler_view).addItemDecoration(
            SpaceItemDecoration(
                0,
                0,
                0,
                12f.dp2px()
            )
        ) //Item间距12dp
        findViewById<RecyclerView>(R.id.monitor_recycler_view).adapter = mAdapter

        //抢单
        mAdapter.addChildClickViewIds(R.id.txt_up)
        // Only txt_up is registered as a child click id just above, and the id check limits the
        // handling to it.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.txt_up) {

                // Sends the buildOrderId and monitorNum fields from the last detail response
                // together with the row's wallId. Before any detail has loaded, both fields are
                // still 0.
                mViewModel.postOrderTaking(
                    buildOrderId,
                    monitorNum,
                    mAdapter.data[position].wallId
                )

            }

        }
    }

    /**
     * Also called after a successful order-taking, so it serves both for the first load and for
     * refreshing the screen.
     */
    override fun initData() {
        //根据需求单id获取监测待接单详情
        mViewModel.getMonitorOrderDetail(intent.getIntExtra("buildOrderId", 0))
    }

    override fun createObserver() {
        //详情
        mViewModel.toMonitorOrderDetail.observe(this, Observer { resultState ->
            parseState(resultState, {
                // Shows the order number followed by the cityName extra in parentheses. If that
                // extra is missing, the string template prints "null".
                findViewById<TextView>(R.id.tv_caseOrder).text =
                    "${it.demandOrderId}(${intent.getStringExtra("cityName")})"
                // Nullable text fields fall back to an empty string.
                findViewById<TextView>(R.id.tv_money).text = it.monitorPrice ?: ""
                buildOrderId = it.buildOrderId
                findViewById<TextView>(R.id.tv_companyName).text = it.adsCompanyName ?: ""
                findViewById<TextView>(R.id.tv_conmpanyInfo).text = it.adsCompanyInfo ?: ""
                monitorNum = it.monitorNum
                // Puts the text SizeConversionUtil.getCNNum returns for monitorNum between 第 and
                // 次监测.
                findViewById<TextView>(R.id.tv_orderStatus).text =
                    "第" + (SizeConversionUtil.getCNNum(it.monitorNum)) + "次监测"

                // With no walls, only the list section is hidden. The adapter, overlay and marker
                // keep whatever an earlier load put there.
                if (it.wallDetailInfoList == null||it.wallDetailInfoList.size<=0) {
                    findViewById<LinearLayout>(R.id.monitor_ll_ss_d).visibility = View.GONE

                } else {
                    // setList replaces the whole list, so row positions follow the order of
                    // wallDetailInfoList.
                    mAdapter.apply {
                        this.setList(it.wallDetailInfoList)
                    }
                    items.clear()
                    // Adds one point per wall in list order, each tagged with its wall object for
                    // the point-click handler.
                    for (tt in it.wallDetailInfoList) {
                        val latLngTemp = MultiPointItem(
                            LatLng(
                                tt.wallLatitude.toDouble(),
                                tt.wallLongitude.toDouble()
                            )
                        )
                        latLngTemp.setObject(tt)
                        items.add(latLngTemp)

                    }
                    // The null check only guards the overlay created in initView; after setItems
                    // the overlay is enabled.
                    if (multiPointOverlay != null) {
                        multiPointOverlay!!.setItems(items)
                        multiPointOverlay!!.setEnable(true)
                    }

                    // Inflates a label view showing the first wall's address and turns it into a
                    // bitmap, so the marker icon is a snapshot of that text.
                    val marker =
                        LayoutInflater.from(this).inflate(R.layout.layout_lj_xh, null)
                    val tvInfo = marker.findViewById<TextView>(R.id.qly_dt_ll_tv)//信息

                    //第一个点的点位视角
                    tvInfo.text = "${it.wallDetailInfoList[0].wallAddress}"
                    val descriptor = BitmapDescriptorFactory.fromView(marker)

                    //添加点
                    firstMarker?.remove()
                    // Placed at the first wall's coordinates. The previous marker was removed just
                    // above, so reloads do not stack markers.
                    firstMarker = mBaiduMap!!.addMarker(
                        MarkerOptions().icon(
                            descriptor
                        ).position(
                            LatLng(
                                it.wallDetailInfoList[0].wallLatitude.toDouble(),
                                it.wallDetailInfoList[0].wallLongitude.toDouble()
                            )
                        )
                            .draggable(true)
                    )

                    //第一个点位的 定位
                    mBaiduMap!!.moveCamera(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition(
                                LatLng(
                                    it.wallDetailInfoList[0].wallLatitude.toDouble(),
                                    it.wallDetailInfoList[0].wallLongitude.toDouble()
                                ), 14f, 0f, 0f
                            )
                        )
                    )



                }

            }, {
                // A failed detail request only shows errorMsg as a toast, and the screen keeps
                // what it showed before.
                Toaster.show(it.errorMsg)
            })
        })

        //抢单
        mViewModel.toOrderTaking.observe(this, Observer { resultState ->
            parseState(resultState, {
                //抢单成功
                initData()

            }, {
                // A failed order-taking shows the toast and does not reload the detail.
                Toaster.show(it.errorMsg)
            })
        })

    }



    /**
     * The MapView gets each lifecycle call after super, because the map is not tied to the
     * activity lifecycle.
     */
    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.monitor_mapView).onResume()
    }

    override fun onPause() {
        super.onPause()
        findViewById<MapView>(R.id.monitor_mapView).onPause()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears every overlay and marker from the map before the MapView itself is destroyed.
        mBaiduMap!!.clear()
        findViewById<MapView>(R.id.monitor_mapView).onDestroy()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Passes the same bundle to the MapView so it can store its own state.
        findViewById<MapView>(R.id.monitor_mapView).onSaveInstanceState(outState)
    }
}
