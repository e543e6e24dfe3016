/*
 * Shows account records in pages, with pull-to-refresh and load-more. Both gestures end in
 * getDataList, which picks the offset by refresh state. The toAccountRecordList observer passes
 * each page to setListSuccess, and on failure it ends whichever gesture is running.
 */
package com.gallevan.xh.m_my.wallets

import androidx.recyclerview.widget.LinearLayoutManager
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.dp2px
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.view.SpaceItemDecoration
import com.gallevan.xh.m_my.R
import com.gallevan.xh.m_my.adapter.TradingRecordListAdapter
import com.gallevan.xh.m_my.vm.MyViewModel
import kotlinx.android.synthetic.main.activity_trading_record_list.*

/**
 * 标题：交易记录
 */
class TradingRecordListActivity : BaseVmActivity<MyViewModel>(R.layout.activity_trading_record_list) {
    var mAdapter = TradingRecordListAdapter(R.layout.layout_walletrecord)

    override fun initView() {
        titleName = "交易记录"
        tr_recycler_view.layoutManager = LinearLayoutManager(this)
        tr_recycler_view.addItemDecoration(SpaceItemDecoration(0, 0, 0, dp2px(10f)))
        tr_recycler_view.adapter = mAdapter
        setRefreshStyle(tr_sr_layout)
        tr_sr_layout.setOnRefreshListener {
            initData()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
    }

    override fun initData() {
        // Refresh mode has to be set before the request so that getDataList sends offset 0.
        setRefresh(true)
        getDataList()
    }

    private fun getDataList(){
        // When loading more with 20 rows already shown, the offset is 20, so the next page starts
        // after the last loaded row.
        mViewModel.getAccountRecordList(if (isRefresh()) 0 else mAdapter.data.size)
    }

    override fun createObserver() {
        mViewModel.apply {
            toAccountRecordList.observe(this@TradingRecordListActivity) {
                parseState(it, {

                    setListSuccess(tr_sr_layout, it, mAdapter)

                }, {
                    // Only the running action is ended, so the pull indicator or load-more footer
                    // never stays stuck.
                    if (isRefresh()) tr_sr_layout.finishRefresh(false) else mAdapter.loadMoreModule.loadMoreFail()
                })
            }
        }
    }

}
