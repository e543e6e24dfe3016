/*
 * Runs a company certification form: company name, contact name, contact phone, credit code and a
 * business licence image. On start it asks the ViewModel for any existing application, and its
 * observer fills the form and stores authId and checkStatus. Tapping the licence placeholder
 * starts a permission screen. EventBus strings received in eventBusMessage then lead either to
 * image picking and upload or to a settings prompt. Submit is refused until every field and the
 * uploaded image reference are present. The result observers close the screen and post "userQy" on
 * success.
 */
package com.gallevan.xh.m_my.act

import android.content.Intent
import android.net.Uri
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

class EnterpriseCertificationActivity :
    BaseVmActivity<MyViewModel>(R.layout.activity_enterprise_certification) {

    /**
     * Holds the licence image reference sent on submit. An empty value means there is no image or
     * an upload is still pending, and submit is blocked while it is empty.
     */
    var cpcImgPath = ""
    /**
     * Set only from a loaded application whose checkStatus is nonzero, and passed only to
     * postUpdateCompanyAuth.
     */
    var authId = 0
    /**
     * Stays 0 unless the loaded application has a nonzero status. The submit handler reads this
     * value to choose between update and apply.
     */
    var checkStatus = 0
    override fun initView() {
        setTitleName("企业认证")
        // Opens MyPermissionsActivity with "permissions" set to 5. Picking itself starts from the
        // "jcfOK" event in eventBusMessage, not from this click.
        findViewById<LinearLayout>(R.id.ecf_act_img_1).setOnClickListener {
            hideSoftInput(this)
            startActivity(
                Intent(
                    this, MyPermissionsActivity::class.java
                ).putExtra("permissions", 5)
            )
        }
        findViewById<ImageView>(R.id.ecf_act_img_2).setOnClickListener {
            ImageProcessingUtils().previewImg(
                this,
                true,
                cpcImgPath
            ) { b ->
                if (b) {
                    cpcImgPath = ""
                    findViewById<LinearLayout>(R.id.ecf_act_img_1).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.ecf_act_img_2).visibility = View.GONE
                }
            }
        }
        findViewById<TextView>(R.id.ecf_act_tv_2).setOnClickListener {
            // Checks run in this order: name, contact, phone, credit code, image. The first
            // failure shows its toast and stops. For example, with all four fields filled while
            // the upload is still running, cpcImgPath is empty and only the licence toast appears.
            if (findViewById<EditText>(R.id.ecf_act_te_1).toText().isEmpty()) {
                Toaster.show("填写企业名称")
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.ecf_act_te_2).toText().isEmpty()) {
                Toaster.show("填写联系人姓名")
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.ecf_act_te_3).toText().isEmpty()) {
                Toaster.show("填写联系人电话")
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.ecf_act_te_4).toText().isEmpty()) {
                Toaster.show("填写统一社会信用代码")
                return@setOnClickListener
            }
            if (cpcImgPath.isEmpty()) {
                Toaster.show("上传营业执照")
                return@setOnClickListener
            }
            // An already loaded application is updated, otherwise a new one is submitted
            if (checkStatus != 0) {
                // Fields are passed in the order te_2, image, te_1, te_3, te_4, not in on-screen
                // order. Keep this order when changing either call.
                mViewModel.postUpdateCompanyAuth(
                    authId,
                    findViewById<EditText>(R.id.ecf_act_te_2).toText(),
                    cpcImgPath,
                    findViewById<EditText>(R.id.ecf_act_te_1).toText(),
                    findViewById<EditText>(R.id.ecf_act_te_3).toText(),
                    findViewById<EditText>(R.id.ecf_act_te_4).toText()
                )
            } else {
                mViewModel.postApplyCompanyAuth(
                    findViewById<EditText>(R.id.ecf_act_te_2).toText(),
                    cpcImgPath,
                    findViewById<EditText>(R.id.ecf_act_te_1).toText(),
                    findViewById<EditText>(R.id.ecf_act_te_3).toText(),
                    findViewById<EditText>(R.id.ecf_act_te_4).toText()
                )
            }
        }
    }

    override fun initData() {
        // The response arrives through toApplyCompanyData, which fills the form.
        mViewModel.getApplyCompanyAuth()
    }

    override fun createObserver() {
        mViewModel.toUpdateCompanyAuth.observe(this) { resultState ->
            parseState(
                this@EnterpriseCertificationActivity,
                resultState,
                {
                    // A false result leaves the user on the page with no message. True shows a
                    // toast, closes the screen and broadcasts "userQy" so other subscribers can
                    // refresh.
                    if (it) {
                        Toaster.show("上传成功")
                        finish()
                        EventBus.getDefault().post("userQy")
                    }
                }, {
                    Toaster.show(it.errorMsg)
                }
            )
        }
        mViewModel.toApplyCompanyAuth.observe(this) { resultState ->
            parseState(
                this@EnterpriseCertificationActivity,
                resultState,
                {
                    // Same handling as the update observer, so both paths end identically.
                    if (it) {
                        Toaster.show("上传成功")
                        finish()
                        EventBus.getDefault().post("userQy")
                    }
                }, {
                    Toaster.show(it.errorMsg)
                }
            )
        }
        mViewModel.toApplyCompanyData.observe(this) { resultState ->
            parseState(
                this@EnterpriseCertificationActivity,
                resultState,
                {
                    // A status of 0 means there is nothing to edit, so the form stays blank and
                    // later submits use the apply call. Status 3 shows auditDesc in ecf_act_tv_1,
                    // and any other nonzero status hides it.
                    if (it.checkStatus != 0) {
                        if (it.checkStatus == 3) {
                            findViewById<TextView>(R.id.ecf_act_tv_1).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.ecf_act_tv_1).text = it.auditDesc ?: ""
                        } else {
                            findViewById<TextView>(R.id.ecf_act_tv_1).visibility = View.GONE
                        }
                        authId = it.authId
                        checkStatus = it.checkStatus
                        findViewById<EditText>(R.id.ecf_act_te_1).setText(it.companyName ?: "")
                        findViewById<EditText>(R.id.ecf_act_te_2).setText(it.companyContacts ?: "")
                        findViewById<EditText>(R.id.ecf_act_te_3).setText(it.companyPhone ?: "")
                        findViewById<EditText>(R.id.ecf_act_te_4).setText(it.taxIdcard ?: "")
                        findViewById<ImageView>(R.id.ecf_act_img_2).visibility = View.VISIBLE
                        // Reusing the stored licence reference lets the user resubmit without
                        // uploading the image again.
                        cpcImgPath = it.companyLicenseOss ?: ""
                        ToolImageLoader.loadCircleCrop(
                            this,
                            it.companyLicenseOss ?: "",
                            findViewById(R.id.ecf_act_img_2)
                        )
                    }
                }, {
                    // A failed load shows the error and closes the screen rather than leaving an
                    // empty form.
                    Toaster.show(it.errorMsg)
                    finish()
                }
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground. EventBus throws if the same subscriber
        // registers twice, so registration is guarded here.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    /**
     * MAIN delivery lets the handler touch views and show dialogs directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusMessage(types: String) {
        when (types) {
            "jcfOK" -> {
                ImageProcessingUtils().getPictures(
                    this,
                    100
                ) { imgPath ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        // The path is cleared before the preview appears, so a submit made during
                        // the upload is refused instead of sending the previous image.
                        cpcImgPath = ""
                        findViewById<ImageView>(R.id.ecf_act_img_2).visibility = View.VISIBLE
                        ToolImageLoader.loadCircleCrop(
                            this@EnterpriseCertificationActivity,
                            imgPath.compressPath,
                            findViewById(R.id.ecf_act_img_2)
                        )
                    }
                    // The upload runs on IO apart from the preview launch. Nothing in this method
                    // orders the two launches.
                    lifecycleScope.launch(Dispatchers.IO) {
                        toUploadInvoicePictures(
                            this@EnterpriseCertificationActivity,
                            getDateString(),
                            imgPath.fileName,
                            imgPath.compressPath
                        ) {
                            // cpcImgPath is cleared on picking and set only once the upload
                            // returns, so submit is refused until then.
                            cpcImgPath = it
                        }
                    }
                }
            }
            "jcfNo" -> {
                // Shown when the event reports that permissions were not granted. Confirming opens
                // the system app-details settings for the package named in the URI.
                XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .asConfirm("手动打开相机存储权限", "请您手动打开“千里眼看千里”App相机存储权限") {
                        val uri: Uri = Uri.parse("package:com.gallevan.qianliyan")
                        startActivity(Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri))
                    }.show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onStart, so the subscriber stays registered from its
        // first start until destruction.
        EventBus.getDefault().unregister(this)
    }
}
