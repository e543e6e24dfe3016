/*
 * Runs a form for uploading one media listing, gathering everything into the shared
 * mOpenEnterNewBean request object before one of two view-model calls sends it. The classification
 * and type come back from other screens through onActivityResult, keyed by request codes. Those
 * results set classify_id, walls_type_id and media_type_all, which decide which sections are
 * visible and which checks the submit handler runs. Each capture button first stores a number in
 * typeImgPermissions and then starts a permission request. When access is granted,
 * handlePermissionGranted branches on that number to open the camera, gallery or video screen, and
 * uploads run in lifecycleScope coroutines. View-model results come back through observers
 * registered in createObserver.
 */
package com.gallevan.xh.m_home.act

import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.gallevan.xh.lib_basic.BaseApp
import com.gallevan.xh.lib_basic.InterfaceContainer
import com.gallevan.xh.lib_basic.act.ShootVideoActivity
import com.gallevan.xh.lib_basic.act.VideoPlayerActivity
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.ToolCache
import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.lib_basic.ext.getDateStringImage
import com.gallevan.xh.lib_basic.ext.hideSoftInput
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.ext.stampToDate
import com.gallevan.xh.lib_basic.ext.toText
import com.gallevan.xh.lib_basic.utils.BaiduLocateUtils
import com.gallevan.xh.lib_basic.utils.ImageProcessingUtils
import com.gallevan.xh.lib_basic.utils.PermissionXHelper
import com.gallevan.xh.lib_basic.utils.getPermissionsForCameraAndRead
import com.gallevan.xh.lib_basic.utils.getPermissionsForVideo
import com.gallevan.xh.lib_basic.view.BottomPopupAll
import com.gallevan.xh.lib_basic.view.CustomAttachPopupXl
import com.gallevan.xh.m_home.R
import com.gallevan.xh.m_home.data.MediaUploadDataAdd
import com.gallevan.xh.m_home.vm.HomeViewModel
import com.hjq.toast.Toaster
import com.king.keyboard.KingKeyboard
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import kotlinx.android.synthetic.main.activity_media_upload.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Takes its layout from the constructor argument and its view model from the HomeViewModel type
 * argument; the widgets are reached through synthetic properties or findViewById.
 */
class MediaUploadActivity : BaseVmActivity<HomeViewModel>(R.layout.activity_media_upload) {

    /**
     * Every click handler, activity result, location callback and upload helper writes into this
     * one object. The submit handler then fills in the text fields and passes the whole object to
     * postAddWallNewModel or postAddWallTradition, so values picked earlier persist until
     * overwritten or cleared.
     */
    var mOpenEnterNewBean: MediaUploadDataAdd = MediaUploadDataAdd()// 上传参数

    /**
     * Takes a value from 1 to 7, set just before a permission request: 1 close-up photo, 2 distant
     * photo, 3 surround video, 4 proof material, 5 booth video, 6 booth image, 7 booth floor plan.
     * There is one field for all buttons, so the button tapped last decides what
     * handlePermissionGranted does.
     */
    var typeImgPermissions = 0 // 判断那种上传

    /**
     * 0 hides the customer, plate number and material sections in initData, and at submit it
     * clears the proof fields and forces customerId to "1". Any other value shows those sections
     * and makes them required.
     */
    @JvmField
    var mediaType = 0 // 媒体类型

    /**
     * Stays 0 until a classification result arrives, and while it is 0 the proof button refuses to
     * start. The value 1 selects the branch with price, owner, monitor and scene fields, which
     * posts through postAddWallTradition. Other values post through postAddWallNewModel.
     */
    var classify_id = 0 // 媒体分类 id

    /**
     * Set from the type screen's result. 163 switches the whole form to the booth layout and
     * checks. 6 shows the shop sign row for community types, and in the classify_id 1 branch it
     * makes the shop sign type required.
     */
    var walls_type_id = 0 // 媒体类型

    /**
     * Holds the plate field's length from just before the edit, so onTextChanged can tell typing
     * the first character apart from deleting back down to one character.
     */
    var beforeCount = 0

    /**
     * Index chosen in the proof chooser when classify_id is 1: 0 for an image, 1 for a video. The
     * preview click reads it to decide between the image preview and the view-or-delete video
     * menu.
     */
    var typeVideoImg = 0 // 视频  图片

    /**
     * Created in initView and then used with !! in onResume and the click handlers, so initView
     * must run before any of them.
     */
    var mkingKeyboard: KingKeyboard? = null  // 车牌键盘

    var mCustomerName: ArrayList<String> = ArrayList() //客户名称

    /**
     * Comes from the type result with "" as the fallback. Only "sq" shows the community section;
     * any other value, including the empty fallback, shows the three lighting sections instead.
     */
    var media_type_all = ""

    /**
     * Captured once when the activity is constructed. The booth submit uses it as the booth time
     * when no time was picked, so that default is the form's opening time, not the submit time.
     */
    val date = Date(System.currentTimeMillis())

    /**
     * "1" sends the distant photo through the camera path in handlePermissionGranted; any other
     * value uses the gallery path.
     */
    var isDistantCamera = "1"

    /**
     * "1" sends the close-up photo through the camera path; any other value uses the gallery path.
     */
    var isShotCamera = "1"


    /** 权限回调 */
    private var currentPermissionHandler: PermissionXHelper? = null

