/*
 * Shows the user agreement layout with its title set and loads no data.
 */
package com.gallevan.xh.lib_basic.act

import com.gallevan.xh.lib_basic.R
import com.gallevan.xh.lib_basic.base.BaseActivity

class UserAgreementActivity : BaseActivity(R.layout.activity_user_agreement) {
    override fun initView() {
        setTitleName("用户协议")
    }

    override fun initData() {
    }
}
