/*
 * Shows one wall point's details and handles paying for it, selecting it and navigating to it.
 * initData takes wallId and payOrderId from the launching intent and requests the details. The
 * toWallDetails observer then fills the rows, the map marker and the countdown, and sets the
 * fields that the initView click listeners read: coordinates, media URLs, bannerList, isShowImg,
 * isShowVideo and dwSelectStatus. A successful selection, a successful payment and the end of the
 * countdown all lead back to a details reload. Navigation passes through privacy consent and a
 * permissions screen, then starts from an EventBus string event that is received only between
 * onStart and onStop.
 */
package com.gallevan.xh.m_home.act

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.CountDownTimer
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.gallevan.xh.lib_basic.act.BaiDuMapActivity
import com.gallevan.xh.lib_basic.act.MyPermissionsActivity
import com.gallevan.xh.lib_basic.act.ViewPagerImgListActivity
import com.gallevan.xh.lib_basic.act.WebViewActivity
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.data.CarouselPicData
import com.gallevan.xh.lib_basic.ext.ToolCache
import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.lib_basic.ext.isNum
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.utils.GpsUtil
import com.gallevan.xh.lib_basic.view.MapRelativelayout
import com.gallevan.xh.m_home.R
import com.gallevan.xh.m_home.vm.HomeViewModel
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

/**
媒体详情
 */
class MediaDetailsActivity : BaseVmActivity<HomeViewModel>(R.layout.activity_media_details) {

    /**
     * Holds either the value "NoData", meaning no order exists yet so paying must first create
     * one, or an order id from the launching intent; initData sets it on every run.
     */
    var payOrderId: String = ""
    /**
     * Map taken from the TextureMapView in initView; toLocation and the details handler use it, so
     * initView must run before either of them.
     */
    private lateinit var mBaiduMap: AMap

    // 已传递过来的数据
    @JvmField
    var detailsId: Int = 0

    /**
     * Id sent to every details, selection and order request; it comes from detailsId when that is
     * positive, otherwise from the "wallId" intent extra.
     */
    var wallId: Int = 0
    var latitude: String = ""
    var longitude: String = ""
    /**
     * Address passed to the navigation screen; it falls back to "媒体位置" when the response has no
     * address.
     */
    var locationName: String = ""

    // 图片状态
    var isShowVideo = 2
    /**
     * Both start at 2, so before details arrive any tap on a media tile only shows the pay prompt;
     * only the value 1 opens the viewer. isShowVideo follows isLook1 and isShowImg follows isLook.
     */
    var isShowImg = 2

    // 获取返回过来的数据
    var wallAttachFileOss: String = ""
    /**
     * These three fields are reset to an empty string when a response lacks the file, so the tile
     * click handlers report no media instead of reusing an earlier URL.
     */
    var wallVideoOss: String = ""
    var wallAttachFile1Oss: String = ""

    /**
     * Viewer list rebuilt on each details response in a fixed order: near image, then far image,
     * then video, each only if present; the tile handlers work out their start index from this
     * order.
     */
    var bannerList = ArrayList<CarouselPicData>()
    lateinit var titleRight: TextView
    /**
     * Selection state from the last response with a nonzero selectStatus. A value of 1 lets the
     * title button submit the point, 2 lets it cancel, and 0 or any other value makes it show the
     * already-taken toast.
     */
    var dwSelectStatus = 0

