/*
 * Lets a media-master user view and complete their company profile. initData asks MyViewModel for
 * the saved details, and the toGetWallUserInfo observer fills the form and the two image slots.
 * Tapping an empty image slot records the slot in sum and then opens MyPermissionsActivity. The
 * string events from EventBus then drive picking, previewing and uploading the picture. Each
 * upload stores its returned key in wechatPicOss or detailZhizhaoOss. The submit button checks the
 * required fields and sends everything through postWallUserInfo, and a true reply closes the
 * screen.
 */
package com.gallevan.xh.m_my.act

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.lifecycle.Observer
import com.gallevan.xh.lib_basic.act.MyPermissionsActivity
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.lib_basic.ext.getDateString
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.ext.toText
import com.gallevan.xh.lib_basic.ext.toUploadPictures
import com.gallevan.xh.lib_basic.utils.ImageProcessingUtils
import com.gallevan.xh.m_my.R
import com.gallevan.xh.m_my.vm.MyViewModel
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.activity_improve_media_master.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//媒体主信息完善
class ImproveMediaMasterActivity : BaseVmActivity<MyViewModel>(R.layout.activity_improve_media_master){
    /**
     * Chooses the slot the next "mtzOK" event fills. Only 1 means the WeChat code; any other
     * value, including the starting 0, takes the licence branch.
     */
    var sum=0; //1代表微信二维码 2代表营业执照

    /**
     * Uploaded licence key. An empty value means no licence, and submit refuses it.
     */
    var detailZhizhaoOss="".orEmpty()
    /**
     * Uploaded WeChat code key. It is optional, so submit sends it even when empty.
     */
    var wechatPicOss="".orEmpty()
    override fun initView() {
        setTitleName("媒体主信息")
        new_wc_ll_1.setOnClickListener {
            sum=1
            // sum must be set before this starts, because eventBusMessage reads it afterwards to
            // pick the slot.
            startActivity(Intent(this,MyPermissionsActivity::class.java).putExtra("permissions",4))
        }
        new_wc_img_1.setOnClickListener {
            // When the preview callback reports true, the key is cleared and the add area comes
            // back, so a later submit sends an empty WeChat key.
            ImageProcessingUtils().previewImg(this@ImproveMediaMasterActivity,true,wechatPicOss){
                if (it){
                    wechatPicOss=""
                    new_wc_ll_1.visibility = View.VISIBLE
                    new_wc_img_1.visibility=View.GONE
                }
            }
        }

        new_wc_ll_2.setOnClickListener {
            sum=2
            startActivity(Intent(this,MyPermissionsActivity::class.java).putExtra("permissions",4))
        }
        new_wc_img_2.setOnClickListener {
            // Clearing the licence key here blocks submit until a new licence image finishes
            // uploading.
            ImageProcessingUtils().previewImg(this@ImproveMediaMasterActivity,true,detailZhizhaoOss){
                if (it){
                    detailZhizhaoOss=""
                    new_wc_ll_2.visibility = View.VISIBLE
                    new_wc_img_2.visibility=View.GONE
                }
            }
        }
        new_wc_tv_tj.setOnClickListener {
            // Checks run in order and stop at the first failure, so only one toast shows. Fields 5
            // and 6 and the WeChat image are not checked.
            if (new_wc_mm_et_1.toText().isEmpty()){
                Toaster.show("请输入公司名称")
                return@setOnClickListener
            }
            if (new_wc_mm_et_2.toText().isEmpty()){
                Toaster.show("请输入公司座机")
                return@setOnClickListener
            }
            if (new_wc_mm_et_3.toText().isEmpty()){
                Toaster.show("请输入联系人姓名")
                return@setOnClickListener
            }
            if (new_wc_mm_et_4.toText().isEmpty()){
                Toaster.show("请输入联系人电话")
                return@setOnClickListener
            }
            if (detailZhizhaoOss.isEmpty()){
                Toaster.show("请上传营业执照照片")
                return@setOnClickListener
            }
            //媒体主信息（媒体主用户）完善
            mViewModel.postWallUserInfo(new_wc_mm_et_1.toText(),
                new_wc_mm_et_3.toText(),new_wc_mm_et_4.toText(),new_wc_mm_et_2.toText(),
                detailZhizhaoOss,new_wc_mm_et_5.toText(),new_wc_mm_et_6.toText(),
                wechatPicOss)
        }
    }



