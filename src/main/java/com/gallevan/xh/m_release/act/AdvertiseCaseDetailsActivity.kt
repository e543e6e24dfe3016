/*
 * Shows one advertiser order, chosen by the buildOrderId extra: its header fields, a paged list of
 * its walls, and a map with a point for every wall loaded so far. initView sets up the map, list,
 * search box, pull-to-refresh and scroll-to-bottom paging. initData and the scroll listener both
 * call getDataList, and createObserver fills the header, list and map from each response. These
 * paths share isRefresh, loadingMore, keywords and the items point list. Tapping a map point or
 * the marker opens AdvertiseDetailsBaiDuMapActivity, and when GPS is off the user is first offered
 * the location settings.
 */
package com.gallevan.xh.m_release.act

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptor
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
import com.gallevan.xh.lib_basic.utils.GpsUtil
import com.gallevan.xh.lib_basic.view.SpaceItemDecoration
import com.gallevan.xh.m_release.R
import com.gallevan.xh.m_release.adapter.AdvertiseCaseDetailsAdapter
import com.gallevan.xh.m_release.data.WallDetailInfoGG
import com.gallevan.xh.m_release.vm.ReleaseViewModel
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.activity_advertise_case_details.*

import java.io.Serializable

class AdvertiseCaseDetailsActivity : BaseVmActivity<ReleaseViewModel>(R.layout.activity_advertise_case_details) {


    /**
     * The AMap of bmapView1, assigned once in initView. Every later use with !! depends on
     * initView having run first.
     */
    var mBaiduMap: AMap? = null
    var multiPointOverlay: MultiPointOverlay? = null
    /**
     * Holds the points for every wall loaded so far. It is cleared only when a refresh response
     * arrives, so load-more pages are appended and the whole list is handed to the overlay again.
     */
    var items: ArrayList<MultiPointItem> = ArrayList()
    /**
     * The one labelled marker on the map, placed at the first wall of the latest refreshed result
     * and replaced only on refresh.
     */
    private var wallMarker: Marker? = null
    /**
     * Keeps the scroll-to-bottom paging to one request at a time. The observer's success and error
     * branches both reset it.
     */
    private var loadingMore = false


