/*
 * Shows a paged list of construction orders with pull-to-refresh and load-more. A refresh runs
 * initData, which sets the refresh flag and requests from offset 0, while load-more requests from
 * the current row count. Both requests go through TaskViewModel.getBuildOrderList, and the result
 * comes back on toBuildOrderList, where setListSuccess merges it into the adapter. Tapping a row
 * opens RaceToControlCaseActivity with that row's buildOrderId and demandOrderId.
 */
package com.gallevan.xh.m_task.act

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.dp2px
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.view.SpaceItemDecoration
import com.gallevan.xh.m_task.R
import com.gallevan.xh.m_task.adapter.ConstructionOrderAdapter
import com.gallevan.xh.m_task.vm.TaskViewModel
import com.hjq.toast.Toaster
import kotlinx.android.synthetic.main.activity_construction_order.*

class ConstructionOrderActivity: BaseVmActivity<TaskViewModel>(R.layout.activity_construction_order) {

    var mAdapter: ConstructionOrderAdapter = ConstructionOrderAdapter(R.layout.construction_order_item_layout)

    override fun initView() {
        setTitleName("施工订单")

        construction_recycler_view.layoutManager = LinearLayoutManager(this)
        // Spaces the rows 20dp apart, with the remaining two spacing arguments set to zero.
        construction_recycler_view.addItemDecoration(
            SpaceItemDecoration(
                cOrientation = 0,
                dp2px(20F),
                0,
                0
            )
        )
        construction_recycler_view.adapter = mAdapter

        setRefreshStyle(construction_refresh_layout)
        construction_refresh_layout.setOnRefreshListener {
            initData()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }

        // Both ids are read from mAdapter.data at the tapped position, so they always describe the
        // row shown there.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(
                    this,
                    RaceToControlCaseActivity::class.java
                ).putExtra("buildOrderId", mAdapter.data[position].buildOrderId)
                    .putExtra("demandOrderId", mAdapter.data[position].demandOrderId)
            )
        }
    }

    // The refresh flag must be set before getDataList, because getDataList reads it to choose the
    // offset.
    override fun initData() {
        setRefresh(true)
        getDataList()
    }

    private fun getDataList(){
        // The last argument is the skip offset: 0 on refresh, otherwise the number of rows already
        // shown, so 20 loaded rows give 20. The other arguments are always 0, "" and 0.
        mViewModel.getBuildOrderList(0,"",0,if(isRefresh) 0 else mAdapter.data.size)
    }

    override fun createObserver() {
        mViewModel.toBuildOrderList.observe(this){
            parseState(it,{
                setListSuccess(construction_refresh_layout, it, mAdapter)
            },{
                // On failure only the pending indicator is stopped: the refresh header when
                // refreshing, otherwise the load-more footer. The rows already shown are kept.
                if (isRefresh()) construction_refresh_layout.finishRefresh(false) else mAdapter.loadMoreModule.loadMoreFail()
                Toaster.show(it.errorMsg)
            })
        }
    }
}
