/*
 * Shows a map screen for one monitored order: the wall passed in the intent gets a marker with an
 * info window, and the order's other walls, fetched through OrderListViewModel, are drawn as a
 * tappable multi-point overlay. initView builds the AMap and its overlay, initData starts a
 * one-shot location fix, reads the intent extras and requests the order detail, and createObserver
 * fills the overlay when that detail arrives. Both the intent's wall and any tapped overlay point
 * go through toMarkerView, which rebuilds the marker and info window from the shared latitude,
 * longitude and mWallDetailInfoS fields. The info window's route button opens a sheet that hands
 * the current fix and the wall position to an external navigation app, or offers to install one.
 */
package com.gallevan.xh.m_orderlist.act

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer

import com.amap.api.location.AMapLocation
import com.amap.api.location.CoordinateConverter
import com.amap.api.location.DPoint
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
import com.gallevan.xh.lib_basic.BaseApp
import com.gallevan.xh.lib_basic.act.ImagePlayerActivity
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.utils.BaiduLocateUtils
import com.gallevan.xh.lib_basic.utils.MapUtil
import com.gallevan.xh.m_orderlist.R
import com.gallevan.xh.m_orderlist.data.WallDetailInfoS
import com.gallevan.xh.m_orderlist.vm.OrderListViewModel
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

/**
 * BaseVmActivity takes the layout and supplies mViewModel, setTitleName and the initView, initData
 * and createObserver hooks overridden here.
 */
