/*
 * Fragment counterpart of BaseActivity: onCreateView inflates layoutId into rootView, and
 * onViewCreated applies ImmersionBar and then calls initView, createObserver and initData in that
 * order. It has the same loading popup and the same refresh and paging helpers. Here
 * setListSuccess accepts a null SmartRefreshLayout and has no option to skip the empty view.
 */
package com.gallevan.xh.lib_basic.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallevan.xh.lib_basic.R
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

abstract class BaseFragment(val layoutId: Int) : Fragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: View
    var TAG: String = this.toString() + "==="
    var mLoadingPopup: BasePopupView? = null
    val emptyView = R.layout.adapter_all_layout
    @JvmField var isRefresh = false
    fun isRefresh() = isRefresh
    fun setRefresh(refresh: Boolean) { isRefresh = refresh }
    var pageSize = 10

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        rootView = inflater.inflate(layoutId, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses ImmersionBar defaults for a fragment, without the activity's dark-font or keyboard
        // settings.
        ImmersionBar.with(this).init()

        initView()
        createObserver()
        initData()
    }

    /**
     * BaseVmFragment's observers; runs between initView and initData.
     */
    open fun createObserver() {}

    fun setRefreshStyle(smartRefreshLayout: SmartRefreshLayout) {
        smartRefreshLayout.setRefreshHeader(ClassicsHeader(smartRefreshLayout.context))
        smartRefreshLayout.setRefreshFooter(ClassicsFooter(smartRefreshLayout.context))
        smartRefreshLayout.setEnableLoadMore(false)
    }

    fun setRefreshStyleTop(smartRefreshLayout: SmartRefreshLayout) {
        smartRefreshLayout.setRefreshHeader(ClassicsHeader(smartRefreshLayout.context))
        smartRefreshLayout.setEnableLoadMore(false)
    }

    fun showLoading(message: String = "请求网络中...") {
        // Built on the fragment's context, so it is meant for when the fragment is attached.
        mLoadingPopup = XPopup.Builder(context).asLoading(message).show()
    }

    fun dismissLoading() {
        mLoadingPopup?.dismiss()
    }


    abstract fun initData()
    abstract fun initView()
    /**
     * A null layout skips finishRefresh for lists without pull-to-refresh; the empty view is
     * always set when no rows remain.
     */
    fun <T> setListSuccess(
        smartRefreshLayout: SmartRefreshLayout?,
        data: List<T>,
        baseQuickAdapter: BaseQuickAdapter<T, BaseViewHolder>
    ) {
        if (isRefresh) {
            // Stop the spinner, drop the old rows, reset the end state and clear the flag so the
            // next pages append.
            smartRefreshLayout?.finishRefresh()
            baseQuickAdapter.data.clear()
            isRefresh = false
            baseQuickAdapter.loadMoreModule.loadMoreEnd(false)
        }
        baseQuickAdapter.addData(data)
        baseQuickAdapter.loadMoreModule.loadMoreComplete()
        // A page with 0 rows marks the end of the list.
        if (data.size == 0) {
            baseQuickAdapter.loadMoreModule.loadMoreEnd()
        }
        if (baseQuickAdapter.data.size == 0) {
            baseQuickAdapter.setEmptyView(emptyView)
        }
    }

    fun <T> setListError(error: String, baseQuickAdapter: BaseQuickAdapter<T, BaseViewHolder>) {
        Toaster.show(error.toString())
        // Marks the load-more as failed so the footer offers a retry, and shows the empty view if
        // nothing has loaded.
        baseQuickAdapter.loadMoreModule.loadMoreFail()
        if (baseQuickAdapter.data.size == 0) {
            baseQuickAdapter.setEmptyView(emptyView)
        }
    }

}
