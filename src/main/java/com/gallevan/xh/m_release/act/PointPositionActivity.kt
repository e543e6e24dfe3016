/*
 * Shows a paged list of chosen point positions from the toAdsWallChooseList LiveData. The list
 * reloads from offset 0 on every resume, on pull-to-refresh and after a successful cancel, and the
 * adapter's load-more appends further pages. A long press opens a confirm popup that asks the view
 * model to cancel that item's choice, and the toCancelWallChoose observer then triggers a reload.
 * A tap opens MediaDetailsActivity with the item's id. Every request goes through getDataList,
 * whose offset depends on the inherited isRefresh flag.
 */
package com.gallevan.xh.m_release.act

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.dp2px
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.view.SpaceItemDecoration
import com.gallevan.xh.m_release.R
import com.gallevan.xh.m_release.adapter.PointPositionAdapter
import com.gallevan.xh.m_release.vm.ReleaseViewModel
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.layout_point_position_fragment.*

class PointPositionActivity :
    BaseVmActivity<ReleaseViewModel>(R.layout.layout_point_position_fragment) {

    // The adapter's data list supplies both the paging offset and the ids used by the click
    // handlers.
    var mAdapter = PointPositionAdapter(R.layout.point_position_item_layout)

    override fun initView() {
        setTitleName("点位需求")

        ppf_recycler_view.layoutManager = LinearLayoutManager(this)
        ppf_recycler_view.addItemDecoration(SpaceItemDecoration(0, dp2px(10f), 0, 0))
        ppf_recycler_view.adapter = mAdapter

        ppf_sr_layout.setOnRefreshListener {
            isRefresh = true
            getDataList()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
        mAdapter.setOnItemLongClickListener { adapter, view, position ->
            XPopup.Builder(this).dismissOnTouchOutside(false).asConfirm(
                "取消点位选择",
                "取消后，该数据将从当前列表中移除，是否继续？", "取消",
                "确认",
                {
                    // The id is read only when the confirm button is pressed, by indexing the
                    // adapter data with the position captured at the long press.
                    mViewModel.postCancelWallChoose(
                        mAdapter.data[position].id
                    )
                }, null, false
            ).show()
            // Returning true marks the long press as handled.
            true
        }

        mAdapter.setOnItemClickListener { adapter, view, i ->
            ARouter.getInstance().build("/mt/MediaDetailsActivity")
                .withInt("detailsId", mAdapter.data[i].id).navigation()
        }

        setRefreshStyle(ppf_sr_layout)
        ppf_img_zd.setOnClickListener { ppf_recycler_view.scrollToPosition(0) }
    }

    override fun onResume() {
        super.onResume()
        // Setting isRefresh before loading makes every return to this screen, including the first
        // display, request offset 0.
        isRefresh = true
        getDataList()
    }

    // The first load happens in onResume, which runs after creation.
    override fun initData() {
    }

    // A refresh starts at offset 0; loading more continues after the items already shown.
    fun getDataList() {
        mViewModel.getAdsWallChooseList(if (isRefresh) 0 else mAdapter.data.size)
    }

    override fun createObserver() {
        mViewModel.run {
            toAdsWallChooseList.observe(this@PointPositionActivity) {
                parseState(it, { list ->
                    setListSuccess(ppf_sr_layout, list, mAdapter)
                }, {
                    // On failure, both the refresh indicator and load-more are ended as failed,
                    // whichever of them started the request.
                    ppf_sr_layout.finishRefresh(false)
                    mAdapter.loadMoreModule.loadMoreFail()
                    Toaster.show(it.errorMsg)
                })
            }

            toCancelWallChoose.observe(this@PointPositionActivity) {
                parseState(it, {
                    // A false result shows no message and leaves the list as it is.
                    if (it) {
                        Toaster.show("取消成功")
                        isRefresh = true
                        getDataList()
                    }
                }, {
                    Toaster.show(it.errorMsg)
                })
            }
        }
    }
}
