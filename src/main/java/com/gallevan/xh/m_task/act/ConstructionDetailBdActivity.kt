/*
 * Shows one selected wall on a map with an info bubble, plots every wall of a build order as
 * tappable points, and hands navigation off to an external map app. initView prepares the MapView
 * and an empty multi-point overlay. initData reads the first wall from the intent, draws it with
 * toMarkerView, starts a one-shot location fix and asks the view model for the order detail.
 * createObserver fills the overlay from that result, and tapping any point updates latitude,
 * longitude and mWallDetailInfoS before toMarkerView redraws. The activity's lifecycle callbacks
 * are forwarded to the MapView.
 */
package com.gallevan.xh.m_task.act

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
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.utils.BaiduLocateUtils
import com.gallevan.xh.lib_basic.utils.MapUtil
import com.gallevan.xh.m_task.R
import com.gallevan.xh.m_task.data.WallDetailInfo
import com.gallevan.xh.m_task.vm.TaskViewModel
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class ConstructionDetailBdActivity : BaseVmActivity<TaskViewModel>(R.layout.activity_construction_detail_bd) {
    /**
     * Position of the wall under the marker. It starts from the intent extras and changes on each
     * overlay tap, and openBaiduMap's Baidu branch uses it as the destination.
     */
    var latitude = 0.0
    var longitude = 0.0
    /**
     * The user's own position, set by the location callback. Both values stay 0.0 until that
     * callback runs, and they are passed as the navigation origin.
     */
    var sLongitude = 0.0
    var slatitude = 0.0
    private var mBaiduMap: AMap? = null
    /**
     * The wall whose bubble is on screen. toMarkerView and the navigation popup read it, so it
     * must be set before either runs.
     */
    var mWallDetailInfoS: WallDetailInfo? = null

    /**
     * The single highlighted marker. toMarkerView removes it before adding a new one, so at most
     * one exists at a time.
     */
    var marker: Marker? = null
    var multiPointOverlay: MultiPointOverlay? = null
    /**
     * Overlay items are appended here on each successful detail result, and the whole list is then
     * handed to the overlay.
     */
    var mList: ArrayList<MultiPointItem> = ArrayList()

    override fun initView() {
        setTitleName("地图导航")
        // The MapView must receive onCreate before its map is read. Passing null means no saved
        // map state is restored here.
        findViewById<MapView>(R.id.bai_du_map_view).onCreate(null)
        mBaiduMap = findViewById<MapView>(R.id.bai_du_map_view).map

        mBaiduMap!!.uiSettings.isZoomControlsEnabled = false
        mBaiduMap!!.uiSettings.isScaleControlsEnabled = false
        mBaiduMap!!.moveCamera(CameraUpdateFactory.zoomTo(14f))

        // The overlay is created empty with one shared icon. Its items arrive later in
        // createObserver.
        multiPointOverlay = mBaiduMap!!.addMultiPointOverlay(
            MultiPointOverlayOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.all_gd_iocn_da))
        )

        //审图号
        findViewById<TextView>(R.id.bai_du_map_view_13_1).text = "审  图  号:" + mBaiduMap!!.mapContentApprovalNumber
    }

    override fun onResume() {
        super.onResume()
        // The MapView does not watch the host lifecycle itself, so resume, pause, save and destroy
        // are each forwarded by hand.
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
        // Clearing removes the marker and overlay before the view itself is torn down.
        mBaiduMap!!.clear()
        findViewById<MapView>(R.id.bai_du_map_view).onDestroy()
    }

    override fun initData() {

        // The fix arrives asynchronously, so if navigation is opened before it lands, the origin
        // passed is still 0.0, 0.0.
        BaiduLocateUtils().startOne(BaseApp.app) { aMapLocation ->
            slatitude = aMapLocation.latitude//纬度
            sLongitude = aMapLocation.longitude//经度
        }

        // Each coordinate falls back to 0.0 when its extra is absent.
        latitude = intent.getDoubleExtra("latitude", 0.0)
        longitude = intent.getDoubleExtra("longitude", 0.0)

        // The extra must be present, because a non-null cast throws on null.
        mWallDetailInfoS =
            intent.getSerializableExtra("clusterData") as WallDetailInfo

        // The starting wall is drawn before the network request, so the page shows a marker
        // without waiting for the order detail.
        toMarkerView()

        // buildOrderId is read as an Int and sent as a string, while demandOrderId is read as a
        // Long. Both default to 0 when missing.
        mViewModel.getBuildOrderDetail(
            intent.getIntExtra("buildOrderId", 0).toString(),
            intent.getLongExtra("demandOrderId", 0)
        )

        //点击事件
        mBaiduMap!!.setOnMultiPointClickListener {
            // The current bubble is hidden first, because toMarkerView swaps in a new adapter and
            // marker.
            marker!!.hideInfoWindow()
            latitude = it!!.latLng.latitude
            longitude = it.latLng.longitude

            // createObserver attached the WallDetailInfo with setObject, so it is cast back here
            // to pick the bubble's content.
            mWallDetailInfoS = it.`object` as WallDetailInfo

            toMarkerView()
            return@setOnMultiPointClickListener false
        }


    }

    /**
     * Builds a bubble view for mWallDetailInfoS and installs it as the map's info window content.
     * It then replaces the marker at (latitude, longitude), opens the bubble and centers the
     * camera there at zoom 14 with no tilt or bearing.
     */
    private fun toMarkerView() {
        //创建小气泡布局
        val mImageView = ImageView(applicationContext)
        val inflater = LayoutInflater.from(applicationContext)
        // The view is inflated with no parent because the map hosts it through the adapter below.
        val viewBuild: View = inflater.inflate(R.layout.linearout_map_sg_build, null)
        viewBuild.findViewById<TextView>(R.id.tv_b_number).text = mWallDetailInfoS!!.wallNumber.toString()

        viewBuild.findViewById<TextView>(R.id.iv_build_route).setOnClickListener {
            openBaiduMap(mWallDetailInfoS!!)
        }
        viewBuild.findViewById<TextView>(R.id.tv_work_map_add_photo).visibility = View.GONE

        // A null URL becomes an empty string so the loader always gets a value. The click handler
        // below still tests the original field for null.
        ToolImageLoader.loadImage(this, mWallDetailInfoS!!.wallAttachFileOss ?: "", viewBuild.findViewById(R.id.iv_build))
        mImageView.setBackgroundResource(R.mipmap.login_logo)

        viewBuild.findViewById<ImageView>(R.id.iv_build).setOnClickListener {
            // The full-screen player opens only when a URL exists; otherwise a toast reports that
            // there is no image.
            if (mWallDetailInfoS!!.wallAttachFileOss != null) {
                startActivity(
                    Intent(
                        this,
                        ImagePlayerActivity::class.java
                    ).putExtra("imageUrl", mWallDetailInfoS!!.wallAttachFileOss)
                        .putExtra("imageName", "媒体图片")
                )
            } else {
                Toaster.show("暂无图片")
            }
        }

        // The adapter is replaced on every call, so the bubble always shows the latest wall.
        // Returning null from getInfoWindow makes the map wrap getInfoContents' view in its
        // default frame.
        mBaiduMap!!.setInfoWindowAdapter(object : AMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker): View? {
                return null
            }

            override fun getInfoContents(marker: Marker): View? {
                 return viewBuild
            }

        })

        marker?.remove()
        marker = mBaiduMap!!.addMarker(
            MarkerOptions()
                .icon(
                    BitmapDescriptorFactory.fromResource(
                        R.mipmap.all_gd_iocn_dian
                    )
                ) //图标
                .position(LatLng(latitude, longitude)) //位置
                .draggable(false)
        ) //不可拖动

        // The bubble opens at once rather than waiting for the user to tap the marker.
        marker!!.showInfoWindow()

        //移动地图
        mBaiduMap!!.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    LatLng(latitude, longitude),
                    14f, 0f, 0f
                )
            )
        )
    }

    /**
     * Shows a bottom-right sheet with Baidu, Gaode, Tencent and cancel buttons, and the true flag
     * closes the sheet after any click. Each map button checks that its app is installed and
     * launches navigation from (slatitude, sLongitude), labelled as the user's position. When the
     * app is missing, a confirm dialog offers its store page instead.
     */
    private fun openBaiduMap(mWall: WallDetailInfo) {
        val customView = QuickPopupBuilder.with(this)
            .contentView(R.layout.map_navagation_sheet)
            .config(
                QuickPopupConfig()
                    .gravity(Gravity.BOTTOM or Gravity.RIGHT)
                    .withClick(R.id.baidu_btn, {

                        if (MapUtil.isBaiduMapInstalled(this)) {

                            // This branch takes the destination from the activity's latitude and
                            // longitude, converted from GPS to the AMap coordinate system. The
                            // Gaode and Tencent branches pass the wall's raw latitude and
                            // longitude fields instead.
                            val loc = CoordinateConverter(this)
                                .from(CoordinateConverter.CoordType.GPS)
                                .coord(DPoint(latitude, longitude))
                            MapUtil.openBaiDuNavi(
                                this,
                                slatitude,
                                sLongitude,
                                "我的位置",
                                loc.convert().latitude,
                                loc.convert().longitude,
                                mWall.wallAddress
                            )
                        } else {
                            XPopup.Builder(this)
                                .isDestroyOnDismiss(true)
                                .asConfirm("尚未安装百度地图", "是否前去安装") {
                                    // A market: URI opens the app's store listing. The
                                    // resolveActivity check skips startActivity when no installed
                                    // app can handle it.
                                    val uri = Uri.parse("market://details?id=com.baidu.BaiduMap")
                                    val intent =
                                        Intent(Intent.ACTION_VIEW, uri)
                                    if (intent.resolveActivity(packageManager) != null) {
                                        startActivity(intent)
                                    }
                                }
                                .show()
                        }

                    }, true)
                    .withClick(R.id.gaode_btn, {

                        if (MapUtil.isGdMapInstalled(this)) {

                            MapUtil.openGaoDeNavi(
                                this,
                                slatitude,
                                sLongitude,
                                "我的位置",
                                mWall.wallLatitude.toDouble(),
                                mWall.wallLongitude.toDouble(),
                                mWall.wallAddress
                            )
                        } else {
                            XPopup.Builder(this)
                                .isDestroyOnDismiss(true)
                                .asConfirm("尚未安装高德地图", "是否前去安装") {
                                    val uri =
                                        Uri.parse("market://details?id=com.autonavi.minimap")
                                    val intent =
                                        Intent(Intent.ACTION_VIEW, uri)
                                    if (intent.resolveActivity(packageManager) != null) {
                                        startActivity(intent)
                                    }
                                }
                                .show()
                        }

                    }, true)

                    .withClick(R.id.tencent_btn, {

                        if (MapUtil.isTencentMapInstalled(this)) {
                            // This branch takes the same arguments as the Gaode one, but calls the
                            // Tencent launcher.
                            MapUtil.openTencentMap(
                                this,
                                slatitude,
                                sLongitude,
                                "我的位置",
                                mWall.wallLatitude.toDouble(),
                                mWall.wallLongitude.toDouble(),
                                mWall.wallAddress
                            )
                        } else {
                            XPopup.Builder(this)
                                .isDestroyOnDismiss(true)
                                .asConfirm("尚未安装腾讯图", "是否前去安装") {
                                    val uri =
                                        Uri.parse("market://details?id=com.tencent.map")
                                    val intent =
                                        Intent(Intent.ACTION_VIEW, uri)
                                    if (intent.resolveActivity(packageManager) != null) {
                                        startActivity(intent)
                                    }
                                }
                                .show()
                        }
                    }, true)
                    .withClick(R.id.cancel_btn2, { }, true)
            )
        customView.show()
    }

    override fun createObserver() {
        // Results are delivered only while this activity is at least started, and parseState
        // routes each one to the success lambda or the error lambda.
        mViewModel.toBuildOrderDetail.observe(this) {
            parseState(this, it, { data ->

                if (data.wallDetailInfoList != null && data.wallDetailInfoList.size > 0) {
                    for (wallDetailInfoS in data.wallDetailInfoList) {
                        val p1 = MultiPointItem(
                            LatLng(
                                wallDetailInfoS.wallLatitude.toDouble(),
                                wallDetailInfoS.wallLongitude.toDouble()
                            )
                        )

                        // The wall is stored on its point, so the tap listener can recover it and
                        // redraw the bubble.
                        p1.setObject(wallDetailInfoS)

                        mList.add(p1)
                    }

                    if (multiPointOverlay != null) {
                        // setItems receives the whole accumulated list, and setEnable turns on tap
                        // handling for the points.
                        multiPointOverlay!!.setItems(mList)
                        multiPointOverlay!!.setEnable(true) // 是否打开点击
                    }
                }

            }, {
                // On failure only a toast is shown, and the map keeps whatever points it already
                // has.
                Toaster.show(it.errorMsg)
            })
        }

    }
}
