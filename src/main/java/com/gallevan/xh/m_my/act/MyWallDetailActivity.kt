/*
 * Loads one wall media record by id, fills an editable form from it, and lets the user submit
 * edits, delete the record, pick scenes, a customer and a shop-sign type, or navigate to its
 * location. initData reads the id from the intent and asks MyViewModel for the detail. The
 * LiveData observers set up in createObserver fill the views and copy the hidden ids into
 * mWallData, the object that the submit button validates into and sends. Picking a customer is a
 * chain: the tap loads user info, that result loads customer names, and the names open a picker.
 * Navigation passes through privacy consent and MyPermissionsActivity, and its outcome arrives as
 * EventBus strings, which are delivered only between onStart and onStop.
 */
package com.gallevan.xh.m_my.act

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.RemoteException
import android.provider.Settings
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.MapsInitializer
import com.gallevan.xh.lib_basic.act.BaiDuMapActivity
import com.gallevan.xh.lib_basic.act.ImagePlayerActivity
import com.gallevan.xh.lib_basic.act.MyPermissionsActivity
import com.gallevan.xh.lib_basic.act.WebViewActivity
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.ToolCache
import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.lib_basic.ext.isNotPhone
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.ext.toText
import com.gallevan.xh.lib_basic.utils.GpsUtil
import com.gallevan.xh.m_my.R
import com.gallevan.xh.m_my.data.WallUpdateData
import com.gallevan.xh.m_my.vm.MyViewModel
import com.hjq.toast.Toaster
import com.king.keyboard.KingKeyboard
import com.lxj.xpopup.XPopup

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

/**
 * 类描述： 修改媒体
 */
class MyWallDetailActivity : BaseVmActivity<MyViewModel>(R.layout.activity_my_wall_detail) {
    /**
     * Title-bar right view that acts as the delete button; assigned in initView, so nothing may
     * touch it before then.
     */
    lateinit var textView: TextView//删除
    /**
     * Created in initView and non-null-asserted everywhere it is used, so it relies on initView
     * having run before onDestroy or any text change.
     */
    var mkingKeyboard: KingKeyboard? = null
    /**
     * Request body for the update: ids, type, scenes, customer, sign type and attachment come from
     * the loaded detail or the pickers, and the text fields are copied in only when submit passes
     * each check.
     */
    var mWallData = WallUpdateData()
    /**
     * Rebuilt on every customer-list result in the server's order, so a picked position maps
     * straight to the same index of the response list.
     */
    var mCustomerName = arrayListOf<String>()

