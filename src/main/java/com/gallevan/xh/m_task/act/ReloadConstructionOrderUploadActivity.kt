/*
 * Collects a close-up photo, a distant photo, a video, a typed number and the device location,
 * then submits them together through TaskViewModel.postBuildFinishToUploadAgain. Each photo or
 * video click shows a thumbnail at once, but the matching *Oss field is set only when its upload
 * callback returns. Submit checks those fields, so an upload still in flight counts as missing.
 * buildVideoSeq lets only the newest video's upload write buildVideoOss. EventBus is registered in
 * onStart, and a "permissionsXj" message opens ShootVideoActivity with request code 866, which
 * onActivityResult handles.
 */
package com.gallevan.xh.m_task.act

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.gallevan.xh.lib_basic.BaseApp
import com.gallevan.xh.lib_basic.act.MyPermissionsActivity
import com.gallevan.xh.lib_basic.act.ShootVideoActivity
import com.gallevan.xh.lib_basic.act.VideoPlayerActivity
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.lib_basic.ext.dateString
import com.gallevan.xh.lib_basic.ext.dateVideoString
import com.gallevan.xh.lib_basic.ext.hideSoftInput
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.ext.toText
import com.gallevan.xh.lib_basic.ext.toUploadPictures
import com.gallevan.xh.lib_basic.ext.toUploadVideo
import com.gallevan.xh.lib_basic.utils.BaiduLocateUtils
import com.gallevan.xh.lib_basic.utils.ImageProcessingUtils
import com.gallevan.xh.m_task.R
import com.gallevan.xh.m_task.vm.TaskViewModel
import com.hjq.toast.Toaster
import com.king.keyboard.KingKeyboard
import com.lxj.xpopup.XPopup
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @des  重新接单照片上传界面
 */
