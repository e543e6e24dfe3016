/*
 * Changes the account's phone number. The screen shows the cached account, a new-number field and
 * a code field. The send button checks the number, starts a one-minute countdown on itself, then
 * asks the view model for a code. The submit button checks both fields and posts code and number
 * together. Observers on toNewChangePhone and toMsgCode report server errors as toasts, and a true
 * result from the change closes the screen.
 */
package com.gallevan.xh.m_my.act

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.ToolCache
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.ext.toText
import com.gallevan.xh.lib_basic.utils.TimeCountRegisterUtil
import com.gallevan.xh.m_my.R
import com.gallevan.xh.m_my.vm.MyViewModel
import com.hjq.toast.Toaster

class ChangeMobileNumberActivity : BaseVmActivity<MyViewModel>(R.layout.activity_change_mobile_number) {
    override fun initView() {
        findViewById<ImageView>(R.id.cm_na_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.cm_na_tv_1).text = ToolCache.account.toString()
        findViewById<TextView>(R.id.cm_na_tv_4).setOnClickListener {
           var phone = toText(findViewById<EditText>(R.id.cm_na_tv_2))
            if (phone.isNullOrEmpty()){
                Toaster.show("请输入新的手机号")
                return@setOnClickListener
            }
            // The countdown starts before the request and runs regardless of its outcome: 60000 ms
            // in 1000 ms ticks makes 60 steps.
            TimeCountRegisterUtil(
                this,
                60000,
                1000,
                findViewById<TextView>(R.id.cm_na_tv_4)
            ).start()
            mViewModel.getMsgCode(toText(findViewById<EditText>(R.id.cm_na_tv_2)))
        }
        findViewById<TextView>(R.id.cm_na_tv_5).setOnClickListener {
           var phone = toText(findViewById<EditText>(R.id.cm_na_tv_2))
            if (phone.isNullOrEmpty()){
                Toaster.show("请输入新的手机号")
                return@setOnClickListener
            }
            var yzm = toText(findViewById<EditText>(R.id.cm_na_tv_3))
            if (yzm.isNullOrEmpty()){
                Toaster.show("请输入验证码")
                return@setOnClickListener
            }
            // The verification code is passed first and the new number second.
            mViewModel.postNewChangePhone(yzm,toText(findViewById<EditText>(R.id.cm_na_tv_2)))
        }
    }

    override fun createObserver() {
        mViewModel.toNewChangePhone.observe(this, Observer { resultState ->
            parseState(resultState, {
               // Only an exact true counts as success. False or null leaves the screen open
               // without any message.
               if(it==true){
                   Toaster.show("更改成功")
                   finish()
               }
            }, {
                Toaster.show(it.errorMsg)
            })
        })
        mViewModel.toMsgCode.observe(this){
            // A successful code request gives no feedback, and only errors are shown.
            parseState(it,{},{
                Toaster.show(it.errorMsg)
            })
        }
    }

    override fun initData() {
    }
}