    //自己编号时->显示
    var isShow = false;
    /**
     * Photo URL handed to the full-screen viewer; it is set only when the loaded detail has a
     * non-empty attachment, and otherwise the image view is hidden.
     */
    var wallAttachFileOss = ""
    /**
     * Latitude, longitude and address come as strings from the loaded detail and are passed
     * unchanged to the map activity; they stay empty until the detail arrives.
     */
    var latitude = ""
    var longitude = ""
    var locationName = ""
    /**
     * Releases the custom keyboard created in initView after the base class teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        mkingKeyboard!!.onDestroy()
    }

    /**
     * Wires listeners and the keyboard only; no data is requested here, since loading starts in
     * initData.
     */
    override fun initView() {

        textView = findViewById(R.id.tv_titleRight)
        textView.text = "删除"
        setTitleName("媒体详情")
        textView.setOnClickListener {

            // Deletion runs only on confirmation, and its outcome is handled by the
            // toDelMyWallDetail observer.
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asConfirm(
                    "确定要删除吗？", ""
                ) {
                    // wallId is set first from the intent and later overwritten by the id in the
                    // loaded detail.
                    mViewModel.postDelMyWallDetail(mWallData.wallId)
                }
                .show()
        }
        // The keyboard needs a container it can cover, which is why the layout view is passed as a
        // ViewGroup.
        val keyboardParent: LinearLayout = findViewById(R.id.keyboardParent_my)
        val keyboardContainer = keyboardParent as ViewGroup
        //这里需要传进去一个都键盘可以覆盖的控件
        mkingKeyboard = KingKeyboard(this, keyboardContainer)
        //设置自定义的键盘
        mkingKeyboard!!.setKeyboardCustom(R.xml.king_keyboard_license_plate_province)
        //设置自定义的键盘切换模式
        mkingKeyboard!!.setKeyboardCustomModeChange(R.xml.king_keyboard_license_plate_number)
        //注册需要输入的控件
        val myWallUploadEtrSix = findViewById<EditText>(R.id.my_mall_upload_et_4)
        // Only the number field uses the custom keyboard, and it is registered as upper-case text
        // input.
        mkingKeyboard!!.register(
            myWallUploadEtrSix,
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        )
        // This watcher works together with the beforeCount field declared further down to detect a
        // change from an empty field to one character.
        findViewById<EditText>(R.id.my_mall_upload_et_4).addTextChangedListener(object :
            TextWatcher {
            // Saves the length from before each edit so onTextChanged can tell whether the field
            // was empty.
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // 改变之前的长度
                beforeCount = s.length
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // 改变时的长度
                val length = s.length
                // Key codes go to the keyboard only when the field empties or its first character
                // is typed. Typing past it, or deleting back to it, leaves the keyboard state untouched.
                if (length == 0) {
                    mkingKeyboard!!.sendKey(-102)
                }
                // Example: typing "B" into an empty field gives length 1 with beforeCount 0 and
                // sends -2, but pasting "AB" gives length 2 and sends nothing.
                if (length == 1 && beforeCount == 0) {
                    mkingKeyboard!!.sendKey(-2)
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        // Opens the viewer with the stored URL; the image view is hidden when the detail has no
        // photo.
        findViewById<ImageView>(R.id.my_mall_upload_img).setOnClickListener {
            startActivity(
                Intent(this, ImagePlayerActivity::class.java)
                    .putExtra("imageUrl", wallAttachFileOss)
                    .putExtra("imageName", "近景照片")
            )
        }
        // Checks run in a fixed order and stop at the first failure with a toast, yet each field
        // that passes is written into mWallData first, so a failed submit still leaves the earlier
        // fields updated there.
        findViewById<TextView>(R.id.tv_nextOne).setOnClickListener {
            //媒体宽度
            if (findViewById<EditText>(R.id.my_mall_upload_et_1).toText().isEmpty()) {
                Toaster.show("请输入媒体宽度")
                return@setOnClickListener
            }
            mWallData.wallWidth = findViewById<EditText>(R.id.my_mall_upload_et_1).toText()
            //高度
            if (findViewById<EditText>(R.id.my_mall_upload_et_2).toText().isEmpty()) {
                Toaster.show("请输入媒体高度")
                return@setOnClickListener
            }
            mWallData.wallHeight = findViewById<EditText>(R.id.my_mall_upload_et_2).toText()
            if (findViewById<EditText>(R.id.my_mall_upload_et_3).toText().isEmpty()) {
                Toaster.show("请输入媒体价格")
                return@setOnClickListener
            }
            mWallData.wallPrice = findViewById<EditText>(R.id.my_mall_upload_et_3).toText()
            // isShow is recomputed on every detail load and customer pick from the name == "其他".
            // When true, the number field is not required and an empty number is sent.
            if (!isShow) {
                if (findViewById<EditText>(R.id.my_mall_upload_et_4).toText().isEmpty()) {
                    Toaster.show("请输入上刊编号")
                    return@setOnClickListener
                }
                mWallData.wallNumber =
                    findViewById<EditText>(R.id.my_mall_upload_et_4).toText()
            } else {

                mWallData.wallNumber = ""
            }
            // Scenes hold ids taken from the loaded detail or from the scene picker result, not
            // from a text field.
            if (mWallData.scenes.isEmpty()) {
                Toaster.show("请选择媒体场景")
                return@setOnClickListener
            }
            // customerId 0 counts as "not chosen"; a real id comes from the loaded detail or from
            // the customer picker.
            if (mWallData.customerId == 0) {
                Toaster.show("请选择客户名称")
                return@setOnClickListener
            }
            // A shop-sign type is required only for type 6, the same type for which the detail
            // observer shows the sign rows; 0 means unset because the picker stores position + 1.
            if (mWallData.wallsTypeId == 6) {
                if (mWallData.shopSignsType == 0) {
                    Toaster.show("请选择店招类型")
                    return@setOnClickListener
                }

            }

            if (findViewById<EditText>(R.id.my_mall_upload_et_9).toText().isEmpty()) {
                Toaster.show("请输入媒体主姓名")
                return@setOnClickListener
            }
            mWallData.wallTrueUserName =
                findViewById<EditText>(R.id.my_mall_upload_et_9).toText()

            // Validation goes through isNotPhone, so a number that was typed but fails that check
            // gets the same "enter phone" toast as an empty one.
            if (isNotPhone(findViewById<EditText>(R.id.my_mall_upload_et_10).toText())
            ) {
                Toaster.show("请输入媒体主电话")
                return@setOnClickListener
            }
            mWallData.wallTrueUserPhone =
                findViewById<EditText>(R.id.my_mall_upload_et_10).toText()


            if (findViewById<EditText>(R.id.my_mall_upload_et_11).toText().isEmpty()) {
                Toaster.show("请输入检测人姓名")
                return@setOnClickListener
            }
            mWallData.monitorUser =
                findViewById<EditText>(R.id.my_mall_upload_et_11).toText()

            if (isNotPhone(findViewById<EditText>(R.id.my_mall_upload_et_12).toText())
            ) {
                Toaster.show("请输入检测人电话")
                return@setOnClickListener
            }
            mWallData.monitorTel =
                findViewById<EditText>(R.id.my_mall_upload_et_12).toText()
            if (findViewById<EditText>(R.id.my_mall_upload_et_13).toText().isEmpty()) {
                Toaster.show("请输入距主干道距离")
                return@setOnClickListener
            }
            mWallData.wallDistance =
                findViewById<EditText>(R.id.my_mall_upload_et_13).toText()
            // The outcome is handled by the toUpdateMyWallDetail observer, which reloads the
            // detail on success.
            mViewModel.postUpdateMyWallDetail(mWallData)
        }

        // Starts the customer chain; the list request is made only after the user-info result
        // arrives.
        findViewById<TextView>(R.id.my_mall_upload_et_6).setOnClickListener {
            mViewModel.getUserBasicInfo()
        }
        // Opens the scene picker with request code 911; the chosen names and ids come back through
        // onActivityResult.
        findViewById<TextView>(R.id.my_mall_upload_et_5).setOnClickListener {
            ARouter.getInstance()
                .build("/home/ScenesActivity")//场景
                .navigation(this, 911)
        }//店招类型
        findViewById<TextView>(R.id.my_mall_upload_et_8).setOnClickListener {
            XPopup.Builder(this).isDestroyOnDismiss(true)
                .asBottomList(
                    "店招类型",
                    arrayOf("餐饮", "超市", "修理店", "建材店")
                ) { position, text ->
                    findViewById<TextView>(R.id.my_mall_upload_et_8).text = text
                    // Example: picking "超市" at position 1 stores 2, which the detail observer maps
                    // back to "超市" on reload.
                    mWallData.shopSignsType = (position + 1)
                }
                .show()
        }
        // If consent was given earlier, the permission screen opens right away with code 3;
        // otherwise consent must be given first.
        findViewById<TextView>(R.id.my_wall_detail_dh).setOnClickListener {
            if (ToolCache.privacy) {
                startActivity(
                    Intent(
                        this,
                        MyPermissionsActivity::class.java
                    ).putExtra("permissions", 3)
                )
            } else {
                // The first dialog only asks; confirming opens a centred policy popup that can't
                // be closed by back press or by touching outside it.
                XPopup.Builder(this).dismissOnTouchOutside(false).asConfirm(
                    "隐私协议", "您未同意隐私协议，导航功能无法使用，是否同意隐私协议", "取消", "确认",
                    {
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
                                        {
                                            // Opens the policy page in a web view, and the false
                                            // flag keeps the consent popup open.
                                            startActivity(
                                                Intent(
                                                    this,
                                                    WebViewActivity::class.java
                                                ).putExtra(
                                                    "title",
                                                    "隐私政策"
                                                )
                                                    .putExtra(
                                                        "url",
                                                        "https://policy.example/privacy.html"
                                                    )
                                            )
                                        }, false
                                    )
                                    .withClick(
                                        R.id.xieyi_ok,
                                        {
                                            // Saves consent, then tells the map SDK that privacy
                                            // was shown and agreed before initializing it; only
                                            // after that does the permission screen open.
                                            ToolCache.privacy = true
                                            MapsInitializer.updatePrivacyShow(
                                                applicationContext,
                                                true,
                                                true
                                            )
                                            MapsInitializer.updatePrivacyAgree(
                                                applicationContext,
                                                true
                                            )
                                            MapsInitializer.initialize(applicationContext)
                                            startActivity(
                                                Intent(
                                                    this,
                                                    MyPermissionsActivity::class.java
                                                ).putExtra(
                                                    "permissions",
                                                    3
                                                )
                                            )
                                        }, true
                                    )
                                    .withClick(
                                        R.id.xieyi_cancle,
                                        { ToolCache.privacy = false }, true
                                    )
                            )
                            .show()
                    }, null, false
                )
                    .show()
            }
        }
    }


    /**
     * Also runs again after a successful update to reload the form; a missing extra yields id 0.
     */
    override fun initData() {
        mWallData.wallId = intent.getIntExtra("wallId", 0)
        mViewModel.getQueryMyWallDetail(mWallData.wallId)
    }

    override fun createObserver() {
        // deptId is stored on success and reset to 0 on failure, and customer names are requested
        // in both cases, so the picker still opens after a user-info error.
        mViewModel.toUserBasicInfo.observe(this) {
            parseState(it, { it ->
                //更新部门ID
                ToolCache.deptId = it.deptId
                mViewModel.getCustomerNames()
            }, {
                Toaster.show(it.errorMsg)
                ToolCache.deptId = 0
                mViewModel.getCustomerNames()
            })
        }
        mViewModel.toCustomerNames.observe(this) {
            parseState(it, { it ->
                mCustomerName.clear()
                for (data in it) {
                    mCustomerName.add(data.customerName)
                }
                // Copies the names into the array that XPopup needs; -1 means no row is
                // preselected.
                val ss = Array(mCustomerName.size) { s -> mCustomerName[s] }
                XPopup.Builder(this).isDestroyOnDismiss(true)
                    .asBottomList("请选择客户名称", ss, null, -1) { position, _ ->
                        findViewById<TextView>(R.id.my_mall_upload_et_6).text = ss[position]
                        // Choosing "其他" sets isShow, and then submit skips the number check and
                        // sends an empty number.
                        isShow = ss[position] == "其他"
                        // Uses the same position in the response list, which matches because
                        // mCustomerName was filled in that order.
                        mWallData.customerId = it[position].customerId
                    }
                    .show()
            }, {
                Toaster.show(it.errorMsg)
            })
        }
        // Fills the form from the detail; on a reload with an empty attachment, wallAttachFileOss
        // keeps its previous value while the image is hidden.
        mViewModel.toQueryMyWallDetail.observe(this) {
            parseState(it, { it ->
                if (it.wallAttachFileOss.isEmpty()) {
                    //我的照片
                    findViewById<ImageView?>(R.id.my_mall_upload_img).visibility = View.GONE
                } else {
                    wallAttachFileOss = it.wallAttachFileOss
                    // 加载网络图片
                    ToolImageLoader.loadImageRoundedCorners(
                        this,
                        it.wallAttachFileOss ?: "",
                        findViewById<ImageView?>(R.id.my_mall_upload_img)
                    )
                }
                // Copies only the fields that have no editable text view; the text fields are read
                // back from the form on submit.
                mWallData.wallsTypeId = it.wallsTypeId
                mWallData.wallAttachFileOss = it.wallAttachFileOss
                mWallData.customerId = it.customerId
                mWallData.scenes = it.scenes
                mWallData.shopSignsType = it.shopSignsType
                mWallData.wallId = it.wallId
                // Example: shopSignsType 3 shows "修理店", while a value outside 1–4 shows empty text
                // even though the sign rows stay visible.
                if (it.wallsTypeId == 6) {
                    val get = when (it.shopSignsType) {
                        1 -> "餐饮"
                        2 -> "超市"
                        3 -> "修理店"
                        4 -> "建材店"
                        else -> ""
                    }
                    findViewById<TextView>(R.id.my_mall_upload_et_8).text = get
                    findViewById<LinearLayout>(R.id.my_mall_upload_et_8_ll).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.my_mall_upload_et_8_ll_1).visibility =
                        View.VISIBLE
                } else {

                    findViewById<LinearLayout>(R.id.my_mall_upload_et_8_ll).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.my_mall_upload_et_8_ll_1).visibility = View.GONE
                }
                // Kept for the navigation intent that eventBusMessage builds.
                latitude = it.wallLatitude
                longitude = it.wallLongitude
                locationName = it.wallAddress
                findViewById<TextView?>(R.id.my_wall_detail_wz).text =
                    it.wallAddress ?: "暂无媒体位置"
                findViewById<EditText?>(R.id.my_mall_upload_et_1).setText(it.wallWidth ?: "")
                findViewById<EditText?>(R.id.my_mall_upload_et_2).setText(it.wallHeight ?: "")
                findViewById<EditText?>(R.id.my_mall_upload_et_3).setText(it.wallPrice ?: "")
                findViewById<EditText?>(R.id.my_mall_upload_et_4).setText(it.wallNumber ?: "")
                findViewById<TextView?>(R.id.my_mall_upload_et_5).text = it.sceneNames ?: ""
                //自己编号时显示
                isShow = it.customerName == "其他"
                findViewById<TextView?>(R.id.my_mall_upload_et_6).text =
                    it.customerName ?: ""
                findViewById<EditText?>(R.id.my_mall_upload_et_9).setText(it.wallTrueUserName ?: "")
                findViewById<EditText?>(R.id.my_mall_upload_et_10).setText(
                    it.wallTrueUserPhone ?: ""
                )
                findViewById<EditText?>(R.id.my_mall_upload_et_11).setText(it.monitorUser ?: "")
                findViewById<EditText?>(R.id.my_mall_upload_et_12).setText(it.monitorTel ?: "")
                findViewById<EditText?>(R.id.my_mall_upload_et_13).setText(it.wallDistance ?: "")
                findViewById<TextView?>(R.id.my_mall_upload_et_16).text =
                    it.wallAddTime ?: ""
                // Values outside 1–3 leave the status text as it was.
                when (it.wallIsCheck) {
                    1 -> findViewById<TextView?>(R.id.my_mall_upload_et_17).text = "已审核"
                    2 -> findViewById<TextView?>(R.id.my_mall_upload_et_17).text = "未审核"
                    3 -> findViewById<TextView?>(R.id.my_mall_upload_et_17).text = "已驳回"
                }
            }, {
                Toaster.show(it.errorMsg)
            })
        }
        // On success the "addData" string is posted so other subscribers can refresh, and the
        // screen closes; a false result shows nothing.
        mViewModel.toDelMyWallDetail.observe(this) {
            parseState(it, { it ->
                if (it) {
                    Toaster.show("删除成功")
                    EventBus.getDefault().post("addData")
                    finish()
                }
            }, {
                Toaster.show(it.errorMsg)
            })
        }
        // A successful update reloads the detail through initData, so the form shows the values as
        // the server stored them.
        mViewModel.toUpdateMyWallDetail.observe(this) {
            parseState(it, { it ->
                if (it) {
                    Toaster.show("修改成功")
                    initData()
                }
            }, {
                Toaster.show(it.errorMsg)
            })
        }
    }

    /**
     * Matches on resultCode 911 whatever the request code was, and it non-null-asserts the intent,
     * its extras and both strings.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 911) {
            val bundle = data!!.extras
            val cjName = bundle!!.getString("cjName")
            val cjIDs = bundle.getString("cjIDs")
            // An empty name or an empty id string leaves the previous scene text or scene ids in
            // place.
            if (cjName!!.isNotEmpty()) {
                findViewById<TextView?>(R.id.my_mall_upload_et_5).text = cjName
            }
            if (cjIDs!!.isNotEmpty()) {
                mWallData.scenes = cjIDs
            }

        }
    }

    /**
     * Shared with the text watcher in initView; it starts at 0, which matches an empty field.
     */
    var beforeCount = 0

    /**
     * Unregistering here means strings posted while the screen is stopped are not delivered to it.
     */
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * onStart runs again after every onStop, and the isRegistered guard avoids a second
     * registration.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Delivered on the main thread; only the two strings below cause any action, and all other
     * strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(
        RemoteException::class
    )
    fun eventBusMessage(types: String) {
        if (types == "myPermissions3") {
            // Repeats the privacy and initialize calls in the same order, so the map SDK is ready
            // even when consent had already been saved.
            MapsInitializer.updatePrivacyShow(applicationContext, true, true)
            MapsInitializer.updatePrivacyAgree(applicationContext, true)
            MapsInitializer.initialize(applicationContext)
            // With GPS off, a dialog offers the system location settings on one button, while the
            // other button still opens the map with the stored coordinates.
            if (GpsUtil.isOPen(this)) {
                startActivity(
                    Intent(
                        this,
                        BaiDuMapActivity::class.java
                    ).putExtra("locationName", locationName)
                        .putExtra("longitude", longitude.toString())
                        .putExtra("latitude", latitude.toString())
                )
            } else {
                XPopup.Builder(this).isDestroyOnDismiss(true)
                    .asConfirm(
                        "GPS定位服务尚未打开",
                        "请您手动打开GPS定位服务为您提供导航", {
                            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                        }
                    ) {
                        startActivity(
                            Intent(
                                this,
                                BaiDuMapActivity::class.java
                            ).putExtra("locationName", locationName)
                                .putExtra("longitude", longitude.toString())
                                .putExtra("latitude", latitude.toString())
                        )
                    }
                    .show()
            }

        } else if (types == "myPermissions4") {

            // This case only prompts the user to open the app's system settings page to grant the
            // location permission.
            XPopup.Builder(this).isDestroyOnDismiss(true)
                .asConfirm(
                    "手动打开定位权限",
                    "请您手动打开“千里眼看千里”app定位权限", {
                        val uri = Uri.parse("package:com.gallevan.qianliyan")
                        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri))
                    }
                )
                .show()

        }
    }
}
