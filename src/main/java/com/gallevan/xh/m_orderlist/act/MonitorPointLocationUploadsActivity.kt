/*
 * Shows one monitor point's details with a list of photo and video slots, lets the user fill each
 * slot by capture, and submits all slot URLs with the cached location. initData reads the
 * monitorUploads extra to pick one of two loads, and the matching observer in createObserver fills
 * the header views and builds mList, the list mAdapter was built on. Tapping a slot records
 * mPosition and opens a permission screen, and eventBusMessage continues on a "cameraOk" or
 * "cameraNo" event by opening the camera, the video recorder, a preview or a delete prompt. Photo
 * URLs arrive as an "img" event, while recorded videos come back through onActivityResult request
 * 866 and are uploaded here. The submit button serializes every slot and sends it through one of
 * two view-model calls, chosen by the same monitorUploads flag.
 */
package com.gallevan.xh.m_orderlist.act

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gallevan.xh.lib_basic.BaseApp
import com.gallevan.xh.lib_basic.act.MonitorCameraActivity
import com.gallevan.xh.lib_basic.act.MyPermissionsActivity
import com.gallevan.xh.lib_basic.act.ShootVideoActivity
import com.gallevan.xh.lib_basic.act.VideoPlayerActivity
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.data.MessageEventData
import com.gallevan.xh.lib_basic.ext.ToolCache
import com.gallevan.xh.lib_basic.ext.dateString
import com.gallevan.xh.lib_basic.ext.dateVideoString
import com.gallevan.xh.lib_basic.ext.formatJson
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.ext.toUploadVideoSuspend
import com.gallevan.xh.lib_basic.utils.BaiduLocateUtils
import com.gallevan.xh.lib_basic.utils.ImageProcessingUtils
import com.gallevan.xh.m_orderlist.R
import com.gallevan.xh.m_orderlist.adapter.MonitorPointLocationUploadsAdapter
import com.gallevan.xh.m_orderlist.data.MultiItemData
import com.gallevan.xh.m_orderlist.data.PhotoListJsonData
import com.gallevan.xh.m_orderlist.vm.OrderListViewModel
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The base class is given the layout and the view-model type, and this class overrides its
 * initView, initData and createObserver hooks below.
 */