    /**
     * The one running countdown, kept so that a new details response or onDestroy can cancel it
     * before a second timer would update the same view and show a second expiry dialog.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun initView() {
        setTitleName("媒体详情")
        titleRight = findViewById(R.id.tv_titleRight)
        titleRight.setOnClickListener {
            when (dwSelectStatus) {
                1 -> {
                    // Both calls end in an observer that reloads the details on success, which
                    // refreshes dwSelectStatus and the button text.
                    getMViewModel().postAddWallChoose(wallId)
                }
                2 -> {
                    getMViewModel().postCancelWallChoose(wallId)
                }
                else -> {
                    Toaster.show("该点位已被其他用户提交，无法重复提交")
                }
            }
        }

        // 地图
        val monitorMapRelativeLayoutView =
            findViewById<MapRelativelayout>(R.id.monitor_map_relative_layout_view)
        monitorMapRelativeLayoutView.setScrollView(findViewById<NestedScrollView>(R.id.monitor_nested_scroll_view))
        val mapView = findViewById<TextureMapView>(R.id.monitor_mapView)
        // TextureMapView needs its lifecycle forwarded; this onCreate pairs with the onResume,
        // onPause and onDestroy overrides below. No saved state is passed, so the map starts from
        // the defaults set next.
        mapView.onCreate(null)
        mBaiduMap = mapView.map
        //设置zoom缩放比例的显示
        mBaiduMap.uiSettings.isZoomControlsEnabled = false
        //设置比例尺的显示
        mBaiduMap.uiSettings.isScaleControlsEnabled = false
        // 默认可以放大的倍数
        mBaiduMap.moveCamera(CameraUpdateFactory.zoomTo(14f))
        // 默认普通地图
        mBaiduMap.mapType = AMap.MAP_TYPE_NORMAL
        val approvalNumber = findViewById<TextView>(R.id.qil_mt_tv_13)
        // Shows the map content approval number that the AMap SDK reports.
        approvalNumber.text = "审  图  号:" + mBaiduMap.mapContentApprovalNumber

        // 地图点位
        findViewById<ImageView>(R.id.qly_dt_dw).setOnClickListener {
            toLocation()
        }

        // 查看图片
        findViewById<RelativeLayout>(R.id.qil_mt_tv_7_77_rl).setOnClickListener {
            // Opens the viewer at index 0, where the near image sits whenever it exists, because
            // it is always added first to bannerList.
            when (isShowImg) {
                1 -> {
                    if (!TextUtils.isEmpty(wallAttachFileOss)) {
                        startActivity(
                            Intent(this@MediaDetailsActivity, ViewPagerImgListActivity::class.java)
                               .putExtra("imgList", bannerList)
                               .putExtra("imgPos", 0)
                               .putExtra("imgName", "1")
                        )
                   } else {
                        Toaster.show("暂无近景图片")
                    }
                }
                else -> {
                    Toaster.show("付费可查看")
                }
            }
        }
        findViewById<RelativeLayout>(R.id.qil_mt_tv_8_88_rl).setOnClickListener {
            when (isShowImg) {
                1 -> {
                    if (!TextUtils.isEmpty(wallAttachFile1Oss)) {
                        // Start index: the far image follows the near image, so it sits at 1 when
                        // a near image exists and at 0 otherwise; for example, with both near and
                        // far present the viewer opens at index 1.
                        startActivity(
                            Intent(this@MediaDetailsActivity, ViewPagerImgListActivity::class.java)
                               .putExtra("imgList", bannerList)
                               .putExtra("imgPos", if (wallAttachFileOss.isEmpty()) 0 else 1)
                               .putExtra("imgName", "1")
                        )
                   } else {
                        Toaster.show("暂无远景图片")
                    }
                }
                else -> {
                    Toaster.show("付费可查看")
                }
            }
        }
        findViewById<RelativeLayout>(R.id.qil_mt_tv_9_99_rl).setOnClickListener {
            when (isShowVideo) {
                1 -> {
                    if (wallVideoOss != "") {
                        // The video is added last, so its index is size - 1; with near, far and
                        // video all present the list has 3 entries and the viewer opens at 2.
                        // Access to the video depends on isShowVideo, not isShowImg.
                        startActivity(
                            Intent(this@MediaDetailsActivity, ViewPagerImgListActivity::class.java)
                               .putExtra("imgList", bannerList)
                               .putExtra("imgPos", bannerList.size - 1)
                               .putExtra("imgName", "1")
                        )
                   } else {
                        Toaster.show("暂无媒体视频")
                    }
                }
                else -> {
                    Toaster.show("付费可查看")
                }
            }
        }

        // 导航
        findViewById<TextView>(R.id.qly_dt_dh).setOnClickListener {
            // When consent is already stored, this goes straight to the permissions screen with
            // code 3; the navigation itself is started by eventBusMessage when a "myPermissions3"
            // event arrives.
            if (ToolCache.privacy) {
                startActivity(
                    Intent(this@MediaDetailsActivity, MyPermissionsActivity::class.java).putExtra(
                        "permissions", 3
                    )
                )
            } else {
                // Without consent, a confirm dialog offers to show the agreement popup; cancelling
                // it leaves navigation unavailable.
                XPopup.Builder(this@MediaDetailsActivity).dismissOnTouchOutside(false).asConfirm(
                    "隐私协议", "您未同意隐私协议，导航功能无法使用，是否同意隐私协议",
                    "取消", "确认", {
                        QuickPopupBuilder.with(this@MediaDetailsActivity)
                            .contentView(R.layout.home_ys_pop_layout)
                            .config(
                                QuickPopupConfig().gravity(Gravity.CENTER).backpressEnable(false)
                                    .outSideDismiss(false).backgroundColor(Color.parseColor("#55000000"))
                                    .withClick(R.id.xieyi_yinsi, {
                                        startActivity(
                                            Intent(
                                                this@MediaDetailsActivity,
                                                WebViewActivity::class.java
                                            ).putExtra("title", "隐私政策").putExtra(
                                                "url",
                                                "https://app.example/xieyi/privacy.html"
                                            )
                                        )
                                    }, false).withClick(R.id.xieyi_ok, {
                                        // Agreeing stores consent, reports to MapsInitializer that
                                        // privacy was shown and agreed, initializes it, and then
                                        // continues to the same permissions screen as the
                                        // consented path.
                                        ToolCache.privacy = true
                                        MapsInitializer.updatePrivacyShow(applicationContext, true, true)
                                        MapsInitializer.updatePrivacyAgree(applicationContext, true)
                                        MapsInitializer.initialize(applicationContext)
                                        startActivity(
                                            Intent(
                                                this@MediaDetailsActivity,
                                                MyPermissionsActivity::class.java
                                            ).putExtra("permissions", 3)
                                        )
                                   }, true).withClick(R.id.xieyi_cancle, {
                                        // Declining stores consent as false, so the next tap shows
                                        // the prompt again.
                                        ToolCache.privacy = false
                                   }, true)).show()
                   }, null, false
                ).show()
            }
        }
        findViewById<TextView>(R.id.qil_mt_tv_11).setOnClickListener {
            toPlaceOrder()
       }
    }

    /**
    地图自定义详细定位
     */
    private fun toLocation() {
        // Returns early for taps made before a details response has set the coordinates. Zoom 14
        // matches the initial zoom, and the two 30f values are the tilt and the bearing.
        if (latitude.isEmpty() || longitude.isEmpty()) return
        mBaiduMap.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    LatLng(latitude.toDouble(), longitude.toDouble()), 14f, 30f, 30f
                )
            )
        )
   }

    /**
    支付
     */
    private fun toPlaceOrder() {
        // initData sets "NoData" when the screen was opened with detailsId; the order-creation
        // observer then starts payment with the new order id. Otherwise the order id from the
        // intent is paid directly.
        if (payOrderId == "NoData") {
            // 创建订单
            getMViewModel().postCreatOrder(wallId)
        } else {
            // 去支付
            getMViewModel().postOrderPay(payOrderId, 1, 2, 2)
        }
    }

    override fun initData() {
        // Injection must come first, because it reads the "detailsId" extra into detailsId, which
        // the branch below tests. Running it again after a payment or at countdown end reads the
        // same extra, so the same branch is taken.
        ARouter.getInstance().inject(this)  // 依赖注入
        if (detailsId > 0) {
            wallId = detailsId
            payOrderId = "NoData"
       } else {
            wallId = intent.getIntExtra("wallId", 0)
            // This path expects the caller to supply "payOrderId"; the !! throws if it is absent.
            payOrderId = intent.getStringExtra("payOrderId")!!
        }
        // Every run ends by requesting the details; the result lands in the toWallDetails
        // observer.
        getMViewModel().getWallDetails(wallId)
    }

    override fun createObserver() {
        getMViewModel().run {
            // 添加点位跟进
            toAddWallChoose.observe(this@MediaDetailsActivity) { resultState ->
                parseState(resultState, {
                    // Only a true result counts as success; the reload then updates dwSelectStatus
                    // and the title text.
                    if (it) {
                        Toaster.show("提交成功")
                        getMViewModel().getWallDetails(wallId)
                   }
               }, {
                    Toaster.show(it.errorMsg)
                })
            }
            // 取消点位跟进
            toCancelWallChoose.observe(this@MediaDetailsActivity) { resultState ->
                parseState(resultState, {
                    if (it) {
                        Toaster.show("取消成功")
                        getMViewModel().getWallDetails(wallId)
                   }
               }, {
                    Toaster.show(it.errorMsg)
                })
            }
            // 点位详细
            toWallDetails.observe(this@MediaDetailsActivity) { resultState ->
                parseState(resultState, {
                    // Cleared first so that a reload rebuilds the list instead of appending
                    // duplicates; the order of the adds below sets the viewer indices.
                    bannerList.clear()
                    // A selectStatus of 0 keeps the earlier dwSelectStatus and button text; that
                    // earlier value is 0 at first, which makes the title button show the
                    // already-taken toast.
                    if (it.selectStatus != 0) {
                        dwSelectStatus = it.selectStatus
                        if (it.selectStatus == 1) {
                            titleRight.text = "提交点位"
                       } else {
                            titleRight.text = "取消"
                        }
                    }
                    // 媒体编号
                    if (it.wallNumber?.isNotEmpty() == true) {
                        findViewById<LinearLayout>(R.id.qil_mt_tv_4_ll).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.qil_mt_tv_4_ll_1).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.qil_mt_tv_4).text = it.wallNumber.toString()
                   } else {
                        findViewById<LinearLayout>(R.id.qil_mt_tv_4_ll).visibility = View.GONE
                        findViewById<TextView>(R.id.qil_mt_tv_4_ll_1).visibility = View.GONE
                    }
                    // 姓名
                    if (it.wallTrueUserName?.isNotEmpty() == true) {
                        findViewById<LinearLayout>(R.id.qil_mt_tv_25_ll).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.qil_mt_tv_255).text =
                            it.wallTrueUserName.toString()
                   } else {
                        findViewById<TextView>(R.id.qil_mt_tv_25_ll_tv).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.qil_mt_tv_25_ll).visibility = View.GONE
                    }
                    // 联系方式
                    if (it.wallTrueUserPhone?.isNotEmpty() == true) {
                        findViewById<LinearLayout>(R.id.qil_mt_tv_26_ll).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.qil_mt_tv_266).text =
                            it.wallTrueUserPhone.toString()
                   } else {
                        findViewById<LinearLayout>(R.id.qil_mt_tv_26_ll).visibility = View.GONE
                        findViewById<TextView>(R.id.qil_mt_tv_26_ll_tv).visibility = View.GONE
                    }
                    findViewById<TextView>(R.id.qil_mt_tv_1).text = wallId.toString()
                    findViewById<TextView>(R.id.qil_mt_tv_2).text = it.wallAddress.toString()
                    locationName = it.wallAddress ?: "媒体位置"
                    // 1为可显示图片或文件
                    isShowVideo = it.isLook1 // 视频
                    // Any value other than 1 makes the matching tiles answer with the pay prompt.
                    isShowImg = it.isLook    // 近景和远景
                    // 县城人流量
                    if (it.countyPeople?.isNotEmpty() == true) {
                        findViewById<LinearLayout>(R.id.qil_mt_tv_44_ll).visibility = View.VISIBLE
                        // Only a value accepted by isNum gets the 人 suffix: "5000" shows as
                        // "5000人", while other text is shown unchanged.
                        if (isNum(it.countyPeople)) {
                            findViewById<TextView>(R.id.qil_mt_tv_44).text = it.countyPeople + "人"
                       } else {
                            findViewById<TextView>(R.id.qil_mt_tv_44).text = it.countyPeople.toString()
                        }
                   } else {
                        findViewById<TextView>(R.id.qil_mt_tv_44_ll_tv).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.qil_mt_tv_44_ll).visibility = View.GONE
                    }
                    // 乡镇人流量
                    if (it.townPeople?.isNotEmpty() == true) {
                        findViewById<LinearLayout>(R.id.qil_mt_tv_45_ll).visibility = View.VISIBLE
                        if (isNum(it.townPeople)) {
                            findViewById<TextView>(R.id.qil_mt_tv_45).text = it.townPeople + "人"
                       } else {
                            findViewById<TextView>(R.id.qil_mt_tv_45).text = it.townPeople.toString()
                        }
                   } else {
                        findViewById<LinearLayout>(R.id.qil_mt_tv_45_ll).visibility = View.GONE
                        findViewById<TextView>(R.id.qil_mt_tv_45_ll_t).visibility = View.GONE
                    }

                    // 为1时显示完整坐标并隐藏支付按钮
                    if (it.needPay == 1) {
                        findViewById<TextView>(R.id.qil_mt_tv_3).text =
                            "北纬:" + it.wallLatitude + "\n东经:" + it.wallLongitude
                        findViewById<TextView>(R.id.qil_mt_tv_11).visibility = View.GONE
                   } else {
                        // Otherwise each coordinate is followed by asterisks and the pay button
                        // stays visible, so "30.5" shows as "北纬:30.5*****".
                        findViewById<TextView>(R.id.qil_mt_tv_11).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.qil_mt_tv_3).text =
                            "北纬:" + it.wallLatitude + "*****\n东经:" + it.wallLongitude + "*****"
                    }

                    // 剩余查看时间
                    val timeCount  = it.countDown
                    // countDown is treated as seconds: 90 becomes a 90000 ms timer that ticks
                    // every 1000 ms. When it is 0 or less, no timer starts and the countdown view
                    // keeps whatever visibility it had.
                    if (timeCount > 0) {
                        // 需要持续进行倒计时
                        findViewById<TextView>(R.id.qil_mt_tv_12).visibility = View.VISIBLE
                        // Cancels any timer from an earlier response so that only one timer drives
                        // the view.
                        countDownTimer?.cancel()
                        val mCountDownTimer = object : CountDownTimer((timeCount * 1000).toLong(), 1000) {
                            override fun onTick(miu: Long) {
                                // Ticks that arrive while the activity is finishing are ignored.
                                if (!isFinishing) {
                                    var leftTime: Long = miu
                                    // 去掉整天
                                    val day = leftTime / (24 * 60 * 60 * 1000)
                                    leftTime -= day * (24 * 60 * 60 * 1000)
                                    // 小时
                                    val hour = leftTime / (60 * 60 * 1000)
                                    leftTime -= hour * (60 * 60 * 1000)
                                    // 分
                                    val miuteTime = leftTime / (60 * 1000)
                                    leftTime -= miuteTime * (60 * 1000)
                                    // 秒
                                    val secondTime = leftTime / 1000
                                    var netHour = ""
                                    var netMinute = ""
                                    var netSecond = ""
                                    if (hour >= 10) {
                                        netHour = "$hour"
                                    } else {
                                        netHour = "0$hour"
                                    }
                                    if (miuteTime >= 10) {
                                        netMinute = "$miuteTime"
                                    } else {
                                        netMinute = "0$miuteTime"
                                    }
                                    if (secondTime >= 10) {
                                        netSecond = "$secondTime"
                                    } else {
                                        netSecond = "0$secondTime"
                                    }
                                    findViewById<TextView>(R.id.qil_mt_tv_12).text =
                                        "倒计时  $netHour:$netMinute:$netSecond"
                                }
                            }

                            // 取消显示
                            override fun onFinish() {
                                // On expiry the view is hidden and initData fetches the details
                                // again; the dialog's confirm button then closes the activity.
                                findViewById<TextView>(R.id.qil_mt_tv_12).visibility = View.GONE
                                initData()
                                XPopup.Builder(this@MediaDetailsActivity).isDestroyOnDismiss(true)
                                    .asConfirm(
                                        "提示",
                                        "您的信息查看时间已经到时，如需再次查看请事新支付。",
                                        {
                                            finish()
                                       }).show()
                            }
                        }
                        // Stored before start so that onDestroy and the next response can cancel
                        // it.
                        countDownTimer = mCountDownTimer
                        mCountDownTimer.start() // 开启倒计时
                    }

                    // 距离
                    findViewById<TextView>(R.id.qil_mt_tv_5).text = it.wallDistance + "千米"
                    // 录入时间
                    findViewById<TextView>(R.id.qil_mt_tv_6).text = it.wallAddTime.toString()
                    // 媒体尺寸
                    findViewById<TextView>(R.id.qil_mt_tv_22).text = it.wallWidth + "米" // 宽度
                    findViewById<TextView>(R.id.qil_mt_tv_21).text = it.wallHeight + "米"// 高度
                    findViewById<TextView>(R.id.qil_mt_tv_23).text =
                        it.wallForests + "平方米"              // 墙面积
                    // 媒体种类
                    findViewById<TextView>(R.id.qil_mt_tv_24).text =
                        it.wallsTypeName.toString()                  // 媒体种类

                    // 文件图片
                    if (!it.wallAttachFileOss.isNullOrEmpty()) {
                        // The field is saved for the tile click check, and the URL goes into
                        // bannerList first. The overlay on qil_mt_tv_7_77 is hidden when isLook is
                        // 1 and shown otherwise.
                        wallAttachFileOss = it.wallAttachFileOss
                        bannerList.add(
                            CarouselPicData(
                                1, wallAttachFileOss, "ss"
                            )
                        ) // 近景图片
                        ToolImageLoader.loadImageRoundedCorners(
                            this@MediaDetailsActivity,
                            it.wallAttachFileOss,
                            findViewById<ImageView>(R.id.qil_mt_tv_7)
                        )
                        if (it.isLook == 1) {
                            findViewById<TextView>(R.id.qil_mt_tv_7_77).visibility = View.GONE
                       } else {
                            findViewById<TextView>(R.id.qil_mt_tv_7_77).visibility = View.VISIBLE
                        }
                   } else {
                        // Without a near image, the field is cleared, the overlay hidden and the
                        // placeholder block shown.
                        wallAttachFileOss = ""
                        findViewById<TextView>(R.id.qil_mt_tv_7_77).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.qil_mt_tv_jj_zp).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.qil_mt_tv_jj_zp_tv_1).visibility =
                            View.VISIBLE
                    }
                    // The far image follows the same pattern and is added second.
                    if (!it.wallAttachFile1Oss.isNullOrEmpty()) {
                        wallAttachFile1Oss = it.wallAttachFile1Oss
                        bannerList.add(
                            CarouselPicData(
                                1, wallAttachFile1Oss, "ss"
                            )
                        ) // 远景图片
                        ToolImageLoader.loadImageRoundedCorners(
                            this@MediaDetailsActivity,
                            it.wallAttachFile1Oss,
                            findViewById<ImageView>(R.id.qil_mt_tv_8)
                        )
                        if (it.isLook == 1) {
                            findViewById<TextView>(R.id.qil_mt_tv_8_88).visibility = View.GONE
                       } else {
                            findViewById<TextView>(R.id.qil_mt_tv_8_88).visibility = View.VISIBLE
                        }
                   } else {
                        wallAttachFile1Oss = ""
                        findViewById<TextView>(R.id.qil_mt_tv_8_88).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.qil_mt_tv_yj_zp).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.qil_mt_tv_jj_zp_tv_2).visibility =
                            View.VISIBLE
                    }
                    // The video is added last, which the video tile relies on for its index; its
                    // cover is loaded through loadVideoImg, and its overlay follows isLook1 rather
                    // than isLook.
                    if (!it.wallVideoOss.isNullOrEmpty()) {
                        findViewById<LinearLayout>(R.id.qil_mt_tv_jj_sp).visibility = View.VISIBLE
                        wallVideoOss = it.wallVideoOss
                        bannerList.add(CarouselPicData(1, wallVideoOss, "ss")) // 媒体视频
                        // 视频封面
                        ToolImageLoader.loadVideoImg(
                            this@MediaDetailsActivity,
                            it.wallVideoOss,
                            findViewById<ImageView>(R.id.qil_mt_tv_9),
                            1000,
                            1
                        )
                        if (it.isLook1 == 1) {
                            findViewById<TextView>(R.id.qil_mt_tv_9_99).visibility = View.GONE
                       } else {
                            findViewById<TextView>(R.id.qil_mt_tv_9_99).visibility = View.VISIBLE
                        }
                   } else {
                        findViewById<TextView>(R.id.qil_mt_tv_9_99).visibility = View.GONE
                        findViewById<ImageView>(R.id.qil_mt_tv_9_99_img).visibility = View.GONE
                        wallVideoOss = ""
                        findViewById<LinearLayout>(R.id.qil_mt_tv_jj_sp).visibility = View.GONE
                    }
                    latitude = it.wallLatitude
                    longitude = it.wallLongitude
                    // 定位
                    val view: View = LayoutInflater.from(this@MediaDetailsActivity).inflate(
                        R.layout.layout_lj_xh_new, null
                    ) // 自定义覆盖物
                    // The marker icon is a view inflated with the wall number and turned into a
                    // bitmap; a marker is added on each details response.
                    view.findViewById<TextView>(R.id.qly_dt_ll_tv).text = it.wallNumber.toString()
                    val bitmap = BitmapDescriptorFactory.fromView(view)
                    mBaiduMap.addMarker(
                        MarkerOptions().icon(bitmap).position(
                            LatLng(
                                latitude.toDouble(), longitude.toDouble()
                            )
                        ).draggable(true)
                    )
                    // Centers on the point with the same zoom, tilt and bearing as toLocation.
                    mBaiduMap.moveCamera(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition(
                                LatLng(
                                    latitude.toDouble(), longitude.toDouble()
                                ), 14f, 30f, 30f
                            )
                        )
                    )
                }, {
                    Toaster.show(it.errorMsg)
                })
            }
            // 订单创建
            toCreatOrder.observe(this@MediaDetailsActivity) { resultState ->
                parseState(resultState, {
                    // 创建完订单即可进行微信支付
                    getMViewModel().postOrderPay(it, 1, 1, 2)
               }, {
                    // A "token已过期" error is not toasted; every other error message is shown.
                    if (it.errorMsg != "token已过期") Toaster.show(it.errorMsg)
                })
            }

            // 支付
            toOrderPay.observe(this@MediaDetailsActivity) { resultState ->
                parseState(resultState, {
                    // Payment is launched only when the response carries wxPay data; otherwise
                    // nothing happens.
                    if (it.wxPay != null) {
                        // 调启微信支付
                        getMViewModel().WxPay(it)
                   }
               }, {
                    if (it.errorMsg != "token已过期") Toaster.show(it.errorMsg)
                })
            }
        }
        // App-wide payment result: on success initData reloads the page so that needPay, the
        // coordinates and the countdown come back fresh; on failure only a toast is shown.
        getMAppModel().isOrderPay().observeInActivity(this) {
            if (it) {
                Toaster.show("订单支付成功")
                initData()
           } else {
                Toaster.show("订单支付失败")
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Together with the registration in onStart, this means EventBus events reach
        // eventBusMessage only while the activity is started.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
   }

    override fun onResume() {
        super.onResume()
        // These map view lifecycle calls mirror the activity's own lifecycle.
        findViewById<TextureMapView>(R.id.monitor_mapView).onResume()
   }

    override fun onPause() {
        super.onPause()
        findViewById<TextureMapView>(R.id.monitor_mapView).onPause()
    }

    override fun onDestroy() {
        // The timer is cancelled before teardown so that onFinish cannot run initData or show a
        // dialog on a destroyed activity.
        countDownTimer?.cancel()
        super.onDestroy()
        findViewById<TextureMapView>(R.id.monitor_mapView).onDestroy()
   }

    //EventBus注册
    override fun onStart() {
        super.onStart()
        // The isRegistered check keeps repeated onStart calls from registering twice, which
        // EventBus rejects with an exception.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this)
        }
   }

    /**
    EventBus 对应执行
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    @Throws(android.os.RemoteException::class)
    fun eventBusMessage(types: String) {
        // Repeats the privacy and initialization calls to MapsInitializer, so they are in place
        // even when consent was stored earlier, then opens BaiDuMapActivity with the address and
        // the coordinates.
        if (types == "myPermissions3") { // 进行导航
            MapsInitializer.updatePrivacyShow(applicationContext, true, true)
            MapsInitializer.updatePrivacyAgree(applicationContext, true)
            MapsInitializer.initialize(applicationContext)
            if (GpsUtil.isOPen(this)) {
                startActivity(
                    Intent(
                        this@MediaDetailsActivity, BaiDuMapActivity::class.java
                    ).putExtra("locationName", locationName).putExtra(
                        "longitude", longitude.toString()
                    ).putExtra("latitude", latitude.toString())
                )
           } else {
                // With GPS off, the confirm button opens the system location settings and the
                // cancel button opens navigation anyway with the same extras.
                XPopup.Builder(this@MediaDetailsActivity).isDestroyOnDismiss(true).asConfirm(
                    "GPS定位服务尚未打开", "请您手动打开GPS定位服务为您提供导航", {
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        startActivity(intent)
                   }, {
                        startActivity(
                            Intent(
                                this@MediaDetailsActivity, BaiDuMapActivity::class.java
                            ).putExtra("locationName", locationName).putExtra(
                                "longitude", longitude.toString()
                            ).putExtra("latitude", latitude.toString())
                        )
                   }
                ).show()
            }
       } else if (types == "myPermissions4") { // 进行设置详细信息
            // Opens the system app-details settings page for the package in the URI so that
            // location permission can be granted by hand.
            XPopup.Builder(this@MediaDetailsActivity).isDestroyOnDismiss(true).asConfirm(
                "手动打开定位权限", "请您手动打开“千里眼看千里”app定位权限", {
                    val uri: Uri = Uri.parse("package:com.gallevan.qianliyan")
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                    startActivity(intent)
               }
            ).show()
        }
   }
}
