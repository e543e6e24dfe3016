/*
 * Shows the detail of one monitoring order on a screen that combines text fields with an embedded
 * map. initData asks the view model for the detail using the monitorOrderId extra. When the result
 * arrives, createObserver fills the labels, the state-specific section and a map marker. The
 * marker and the bottom button each open another screen, with data taken from that result or from
 * this screen's intent. The map view needs its lifecycle forwarded by hand, so onCreate is called
 * in initView and the resume, pause, destroy and state-saving calls are passed on in the matching
 * overrides.
 */
package com.gallevan.xh.m_orderlist.act

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.view.MapRelativelayout
import com.gallevan.xh.m_orderlist.R
import com.gallevan.xh.m_orderlist.data.WallDetailInfo
import com.gallevan.xh.m_orderlist.vm.OrderListViewModel
import com.hjq.toast.Toaster

/**
 *已监测 待监测 《未完成》
 */
class MonitorMyCaseUnfinishActivity : BaseVmActivity<OrderListViewModel>(R.layout.activity_monitor_my_case_unfinish) {

    /**
     * Map controller taken from the map view in initView; it is non-null from then on, which every
     * !! use below relies on.
     */
    private var mBaiduMap: AMap? = null
    /**
     * Wall detail from the last successful response; it stays null until then, and the marker
     * click handler checks for that.
     */
    var mDataBd: WallDetailInfo? = null
    /**
     * Wall address from the last response, used as the label text of the marker view.
     */
    var wallAddress: String = ""



    override fun initView() {
        setTitleName("已接订单详情")

        // The map view must receive onCreate before its map is used; passing null means no saved
        // map state is restored.
        findViewById<TextureMapView>(R.id.monitor_mapView).onCreate(null)

        findViewById<MapRelativelayout>(R.id.monitor_map_relative_layout_view).setScrollView(findViewById<NestedScrollView>(R.id.monitor_map_relative_layout_view_nsl))

        mBaiduMap = findViewById<TextureMapView>(R.id.monitor_mapView).map

        mBaiduMap!!.uiSettings.isZoomControlsEnabled = false //缩放按钮
        mBaiduMap!!.uiSettings.isScaleControlsEnabled = false //比例尺

        // Default zoom before any data arrives; once the detail loads, the camera moves to the
        // wall position at the same level 14.
        mBaiduMap!!.moveCamera(CameraUpdateFactory.zoomTo(14f))
        mBaiduMap!!.mapType = AMap.MAP_TYPE_NORMAL



        // Any marker tap opens navigation with mDataBd rather than with data tied to the tapped
        // marker, and only logs when no detail has loaded yet.
        mBaiduMap!!.setOnMarkerClickListener { marker: Marker? ->
            val data = this.mDataBd
            if (data != null) {
                startActivity(
                    Intent(
                        this,
                        OrderReceivedMapNavigationActivity::class.java
                    )
                        .putExtra(
                            "orderReceivedMapNavigationData",
                            data
                        )
                )
            } else Log.i("TAG", "onMapClick: 没有数据")
            // Returning false leaves the click unconsumed, so the map's default marker handling
            // still runs.
            false
        }

        //重新上传
        findViewById<TextView>(R.id.tv_nextOne).setOnClickListener {
            // The order id is passed on unchanged from this screen's own intent, and is 0 when
            // that extra is absent.
            startActivity(
                Intent(
                    this,
                    MonitorOrderUploadsActivity::class.java
                )
                    .putExtra(
                        "monitorOrderId",
                        intent.getIntExtra("monitorOrderId", 0)
                    )
            )
        }

    }

    override fun initData() {
        // The result comes back through toMyMonitorOrderDetail, which is observed in
        // createObserver.
        mViewModel.getMyMonitorOrderDetail(intent.getIntExtra("monitorOrderId", 0))

    }


