/*
 * Shows a paged list from the view model's ads-wall-choose data: a tap opens a detail screen and a
 * long press asks to cancel that item's selection. Pull-to-refresh, onResume and a successful
 * cancel set isRefresh and call getDataList, while load-more calls it without setting the flag.
 * Results arrive on toAdsWallChooseList and go to setListSuccess with the refresh layout and
 * adapter. Errors stop the refresh, fail load-more and show the message.
 */
package com.gallevan.xh.m_release.fmt

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.gallevan.xh.lib_basic.base.BaseVmFragment
import com.gallevan.xh.lib_basic.ext.dp2px
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.view.SpaceItemDecoration
import com.gallevan.xh.m_release.R
import com.gallevan.xh.m_release.adapter.PointPositionAdapter
import com.gallevan.xh.m_release.vm.ReleaseViewModel
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import android.widget.ImageView

/**
 *@描述：点位 Fragment
 */
class PointPositionFragment : BaseVmFragment<ReleaseViewModel>(R.layout.layout_point_position_fragment) {

    /**
     * The adapter's data list also supplies the paging offset used in getDataList.
     */
    var mAdapter = PointPositionAdapter(R.layout.point_position_item_layout)

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.ppf_recycler_view).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.ppf_recycler_view).addItemDecoration(SpaceItemDecoration(0, dp2px(10f), 0, 0))
        requireView().findViewById<RecyclerView>(R.id.ppf_recycler_view).adapter = mAdapter
        requireView().findViewById<SmartRefreshLayout>(R.id.ppf_sr_layout).setOnRefreshListener {
            isRefresh = true
            getDataList()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
        // Returns true so the long press is consumed. Confirming sends the row id to
        // postCancelWallChoose, and the list reloads only after toCancelWallChoose reports true.
        mAdapter.setOnItemLongClickListener { adapter, view, i ->
            XPopup.Builder(requireContext())
                .dismissOnTouchOutside(false)
                .asConfirm("取消点位选择", "取消后，该数据将从当前列表中移除，是否继续？",
                    "取消", "确认", {
                        mViewModel.postCancelWallChoose(mAdapter.data[i].id)
                    }, null, false)
                .show()
            true
        }
        // Opens the detail route with the row id passed as "detailsId".
        mAdapter.setOnItemClickListener { adapter, view, i ->
            ARouter.getInstance().build("/mt/MediaDetailsActivity")
                .withInt("detailsId", mAdapter.data[i].id).navigation()
        }
        setRefreshStyle(requireView().findViewById<SmartRefreshLayout>(R.id.ppf_sr_layout))
        // Tapping this image scrolls the list back to the first row.
        requireView().findViewById<ImageView>(R.id.ppf_img_zd).setOnClickListener {
            requireView().findViewById<RecyclerView>(R.id.ppf_recycler_view).scrollToPosition(0)
        }
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        isRefresh = true
        getDataList()
    }

    /**
     * Offset example: with 20 rows loaded and isRefresh false, the request starts at 20; with
     * isRefresh true, it starts at 0.
     */
    fun getDataList(){
        mViewModel.getAdsWallChooseList(if(isRefresh) 0 else mAdapter.data.size)
    }

    override fun createObserver() {
        mViewModel.toAdsWallChooseList.observe(this, Observer {
            parseState(it, {
                setListSuccess(requireView().findViewById<SmartRefreshLayout>(R.id.ppf_sr_layout), it, mAdapter)
            },{
                // Passing false to finishRefresh ends the spinner as a failed refresh, and
                // loadMoreFail leaves paging open to retry.
                requireView().findViewById<SmartRefreshLayout>(R.id.ppf_sr_layout).finishRefresh(false)
                mAdapter.loadMoreModule.loadMoreFail()
                Toaster.show(it.errorMsg)
            })
        })
        mViewModel.toCancelWallChoose.observe(this, Observer {
            parseState(it, {
                if(it){
                    Toaster.show("取消成功")
                    isRefresh = true
                    getDataList()
                }
            },{
                Toaster.show(it.errorMsg)
            })
        })
    }

}
