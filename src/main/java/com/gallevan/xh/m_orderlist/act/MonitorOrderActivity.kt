/*
 * Hosts the monitoring order lists as tabs, each tab showing one fragment from
 * MonitorOrderGenerator in a single container. initView builds the fragments, registers the tab
 * listener, adds one custom tab view per fragment and then selects the first tab. From then on,
 * each selection replaces the fragment in the container.
 */
package com.gallevan.xh.m_orderlist.act

import androidx.fragment.app.Fragment
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.m_orderlist.R
import com.gallevan.xh.m_orderlist.adapter.MonitorOrderGenerator
import com.gallevan.xh.m_orderlist.vm.OrderListViewModel
import com.google.android.material.tabs.TabLayout

class MonitorOrderActivity :
    BaseVmActivity<OrderListViewModel>(R.layout.activity_monitor_order) {


    private lateinit var framensts: Array<Fragment>

    override fun initView() {
        setTitleName("我的监测订单")
        framensts = MonitorOrderGenerator.getFragments()




        // The listener is registered before the tabs are added, so the selection TabLayout makes
        // when the first tab is added already shows fragment 0.
        findViewById<TabLayout>(R.id.monitor_fmt_tab_layout_m).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) { //点击了集合中的第几个
                onTabItemSelected(tab!!.position) //点了第几个，显示信息或数据的集合中的第几个
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })


        for (index in framensts.indices) { //显示集合数据显示
            findViewById<TabLayout>(R.id.monitor_fmt_tab_layout_m).addTab(
                findViewById<TabLayout>(R.id.monitor_fmt_tab_layout_m).newTab().setCustomView(
                    MonitorOrderGenerator.getTabView(this, index)
                ) //自定义图片和文字
            )


        }
        // If tab 0 is already selected, this call only reaches the empty onTabReselected.
        findViewById<TabLayout>(R.id.monitor_fmt_tab_layout_m).getTabAt(0)!!
            .select()
    }

    override fun initData() {

    }

    override fun createObserver() {

    }

    /**
     * Only positions 0 and 1 map to fragments; any other position leaves f null and the container
     * unchanged.
     */
    private fun onTabItemSelected(position: Int) {
        var f: Fragment? = null //点哪一个就是显示哪一个
        when (position) {
            0 -> {
                f = framensts[0]
            }
            1 -> {
                f = framensts[1]
            }
        }

        if (f != null) {
            // commitAllowingStateLoss lets the swap go through even after the state was saved, at
            // the cost that it may be lost on restore.
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.monitor_fmt_layout, f) //f传递进去进行切换
                .commitAllowingStateLoss()
        }
    }



}
