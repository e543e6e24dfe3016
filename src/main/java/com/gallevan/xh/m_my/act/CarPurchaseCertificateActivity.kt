/*
 * Collects and submits a car purchase invoice: an optional referrer phone, the invoice number and
 * an uploaded invoice image. initData starts two requests whose results come back through the
 * LiveData observers in createObserver; those observers prefill the form or hide the referrer
 * fields. Picking an image goes through a permission screen that answers with a String EventBus
 * event, which eventBusMessage handles. The image path in cpcImgPath is shared by the picker,
 * preview, prefill and submit code, and submit is refused while it is empty.
 */
package com.gallevan.xh.m_my.act

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.gallevan.xh.lib_basic.act.MyPermissionsActivity
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.lib_basic.ext.getDateString
import com.gallevan.xh.lib_basic.ext.hideSoftInput
import com.gallevan.xh.lib_basic.ext.isNotPhone
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.ext.toText
import com.gallevan.xh.lib_basic.ext.toUploadInvoicePictures
import com.gallevan.xh.lib_basic.utils.ImageProcessingUtils
import com.gallevan.xh.m_my.R
import com.gallevan.xh.m_my.vm.MyViewModel
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 功能:
 * 购车发票上传页面
 */

class CarPurchaseCertificateActivity : BaseVmActivity<MyViewModel>(R.layout.activity_car_purchase_certificate) {

    /**
     * Set from the server check; when true the referrer row is hidden, its validation is skipped
     * and an empty referrer is submitted.
     */
    var checkUserExistsRecommendUse = false
    /**
     * Empty means no usable image, which blocks submit. It holds either the prefilled remote URL
     * or the path returned by the upload.
     */
    var cpcImgPath = ""


