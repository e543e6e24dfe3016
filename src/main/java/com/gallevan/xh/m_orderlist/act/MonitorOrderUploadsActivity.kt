/*
 * Collects the evidence for one monitor order and submits it through the view model: a close-up
 * photo, a distant photo, a shot video, a typed number and the device location. Each photo or
 * video is uploaded as soon as it is taken, and only the path returned by the upload is kept in a
 * field. The submit button sends the order only when those fields and the number are non-empty.
 * Video capture is a chain: the add-video row opens a permissions screen, an EventBus string
 * message reports the outcome, and a granted result opens the camera screen with request code 866,
 * which onActivityResult handles. The observer closes the screen when the submit call reports
 * true.
 */
package com.gallevan.xh.m_orderlist.act

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.InputType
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
import com.gallevan.xh.lib_basic.ext.dateString
import com.gallevan.xh.lib_basic.ext.dateVideoString
import com.gallevan.xh.lib_basic.ext.toUploadPictures
import com.gallevan.xh.lib_basic.ext.toUploadVideo
import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.ext.hideSoftInput
import com.gallevan.xh.lib_basic.ext.toText
import com.gallevan.xh.lib_basic.utils.BaiduLocateUtils
import com.gallevan.xh.lib_basic.utils.ImageProcessingUtils
import com.gallevan.xh.m_orderlist.R
import com.gallevan.xh.m_orderlist.vm.OrderListViewModel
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

class MonitorOrderUploadsActivity : BaseVmActivity<OrderListViewModel>(R.layout.activity_monitor_order_uploads) {
	/**
	 * Read from the "monitorOrderId" extra in initData, and stays 0 when that extra is absent.
	 */
	var monitorOrderId = 0//订单id
	/**
	 * Holds the path returned by toUploadPictures, not a local file. An empty string means no
	 * photo, and it blocks submit.
	 */
	var monitorPictureNearOss = ""//近景照片
	var monitorPictureDistantOss = ""//远景照片
	var monitorVideoOss = ""//拍摄视频
	/**
	 * Raised on every new video and on every deletion, so an upload callback can tell whether its
	 * video is still the current one. It is volatile because the upload starts on the IO
	 * dispatcher.
	 */
	@Volatile
	private var monitorVideoSeq = 0//当前视频序号
	var monitorAddress = ""//拍摄地址
	/**
	 * Latitude as a string (monitorPointB holds longitude). It stays empty until the location
	 * callback in initData runs.
	 */
	var monitorPointA = ""//拍摄坐标点x
	var monitorPointB = ""//拍摄坐标点y
	var monitorNumber = ""//上刊编号

	/**
	 * Set by beforeTextChanged so onTextChanged can compare the length before and after each edit.
	 */
	var beforeCount = 0//输入变化前的长度
	var mkingKeyboard: KingKeyboard? = null

