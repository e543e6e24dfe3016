/*
 * Shows the user's wallet: initData asks MyViewModel for the account balance, and the observer set
 * up in createObserver shows the withdrawable amount and keeps both amounts in fields. The
 * withdraw button passes those two fields to WalletWithdrawActivity, and the other rows open the
 * record, appeal, agreement and bank card screens.
 */
package com.gallevan.xh.m_my.wallets

import android.content.Intent

import com.gallevan.xh.lib_basic.act.WebViewActivity
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.m_my.R
import com.gallevan.xh.m_my.vm.MyViewModel
import com.hjq.toast.Toaster
import kotlinx.android.synthetic.main.activity_wallet.*

/**
 * 我的钱包
 */
class WalletActivity :
    BaseVmActivity<MyViewModel>(R.layout.activity_wallet) {
    // Both amounts stay 0.0 until the balance result arrives, so a withdrawal opened before then
    // carries zeros.
    var userBalance = 0.0  //用户余额
    var cashOutBalance = 0.0  //可提现金额
    override fun initView() {
        iv_back_wallet.setOnClickListener { finish() }  //返回
        iv_withdrawal.setOnClickListener { //提现
            // Withdrawal opens only with the agreement box ticked; otherwise a toast asks the user
            // to agree.
            if (cb_agree.isChecked) {
                startActivity(Intent(this, WalletWithdrawActivity::class.java)
                    .putExtra("userBalance",userBalance)
                    .putExtra("cashOutBalance",cashOutBalance))
            } else {
                Toaster.show("请同意,提现协议!")
            }
        }
        ll_work_my_record.setOnClickListener { //交易记录
            startActivity(Intent(this, TradingRecordListActivity::class.java))
        }
        ll_shenSu.setOnClickListener { //申诉
            startActivity(Intent(this, WalletAppealActivity::class.java))
        }
        tv_withdrawalsAgreement.setOnClickListener {  //提现协议
            startActivity(Intent(this,WebViewActivity::class.java)
                .putExtra("title","提款协议")
                .putExtra("url","https://app.example/agreement/withdraw.html"))
        }
        ll_work_my_card.setOnClickListener {  //我的银行卡
            startActivity(Intent(this,MyBankCardActivity::class.java))
        }
    }

    override fun createObserver() {
        mViewModel.toUserAccountBalance.observe(this, {
            // Only the success branch acts; the failure branch is empty, so a failed load leaves
            // the text and both fields as they were.
            parseState(it, { balance ->
                tv_balance.text = balance.cashOutBalance.toString()
                cashOutBalance = balance.cashOutBalance
                userBalance = balance.userBalance
            }, {

            })
        })
    }

    override fun initData() {
        mViewModel.getUserAccountBalance()

    }

}
