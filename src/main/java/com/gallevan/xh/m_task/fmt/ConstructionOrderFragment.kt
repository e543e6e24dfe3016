/*
 * Shows a paged list of build orders from TaskViewModel and opens a detail screen when a row is
 * tapped. Pull-to-refresh and load-more both go through getDataList, which asks for offset 0 while
 * refreshing and otherwise for the current item count. Results come back through toBuildOrderList
 * in createObserver. Success goes to setListSuccess; on failure the refresh flag decides whether
 * the pull-to-refresh is ended or load-more is marked failed. A "token" string posted on EventBus
 * reloads from the start.
 */
package com.gallevan.xh.m_task.fmt

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallevan.xh.lib_basic.base.BaseVmFragment
import com.gallevan.xh.lib_basic.ext.dp2px
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.view.SpaceItemDecoration
import com.gallevan.xh.m_task.R
import com.gallevan.xh.m_task.act.RaceToControlCaseActivity
import com.gallevan.xh.m_task.adapter.ConstructionOrderAdapter
import com.gallevan.xh.m_task.vm.TaskViewModel
import com.hjq.toast.Toaster
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ConstructionOrderFragment :
    BaseVmFragment<TaskViewModel>(R.layout.construction_order_fragment) {

    /**
     * The single adapter instance whose data gives both the next page offset and the ids sent on a
     * tap.
     */
    var mAdapter: ConstructionOrderAdapter = ConstructionOrderAdapter(R.layout.construction_order_item_layout)

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.construction_recycler_view).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.construction_recycler_view).addItemDecoration(
            SpaceItemDecoration(
                0,
                20f.dp2px(),
                0,
                0
            )
        )
        requireView().findViewById<RecyclerView>(R.id.construction_recycler_view).adapter =
            mAdapter

        setRefreshStyle(requireView().findViewById(R.id.construction_refresh_layout))

        requireView().findViewById<SmartRefreshLayout>(R.id.construction_refresh_layout)
            .setOnRefreshListener { initData() }

        // Load-more does not call setRefresh(true), so getDataList passes the current item count
        // as offset; with 20 rows loaded the next request starts at 20.
        mAdapter.loadMoreModule.setOnLoadMoreListener { getDataList() }

        // position indexes mAdapter.data, the same list the rows are drawn from, so the two ids
        // belong to the tapped row.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(
                    requireContext(),
                    RaceToControlCaseActivity::class.java
                )
                    .putExtra("buildOrderId", mAdapter.data[position].buildOrderId)
                    .putExtra("demandOrderId", mAdapter.data[position].demandOrderId)
            )
        }

    }

    override fun createObserver() {
        mViewModel.toBuildOrderList.observe(this, Observer { resultState ->
            parseState(resultState, {
                setListSuccess(
                    requireView().findViewById(R.id.construction_refresh_layout),
                    it,
                    mAdapter
                )
            }, {
                // The flag set by initData tells which gesture started the failed request, so only
                // that gesture's indicator is reset.
                if (isRefresh()) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.construction_refresh_layout)
                        .finishRefresh(false)
                } else {
                    mAdapter.loadMoreModule.loadMoreFail()
                }
                Toaster.show(it.errorMsg)
            })
        })
    }

    override fun initData() {
        setRefresh(true)
        getDataList()
    }

    private fun getDataList() {
        mViewModel.getBuildOrderList(
            0,
            "",
            0, if (isRefresh()) 0 else mAdapter.data.size
        )
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground; the isRegistered check stops EventBus
        // from rejecting a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusMessage(types: String) {
        // Only the exact string "token" triggers a reload; any other posted string is ignored.
        if (types == "token") {
            initData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration is undone only here, so the fragment still receives events between onStop
        // and onDestroy.
        EventBus.getDefault().unregister(this)
    }

}
