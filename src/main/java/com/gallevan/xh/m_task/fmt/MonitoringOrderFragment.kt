/*
 * Sets up a vertical list backed by MonitoringOrderAdapter, with 20dp spacing between items and a
 * styled pull-to-refresh. Pulling down calls initData, which sets the refresh flag. Reaching the
 * end of the list calls getDataList through the adapter's load-more module.
 */
package com.gallevan.xh.m_task.fmt

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallevan.xh.lib_basic.base.BaseVmFragment
import com.gallevan.xh.lib_basic.ext.dp2px
import com.gallevan.xh.lib_basic.view.SpaceItemDecoration
import com.gallevan.xh.m_task.R
import com.gallevan.xh.m_task.adapter.MonitoringOrderAdapter
import com.gallevan.xh.m_task.vm.TaskViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class MonitoringOrderFragment :
    BaseVmFragment<TaskViewModel>(R.layout.monitoring_order_fragment) {


    /**
     * The adapter is created with the item layout and attached in initView; its load-more module
     * is hooked in initView.
     */
    var mAdapter: MonitoringOrderAdapter = MonitoringOrderAdapter(R.layout.monitoring_order_fragment_item)


    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.monitoring_recycler_view).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.monitoring_recycler_view).addItemDecoration(
            SpaceItemDecoration(
                0,
                20f.dp2px(),
                0,
                0
            )
        )
        requireView().findViewById<RecyclerView>(R.id.monitoring_recycler_view).adapter = mAdapter

        setRefreshStyle(requireView().findViewById(R.id.monitoring_refresh_layout))

        // A refresh goes through initData, the same entry point used for the first load.
        requireView().findViewById<SmartRefreshLayout>(R.id.monitoring_refresh_layout).setOnRefreshListener { initData() }

        // Load-more calls getDataList directly, without setting the refresh flag.
        mAdapter.loadMoreModule.setOnLoadMoreListener { getDataList() }

    }

    override fun createObserver() {


    }

    override fun initData() {
        setRefresh(true)


    }

    private fun getDataList(){

    }


}