    /**
     * Registered as a field initializer, because activity-result launchers must be registered
     * before the activity reaches STARTED. The one launcher is shared by every capture button:
     * results go to whichever helper was last assigned to currentPermissionHandler, and nothing
     * happens while it is still null.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            currentPermissionHandler?.handleResult(results)
        }

    /**
     * Wires the plate keyboard and every click listener. The listeners only write into the bean,
     * set typeImgPermissions and start screens or popups; validation is deferred to the submit
     * listener.
     */
    override fun initView() {
        setTitleName("媒体上传")
        // The custom keyboard draws inside the keyboardParent container instead of the system
        // input method.
        mkingKeyboard = KingKeyboard(this, findViewById(R.id.keyboardParent))
        // The province layout is the starting keyboard, and the number layout is the one the mode
        // change switches to, which is what the TextWatcher below toggles between.
        mkingKeyboard!!.setKeyboardCustom(R.xml.king_keyboard_license_plate_province)
        mkingKeyboard!!.setKeyboardCustomModeChange(R.xml.king_keyboard_license_plate_number)
        // Binds the custom keyboard to the plate number field, the same field the submit handler
        // later reads as wallNumber.
        mkingKeyboard!!.register(new_media_upload_et_7, 4097)

        new_media_upload_et_7.addTextChangedListener(object : TextWatcher{
            // Runs before every edit, so beforeCount always describes the text that onTextChanged
            // is comparing against.
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                beforeCount = s.length
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
               // An empty field returns to province keys and one character switches to the number
               // layout. Deleting back to one character does not send the switch again.
               if (s.isEmpty()){
                   // 输入为空时恢复省份键盘
                   mkingKeyboard!!.sendKey(-102)
               }
                // Pasting two characters into an empty field gives a length of 2 with beforeCount
                // 0, so neither branch fires and the layout stays unchanged.
                if (s.length == 1 && beforeCount == 0){
                    // 输入省份后切换键盘模式
                    mkingKeyboard!!.sendKey(-2)
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })


        // 媒体分类
        new_media_upload_ll_media_classification.setOnClickListener {
            // Request code 864 routes the result to the classification branch of onActivityResult.
            // That branch also clears the chosen type, so the type has to be picked again after
            // each classification change.
            startActivityForResult(
                Intent(
                    this,
                    ToMediaClassificationActivity::class.java,
                ),
                864
            )
        }

        // 媒体类型
        new_media_upload_ll_media_type.setOnClickListener {
            // The type screen receives the current classify_id. With classify_id 1 it opens
            // without looking at the profile completion status.
            if (classify_id == 1) {
                startActivityForResult(
                    Intent(
                        this,
                        ToMediaTypeActivity::class.java
                    ).putExtra("classifyId", classify_id), 865
                )
            } else {
                // infoCompleteStatus is refreshed by the segment observer each time the activity
                // resumes. While it is 0, the user only gets a confirm dialog whose action opens
                // the profile completion route, and the type screen is not opened.
                if (mOpenEnterNewBean.infoCompleteStatus == 0) {
                    XPopup.Builder(this@MediaUploadActivity).isDestroyOnDismiss(true)
                        .asConfirm("请完善资料", "") {
                            ARouter.getInstance()
                                .build("/mtz/ImproveMediaMasterActivity")
                                .navigation()
                        }.show()
                } else {

                    // Request code 865 routes the chosen type to onActivityResult, which sets
                    // walls_type_id and rebuilds section visibility.
                    startActivityForResult(
                        Intent(
                            this,
                            ToMediaTypeActivity::class.java
                        ).putExtra("classifyId", classify_id), 865
                    )
                }
            }
        }

        // 定位
        new_media_upload_img_dw.setOnClickListener {
            // Refreshes the location so that poi and the reverse-geocoded details in the bean
            // match the current position.
            toLocate()
        }

        // 场景
        new_media_upload_tv_4.setOnClickListener {
            // The scene screen answers with result code 911 rather than RESULT_OK, so its data is
            // read in the non-OK branch of onActivityResult, not by this request code.
            startActivityForResult(
                Intent(
                    this,
                    ScenesActivity::class.java
                ), 911
            )
        }

        // 选择客户名称
        new_media_upload_tv_5.setOnClickListener {
            // Only triggers the user info request; the list and the choice are handled by the
            // toGetUserBasicInfo observer's handler.
            getMViewModel().toGetUserBasicInfo()

        }

        // 店招类型
        new_media_upload_tv_6.setOnClickListener {
            // The popup shows four labels, and the chosen position maps to the stored code as
            // position plus one, e.g. position 2 shows the third label and stores "3".
            XPopup.Builder(this@MediaUploadActivity)
                .asCustom(
                    BottomPopupAll(
                        this,
                        "店招类型",
                        arrayOf("餐饮", "超市", "修理店", "建材店"),
                        object : BottomPopupAll.onAddPicClickListener {
                            override fun onAddPicClick(position: Int) {
                                when (position) {
                                    0 -> {
                                        findViewById<TextView>(R.id.new_media_upload_tv_6).text = "餐饮"
                                        mOpenEnterNewBean.shopSignsType = "1"
                                    }

                                    1 -> {
                                        findViewById<TextView>(R.id.new_media_upload_tv_6).text = "超市"
                                        mOpenEnterNewBean.shopSignsType = "2"
                                    }

                                    2 -> {
                                        findViewById<TextView>(R.id.new_media_upload_tv_6).text = "修理店"
                                        mOpenEnterNewBean.shopSignsType = "3"
                                    }

                                    3 -> {
                                        findViewById<TextView>(R.id.new_media_upload_tv_6).text = "建材店"
                                        mOpenEnterNewBean.shopSignsType = "4"
                                    }
                                }
                            }

                        }
                    ))
                .show()
        }


        //近景图片
        new_media_upload_ll_1.setOnClickListener {
            // The close-up photo is the only capture that refreshes location first, so the
            // location fields reflect where the close-up was taken. The soft input and the custom
            // keyboard are both closed so neither covers the camera or picker.
            toLocate()
            hideSoftInput(this)
            if (mkingKeyboard!!.isShow) {
                mkingKeyboard!!.hide()
            }
            // Must be set before request() so that a grant arriving through the shared launcher
            // opens the close-up branch.
            typeImgPermissions = 1
            // Keeping the helper in currentPermissionHandler is what lets the launcher's callback
            // reach it; the also block fires the request as soon as the helper is stored.
            currentPermissionHandler = PermissionXHelper(
                activity = this@MediaUploadActivity,
                launcher = requestPermissionLauncher,
                permissionsToRequest = getPermissionsForCameraAndRead(),
                callback = MediaUploadPermissionCallback(this),
                rationaleTitle = "权限使用说明",
                rationaleMessage = "• 相机权限：用于拍摄照片场景。\n• 存储权限：用于发送本地相册场景。\n请您放心，我们承诺会保护您的个人信息安全。"
            ).also {
                it.request()
            }
        }

        //近景图片预览
        new_media_upload_img_1.setOnClickListener {
            // Previews the close-up file held in the bean; the handler passed along gets the
            // activity so it can act on the close-up value when the preview asks for removal.
            ImageProcessingUtils().previewImg(
                this,
                true,
                mOpenEnterNewBean.wallAttachFileOss,
                ClearWallAttachFileHandler(this)
            )
        }

        // 远景图片
        new_media_upload_ll_2.setOnClickListener {
            hideSoftInput(this)
            if (mkingKeyboard!!.isShow) {
                mkingKeyboard!!.hide()
            }
            // Value 2 makes the grant path use the distant photo branch, which picks camera or
            // gallery by isDistantCamera.
            typeImgPermissions = 2
            currentPermissionHandler = PermissionXHelper(
                activity = this@MediaUploadActivity,
                launcher = requestPermissionLauncher,
                permissionsToRequest = getPermissionsForCameraAndRead(),
                callback = MediaUploadPermissionCallback(this),
                rationaleTitle = "权限使用说明",
                rationaleMessage = "• 相机权限：用于拍摄照片场景。\n• 存储权限：用于发送本地相册场景。\n请您放心，我们承诺会保护您的个人信息安全。"
            ).also {
                it.request()
            }
        }

        // 远景图片预览
        new_media_upload_img_2.setOnClickListener {
            // Same preview as the close-up image, but for wallAttachFile1Oss with its own handler.
            ImageProcessingUtils().previewImg(
                this,
                true,
                mOpenEnterNewBean.wallAttachFile1Oss,
                ClearWallAttachFile1Handler(this)
            )
        }

        //   360°视频
        new_media_upload_ll_3.setOnClickListener {
            hideSoftInput(this)
            if (mkingKeyboard!!.isShow) {
                mkingKeyboard!!.hide()
            }
            // Value 3 makes the grant path open the video shooting screen with request code 866.
            typeImgPermissions = 3

            // Video capture requests a different permission set from the photo buttons, as the
            // longer rationale text lists.
            currentPermissionHandler = PermissionXHelper(
                activity = this@MediaUploadActivity,
                launcher = requestPermissionLauncher,
                permissionsToRequest = getPermissionsForVideo(),
                callback = MediaUploadPermissionCallback(this),
                rationaleTitle = "权限使用说明",
                rationaleMessage = "• 相机权限：用于拍摄照片场景。\n• 录音权限：用于拍摄视频场景。\n• 存储权限：用于发送本地相册场景。\n请您放心，我们承诺会保护您的个人信息安全。"
            ).also {
                it.request()
            }

        }

        // Offers play or delete. Deleting empties wallVideoOss and hides the thumbnail, so the
        // submit check for the surround video fails again until a new one is shot.
        new_media_upload_img_3.setOnClickListener {
            XPopup.Builder(this)
                .asBottomList("请选择", arrayOf("查看视频", "删除视频"),
                    OnSelectListener { position, text: String ->
                        when (position) {
                            0 -> startActivity(
                                Intent(
                                    this,
                                    VideoPlayerActivity::class.java
                                ).putExtra(
                                    "videoUrl",
                                    mOpenEnterNewBean.wallVideoOss
                                ).putExtra(
                                    "videoName",
                                    "周边视频"
                                )
                            )

                            1 -> XPopup.Builder(this@MediaUploadActivity).isDestroyOnDismiss(true)
                                .asConfirm("删除视频", "您确认要删除视频吗？") {
                                    mOpenEnterNewBean.wallVideoOss = ""
                                    new_media_upload_img_3.visibility = View.GONE
                                }.show()
                        }
                    })
                .show()
        }

        // 4  材料证明
        new_media_upload_ll_4.setOnClickListener {
            hideSoftInput(this)
            if (mkingKeyboard!!.isShow) {
                mkingKeyboard!!.hide()
            }
            // handlePermissionGranted branch 4 depends on classify_id, so a proof capture cannot
            // start before a classification exists.
            if (classify_id == 0) {
                Toaster.show("请选择媒体分类")
                return@setOnClickListener
            }

            typeImgPermissions = 4

            currentPermissionHandler = PermissionXHelper(
                activity = this@MediaUploadActivity,
                launcher = requestPermissionLauncher,
                permissionsToRequest = getPermissionsForVideo(),
                callback = MediaUploadPermissionCallback(this),
                rationaleTitle = "权限使用说明",
                rationaleMessage = "• 相机权限：用于拍摄照片场景。\n• 录音权限：用于拍摄视频场景。\n• 存储权限：用于发送本地相册场景。\n请您放心，我们承诺会保护您的个人信息安全。"
            ).also {
                it.request()
            }

        }

        // 预览
        new_media_upload_img_4.setOnClickListener {
            // With classify_id 1 the proof may be an image or a video, so typeVideoImg decides
            // which viewer opens. Every other classification always previews wallProveOss as an
            // image.
            if (1 == classify_id) {
                if (typeVideoImg == 0) {
                    ImageProcessingUtils().previewImg(
                        this,
                        true,
                        mOpenEnterNewBean.wallProveOss,
                        ClearWallProveHandler(this)
                    )
                } else {

                    XPopup.Builder(this)
                        .asBottomList(
                            "请选择", arrayOf("查看视频", "删除视频"),
                            OnSelectListener { position, text: String ->
                                when (position) {
                                    0 -> startActivity(
                                        Intent(
                                            this,
                                            VideoPlayerActivity::class.java
                                        ).putExtra(
                                            "videoUrl",
                                            mOpenEnterNewBean.payVideoOss
                                        ).putExtra(
                                            "videoName",
                                            "材料证明视频"
                                        )
                                    )

                                    // Clearing payVideoOss and hiding the thumbnail means that,
                                    // when wallProveOss is also empty, the submit check for proof
                                    // material fails again.
                                    1 -> XPopup.Builder(this@MediaUploadActivity)
                                        .isDestroyOnDismiss(true).asConfirm(
                                            "删除视频", "您确认要删除视频吗？"
                                        ) {
                                            mOpenEnterNewBean.payVideoOss = ""
                                            new_media_upload_img_4.visibility = View.GONE
                                        }.show()
                                }
                            })
                        .show()

                }
            } else {
                ImageProcessingUtils().previewImg(
                    this,
                    true,
                    mOpenEnterNewBean.wallProveOss,
                    ClearWallProveHandler(this)
                )
            }
        }

        //    是否亮灯
        new_media_upload_tv_7.setOnClickListener {
            // Choosing lighting shows two extra rows and stores "1", which makes the lighting time
            // required at submit in the non-traditional branch. Any other choice hides them and
            // stores "2".
            XPopup.Builder(this@MediaUploadActivity).asCustom(
                BottomPopupAll(
                    this,
                    "是否亮灯",
                    arrayOf("亮灯", "不亮"),
                    object : BottomPopupAll.onAddPicClickListener {
                        override fun onAddPicClick(position: Int) {
                            if (position == 0) {
                                findViewById<LinearLayout>(R.id.no_ling_bu_ling)
                                    .setVisibility(View.VISIBLE)
                                findViewById<LinearLayout>(R.id.no_ling_bu_ling_1)
                                    .setVisibility(View.VISIBLE)
                                findViewById<TextView>(
                                    R.id.new_media_upload_tv_7
                                ).text = "亮灯"
                                mOpenEnterNewBean.wallsLighting = "1"
                            } else {
                                findViewById<LinearLayout>(R.id.no_ling_bu_ling)
                                    .setVisibility(View.GONE)
                                findViewById<LinearLayout>(R.id.no_ling_bu_ling_1)
                                    .setVisibility(View.GONE)
                                findViewById<TextView>(
                                    R.id.new_media_upload_tv_7
                                ).text = "不亮"
                                mOpenEnterNewBean.wallsLighting = "2"
                            }
                        }

                    }
                )
            ).show()
        }

        //    单次价格价格类型
        new_media_upload_et_10_tv_xl_ll.setOnClickListener {
            // Only changes the unit label next to the price. Nothing goes into the bean here;
            // submit appends this label to the typed price, so "50" with the first option becomes
            // "50元/天" in wallsPrice.
            XPopup.Builder(this)
                .atView(findViewById<TextView>(R.id.new_media_upload_et_10_tv_xl))
                .asCustom(
                    CustomAttachPopupXl(
                        this,
                        object : InterfaceContainer.CallBack {
                            override fun toRoleType(position: Int) {
                                when (position) {
                                    0 -> {
                                        findViewById<TextView>(R.id.new_media_upload_et_10_tv_xl).text =
                                            "元/天"
                                    }

                                    1 -> {
                                        findViewById<TextView>(R.id.new_media_upload_et_10_tv_xl).text =
                                            "元/周"
                                    }

                                    2 -> {
                                        findViewById<TextView>(R.id.new_media_upload_et_10_tv_xl).text =
                                            "元/月"

                                    }
                                }
                            }

                        }
                    ))
                .show()
        }


        // 周边电梯广告展位室内室外
        all_led_ll_zw_5.setOnClickListener {
            // Stores "1" for the first option and "2" for the second. The booth submit refuses to
            // continue while wallsLightingZw is still an empty string.
            XPopup.Builder(this@MediaUploadActivity)
                .asCustom(
                    BottomPopupAll(
                        this,
                        "室内室外",
                        arrayOf("室内", "室外"),
                        object : BottomPopupAll.onAddPicClickListener {
                            override fun onAddPicClick(position: Int) {
                                if (position == 0) {
                                    findViewById<TextView>(R.id.all_led_ll_zw_5).text = "室内"
                                    mOpenEnterNewBean.wallsLightingZw = "1"

                                } else {
                                    findViewById<TextView>(R.id.all_led_ll_zw_5).text = "室外"
                                    mOpenEnterNewBean.wallsLightingZw = "2"
                                }
                            }
                        }
                    ))
                .show()

        }

    // 周边电梯广告展位时间
    all_led_ll_zw_9.setOnClickListener {
        // Lower bound of the picker range; Calendar months are zero-based, so month 0 is January.
        val dateTime = Calendar.getInstance()
        dateTime.set(2024, 0, 1)

        val dateTime1 = Calendar.getInstance()
        dateTime1.set(2070, 12, 1)

        // The picked time is only written to the text view, formatted as yyyy-MM-dd HH:mm:ss.
        // Submit reads that text back and falls back to the formatted date field when it is empty;
        // a null date leaves the text untouched.
        TimePickerBuilder(this@MediaUploadActivity) { date1, v ->
            if (date1 != null) {
                findViewById<TextView>(
                    R.id.all_led_ll_zw_9
                ).text = stampToDate(date1.time, "yyyy-MM-dd HH:mm:ss")
            }
        }
            .setRangDate(dateTime, dateTime1)
            .setType(booleanArrayOf(true, true, true, true, true, true))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .build()
            .show()
    }

    //    周边电梯广告展位效果
    all_led_ll_zw_12.setOnClickListener {
        // Previews the booth image stored in wallAttachFileZwImg, with its own handler for that
        // field.
        ImageProcessingUtils().previewImg(
            this,
            true,
            mOpenEnterNewBean.wallAttachFileZwImg,
            ClearZwImgHandler(this)
        )
    }

    // 周边电梯广告展位效果
    all_led_ll_zw_12_1.setOnClickListener {
        // Value 6 makes the grant path open the picture picker and upload the booth image.
        typeImgPermissions = 6

        currentPermissionHandler = PermissionXHelper(
            activity = this@MediaUploadActivity,
            launcher = requestPermissionLauncher,
            permissionsToRequest = getPermissionsForVideo(),
            callback = MediaUploadPermissionCallback(this),
            rationaleTitle = "权限使用说明",
            rationaleMessage = "• 相机权限：用于拍摄照片场景。\n• 录音权限：用于拍摄视频场景。\n• 存储权限：用于发送本地相册场景。\n请您放心，我们承诺会保护您的个人信息安全。"
        ).also {
            it.request()
        }
    }

    //  周边电梯广告展位平面图
    all_led_ll_zw_13.setOnClickListener {
        // Previews the floor plan stored in wallAttachFilePmImg, with its own handler for that
        // field.
        ImageProcessingUtils().previewImg(
            this,
            true,
            mOpenEnterNewBean.wallAttachFilePmImg,
            ClearPmImgHandler(this)
        )
    }

    // 周边电梯广告展位平面图
    all_led_ll_zw_13_1.setOnClickListener {
        // Value 7 makes the grant path open the picture picker and upload the floor plan.
        typeImgPermissions = 7
        currentPermissionHandler = PermissionXHelper(
            activity = this@MediaUploadActivity,
            launcher = requestPermissionLauncher,
            permissionsToRequest = getPermissionsForCameraAndRead(),
            callback = MediaUploadPermissionCallback(this),
            rationaleTitle = "权限使用说明",
            rationaleMessage = "• 相机权限：用于拍摄照片场景。\n• 存储权限：用于发送本地相册场景。\n请您放心，我们承诺会保护您的个人信息安全。"
        ).also {
            it.request()
        }

    }

    // 周边电梯广告展位视频
    all_led_ll_zw_14.setOnClickListener {

        // Play or delete for the booth video. Deleting hides the thumbnail and empties
        // wallVideoZw.
        XPopup.Builder(this)
            .asBottomList("请选择", arrayOf("查看视频", "删除视频"),
                OnSelectListener { position, text: String ->
                    when (position) {
                        0 -> startActivity(
                            Intent(
                                this,
                                VideoPlayerActivity::class.java
                            ).putExtra(
                                "videoUrl",
                                mOpenEnterNewBean.wallVideoZw
                            ).putExtra(
                                "videoName",
                                "周边视频"
                            )
                        )

                        1 -> XPopup.Builder(this@MediaUploadActivity).isDestroyOnDismiss(true)
                            .asConfirm("删除视频", "您确认要删除视频吗？") {
                                all_led_ll_zw_14.visibility = View.GONE
                                mOpenEnterNewBean.wallVideoZw = ""
                            }.show()
                    }
                })
            .show()
    }

    // 周边电梯广告展位视频
    all_led_ll_zw_14_1.setOnClickListener {

        // Value 5 makes the grant path open the video shooting screen with request code 123.
        typeImgPermissions = 5

        currentPermissionHandler = PermissionXHelper(
            activity = this@MediaUploadActivity,
            launcher = requestPermissionLauncher,
            permissionsToRequest = getPermissionsForVideo(),
            callback = MediaUploadPermissionCallback(this),
            rationaleTitle = "权限使用说明",
            rationaleMessage = "• 相机权限：用于拍摄照片场景。\n• 录音权限：用于拍摄视频场景。\n• 存储权限：用于发送本地相册场景。\n请您放心，我们承诺会保护您的个人信息安全。"
        ).also {
            it.request()
        }
    }

    // 提交
    new_media_upload_tv_add.setOnClickListener {
        //        媒体分类
        val new_media_upload_tv_media_classification =
            findViewById<TextView>(R.id.new_media_upload_tv_media_classification)
        // The check uses the displayed name, not classify_id, so it passes only after a
        // classification result has set the text.
        if (toText(new_media_upload_tv_media_classification).isEmpty()) {
            Toaster.show("请选择媒体分类")
            return@setOnClickListener
        }
        mOpenEnterNewBean.classifyId = classify_id.toString()

//        媒体类型
        val new_media_upload_tv_media_type =
            findViewById<TextView>(R.id.new_media_upload_tv_media_type)
        // This text is cleared whenever a new classification arrives, so a stale type from an
        // earlier classification blocks submission until a type is picked again.
        if (toText(new_media_upload_tv_media_type).isEmpty()) {
            Toaster.show("请选择媒体类型")
            return@setOnClickListener
        }
        mOpenEnterNewBean.wallsTypeId = walls_type_id.toString()

        // 周边展位
        if (163 == walls_type_id) {
            if (toText(findViewById<EditText>(R.id.all_led_ll_zw_0)).isEmpty()
            ) {
                Toaster.show("请输入商场名称")
                return@setOnClickListener
            }
            // Each field is read twice, once for the empty check and once for the value, so the
            // stored text matches what was checked.
            mOpenEnterNewBean.wallZwMarketName = toText(findViewById<EditText>(R.id.all_led_ll_zw_0))
            // 联系姓名
            if (toText(findViewById<EditText>(R.id.all_led_ll_zw_2)).isEmpty()
            ) {
                Toaster.show("请输入联系姓名")
                return@setOnClickListener
            }
            mOpenEnterNewBean.wallZwName = toText(findViewById<EditText>(R.id.all_led_ll_zw_2))
            // 联系电话
            if (toText(findViewById<EditText>(R.id.all_led_ll_zw_3)).isEmpty()
            ) {
                Toaster.show("请输入联系电话")
                return@setOnClickListener
            }
            mOpenEnterNewBean.wallZwUserPhone = toText(findViewById<EditText>(R.id.all_led_ll_zw_3))

            // 媒体编号
            if (toText(findViewById<EditText>(R.id.all_led_ll_zw_4)).isEmpty()
            ) {
                Toaster.show("请输入媒体编号")
                return@setOnClickListener
            }
            mOpenEnterNewBean.wallZwNumb = toText(findViewById<EditText>(R.id.all_led_ll_zw_4))
            //媒体地址（选填）
            mOpenEnterNewBean.wallZwAddress = (
                toText(findViewById<EditText>(R.id.all_led_ll_zw_6)) ?: ""
            )
            //历史人流（选填）
            mOpenEnterNewBean.wallZwFlow = (
                toText(findViewById<EditText>(R.id.all_led_ll_zw_7)) ?: ""
            )
            //今日人流（选填）
            mOpenEnterNewBean.wallZwJrFlow = (
                toText(findViewById<EditText>(R.id.all_led_ll_zw_8)) ?: ""
            )
            //选择展位时间
            mOpenEnterNewBean.wallZwTime = (
                toText(findViewById<TextView>(R.id.all_led_ll_zw_9)).ifEmpty { stampToDate(
                    date.time,
                    "yyyy-MM-dd HH:mm:ss"
                ) }
            )
            //展位面积
            mOpenEnterNewBean.wallZwAcreage = (
                toText(findViewById<EditText>(R.id.all_led_ll_zw_10)) ?: ""
            )
            //今日客流金额（选填）
            mOpenEnterNewBean.wallZwJrMoney = (
                toText(findViewById<EditText>(R.id.all_led_ll_zw_11)).ifEmpty { "面议" }
            )

            // 展位空间
            if (mOpenEnterNewBean.wallsLightingZw == "") {
                // Space, booth image and floor plan are checked last because they are set by
                // popups and uploads rather than typed, and all three must be set before posting.
                Toaster.show("请选择展位空间")
                return@setOnClickListener
            }

            if (mOpenEnterNewBean.wallAttachFileZwImg.isEmpty()) {
                Toaster.show("请上传展位图片")
                return@setOnClickListener
            }

            if (mOpenEnterNewBean.wallAttachFilePmImg.isEmpty()) {
                Toaster.show("请上传展位平面图")
                return@setOnClickListener
            }
            // The response arrives through the toAddWallNewModel observer, which shows the
            // pending-review dialog.
            getMViewModel().postAddWallNewModel(mOpenEnterNewBean)
        } else {
            // Every non-booth type needs width, height, both photos and the surround video,
            // whatever the classification.
            if (toText(findViewById<EditText>(R.id.new_media_upload_et_1))
                    .isEmpty()
            ) {
                Toaster.show("请输入媒体宽度")
                return@setOnClickListener
            }
            mOpenEnterNewBean.wallWidth = toText(findViewById<EditText>(R.id.new_media_upload_et_1))

            if (toText(findViewById<EditText>(R.id.new_media_upload_et_2))
                    .isEmpty()
            ) {
                Toaster.show("请输入媒体高度")
                return@setOnClickListener
            }
            mOpenEnterNewBean.wallHeight = toText(findViewById<EditText>(R.id.new_media_upload_et_2))

            if (mOpenEnterNewBean.wallAttachFileOss
                    .isEmpty()
            ) {
                Toaster.show("请上传近景图片")
                return@setOnClickListener
            }


            if (mOpenEnterNewBean.wallAttachFile1Oss
                    .isEmpty()
            ) {
                Toaster.show("请上传远景图片")
                return@setOnClickListener
            }

            if (mOpenEnterNewBean.wallVideoOss
                    .isEmpty()
            ) {
                Toaster.show("请上传360°视频")
                return@setOnClickListener
            }

            // With mediaType 0 any proof gathered earlier is dropped before sending. Otherwise
            // either an image proof or a video proof is enough.
            if (mediaType == 0) {
                mOpenEnterNewBean.wallProveOss = ""
                mOpenEnterNewBean.payVideoOss = ""
            } else {
                if (mOpenEnterNewBean.wallProveOss.isEmpty() && mOpenEnterNewBean.payVideoOss.isEmpty() ) {
                    Toaster.show("请上传材料证明")
                    return@setOnClickListener
                }
            }


            // Classification 1 requires price, owner name and phone, monitor name and phone,
            // distance and a scene, and posts through postAddWallTradition.
            if (classify_id == 1) {
                if (toText(findViewById<EditText>(R.id.new_media_upload_et_3))
                        .isEmpty()
                ) {
                    Toaster.show("请输入媒体价格")
                    return@setOnClickListener
                }
                mOpenEnterNewBean.wallPrice = toText(findViewById<EditText>(R.id.new_media_upload_et_3))
                if (toText(findViewById<EditText>(R.id.new_media_upload_et_4))
                        .isEmpty()
                ) {
                    Toaster.show("请输入媒体主姓名")
                    return@setOnClickListener
                }
                mOpenEnterNewBean.wallTrueUserName = toText(findViewById<EditText>(R.id.new_media_upload_et_4))

                if (toText(findViewById<EditText>(R.id.new_media_upload_et_5))
                        .isEmpty()
                ) {
                    Toaster.show("请输入媒体主电话")
                    return@setOnClickListener
                }
                mOpenEnterNewBean.wallTrueUserPhone = toText(findViewById<EditText>(R.id.new_media_upload_et_5))

                //监测人姓名
                if (toText(findViewById<EditText>(R.id.new_jcr_xm_et))
                        .isEmpty()
                ) {
                    Toaster.show("请输入监测人姓名")
                    return@setOnClickListener
                }
                mOpenEnterNewBean.monitorUser = toText(findViewById<EditText>(R.id.new_jcr_xm_et))

                //监测人电话
                if (toText(findViewById<EditText>(R.id.new_jcr_dh_et))
                        .isEmpty()
                ) {
                    Toaster.show("请输入监测人电话")
                    return@setOnClickListener
                }
                mOpenEnterNewBean.monitorTel = toText(findViewById<EditText>(R.id.new_jcr_dh_et))

                if (toText(findViewById<EditText>(R.id.new_media_upload_et_6))
                        .isEmpty()
                ) {
                    Toaster.show("请输入距离多少米")
                    return@setOnClickListener
                }
                mOpenEnterNewBean.wallDistance = toText(findViewById<EditText>(R.id.new_media_upload_et_6))

                // scenes is filled only from the scene screen's 911 result, so an unpicked scene
                // blocks submission.
                if (mOpenEnterNewBean.scenes.isEmpty()) {
                    Toaster.show("请选择场景")
                    return@setOnClickListener
                }

                // With mediaType 0 no customer is chosen, so customerId is fixed to "1" and the
                // plate number is sent empty.
                if (mediaType == 0) {
                    mOpenEnterNewBean.wallNumber = ""
                    mOpenEnterNewBean.customerId = "1"

                } else {
                    if (mOpenEnterNewBean.customerId.isEmpty()) {
                        Toaster.show("请选择客户名称")
                        return@setOnClickListener
                    }

                    // This is the field driven by the custom plate keyboard registered in
                    // initView.
                    if (toText(findViewById<EditText>(R.id.new_media_upload_et_7))
                            .isEmpty()
                    ) {
                        Toaster.show("请输入上刊编号")
                        return@setOnClickListener
                    }
                    mOpenEnterNewBean.wallNumber = toText(findViewById<EditText>(R.id.new_media_upload_et_7))

                }

                // Only type 6 requires a shop sign choice; other types send whatever shopSignsType
                // already holds.
                if (walls_type_id == 6) {
                    if (mOpenEnterNewBean.shopSignsType.isEmpty()) {
                        Toaster.show("请选择店招类型")
                        return@setOnClickListener
                    }
                }

                // Success and failure arrive through the toAddWallTradition observer.
                getMViewModel().postAddWallTradition(mOpenEnterNewBean)

            } else {
//            点灯
                if (mOpenEnterNewBean.wallsLighting == "1") {
                    if (toText(findViewById<EditText>(R.id.new_media_upload_et_8))
                            .isEmpty()
                    ) {
                        Toaster.show("请输入亮灯时间")
                        return@setOnClickListener
                    }
                    mOpenEnterNewBean.wallsLightingTime = toText(findViewById<EditText>(R.id.new_media_upload_et_8))
                }

                if (toText(findViewById<EditText>(R.id.new_media_upload_et_9))
                        .isEmpty()
                ) {
                    Toaster.show("请输入频次与秒数加价格")
                    return@setOnClickListener
                }
                mOpenEnterNewBean.wallsFrequency = toText(findViewById<EditText>(R.id.new_media_upload_et_9))

                if (toText(findViewById<EditText>(R.id.new_media_upload_et_10))
                        .isEmpty()
                ) {
                    Toaster.show("请输入媒体价格")
                    return@setOnClickListener
                }
                // The price is stored as one string made from the number plus the unit label, with
                // no separator between them.
                mOpenEnterNewBean.wallsPrice = (
                    toText(findViewById<EditText>(R.id.new_media_upload_et_10)) + toText(
                        findViewById<TextView>(R.id.new_media_upload_et_10_tv_xl)
                    )
                )

                if (toText(findViewById<EditText>(R.id.new_media_upload_et_11))
                        .isEmpty()
                ) {
                    Toaster.show("请输入位置描述")
                    return@setOnClickListener
                }
                mOpenEnterNewBean.wallsAddressDescribe = toText(findViewById<EditText>(R.id.new_media_upload_et_11))

                if (toText(findViewById<EditText>(R.id.new_media_upload_et_12))
                        .isEmpty()
                ) {
                    Toaster.show("请输入所属的商圈站点路线等")
                    return@setOnClickListener
                }
                mOpenEnterNewBean.wallsAffiliation = toText(findViewById<EditText>(R.id.new_media_upload_et_12))

                if (toText(findViewById<EditText>(R.id.new_media_upload_et_13))
                        .isEmpty()
                ) {
                    Toaster.show("请输入所在小区名")
                    return@setOnClickListener
                }
                mOpenEnterNewBean.wallsVillage = toText(findViewById<EditText>(R.id.new_media_upload_et_13))

                if (toText(findViewById<EditText>(R.id.new_media_upload_et_14))
                        .isEmpty()
                ) {
                    Toaster.show("请输入日均人车流量")
                    return@setOnClickListener
                }
                mOpenEnterNewBean.wallsTraffic = toText(findViewById<EditText>(R.id.new_media_upload_et_14))

                if (toText(findViewById<EditText>(R.id.new_media_upload_et_15))
                        .isEmpty()
                ) {
                    Toaster.show("请输入像素")
                    return@setOnClickListener
                }
                mOpenEnterNewBean.wallsPixel = toText(findViewById<EditText>(R.id.new_media_upload_et_15))

                // Remarks and monitor details are optional here and copied as typed, while the
                // classification 1 branch requires the monitor fields.
                mOpenEnterNewBean.wallsRemarks = (
                    toText(findViewById<EditText>(R.id.new_media_upload_et_16))
                )

                mOpenEnterNewBean.monitorUser = (
                    toText(findViewById<EditText>(R.id.new_jcr_xm_et))
                )
                mOpenEnterNewBean.monitorTel = (
                    toText(findViewById<EditText>(R.id.new_jcr_dh_et))
                )

                // Same call as the booth path, so its result reaches the same observer.
                getMViewModel().postAddWallNewModel(mOpenEnterNewBean)

            }
        }

    }

    }

    /**
     * 定位
     */
    private fun toLocate() {

        // A null location is ignored, which leaves poi and the other location fields as they were.
        // Otherwise poi is set right away and a reverse search on the coordinates is started, with
        // LocateCallback receiving the result along with the original location.
        BaiduLocateUtils().startOneA(BaseApp.app, { location ->
            if (location != null) {
                mOpenEnterNewBean.poi = location.poiName ?: ""
                BaiduLocateUtils().startSearch(
                    BaseApp.app,
                    location.latitude,
                    location.longitude,
                    LocateCallback(this, location)
                )
            }
        })
    }

    /**
     * Applies the mediaType visibility rules once and starts an initial location lookup.
     */
    override fun initData() {
        // Injection runs before mediaType is read, so any value it sets is already in place for
        // the branch below.
        ARouter.getInstance().inject(this)
        if (mediaType == 0) {
            // When the cached flag is 1, the owner phone field is prefilled with the cached
            // account; any other value leaves it for the user.
            if (ToolCache.showMobileStatus == 1) {
                new_media_upload_et_5.setText(ToolCache.account.toString())
            }
            new_media_upload_tv_5_ll.setVisibility(View.GONE)
            new_media_upload_ll_sk.setVisibility(View.GONE)
            new_media_upload_ll_cl_2.setVisibility(View.GONE)
            new_media_upload_ll_cl_1.setVisibility(View.GONE)
        } else {
            new_media_upload_tv_5_ll.setVisibility(View.VISIBLE)
            new_media_upload_ll_sk.setVisibility(View.VISIBLE)
            new_media_upload_ll_cl_2.setVisibility(View.VISIBLE)
            new_media_upload_ll_cl_1.setVisibility(View.VISIBLE)
        }
        toLocate()
    }

    /**
     * Forwards the lifecycle to the custom keyboard and refreshes the segment id and completion
     * status each time the activity returns, so coming back from the profile completion page
     * updates infoCompleteStatus.
     */
    override fun onResume() {
        super.onResume()
        mkingKeyboard!!.onResume()
        getMViewModel().getSegmentIdAndCompleteCompany()
    }

    /**
     * Registers one observer per view-model result. Each one passes the state to parseState with a
     * success action and an error action; both upload posts share the same success dialog and
     * error handler.
     */
    override fun createObserver() {
        getMViewModel().run {
            //用户基本信息
            toGetUserBasicInfo.observe(this@MediaUploadActivity) {
                parseState(
                    this@MediaUploadActivity,
                    it,
                    MediaUploadUserInfoHandler(this@MediaUploadActivity),
                    MediaUploadUserInfoErrorHandler(this@MediaUploadActivity),
                )
            }
            //上传实体信息
            toAddWallNewModel.observe(this@MediaUploadActivity) {
                // Both post calls end in the same pending-review confirm dialog on success.
                parseState(
                    this@MediaUploadActivity,
                    it,
                    { ConfirmDialog(this@MediaUploadActivity, "上传成功，请等待审核").show() },
                    MediaUploadPublishErrorHandler,
                )
            }
            //上传媒体信息
            toAddWallTradition.observe(this@MediaUploadActivity) {
                parseState(
                    this@MediaUploadActivity,
                    it,
                    { ConfirmDialog(this@MediaUploadActivity, "上传成功，请等待审核").show() },
                    MediaUploadPublishErrorHandler,
                )
            }
            toSegmentIdAndCompleteCompany.observe(this@MediaUploadActivity) {
                parseState(this@MediaUploadActivity, it, {
                    // The segment id goes into the submit maps; the completion status feeds the
                    // check on the media type click.
                    MediaUploadSegmentIdHandler(this@MediaUploadActivity)(it)
                    mOpenEnterNewBean.infoCompleteStatus = it.infoCompleteStatus
                }, MediaUploadSegmentErrorHandler)
            }

            // Delivers customer names to MediaUploadCustomerNamesHandler; a failure goes to its
            // own error handler.
            toCustomerNames.observe(this@MediaUploadActivity) {
                parseState(
                    this@MediaUploadActivity,
                    it,
                    MediaUploadCustomerNamesHandler(this@MediaUploadActivity),
                    MediaUploadCustomerNamesErrorHandler)
            }


        }
    }

    /**
     * Handles three kinds of result: the scene screen's custom result code, classification and
     * type selections, and the three video shooting results, each on its own request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 场景选择页以 911 作为结果码返回
        if (resultCode != RESULT_OK) {
            // Any other non-OK result, such as backing out of a screen, returns without touching
            // the bean or the views.
            if (resultCode == 911) {
                val bundles = data!!.extras
                val cjName = bundles!!.getString("cjName")
                val cjID = bundles.getString("cjID")

                // Only non-empty values overwrite the shown scene name and the stored scene id, so
                // an empty reply keeps the earlier choice.
                if (cjName!!.isNotEmpty()) {
                    findViewById<TextView>(R.id.new_media_upload_tv_4).text = cjName
                }
                if (cjID!!.isNotEmpty()) {
                    mOpenEnterNewBean.scenes = cjID
                }
            }
            return
        }

        when (requestCode) {
            // A new classification hides the three lighting sections, shows the type row and
            // clears the type text. The submit handler then demands a new type, and the type
            // result rebuilds the sections.
            864 -> {
                val bundles = data!!.extras
                classify_id = bundles!!.getInt("classify_id")
                val classify_name = bundles.getString("classify_name")

                findViewById<TextView>(R.id.new_media_upload_tv_media_classification).text =
                    classify_name
                findViewById<LinearLayout>(R.id.all_led_ll_dp).visibility = View.GONE
                findViewById<LinearLayout>(R.id.all_led_ll_led).visibility = View.GONE
                findViewById<LinearLayout>(R.id.all_led_ll).visibility = View.GONE
                findViewById<LinearLayout>(R.id.new_media_upload_ll_media_type).visibility =
                    View.VISIBLE
                findViewById<TextView>(R.id.new_media_upload_tv_media_type).text =
                    ""
            }

            // The type result carries the category string, the numeric type id, the display name
            // and an optional unit; the unit only replaces the price unit label when it is
            // non-empty.
            865 -> {
                val bundles = data!!.extras
                media_type_all = bundles!!.getString("media_type", "")
                walls_type_id = bundles.getInt("walls_type_id")
                val wallsName = bundles.getString("wallsName")
                val wallsUnit = bundles.getString("wallsUnit")
                findViewById<TextView>(R.id.new_media_upload_tv_media_type).text =
                    wallsName
                // Booth type 163 shows only the booth section and hides the photo, lighting and
                // community sections together with the four photo rows.
                if (163 == walls_type_id) {
                    findViewById<LinearLayout>(R.id.all_led_ll_zw_1).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.all_led_ll_img).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.all_led_ll_dp).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.all_led_ll_led).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.all_led_ll).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.all_sq_ph_dz_ll).visibility = View.GONE

                    findViewById<LinearLayout>(R.id.all_led_ll_img_ll_1).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.all_led_ll_img_ll_2).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.all_led_ll_img_ll_3).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.all_led_ll_img_ll_4).visibility = View.GONE

                } else {
                    if (!TextUtils.isEmpty(wallsUnit)) {
                        findViewById<TextView>(R.id.new_media_upload_et_3_tv_33).text = wallsUnit
                    }

                    findViewById<LinearLayout>(R.id.all_sq_ph_dz_ll).visibility = View.GONE

                    findViewById<LinearLayout>(R.id.all_led_ll_zw_1).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.all_led_ll_img_ll_1).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.all_led_ll_img_ll_2).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.all_led_ll_img_ll_3).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.all_led_ll_img_ll_4).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.all_led_ll_img).visibility = View.VISIBLE

                    // The community category hides the lighting sections and shows its own; the
                    // shop sign row is visible only for type 6.
                    if ("sq" == media_type_all) { // 社区
                        findViewById<LinearLayout>(R.id.all_led_ll_dp).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.all_led_ll_led).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.all_led_ll).visibility = View.GONE

                        findViewById<LinearLayout>(R.id.all_sq_ph_dz_ll).visibility = View.VISIBLE

                        if (6 == walls_type_id) {
                            findViewById<LinearLayout>(R.id.new_media_upload_tv_6_ll).visibility = View.VISIBLE
                        } else {
                            findViewById<LinearLayout>(R.id.new_media_upload_tv_6_ll).visibility = View.GONE
                        }
                    } else { // 灯牌
                        findViewById<LinearLayout>(R.id.all_led_ll_dp).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.all_led_ll_led).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.all_led_ll).visibility = View.VISIBLE
                    }
                }
            }

            // The surround video result: the thumbnail is loaded on the main thread while the
            // upload runs on the IO dispatcher. Both are tied to lifecycleScope, so they are
            // cancelled if the activity is destroyed. A missing path logs a warning and shows
            // nothing.
            866 -> {
                val videoPath = data?.extras?.getString("shootVideoPath")
                if (videoPath.isNullOrEmpty()) {
                    Log.w("VideoUpload", "Shoot video path is null or empty.")
                    return
                }
                new_media_upload_img_3.visibility = View.VISIBLE
                lifecycleScope.launch(Dispatchers.Main) {
                    ToolImageLoader.loadVideoImg(
                        this@MediaUploadActivity,
                        videoPath,
                        new_media_upload_img_3,
                        1000L
                    )
                }
                // 视频处理 + 上传
                lifecycleScope.launch(Dispatchers.IO) {
                    uploadShootVideo(videoPath)
                }
            }

            // Proof video result: the same thumbnail and upload pattern as the surround video, but
            // uploadPayVideo fills the proof video field.
            867 -> {
                val videoPath = data?.extras?.getString("shootVideoPath")
                if (videoPath.isNullOrEmpty()) {
                    Log.w("VideoUpload", "Shoot video path is null or empty.")
                    return
                }
                new_media_upload_img_4.visibility = View.VISIBLE
                lifecycleScope.launch(Dispatchers.Main) {
                    ToolImageLoader.loadVideoImg(
                        this@MediaUploadActivity,
                        videoPath,
                        new_media_upload_img_4,
                        1000L
                    )
                }
                lifecycleScope.launch(Dispatchers.IO) {
                    uploadPayVideo(this@MediaUploadActivity, videoPath)
                }
            }

            // Booth video result for request code 123: the thumbnail goes into the booth video
            // view and uploadWallVideo handles the upload.
            123 -> {
                val videoPath = data?.extras?.getString("shootVideoPath")
                if (videoPath.isNullOrEmpty()) {
                    Log.w("VideoUpload", "Shoot video path is null or empty.")
                    return
                }
                all_led_ll_zw_14.visibility = View.VISIBLE
                lifecycleScope.launch(Dispatchers.Main) {
                    ToolImageLoader.loadVideoImg(
                        this@MediaUploadActivity,
                        videoPath,
                        all_led_ll_zw_14,
                        1000L
                    )
                }
                lifecycleScope.launch(Dispatchers.IO) {
                    uploadWallVideo(this@MediaUploadActivity, videoPath)
                }

            }

        }
    }

    /**
     * Entry point after permissions are granted, reached through the permission callback. It
     * switches on typeImgPermissions; a value outside 1 to 7 does nothing.
     */
    fun handlePermissionGranted() {
        when (typeImgPermissions) {
            1 -> {
                // Both file names share one timestamp-like base, e.g. a base X gives "X.jpg" and
                // "X_1.jpg", and both are handed to the close-up upload together.
                var mDataImg = getDateStringImage()
                val imageName = mDataImg + ".jpg"
                val imageName1 = mDataImg + "_1" + ".jpg"
                // Runs once per compressed image: it shows the image view, draws the watermarked
                // preview on the main thread and starts the upload in a separate coroutine, so the
                // upload does not wait for the preview.
                val compressCallback: (LocalMedia) -> Unit = { imgPath ->
                    findViewById<ImageView>(R.id.new_media_upload_img_1).setVisibility(View.VISIBLE)
                    lifecycleScope.launch(Dispatchers.Main) {
                        LoadWatermarkImg1(this@MediaUploadActivity, imgPath)()
                    }
                    lifecycleScope.launch {
                        CloseUpUploadCoroutine(
                            this@MediaUploadActivity,
                            imgPath,
                            imageName,
                            imageName1
                        ).upload(this)
                    }
                }

                // Both paths deliver to the same callback; only where the image comes from
                // differs.
                if (isShotCamera == "1") {
                    ImageProcessingUtils().imageCompressionWatermarking(
                        this@MediaUploadActivity,
                        compressCallback
                    )
                } else {
                    ImageProcessingUtils().imageCompressionWatermarkingFromGallery(
                        this@MediaUploadActivity,
                        compressCallback
                    )
                }
            }

            2 -> {
                var mDataImg = getDateStringImage()
                val imageName = mDataImg + ".jpg"
                val imageName1 = mDataImg + "_1" + ".jpg"
                // Same structure as the close-up branch, but it fills the distant image view and
                // uploads through uploadDistantPhotos.
                val compressCallback: (LocalMedia) -> Unit = { imgPath ->
                    findViewById<ImageView>(R.id.new_media_upload_img_2).setVisibility(View.VISIBLE)
                    lifecycleScope.launch(Dispatchers.Main) {
                        DistantWatermarkImageLoader(this@MediaUploadActivity, imgPath).load()
                    }
                    lifecycleScope.launch {
                        uploadDistantPhotos(
                            imgPath,
                            this@MediaUploadActivity,
                            imageName,
                            imageName1
                        )
                    }
                }

                if (isDistantCamera == "1") {
                    ImageProcessingUtils().imageCompressionWatermarking(
                        this@MediaUploadActivity,
                        compressCallback
                    )
                } else {
                    ImageProcessingUtils().imageCompressionWatermarkingFromGallery(
                        this@MediaUploadActivity,
                        compressCallback
                    )
                }
            }

            // The shot video comes back under request code 866, where the surround video thumbnail
            // and upload are handled.
            3 -> {
                startActivityForResult(
                    Intent(this, ShootVideoActivity::class.java), 866
                )
            }

            4 -> {

                // Classification 1 offers a choice, and the chosen index is stored in typeVideoImg
                // so the preview later opens the matching viewer. Index 0 compresses an image for
                // the proof; index 1 shoots a video that returns under request code 867.
                if (1 == classify_id) {
                    XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asBottomList(
                            "选择证明材料", arrayOf("资质材料证明", "墙体视频证明"),
                            OnSelectListener { position, text: String? ->
                                typeVideoImg = position
                                if (position == 0) {
                                    ImageProcessingUtils().imageCompression(
                                        this, 100, MediaUploadPermissionGrantedHandler(this)
                                    )
                                } else {
                                    startActivityForResult(
                                        Intent(this, ShootVideoActivity::class.java), 867
                                    )
                                }
                            }).show()
                } else {
                    // Other classifications use the combined picker and get a list. Each item
                    // starts its own preview coroutine and upload coroutine, so with several items
                    // the previews and uploads run side by side.
                    ImageProcessingUtils().getImgVideo(this, 0, { list ->
                        findViewById<ImageView>(
                            R.id.new_media_upload_img_4
                        ).setVisibility(View.VISIBLE)
                        for (media in list) {
                            lifecycleScope.launch(Dispatchers.Main) {
                                LoadNewMediaUploadImg4(this@MediaUploadActivity, media)()
                            }
                            lifecycleScope.launch(Dispatchers.IO) {
                                UploadWallProveImage(this@MediaUploadActivity, media)()
                            }
                        }
                    })
                }

            }

            5 -> {
                startActivityForResult(
                    Intent(this, ShootVideoActivity::class.java), 123
                )
            }

            // The booth image branch: picture selection leads to a circle-cropped preview on the
            // main thread and an upload on IO.
            6 -> {
                ImageProcessingUtils().getPictures(this, 100, { imgPath ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        LoadCircleCropZw12(this@MediaUploadActivity, imgPath)()
                    }
                    lifecycleScope.launch(Dispatchers.IO) {
                        UploadZwImg(this@MediaUploadActivity, imgPath)()
                    }
                })
            }

            // The floor plan branch follows the same pattern as the booth image, writing to the
            // floor plan views and upload.
            7 -> {
                ImageProcessingUtils().getPictures(this, 100, { imgPath ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        LoadCircleCropZw13(this@MediaUploadActivity, imgPath)()
                    }
                    lifecycleScope.launch(Dispatchers.IO) {
                        UploadPmImg(this@MediaUploadActivity, imgPath)()
                    }
                })
            }

        }
    }

    /** 显示权限被拒绝的弹窗 */
    private fun showPermissionDeniedDialog() {
        // Confirming opens the system app-details settings screen for the package named in the
        // string, where the user can grant camera and storage access by hand.
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asConfirm(
                "手动打开相机、存储权限",
                "请您手动打开“千里眼看千里”app相机、存储权限"
            ) {
                // 前往设置页面
                val packageName = "com.gallevan.qianliyan"
                val uri = Uri.parse("package:$packageName")
                startActivity(
                    Intent(ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                )
            }
            .show()
    }

}
