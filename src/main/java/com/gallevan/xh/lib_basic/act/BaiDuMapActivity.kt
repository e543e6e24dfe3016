/*
 * Shows a destination on an AMap map view and hands navigation off to an installed map app. The
 * destination name and coordinates come from string intent extras in initData, which also adds a
 * custom-view marker and centres the camera on that point. A one-shot location request fills the
 * start point asynchronously. Tapping the navigate button opens a bottom list; each choice either
 * calls MapUtil with start and destination, or offers the app's market page if that app is
 * missing.
 */
package com.gallevan.xh.lib_basic.act

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import com.amap.api.location.CoordinateConverter
import com.amap.api.location.DPoint
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.gallevan.xh.lib_basic.BaseApp
import com.gallevan.xh.lib_basic.R
import com.gallevan.xh.lib_basic.base.BaseActivity
import com.gallevan.xh.lib_basic.utils.BaiduLocateUtils
import com.gallevan.xh.lib_basic.utils.MapUtil
import com.lxj.xpopup.XPopup

/**高德地图——导航*/
class BaiDuMapActivity : BaseActivity(R.layout.activity_bai_du_map) {

  /**
   * Set in initView and dereferenced with !! in initData, so initView must run before initData.
   */
  private var mBaiduMap: AMap? = null
  var locationName = ""
  /**
   * Start-point latitude; stays 0.0 until the location callback in initData fires, and that value
   * is what gets passed if the user navigates earlier.
   */
  var slat = 0.0
  var slon = 0.0
  var longitude: Double = 0.0
  var latitude: Double = 0.0


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initView()
    // The MapView is forwarded each lifecycle event here and in the overrides below, starting with
    // this onCreate.
    findViewById<MapView>(R.id.bai_du_map_view).onCreate(savedInstanceState)
  }


  override fun initView() {
    setTitleName("地图导航")
    mBaiduMap = findViewById<MapView>(R.id.bai_du_map_view).map
    mBaiduMap!!.uiSettings.isZoomControlsEnabled = false
    mBaiduMap!!.uiSettings.isScaleControlsEnabled = false
    mBaiduMap!!.moveCamera(CameraUpdateFactory.zoomTo(14.0f))
    mBaiduMap!!.mapType = AMap.MAP_TYPE_NORMAL
    // Shows the map content approval number that the AMap instance reports.
    findViewById<TextView>(R.id.bai_du_map_view_13).text = "审  图  号:" + mBaiduMap!!.mapContentApprovalNumber
    findViewById<TextView>(R.id.to_dao_hang).setOnClickListener {
      // The position indexes follow the array order: 0 is AMap, 1 is Tencent, 2 is Baidu.
      XPopup.Builder(this).asBottomList("请选择导航方式", arrayOf("高德地图", "腾讯地图", "百度地图")) { position, text ->
        when (position) {
          0 -> { // 打开高德地图应用进行导航
            openGaoDeMap()
          }
          1 -> {
            openTencentMap()
          }
          2 -> {
            openBaiDuMap()
          }
        }
      }.show()
    }
  }

  private fun openGaoDeMap() {
    if (MapUtil.isGdMapInstalled(this)) {
      MapUtil.openGaoDeNavi(
        this,
        slat,
        slon,
        "我的位置",
        latitude,
        longitude,
        locationName
      )
    } else {
      XPopup.Builder(this)
        .isDestroyOnDismiss(true)
        .asConfirm(
          "尚未安装高德地图",
          "是否前去安装"
        ) {
          // Opens the store listing; resolveActivity guards startActivity, so nothing happens when
          // no app handles market URIs.
          val uri = Uri.parse("market://details?id=com.autonavi.minimap")
          val intent = Intent(Intent.ACTION_VIEW, uri)
          if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
          }
        }
        .show()
    }
  }

  private fun openBaiDuMap() {
    if (MapUtil.isBaiduMapInstalled(this)) {
      // 目标坐标由GPS坐标转换后传给百度地图
      val converter = CoordinateConverter(this)
        .from(CoordinateConverter.CoordType.GPS)
        .coord(DPoint(latitude, longitude))
      // The destination is converted from the GPS coordinate type before it goes to Baidu, while
      // the start point is passed unchanged.
      MapUtil.openBaiDuNavi(
        this,
        slat,
        slon,
        "我的位置",
        converter.convert().latitude,
        converter.convert().longitude,
        locationName
      )
    } else {
      XPopup.Builder(this)
        .isDestroyOnDismiss(true)
        .asConfirm(
          "尚未安装百度地图",
          "是否前去安装"
        ) {
          // Same market fallback as for AMap, with Baidu's package name.
          val uri = Uri.parse("market://details?id=com.baidu.BaiduMap")
          val intent = Intent(Intent.ACTION_VIEW, uri)
          if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
          }
        }
        .show()
    }
  }

  private fun openTencentMap() {
    if (MapUtil.isTencentMapInstalled(this)) {
      MapUtil.openTencentMap(
        this,
        slat,
        slon,
        "我的位置",
        latitude,
        longitude,
        locationName
      )
    } else {
      XPopup.Builder(this)
        .isDestroyOnDismiss(true)
        .asConfirm(
          "尚未安装腾讯图",
          "是否前去安装"
        ) {
          // Same market fallback, with Tencent's package name.
          val uri = Uri.parse("market://details?id=com.tencent.map")
          val intent = Intent(Intent.ACTION_VIEW, uri)
          if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
          }
        }
        .show()
    }
  }

  override fun initData() {
    // A missing extra becomes the text "null", since toString on a null String? returns that.
    locationName = intent.getStringExtra("locationName").toString()
    // Coordinates arrive as strings: a missing extra throws at !!, and non-numeric text throws
    // NumberFormatException.
    longitude = intent.getStringExtra("longitude")!!.toDouble()
    latitude = intent.getStringExtra("latitude")!!.toDouble()

    // 定位当前位置作为导航起点
    BaiduLocateUtils().startOne(BaseApp.app) { location ->
      slat = location.latitude
      // Runs whenever the fix arrives, possibly after the user has already chosen an app.
      slon = location.longitude
    }

    val inflate = LayoutInflater.from(this).inflate(R.layout.layout_lj_xh_new, null)
    val t1 = inflate.findViewById<TextView>(R.id.qly_dt_ll_tv)
    t1.text = locationName
    t1.setOnClickListener { }
    // The inflated layout is turned into a bitmap icon, so the marker shows the location name as
    // text.
    val descriptor = BitmapDescriptorFactory.fromView(inflate)
    mBaiduMap!!.addMarker(
      MarkerOptions().icon(descriptor).position(LatLng(latitude, longitude)).draggable(true)
    )
    // Centres on the destination at zoom 14, with tilt 30 and bearing 30 degrees.
    mBaiduMap!!.moveCamera(
      CameraUpdateFactory.newCameraPosition(
        CameraPosition(
          LatLng(latitude, longitude),
          14f,
          30f,
          30f
        )
      )
    )
  }

  override fun onResume() {
    super.onResume()
    findViewById<MapView>(R.id.bai_du_map_view).onResume()
  }

  override fun onPause() {
    super.onPause()
    findViewById<MapView>(R.id.bai_du_map_view).onPause()
  }

  override fun onDestroy() {
    super.onDestroy()
    findViewById<MapView>(R.id.bai_du_map_view).onDestroy()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    findViewById<MapView>(R.id.bai_du_map_view).onSaveInstanceState(outState)
  }
}
