/*
 * Shows one wall's location on an AMap map and lets the user start navigation to it in an external
 * map app. initView creates the map and an empty multi-point overlay, and initData then fills them
 * from the intent extras. It also starts a one-shot location request, whose result becomes the
 * start point for navigation. toMarkerView builds a marker whose info window shows the wall's
 * number and photo, and a route button on it opens a bottom popup of navigation apps. initData and
 * the later methods dereference the map and overlay with !!, so they rely on initView having run
 * first, and each lifecycle callback is forwarded to the MapView.
 */
package com.gallevan.xh.m_release.act

import android.content.Context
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
import com.gallevan.xh.m_release.R
import com.gallevan.xh.m_release.data.WallDetailInfoGG
import com.gallevan.xh.m_release.vm.ReleaseViewModel
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

/**
 * 1. **顶部导航栏**：显示地图相关的标题"地图导航"。
 * 2. **地图视图**：使用高德地图API展示广告牌所在位置。
 * 3. **弹出菜单**：提供一个弹出菜单，用户可以选择不同的地图应用程序进行导航。
 * 4. **地图标记**：在地图上标记广告牌的位置。
 *
 */
class AdvertiseDetailsBaiDuMapActivity : BaseVmActivity<ReleaseViewModel>(R.layout.activity_advertise_details_bai_du_map) {
    /**
     * The device position from the one-shot locate in initData; it stays 0.0 until that callback
     * runs, and every navigation branch passes it as the start point.
     */
    var slat = 0.0
    var slon = 0.0
    /**
     * Set once in initView; every later use goes through !!, so it throws if initView has not run.
     */
    private var mBaiduMap : AMap? = null
    var marker: Marker?=null
    /**
     * Created in initView with its own icon; initData assigns it a list holding the single wall
     * point.
     */
    var multiPointOverlay: MultiPointOverlay? =null
    var items = ArrayList<MultiPointItem>()

