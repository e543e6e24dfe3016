/*
 * Lists the user's advertising orders in a paged RecyclerView with pull-to-refresh and load-more.
 * Both gestures go through getDataList, which asks ReleaseViewModel for the page starting at an
 * offset. toMyAdsOrderList delivers the result, which setListSuccess applies to the refresh layout
 * and adapter. A failure ends both loading states and shows the error, and tapping a row opens
 * that order's case list.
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
import com.gallevan.xh.m_release.adapter.AdvertisingListAdapter
import com.gallevan.xh.m_release.vm.ReleaseViewModel
import com.hjq.toast.Toaster
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class AdvertisingListActivity: BaseVmActivity<ReleaseViewModel>(R.layout.activity_advertising_list) {
    override fun initView() {
        setTitleName("我的广告订单")
        findViewById<RecyclerView>(R.id.al_recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.al_recycler_view).addItemDecoration(SpaceItemDecoration(0, dp2px(10f), 0, 0))
        findViewById<RecyclerView>(R.id.al_recycler_view).adapter = mAdapter
        setRefreshStyle(findViewById<SmartRefreshLayout>(R.id.al_refresh_layout))
        findViewById<SmartRefreshLayout>(R.id.al_refresh_layout).setOnRefreshListener { initData() }
        mAdapter.loadMoreModule.setOnLoadMoreListener { getDataList() }
        // Passes the tapped row's orderId under the key "orderId" to AdvertiseCaseListActivity.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(Intent(this@AdvertisingListActivity, AdvertiseCaseListActivity::class.java)
                .putExtra("orderId", mAdapter.data[position].orderId))
        }
    }

    /**
     * Pull-to-refresh also lands here. Setting isRefresh first makes getDataList request from
     * offset 0.
     */
    override fun initData() {
        isRefresh = true
        getDataList()
    }

    private fun getDataList() {
        // Offset paging: the offset is 0 on refresh, otherwise the number of rows already loaded.
        // For example, with 20 rows shown the next request starts at 20.
        val index = if (isRefresh) 0 else mAdapter.data.size
        mViewModel.getMyAdsOrderList(index)
    }

    override fun createObserver() {
        mViewModel.toMyAdsOrderList.observe(this@AdvertisingListActivity) {
            parseState(it, {
                setListSuccess(findViewById<SmartRefreshLayout>(R.id.al_refresh_layout), it, mAdapter)
            },{
                // Marks both the refresh spinner and the load-more footer as failed, since either
                // gesture may have issued the request.
                findViewById<SmartRefreshLayout>(R.id.al_refresh_layout).finishRefresh(false)
                mAdapter.loadMoreModule.loadMoreFail()
                Toaster.show(it.errorMsg)
            })
        }
    }

    /**
     * Created with the row layout when the activity is constructed. The same instance is bound in
     * initView, read for offsets and item clicks, and filled by setListSuccess.
     */
    var mAdapter = AdvertisingListAdapter(R.layout.item_lv_unfinish_case_work_new)
}
