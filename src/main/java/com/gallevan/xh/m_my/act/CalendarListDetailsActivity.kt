/*
 * Shows the check-in detail screen, which only sets its title and reads nothing from the launching
 * intent.
 */
package com.gallevan.xh.m_my.act

import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.m_my.R
import com.gallevan.xh.m_my.vm.MyViewModel

class CalendarListDetailsActivity : BaseVmActivity<MyViewModel>(R.layout.activity_calendar_list_details) {
    override fun initView() {
        setTitleName("打卡详情")
    }

    override fun createObserver() {
    }

    override fun initData() {
    }
}