    /**
     * The target coordinates from the intent extras, defaulting to 0.0 when absent; they place the
     * marker and centre the camera.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    /**
     * Read from the "clusterData" extra; supplies the number, photo, address and coordinates used
     * by the marker view, the overlay and navigation.
     */
    var mWallDetailInfoS: WallDetailInfoGG? =null
    override fun initView() {
        setTitleName("地图导航")
        // MapView must get onCreate before its map is read; it is created here without a saved
        // bundle.
        findViewById<MapView>(R.id.bai_du_map_view).onCreate(null)
        mBaiduMap= findViewById<MapView>(R.id.bai_du_map_view).map
        mBaiduMap!!.uiSettings.isZoomControlsEnabled=false
        mBaiduMap!!.uiSettings.isScaleControlsEnabled=false
        // Initial zoom of 14, the same level toMarkerView uses when it re-centres the camera.
        mBaiduMap!!.moveCamera(CameraUpdateFactory.zoomTo(14f))

        mBaiduMap!!.setMapType(AMap.MAP_TYPE_NORMAL)
        // Shows the map's content approval number, which is read from the AMap instance.
        findViewById<TextView>(R.id.bai_du_map_13_s).text="审  图  号:"+mBaiduMap!!.mapContentApprovalNumber

        // 添加海量点
        multiPointOverlay = mBaiduMap!!.addMultiPointOverlay(
            MultiPointOverlayOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.all_gd_iocn_da))
        )




    }

    override fun initData() {
        // Asynchronous, so slat/slon may still be 0.0 if the user opens navigation before the fix
        // arrives.
        BaiduLocateUtils().startOne(BaseApp.app) { location ->
            slat=location.latitude
            slon=location.longitude
        }

        latitude = intent.getDoubleExtra("latitude", 0.0)
        longitude = intent.getDoubleExtra("longitude", 0.0)

        // The cast throws if the extra is missing. It must come before toMarkerView, which reads
        // this field.
        mWallDetailInfoS = intent.getSerializableExtra("clusterData") as WallDetailInfoGG

        toMarkerView()


        // The overlay point uses the wall's own coordinates, while the marker uses the separate
        // latitude/longitude extras.
        val item = MultiPointItem(
            LatLng(
                mWallDetailInfoS!!.wallLatitude.toDouble(),
                mWallDetailInfoS!!.wallLongitude.toDouble()
            )
        )
        items.add(item)

        // Assigning the list hands the overlay its points; without it the overlay draws nothing.
        multiPointOverlay!!.items=items


    }


    /**
     * Builds the info-window view, anchors it to a marker at the intent coordinates, opens it, and
     * centres the camera there.
     */
    private fun toMarkerView() {

        val view = ImageView(applicationContext)
        val mLayoutInflater = LayoutInflater.from(applicationContext)
        val viewBuild: View = mLayoutInflater.inflate(R.layout.linearout_map_infowindow_build, null)
        val tvBNumber: TextView = viewBuild.findViewById<TextView>(R.id.tv_b_number)
        // The wall number label in the info window.
        tvBNumber.text = mWallDetailInfoS!!.wallNumber.toString()



        // The route button opens the chooser of navigation apps for this wall.
        viewBuild.findViewById<TextView>(R.id.iv_build_route).setOnClickListener {
            openBaiduMap(mWallDetailInfoS!!)
        }

        viewBuild.findViewById<TextView>(R.id.tv_work_map_add_photo).visibility=View.GONE
        ToolImageLoader.loadImage(context=this, imageUrl = mWallDetailInfoS!!.wallAttachFileOss?:"", imageView = viewBuild.findViewById(R.id.iv_build))
        view.setBackgroundResource(R.mipmap.ic_mapmark)
        // Tapping the photo opens the full-screen viewer when a URL exists; otherwise a toast
        // reports that there is no image.
        viewBuild.findViewById<ImageView>(R.id.iv_build).setOnClickListener {
            if (mWallDetailInfoS!!.wallAttachFileOss!=null){
                startActivity(Intent(this, ImagePlayerActivity::class.java).putExtra("imageUrl", mWallDetailInfoS!!.wallAttachFileOss) .putExtra("imageName", "媒体图片"))
            }else{
                Toaster.show("暂无图片")
            }
        }

        // Returning null from getInfoWindow keeps the map's default frame, which is filled with
        // viewBuild; the same view is returned for any marker.
        mBaiduMap!!.setInfoWindowAdapter(object : AMap.InfoWindowAdapter{
            override fun getInfoWindow(marker: Marker): View? {
                return null
            }

            override fun getInfoContents(marker: Marker): View {
                return viewBuild
            }

        })

        // A non-draggable marker at the intent coordinates; the adapter above supplies its window.
        marker = mBaiduMap!!.addMarker(
            MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.all_gd_iocn_dian))
                .position(LatLng(latitude, longitude))
                .draggable(false)
        )
        // The info window opens at once, without waiting for a tap.
        marker!!.showInfoWindow()


        // Centres on the marker at zoom 14 with no tilt and no bearing.
        mBaiduMap!!.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    LatLng(
                        latitude,
                        longitude
                    ), 14f, 0f, 0f
                )
            )
        )


    }

    /**
     * 弹出导航地图选择菜单
     */
    private fun openBaiduMap(mWall: WallDetailInfoGG) {
        // The popup sits at the bottom right. Each app button checks whether that app is
        // installed, then either launches navigation or offers a confirm dialog that opens its
        // store page.
        QuickPopupBuilder.with(this)
            .contentView(R.layout.map_navagation_sheet).config(
                QuickPopupConfig()
                    .gravity(Gravity.BOTTOM or Gravity.RIGHT)
                    .withClick(R.id.baidu_btn, {
                        if (MapUtil.isBaiduMapInstalled(this)) {
                            // Only the Baidu branch converts the wall coordinates from the GPS
                            // type with CoordinateConverter; convert() is called once for latitude
                            // and once for longitude.
                            val converter: CoordinateConverter =
                                CoordinateConverter(this).from(CoordinateConverter.CoordType.GPS)
                                    .coord(
                                        DPoint(
                                            mWall!!.wallLatitude.toDouble(),
                                            mWall.wallLongitude.toDouble()
                                        )
                                    )
                            MapUtil.openBaiDuNavi(
                                this,
                                slat, slon, "我的位置", converter.convert().latitude,
                                converter.convert().longitude, mWall!!.wallAddress
                            )
                        } else {
                            XPopup.Builder(this).isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                                .asConfirm("尚未安装百度地图", "是否前去安装") {
                                    val uri = Uri.parse("market://details?id=com.baidu.BaiduMap")
                                    val it = Intent(
                                        Intent.ACTION_VIEW,
                                        uri
                                    )
                                    // Checking resolveActivity first avoids
                                    // ActivityNotFoundException when no installed app handles a
                                    // market: URI.
                                    if (it.resolveActivity(packageManager) != null) {
                                        startActivity(it)
                                    }
                                }
                                .show()
                        }
                    }, true)
                    .withClick(R.id.gaode_btn, {

                        // The Gaode branch passes the wall coordinates unconverted.
                        if (MapUtil.isGdMapInstalled(this)) {
                            MapUtil.openGaoDeNavi(
                                this,
                                slat,slon,"我的位置",
                                mWall.wallLatitude.toDouble(), mWall.wallLongitude.toDouble(), mWall.wallAddress
                            )

                        } else {
                            XPopup.Builder(this).isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                                .asConfirm("尚未安装高德地图", "是否前去安装") {
                                    val uri = Uri.parse("market://details?id=com.autonavi.minimap")
                                    val it = Intent(
                                        Intent.ACTION_VIEW,
                                        uri
                                    )
                                    if (it.resolveActivity(packageManager) != null) {
                                        startActivity(it)
                                    }
                                }
                                .show()
                        }

                    }, true)
                    .withClick(R.id.tencent_btn, {
                        // The Tencent branch also passes the wall coordinates unconverted.
                        if (MapUtil.isTencentMapInstalled(this)) {
                            MapUtil.openTencentMap(this,
                                slat, slon, "我的位置", mWall.wallLatitude.toDouble(), mWall.wallLongitude.toDouble(), mWall.wallAddress
                            )
                        } else {
                            XPopup.Builder(this).isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                                .asConfirm("尚未安装腾讯图", "是否前去安装") {
                                    val uri = Uri.parse("market://details?id=com.tencent.map")
                                    val it = Intent(
                                        Intent.ACTION_VIEW,
                                        uri
                                    )
                                    if (it.resolveActivity(packageManager) != null) {
                                        startActivity(it)
                                    }
                                }
                                .show()
                        }
                    }, true)
                    .withClick(R.id.cancel_btn2, {
                        //选择取消.
                    }, true)
            )
            .show()

    }

    /**
     * MapView needs the activity's resume and pause events to start and stop its rendering.
     */
    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.bai_du_map_view).onResume()
    }

    override fun onPause() {
        super.onPause()
        findViewById<MapView>(R.id.bai_du_map_view).onPause()
    }

    /**
     * Lets the MapView add its own state to the outgoing bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewById<MapView>(R.id.bai_du_map_view).onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears markers and overlays before the MapView is destroyed; the !! throws if initView
        // never set the map.
        mBaiduMap!!.clear()
        findViewById<MapView>(R.id.bai_du_map_view).onDestroy()
    }

    /**
     * Empty because this screen observes nothing from ReleaseViewModel.
     */
    override fun createObserver() {

    }

}
