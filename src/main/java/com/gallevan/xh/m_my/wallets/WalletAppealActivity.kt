/*
 * Collects an order number and an appeal reason and sends them through MyViewModel.postAppeal; the
 * toAppeal observer closes the screen on a true result and toasts the error message on failure.
 */
package com.gallevan.xh.m_my.wallets

import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.ext.toText
import com.gallevan.xh.m_my.R
import com.gallevan.xh.m_my.vm.MyViewModel
import com.hjq.toast.Toaster
import kotlinx.android.synthetic.main.activity_wallet_appeal.*

/**
 * 钱包申诉
 */
class WalletAppealActivity: BaseVmActivity<MyViewModel>(R.layout.activity_wallet_appeal) {
    override fun initView() {
        setTitleName("钱包申诉")
        tv_submit.setOnClickListener {
            // The first empty field stops the submit with its own toast, so the order number is
            // checked before the reason.
            if (et_order_number.toText().isEmpty()){
                Toaster.show("请输入订单号")
                return@setOnClickListener
            }
            if (et_reason.toText().isEmpty()){
                Toaster.show("请输入申诉理由")
                return@setOnClickListener
            }
            mViewModel.postAppeal(et_order_number.toText(),et_reason.toText())
        }
    }

    override fun createObserver() {
        mViewModel.toAppeal.observe(this, {
            parseState(it,{
                // A false result does nothing, leaving the screen open with no message.
                if (it){
                    Toaster.show("提交成功")
                    finish()
                }
            },{
                Toaster.show(it.errorMsg)
            })
        })
    }

    override fun initData() {
    }
}
