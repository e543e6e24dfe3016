/*
 * Shows the detail of one build order that is still open to be grabbed, and lets the user grab it.
 * initData reads buildOrderId and demandOrderId from the starting Intent and asks TaskViewModel
 * for the detail. createObserver then fills the text fields, the wall list and the map from that
 * detail, and reports the outcome of a grab request. initView sets up the map overlay and both
 * click listeners, and the observer callback depends on them. Tapping a wall point or the marker
 * opens ConstructionDetailBdActivity for a wall, with a prompt first if GPS is off.
 */
package com.gallevan.xh.m_task.act

import android.content.Intent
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
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MultiPointItem
import com.amap.api.maps.model.MultiPointOverlay
import com.amap.api.maps.model.MultiPointOverlayOptions
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.dp2px
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.utils.GpsUtil
import com.gallevan.xh.lib_basic.view.MapRelativelayout
import com.gallevan.xh.lib_basic.view.SpaceItemDecoration
import com.gallevan.xh.m_task.R
import com.gallevan.xh.m_task.adapter.RaceToControlCaseAdapter
import com.gallevan.xh.m_task.data.WallDetailInfo
import com.gallevan.xh.m_task.vm.TaskViewModel
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import java.io.Serializable

/**
 * mViewModel is not declared here and comes from BaseVmActivity, which is typed with
 * TaskViewModel.
 */
class RaceToControlCaseActivity : BaseVmActivity<TaskViewModel>(R.layout.activity_race_to_control_case) {

    /**
     * Starts at 0 and is set from the Intent extra in initData, then replaced by the detail's own
     * buildOrderId; the grab request sends whatever value it holds when the user confirms.
     */
    var buildOrderId: Int = 0

    /**
     * Null until initView reads it from the TextureMapView; later uses unwrap it with !!, so
     * onDestroy and the detail observer depend on initView having already run.
     */
    var mBaiduMap: AMap? = null
    var multiPointOverlay: MultiPointOverlay? = null
    /**
     * Each MultiPointItem carries its WallDetailInfo in `object`, which is how the point click
     * listener gets back to the wall that was tapped.
     */
    var items: ArrayList<MultiPointItem> = ArrayList()

    /**
     * Holds the wall rows; the marker click listener reads its first row, so it must be filled
     * before that listener is used.
     */
    var mAdapter: RaceToControlCaseAdapter =
        RaceToControlCaseAdapter(R.layout.item_lv_work_unfinished_case_detail_wall)

    override fun initView() {
        setTitleName("待接订单详情")
        // The same RecyclerView is looked up three times to give it a vertical linear layout, a
        // SpaceItemDecoration whose last argument is dp2px(1f), and the adapter.
        findViewById<RecyclerView>(R.id.lv_wallOrder).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.lv_wallOrder).addItemDecoration(SpaceItemDecoration(0, 0, 0, dp2px(1f)))
        findViewById<RecyclerView>(R.id.lv_wallOrder).adapter = mAdapter

        findViewById<MapRelativelayout>(R.id.bmapView_shsfd).setScrollView(findViewById<NestedScrollView>(R.id.scroll_view))


        // 抢单 点击事件
        findViewById<LinearLayout>(R.id.ll_lookUp).setOnClickListener {
            // The dialog is destroyed on dismiss, and only its confirm button sends the grab
            // request; the reply comes back through toRobbingOrder in createObserver.
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asConfirm(
                    "确定抢单", "", OnConfirmListener {
                        // buildOrderId is read when confirm is pressed, so it may already hold the
                        // value that came with the loaded detail.
                        mViewModel.postRobbingOrder(buildOrderId)
                    })
                .show()
        }

        //地图相关
        findViewById<TextureMapView>(R.id.bmapView).onCreate(null)

        // The map is read only after onCreate(null) on the view; passing null means no saved map
        // state is restored.
        mBaiduMap = findViewById<TextureMapView>(R.id.bmapView).map
        //不显示缩放按钮
        mBaiduMap!!.uiSettings.isZoomControlsEnabled = false
        // 不显示比例尺
        mBaiduMap!!.uiSettings.isScaleControlsEnabled = false
        //缩放级别
        mBaiduMap!!.moveCamera(CameraUpdateFactory.zoomTo(14f))


