/*
 * Shows a paged, pull-to-refresh list of point-position demand orders and opens a detail screen
 * for the order that is tapped. initData and the refresh listener set isRefresh and then call
 * getDataList. The load-more listener calls getDataList without changing isRefresh. Each result
 * arrives through toAdsWallChooseOrderList in createObserver. On success it goes to setListSuccess
 * with the refresh layout and adapter; on failure the refresh ends as failed, load-more is marked
 * failed and the error message is shown.
 */
package com.gallevan.xh.m_release.act

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.dp2px
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.view.SpaceItemDecoration
import com.gallevan.xh.m_release.R
import com.gallevan.xh.m_release.adapter.PointPositionListAdapter
import com.gallevan.xh.m_release.vm.ReleaseViewModel
import com.hjq.toast.Toaster
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class PointPositionListActivity : BaseVmActivity<ReleaseViewModel>(R.layout.activity_point_position_list) {

    var mAdapter: PointPositionListAdapter = PointPositionListAdapter(R.layout.point_position_list_layout)

    override fun initView() {
        setTitleName("点位需求订单")

        findViewById<RecyclerView>(R.id.pp_list_list).run {
            layoutManager = LinearLayoutManager(this@PointPositionListActivity)
            addItemDecoration(SpaceItemDecoration(0, dp2px(10f), 0, 0))
            adapter = mAdapter
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
        // The extra is read from the adapter's current data at the tapped position, so the index
        // must still match the list the adapter holds.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(this, PointPositionDetailsActivity::class.java)
                    .putExtra("orderId", mAdapter.data[position].orderId)
            )
        }
        setRefreshStyle(findViewById<SmartRefreshLayout>(R.id.pp_list_sr_layout))
        findViewById<SmartRefreshLayout>(R.id.pp_list_sr_layout).setOnRefreshListener {
            isRefresh = true
            getDataList()
        }
    }

    override fun initData() {
        isRefresh = true
        getDataList()
    }


    private fun getDataList() {
        // The argument is an item offset, not a page number: with 20 items loaded and isRefresh
        // false, the next request starts at 20, while a refresh starts at 0.
        mViewModel.getAdsWallChooseOrderList(if (isRefresh) 0 else mAdapter.data.size)
    }

    override fun createObserver() {
        mViewModel.toAdsWallChooseOrderList.observe(this) { qly ->
            parseState(qly, {
                setListSuccess(
                    findViewById<SmartRefreshLayout>(R.id.pp_list_sr_layout),
                    it,
                    mAdapter
                )
            }, {
                findViewById<SmartRefreshLayout>(R.id.pp_list_sr_layout).finishRefresh(false)
                mAdapter.loadMoreModule.loadMoreFail()
                Toaster.show(it.errorMsg)
            })
        }
    }
}
