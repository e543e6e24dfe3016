/*
 * Edits the user's nickname. initData fills the input from the "userName" intent extra, and the
 * submit button sends any non-empty input to the view model after hiding the keyboard. The
 * observer on toUpdateUserName handles the reply. On a true success value it shows a toast,
 * broadcasts the result and closes the screen, and on an error it shows the message.
 */
package com.gallevan.xh.m_my.act

import androidx.lifecycle.Observer
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.hideSoftInput
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.ext.toText
import com.gallevan.xh.m_my.R
import com.gallevan.xh.m_my.vm.MyViewModel
import com.hjq.toast.Toaster
import kotlinx.android.synthetic.main.activity_edit_user_name.*
import org.greenrobot.eventbus.EventBus

/**
 *   desc   : 修改昵称
 */
class EditUserNameActivity : BaseVmActivity<MyViewModel>(R.layout.activity_edit_user_name) {
    override fun initView() {
        setTitleName("修改昵称")
        eun_act_tv_1.setOnClickListener {
            val inputName = eun_act_te_1.toText()
            // Only a zero-length input is rejected here.
            if (inputName.isEmpty()) {
                Toaster.show("请填写修改的昵称，最多12个字")
                return@setOnClickListener
            }
            hideSoftInput()
            mViewModel.postUpdateUserName(eun_act_te_1.toText())

        }
    }

    override fun initData() {
        eun_act_te_1.setText(intent.getStringExtra("userName").toString())
    }


    override fun createObserver() {
        mViewModel.toUpdateUserName.observe(this, Observer{
            // The success and error handlers are passed by position; a false success value leaves
            // the screen open.
            parseState(it, { isSuccess ->
                if (isSuccess) {
                    Toaster.show("修改成功")
                    // The event is a plain String, so only EventBus subscribers taking a String
                    // (or a supertype) receive it.
                    EventBus.getDefault().post("userNames")
                    finish()
                }
            }, { error ->
                Toaster.show(error.errorMsg)
            })
        })
    }
}
