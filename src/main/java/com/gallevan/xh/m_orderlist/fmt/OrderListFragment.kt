/*
 * Presents a menu of order categories in which each row opens another screen. Five rows navigate
 * by an ARouter path string, and the monitor-order row starts MonitorPointLocationOrderActivity
 * with an explicit Intent. The fragment loads no data and observes nothing from its view model.
 */
package com.gallevan.xh.m_orderlist.fmt

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.gallevan.xh.lib_basic.base.BaseVmFragment
import com.gallevan.xh.m_orderlist.R
import com.gallevan.xh.m_orderlist.act.MonitorPointLocationOrderActivity
import com.gallevan.xh.m_orderlist.vm.OrderListViewModel
import kotlinx.android.synthetic.main.order_list_fmt_layout.*

class OrderListFragment : BaseVmFragment<OrderListViewModel>(R.layout.order_list_fmt_layout) {

    // Empty because this screen shows no view-model data.
    override fun createObserver() {

    }

    override fun initData() {

    }

    override fun initView() {
        // The targets are ARouter paths, so a path with no registered destination is only found
        // out when the row is tapped.
        ll_adv_order.setOnClickListener {
            ARouter.getInstance().build("/ggs/AdvertisingListActivity").navigation()
        }
        ll_media_order.setOnClickListener {
            ARouter.getInstance().build("/mt/MyMediaOrderListActivity").navigation()
        }
        ll_media_query_order.setOnClickListener {
            ARouter.getInstance().build("/mt/MediaQueriesOrderActivity")
                .navigation()
        }
        // Unlike the other rows, this one opens a class from this module directly, without
        // ARouter.
        ll_monitor_order.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    MonitorPointLocationOrderActivity::class.java
                )
            )
        }
        ll_construction_order.setOnClickListener {
            ARouter.getInstance().build("/rw/MyConstructionOrderActivity").navigation()
        }
        ll_point_position_list.setOnClickListener {
            ARouter.getInstance().build("/ggs/PointPositionListActivity").navigation()
        }
    }
}