class ReloadConstructionOrderUploadActivity :
    BaseVmActivity<TaskViewModel>(R.layout.activity_reload_construction_order_upload) {
    //自定义键盘控件
    var mkingKeyboard: KingKeyboard? = null
    /**
     * Set in beforeTextChanged to the text length before each edit, so onTextChanged can tell a
     * first character typed into an empty field from a deletion.
     */
    var beforeCount = 0//输入变化前的长度
    /**
     * Read from the intent in initData and sent unchanged on submit; stays 0 when the extra is
     * absent.
     */
    var buildOrderId: Int = 0
    var wallId: Int = 0
    var buildPictureOss = ""      //重新接单近景照
    var buildPicture1Oss = ""    //重新接单远景照
    var buildVideoOss = ""        //视频
    /**
     * Raised for every new video and on delete; each upload callback captures the value at its
     * start and writes buildVideoOss only if it still matches.
     */
    private var buildVideoSeq = 0     //当前视频序号
    var buildAddress = ""//地址
    var buildLatitude = ""//接单纬度
    var buildLongitude = ""//接单经度
    var buildNumber = ""//上刊编号
    override fun initView() {
        setTitleName("拍摄上传")
        // The custom keyboard is drawn inside keyboardParent_2, and the photo and video handlers
        // hide it before they open their pickers.
        mkingKeyboard = KingKeyboard(this, findViewById(R.id.keyboardParent_2))
        // The first layout set here is the one shown when the field is empty, and the second is
        // the one reached by the mode-change key sent on the first character.
        mkingKeyboard!!.setKeyboardCustom(R.xml.king_keyboard_license_plate_province)//设置初始弹出键盘
        mkingKeyboard!!.setKeyboardCustomModeChange(R.xml.king_keyboard_license_plate_number)//设置备用
        //添加自定义键盘需要观察的输入框
        mkingKeyboard!!.register(findViewById(R.id.ev_build_num), 4097)
        findViewById<EditText>(R.id.ev_build_num).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                beforeCount = s.length
            }

            // An empty field returns to province keys; typing the first character switches the
            // layout, and deleting back to one character does not switch it again.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.length == 0) {
                    mkingKeyboard!!.sendKey(-102)
                }
                // Example: with "" in the field, typing "A" gives beforeCount 0 and length 1, so
                // the layout switches. Deleting "AB" to "A" gives beforeCount 2, so nothing is
                // sent.
                if (s.length == 1 && beforeCount == 0) {
                    mkingKeyboard!!.sendKey(-2)
                }
            }

            override fun afterTextChanged(s: Editable) {}

        })
        findViewById<LinearLayout>(R.id.ll_case_photo_one).setOnClickListener {
            hideSoftInput(this@ReloadConstructionOrderUploadActivity)
            if (mkingKeyboard!!.isShow()) {
                mkingKeyboard!!.hide()
            }
            //图片
            ImageProcessingUtils().imageCompressionWatermarking(
                this@ReloadConstructionOrderUploadActivity,
                100,
                false
            ) {
                // The thumbnail appears before the upload finishes, so a submit in that gap still
                // reports the close-up photo as missing.
                findViewById<ImageView>(R.id.iv_takePhoto).visibility = View.VISIBLE
                ToolImageLoader.loadImageRoundedCorners(
                    this@ReloadConstructionOrderUploadActivity,
                    it.watermarkPath,
                    findViewById(R.id.iv_takePhoto)
                )
                // Only the string passed to this callback is stored, and submit sends it as the
                // close-up photo.
                toUploadPictures(
                    this@ReloadConstructionOrderUploadActivity,
                    dateString,
                    it.fileName,
                    it.watermarkPath
                ) { imgPathsd -> buildPictureOss = imgPathsd }
            }
        }
        findViewById<ImageView>(R.id.iv_takePhoto).setOnClickListener {
            ImageProcessingUtils().previewImg(
                this@ReloadConstructionOrderUploadActivity,
                true,
                buildPictureOss
            ) {
                // When the preview callback reports true, clearing the stored value makes the
                // submit check fail again until a new photo is uploaded.
                if (it) {
                    buildPictureOss = ""
                    findViewById<ImageView>(R.id.iv_takePhoto).visibility = View.GONE
                }
            }
        }

        //远景
        findViewById<LinearLayout>(R.id.ll_case_photo_two).setOnClickListener {
            hideSoftInput(this@ReloadConstructionOrderUploadActivity)
            if (mkingKeyboard!!.isShow()) {
                mkingKeyboard!!.hide()
            }
            //图片
            ImageProcessingUtils().imageCompressionWatermarking(
                this@ReloadConstructionOrderUploadActivity,
                100,
                false
            ) {
                // Same flow as the close-up photo, but it fills iv_takePhoto2 and
                // buildPicture1Oss.
                findViewById<ImageView>(R.id.iv_takePhoto2).visibility = View.VISIBLE
                ToolImageLoader.loadImageRoundedCorners(
                    this@ReloadConstructionOrderUploadActivity,
                    it.watermarkPath,
                    findViewById(R.id.iv_takePhoto2)
                )
                toUploadPictures(
                    this@ReloadConstructionOrderUploadActivity,
                    dateString,
                    it.fileName,
                    it.watermarkPath
                ) { imgPathsd -> buildPicture1Oss = imgPathsd }
            }
        }
        findViewById<ImageView>(R.id.iv_takePhoto2).setOnClickListener {
            ImageProcessingUtils().previewImg(
                this@ReloadConstructionOrderUploadActivity,
                true,
                buildPicture1Oss
            ) {
                if (it) {
                    buildPicture1Oss = ""
                    findViewById<ImageView>(R.id.iv_takePhoto2).visibility = View.GONE
                }
            }
        }

        //上传视频
        findViewById<LinearLayout>(R.id.ll_addVideo).setOnClickListener {
            hideSoftInput(this)
            if (mkingKeyboard!!.isShow()) {
                mkingKeyboard!!.hide()
            }
            // The permission screen is started and the video picker opens right after it in the
            // same click, without waiting for a result.
            startActivity(
                Intent(
                    this@ReloadConstructionOrderUploadActivity,
                    MyPermissionsActivity::class.java
                ).putExtra("permissions", 2)
            )
            //选取视频
            ImageProcessingUtils().getVideo(
                this@ReloadConstructionOrderUploadActivity,
                10
            ) { xj, first ->
                findViewById<ImageView>(R.id.iv_wallVideo).visibility = View.VISIBLE
                // Hiding the add button leaves the thumbnail's view/delete menu as the only way to
                // replace this video.
                findViewById<LinearLayout>(R.id.ll_addVideo).visibility = View.GONE
                ToolImageLoader.loadImageRoundedCorners(
                    this@ReloadConstructionOrderUploadActivity,
                    first,
                    findViewById(R.id.iv_wallVideo)
                )
                // Example: the first pick sets seq to 1. If the video is deleted (seq 2) before
                // its upload returns, 1 ≠ 2, so buildVideoOss stays empty.
                val videoSeq = ++buildVideoSeq
                // Every entry with a non-empty realPath is uploaded under the same seq, so when
                // several match, the upload that finishes last sets buildVideoOss.
                xj.forEach {
                    if (it.realPath.isNotEmpty()) {
                        toUploadVideo(
                            this@ReloadConstructionOrderUploadActivity,
                            dateString,
                            it.fileName,
                            it.realPath
                        ) { imgPathsd -> if (videoSeq == buildVideoSeq) buildVideoOss = imgPathsd }
                    }
                }
            }
        }
        findViewById<ImageView>(R.id.iv_wallVideo).setOnClickListener {
            XPopup.Builder(this)
                .asBottomList("请选择", arrayOf("查看视频", "删除视频")) { position, text ->
                    when (position) {
                        // If the upload has not returned yet, the player receives an empty
                        // videoUrl.
                        0 -> {
                            startActivity(
                                Intent(
                                    this,
                                    VideoPlayerActivity::class.java
                                ).putExtra("videoUrl", buildVideoOss).putExtra("videoName", "周边视频")
                            )
                        }
                        1 -> {
                            XPopup.Builder(this).isDestroyOnDismiss(true)  //对于只使用一次的弹窗，推荐设置这个
                                .asConfirm("删除视频", "您确认要删除视频吗？") {
                                    buildVideoOss = ""
                                    // Raising the seq makes any upload still running for the
                                    // deleted video drop its result.
                                    buildVideoSeq++
                                    findViewById<ImageView>(R.id.iv_wallVideo).visibility = View.GONE
                                    findViewById<LinearLayout>(R.id.ll_addVideo).visibility =
                                        View.VISIBLE
                                }.show()
                        }
                    }
                }
                .show()
        }
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            // The checks run in a fixed order and stop at the first gap. For example, with both
            // photos uploaded but no video, only the video message is shown.
            if (buildPictureOss.isEmpty()) {
                Toaster.show("请上传近景照片")
                return@setOnClickListener
            }
            if (buildPicture1Oss.isEmpty()) {
                Toaster.show("请上传远景照片")
                return@setOnClickListener
            }
            if (buildVideoOss.isEmpty()) {
                Toaster.show("请上传拍摄视频")
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.ev_build_num).toText().isEmpty()) {
                Toaster.show("请输入上刊编号")
                return@setOnClickListener
            }
            buildNumber = findViewById<EditText>(R.id.ev_build_num).toText()
            // Address and coordinates are not checked, so they go out as empty strings if the
            // location callbacks have not run yet.
            mViewModel.postBuildFinishToUploadAgain(
                buildAddress,
                buildLatitude,
                buildLongitude,
                buildNumber,
                buildOrderId,
                buildPicture1Oss,
                buildPictureOss,
                wallId,
                buildVideoOss
            )
        }
    }

    override fun initData() {
        buildOrderId = intent.getIntExtra("buildOrderId", 0)
        wallId = intent.getIntExtra("wallId", 0)

        // The callback stores the coordinates, shows them with a timestamp, and then asks for a
        // reverse lookup to fill in the address.
        BaiduLocateUtils().startOne(
            BaseApp.app
        ) { location ->

            val date = Date(System.currentTimeMillis())
            // The time shown is when this callback runs, taken from System.currentTimeMillis(),
            // and not a time reported by the location fix.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

            buildLatitude = location.latitude.toString()
            buildLongitude = location.longitude.toString()
            findViewById<TextView>(R.id.tv_latitudelocation).text = location.latitude.toString()
            findViewById<TextView>(R.id.tv_lontitudelocation).text = location.longitude.toString()
            findViewById<TextView>(R.id.tv_locationTime).text = simpleDateFormat.format(date)
                .toString()
            //根据反查本地经纬获取详细地址
            BaiduLocateUtils().startSearch(
                BaseApp.app,
                location.latitude,
                location.longitude
            ) {
                // A null lookup result falls back to the address in the original location, so
                // buildAddress is set either way.
                if (it != null) {
                    findViewById<TextView>(R.id.tv_locationName).text = it.formatAddress.toString()
                    buildAddress = it.formatAddress.toString()
                } else {
                    //获取不到详细位置的将地址记录为定位返回的地址
                    findViewById<TextView>(R.id.tv_locationName).text = location.address.toString()
                    buildAddress = location.address.toString()
                }
            }
        }
    }

    override fun createObserver() {
        mViewModel.toBuildFinishToUploadAgain.observe(this) {
            // On success the lambda gets a Boolean, and false does nothing: no message and the
            // screen stays open. On failure, the error message is shown.
            parseState(it, {
                if (it) {
                    Toaster.show("上传成功")
                    finish()
                }
            }, {
                Toaster.show(it.errorMsg)
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 866 is the request code used when eventBusMessage starts ShootVideoActivity.
        if (resultCode == Activity.RESULT_OK && requestCode == 866) {
            // 解析录制的视频路径
            val shootVideoPath = data!!.extras!!.getString("shootVideoPath")!!
            if (shootVideoPath.isNotEmpty()) {
                findViewById<ImageView>(R.id.iv_wallVideo).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_addVideo).visibility = View.GONE
                lifecycleScope.launch(Dispatchers.Main) {
                    ToolImageLoader.loadVideoImg(
                        this@ReloadConstructionOrderUploadActivity,
                        shootVideoPath,
                        findViewById(R.id.iv_wallVideo),
                        1000
                    )
                }
                // Recorded videos share the same seq guard as picked ones, so a later pick or
                // delete overrides this upload.
                val videoSeq = ++buildVideoSeq
                lifecycleScope.launch(Dispatchers.IO) {
                    toUploadVideo(
                        this@ReloadConstructionOrderUploadActivity,
                        dateString,
                        dateVideoString + ".mp4",
                        shootVideoPath
                    ) { imgPathsd -> if (videoSeq == buildVideoSeq) buildVideoOss = imgPathsd }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Relies on initView having created mkingKeyboard; the !! throws otherwise.
        mkingKeyboard!!.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        mkingKeyboard!!.onDestroy()
        // Pairs with the registration in onStart. Events are still delivered while the activity is
        // stopped, up until it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 注册EventBus
     */
    override fun onStart() {
        super.onStart()
        // onStart runs each time the activity comes back to the foreground, so this check stops a
        // second registration, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    //接受广播
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusMessage(types: String) {
        // Only these two string values do anything; any other String posted on the bus is ignored
        // here.
        if (types == "permissionsXj") {
            //加载app内部录制视频
            startActivityForResult(
                Intent(this, ShootVideoActivity::class.java),
                866
            )
        } else if (types == "permissionsXjNo") {
            // Shown when the "permissionsXjNo" message arrives; confirming opens the system
            // app-details settings screen so the user can grant the permissions.
            XPopup.Builder(this).isDestroyOnDismiss(true)  //对于只使用一次的弹窗，推荐设置这个
                .asConfirm("手动打开相机、存储权限", "请您手动打开“千里眼看千里”app相机、存储权限") {
                    //打开权限
                    val uri = Uri.parse("package:com.gallevan.qianliyan")
                    // The package comes from the fixed uri above, not from this app's runtime
                    // package name.
                    val localIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                    startActivity(localIntent)
                }.show()
        }
    }
}