    override fun initView() {
        setTitleName("我的广告商订单详情")
        lv_wallOrder1.layoutManager = LinearLayoutManager(this)
        lv_wallOrder1.addItemDecoration(
            SpaceItemDecoration(
                0,
                0,
                0,
                dp2px(10f)
            )
        )
        lv_wallOrder1.adapter = mAdapter
        setRefreshStyle(acdd_sr_layout)
        map_relative_layout_view_bmapView1.setScrollView(sc_caseDetail)
        // MapView needs the activity lifecycle forwarded to it. Passing null restores no saved map
        // state, and the overrides below forward resume, pause, destroy and save.
        bmapView1.onCreate(null)
        mBaiduMap = bmapView1.map
        mBaiduMap!!.uiSettings.isZoomControlsEnabled = false
        mBaiduMap!!.uiSettings.isScaleControlsEnabled = false
        mBaiduMap!!.moveCamera(
            CameraUpdateFactory.zoomTo(
                14f
            )
        )
        mBaiduMap!!.setMapType(AMap.MAP_TYPE_NORMAL)
        // Starts empty with one shared icon for all wall points. createObserver fills it from the
        // items list.
        multiPointOverlay = mBaiduMap!!.addMultiPointOverlay(
            MultiPointOverlayOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.all_gd_iocn_da))
        )
        // Only wallMarker is ever added, so this reads the adapter's first wall rather than the
        // tapped marker. It returns false early when no walls are loaded, and returning false
        // leaves the map's default marker handling in place.
        mBaiduMap!!.setOnMarkerClickListener {
            if (mAdapter.data.isEmpty()) return@setOnMarkerClickListener false
            val latitude = mAdapter.data.get(0).wallLatitude.toDouble()
            val longitude = mAdapter.data.get(0).wallLongitude.toDouble()
            val clusterInfo = mAdapter.data.get(0)

            // With GPS on, the map screen opens at once. Otherwise the dialog's confirm action
            // opens the system location settings, and its cancel action opens the map screen
            // anyway.
            if (GpsUtil.isOPen(this)) {
                startActivity(
                    Intent(this, AdvertiseDetailsBaiDuMapActivity::class.java)
                        .putExtra("latitude", latitude)
                        .putExtra("longitude", longitude)
                        .putExtra("clusterData",clusterInfo as Serializable)

                )
            } else {
                //没开启GPS定位服务
                XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .asConfirm("GPS定位服务尚未打开", "请您手动打开GPS定位服务为您提供导航", {
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }, {
                        startActivity(
                            Intent(this, AdvertiseDetailsBaiDuMapActivity::class.java)
                                .putExtra("latitude", latitude)
                                .putExtra("longitude", longitude)
                                .putExtra("clusterData", clusterInfo as Serializable)
                        )
                    }).show()
            }
            false
        }
        // Each point carries the WallDetailInfoGG attached in createObserver, which is passed on
        // with that point's own coordinates.
        mBaiduMap!!.setOnMultiPointClickListener(object : AMap.OnMultiPointClickListener {
            override fun onPointClick(pointItem: MultiPointItem?): Boolean {
                if (GpsUtil.isOPen(this@AdvertiseCaseDetailsActivity)) {
                    startActivity(
                        Intent(this@AdvertiseCaseDetailsActivity, AdvertiseDetailsBaiDuMapActivity::class.java)
                            .putExtra("latitude", pointItem!!.getLatLng().latitude)
                            .putExtra("longitude", pointItem.getLatLng().longitude)
                            .putExtra("clusterData", pointItem.getObject() as WallDetailInfoGG)
                    )
                } else {
                    //没开启GPS定位服务
                    XPopup.Builder(this@AdvertiseCaseDetailsActivity)
                        .isDestroyOnDismiss(true)
                        .asConfirm("GPS定位服务尚未打开", "请您手动打开GPS定位服务为您提供导航", {
                            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                        }, {
                            startActivity(
                                Intent(this@AdvertiseCaseDetailsActivity, AdvertiseDetailsBaiDuMapActivity::class.java)
                                    .putExtra("latitude", pointItem!!.getLatLng().latitude)
                                    .putExtra("longitude", pointItem.getLatLng().longitude)
                                    .putExtra("clusterData", pointItem.getObject() as WallDetailInfoGG)
                            )
                        }).show()
                }
                return false
            }
        })

        // A non-empty search term replaces keywords and reloads from the first page through
        // initData. An empty field only shows a toast and keeps the old keywords.
        tv_work_seek.setOnClickListener {
            if (!TextUtils.isEmpty(ev_work_seek.toText())) {
                keywords =  ev_work_seek.toText()
                initData()
            } else {
                Toaster.show("请输入编号或者地址")
            }

        }
        // The keyboard search action follows the same rule as the search button and also hides the
        // keyboard. It returns false for every action.
        ev_work_seek.setOnEditorActionListener (object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(ev_work_seek.toText())) {
                        Toaster.show("请输入编号或者地址")
                    } else {
                        this@AdvertiseCaseDetailsActivity.hideSoftInput()
                        keywords = ev_work_seek.toText()
                        initData()
                    }
                }
                return false
            }
        })
        mAdapter.addChildClickViewIds(R.id.tv_select)

        // Passes this order's buildOrderId (0 when the extra is missing) and the wallId of the
        // tapped row.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_select -> {
                    startActivity(
                        Intent(this, AdvertiseListViewActivity::class.java)
                            .putExtra("buildOrderId", intent.getLongExtra("buildOrderId",0L))
                            //wallid
                            .putExtra("wallId", mAdapter.data.get(position).wallId)
                    )
                }
            }
        }


        // Pull-to-refresh reloads the first page with the current keywords.
        acdd_sr_layout.setOnRefreshListener { initData() }
        sc_caseDetail.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight && !loadingMore) {
                loadingMore = true
                getDataList()
            }

        })


    }

    override fun onResume() {
        super.onResume()
        bmapView1.onResume()
    }


    override fun onPause() {
        super.onPause()
        bmapView1.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the overlay points and marker before the map view itself is destroyed.
        mBaiduMap!!.clear()
        bmapView1.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        bmapView1.onSaveInstanceState(outState)
    }

    /**
     * Sent with every request, including load-more pages, so paging stays within the current
     * search.
     */
    var keywords:String=""

    /**
     * Marks the next response as a refresh, so the observer clears the map points and replaces the
     * marker.
     */
    override fun initData() {
        isRefresh = true
        getDataList()

    }

    /**
     * The third argument is 0 on refresh and otherwise the number of rows already shown, e.g. 20
     * after two pages of 10, so the next page follows the loaded rows.
     */
    private fun getDataList() {
        var pageSize =0
        if (!isRefresh) {
            pageSize = mAdapter.data.size
        }
        mViewModel.getMyAdsBuildOrderDetail(intent.getLongExtra("buildOrderId",0L),keywords,pageSize)
    }




    /**
     * Created when the activity is constructed, so it already exists when initView attaches it to
     * the list.
     */
    var mAdapter: AdvertiseCaseDetailsAdapter = AdvertiseCaseDetailsAdapter(R.layout.item_lv_advertise_case_wall)



    override fun createObserver() {
        // On success this fills the header, list and map. On failure it stops the refresh and
        // shows the error. Both branches reset loadingMore so paging can continue.
        mViewModel.toMyAdsBuildOrderDetail.observe(this) {
            parseState(it, {
                loadingMore = false
                tv_caseOrder1.setText(it.demandOrderId.toString())
                tv_createTime1.setText(it.buildStartTime?:"")
                tv_endTime1.setText(it.buildEndTime?:"")
                var orderStatus: String?
                when (it.orderState) {
                    1 -> orderStatus = "订单发起"
                    2 -> orderStatus = "订单开始"
                    3 -> orderStatus = "退款申请"
                    4 -> orderStatus = "订单完结"
                    else -> orderStatus = "订单取消"
                }
                tv_orderStatus1.setText(orderStatus)
                tv_money1_m.setText("${it.wallTotalForests}㎡")
                tv_money1.setText("￥"+it.offerMoney)
                tv_deliveryTime1.setText(it.useTime.toString())
                tv_demandDecription1.setText(it.address?:"")
                tv_buildName1.setText(it.buildName?:"")
                tv_telphpne1.setText(it.buildLoginAccount?:"")
                tv_emailAddress1.setText(it.buildEmail?:"")
                tv_buildInfo1.setText(it.buildCompanySynopsis?:"")

                // Read once before setListSuccess, so the point reset here and the marker
                // replacement below follow the same value.
                val refreshing = isRefresh
                if (refreshing) {
                    items.clear()
                    multiPointOverlay?.setItems(items)
                }
                setListSuccess(acdd_sr_layout,it.wallDetailInfoList,mAdapter)
               if (null!=it.wallDetailInfoList&&it.wallDetailInfoList.size>0){
                   for (clusterInfo in it.wallDetailInfoList){
                       // Copies only the location, image, area, id and number fields into the
                       // object that travels with the map point to the detail screen.
                       var  clutserInfo   =   WallDetailInfoGG(wallAddress =clusterInfo.wallAddress,
                           wallAttachFileOss = clusterInfo.wallAttachFileOss,
                           wallForests= clusterInfo.wallForests, wallId = clusterInfo.wallId,
                           wallLatitude = clusterInfo.wallLatitude,
                           wallLongitude= clusterInfo.wallLongitude,
                           wallNumber = clusterInfo.wallNumber)
                       val clusterItem = MultiPointItem(
                           LatLng(
                               clusterInfo.wallLatitude.toDouble(),
                               clusterInfo.wallLongitude.toDouble()
                           )
                       )
                       clusterItem.setObject(clutserInfo)
                       items.add(clusterItem)
                   }
                   // Hands over the whole accumulated list, not just this page, so earlier pages
                   // stay plotted.
                   multiPointOverlay!!.setItems(items)

                   // The marker is a view labelled with the first wall's address and rendered to a
                   // bitmap.
                   val markerView: View =
                       LayoutInflater.from(this).inflate(R.layout.layout_lj_xh, null)
                   markerView.findViewById<TextView>(R.id.qly_dt_ll_tv)
                       .setText(it.wallDetailInfoList.get(0).wallAddress.toString())
                   //生成Bitmap
                   val mMarkerB: BitmapDescriptor = BitmapDescriptorFactory.fromView(
                       markerView
                   )
                   val  cluLatLng  =  LatLng(  it.wallDetailInfoList.get(0).wallLatitude.toDouble(),
                       it.wallDetailInfoList.get(0).wallLongitude.toDouble())
                   //准备marker option添加marker
                   if (refreshing) {
                   wallMarker?.remove()
                   wallMarker = mBaiduMap!!.addMarker(
                       MarkerOptions()
                           .icon(mMarkerB)
                           .position(cluLatLng)
                           .draggable(true)
                   )
                   }
                   // Runs for every non-empty page. After a load-more, the camera moves to the new
                   // page's first wall while the marker stays on the first wall of the refreshed
                   // list.
                   mBaiduMap!!.moveCamera(
                       CameraUpdateFactory.newCameraPosition(
                           CameraPosition(
                               cluLatLng,
                               14f,
                               0f,
                               0f
                           )
                       )
                   )
               }
            }, {
                // Resetting here as well lets a failed load-more be retried by scrolling to the
                // bottom again.
                loadingMore = false
                acdd_sr_layout.finishRefresh(false)
                Toaster.show(it.errorMsg)
            })
        }

    }



}