    override fun initView() {
        setTitleName("购车凭证上传")

        findViewById<LinearLayout>(R.id.cpc_a_img_1).setOnClickListener {
            hideSoftInput(this@CarPurchaseCertificateActivity)
            // The permission screen does not return a result here; its outcome arrives later as
            // the "jcfOK" or "jcfNo" event.
            startActivity(Intent(this@CarPurchaseCertificateActivity,MyPermissionsActivity::class.java).putExtra("permissions",5))
        }
        findViewById<ImageView>(R.id.cpc_a_img_2).setOnClickListener {
            // When the preview callback reports true, the image is dropped: the path is cleared
            // and the picker tile replaces the thumbnail.
            ImageProcessingUtils().previewImg(this@CarPurchaseCertificateActivity,true,cpcImgPath){
                flag->
                if (flag){
                    cpcImgPath = ""
                    findViewById<LinearLayout>(R.id.cpc_a_img_1).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.cpc_a_img_2).visibility = View.GONE
                }
            }
        }
        findViewById<TextView>(R.id.cpc_a_tv_1).setOnClickListener {
            // Checks run in order (referrer, invoice number, image) and stop at the first failure,
            // so only one toast shows.
            if (!checkUserExistsRecommendUse&&isNotPhone(findViewById<EditText>(R.id.cpc_a_et_1).text.toString())){
                Toaster.show("推荐人手机号不能为空")
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.cpc_a_et_2).toText().isEmpty()){
                Toaster.show("购车发票号不能为空")
                return@setOnClickListener
            }
            if (cpcImgPath.isEmpty()){
                Toaster.show("请上传购车发票图")
                return@setOnClickListener
            }
            XPopup.Builder(this@CarPurchaseCertificateActivity)
                .dismissOnTouchOutside(false)
                .asConfirm("","资料提交后不可编辑修改，请确认提交","取消","确认",{
                    // Runs only on the confirm button. The reply is handled by the
                    // toSubmitBuycarCertificate observer.
                    mViewModel.postSubmitBuycarCertificate(
                        findViewById<EditText>(R.id.cpc_a_et_2).toText(),
                        cpcImgPath,
                        if (checkUserExistsRecommendUse){
                            ""
                        }else{
                            findViewById<EditText>(R.id.cpc_a_et_1).toText()
                        }
                    )
                },null,false).show()
        }

    }

    /**
     * Both requests start together, so their observers may run in either order.
     */
    override fun initData() {
        mViewModel.getBuycarCertificateList()
        mViewModel.postCheckUserExistsRecommendUser()
    }

    override fun createObserver() {
        mViewModel.apply {

            toBuycarCertificateList.observe(this@CarPurchaseCertificateActivity){ qly->
                parseState(qly, { list->
                    if (list.size > 0 && list[0].approvalStatus == 2){
                        findViewById<EditText>(R.id.cpc_a_et_1).setText("${list[0].recommendMobile}")
                        findViewById<EditText>(R.id.cpc_a_et_2).setText("${list[0].invoiceNumber}")
                        // Reusing the remote URL lets the user resubmit without picking a new
                        // image.
                        cpcImgPath = list[0].invoicePicUrl?:""
                        findViewById<ImageView>(R.id.cpc_a_img_2).visibility = View.VISIBLE
                        ToolImageLoader.loadCircleCrop(this@CarPurchaseCertificateActivity,list[0].invoicePicUrl?:"",findViewById(R.id.cpc_a_img_2))
                    }
                },{})
            }
            toCheckUserExistsRecommendUser.observe(this@CarPurchaseCertificateActivity){ qly->
                parseState(qly, { bool->
                    checkUserExistsRecommendUse = bool
                    // A false result leaves the referrer fields visible and required.
                    if (bool){
                        findViewById<LinearLayout>(R.id.cpc_ll_l).visibility = View.GONE
                        findViewById<TextView>(R.id.cpc_ll_l_tv).visibility = View.GONE
                    }
                },{})
            }
            // A successful reply with false does nothing. Only a failure shows the server's error
            // message.
            toSubmitBuycarCertificate.observe(this@CarPurchaseCertificateActivity){ qly->
                parseState(qly, { bool->
                    if (bool){
                        Toaster.show("上传成功")
                        // This Activity's own String subscriber also gets this event but ignores
                        // it, since it is neither "jcfOK" nor "jcfNo".
                        EventBus.getDefault().post("refreshBuycarData")
                        finish()
                    }
                },{
                    Toaster.show(it.errorMsg)
                })
            }

        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again after every stop. The guard avoids registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    // 权限申请结果：jcfOK 选图并上传，jcfNo 引导去设置页开启权限
    @Subscribe(threadMode = ThreadMode.MAIN)   //订阅事件,并指定线程模型
    fun eventBusMessage(types: String) {
        if (types == "jcfOK") {
            ImageProcessingUtils().getPictures(this@CarPurchaseCertificateActivity,100){
                    imgPath->
                //处理图片
                lifecycleScope.launch(Dispatchers.Main) {
                    // Clears any earlier path so that the old image cannot be submitted while the
                    // new upload is pending.
                    cpcImgPath = ""
                    findViewById<ImageView>(R.id.cpc_a_img_2).visibility = View.VISIBLE
                    ToolImageLoader.loadCircleCrop(this@CarPurchaseCertificateActivity,imgPath.compressPath,findViewById(R.id.cpc_a_img_2))
                }
                // cpcImgPath is set only when the upload callback returns the uploaded path. The
                // preview above shows the local compressed file at once, but submit is refused
                // until the upload finishes.
                lifecycleScope.launch(Dispatchers.IO) {
                    toUploadInvoicePictures(this@CarPurchaseCertificateActivity, getDateString(), imgPath.fileName, imgPath.compressPath) {
                            imgPathsd->
                        cpcImgPath = imgPathsd
                    }
                }
            }
        }else if (types == "jcfNo"){
            // Shown when permission was refused. The confirm action opens the system app-details
            // settings page.
            XPopup.Builder(this@CarPurchaseCertificateActivity)
                .isDestroyOnDismiss(true)
                .asConfirm("手动打开相机存储权限", "请您手动打开“千里眼看千里”App相机存储权限", {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.gallevan.qianliyan"))
                    startActivity(intent)
                })
                .show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration lasts from the first onStart until here, so events are still received while
        // the Activity is stopped.
        EventBus.getDefault().unregister(this)
    }


}
