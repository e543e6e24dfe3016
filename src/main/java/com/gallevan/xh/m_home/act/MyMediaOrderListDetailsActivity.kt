/*
 * Shows one media order's details and marks its wall location on an AMap map that opens a
 * navigation screen when tapped. initView sets up the map and the marker-click handling, initData
 * asks HomeViewModel for the order, and createObserver fills the text views and places the marker
 * when the result arrives. The latitude, longitude and locationName fields are written by the
 * observer and read by the click handler. Because a marker exists only after the observer has run,
 * the handler never sends the empty starting values. The Activity lifecycle callbacks are
 * forwarded to the MapView.
 */
package com.gallevan.xh.m_home.act

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.gallevan.xh.lib_basic.act.BaiDuMapActivity
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.utils.GpsUtil
import com.gallevan.xh.lib_basic.view.MapRelativelayout
import com.gallevan.xh.m_home.R
import com.gallevan.xh.m_home.vm.HomeViewModel
import com.lxj.xpopup.XPopup

class MyMediaOrderListDetailsActivity : BaseVmActivity<HomeViewModel>(R.layout.activity_my_media_order_list_details) {
    /**
     * Set in initView and used with !! everywhere after, so it must be assigned before
     * createObserver or onDestroy use it.
     */
    private var mBaiduMap: AMap? = null
    /**
     * Kept as strings from the first wall entry and passed unchanged as Intent extras.
     */
    var latitude: String = ""
    var longitude: String = ""
    var locationName: String = ""
    override fun initView() {
        setTitleName("我的媒体订单详情")
        // Hands the NestedScrollView around the map to the map container.
        findViewById<MapRelativelayout>(R.id.map_relative_layout_view_wall_mapView).setScrollView(findViewById<NestedScrollView>(R.id.sc_caseDetail))

        mBaiduMap = findViewById<MapView>(R.id.wall_mapView).map

        // The MapView must receive onCreate before its map is used.
        findViewById<MapView>(R.id.wall_mapView).onCreate(null)
        mBaiduMap = findViewById<MapView>(R.id.wall_mapView).map
        mBaiduMap!!.uiSettings.isZoomControlsEnabled = false
        //缩放比例尺隐藏
        mBaiduMap!!.uiSettings.isScaleControlsEnabled = false
        // Start at zoom 14, the same level the observer later uses when centring on the wall.
        mBaiduMap!!.moveCamera(CameraUpdateFactory.zoomTo(14f)) //缩放至14级

        mBaiduMap!!.mapType = AMap.MAP_TYPE_NORMAL

        // Both branches start BaiDuMapActivity with the same three extras. When
        // GpsUtil.isOPen(this) is false, a confirm dialog first offers the location settings
        // screen, and cancelling goes straight to the map.
        mBaiduMap!!.setOnMarkerClickListener {
            if (GpsUtil.isOPen(this)) {
                startActivity(
                    Intent(this, BaiDuMapActivity::class.java).putExtra(
                        "locationName",
                        locationName
                    ).putExtra("longitude", longitude).putExtra("latitude", latitude)
                )

            } else {
                XPopup.Builder(this) .isDestroyOnDismiss(true)
                    .asConfirm("GPS定位服务尚未打开", "请您手动打开GPS定位服务为您提供导航", {
                        //确认：打开定位设置
                        startActivity(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }, {
                        //取消：直接跳转地图
                        startActivity(
                            Intent(
                                this,
                                BaiDuMapActivity::class.java
                            ).putExtra( "locationName", locationName).putExtra("longitude", longitude)
                                .putExtra("latitude", latitude)
                        )
                    })
                    .show()
            }
            // Returning false leaves the click unconsumed, so the map's default marker handling
            // still runs.
            false
        }
    }

    override fun initData() {
        // Falls back to order id 0 when the caller sent no "orderId" extra.
        mViewModel.getMyWallOrderDetail(intent.getIntExtra("orderId", 0))
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        mViewModel.toMyWallOrderDetail.observe(this) {
            // The first lambda gets the order detail; the failure lambda is left empty, so a
            // failed load leaves the screen unfilled.
            parseState(it, { mdo ->
                findViewById<TextView>(R.id.tv_companyName).text = "${mdo.adsCompanyName}"
                findViewById<TextView>(R.id.tv_companyInfo).text = "${mdo.adsCompanyInfo}"
                findViewById<TextView>(R.id.tv_caseOrder).text = "${mdo.demandOrderId}"
                findViewById<TextView>(R.id.tv_createTime).text = "${mdo.buildStartTime}至${mdo.buildEndTime}"
                findViewById<TextView>(R.id.tv_money).text = "${mdo.orderPrice}"
                findViewById<TextView>(R.id.tv_orderStatus).text =

                    when(mdo.orderState){
                        1 -> "订单待确认"
                        2 -> "订单进行中"
                        3 -> "订单完结"
                        4 -> "订单退款"
                        else -> "订单取消"
                    }
               // Only the first wall entry is shown, and it supplies the address, the marker and
               // the navigation target; with no entries the three address rows are hidden instead.
               if (mdo.wallDetailInfoList!=null && mdo.wallDetailInfoList.size>0){
                   var list=mdo.wallDetailInfoList
                   findViewById<TextView>(R.id.tv_wallAddress).text = "${list[0].wallAddress}"
                   longitude = list[0].wallLongitude
                   latitude = list[0].wallLatitude
                   locationName = list[0].wallAddress

                   // The marker icon is built from an inflated layout that shows the address text.
                   val view = LayoutInflater.from(this).inflate(R.layout.layout_lj_xh_new, null)
                   view.findViewById<TextView>(R.id.qly_dt_ll_tv).text = "${list[0].wallAddress}"
                   val descriptor = BitmapDescriptorFactory.fromView(view)
                   mBaiduMap!!.addMarker(
                       MarkerOptions()
                           .icon(descriptor)
                           .position(
                               LatLng(
                                   list[0].wallLatitude.toDouble(),
                                   list[0].wallLongitude.toDouble()
                               )
                           ).draggable(true)
                   )
                   // Recentres on the wall at zoom 14 with no tilt or bearing.
                   mBaiduMap!!.moveCamera(
                       CameraUpdateFactory
                           .newCameraPosition(
                               CameraPosition(
                                   LatLng(
                                       list[0].wallLatitude.toDouble(),
                                       list[0].wallLongitude.toDouble()
                                   ), 14f, 0f, 0f
                               )
                           )
                   )
               }else{
                   findViewById<LinearLayout>(R.id.tv_wallAddress_11).visibility=View.GONE
                   findViewById<LinearLayout>(R.id.tv_wallAddress_12).visibility=View.GONE
                   findViewById<LinearLayout>(R.id.tv_wallAddress_13).visibility=View.GONE
               }



            }, {

            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Forward the lifecycle so the map resumes and pauses with the screen.
        findViewById<MapView>(R.id.wall_mapView).onResume()
    }

    override fun onPause() {
        super.onPause()
        findViewById<MapView>(R.id.wall_mapView).onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears markers before the MapView itself is destroyed.
        mBaiduMap!!.clear()
        findViewById<MapView>(R.id.wall_mapView).onDestroy()
    }
}
