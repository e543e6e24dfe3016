/*
 * Runs a daily check-in screen that shows today's date, the user's avatar and the current address,
 * and lets the user attach one compressed photo and one recorded video. Each attachment gets a
 * local preview on the main thread and is uploaded on the IO dispatcher; the upload callbacks
 * store the returned paths in mImagePath and mVideoPath. Until an EventBus message
 * "myPermissions3" sets myPermissions, each onResume reopens MyPermissionsActivity. The activity
 * registers with EventBus in onStart and unregisters in onDestroy.
 */
package com.gallevan.xh.m_my.act

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.gallevan.xh.lib_basic.BaseApp
import com.gallevan.xh.lib_basic.act.MyPermissionsActivity
import com.gallevan.xh.lib_basic.act.ShootVideoActivity
import com.gallevan.xh.lib_basic.act.VideoPlayerActivity
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.getDateString
import com.gallevan.xh.lib_basic.ext.getDateVideoString
import com.gallevan.xh.lib_basic.ext.toUploadPictures
import com.gallevan.xh.lib_basic.ext.toUploadVideoSignIn
import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.utils.BaiduLocateUtils
import com.gallevan.xh.lib_basic.utils.ImageProcessingUtils
import com.gallevan.xh.m_my.R
import com.gallevan.xh.m_my.vm.MyViewModel
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.activity_my_sign_in.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MySignInActivity : BaseVmActivity<MyViewModel>(R.layout.activity_my_sign_in) {

    /**
     * Stays false until eventBusMessage receives "myPermissions3"; while it is false, every
     * onResume launches the permissions screen again.
     */
    var myPermissions: Boolean = false
    val simpleDateFormat = SimpleDateFormat("yyyy年MM月dd日")
    /**
     * Captured once when the activity is constructed, so the date label shows the day the activity
     * was created.
     */
    val date = Date(System.currentTimeMillis())

    /**
     * Remote paths set by the upload callbacks; an empty string means nothing has been uploaded
     * yet or the item was deleted.
     */
    var mVideoPath = ""
    var mImagePath = ""

    override fun onResume() {
        super.onResume()
        if (!myPermissions){
            startActivity(Intent(this, MyPermissionsActivity::class.java).putExtra("permissions",3))
        }
    }

    override fun initView() {
        setTitleName("我的打卡")
        alendar_tv.text = simpleDateFormat.format(date)

        my_si_upload_ll_1.setOnClickListener {
            // The compression callback shows the preview on Main and uploads on IO, so the
            // thumbnail can appear before mImagePath is filled by the upload callback.
            ImageProcessingUtils().imageCompression(context = this, clarityImage = 100) { imgPath ->
                lifecycleScope.launch(Dispatchers.Main) {
                    calendar_scpz_img.visibility = View.VISIBLE
                    ToolImageLoader.loadCircleCrop(this@MySignInActivity, imgPath.getCompressPath() ?: "", calendar_scpz_img)
                }
                lifecycleScope.launch(Dispatchers.IO) { toUploadPictures(this@MySignInActivity, getDateString(), imgPath.getFileName(), imgPath.getCompressPath()) { imgPathsd -> mImagePath = imgPathsd } }
            }
        }
        calendar_scpz_img.setOnClickListener {
            // When the preview callback reports true, the stored path is cleared and the thumbnail
            // hidden; only local state is reset.
            ImageProcessingUtils().previewImg(this@MySignInActivity,true,mImagePath){
                if (it){
                    mImagePath = ""
                    calendar_scpz_img.visibility = View.GONE
                }
            }
        }

        my_si_upload_ll_2.setOnClickListener {
            //录制视频
            startActivityForResult(Intent(this, ShootVideoActivity::class.java), 866)
        }
        calendar_scsp_img.setOnClickListener {
            XPopup.Builder(this)
                    .asBottomList("请选择", arrayOf("查看视频", "删除视频")) { position, _ ->
                        when (position) {
                            0 -> {
                                startActivity(Intent(this, VideoPlayerActivity::class.java).putExtra("videoUrl", mVideoPath).putExtra("videoName", "签到视频"))
                            }
                            1 -> {
                                XPopup.Builder(this).isDestroyOnDismiss(true).asConfirm("删除视频", "您确认要删除视频吗？") {
                                    mVideoPath = ""
                                    calendar_scsp_img.visibility = View.GONE
                                }.show()
                            }
                            else -> {
                            }
                        }
                    }.show()
        }

        calendar_tv_record_list.setOnClickListener {//记录列表
            startActivity(Intent(this, CalendarListActivity::class.java))
        }
        calendar_tv_calendar.setOnClickListener {//未定功能
            Toaster.show("暂无开发")
        }
    }

    /**
     * The user-info request answers through createObserver. The one-shot locate triggers reverse
     * geocoding only when it returns an address; the formatted address is preferred, and the raw
     * address is used when the search result is null.
     */
    override fun initData() {
        startActivity(Intent(this, MyPermissionsActivity::class.java).putExtra("permissions",3))
        getMViewModel().getUserBasicInfo()
        BaiduLocateUtils().startOne(BaseApp.app) {
            if (it.address != null) BaiduLocateUtils().startSearch(BaseApp.app, it.latitude, it.longitude) { search ->
                if (search != null) {
                    calendar_tv_adds.text = search.formatAddress.toString()
                } else {
                    calendar_tv_adds.text = it.address ?: ""
                }
            }
        }
    }

    override fun createObserver() {
        // Only the success branch acts, loading the avatar; a failure leaves the view unchanged.
        getMViewModel().toUserBasicInfo.observe(this) { resultState ->
            parseState(resultState, {
                ToolImageLoader.loadImageRounded(this@MySignInActivity, it.headerImgurl ?: "", calendar_head_view)
            }, {

            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled; for 866 the result must carry a "shootVideoPath"
        // string extra.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                866 -> {
                    val data = data!!.extras!!.getString("shootVideoPath")!!
                    // An empty path is ignored, so the thumbnail stays hidden and nothing is
                    // uploaded.
                    if (data.isNotEmpty()) {
                        calendar_scsp_img.visibility = View.VISIBLE
                        lifecycleScope.launch(Dispatchers.Main) {
                            ToolImageLoader.loadVideoImg(this@MySignInActivity, data, calendar_scsp_img, 1000L)
                        }
                        lifecycleScope.launch(Dispatchers.IO) {
                            // The upload file name is getDateVideoString() plus ".mp4"; the
                            // returned remote path becomes mVideoPath for playback.
                            toUploadVideoSignIn(this@MySignInActivity, getDateString(), getDateVideoString() + ".mp4", data) { videoPath -> mVideoPath = videoPath }
                        }
                    }
                }
                else -> {

                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the activity returns to the foreground, and EventBus throws if
        // the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Delivered on the main thread so the handler can show a dialog; strings other than the two
     * checked are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusMessage(types: String) {
        if (types == "myPermissions3") {
            myPermissions = true
        }else if (types == "myPermissions4") {
            // Offers to open the system app-details settings page for the package named in the
            // URI, so location permission can be granted by hand.
            XPopup.Builder(this).isDestroyOnDismiss(true).asConfirm("手动打开定位权限", "请您手动打开“千里眼看千里”app定位权限") {
                val packageURI = Uri.parse("package:com.gallevan.qianliyan")
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI)
                startActivity(intent) }.show()

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onStart so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this)
    }

}
