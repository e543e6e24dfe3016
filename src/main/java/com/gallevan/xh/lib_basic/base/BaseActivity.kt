/*
 * Base for activities: onCreate sets the layout, applies ImmersionBar, fixes the orientation, then
 * calls initView, createObserver and initData in that order. Subclasses share title-bar helpers, a
 * loading popup and paging helpers for SmartRefreshLayout with BaseQuickAdapter. Before a reload a
 * caller sets isRefresh, and setListSuccess then replaces the rows instead of appending them.
 */
package com.gallevan.xh.lib_basic.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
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

abstract class BaseActivity(val layoutId: Int) : AppCompatActivity() {

    var isDataBind: Boolean = false
    var TAG = "测试log="
    /**
     * Only the most recent popup is held here, and it is the one dismissLoading closes.
     */
    var mLoadingPopup: BasePopupView? = null
    var pageSize = 10
    /**
     * Layout set as the adapter's empty view when the list ends up with no rows; the getter serves
     * Java callers.
     */
    @JvmField val emptyView = R.layout.adapter_all_layout
    fun getEmptyView() = emptyView
    var isParasQuickPassWord = false
    var needNetState = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A zero layoutId skips setContentView.
        if (layoutId != 0) {
            setContentView(layoutId)
        }
        ImmersionBar.with(this).statusBarDarkFont(false).keyboardEnable(true).init()
        // NOSENSOR keeps the activity from turning with the device sensor.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
        // Views exist before observers register, and observers exist before initData starts
        // loading, so results are not missed.
        initView()
        createObserver()
        initData()
    }

    /**
     * BaseVmActivity's observers; runs between initView and initData.
     */
    open fun createObserver() {}

    /**
     * Exposed as a field and through explicit accessors for Java callers.
     */
    @JvmField var isRefresh = false
    fun isRefresh() = isRefresh
    fun setRefresh(refresh: Boolean) { isRefresh = refresh }
    var titleName: String
        get() = findViewById<TextView>(R.id.tv_title)?.text.toString()
        /**
         * The JVM name keeps this setter from clashing with setTitleName(String).
         */
        @JvmName("setTitleNameValue") set(value) = setTitleName(value)
    fun getTitleRightTv(): TextView {
        return findViewById(R.id.tv_titleRight)
    }
    fun setTitleName(title: String) {
        // Both lookups are null-safe, so a layout without a title bar is left alone.
        findViewById<ImageView>(R.id.iv_back)?.setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.tv_title)?.apply {
            text = title
        }
    }

    fun showLoading(message: String = "请求网络中...") {
        mLoadingPopup = XPopup.Builder(this).asLoading(message).show()
    }

    fun dismissLoading() {
        mLoadingPopup?.dismiss()
    }


    abstract fun initData()
    abstract fun initView()
    /**
     * Header only; both style helpers turn load-more off, so callers must enable it themselves.
     */
    fun setRefreshStyleTop(smartRefreshLayout: SmartRefreshLayout) {
        smartRefreshLayout.setRefreshHeader(ClassicsHeader(smartRefreshLayout.context))
        smartRefreshLayout.setEnableLoadMore(false)
    }

    fun setRefreshStyle(smartRefreshLayout: SmartRefreshLayout) {
        smartRefreshLayout.setRefreshHeader(ClassicsHeader(smartRefreshLayout.context))
        smartRefreshLayout.setRefreshFooter(ClassicsFooter(smartRefreshLayout.context))
        smartRefreshLayout.setEnableLoadMore(false)
    }

    fun <T> setListSuccess(
        smartRefreshLayout: SmartRefreshLayout,
        data: List<T>,
        baseQuickAdapter: BaseQuickAdapter<T, BaseViewHolder>,
        isShowEmpty: Boolean = true
    ) {
        // On refresh: stop the header spinner, drop the old rows, reset the no-more state and
        // clear the flag so later pages append.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh()
            baseQuickAdapter.data.clear()
            isRefresh = false
            baseQuickAdapter.loadMoreModule.loadMoreEnd(false)
        }
        baseQuickAdapter.addData(data)
        baseQuickAdapter.loadMoreModule.loadMoreComplete()
        // An empty page marks the end; for example, 10 rows then 0 rows shows the no-more footer.
        if (data.size == 0) {
            baseQuickAdapter.loadMoreModule.loadMoreEnd()
        }
        // The empty view appears only when the whole list is empty and isShowEmpty is true.
        if (baseQuickAdapter.data.size == 0 && isShowEmpty) {
            baseQuickAdapter.setEmptyView(emptyView)
        }
    }

    fun <T> setListError(error: String, baseQuickAdapter: BaseQuickAdapter<T, BaseViewHolder>) {
        Toaster.show(error.toString())
        // Marks the load-more as failed, so the footer offers a retry.
        baseQuickAdapter.loadMoreModule.loadMoreFail()
        if (baseQuickAdapter.data.size == 0) {
            baseQuickAdapter.setEmptyView(emptyView)
        }
    }
}
