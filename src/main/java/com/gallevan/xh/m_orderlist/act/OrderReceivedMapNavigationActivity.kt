/*
 * Shows one wall from the incoming order data as a marker on an AMap map and lets the user start
 * turn-by-turn navigation to it in the Baidu, Gaode or Tencent map app. initView builds the map,
 * and the lifecycle overrides pass each Android callback on to the same MapView. initData starts a
 * one-shot location fix that fills slat/slon, then reads the WallDetailInfo extra, draws the
 * marker with its info window and hooks clicks to openBaiduMap. openBaiduMap opens a bottom sheet
 * in which each button either launches that app with slat/slon as the origin or offers to install
 * it from the app market.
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
import com.gallevan.xh.lib_basic.utils.BaiduLocateUtils
import com.gallevan.xh.lib_basic.utils.MapUtil
import com.gallevan.xh.m_orderlist.R
import com.gallevan.xh.m_orderlist.data.WallDetailInfo
import com.gallevan.xh.m_orderlist.vm.OrderListViewModel
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class OrderReceivedMapNavigationActivity :
    BaseVmActivity<OrderListViewModel>(R.layout.activity_order_received_map_navigation) {
    /**
     * Set in initView and used with !! everywhere after it, so initView must run before initData
     * and before onDestroy.
     */
    private var mBaiduMap: AMap? = null

    var marker: Marker? = null

    var multiPointOverlay: MultiPointOverlay? = null

    /**
     * Start point for navigation, written by the location callback in initData; until that
     * callback fires, both stay 0.0 and that is what the navigation apps receive.
     */
    var slat: Double = 0.0
    var slon: Double = 0.0
    var items: ArrayList<MultiPointItem> = ArrayList()

    override fun createObserver() {
    }

    /**
     * The map needs MapView.onCreate before .map is read, which is why that call comes first.
     */
    override fun initView() {
        setTitleName("媒体导航")
        findViewById<MapView>(R.id.or_mn_map_view).onCreate(null)
        mBaiduMap = findViewById<MapView>(R.id.or_mn_map_view).map
        mBaiduMap!!.uiSettings.isZoomControlsEnabled = false  //取消放大缩小按钮
        mBaiduMap!!.uiSettings.isScaleControlsEnabled = false  //取消比例尺
        // Zoom level 14 is used here and again as the camera zoom in toMarkerView, so the view
        // does not jump when the marker is centered.
        val zoom: Float = 14f
        mBaiduMap!!.moveCamera(CameraUpdateFactory.zoomTo(zoom))
        mBaiduMap!!.mapType = AMap.MAP_TYPE_NORMAL
        // The overlay uses the same icon as the marker; its click listener is set in initData.
        val multiPointOptions = MultiPointOverlayOptions()
            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.all_gd_iocn_da))
        multiPointOverlay = mBaiduMap!!.addMultiPointOverlay(multiPointOptions)
        // Shows the map content approval number the SDK reports, below the map.
        findViewById<TextView>(R.id.or_mn_map_view_13_s).text = "审  图  号:" + mBaiduMap!!.mapContentApprovalNumber

    }

    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.or_mn_map_view).onResume()
    }

    override fun onPause() {
        super.onPause()
        findViewById<MapView>(R.id.or_mn_map_view).onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewById<MapView>(R.id.or_mn_map_view).onSaveInstanceState(outState)
    }

    /**
     * clear() removes the marker and overlays before the MapView itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBaiduMap!!.clear()
        findViewById<MapView>(R.id.or_mn_map_view).onDestroy()
    }

    override fun initData() {
        // Runs asynchronously, so slat/slon may still be 0.0 if the user taps a navigation button
        // before the fix arrives.
        BaiduLocateUtils().startOne(BaseApp.app) {
            slat = it.latitude
            slon = it.longitude
        }

        // The cast throws if the extra is missing or of another type, so the caller must always
        // put a WallDetailInfo under this key.
        val dataInfo = intent.getSerializableExtra("orderReceivedMapNavigationData") as WallDetailInfo
        toMarkerView(dataInfo)
        mBaiduMap!!.setOnMultiPointClickListener {
            openBaiduMap(dataInfo)
            // Returning false leaves the click not consumed, so the map can still apply its own
            // handling.
            false
        }
    }


    /**
     * Builds the info window view once and hands the same instance to the adapter, so its texts,
     * click handlers and image load are kept each time the window is shown.
     */
    private fun toMarkerView(dataInfo: WallDetailInfo) {
        val iv = ImageView(applicationContext)
        val inflater = LayoutInflater.from(applicationContext)
        // Inflated with a null parent because the map, not a layout, will host this view.
        val viewBuild: View = inflater.inflate(R.layout.linearout_map_infowindow_build, null)
        viewBuild.findViewById<TextView>(R.id.tv_b_number).text = dataInfo.wallNumber.toString()
        viewBuild.findViewById<TextView>(R.id.iv_build_route).setOnClickListener {
            openBaiduMap(dataInfo)
        }
        viewBuild.findViewById<TextView>(R.id.tv_work_map_add_photo).visibility = View.GONE
        // A null image URL becomes an empty string here; the click handler below still checks the
        // raw field and shows a toast when it is null.
        ToolImageLoader.loadImage(
            this,
            dataInfo.wallAttachFileOss ?: "",
            viewBuild.findViewById<ImageView>(R.id.iv_build)
        )
        iv.setBackgroundResource(R.mipmap.ic_mapmark)
        viewBuild.findViewById<ImageView>(R.id.iv_build).setOnClickListener {
            if (dataInfo.wallAttachFileOss != null) {
                startActivity(
                    Intent(
                        this,
                        ImagePlayerActivity::class.java
                    ).putExtra("imageUrl", dataInfo.wallAttachFileOss).putExtra("imageName", "媒体图片")
                )
            } else {
                Toaster.show("暂无图片")
            }
        }
        // Returning null from getInfoWindow tells AMap to keep its default frame and use
        // getInfoContents as the inner content.
        mBaiduMap!!.setInfoWindowAdapter(object : AMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker): View? {
                return null
            }

            override fun getInfoContents(marker: Marker): View {
                return viewBuild
            }
        })
        marker = mBaiduMap!!.addMarker(
            MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.all_gd_iocn_da))
                .position(
                    LatLng(
                        dataInfo.wallLatitude.toDouble(),
                        dataInfo.wallLongitude.toDouble()
                    )
                )
                .draggable(false)
        )
        // Opens the info window right away so the photo and route button show without a tap on the
        // marker.
        marker!!.showInfoWindow()
        // Centers on the wall at zoom 14 with no tilt and no bearing.
        mBaiduMap!!.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    LatLng(
                        dataInfo.wallLatitude.toDouble(),
                        dataInfo.wallLongitude.toDouble()
                    ), 14f, 0f, 0f
                )
            )
        )

    }


    /**
     * Every button closes the sheet after its handler runs (the true argument), and the cancel
     * button does nothing else.
     */
    private fun openBaiduMap(mWall: WallDetailInfo) {

        QuickPopupBuilder.with(this).contentView(R.layout.map_navagation_sheet)
            .config(
                QuickPopupConfig()
                    .gravity(Gravity.BOTTOM or Gravity.RIGHT)
                    .withClick(R.id.baidu_btn, { v: View? ->
                        if (MapUtil.isBaiduMapInstalled(this)) {
                            // Only the Baidu branch converts the wall point from GPS coordinates
                            // first; the Gaode and Tencent branches pass the raw values.
                            val converter = CoordinateConverter(this).from(CoordinateConverter.CoordType.GPS)
                                .coord(
                                    DPoint(
                                        mWall.wallLatitude.toDouble(),
                                        mWall.wallLongitude.toDouble()
                                    )
                                )
                            // The origin uses slat/slon as received from the location callback,
                            // with no conversion.
                            MapUtil.openBaiDuNavi(
                                this, slat, slon, "我的位置",
                                converter.convert().latitude, converter.convert().longitude, mWall.wallAddress
                            )
                        } else {
                            // If the app is missing, a confirm dialog offers the market page; the
                            // intent starts only if some installed app can handle a market link.
                            XPopup.Builder(this).isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                                .asConfirm("尚未安装百度地图", "是否前去安装") {
                                    val uri: Uri =
                                        Uri.parse("market://details?id=com.baidu.BaiduMap")
                                    val intent = Intent(Intent.ACTION_VIEW, uri)
                                    if (intent.resolveActivity(packageManager) != null) {
                                        startActivity(intent)
                                    }
                                }
                                .show()
                        }
                    }, true)
                    .withClick(R.id.gaode_btn, { v: View? ->
                        if (MapUtil.isGdMapInstalled(this)) {
                            // Opens Gaode with the same origin and the wall's unconverted
                            // coordinates and address.
                            MapUtil.openGaoDeNavi(
                                this, slat, slon, "我的位置",
                                mWall.wallLatitude.toDouble(), mWall.wallLongitude.toDouble(), mWall.wallAddress
                            )
                        } else {
                            XPopup.Builder(this).isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                                .asConfirm("尚未安装高德地图", "是否前去安装") {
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

                        // Same pattern as the Gaode branch, for Tencent Maps.
                        if (MapUtil.isTencentMapInstalled(this)) {
                            MapUtil.openTencentMap(
                                this, slat, slon, "我的位置",
                                mWall.wallLatitude.toDouble(), mWall.wallLongitude.toDouble(), mWall.wallAddress
                            )
                        } else {
                            XPopup.Builder(this).isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                                .asConfirm("尚未安装腾讯图", "是否前去安装") {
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
                    .withClick(R.id.cancel_btn2, { v: View? -> }, true)
            ).show()

    }
}
