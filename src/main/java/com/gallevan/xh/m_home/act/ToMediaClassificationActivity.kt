/*
 * Shows a pull-to-refresh list of wall classifications loaded through HomeViewModel, and hands the
 * tapped one back to the screen that opened it. initView sets up the adapter, the row click and
 * the refresh listener. initData runs on start and again on each pull, and asks the view model for
 * the list. createObserver fills the adapter on success or toasts the error message. Tapping a row
 * returns RESULT_OK with the classification's id and name, then closes the screen.
 */
package com.gallevan.xh.m_home.act

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.m_home.R
import com.gallevan.xh.m_home.adapter.ToMediaClassificationAdapter
import com.gallevan.xh.m_home.data.WallsClassifyListData
import com.gallevan.xh.m_home.vm.HomeViewModel
import com.hjq.toast.Toaster
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class ToMediaClassificationActivity : BaseVmActivity<HomeViewModel>(R.layout.activity_to_media_classification) {
    override fun initView() {
        setTitleName("媒体类型选择")
        findViewById<RecyclerView>(R.id.to_m_cf_recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.to_m_cf_recycler_view).adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            //回传分类
            val intent =Intent()
            // The caller reads the result under the keys classify_id and classify_name, and
            // position indexes the adapter's current rows.
            intent.putExtra("classify_id" ,mAdapter.data[position].classifyId)
            intent.putExtra("classify_name" ,mAdapter.data[position].classifyName)
            setResult(RESULT_OK ,intent)
            finish()
        }
        setRefreshStyle(findViewById<SmartRefreshLayout>(R.id.to_m_cf_sr_layout))
        findViewById<SmartRefreshLayout>(R.id.to_m_cf_sr_layout).setOnRefreshListener {
            // A pull reruns the same path as the first load, so the refresh indicator and the
            // fetch stay in step.
            initData()
        }

    }
    private fun getDataList() {
        mViewModel.getWallsClassifyList()
    }
    override fun initData() {
        setRefresh(true)
        getDataList()
    }

    override fun createObserver() {
        mViewModel.toWallsClassifyList.observe(this) { resultState ->
            parseState(resultState, { listData: List<WallsClassifyListData> ->
                mAdapter.data.clear()
                // Clearing first means each successful load replaces the rows instead of adding to
                // them.
                mAdapter.setList(listData)
            }, {
                Toaster.show(it.errorMsg)
            })
        }
    }


    /**
     * This is set when the activity is built, so it exists before initView attaches it.
     */
    var mAdapter = ToMediaClassificationAdapter(R.layout.dialog_wall_add_list_item)
}
