/*
 * Shows one of the user's wall media listings and lets the user edit and resubmit it, delete it,
 * view its photo, and navigate to its location. initData reads the wallId extra and asks
 * MyViewModel for the detail. The query observer fills the form and copies the id, type and
 * lighting flag into mWallNewData. The submit button validates the form, writes the fields into
 * that same object and posts it; a successful update calls initData again, so the form reloads
 * from the server. Navigation passes through a privacy consent step and MyPermissionsActivity, and
 * continues when a string event arrives on EventBus while the screen is started.
 */
package com.gallevan.xh.m_my.act

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.RemoteException
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.amap.api.maps.MapsInitializer
import com.gallevan.xh.lib_basic.act.BaiDuMapActivity
import com.gallevan.xh.lib_basic.act.ImagePlayerActivity
import com.gallevan.xh.lib_basic.act.MyPermissionsActivity
import com.gallevan.xh.lib_basic.act.WebViewActivity
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.ToolCache
import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.ext.toText
import com.gallevan.xh.lib_basic.utils.GpsUtil
import com.gallevan.xh.m_my.R
import com.gallevan.xh.m_my.data.WallNewUpdateData
import com.gallevan.xh.m_my.vm.MyViewModel
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class MyNewWallDetailActivity : BaseVmActivity<MyViewModel>(R.layout.activity_my_new_wall_detail) {

    /**
     * Single editable model for the screen: wallId comes from the intent, wallsTypeId and
     * wallsLighting come from the query reply, and the text fields are copied in only when the
     * user submits. The whole object is then posted as the update.
     */
    var mWallNewData: WallNewUpdateData = WallNewUpdateData()

    /**
     * Latitude, longitude and address are filled by the query observer and passed as extras to
     * BaiDuMapActivity. They stay empty strings until a query succeeds.
     */
    var latitude: String = ""
    var longitude: String = ""
    var locationName: String = ""
    /**
     * Stays empty when the reply has no photo; in that case the image view is hidden, so the
     * player below is only reachable with a loaded URL.
     */
    var wallAttachFileOss = ""
    /**
     * The shared title bar's right-hand text view is reused as this screen's delete button.
     */
    lateinit var textView: TextView

    override fun initView() {
        setTitleName("媒体详情")
        textView = findViewById(R.id.tv_titleRight)
        textView.text = "删除"
        // Only the confirm button posts the delete; the outcome is handled by the
        // toDelMyWallDetail observer in createObserver.
        textView.setOnClickListener {
            XPopup.Builder(this).isDestroyOnDismiss(true)
                .asConfirm("确定要删除吗？", "") {
                    mViewModel.postDelMyWallDetail(mWallNewData.wallId)
                }.show()
        }
        // Index preselected in the lighting popup: 0 = lit, 1 = not lit
        var checkedPosition = 1
        findViewById<TextView>(R.id.my_new_mall_upload_et_3).setOnClickListener {
            // Recomputed from the model on every open, so any value other than 1 (the default or
            // 2) preselects index 1. For example, wallsLighting = 2 gives checkedPosition = 1.
            checkedPosition = if (mWallNewData.wallsLighting == 1) 0 else 1
            XPopup.Builder(this).isDestroyOnDismiss(true)
                .asBottomList("选择是否亮灯", arrayOf("亮灯", "不亮"), null, checkedPosition) { position: Int, _: String ->
                    when (position) {
                        0 -> {
                            checkedPosition = 0
                            // The lighting-time row is shown only for the lit choice, matching the
                            // submit check that requires that field only when wallsLighting is 1.
                            findViewById<LinearLayout>(R.id.my_new_mall_upload_no_ling).visibility =
                                View.VISIBLE
                            findViewById<TextView>(R.id.my_new_mall_upload_et_3).text = "亮灯"
                            // Lighting is stored as 1 for lit and 2 for not lit. Submit and the
                            // query observer both test only for 1.
                            mWallNewData.wallsLighting = 1
                        }
                        else -> {
                            checkedPosition = 1
                            findViewById<LinearLayout>(R.id.my_new_mall_upload_no_ling).visibility =
                                View.GONE
                            findViewById<TextView>(R.id.my_new_mall_upload_et_3).text = "不亮"
                            mWallNewData.wallsLighting = 2
                        }
                    }
                }.show()
        }
        // Required fields are checked in screen order: width, height, lighting time (lit only),
        // price, then description. The first empty one shows a toast and returns, so nothing is
        // posted and fields after it are not copied into the model.
        findViewById<TextView>(R.id.new_wall_view_nextOne).setOnClickListener {
            if (findViewById<EditText>(R.id.my_new_mall_upload_et_1).toText().isEmpty()) {
                Toaster.show("请输入媒体宽度")
                return@setOnClickListener
            } else {
                mWallNewData.wallWidth = findViewById<EditText>(R.id.my_new_mall_upload_et_1).toText()
            }
            if (findViewById<EditText>(R.id.my_new_mall_upload_et_2).toText().isEmpty()) {
                Toaster.show("请输入媒体高度")
                return@setOnClickListener
            } else {
                mWallNewData.wallHeight = findViewById<EditText>(R.id.my_new_mall_upload_et_2).toText()
            }
            // When the wall is not lit, the lighting-time field is not read at all, and whatever
            // wallsLightingTime already holds in the model is what gets posted.
            if (mWallNewData.wallsLighting == 1) {
                if (findViewById<EditText>(R.id.my_new_mall_upload_et_4).toText().isEmpty()) {
                    Toaster.show("请输入亮灯时间")
                    return@setOnClickListener
                } else {
                    mWallNewData.wallsLightingTime =
                        findViewById<EditText>(R.id.my_new_mall_upload_et_4).toText()
                }
            }

            if (findViewById<EditText>(R.id.my_new_mall_upload_et_5).toText().isEmpty()) {
                Toaster.show("请输入媒体价格")
                return@setOnClickListener
            } else {
                mWallNewData.wallPrice = findViewById<EditText>(R.id.my_new_mall_upload_et_5).toText()
            }
            if (findViewById<EditText>(R.id.my_new_mall_upload_et_6).toText().isEmpty()) {
                Toaster.show("请输入位置描述")
                return@setOnClickListener
            } else {
                mWallNewData.wallsAddressDescribe =
                    findViewById<EditText>(R.id.my_new_mall_upload_et_6).toText()
            }

            // The remaining six fields are optional: they are trimmed and stored even when empty,
            // so clearing one sends an empty string.
            mWallNewData.wallsFrequency =
                findViewById<EditText>(R.id.my_new_mall_upload_et_7).toText().trim()

            mWallNewData.wallsAffiliation =
                findViewById<EditText>(R.id.my_new_mall_upload_et_8).toText().trim()

            mWallNewData.wallsVillage =
                findViewById<EditText>(R.id.my_new_mall_upload_et_9).toText().trim()

            mWallNewData.wallsTraffic =
                findViewById<EditText>(R.id.my_new_mall_upload_et_10).toText().trim()

            mWallNewData.wallsPixel =
                findViewById<EditText>(R.id.my_new_mall_upload_et_11).toText().trim()

            mWallNewData.wallsRemarks =
                findViewById<EditText>(R.id.my_new_mall_upload_et_12).toText().trim()

            // Posts the whole model, including wallId from the intent and wallsTypeId from the
            // last query. The result arrives in the toUpdateMyNewWallDetail observer.
            mViewModel.postUpdateMyNewWallDetail(mWallNewData)
        }
        findViewById<ImageView>(R.id.my_new_mall_upload_img).setOnClickListener {
            startActivity(
                Intent(this, ImagePlayerActivity::class.java)
                    .putExtra("imageUrl", wallAttachFileOss)
                    .putExtra("imageName", "近景照片")
            )
        }
        findViewById<TextView>(R.id.my_new_wall_detail_dh).setOnClickListener {
            // A consent flag already stored in ToolCache skips the privacy dialogs and goes
            // straight to the permission request with code 3.
            if (ToolCache.privacy) {
                startActivity(
                    Intent(this, MyPermissionsActivity::class.java).putExtra("permissions", 3)
                )
            } else {
                // Outside taps are disabled, so the user must pick one of the two buttons. Only
                // the confirm button opens the agreement popup; cancel does nothing.
                XPopup.Builder(this).dismissOnTouchOutside(false)
                    .asConfirm(
                        "隐私协议", "您未同意隐私协议，导航功能无法使用，是否同意隐私协议", "取消", "确认", {
                            // In each withClick, the trailing boolean controls whether the click
                            // also dismisses the popup. The policy link passes false, so the
                            // agreement stays open after the web page is shown, while agree and
                            // cancel close it.
                            QuickPopupBuilder.with(this)
                                .contentView(R.layout.home_ys_pop_layout)
                                .config(
                                    QuickPopupConfig()
                                        .gravity(Gravity.CENTER)
                                        .backpressEnable(false)
                                        .outSideDismiss(false)
                                        .backgroundColor(Color.parseColor("#55000000"))
                                        .withClick(
                                            R.id.xieyi_yinsi,
                                            { view ->
                                                startActivity(
                                                    Intent(this, WebViewActivity::class.java)
                                                        .putExtra("title", "隐私政策")
                                                        .putExtra(
                                                            "url",
                                                            "https://app.example/privacy.html"
                                                        )
                                                )
                                            }, false
                                        )
                                        .withClick(
                                            R.id.xieyi_ok,
                                            { view ->
                                                ToolCache.privacy = true
                                                // The privacy show and agree flags are set before
                                                // initialize, so the map SDK starts with consent
                                                // recorded. The same three calls are repeated in
                                                // eventBusMessage.
                                                MapsInitializer.updatePrivacyShow(
                                                    applicationContext, true, true
                                                )
                                                MapsInitializer.updatePrivacyAgree(applicationContext, true)
                                                MapsInitializer.initialize(applicationContext)

                                                startActivity(
                                                    Intent(this, MyPermissionsActivity::class.java)
                                                        .putExtra("permissions", 3)
                                                )
                                            }, true
                                        )
                                        .withClick(
                                            R.id.xieyi_cancle,
                                            { view ->
                                                ToolCache.privacy = false
                                            }, true
                                        )
                                ).show()
                        }, null, false
                    ).show()
            }
        }
    }


    override fun initData() {
        // A missing extra yields wallId 0, which is still sent to the query and later reused for
        // update and delete.
        mWallNewData.wallId = intent.getIntExtra("wallId", 0)

        mViewModel.getQueryMyNewWallDetail(mWallNewData.wallId)
    }

    override fun createObserver() {
        // On success, initData runs again, so the form is refilled from the server's stored copy
        // rather than from what was typed.
        mViewModel.toUpdateMyNewWallDetail.observe(this) {
            parseState(it, {
                Toaster.show("修改成功")
                initData()
            }
            ) {
                Toaster.show(it.errorMsg)
            }
        }
        mViewModel.toQueryMyNewWallDetail.observe(this) {
            parseState(it, {
                // wallAttachFileOss is treated as non-null here, unlike the other fields below,
                // which fall back to empty strings.
                if (it.wallAttachFileOss.isEmpty()) {
                    findViewById<ImageView>(R.id.my_new_mall_upload_img).visibility =
                        View.GONE
                } else {
                    wallAttachFileOss = it.wallAttachFileOss
                    ToolImageLoader.loadImageRoundedCorners(
                        this,
                        it.wallAttachFileOss,
                        findViewById(R.id.my_new_mall_upload_img)
                    )
                }
                // The type id is not shown on screen; it is kept only so that the next update
                // posts it back unchanged.
                mWallNewData.wallsTypeId = it.wallsTypeId
                latitude = it.wallLatitude
                longitude = it.wallLongitude
                locationName = it.wallAddress

                findViewById<TextView>(R.id.my_new_wall_detail_wz).text =
                    it.wallAddress ?: "暂无媒体位置"
                findViewById<EditText>(R.id.my_new_mall_upload_et_1).setText(it.wallWidth ?: "")
                findViewById<EditText>(R.id.my_new_mall_upload_et_2).setText(it.wallHeight ?: "")
                // The lighting flag from the server replaces any local choice. The lighting-time
                // text is refilled only when it is 1, so for other values the field keeps its
                // previous text while its row is hidden.
                mWallNewData.wallsLighting = it.wallsLighting
                if (mWallNewData.wallsLighting == 1) {
                    findViewById<LinearLayout>(R.id.my_new_mall_upload_no_ling).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.my_new_mall_upload_et_3).text = "亮灯"
                    findViewById<EditText>(R.id.my_new_mall_upload_et_4).setText(
                        it.wallsLightingTime ?: ""
                    )
                } else {
                    findViewById<LinearLayout>(R.id.my_new_mall_upload_no_ling).visibility = View.GONE
                    findViewById<TextView>(R.id.my_new_mall_upload_et_3).text = "不亮"
                }
                findViewById<EditText>(R.id.my_new_mall_upload_et_5).setText(it.wallPrice ?: "")
                findViewById<EditText>(R.id.my_new_mall_upload_et_6).setText(
                    it.wallsAddressDescribe ?: ""
                )
                findViewById<EditText>(R.id.my_new_mall_upload_et_7).setText(
                    it.wallsFrequency ?: ""
                )
                findViewById<EditText>(R.id.my_new_mall_upload_et_8).setText(
                    it.wallsAffiliation ?: ""
                )
                findViewById<EditText>(R.id.my_new_mall_upload_et_9).setText(
                    it.wallsVillage ?: ""
                )
                findViewById<EditText>(R.id.my_new_mall_upload_et_10).setText(
                    it.wallsTraffic ?: ""
                )
                findViewById<EditText>(R.id.my_new_mall_upload_et_11).setText(
                    it.wallsPixel ?: ""
                )
                findViewById<EditText>(R.id.my_new_mall_upload_et_12).setText(
                    it.wallsRemarks ?: ""
                )
                findViewById<TextView>(R.id.my_new_mall_upload_et_13).text = it.wallAddTime ?: ""
                // Only review states 1, 2 and 3 have labels (reviewed, not reviewed, rejected).
                // Any other value leaves the label's previous text in place.
                when (it.wallIsCheck) {
                    1 -> findViewById<TextView>(R.id.my_new_mall_upload_et_14).text = "已审核"
                    2 -> findViewById<TextView>(R.id.my_new_mall_upload_et_14).text = "未审核"
                    3 -> findViewById<TextView>(R.id.my_new_mall_upload_et_14).text = "已驳回"
                }
            }
            ) {
                Toaster.show(it.errorMsg)
            }
        }
        // Finishes only when the server returns true. A false result closes nothing and shows no
        // message. Errors are shown to the user.
        mViewModel.toDelMyWallDetail.observe(this) {
            parseState(it, {
                // A successful call that returns false is still treated as success by parseState,
                // so the error branch is not reached.
                if (it) {
                    Toaster.show("删除成功")
                    finish()
                }
            }
            ) {
                Toaster.show(it.errorMsg)
            }
        }
    }

    /**
     * Unregistering in onStop and registering in onStart means the events below are delivered only
     * while this screen is started. An event posted while the permission screen covers this one is
     * handled only if it arrives after this screen starts again.
     */
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered guard stops a second registration, which EventBus would reject, if
        // onStart runs while this screen is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Runs on the main thread because both branches show dialogs and start activities.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(RemoteException::class)
    fun eventBusMessage(types: String) {
        // myPermissions3 continues navigation: it marks privacy consent in the map SDK and
        // initializes it, then opens the map with the stored address and coordinates.
        if (types == "myPermissions3") {
            MapsInitializer.updatePrivacyShow(applicationContext, true, true)
            MapsInitializer.updatePrivacyAgree(applicationContext, true)
            MapsInitializer.initialize(applicationContext)
            // If GPS is off, a dialog is shown. Confirm opens the system location settings without
            // starting the map, while cancel still opens the map with location services off.
            if (GpsUtil.isOPen(this)) {
                startActivity(
                    Intent(this, BaiDuMapActivity::class.java)
                        .putExtra("locationName", locationName)
                        .putExtra("longitude", longitude.toString())
                        .putExtra("latitude", latitude.toString())
                )
            } else {
                XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .asConfirm("GPS定位服务尚未打开", "请您手动打开GPS定位服务为您提供导航", {
                        startActivity(
                            Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS
                            )
                        )
                    }, {
                        startActivity(
                            Intent(this, BaiDuMapActivity::class.java)
                                .putExtra("locationName", locationName)
                                .putExtra("longitude", longitude.toString())
                                .putExtra("latitude", latitude.toString())
                        )
                    }).show()
            }
        } else if (types == "myPermissions4") {
            // myPermissions4 sends the user to this app's system details page to grant the
            // location permission by hand. The dialog has no cancel action, so dismissing it
            // simply closes it.
            XPopup.Builder(this).isDestroyOnDismiss(true)
                .asConfirm("手动打开定位权限", "请您手动打开“千里眼看千里”app定位权限", {
                    val uri = Uri.parse("package:com.gallevan.qianliyan")
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                    startActivity(intent)
                }).show()
        }
    }
}