        // One shared icon is used for every wall point, and the anchor (0.5f, 0.5f) centres that
        // icon on its coordinate.
        val options = MultiPointOverlayOptions()
        options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.all_gd_iocn_da))
        options.anchor(0.5f, 0.5f)

        multiPointOverlay = mBaiduMap!!.addMultiPointOverlay(options)

        // Handles taps on the multi-point overlay filled in createObserver.
        mBaiduMap!!.setOnMultiPointClickListener(object : AMap.OnMultiPointClickListener {
            override fun onPointClick(p0: MultiPointItem?): Boolean {
                // If GPS is on, the detail screen opens at once. If it is off, a dialog offers the
                // system location settings on confirm and still opens the same detail screen on
                // cancel.
                if (GpsUtil.isOPen(this@RaceToControlCaseActivity)) {
                    // Both ids come from the Intent extras, not from the buildOrderId field. The
                    // cast of `object` to WallDetailInfo holds because createObserver stores a
                    // WallDetailInfo in every item.
                    startActivity(Intent(this@RaceToControlCaseActivity, ConstructionDetailBdActivity::class.java)
                        .putExtra("buildOrderId", intent.getIntExtra("buildOrderId", 0))
                        .putExtra("demandOrderId", intent.getLongExtra("demandOrderId", 0))
                        .putExtra("latitude", p0!!.latLng.latitude)
                        .putExtra("longitude", p0.latLng.longitude)
                        .putExtra("clusterData", p0!!.`object` as WallDetailInfo as Serializable))
                } else {
                    XPopup.Builder(this@RaceToControlCaseActivity)
                        .isDestroyOnDismiss(true).asConfirm(
                            "GPS定位服务尚未打开",
                            "请您手动打开GPS定位服务为您提供导航",
                            OnConfirmListener {
                                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                            },
                            OnCancelListener {
                                startActivity(
                                    Intent(
                                        this@RaceToControlCaseActivity,
                                        ConstructionDetailBdActivity::class.java
                                    )
                                        .putExtra("buildOrderId", intent.getIntExtra("buildOrderId", 0))
                                        .putExtra("demandOrderId", intent.getLongExtra("demandOrderId", 0))
                                        .putExtra("latitude", p0!!.latLng.latitude)
                                        .putExtra("longitude", p0.latLng.longitude)
                                        .putExtra("clusterData", p0!!.`object` as WallDetailInfo as Serializable)
                                )
                            }
                        )
                        .show()
                }
                return false
            }
        })


        // Ignores which marker was hit and always uses the first adapter row. That matches
        // createObserver, which adds a single marker at the first wall.
        mBaiduMap!!.setOnMarkerClickListener {
            val parseDouble =
                mAdapter.data[0].wallLatitude.toDouble()
            val parseDouble1 =
                mAdapter.data[0].wallLongitude.toDouble()
            // Builds a new WallDetailInfo from the first row's seven fields rather than passing
            // the row object itself.
            val data =
                WallDetailInfo(
                    mAdapter.data[0].state,
                    mAdapter.data[0].wallAddress,
                    mAdapter.data[0].wallAttachFileOss,
                    mAdapter.data[0].wallId,
                    mAdapter.data[0].wallLatitude,
                    mAdapter.data[0].wallLongitude,
                    mAdapter.data[0].wallNumber
                )

            // Same GPS branching as the point listener: open the detail screen now, or ask first,
            // with settings on confirm and the detail screen on cancel.
            if (GpsUtil.isOPen(this)) {
                startActivity(Intent(this, ConstructionDetailBdActivity::class.java)
                    .putExtra("buildOrderId", intent.getIntExtra("buildOrderId", 0))
                    .putExtra("demandOrderId", intent.getLongExtra("demandOrderId", 0))
                    .putExtra("latitude", parseDouble)
                    .putExtra("longitude", parseDouble1)
                    .putExtra("clusterData", data as Serializable))
            } else {
                XPopup.Builder(this)
                    .isDestroyOnDismiss(true).asConfirm(
                        "GPS定位服务尚未打开",
                        "请您手动打开GPS定位服务为您提供导航",
                        OnConfirmListener {
                            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                        },
                        OnCancelListener {
                            startActivity(
                                Intent(
                                    this,
                                    ConstructionDetailBdActivity::class.java
                                )
                                    .putExtra("buildOrderId", intent.getIntExtra("buildOrderId", 0))
                                    .putExtra("demandOrderId", intent.getLongExtra("demandOrderId", 0))
                                    .putExtra("latitude", parseDouble)
                                    .putExtra("longitude", parseDouble1)
                                    .putExtra("clusterData", data as Serializable)
                            )
                        }
                    )
                    .show()
            }

            return@setOnMarkerClickListener false
        }
    }

    override fun onResume() {
        super.onResume()
        // The map view gets the activity's resume and pause in turn, after the super call.
        findViewById<TextureMapView>(R.id.bmapView).onResume()
    }


    override fun onPause() {
        super.onPause()
        findViewById<TextureMapView>(R.id.bmapView).onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // !! here expects initView to have set mBaiduMap. Overlays and markers are cleared before
        // the map view itself is destroyed.
        mBaiduMap!!.clear()
        findViewById<TextureMapView>(R.id.bmapView).onDestroy()
    }

    override fun initData() {
        // Falls back to 0 when the Intent has no such extra.
        buildOrderId = intent.getIntExtra("buildOrderId", 0)

        // The id goes to the request as a String, and demandOrderId defaults to 0 when the extra
        // is absent.
        mViewModel.getBuildOrderDetail(
            buildOrderId.toString(),
            intent.getLongExtra("demandOrderId", 0)
        )
    }

    override fun createObserver() {
        // parseState splits each state into a success branch that fills the screen and an error
        // branch that shows errorMsg.
        mViewModel.toBuildOrderDetail.observe(this, Observer {

            parseState(it, {

                buildOrderId = it.buildOrderId

                findViewById<TextView>(R.id.tv_caseOrder).text = it.demandOrderId.toString()
                // Joins start and end time with 至, so a start of A and an end of B show as "A至B".
                findViewById<TextView>(R.id.tv_time).text = it.buildStartTime + "至" + it.buildEndTime
                //施工状态    1-施工前 2-施工中 3-施工完成 4驳回
                findViewById<TextView>(R.id.tv_state).text = when (it.buildState) {
                    // Codes 1 to 4 follow the comment above. Codes 5 and 6 both read 广告商通过, and
                    // any other code leaves the field empty.
                    1 -> "施工前"
                    2 -> "施工中"
                    3 -> "施工完成"
                    4 -> "广告商驳回"
                    5 -> "广告商通过"
                    6 -> "广告商通过"
                    else -> ""
                }
                // The area gets ㎡ as a suffix, so 12.5 would show as "12.5㎡".
                findViewById<TextView>(R.id.tv_wall_total_forests).text = it.wallTotalForests.toString() + "㎡"
                findViewById<TextView>(R.id.tv_money).text = it.buildTotal.toString()

                // buildTotal is shown twice: plain in tv_money and as "¥ 1200" here when it is
                // 1200.
                findViewById<TextView>(R.id.tv_case_money).text = "¥ " + it.buildTotal
                findViewById<TextView>(R.id.tv_delivery_time).text = it.useTime.toString()

                findViewById<TextView>(R.id.tv_companyName).text = it.adsCompanyName.toString()
                findViewById<TextView>(R.id.tv_conmpanyInfo).text = it.adsCompanyInfo.toString()

                // A null or empty wall list leaves the adapter, overlay, marker and camera as they
                // were; only the text fields above change.
                if (null != it.wallDetailInfoList && it.wallDetailInfoList!!.size > 0) {
                    //墙位列表
                    mAdapter.setList(it.wallDetailInfoList)

                    // Every wall becomes one overlay point at its latitude and longitude, added to
                    // the items field.
                    for (i in it.wallDetailInfoList!!) {
                        val marker =
                            MultiPointItem(
                                LatLng(
                                    i.wallLatitude.toDouble(),
                                    i.wallLongitude.toDouble()
                                )
                            )
                        marker.`object` = i
                        items.add(marker)

                    }
                    // The safe call skips the overlay if it is null. Otherwise it gets the whole
                    // list and is enabled.
                    multiPointOverlay?.let {
                        it.setItems(items)
                        it.setEnable(true)
                    }

                    //第一个墙位的坐标和数据
                    val parseDouble = it.wallDetailInfoList!![0].wallLatitude.toDouble()
                    val parseDouble1 = it.wallDetailInfoList!![0].wallLongitude.toDouble()
                    // Unlike the marker click listener, this passes the first wall object itself
                    // as clusterData.
                    val data = it.wallDetailInfoList!![0]

                    //构建Marker的View
                    val view: View =
                        LayoutInflater.from(this).inflate(R.layout.layout_lj_xh, null);
                    // The inflated layout is given the first wall's address and is then turned
                    // into the marker icon by BitmapDescriptorFactory.fromView.
                    val mTvTitle = view.findViewById<TextView>(R.id.qly_dt_ll_tv)
                    mTvTitle.text = it.wallDetailInfoList!![0].wallAddress.toString()
                    //点击事件
                    mTvTitle.setOnClickListener {
                        startActivity(
                            Intent(
                                this,
                                ConstructionDetailBdActivity::class.java
                            )
                                .putExtra("buildOrderId", intent.getIntExtra("buildOrderId", 0))
                                .putExtra("demandOrderId", intent.getLongExtra("demandOrderId", 0))
                                .putExtra("latitude", parseDouble)
                                .putExtra("longitude", parseDouble1)
                                .putExtra("clusterData", data as Serializable)
                        )
                    }
                    //加入View
                    val qly_dt_ll_tv = BitmapDescriptorFactory.fromView(view)
                    //构建MarkerOption
                    val markerOption = MarkerOptions().icon(qly_dt_ll_tv).position(
                        LatLng(
                            it.wallDetailInfoList!![0].wallLatitude.toDouble(),
                            it.wallDetailInfoList!![0].wallLongitude.toDouble()
                        )
                    ).draggable(true)
                    //添加Marker
                    mBaiduMap!!.addMarker(markerOption)

                    // 镜头移到第一个墙位
                    mBaiduMap!!.moveCamera(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition(
                                LatLng(
                                    it.wallDetailInfoList!![0].wallLatitude.toDouble(),
                                    it.wallDetailInfoList!![0].wallLongitude.toDouble()
                                ),
                                14f,
                                0F,
                                0F
                            )
                        )
                    )


                }

            }, {
                Toaster.show(it.errorMsg)
            })
        })
        // A true result shows 抢单成功, a false one shows nothing, and an error shows its errorMsg.
        mViewModel.toRobbingOrder.observe(this, Observer {

            parseState(it, {
                if (it) {
                    Toaster.show("抢单成功")
                }

            }, {
                Toaster.show(it.errorMsg)
            })
        })
    }
}
