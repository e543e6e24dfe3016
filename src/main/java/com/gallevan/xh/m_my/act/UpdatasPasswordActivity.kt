/*
 * Lets the user change the login password. initView collects the original password, the new one
 * and its repeat, stops with a toast at the first empty field, and otherwise calls
 * MyViewModel.postChangePassword. The outcome comes back through toChangePassword, which
 * createObserver watches. A true success value shows a toast and closes the screen, and an error
 * shows its errorMsg.
 */
package com.gallevan.xh.m_my.act

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.ext.toText
import com.gallevan.xh.m_my.R
import com.gallevan.xh.m_my.vm.MyViewModel
import com.hjq.toast.Toaster

class UpdatasPasswordActivity :BaseVmActivity<MyViewModel>(R.layout.activity_updata_password){
    override fun initView() {
        findViewById<TextView>(R.id.upa_tv_title).text="修改登录密码"
        findViewById<ImageView>(R.id.upa_back).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.upa_tv_6).setOnClickListener {
            // Fields are checked in screen order: original, new, repeat. Only the first empty one
            // produces a toast.
            val old_password=findViewById<EditText>(R.id.upa_tv_1).toText()
            if (old_password.isNullOrEmpty()){
                Toaster.show("请输入原始密码")
                return@setOnClickListener
            }
            val new_password=findViewById<EditText>(R.id.upa_tv_4).toText()
            if (new_password.isNullOrEmpty()){
                Toaster.show("请输入新密码")
                return@setOnClickListener
            }
            val new_password2 =findViewById<EditText>(R.id.upa_tv_5).toText()
            if (new_password2.isNullOrEmpty()){
                Toaster.show("再次输入密码")
                return@setOnClickListener
            }
            // The fields are read again for the call and passed as new, original, repeat. This
            // order, not the order of the checks, is what postChangePassword receives.
            mViewModel.postChangePassword(
                findViewById<EditText>(R.id.upa_tv_4).toText(),
                findViewById<EditText>(R.id.upa_tv_1).toText(),
                findViewById<EditText>(R.id.upa_tv_5).toText(),
            )
        }
    }

    override fun initData() {
    }

    override fun createObserver() {
        mViewModel.toChangePassword.observe(this) {
            // parseState gets a success lambda that receives the value and an error lambda whose
            // argument carries errorMsg.
            parseState(it, {
                // A false success value leaves the screen open with no message.
                if (it){
                    Toaster.show("更改成功")
                    finish()
                }
            },{
                Toaster.show(it.errorMsg)
            })
        }
    }
}
