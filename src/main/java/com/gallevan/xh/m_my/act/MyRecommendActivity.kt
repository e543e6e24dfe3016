/*
 * Shows recommendation counts and a paged list of recommended users. initData sets isRefresh and
 * then requests both the counts and the first page. Pull-to-refresh and the adapter's load-more
 * both call getDataList, which picks its offset from isRefresh. Results arrive through two
 * observed view-model streams. A list result goes to setListSuccess along with the refresh layout
 * and the adapter, and a failure ends whichever refresh or load-more is running.
 */
package com.gallevan.xh.m_my.act

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.dp2px
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.view.SpaceItemDecoration
import com.gallevan.xh.m_my.R
import com.gallevan.xh.m_my.adapter.MyRecommendAdapter
import com.gallevan.xh.m_my.vm.MyViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class MyRecommendActivity : BaseVmActivity<MyViewModel>(R.layout.activity_my_recommend) {

    private val mAdapter = MyRecommendAdapter(R.layout.my_recommend_item_layout)

    override fun initView() {
        setTitleName("我的推荐")
        findViewById<ImageView>(R.id.iv_back_my_rec).setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.my_rec_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.my_rec_rv).addItemDecoration(SpaceItemDecoration(0,0,0,dp2px(10f)))
        findViewById<RecyclerView>(R.id.my_rec_rv).adapter = mAdapter

        setRefreshStyle(findViewById(R.id.my_rec_sr_layout))
        findViewById<SmartRefreshLayout>(R.id.my_rec_sr_layout).setOnRefreshListener {
            // The flag must be set before getDataList so that the request restarts at offset 0.
            isRefresh = true
            getDataList()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener { getDataList() }
    }

    override fun initData() {
        isRefresh = true
        mViewModel.getCountUserRecommend()
        getDataList()
    }

    private fun getDataList() {
        // The offset is 0 on a refresh, otherwise the number of rows already in the adapter; for
        // example, with 20 rows loaded, the next request starts at 20.
        mViewModel.getRecommendUserList(if (isRefresh) {
            0
        } else mAdapter.data.size)
    }

    override fun createObserver() {
        //返回我的推荐统计数据
        mViewModel.toCountUserRecommend.observe(this) {
            parseState(it, { it ->
                if (it.countAll > 0){
                    findViewById<TextView>(R.id.my_rec_tv_2).text = "推荐用户${it.countAll}"
                }else{
                    findViewById<TextView>(R.id.my_rec_tv_2).text = "推荐用户0"
                }
                if (it.countToday > 0){
                    findViewById<TextView>(R.id.my_rec_tv_3).text = "今日推荐${it.countToday}"
                }else{
                    findViewById<TextView>(R.id.my_rec_tv_3).text = "今日推荐0"
                }
            }, {
            })
        }
        //返回推荐用户的列表
        mViewModel.toRecommendUserList.observe(this) {
            parseState(it, { list ->
                setListSuccess(findViewById<SmartRefreshLayout>(R.id.my_rec_sr_layout), list, mAdapter)
            }, {
                // isRefresh decides which indicator is stopped: on a refresh the pull-to-refresh
                // header is finished as failed, otherwise the load-more footer is put into its
                // failed state.
                if (isRefresh) findViewById<SmartRefreshLayout>(R.id.my_rec_sr_layout).finishRefresh(false) else mAdapter.loadMoreModule.loadMoreFail()
            })
        }
    }
}
