/*
 * Registration screen that checks the form fields, asks the view model for an SMS code or a
 * registration, and reacts to the two results it publishes. Click handlers set up in initView call
 * LoginOrRegisterModel; createObserver listens on toMsgCode and toRegister and passes each state
 * through parseState. Success and error branches show toasts or a confirm dialog. Link taps open
 * WebViewActivity with a title and url extra.
 */
package com.gallevan.xh.m_login.act

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.gallevan.xh.lib_basic.act.WebViewActivity
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.ToolCache
import com.gallevan.xh.lib_basic.ext.getDeviceManufacturer
import com.gallevan.xh.lib_basic.ext.getDeviceModel
import com.gallevan.xh.lib_basic.ext.getIMEI
import com.gallevan.xh.lib_basic.ext.isNotPhone
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.utils.TimeCountRegisterUtil
import com.gallevan.xh.m_login.R
import com.gallevan.xh.m_login.vm.LoginOrRegisterModel
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup

class RegisterActivity: BaseVmActivity<LoginOrRegisterModel>(R.layout.activity_register) {

    /**
     * Countdown length for the code button: 60000 ms with a 1000 ms tick gives 60 ticks.
     */
    private val millisInFuture: Long = 60000L

    override fun initView() {
        setTitleName("注册")

        // Alpha 0 on the 0–255 scale makes the top bar background fully transparent.
        findViewById<View>(R.id.register_top).background.alpha = 0

        // Checks run in a fixed order: agreement box, phone, code, login password, pay password.
        // Only the first failure shows a toast. Field 5 is never checked and is sent as typed,
        // even when empty.
        findViewById<TextView>(R.id.tv_nextOne).setOnClickListener {
            if (!findViewById<CheckBox>(R.id.zc_check_box).isChecked){
                Toaster.show("请认真阅读并勾选协议")
            } else if (isNotPhone(findViewById<EditText>(R.id.register_et_1).text.toString())) {
                Toaster.show("手机号不能为空")
            }else if (TextUtils.isEmpty(findViewById<EditText>(R.id.register_et_2).text.toString())) {
                Toaster.show("验证码不能为空")
            }
            else if (TextUtils.isEmpty(findViewById<EditText>(R.id.register_et_3).text.toString())) {
                Toaster.show("登录密码不能为空")
            }
            else if (TextUtils.isEmpty(findViewById<EditText>(R.id.register_et_4).text.toString())) {
                Toaster.show("支付密码不能为空")
            }else{
                mViewModel.postRegister(findViewById<EditText>(R.id.register_et_1).text.toString(),
                    findViewById<EditText>(R.id.register_et_2).text.toString(),
                    findViewById<EditText>(R.id.register_et_3).text.toString(),
                    findViewById<EditText>(R.id.register_et_4).text.toString(),
                    ToolCache.role,
                    ""+getDeviceManufacturer()+getIMEI(this)+getDeviceModel(),
                    findViewById<EditText>(R.id.register_et_5).text.toString())
            }
        }


        //获取验证码
        findViewById<TextView>(R.id.tv_get_code).setOnClickListener {
            // The phone is checked first, so a bad number neither starts the timer nor sends a
            // request.
            if (isNotPhone(findViewById<EditText>(R.id.register_et_1).text.toString())) {
                Toaster.show("手机号不能为空")
                return@setOnClickListener
            }
            // The countdown starts before the code request goes out, whatever the request's
            // result.
            TimeCountRegisterUtil(this, millisInFuture, 1000, findViewById(R.id.tv_get_code)).start() //总共一分钟
             mViewModel.getMsgCode(findViewById<EditText>(R.id.register_et_1).text.toString())
        }

        // The page's title and address travel to WebViewActivity as the "title" and "url" extras.
        findViewById<TextView>(R.id.tv_registerAgreement).setOnClickListener{
            startActivity(
                Intent(
                    this,
                    WebViewActivity::class.java
                ).apply {
                    putExtra("title", "墙体主权利与义务")
                    putExtra("url", "https://docs.example/xieyi/qlyyinsi.html")
                }
            )
        }

        findViewById<TextView>(R.id.tv_wallPower).setOnClickListener{
            startActivity(
                Intent(
                    this,
                    WebViewActivity::class.java
                ).apply {
                    putExtra("title", "墙体主权利与义务")
                    putExtra("url", "https://docs.example/xieyi/zhuce.html")
                }
            )
        }



        // Finishing returns to whichever screen opened this one.
        findViewById<TextView>(R.id.txt_already_name).setOnClickListener {
            finish()
        }


    }

    override fun initData() {
    }

    override fun createObserver() {
        // The success callback is empty, so only a failed code request gives feedback.
        mViewModel.toMsgCode.observe(this){
                parseState(this,it,{
                },{
                    Toaster.show(it.errorMsg)
                })
        }

        mViewModel.toRegister.observe(this){
                parseState(this,it,{
                    // Only a true result opens the dialog; false shows nothing.
                    if (it){
                                XPopup.Builder(this)
                                    .isDestroyOnDismiss(true)
                                    .asConfirm("注册成功", "是否返回登录页面！") {
                                        // Confirming closes this screen. isDestroyOnDismiss above
                                        // frees the popup once it is dismissed.
                                        finish()
                                    }.show()
                    }
                },{
                    Toaster.show(it.errorMsg)
                })
        }
    }
}
