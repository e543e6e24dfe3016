/*
 * Lists the user's media orders with pull-to-refresh and load-more paging. A refresh sets
 * isRefresh and asks the view model for offset 0, while load-more passes the count of rows already
 * loaded as the offset. The observer hands each result to setListSuccess or marks both refresh and
 * load-more as failed. Tapping a row opens the details screen for its orderId.
 */
package com.gallevan.xh.m_home.act

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.dp2px
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.view.SpaceItemDecoration
import com.gallevan.xh.m_home.R
import com.gallevan.xh.m_home.adapter.MyMediaOrderListAdapter
import com.gallevan.xh.m_home.vm.HomeViewModel
import com.hjq.toast.Toaster
import kotlinx.android.synthetic.main.activity_my_media_order_list.*

class MyMediaOrderListActivity : BaseVmActivity<HomeViewModel>(R.layout.activity_my_media_order_list) {
    var mAdapter = MyMediaOrderListAdapter(R.layout.layout_wall_item_new)
    override fun initView() {
        setTitleName("我的媒体订单")
        mm_ol_recycler_view.layoutManager = LinearLayoutManager(this)
        // Only the second of the four spacing arguments is non-zero, giving a 10dp gap per item.
        mm_ol_recycler_view.addItemDecoration(SpaceItemDecoration(0, dp2px(10f), 0, 0))
        mm_ol_recycler_view.adapter = mAdapter
        setRefreshStyle(mm_ol_refresh_layout)
        // A refresh goes through initData rather than getDataList so that isRefresh is set first
        // and the request starts at offset 0.
        mm_ol_refresh_layout.setOnRefreshListener {
            initData()
        }
        // This does not touch isRefresh, so the offset equals the loaded row count only while
        // isRefresh is false.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(this, MyMediaOrderListDetailsActivity::class.java).putExtra(
                    "orderId",
                    mAdapter.data[position].orderId
                )
            )
        }
    }

    override fun initData() {
        isRefresh = true
        getDataList()
    }

    private fun getDataList() {
        // For example, with 20 rows loaded and isRefresh false this requests offset 20, while a
        // refresh always requests offset 0.
        mViewModel.getMyWallOrderList(if (isRefresh) 0 else mAdapter.data.size)
    }

    override fun createObserver() {
        mViewModel.toMyWallOrderList.observe(this, {
            parseState(it, {
                setListSuccess(mm_ol_refresh_layout, it, mAdapter)
            }, {
                // Both indicators are ended as failed so that neither the refresh spinner nor the
                // load-more footer keeps waiting.
                mm_ol_refresh_layout.finishRefresh(false)
                mAdapter.loadMoreModule.loadMoreFail()
                Toaster.show(it.errorMsg)
            })
        })
    }
}
