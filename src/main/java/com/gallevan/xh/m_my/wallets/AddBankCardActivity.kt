/*
 * Lets the user bind a bank card: banks are loaded on start, one is picked from a bottom list, an
 * SMS code is requested for the entered phone, and the holder, card number, phone, code and
 * selected type are submitted. Results come back through three view-model streams observed in
 * createObserver. The bank list stream fills bankList, which the picker reads, so the picker is
 * empty until that load succeeds. A successful bind returns RESULT_OK to the caller and closes the
 * screen.
 */
package com.gallevan.xh.m_my.wallets

import android.content.Intent
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.gallevan.xh.lib_basic.act.UserAgreementActivity
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.isNotPhone
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.ext.toText
import com.gallevan.xh.lib_basic.utils.TimeCountRegisterUtil
import com.gallevan.xh.m_my.R
import com.gallevan.xh.m_my.data.BankListData
import com.gallevan.xh.m_my.vm.MyViewModel
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup

/**
 * 添加银行卡页面
 */
class AddBankCardActivity : BaseVmActivity<MyViewModel>(R.layout.activity_add_bank_card) {
    /**
     * Stays 0 when no bank is picked, and 0 is then submitted as is.
     */
    var typeId = 0
    var bankList = arrayListOf<BankListData>()
    var bankPhone: String = ""
    var cardholder: String = ""
    var cardNum: String = ""
    var code: String = ""

    override fun initView() {
        setTitleName("添加银行卡")

        //选择银行
        findViewById<TextView>(R.id.add_bank_card_1).setOnClickListener {
            XPopup.Builder(this).asBottomList("请选择银行卡类型", bankList.map { it.bankName.toString() }
                .toTypedArray()) { position, text ->
                findViewById<TextView>(R.id.add_bank_card_1).text = text
                // The popup items were mapped from bankList in the same order, so position indexes
                // it directly.
                typeId = bankList[position].typeId
            }.show()
        }
        //完成绑定
        findViewById<TextView>(R.id.add_bank_card_7).setOnClickListener {
            // Only the agreement checkbox gates submission; the text fields are sent without
            // checks here.
            if (!findViewById<CheckBox>(R.id.add_bank_card_9).isChecked) {
                Toaster.show("请阅读并且同意用户协议")
                return@setOnClickListener
            }
            cardholder = findViewById<EditText>(R.id.add_bank_card_2).toText()
            cardNum = findViewById<EditText>(R.id.add_bank_card_3).toText()
            bankPhone = findViewById<EditText>(R.id.add_bank_card_4).toText()
            code = findViewById<EditText>(R.id.add_bank_card_5).toText();
            mViewModel.postAddBankCard(bankPhone, cardholder, cardNum, code, typeId)
        }
        //获取验证码
        findViewById<TextView>(R.id.add_bank_card_6).setOnClickListener {
            // The phone is read from the field again, because bankPhone is only filled on submit.
            if (isNotPhone(findViewById<EditText>(R.id.add_bank_card_4).toText())) {
                Toaster.show("手机号不能为空")
                return@setOnClickListener
            }
            // A 60-second countdown ticking each second starts on the code button before the
            // request is sent, so it runs even if the request fails.
            TimeCountRegisterUtil(this, 60000, 1000, findViewById<TextView>(R.id.add_bank_card_6)).start()
            mViewModel.getMsgCode(findViewById<EditText>(R.id.add_bank_card_4).toText())
        }
        //用户协议
        findViewById<TextView>(R.id.add_bank_card_8).setOnClickListener {
            startActivity(Intent(this, UserAgreementActivity::class.java))
        }
    }


    override fun initData() {
        //获取可选的银行列表
        mViewModel.getBankList()
    }

    override fun createObserver() {
        mViewModel.toAddBankCard.observe(this) {
            parseState(it, {
                // A false result is ignored; only true closes the screen.
                if (it) {
                    val intent = Intent()
                    setResult(RESULT_OK, intent)
                    Toaster.show("绑定成功")
                    finish()
                }
            }, {
                Toaster.show(it.errorMsg)
            })
        }
        mViewModel.toBankList.observe(this) {
            parseState(it, {
                // Clearing first makes a repeated load replace the list instead of appending to
                // it.
                bankList.clear()
                bankList.addAll(it)
            }, {
                Toaster.show(it.errorMsg)
            })
        }
        mViewModel.toMsgCode.observe(this) {
            // A successful code request needs no UI change; only errors are shown.
            parseState(it, {}, {
                Toaster.show(it.errorMsg)
            })
        }
    }
}
