/*
 * Lets the user change the payment password. The submit button checks three input fields and, if
 * all are filled, passes their text to the view model. The result comes back through the view
 * model's toChangePayPassword observable, which createObserver registers. A true success value
 * shows a toast and closes the screen, and an error shows its message.
 */
package com.gallevan.xh.m_my.act

import androidx.lifecycle.Observer
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.ext.toText
import com.gallevan.xh.m_my.R
import com.gallevan.xh.m_my.vm.MyViewModel
import com.hjq.toast.Toaster
import kotlinx.android.synthetic.main.activity_change_payment_password.*

/**
 *   desc   : 更改支付密码
 */
class ChangePaymentPasswordActivity : BaseVmActivity<MyViewModel>(R.layout.activity_change_payment_password) {

    override fun initView() {
        cp_pa_tv_title.text="修改支付密码"
        cp_pa_back.setOnClickListener { finish() }

        // The fields are checked in the order original (tv_1), new (tv_4), repeated (tv_5), and
        // only the first empty one is reported; the request goes out only when all three hold
        // text.
        cp_pa_tv_6.setOnClickListener {
            if (cp_pa_tv_1.toText().isNullOrEmpty()) {
                Toaster.show("请输入原始密码")
                return@setOnClickListener
            }
            if (cp_pa_tv_4.toText().isNullOrEmpty()) {
                Toaster.show("请输入新密码")
                return@setOnClickListener
            }
            if (cp_pa_tv_5.toText().isNullOrEmpty()) {
                Toaster.show("再次输入密码")
                return@setOnClickListener
            }

            // new password, original password, repeated new password
            mViewModel.postChangePayPassword(cp_pa_tv_4.toText(),cp_pa_tv_1.toText(),cp_pa_tv_5.toText())

        }
    }


    override fun createObserver() {
        mViewModel.toChangePayPassword.observe(this, Observer {
            // A false success value neither toasts nor finishes, so the screen stays open with its
            // inputs as typed.
            parseState(it, onSuccess = {
                    if (it){
                        Toaster.show("更改成功")
                        finish()
                    }
                }, onError = {
                    Toaster.show(it.errorMsg)
                }
            )
        })
    }




    override fun initData() {
    }
}