class MonitorWaitCaseBaiDuMapActivity :
    BaseVmActivity<OrderListViewModel>(R.layout.activity_monitor_wait_case_bai_du_map) {
    /**
     * Set once in initView from the MapView; every later use dereferences it with !!, so initView
     * has to run before toMarkerView or onDestroy.
     */
    private var mBaiduMap: AMap? = null
    /**
     * Latest marker added by toMarkerView; each call adds a new marker and reassigns this field.
     */
    var marker: Marker? = null

    /**
     * Created empty in initView with one icon shared by every point; createObserver fills it
     * later.
     */
    var multiPointOverlay: MultiPointOverlay? = null

    var items: ArrayList<MultiPointItem> = arrayListOf()//覆盖底图数据

    /**
     * Target position for the marker and camera, first read from intent extras (0.0 when absent),
     * then overwritten by an overlay tap before toMarkerView reads it.
     */
    var latitude = 0.0
    var longitude = 0.0

    /**
     * Device position from the one-shot fix in initData, used as the start point of every
     * navigation call; both stay 0.0 until that callback runs.
     */
    var slat = 0.0
    var slon = 0.0
    /**
     * Wall shown in the info window; toMarkerView and the route button read it with !!, so it must
     * be set before either runs.
     */
    var mWallDetailInfoS: WallDetailInfoS? = null

    override fun initView() {
        setTitleName("地图导航")
        // MapView.onCreate has to be called before its map is read on the next line; passing null
        // restores no saved map state.
        findViewById<MapView>(R.id.bai_du_map_view).onCreate(null)
        mBaiduMap = findViewById<MapView>(R.id.bai_du_map_view).map
        mBaiduMap!!.apply {
            uiSettings.isZoomControlsEnabled = false
            uiSettings.isScaleControlsEnabled = false
            // Initial zoom 14, the same level toMarkerView later uses when recentring.
            moveCamera(CameraUpdateFactory.zoomTo(14f))
            mapType = AMap.MAP_TYPE_NORMAL
            multiPointOverlay = addMultiPointOverlay(
                MultiPointOverlayOptions().icon(
                    BitmapDescriptorFactory.fromResource(
                        R.mipmap.all_gd_iocn_da
                    )
                )
            )
        }
        findViewById<TextView>(R.id.bai_du_map_13_b).text = "审  图  号:${mBaiduMap!!.mapContentApprovalNumber}"
        // A tap on a point copies its position and the WallDetailInfoS stored in its object slot
        // by createObserver into the shared fields, then redraws the marker and info window for
        // that wall.
        mBaiduMap!!.setOnMultiPointClickListener(object : AMap.OnMultiPointClickListener {
            override fun onPointClick(pointItem: MultiPointItem?): Boolean {
                //处理marker的点击事件
                latitude = pointItem!!.latLng.latitude
                longitude = pointItem.latLng.longitude
                mWallDetailInfoS = pointItem.`object` as WallDetailInfoS
                toMarkerView()
                return false
            }
        })
    }

    /**
     * The MapView does not follow the activity lifecycle by itself, so resume, pause, save and
     * destroy are each forwarded to it.
     */
    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.bai_du_map_view).onResume()
    }

    override fun onPause() {
        super.onPause()
        findViewById<MapView>(R.id.bai_du_map_view).onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewById<MapView>(R.id.bai_du_map_view).onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Markers and overlays are cleared from the map before the view itself is destroyed.
        mBaiduMap!!.clear()
        findViewById<MapView>(R.id.bai_du_map_view).onDestroy();
    }

    override fun initData() {
        // The fix arrives asynchronously, so slat and slon may still be 0.0 when the rest of
        // initData runs.
        BaiduLocateUtils().startOne(BaseApp.app) { location: AMapLocation ->
            slat = location.latitude
            slon = location.longitude
        }
        latitude = intent.getDoubleExtra("latitude", 0.0)
        longitude = intent.getDoubleExtra("longitude", 0.0)
        // Sends 0 when the extra is missing; the result comes back through toMonitorOrderDetail in
        // createObserver.
        mViewModel.getMonitorOrderDetail(intent.getIntExtra("buildOrderId", 0))
        // Requires a WallDetailInfoS under clusterData; a missing extra yields null and this
        // non-null cast throws.
        mWallDetailInfoS = intent.getSerializableExtra("clusterData") as WallDetailInfoS
        // Shows the intent's wall at once, without waiting for the order detail.
        toMarkerView()
    }

    /**
     * Builds the info-window view for mWallDetailInfoS, installs it as the content of the map's
     * single adapter, adds a marker at latitude and longitude, opens its window and recentres the
     * camera. Because the adapter returns this one view for any marker, the latest call decides
     * what every opened window shows.
     */
    private fun toMarkerView() {
        val markerView = ImageView(this.applicationContext)
        val inflater = LayoutInflater.from(this.applicationContext)
        val view: View = inflater.inflate(R.layout.linearout_map_infowindow_build, null)
        val tvBNumber = view.findViewById<TextView>(R.id.tv_b_number)
        tvBNumber.text = mWallDetailInfoS!!.wallNumber.toString()
        view.findViewById<TextView>(R.id.iv_build_route).setOnClickListener {
            openBaiduMap(mWallDetailInfoS!!)
        }
        view.findViewById<TextView>(R.id.tv_work_map_add_photo).visibility = View.GONE
        // A null attachment becomes an empty URL for the loader; the tap handler below checks the
        // original field, not this string.
        val url: String = mWallDetailInfoS!!.wallAttachFileOss ?: ""
        ToolImageLoader.loadImage(this, url, view.findViewById(R.id.iv_build))
        markerView.setBackgroundResource(R.mipmap.ic_mapmark)
        view.findViewById<ImageView>(R.id.iv_build).setOnClickListener {
            // With no attachment a toast is shown instead of opening the image viewer.
            if (mWallDetailInfoS!!.wallAttachFileOss != null) {
                startActivity(
                    Intent(
                        this,
                        ImagePlayerActivity::class.java
                    ).putExtra("imageUrl",
                    mWallDetailInfoS!!.wallAttachFileOss).putExtra(
                    "imageName",
                    "媒体图片"
                    ))
            } else {
                Toaster.show("暂无图片")
            }
        }
        //先设置点击弹出窗数据
        mBaiduMap!!.setInfoWindowAdapter(object : AMap.InfoWindowAdapter {
            // Returning null here makes the map wrap getInfoContents in its default window frame.
            override fun getInfoWindow(marker: Marker): View? {
                return null
            }

            override fun getInfoContents(marker: Marker): View {
                return view
            }
        })
        marker = mBaiduMap!!.addMarker(
            MarkerOptions()
                .icon(
                    BitmapDescriptorFactory.fromResource(
                        R.mipmap.all_gd_iocn_dian
                    )
                )
                .position(LatLng(latitude, longitude))
                .draggable(false)
        )
        // Opens the window right away, without waiting for a tap on the marker.
        marker!!.showInfoWindow()
        // Recentres on the target at zoom 14, tilt 0 and bearing 0; for example, a tap on a point
        // at 30.5, 114.3 moves the camera's centre there.
        mBaiduMap!!.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    LatLng(latitude, longitude),
                    14f,
                    0F,
                    0f
                )
            )
        )
    }

    /**
     * Shows a sheet of navigation choices for mWall anchored bottom-right; each choice checks
     * whether its app is installed, then either launches it from slat and slon to the wall or asks
     * to open its market page. The trailing true on each withClick closes the sheet after the tap.
     */
    private fun openBaiduMap(mWall: WallDetailInfoS) {
        QuickPopupBuilder.with(this)
            .contentView(R.layout.map_navagation_sheet)
            .config(
                QuickPopupConfig()
                    .gravity(Gravity.BOTTOM or Gravity.RIGHT)
                    .withClick(R.id.baidu_btn, {
                        //百度地图，坐标先由GPS转换
                        if (MapUtil.isBaiduMapInstalled(this)) {
                            // Only this branch converts: the wall's coordinates are read as GPS
                            // and turned into the map's system, and the converted pair feeds
                            // openBaiDuNavi, while the other two branches pass wallLatitude and
                            // wallLongitude unchanged.
                            val converter = CoordinateConverter(this)
                                .from(CoordinateConverter.CoordType.GPS)
                                .coord(
                                    DPoint(
                                        mWall.wallLatitude.toDouble(),
                                        mWall.wallLongitude.toDouble()
                                    )
                                )

                            MapUtil.openBaiDuNavi(
                                this,
                                slat,
                                slon,
                                "我的位置",
                                converter
                                    .convert().latitude,
                                converter.convert().longitude,
                                mWall.wallAddress
                            )
                        } else {
                            // The lambda runs only when the user confirms; isDestroyOnDismiss
                            // frees the dialog once it closes.
                            XPopup.Builder(this)
                                .isDestroyOnDismiss(true)
                                .asConfirm(
                                    "尚未安装百度地图",
                                    "是否前去安装"
                                ) {
                                    val uri: Uri =
                                        Uri.parse("market://details?id=com.baidu.BaiduMap")
                                    val intent = Intent(Intent.ACTION_VIEW, uri)
                                    // When no installed app handles market links, resolveActivity
                                    // returns null and nothing is started, so startActivity cannot
                                    // throw ActivityNotFoundException here.
                                    if (intent.resolveActivity(packageManager) != null) {
                                        startActivity(intent)
                                    }
                                }
                                .show()
                        }
                    }, true)
                    .withClick(R.id.gaode_btn, {
                        //高德地图
                        if (MapUtil.isGdMapInstalled(this)) {
                            // Receives the raw wall coordinates, with no conversion step.
                            MapUtil.openGaoDeNavi(
                                this,
                                slat,
                                slon,
                                "我的位置",
                                mWall.wallLatitude.toDouble(),
                                mWall.wallLongitude.toDouble(),
                                mWall.wallAddress
                            )
                        } else {
                            // Same install prompt as the first branch, pointing at this app's
                            // market page.
                            XPopup.Builder(this)
                                .isDestroyOnDismiss(true)
                                .asConfirm(
                                    "尚未安装高德地图",
                                    "是否前去安装"
                                ) {
                                    val uri: Uri =
                                        Uri.parse("market://details?id=com.autonavi.minimap")
                                    val intent = Intent(Intent.ACTION_VIEW, uri)
                                    if (intent.resolveActivity(packageManager) != null) {
                                        startActivity(intent)
                                    }
                                }
                                .show()
                        }
                    }, true)
                    .withClick(R.id.tencent_btn, {
                        //腾讯地图
                        if (MapUtil.isTencentMapInstalled(this)) {
                            // Also receives the raw wall coordinates.
                            MapUtil.openTencentMap(
                                this,
                                slat,
                                slon,
                                "我的位置",
                                mWall.wallLatitude.toDouble(),
                                mWall.wallLongitude.toDouble(),
                                mWall.wallAddress
                            )
                        } else {
                            XPopup.Builder(this)
                                .isDestroyOnDismiss(true)
                                .asConfirm(
                                    "尚未安装腾讯图",
                                    "是否前去安装"
                                ) {
                                    val uri: Uri =
                                        Uri.parse("market://details?id=com.tencent.map")
                                    val intent = Intent(Intent.ACTION_VIEW, uri)
                                    if (intent.resolveActivity(packageManager) != null) {
                                        startActivity(intent)
                                    }
                                }
                                .show()
                        }
                    }, true)
                    //取消按钮，只关闭弹窗
                    .withClick(
                        R.id.cancel_btn2,
                        { }, true
                    )
            ).show()
    }

    override fun createObserver() {
        mViewModel.toMonitorOrderDetail.observe(this,
            Observer { qly ->
                parseState(qly, {
                    // A null or empty list leaves the overlay untouched.
                    if (it.wallDetailInfoList != null && it.wallDetailInfoList.size > 0) {
                        for (s in it.wallDetailInfoList) {
                            // Each wall becomes a point at its own coordinates; the object slot
                            // carries the wall back to onPointClick.
                            val poi = MultiPointItem(LatLng(s.wallLatitude.toDouble(), s.wallLongitude.toDouble()))
                            poi.`object` = s//赋值
                            items.add(poi)
                        }
                        // items is appended to rather than replaced, so the whole accumulated list
                        // is handed over; ?. skips both calls if the overlay was never created.
                        multiPointOverlay?.setItems(items)
                        multiPointOverlay?.setEnable(true)
                    }
                }, {
                    // The failure branch only shows the error text; the overlay and marker stay as
                    // they were.
                    Toaster.show(it.errorMsg)
                })
            })
    }
}
