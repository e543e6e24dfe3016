/*
 * Collects the evidence for finishing a construction order (a close photo, a distant photo, one
 * video, the current location and a typed number) and submits it through the view model. Media are
 * uploaded as soon as they are picked, and only the returned strings are kept in fields. The
 * submit button checks those fields. A video can come from the picker or, after an EventBus
 * permission message, from a shooting screen whose result returns through onActivityResult. The
 * observer closes the screen once the view model reports success.
 */
package com.gallevan.xh.m_task.act

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.amap.api.location.AMapLocation
import com.gallevan.xh.lib_basic.BaseApp
import com.gallevan.xh.lib_basic.act.ShootVideoActivity
import com.gallevan.xh.lib_basic.act.VideoPlayerActivity
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.lib_basic.ext.dateString
import com.gallevan.xh.lib_basic.ext.dateVideoString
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

import kotlinx.android.synthetic.main.activity_construction_order_upload.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ConstructionOrderUploadActivity :
    BaseVmActivity<TaskViewModel>(R.layout.activity_construction_order_upload) {

    /**
     * Created in initView and dereferenced with !! in onResume and onDestroy, so initView must run
     * before those callbacks.
     */
    var mkingKeyboard: KingKeyboard? = null
    var beforeCount:Int=0
    /**
     * Both ids come from the launching intent in initData and default to 0 when the extra is
     * absent.
     */
    var buildOrderId:Int=0
    var wallId:Int=0
    /**
     * An empty string means "not uploaded yet or deleted"; submit rejects while any of the three
     * is empty.
     */
    var buildPicture1Oss=""
    var buildPictureOss=""
    var buildVideoOss=""
    /**
     * Incremented on every new video and every deletion; an upload callback writes buildVideoOss
     * only if the value it captured is still current.
     */
    private var buildVideoSeq = 0//当前视频序号
    /**
     * Filled asynchronously by initData; submit does not wait for it, so these are empty strings
     * until location and address arrive.
     */
    var buildAddress=""
    var buildLatitude=""
    var buildLongitude=""
    var buildNumber=""


    override fun initView() {
        setTitleName("拍摄上传")
        mkingKeyboard = KingKeyboard(this, keyboardParent_3)
        mkingKeyboard!!.setKeyboardCustom(R.xml.king_keyboard_license_plate_province)
        mkingKeyboard!!.setKeyboardCustomModeChange(R.xml.king_keyboard_license_plate_number)
        mkingKeyboard!!.register(ev_build_num, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
        // Sends fixed key codes to the custom keyboard, one when the field is empty and another
        // when it holds exactly one character; longer text sends neither.
        ev_build_num.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                beforeCount=s.length
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isEmpty())
                {
                    mkingKeyboard!!.sendKey(-102)
                }
                if (s.length==1)
                {
                    mkingKeyboard!!.sendKey(-2 )
                }
            }
            override fun afterTextChanged(s: Editable) {
            }
        })
        ll_case_photo_one.setOnClickListener {
            // The thumbnail appears at once, but buildPictureOss is set only when the upload
            // callback fires, so tapping submit before that still shows the missing-photo toast.
            ImageProcessingUtils().imageCompressionWatermarking(this,100,false){it->
                iv_takePhoto.visibility= View.VISIBLE
                ToolImageLoader.loadImageRoundedCorners(this,it.watermarkPath,iv_takePhoto)
                /**
                 * 上传图片
                 */
                toUploadPictures(this,dateString,it.fileName,it.watermarkPath){
                    buildPictureOss=it
                }

            }
        }
        iv_takePhoto.setOnClickListener {
            // When the preview callback reports true, the photo is discarded: its URL is cleared
            // so submit rejects again, and the thumbnail is hidden.
            ImageProcessingUtils().previewImg(this,true,buildPictureOss){
                if (it)
                {
                    buildPictureOss=""
                    iv_takePhoto.visibility= View.GONE
                }
            }
        }
        // Same flow as the first photo, but it fills buildPicture1Oss, which submit checks as the
        // second photo.
        ll_case_photo_two.setOnClickListener {
            ImageProcessingUtils().imageCompressionWatermarking(this,100,false){it->
                iv_takePhoto2.visibility= View.VISIBLE
                ToolImageLoader.loadImageRoundedCorners(this,it.watermarkPath,iv_takePhoto2)
                /**
                 * 上传图片
                 */
                toUploadPictures(this,dateString,it.fileName,it.watermarkPath){
                    buildPicture1Oss=it
                }
            }
        }
        iv_takePhoto2.setOnClickListener {
            ImageProcessingUtils().previewImg(this,true,buildPicture1Oss){
                if (it)
                {
                    buildPicture1Oss=""
                    iv_takePhoto2.visibility= View.GONE
                }
            }
        }
        ll_addVideo.setOnClickListener {
            ImageProcessingUtils().getVideo(this,10){videoPath,videoThumbnail->
                iv_wallVideo.visibility= View.VISIBLE
                ll_addVideo.visibility= View.GONE
                ToolImageLoader.loadImageRoundedCorners(this,videoThumbnail,iv_wallVideo)
                // Example: pick video A (seq 1), then video B (seq 2) before A finishes; A's
                // callback compares 1 with 2 and is dropped, so B's URL is kept.
                val videoSeq = ++buildVideoSeq
                videoPath.forEach {
                    // Entries with an empty realPath are skipped and never uploaded.
                    if (it.realPath.isNotEmpty()) {
                        toUploadVideo(this, dateString, it.fileName, it.realPath) {
                            if (videoSeq == buildVideoSeq) buildVideoOss = it
                        }
                    }
                }
            }
        }
        iv_wallVideo.setOnClickListener {
            XPopup.Builder(this).asBottomList("请选择", arrayOf("查看视频", "删除视频")) { position, text ->
                when (position) {
                    // Plays the uploaded URL; if the upload has not returned yet, an empty string
                    // is passed.
                    0 -> startActivity(
                        Intent(
                            this,
                            VideoPlayerActivity::class.java
                        ).putExtra("videoUrl", buildVideoOss).putExtra("videoName", "周边视频")
                    )
                    1 -> {
                        XPopup.Builder(this).isDestroyOnDismiss(true)
                            .asConfirm("删除视频", "您确认要删除视频吗？") {
                                buildVideoOss=""
                                // Bumping the sequence on delete stops an upload still in flight
                                // from restoring the deleted video's URL.
                                buildVideoSeq++
                                iv_wallVideo.visibility = View.GONE
                                ll_addVideo.visibility = View.VISIBLE
                            }
                            .show()
                    }
                }
            }
                .show()
        }
        tv_sure.setOnClickListener {
            // Checks run in a fixed order (close photo, distant photo, video, number), and only
            // the first missing item is reported.
            if (buildPictureOss.isEmpty())
            {
                Toaster.show("请上传近景照片")
                return@setOnClickListener
            }
            if (buildPicture1Oss.isEmpty())
            {
                Toaster.show("请上传远景照片")
                return@setOnClickListener
            }
            if (buildVideoOss.isEmpty())
            {
                Toaster.show("请上传拍摄视频")
                return@setOnClickListener
            }
            if (ev_build_num.toText().isEmpty())
            {
                Toaster.show("请输入上刊编号")
                return@setOnClickListener
            }
            buildNumber=ev_build_num.toText()
            // Location fields are sent as they are, possibly empty if the location callback has
            // not run.
            mViewModel.postBuildFinishToUpload(buildAddress,buildLatitude,buildLongitude,buildNumber,buildOrderId,buildPicture1Oss,buildPictureOss,wallId,buildVideoOss)
        }
    }

    override fun initData() {
        buildOrderId=intent.getIntExtra("buildOrderId",0)
        wallId=intent.getIntExtra("wallId",0)
        // Takes one location fix, shows the coordinates with the local time, then reverse-geocodes
        // them; if the search returns null, the address carried by the fix is used instead.
        BaiduLocateUtils().startOne(BaseApp.app) { location: AMapLocation ->
            val date = Date(System.currentTimeMillis())
            val simpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            buildLatitude = location.latitude.toString()
            buildLongitude = location.longitude.toString()
            tv_latitudelocation.text  = location.latitude.toString() //纬度
            tv_lontitudelocation.text  = location.longitude.toString() //经度
            //定位时间
            tv_locationTime.text  = simpleDateFormat.format(date)
            BaiduLocateUtils().startSearch(
                BaseApp.app,
                location.latitude,
                location.longitude
            ) {
                if (it != null) {
                    tv_locationName.text  = it.formatAddress.toString()
                    buildAddress = it.formatAddress.toString()
                } else {
                    tv_locationName.text  = location.address.toString()
                    buildAddress = location.address.toString()
                }
            }
        }
    }

    override fun createObserver() {
        /**
         * 完成上传
         */
        mViewModel.toBuildFinishToUpload.observe(this, Observer {
            // Only a true result shows success and closes the screen; a false result does nothing,
            // and an error shows its message.
            parseState(it, {
               if (it)
               {
                   Toaster.show("上传成功")
                   finish()
               }
            },{
                Toaster.show(it.errorMsg)
            })
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 866 is the request code used when this screen starts the shooting activity from the
        // EventBus handler.
        if (resultCode== RESULT_OK&&requestCode==866) {
            val shootVideoPath=data!!.extras!!.getString("shootVideoPath")!!
            if (shootVideoPath.isNotEmpty())
            {
                iv_wallVideo.visibility = View.VISIBLE
                ll_addVideo.visibility = View.GONE
                // The thumbnail is loaded on the main thread while the upload runs on IO; the file
                // name is built from dateVideoString plus ".mp4".
                lifecycleScope.launch(Dispatchers.Main) {
                    ToolImageLoader.loadVideoImg(this@ConstructionOrderUploadActivity,shootVideoPath,
                        iv_wallVideo,1000)
                }
                // Uses the same sequence guard as picker videos, so the latest video, whether shot
                // or picked, wins.
                val videoSeq = ++buildVideoSeq
                lifecycleScope.launch(Dispatchers.IO) {
                    toUploadVideo(this@ConstructionOrderUploadActivity, dateString, dateVideoString + ".mp4",shootVideoPath){
                        if (videoSeq == buildVideoSeq) buildVideoOss=it
                    }
                }
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Forwards the lifecycle to the custom keyboard.
        mkingKeyboard!!.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        mkingKeyboard!!.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    override fun onStart() {
        super.onStart()
        // The check avoids registering twice, which EventBus rejects, because onStart runs again
        // each time the screen returns to the foreground.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
    /**
     * eventbus接收数据的地方
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusMessage(types:String) {
        //注意，需要在想的地方在主线程进行刷新
        when(types){
            "permissionsXj"->{
                // "permissionsXj" opens the shooting screen; the recorded path comes back through
                // onActivityResult with request code 866.
                startActivityForResult(Intent(this,ShootVideoActivity::class.java),866)
            }
            "permissionsXjNo"->{
                // "permissionsXjNo" shows a dialog that asks the user to enable the camera and
                // storage permissions by hand; confirming opens the system app-details settings
                // page.
                XPopup.Builder(this).isDestroyOnDismiss(true)
                    .asConfirm("手动打开相机、存储权限","请您手动打开“千里眼看千里”app相机、存储权限") {
                        val builder = Uri.parse("package:com.gallevan.qianliyan")
                        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, builder))
                    }
                    .show()
            }
        }
    }


}