    override fun initData() {
        //媒体主信息（媒体主用户）详情
        mViewModel.getWallUserInfo()
    }

    override fun createObserver() {
        // Fills the form with the saved profile.
        mViewModel.toGetWallUserInfo.observe(this, Observer {resultState ->
            parseState(resultState, {
                //媒体主信息（媒体主用户）详情
                new_wc_mm_et_1.setText(it.detailCompany.toString())
                new_wc_mm_et_2.setText(it.detailTel.toString())
                new_wc_mm_et_3.setText(it.detailName.toString())
                new_wc_mm_et_4.setText(it.detailPhone.toString())
                new_wc_mm_et_5.setText(it.detailPhone1.toString())
                new_wc_mm_et_6.setText(it.detailWechat.toString())
                // Only a non-empty stored key replaces the field and swaps in the image. An empty
                // one leaves the add area and the current field untouched.
                if (it.detailZhizhaoOss.isNotEmpty()){
                    detailZhizhaoOss=it.detailZhizhaoOss
                    new_wc_ll_2.visibility=View.GONE
                    new_wc_img_2.visibility=View.VISIBLE
                    ToolImageLoader.loadImageRoundedCorners(this@ImproveMediaMasterActivity,
                        it.detailZhizhaoOss,
                        new_wc_img_2)
                }
                if (it.wechatPicOss.isNotEmpty()){
                    wechatPicOss=it.wechatPicOss;
                    new_wc_ll_1.visibility=View.GONE
                    new_wc_img_1.visibility=View.VISIBLE
                    ToolImageLoader.loadImageRoundedCorners(this@ImproveMediaMasterActivity,
                        it.wechatPicOss,
                        new_wc_img_1)
                }
            },{
                Toaster.show(it.errorMsg)
            })
        })

        mViewModel.toPostWallUserInfo.observe(this, Observer { resultState ->
            parseState(resultState, {
                // A false result does nothing, with no toast, and the screen stays open.
                if (it) {
                    Toaster.show("信息完善成功")
                    finish()
                }
            },{
                Toaster.show(it.errorMsg)
            })
        })
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the screen becomes visible, such as after returning from the
        // permission screen. The check stops a second registration, which lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }



    /**
     * Runs on the main thread because both branches touch views and show dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun  eventBusMessage(types:String){
        when(types){
            "mtzOK"->{
                // The preview shows the local compressed file at once, but the OSS key is only
                // replaced when the upload callback fires. Until then, submit sees the previous
                // WeChat key or an empty one; the licence key is cleared, so submit is refused.
                if (sum==1){
                    ImageProcessingUtils().getPictures(this@ImproveMediaMasterActivity,100){
                        new_wc_img_1.visibility=View.VISIBLE
                        ToolImageLoader.loadImageRoundedCorners(this@ImproveMediaMasterActivity, it.compressPath, new_wc_img_1)
                        //图片上传
                        toUploadPictures(this,getDateString(),it.fileName,it.compressPath){
                            // This runs later, when the upload completes, and only then sets the
                            // WeChat key. Until it does, submit sends the previous value.
                            wechatPicOss=it
                        }
                    }
                }else{
                    ImageProcessingUtils().getPictures(this@ImproveMediaMasterActivity,100){
                        // The licence key is cleared before the upload starts, so submitting
                        // mid-upload fails the licence check instead of sending the old image.
                        detailZhizhaoOss=""
                        new_wc_img_2.visibility=View.VISIBLE
                        ToolImageLoader.loadImageRoundedCorners(this@ImproveMediaMasterActivity, it.compressPath, new_wc_img_2)
                        //图片上传
                        toUploadPictures(this,getDateString(),it.fileName,it.compressPath){
                            detailZhizhaoOss=it
                        }
                    }
                }

            }

            "mtzNo" ->{
                // The confirm dialog has no extra action on cancel. Confirming opens the system
                // app-details settings page for the package named in the URI.
                XPopup.Builder(this@ImproveMediaMasterActivity)
                    .isDestroyOnDismiss(true)
                    .asConfirm(
                        "手动打开相机存储权限",
                        "请您手动打开“千里眼看千里”App相机存储权限",
                        {
                            val intent =
                                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.gallevan.qianliyan"))
                            startActivity(intent)
                        }
                    )
                    .show()
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onStart, so events stop reaching this screen once it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }
}
