/*
 * Displays the details of one order, with summary counts and a paged list of walls, fetched
 * through getAdsWallChooseOrderDetail for the orderId in the launch intent. initData and
 * pull-to-refresh request offset 0, and load-more passes the current item count. Each successful
 * response rewrites the summary text views and passes wallDetailList to setListSuccess. Tapping an
 * item opens MediaDetailsActivity with that item's id.
 */
package com.gallevan.xh.m_release.act

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.dp2px
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.view.SpaceItemDecoration
import com.gallevan.xh.m_release.R
import com.gallevan.xh.m_release.adapter.PointPositionDetailsAdapter
import com.gallevan.xh.m_release.vm.ReleaseViewModel
import com.hjq.toast.Toaster
import kotlinx.android.synthetic.main.activity_point_position_details.*

class PointPositionDetailsActivity :
    BaseVmActivity<ReleaseViewModel>(R.layout.activity_point_position_details) {

    var mAdapter = PointPositionDetailsAdapter(R.layout.point_position_details_list_layout)

    override fun initView() {
        setTitleName("订单详情")
        pp_da_sr_list.layoutManager = LinearLayoutManager(this)
        pp_da_sr_list.addItemDecoration(SpaceItemDecoration(0, dp2px(10f), 0, 0))
        pp_da_sr_list.adapter = mAdapter
        mAdapter.loadMoreModule.setOnLoadMoreListener { getDataList() }
        mAdapter.setOnItemClickListener { adapter, view, i ->
            ARouter.getInstance().build("/mt/MediaDetailsActivity")
                .withInt("detailsId", mAdapter.data[i].id).navigation()
        }
        setRefreshStyle(pp_da_sr_layout)
        pp_da_sr_layout.setOnRefreshListener {
            isRefresh = true
            getDataList()
        }
    }

    override fun initData() {
        isRefresh = true
        getDataList()
    }

    fun getDataList() {
        // The extra is read on every call, and a missing extra yields 0L, which is still sent.
        val orderId = intent.getLongExtra("orderId", 0L)
        mViewModel.getAdsWallChooseOrderDetail(
            orderId,
            if (isRefresh) 0 else mAdapter.data.size
        )
    }

    override fun createObserver() {
        mViewModel.run {
            toAdsWallChooseOrderDetail.observe(this@PointPositionDetailsActivity) {
                parseState(it, {
                    // The summary fields are overwritten by every response, including load-more
                    // pages.
                    pp_da_tv_sj.text = it.addTime.toString()
                    pp_da_tv_sl.text = "${it.wallCount}个"
                    pp_da_tv_qy.text = "${it.countyCount}个"
                    pp_da_tv_lx.text = "${it.typeCount}种"
                    setListSuccess(pp_da_sr_layout, it.wallDetailList, mAdapter)
                }, {
                    // A failed request stops both the refresh and the load-more state, because
                    // either one may have started it.
                    pp_da_sr_layout.finishRefresh(false)
                    mAdapter.loadMoreModule.loadMoreFail()
                    Toaster.show(it.errorMsg)
                })
            }
        }
    }
}