class MonitorPointLocationUploadsActivity :
    BaseVmActivity<OrderListViewModel>(R.layout.activity_monitor_point_location_uploads) {
    /**
     * Read from the intent extra, or 0 when it is missing, and sent with the load call and with
     * both submit calls.
     */
    var monitorPointId = 0
    /**
     * Set by both load observers, and a value of 2 blocks clearing a photo or deleting a video in
     * eventBusMessage.
     */
    var pointStatus = 0
    var mList: MutableList<MultiItemData> = mutableListOf()
    /**
     * Rebuilt from scratch on each submit tap and serialized to JSON for the request.
     */
    var mListJson: ArrayList<PhotoListJsonData> = arrayListOf()
    /**
     * Built over mList, which the observers fill before calling setList.
     */
    val mAdapter = MonitorPointLocationUploadsAdapter(mList)
    /**
     * The row that capture results are written into. It is copied from mPosition only when a
     * capture starts, so later taps on other rows do not redirect a pending photo or video. -1
     * means no capture has started yet.
     */
    var position = -1
    /**
     * The last tapped row, set by the item click listener before the permission screen opens.
     * Every "cameraOk" branch reads this row, and -1 means no row has been tapped yet.
     */
    var mPosition = -1
    /**
     * pointCode and monitorLogo are filled by the load observers and passed to the camera, while
     * segmentId is sent with either submit call.
     */
    var pointCode = ""
    var monitorLogo = ""
    var segmentId = ""
    /**
     * "on" selects the detail load and the submit call, and any other value selects the
     * order-detail load and the update call. It stays "on" when the extra is absent.
     */
    var monitorUploads = "on"

    override fun initView() {
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            init()
        }
        // The location callback stores the coordinates as strings in ToolCache, which the submit
        // button reads later. If no fix has arrived by then, the ?: "" fallbacks send empty
        // strings.
        BaiduLocateUtils().startOne(BaseApp.app) {
            ToolCache.longitude = it.longitude.toString()
            ToolCache.latitude = it.latitude.toString()
        }
        findViewById<ImageView>(R.id.mp_lu_img_1).setOnClickListener {
            finish()
        }

        findViewById<RecyclerView>(R.id.mp_lu_recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.mp_lu_recycler_view).adapter = mAdapter
        // A tap only records the row and opens the permission screen with code 9. The capture
        // itself starts in eventBusMessage when a "cameraOk" event arrives.
        mAdapter.setOnItemClickListener { _, _, p ->
            mPosition = p
            startActivity(Intent(this, MyPermissionsActivity::class.java).putExtra("permissions", 9))
        }
        // Every slot must hold a URL. The first empty slot shows a toast with its type name and
        // returns before any request is sent. For example, with three slots where the second is
        // empty, mListJson holds only the first entry and nothing is posted; the next tap clears
        // the list and checks again.
        findViewById<TextView>(R.id.mp_lu_tv_ok).setOnClickListener {
            mListJson.clear()
            for (d in mAdapter.data) {
                if (d.imgUrl == "") {
                    Toaster.show("请上传${d.photoTypeName}")
                    return@setOnClickListener
                }
                mListJson.add(PhotoListJsonData(d.photoTypeId, d.imgUrl))
            }
            // Each slot becomes a (photoTypeId, imgUrl) pair in adapter order, and the formatted
            // JSON string is what the request carries.
            val json = Gson().toJson(mListJson)
            val listJson = formatJson(json)
            // Both calls take the same arguments, and only the view-model endpoint differs by
            // mode.
            if ("on" == monitorUploads) {
                mViewModel.postMonitorPointSubmit(
                    ToolCache.latitude ?: "",
                    ToolCache.longitude ?: "",
                    monitorPointId,
                    listJson,
                    segmentId
                )
            } else {
                mViewModel.postMonitorPointUpdate(
                    ToolCache.latitude ?: "",
                    ToolCache.longitude ?: "",
                    monitorPointId,
                    listJson,
                    segmentId
                )
            }
        }
    }

    /**
     * The mode must be read before the load, because it decides which LiveData in createObserver
     * will deliver the result.
     */
    override fun initData() {
        monitorPointId = intent.getIntExtra("monitorPointId", 0)
        monitorUploads = intent.getStringExtra("monitorUploads") ?: "on"
        if ("on" == monitorUploads) {
            mViewModel.getMonitorPointDetail(monitorPointId)
        } else {
            mViewModel.getMonitorPointOrderDetail(monitorPointId)
        }
    }

    /**
     * Registers four observers: two render a loaded point into the same views, and two handle
     * submit results.
     */
    override fun createObserver() {
        // This order-detail path differs from the detail path in two ways: it shows the remark
        // when pointStatus is 3, and it hides the submit button when pointStatus is 2.
        mViewModel.toMonitorPointOrderDetail.observe(this) { d ->
            parseState(d, {
                findViewById<TextView>(R.id.mp_lu_tv_1).text = it.pointName ?: ""
                findViewById<TextView>(R.id.mp_lu_tv_2).text = it.pointAddress ?: ""
                findViewById<TextView>(R.id.mp_lu_tv_3).text = it.cityName ?: ""
                findViewById<TextView>(R.id.mp_lu_tv_4).text = it.countyName ?: ""
                findViewById<TextView>(R.id.mp_lu_tv_5).text = it.monitorTypeName ?: ""
                findViewById<TextView>(R.id.mp_lu_tv_6).text = it.launchPicture ?: ""
                findViewById<TextView>(R.id.mp_lu_tv_7).text = it.mediaName ?: ""
                // Each optional row follows one rule. An empty value, or a count of 0 or less,
                // hides both the row layout and its companion _x view; otherwise the value is
                // shown. Nothing here makes a row visible again, so the rule only ever hides rows.
                if (it.installLocation.isEmpty()) {
                    findViewById<LinearLayout>(R.id.mp_lu_tv_8_ll).visibility = View.GONE
                    findViewById<TextView>(R.id.mp_lu_tv_8_ll_x).visibility = View.GONE
                }else{ findViewById<TextView>(R.id.mp_lu_tv_8).text = it.installLocation  }
                if (it.releaseCount <=0) {
                    findViewById<LinearLayout>(R.id.mp_lu_tv_9_ll).visibility = View.GONE
                    findViewById<TextView>(R.id.mp_lu_tv_9_ll_x).visibility = View.GONE
                }else  { findViewById<TextView>(R.id.mp_lu_tv_9).text = it.releaseCount.toString()  }
                if (it.launchMonth.isEmpty()) {
                    findViewById<LinearLayout>(R.id.mp_lu_tv_10_ll).visibility = View.GONE
                    findViewById<TextView>(R.id.mp_lu_tv_10_ll_x).visibility = View.GONE
                }else{  findViewById<TextView>(R.id.mp_lu_tv_10).text = it.launchMonth }
                if (it.firstMonitorDate.isEmpty()) {
                    findViewById<LinearLayout>(R.id.mp_lu_tv_11_ll).visibility = View.GONE
                    findViewById<TextView>(R.id.mp_lu_tv_11_ll_x).visibility = View.GONE
                }else{  findViewById<TextView>(R.id.mp_lu_tv_11).text = it.firstMonitorDate }
                if (it.secondMonitorDate.isEmpty()) {
                    findViewById<LinearLayout>(R.id.mp_lu_tv_12_ll).visibility = View.GONE
                    findViewById<TextView>(R.id.mp_lu_tv_12_ll_x).visibility = View.GONE
                }else{   findViewById<TextView>(R.id.mp_lu_tv_12).text = it.secondMonitorDate }
                if (it.orderDate.isEmpty()) {
                    findViewById<LinearLayout>(R.id.mp_lu_tv_13_ll).visibility = View.GONE
                    findViewById<TextView>(R.id.mp_lu_tv_13_ll_x).visibility = View.GONE
                }else   {findViewById<TextView>(R.id.mp_lu_tv_13).text = it.orderDate }
                // These values are stored for later steps: the camera intent reads pointCode and
                // monitorLogo, submit reads segmentId, and the edit checks read pointStatus.
                findViewById<TextView>(R.id.mp_lu_tv_14).text = it.pointCode
                pointCode = it.pointCode
                segmentId = it.segmentId
                monitorLogo = it.logoUrl ?: ""
                pointStatus = it.pointStatus
                // A status of 3 shows the remark text in its own view.
                if (it.pointStatus == 3) {
                    findViewById<TextView>(R.id.mp_lu_tv_on_eer).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.mp_lu_tv_on_eer).text = it.remark ?: ""
                }
                // A status of 2 removes the submit button, so no request can be sent from this
                // screen.
                if (it.pointStatus == 2) {
                    findViewById<TextView>(R.id.mp_lu_tv_ok).visibility = View.GONE
                }
                // Photo type 13 is shown as a video item (view type 2)
                it.photoTypeList.forEachIndexed { index, photoTypeListData ->
                    mList.add(
                        MultiItemData(
                            if (photoTypeListData.photoTypeId == 13) 2 else 1,
                            photoTypeListData.photoTypeName,
                            photoTypeListData.photoTypeId,
                            photoTypeListData.photoUrl
                        )
                    )
                }
                // Slots keep the order of photoTypeList. A slot whose photoUrl arrives non-empty
                // already passes the submit check without a new capture.
                mAdapter.setList(mList)
            }, { Toaster.show(it.errorMsg) })
        }
        // This detail path renders the same header but never shows the remark or hides submit.
        mViewModel.toMonitorPointDetail.observe(this) { d ->
            parseState(d, {
                findViewById<TextView>(R.id.mp_lu_tv_1).text = it.pointName ?: ""
                findViewById<TextView>(R.id.mp_lu_tv_2).text = it.pointAddress ?: ""
                findViewById<TextView>(R.id.mp_lu_tv_3).text = it.cityName ?: ""
                findViewById<TextView>(R.id.mp_lu_tv_4).text = it.countyName ?: ""
                findViewById<TextView>(R.id.mp_lu_tv_5).text = it.monitorTypeName ?: ""
                findViewById<TextView>(R.id.mp_lu_tv_6).text = it.launchPicture ?: ""
                findViewById<TextView>(R.id.mp_lu_tv_7).text = it.mediaName ?: ""
                if (it.installLocation.isEmpty()) {
                    findViewById<LinearLayout>(R.id.mp_lu_tv_8_ll).visibility = View.GONE
                    findViewById<TextView>(R.id.mp_lu_tv_8_ll_x).visibility = View.GONE
                }else{ findViewById<TextView>(R.id.mp_lu_tv_8).text = it.installLocation  }
                if (it.releaseCount <=0) {
                    findViewById<LinearLayout>(R.id.mp_lu_tv_9_ll).visibility = View.GONE
                    findViewById<TextView>(R.id.mp_lu_tv_9_ll_x).visibility = View.GONE
                }else  { findViewById<TextView>(R.id.mp_lu_tv_9).text = it.releaseCount.toString()  }
                if (it.launchMonth.isEmpty()) {
                    findViewById<LinearLayout>(R.id.mp_lu_tv_10_ll).visibility = View.GONE
                    findViewById<TextView>(R.id.mp_lu_tv_10_ll_x).visibility = View.GONE
                }else{  findViewById<TextView>(R.id.mp_lu_tv_10).text = it.launchMonth }
                if (it.firstMonitorDate.isEmpty()) {
                    findViewById<LinearLayout>(R.id.mp_lu_tv_11_ll).visibility = View.GONE
                    findViewById<TextView>(R.id.mp_lu_tv_11_ll_x).visibility = View.GONE
                }else{  findViewById<TextView>(R.id.mp_lu_tv_11).text = it.firstMonitorDate }
                if (it.secondMonitorDate.isEmpty()) {
                    findViewById<LinearLayout>(R.id.mp_lu_tv_12_ll).visibility = View.GONE
                    findViewById<TextView>(R.id.mp_lu_tv_12_ll_x).visibility = View.GONE
                }else{   findViewById<TextView>(R.id.mp_lu_tv_12).text = it.secondMonitorDate }
                if (it.orderDate.isEmpty()) {
                    findViewById<LinearLayout>(R.id.mp_lu_tv_13_ll).visibility = View.GONE
                    findViewById<TextView>(R.id.mp_lu_tv_13_ll_x).visibility = View.GONE
                }else   {findViewById<TextView>(R.id.mp_lu_tv_13).text = it.orderDate }
                findViewById<TextView>(R.id.mp_lu_tv_14).text = it.pointCode
                pointCode = it.pointCode
                segmentId = it.segmentId
                monitorLogo = it.logoUrl ?: ""
                pointStatus = it.pointStatus
                // Here a null photoUrl becomes "", so that slot counts as empty at submit and on
                // tap.
                it.photoTypeList.forEachIndexed { index, photoTypeListData ->
                    mList.add(
                        MultiItemData(
                            if (photoTypeListData.photoTypeId == 13) 2 else 1,
                            photoTypeListData.photoTypeName,
                            photoTypeListData.photoTypeId,
                            photoTypeListData.photoUrl ?: ""
                        )
                    )
                }
                mAdapter.setList(mList)
            }, { Toaster.show(it.errorMsg) })
        }
        // Only a true result shows the success toast, sets RESULT_OK with an empty Intent and
        // closes the screen. A false result leaves the screen open with no message, and an error
        // shows errorMsg.
        mViewModel.toMonitorPointSubmit.observe(this) {
            parseState(it, {
                if (it) {
                    Toaster.show("提交成功")
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                }
            }, { e ->
                Toaster.show(e.errorMsg)
            })
        }
        // The update result is handled the same way as the submit result.
        mViewModel.toMonitorPointUpdate.observe(this) {
            parseState(it, {
                if (it) {
                    Toaster.show("提交成功")
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                }
            }, { e ->
                Toaster.show(e.errorMsg)
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering only here, rather than in onStop, keeps events arriving while another
        // activity covers this one, such as the permission or camera screen.
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again each time the activity returns to the foreground, so the check
        // prevents registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * MAIN thread mode lets the handler change adapter data and open dialogs directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusMessage(event: MessageEventData) {
        when (event.msgType) {
            "img" -> {
                // The photo URL goes into the row saved in position when the camera was opened,
                // not into the row most recently tapped.
                mAdapter.data[position].imgUrl = event.imgUrl
                mAdapter.notifyItemChanged(position)
            }
            "cameraOk" -> {
                // View type 1 is a photo item, anything else is a video item
                if (mAdapter.data[mPosition].viewType == 1) {
                    // For an empty photo slot, the row is fixed into position and the camera opens
                    // with a label built as "id-name". For example, photoTypeId 4 with name
                    // "Front" gives "4-Front".
                    if (mAdapter.data[mPosition].imgUrl == "") {
                        position = mPosition
                        startActivity(
                            Intent(this, MonitorCameraActivity::class.java)
                                .putExtra("pointCode", pointCode)
                                .putExtra(
                                    "monitorTypeName",
                                    "${mAdapter.data[position].photoTypeId}-${mAdapter.data[position].photoTypeName}"
                                )
                                .putExtra("monitorLogo", monitorLogo)
                        )
                    } else {
                        // A filled photo slot opens a preview. When its callback reports true, the
                        // slot is cleared and redrawn so the next tap captures again. At
                        // pointStatus 2 the slot is kept and a toast is shown instead.
                        ImageProcessingUtils().previewImg(
                            this,
                            true,
                            mAdapter.data[mPosition].imgUrl
                        ) {
                            if (pointStatus != 2) {
                                if (it) {
                                    mAdapter.data[mPosition].imgUrl = ""
                                    mAdapter.notifyItemChanged(mPosition)
                                }
                            } else {
                                Toaster.show("审核通过不可修改内容")
                            }
                        }
                    }
                } else {
                    // For an empty video slot, the recorder's result arrives in onActivityResult
                    // under request code 866, and that code must match the check there.
                    if (mAdapter.data[mPosition].imgUrl == "") {
                        position = mPosition
                        startActivityForResult(
                            Intent(
                                this@MonitorPointLocationUploadsActivity,
                                ShootVideoActivity::class.java
                            ), 866
                        )
                    } else {
                        // Index 0 of the bottom list plays the stored URL. Index 1 clears the slot
                        // after a second confirmation, unless pointStatus is 2.
                        XPopup.Builder(this)
                            .asBottomList("请选择", arrayOf("查看视频", "删除视频"), { p, _ ->
                                if (p == 0) {
                                    startActivity(
                                        Intent(this, VideoPlayerActivity::class.java)
                                            .putExtra("videoUrl", mAdapter.data[mPosition].imgUrl)
                                            .putExtra("videoName", "周边视频")
                                    )
                                } else if (p == 1) {
                                    if (pointStatus != 2) {
                                        XPopup.Builder(this).isDestroyOnDismiss(true)
                                            .asConfirm("删除视频", "您确认要删除视频吗？") {
                                                mAdapter.data[mPosition].imgUrl = ""
                                                mAdapter.notifyItemChanged(mPosition)
                                            }.show()

                                    } else {
                                        Toaster.show("审核通过不可修改内容")
                                    }
                                }
                            }).show()
                    }
                }
            }
            "cameraNo" -> {
                // When permission is refused, the confirm button opens the system app-details
                // settings screen for a fixed package, and nothing else changes here.
                XPopup.Builder(this).isDestroyOnDismiss(true).asConfirm(
                    "手动打开相机、存储权限",
                    "请您手动打开“千里眼看千里”app相机、存储权限"
                ) {
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:com.gallevan.qianliyan")
                    )
                    // This starts a plain activity with no result callback, so returning from
                    // settings does not retry the capture.
                    startActivity(intent)
                }.show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from request 866 is handled; a cancelled recording or a null data
        // Intent leaves the slot unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 866) {
            data?.let {
                // This loading dialog ignores back presses and outside touches, so it stays up
                // until the upload coroutine dismisses it.
                val loading =
                    XPopup.Builder(this).isDestroyOnDismiss(true).dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false).asLoading("视频上传中").show()
                // The result Intent must carry extras. A missing shootVideoPath becomes "" when
                // passed to the upload.
                val shootVideoPath =
                    it.extras!!.getString("shootVideoPath")
                // The upload returns its URL, "" when it fails; the write into the item at position,
                // the redraw and the toast run on Main.
                lifecycleScope.launch(Dispatchers.IO) {
                    // The video is uploaded under dateString with the file name dateVideoString
                    // plus .mp4. The upload runs on the IO dispatcher inside lifecycleScope, so it
                    // is tied to this activity's lifecycle.
                    val uploadedUrl = toUploadVideoSuspend(
                        this@MonitorPointLocationUploadsActivity,
                        dateString,
                        "${dateVideoString}.mp4",
                        shootVideoPath ?: ""
                    )
                    // The loading dialog is dismissed first on both outcomes, before the slot is
                    // written or redrawn.
                    withContext(Dispatchers.Main) {
                        loading.dismiss()
                        mAdapter.data[position].imgUrl = uploadedUrl
                        // The slot was empty when capture began, so still being empty after the
                        // upload reports counts as a failed upload.
                        if (mAdapter.data[position].imgUrl != "") {
                            mAdapter.notifyItemChanged(position)
                        } else {
                            // The slot is redrawn as empty, so the next tap on it offers recording
                            // again.
                            Toaster.show("上传失败，请重新上传")
                            mAdapter.data[position].imgUrl = ""
                            mAdapter.notifyItemChanged(position)
                        }
                    }
                }
            }
        }
    }
}
