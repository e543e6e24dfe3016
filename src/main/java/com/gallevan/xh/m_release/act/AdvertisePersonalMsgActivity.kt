/*
 * Shows the advertiser's personal and company details loaded through ReleaseViewModel and lets the
 * user change the invoice choice. initData requests the info, and the toAdsuserInfo observer fills
 * the text views from it. A successful invoice update calls initData again, so the screen re-reads
 * the stored values instead of assuming the change took effect.
 */
package com.gallevan.xh.m_release.act

import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.m_release.R
import com.gallevan.xh.m_release.vm.ReleaseViewModel
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup

class AdvertisePersonalMsgActivity : BaseVmActivity<ReleaseViewModel>(
    R.layout.activity_advertise_personal_msg) {
    override fun initView() {
        setTitleName("个人信息")
        findViewById<LinearLayout>(R.id.tv_invoice_type_ll).setOnClickListener {
            // The list index is 0 for "否" and 1 for "是". Adding one sends 1 or 2, the same codes
            // the info observer reads back, where 2 displays "是".
            XPopup.Builder(this)
                .asBottomList("是否需要发票",
                    arrayOf("否","是")
                ) { position, text ->
                    toUpdateInvoice(position+1)
                }.show()
        }
    }
    private fun toUpdateInvoice(position: Int) {
        mViewModel.postUpdateInvoice(position)
    }

    override fun initData() {
        mViewModel.getAdsuserInfo()
    }

    override fun createObserver() {
        with(mViewModel){
            toUpdateInvoice.observe(this@AdvertisePersonalMsgActivity, Observer {
                // The first lambda runs on success and reloads the info. The second receives the
                // failure and shows its errorMsg.
                parseState(it, {
                    initData()
                },{
                    Toaster.show(it.errorMsg)
                })
            })

            toAdsuserInfo.observe(this@AdvertisePersonalMsgActivity, Observer {
                parseState(it, {
                    // Null fields from the response are shown as empty text.
                    findViewById<TextView>(R.id.tv_name).text = it.adsUserName ?:""
                    // Only 1 maps to "男". Any other value, including 0 or an unexpected code,
                    // shows "女".
                    if(it.adsUserSex == 1){
                        findViewById<TextView>(R.id.tv_sex).text = "男"
                    }else{
                        findViewById<TextView>(R.id.tv_sex).text = "女"
                    }
                    findViewById<TextView>(R.id.tv_birthday).text = it.adsUserBirthday ?:""
                    findViewById<TextView>(R.id.tv_companyName).text = it.adsCompanyName ?:""
                    findViewById<TextView>(R.id.tv_companyPeople).text = it.adsCompanyUser ?:""
                    findViewById<TextView>(R.id.tv_companyAdress).text = it.adsCompanyInter ?:""
                    findViewById<TextView>(R.id.tv_conmpanyInfo).text = it.adsCompanyInfo ?:""
                    // Only 2 means an invoice is wanted. 1 or any other value shows "否".
                    if(it.adsIsInvoice == 2){
                        findViewById<TextView>(R.id.tv_invoice_type).text = "是"
                    }else{
                        findViewById<TextView>(R.id.tv_invoice_type).text = "否"
                    }
                },{
                    Toaster.show(it.errorMsg)
                })
            })
        }
    }
}