	override fun initView() {
		setTitleName("拍摄上传")
		// The keyboard must exist before any click, because every listener uses mkingKeyboard with
		// !!, and so do onResume and onDestroy.
		mkingKeyboard = KingKeyboard(this, findViewById(R.id.keyboardParent_1))
		mkingKeyboard!!.setKeyboardCustom(R.xml.king_keyboard_license_plate_province)//省市文件
		mkingKeyboard!!.setKeyboardCustomModeChange(R.xml.king_keyboard_license_plate_number)//英文文件
		mkingKeyboard!!.register(findViewById<EditText>(R.id.ev_build_num), InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)//号码
		findViewById<EditText>(R.id.ev_build_num).addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
				beforeCount = s.length
			}
			override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
				if (s.isEmpty()) mkingKeyboard!!.sendKey(-102)//输入号码的时候按下退格，自动切换会省市键盘
				// Runs when the first character is typed, not when deleting leaves one character.
				if (s.length == 1 && beforeCount == 0) {//判断内容的数量,显示键盘切换
					mkingKeyboard!!.sendKey(-2)
				}
			}
			override fun afterTextChanged(s: Editable) {}
		})
		findViewById<LinearLayout>(R.id.ll_case_photo_one).setOnClickListener {
			var ivCasePhotoOne = this
			hideSoftInput(ivCasePhotoOne)
			if (mkingKeyboard!!.isShow()) mkingKeyboard!!.hide()
			// The watermarked image is shown at once, but monitorPictureNearOss changes only when
			// the upload callback answers. Until then it stays empty or keeps the previous path.
			ImageProcessingUtils().imageCompressionWatermarking(ivCasePhotoOne, 100, false) {
				findViewById<ImageView>(R.id.iv_takePhoto).visibility = View.VISIBLE
				ToolImageLoader.loadImageRoundedCorners(ivCasePhotoOne, it.watermarkPath, findViewById(R.id.iv_takePhoto))
				toUploadPictures(ivCasePhotoOne, dateString, it.fileName, it.watermarkPath) { imgPathsd ->
					monitorPictureNearOss = imgPathsd//近景照片
				}
			}
		}
		findViewById<ImageView>(R.id.iv_takePhoto).setOnClickListener {
			var ivCasePhotoOne = this
			hideSoftInput(ivCasePhotoOne)
			if (mkingKeyboard!!.isShow()) mkingKeyboard!!.hide()
			// Previews the uploaded path. A true result means the user deleted it, so the path is
			// cleared and submit is blocked again.
			ImageProcessingUtils().previewImg(ivCasePhotoOne,true, monitorPictureNearOss) {
				if (it) {
					monitorPictureNearOss = ""
					findViewById<ImageView>(R.id.iv_takePhoto).visibility = View.GONE
				}
			}
		}

		findViewById<LinearLayout>(R.id.ll_case_photo_two).setOnClickListener {
			var ivCasePhotoOne = this
			hideSoftInput(ivCasePhotoOne)
			if (mkingKeyboard!!.isShow()) mkingKeyboard!!.hide()
			ImageProcessingUtils().imageCompressionWatermarking(ivCasePhotoOne, 100, false) {
				findViewById<ImageView>(R.id.iv_takePhoto2).visibility = View.VISIBLE
				ToolImageLoader.loadImageRoundedCorners(ivCasePhotoOne, it.watermarkPath, findViewById(R.id.iv_takePhoto2))
				toUploadPictures(ivCasePhotoOne, dateString, it.fileName, it.watermarkPath) { imgPathsd ->
					monitorPictureDistantOss = imgPathsd//远景照片
				}
			}
		}
		findViewById<ImageView>(R.id.iv_takePhoto2).setOnClickListener {
			var ivCasePhotoOne = this
			hideSoftInput(ivCasePhotoOne)
			if (mkingKeyboard!!.isShow()) mkingKeyboard!!.hide()
			ImageProcessingUtils().previewImg(ivCasePhotoOne,true, monitorPictureDistantOss) {
				if (it) {
					monitorPictureDistantOss = ""
					findViewById<ImageView>(R.id.iv_takePhoto2).visibility = View.GONE
				}
			}
		}

		findViewById<LinearLayout>(R.id.ll_addVideo).setOnClickListener {
			var ivCasePhotoOne = this
			hideSoftInput(ivCasePhotoOne)
			if (mkingKeyboard!!.isShow()) mkingKeyboard!!.hide()
			// The permissions screen returns no activity result. It answers through
			// eventBusMessage, which is why the activity registers on EventBus in onStart.
			var intent = Intent(ivCasePhotoOne, MyPermissionsActivity::class.java)
			intent.putExtra("permissions", 2)
			startActivity(intent)
		}
		findViewById<ImageView>(R.id.iv_wallVideo).setOnClickListener {
			XPopup.Builder(this@MonitorOrderUploadsActivity).asBottomList(
					"请选择", arrayOf("查看视频", "删除视频")
			) { position, _ ->
				when (position) {
					// Plays the uploaded remote path, so it is empty while the upload has not yet
					// answered.
					0 -> startActivity(Intent(this@MonitorOrderUploadsActivity, VideoPlayerActivity::class.java)
							.putExtra("videoUrl", monitorVideoOss)
							.putExtra("videoName", "周边视频"))
					1 -> XPopup.Builder(this@MonitorOrderUploadsActivity).isDestroyOnDismiss(true)
							.asConfirm("删除视频", "您确认要删除视频吗？") {
					monitorVideoOss = ""
								// Raising the sequence makes any upload still running for the
								// deleted video drop its result, so the cleared path is not filled
								// again.
								monitorVideoSeq++
								findViewById<ImageView>(R.id.iv_wallVideo).visibility = View.GONE
								findViewById<LinearLayout>(R.id.ll_addVideo).visibility = View.VISIBLE
							}.show()
				}
			}.show()
		}

		findViewById<TextView>(R.id.tv_sure).setOnClickListener {
			//提交上传信息
			if (monitorPictureNearOss.isEmpty()) {
				Toaster.show("请上传近景照片")
				return@setOnClickListener
			}
			if (monitorPictureDistantOss.isEmpty()) {
				Toaster.show("请上传远景照片")
				return@setOnClickListener
			}
			if (monitorVideoOss.isEmpty()) {
				Toaster.show("请上传拍摄视频")
				return@setOnClickListener
			}
			if (findViewById<EditText>(R.id.ev_build_num).toText().isEmpty()) {
				Toaster.show("请输入上刊编号")
				return@setOnClickListener
			}
			// The number is read only here. Typing does not update monitorNumber.
			monitorNumber = findViewById<EditText>(R.id.ev_build_num).toText()
			mViewModel.postMonitorOrderUploads(
					monitorAddress, monitorNumber, monitorOrderId, monitorPictureDistantOss,
					monitorPictureNearOss, monitorPointA, monitorPointB, monitorVideoOss)
		}
	}

	override fun initData() {
		monitorOrderId = intent.getIntExtra("monitorOrderId", 0)
		//位置信息，
		BaiduLocateUtils().startOne(BaseApp.app) { aMapLocation ->
			val nowTime = Date(System.currentTimeMillis())
			// Formats the time the callback runs as year-month-day hour:minute:second.
			val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
			monitorPointA = aMapLocation.latitude.toString()
			monitorPointB = aMapLocation.longitude.toString()
			findViewById<TextView>(R.id.tv_latitudelocation).text = aMapLocation.latitude.toString()
			findViewById<TextView>(R.id.tv_lontitudelocation).text = aMapLocation.longitude.toString()
			findViewById<TextView>(R.id.tv_locationTime).text = format.format(nowTime).toString()
			BaiduLocateUtils().startSearch(BaseApp.app, aMapLocation.latitude, aMapLocation.longitude) { regeocodeAddress ->
				if (regeocodeAddress != null) {
					findViewById<TextView>(R.id.tv_locationName).text = regeocodeAddress.formatAddress.toString()
					monitorAddress = regeocodeAddress.formatAddress.toString()
				} else {
					findViewById<TextView>(R.id.tv_locationName).text = aMapLocation.address.toString()
					monitorAddress = aMapLocation.address.toString()
				}
			}
		}

	}

	override fun createObserver() {
		mViewModel.toMonitorOrderUploads.observe(this) {
			// parseState splits the state into a success branch carrying a Boolean and an error
			// branch. A false success leaves the screen open without a message.
			parseState(it, {
				if (it) {
					Toaster.show("上传成功")
					this.finish()
				}
			}, {
				Toaster.show(it.errorMsg)
			})
		}
	}

	//拍摄视频返回的结果
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Cancelled results are ignored, so the earlier video state stays unchanged.
		if (resultCode == Activity.RESULT_OK) {
			when (requestCode) {
				866 -> {//打开相机拍摄视频
					// Both the extras and the path are asserted non-null, so a result without them
					// throws.
					var bundle: Bundle = data!!.extras!!
					var shootVideoPath: String = bundle.getString("shootVideoPath")!!
					if (shootVideoPath.isNotEmpty()) {
						findViewById<ImageView>(R.id.iv_wallVideo).visibility = View.VISIBLE
						findViewById<LinearLayout>(R.id.ll_addVideo).visibility = View.GONE
						// The thumbnail is taken from the local file, so it appears before the
						// upload finishes.
						lifecycleScope.launch(Dispatchers.Main) {
							//加载当前视频第一帧
							ToolImageLoader.loadVideoImg(
									this@MonitorOrderUploadsActivity,
									shootVideoPath,
									findViewById<ImageView>(R.id.iv_wallVideo), 1000
							)
						}

						// The sequence is captured before the upload starts. For example: shoot
						// (seq 1), delete (seq 2), shoot again (seq 3). If the first upload
						// finishes last, its videoSeq 1 does not equal 3, so it cannot overwrite
						// the newer video's path.
						val videoSeq = ++monitorVideoSeq
						lifecycleScope.launch(Dispatchers.IO) {
							toUploadVideo(
									this@MonitorOrderUploadsActivity,
									dateString,
									(dateVideoString + ".mp4"),
									shootVideoPath
							) { imgPathsd ->
								if (videoSeq == monitorVideoSeq) monitorVideoOss = imgPathsd
							}
						}
					}
				}
			}
		}
	}


	override fun onResume() {
		super.onResume()
		mkingKeyboard!!.onResume()
	}
	override fun onDestroy() {
		super.onDestroy()
		// The keyboard is released together with the activity.
		mkingKeyboard!!.onDestroy()
		EventBus.getDefault().unregister(this)
	}
	override fun onStart() {
		super.onStart()
		// onStart runs again each time the screen returns, for example after the permissions or
		// camera screen closes. The guard stops the same subscriber from being registered twice.
		if (!EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this)
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun eventBusMessage(types: String) {
		// The message is a plain string compared by value, and any other string is ignored.
		if (types == "permissionsXj") {//拍视频
			startActivityForResult(Intent(this, ShootVideoActivity::class.java), 866)
		} else if (types == "permissionsXjNo") {//未获得权限，引导去设置
			XPopup.Builder(this@MonitorOrderUploadsActivity).isDestroyOnDismiss(true)
					.asConfirm("手动打开相机、存储权限", "请您手动打开“千里眼看千里”app相机、存储权限") {
						// Opens the system app-details settings page for the package named in the
						// URI, so the user can grant camera and storage permissions there.
						val packageURI = Uri.parse("package:com.gallevan.qianliyan")
						val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI)
						startActivity(intent)
					}.show()
		}
	}
}
