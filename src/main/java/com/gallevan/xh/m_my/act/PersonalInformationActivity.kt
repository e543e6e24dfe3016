/*
 * Shows and edits the user's profile: avatar, nickname and enterprise certification status.
 * initData asks MyViewModel for the basic user info and the company-auth status. The observers in
 * createObserver fill the views and cache userName and checkStatus, which the click handlers in
 * initView then read. Changing the avatar runs through a permission request, picture selection,
 * upload and a view-model call, and ends in a toast and a "refreshData" broadcast. EventBus
 * strings from other screens trigger re-fetches while the activity is registered.
 */
package com.gallevan.xh.m_my.act

import android.content.Intent
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.lib_basic.ext.getDateString
import com.gallevan.xh.lib_basic.ext.isImageFile
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.ext.toUploadPictures
import com.gallevan.xh.lib_basic.utils.ImageProcessingUtils
import com.gallevan.xh.lib_basic.utils.PermissionXHelper
import com.gallevan.xh.lib_basic.utils.getPermissionsForCameraAndRead
import com.gallevan.xh.lib_basic.utils.handlePermissionDenied
import com.gallevan.xh.m_my.R
import com.gallevan.xh.m_my.vm.MyViewModel
import com.hjq.toast.Toaster
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//用户信息
class PersonalInformationActivity : BaseVmActivity<MyViewModel>(R.layout.activity_personal_information) {
	/**
	 * Last non-empty nickname from the server; it is passed to the name editor and stays unchanged
	 * when the server returns an empty nickname.
	 */
	var userName = ""
	/**
	 * Certification state from the company-auth response; it stays 0 until that response arrives,
	 * so an early tap on the certification row opens the certification screen.
	 */
	var checkStatus:Int = 0
	
	override fun initView() {
		setTitleName("用户信息")
		findViewById<LinearLayout>(R.id.pl_ll_1).setOnClickListener {
			val helper = PermissionXHelper(
				this,
				requestPermissionLauncher,
				getPermissionsForCameraAndRead(),
				object : PermissionXHelper.Callback {
					override fun onGranted() {
						handlePermissionGranted()
					}
					
					override fun onDenied(
						denied: List<String>,
						permanently: Boolean) {
						handlePermissionDenied("修改头像功能", denied, permanently)
					}
				},
				// 权限说明
				rationaleTitle = "权限使用说明",
				rationaleMessage = """
        • 相机权限：用于拍摄照片场景。
        • 存储权限：用于发送本地相册场景。
        请您放心，我们承诺会保护您的个人信息安全。
    """.trimIndent()
			)
			// Stored before request so that the launcher callback, which only receives the results
			// map, can forward them to this helper.
			currentPermissionHandler = helper
			helper.request() // 发起请求
			
		}
		findViewById<LinearLayout>(R.id.pl_ll_2).setOnClickListener {
			startActivity(
				Intent(this, EditUserNameActivity::class.java)
					.putExtra("userName", userName)
			)
		}
		findViewById<LinearLayout>(R.id.pl_ll_3).setOnClickListener {
			// Only status 1 (pending) blocks entry; 2, 3 and any other value open the
			// certification screen.
			when(checkStatus){
				1->{
					Toaster.show("审核中,请耐心等待！")
				}
				else->{
					startActivity(
						Intent(this, EnterpriseCertificationActivity::class.java))
				}
			}
		}
	}
	
	override fun initData() {
		mViewModel.getNewUserBasicInfo()
		mViewModel.getApplyCompanyAuth()
	}
	
	override fun createObserver() {
		mViewModel.toApplyCompanyData.observe(this){
			parseState(it, {
				checkStatus = it.checkStatus
				// 1 means pending, 2 certified and 3 rejected; any other value, including the
				// initial 0, shows as uncertified.
				when (checkStatus) {
					1 -> {
						findViewById<TextView>(R.id.pl_tv_2).text = "待审核"//待审核
						findViewById<TextView>(R.id.pl_tv_2).setTextColor(resources.getColor(R.color.text_999))
					}
					2 -> {
						findViewById<TextView>(R.id.pl_tv_2).text = "已认证"//已认证
						findViewById<TextView>(R.id.pl_tv_2).setTextColor(resources.getColor(R.color.colorPrimary))
					}
					3 -> {
						findViewById<TextView>(R.id.pl_tv_2).text = "未通过"//审核失败
						findViewById<TextView>(R.id.pl_tv_2).setTextColor(resources.getColor(R.color.case_item))
					}
					else -> {
						findViewById<TextView>(R.id.pl_tv_2).text = "未认证"//无审核
						findViewById<TextView>(R.id.pl_tv_2).setTextColor(resources.getColor(R.color.case_item))
					}
				}
			},{
				Toaster.show(it.errorMsg)
			})
		}
		mViewModel.toNewUserBasicInfo.observe(this) { it ->//用户基础信息
			parseState(it, {
				ToolImageLoader.loadImageRounded(this, it.headerImgurl ?: "", findViewById<ImageView>(R.id.pl_img_1))
				// An empty nickname shows a placeholder and leaves userName as it was.
				findViewById<TextView>(R.id.pl_tv_1).text = if (TextUtils.isEmpty(it.nickname)) {
					"暂无昵称"
				} else {
					userName = it.nickname
					it.nickname
				}
			}, {

			})
		}
		mViewModel.toNewChangeHeaderImgurl.observe(this){
			parseState(it, {
				// A false result gives no feedback; only true shows a toast and posts
				// "refreshData" for other subscribers.
				if(it){
					Toaster.show("头像更换成功")
					EventBus.getDefault().post("refreshData")
				}
			},{
				Toaster.show(it.errorMsg)
			})
		}
		
		
	}
	
	// 当前的权限处理器
	private var currentPermissionHandler: PermissionXHelper? = null
	
	
	// 注册结果回调
	private val requestPermissionLauncher =
		registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
			// results 传递给当前的处理器
			currentPermissionHandler?.handleResult(results)
		}
	
	
	/**
	 * 权限被允许时的具体操作
	 */
	private fun handlePermissionGranted() {
		// 权限已获得，选择图片并上传为头像
		ImageProcessingUtils().getPictures(this, 100) {
			var imgPath = ""
			// Prefers the compressed file when it is an image file, otherwise falls back to the
			// original path.
			if (isImageFile(it.compressPath)) {
				imgPath = it.compressPath
			} else {
				imgPath = it.realPath
			}
			// The chosen picture is shown right away, before the upload result is known.
			ToolImageLoader.loadImageRounded(this, imgPath, findViewById<ImageView>(R.id.pl_img_1))
			// The upload callback's value is sent to the view model as the new avatar, and the
			// outcome comes back through toNewChangeHeaderImgurl.
			toUploadPictures(this, getDateString(), it.fileName, imgPath) {
				//上传图片成功
				mViewModel.postNewChangeHeaderImgurl(it)
			}
		}
	}
	
	
	override fun onStart() {
		super.onStart()
		// onStart runs every time the activity becomes visible, so the isRegistered check prevents
		// a second registration; unregistering waits until onDestroy.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this)
		}
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun eventBusMessage(types: String) {
		// "userNames" reloads both user info and auth status through initData, "userQy" refreshes
		// only the auth status, and other strings are ignored.
		when (types) {
			"userNames" -> {
				initData()
			}
			"userQy"->{
				mViewModel.getApplyCompanyAuth()
			}
		}
	}
	
	
	override fun onDestroy() {
		super.onDestroy()
		EventBus.getDefault().unregister(this)
	}
	
}
