/*
 * Lets the cached account reset its payment password. Tapping fp_pa_tv_3 starts a 60-second
 * countdown and asks the view model for a message code. Tapping fp_pa_tv_6 submits three field
 * values. Both results come back through LiveData observed in createObserver. Errors are shown as
 * toasts, and a true reset result closes the screen.
 */
package com.gallevan.xh.m_my.act

import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.ToolCache
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.ext.toText
import com.gallevan.xh.lib_basic.utils.TimeCountRegisterUtil
import com.gallevan.xh.m_my.R
import com.gallevan.xh.m_my.vm.MyViewModel
import com.hjq.toast.Toaster
import kotlinx.android.synthetic.main.activity_forget_pay_password.*

class ForgetPayPasswordActivity : BaseVmActivity<MyViewModel>(R.layout.activity_forget_pay_password) {
    override fun initView() {
        iv_back_1.setOnClickListener {
            finish()
        }
        fp_pa_tv_3.setOnClickListener {
            // 60 * 1000 ms at 1000 ms steps gives 60 one-second ticks shown on fp_pa_tv_3. A new
            // countdown object is built on every tap.
            TimeCountRegisterUtil(this@ForgetPayPasswordActivity,
                    60 * 1000, 1000, fp_pa_tv_3).start()
            // A null cached account is sent as an empty string rather than skipping the request.
            mViewModel.getMsgCode(ToolCache.account ?: "")
        }
        fp_pa_tv_6.setOnClickListener {
            mViewModel.postForgetPayPassword(
                    fp_pa_tv_2.toText(),
                    fp_pa_tv_4.toText(),
                    fp_pa_tv_5.toText()
            )
        }
    }

    override fun initData() {
        fp_pa_tv_1.text = ToolCache.account.toString()
    }

    override fun createObserver() {
        with(mViewModel) {
            toMsgCode.observe(this@ForgetPayPasswordActivity) { qly ->
                parseState(qly, {

                }, {
                    Toaster.show(it.errorMsg)
                })
            }
            toForgetPayPassword.observe(this@ForgetPayPasswordActivity) { qly ->
                parseState(qly, {
                    // A false result on the success path is ignored and the screen stays open.
                    if (it) {
                        finish()
                        Toaster.show("设置成功")
                    }
                }, {
                    Toaster.show(it.errorMsg)
                })
            }
        }
    }
}