    override fun createObserver() {
        mViewModel.toMyMonitorOrderDetail.observe(this) {
            // Only success updates the screen; a failed request toasts and leaves the layout defaults.
            parseState(it, { data ->


                mDataBd = data.wallDetailInfo

                //单号+（城市）
                findViewById<TextView>(R.id.tv_caseOrder).text =
                    data.buildOrderId.toString() + "(" + intent.getStringExtra("cityName") + ")"
                // The order line just above reads, for example, "1024(X)" for buildOrderId 1024
                // and cityName X, or "1024(null)" when the cityName extra is missing; this line
                // joins the start and end times with a separator.
                findViewById<TextView>(R.id.tv_createTime).text =
                    data.monitorOrderStartTime + "至" + data.monitorOrderEndTime




                findViewById<TextView>(R.id.tv_money).text = data.monitorPrice.toString()



                // Only states 2, 3 and 4 are handled, and any other value leaves the status texts
                // and sections as the layout defines them; only state 3 relabels the bottom
                // button, and only state 4 hides the bottom bar.
                when (data.monitorState) {
                    //待执行
                    2 -> {
                        findViewById<TextView>(R.id.tv_orderStatus).text = "待监测"
                        findViewById<LinearLayout>(R.id.ll_rejectReason).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_status).text = "待监测"



                    }
                    //监测驳回
                    3 -> {
                        findViewById<TextView>(R.id.tv_orderStatus).text = "已驳回"
                        findViewById<LinearLayout>(R.id.ll_rejectReason).visibility = View.VISIBLE
                        // Only the first entry of rejectList is shown as the reason.
                        findViewById<TextView>(R.id.tv_rejectContent).text =
                            "驳回原因：" + data.rejectList[0].rejectInfo

                        findViewById<TextView>(R.id.tv_nextOne).text = "重新上传"

                        findViewById<TextView>(R.id.tv_status).text = "已驳回"


                    }
                    //已完成
                    4 -> {
                        findViewById<TextView>(R.id.tv_orderStatus).text = "已监测"
                        findViewById<TextView>(R.id.tv_status).text = "已监测"

                        findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_rejectReason).visibility = View.GONE


                    }
                }


                // Stored before the marker view is built, because its label reads this field.
                wallAddress = data.wallDetailInfo.wallAddress   //墙体地址


                findViewById<TextView>(R.id.tv_companyNameNew).text =
                    data.adsCompanyName.toString()
                findViewById<TextView>(R.id.tv_conmpanyInfoNew).text =
                    data.adsCompanyInfo.toString()

                findViewById<TextView>(R.id.txt_myCase_address).text = //接单地址
                    data.wallDetailInfo.wallAddress.toString()


                val walls = data.wallDetailInfo

                // Inflated without a parent because it is only rendered into a bitmap icon by
                // fromView below, never added to the screen.
                val view = LayoutInflater.from(this)
                    .inflate(R.layout.layout_lj_xh_new, null) //创建点
                val textView =
                    view.findViewById<View>(R.id.qly_dt_ll_tv) as TextView
                textView.text = wallAddress
                textView.setOnClickListener {
                    startActivity(
                        Intent(this, OrderReceivedMapNavigationActivity::class.java)
                            .putExtra("orderReceivedMapNavigationData", walls)
                    ) //导航
                }

                val icon = BitmapDescriptorFactory.fromView(view) //将视图转化为icon

                // Each successful response adds one draggable marker at the wall's latitude and
                // longitude; tapping it goes through the marker click listener set in initView.
                mBaiduMap!!.addMarker(
                    MarkerOptions()
                        .icon(icon)
                        .position(
                            LatLng(
                                data.wallDetailInfo.wallLatitude.toDouble(),
                                data.wallDetailInfo.wallLongitude.toDouble()
                            )
                        )
                        .draggable(true)
                )

                //设置地图缩放中心点和缩放层级
                mBaiduMap!!.moveCamera(

                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition(
                            LatLng(
                                data.wallDetailInfo.wallLatitude.toDouble(),
                                data.wallDetailInfo.wallLongitude.toDouble()
                            ), 14.0f, 0f, 0f
                        )
                    )
                )







            }, {
                // Failure path: the error message carried by the state is shown as a toast.
                Toaster.show(it.errorMsg)
            })
        }
    }


    override fun onResume() {
        super.onResume()
        // The map view only follows the activity lifecycle through these forwarded calls; onPause
        // and onDestroy below do the same.
        findViewById<TextureMapView>(R.id.monitor_mapView).onResume()
    }

    override fun onPause() {
        super.onPause()
        findViewById<TextureMapView>(R.id.monitor_mapView).onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Markers are removed from the map before the map view itself is destroyed.
        mBaiduMap!!.clear()
        findViewById<TextureMapView>(R.id.monitor_mapView).onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the map view write its own state into the same bundle as the activity.
        findViewById<TextureMapView>(R.id.monitor_mapView).onSaveInstanceState(outState)
    }


}
