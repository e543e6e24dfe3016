/*
 * Lists wall types for a classification and returns the chosen one to the caller. initData injects
 * classifyId, asks HomeViewModel for that classification's types, and runs again on each
 * pull-to-refresh. The observer swaps in the new rows, or toasts the error.
 */
package com.gallevan.xh.m_home.act

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.m_home.R
import com.gallevan.xh.m_home.adapter.ToMediaTypeAdapter
import com.gallevan.xh.m_home.data.WallsTypeListData
import com.gallevan.xh.m_home.vm.HomeViewModel
import com.hjq.toast.Toaster
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class ToMediaTypeActivity : BaseVmActivity<HomeViewModel>(R.layout.activity_to_media_type) {
    /**
     * This is filled from the classifyId extra by the generated injector, and stays 0 when none is
     * given.
     */
    @Autowired
    @JvmField
    var classifyId = 0

    override fun initView() {
        setTitleName("媒体分类选择")
        findViewById<RecyclerView>(R.id.to_m_type_recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.to_m_type_recycler_view).adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            //回传分类
            val intent =Intent()
            // Classification 1 also returns the unit, under media_type "sq". For example,
            // classifyId 3 takes the other branch and returns "all" without a unit.
            if(classifyId ==1){
                intent.putExtra("media_type" ,"sq")
                intent.putExtra("walls_type_id" ,mAdapter.data[position].wallsTypeId)
                intent.putExtra("wallsName" ,mAdapter.data[position].wallsTypeName)
                // A null unit is sent as "", so the caller for classification 1 always gets a
                // string.
                intent.putExtra("wallsUnit" ,mAdapter.data[position].unit ?:"")
                setResult(RESULT_OK ,intent)
                finish()
            }else{
                intent.putExtra("media_type" ,"all")
                intent.putExtra("walls_type_id" ,mAdapter.data[position].wallsTypeId)
                intent.putExtra("wallsName" ,mAdapter.data[position].wallsTypeName)
                setResult(RESULT_OK ,intent)
                finish()
            }

        }
        setRefreshStyle(findViewById<SmartRefreshLayout>(R.id.to_m_type_sr_layout))
        findViewById<SmartRefreshLayout>(R.id.to_m_type_sr_layout).setOnRefreshListener { initData() }
    }

    override fun initData() {
        // Injection must run before classifyId is read below.
        ARouter.getInstance().inject(this)
        // This re-reads the extra, and only a positive value replaces the field. For example, an
        // extra of 5 gives a request for 5, while a missing extra leaves the earlier value.
        if (intent.getIntExtra("classifyId" ,0) >0){
            classifyId = intent.getIntExtra("classifyId" ,0)
        }
        mViewModel.getWallsTypeList(classifyId)
    }

    override fun createObserver() {
        mViewModel.toWallsTypeList.observe(this) { resultState ->
            parseState(resultState, { listData: List<WallsTypeListData> ->
                mAdapter.data.clear()
                // Clearing first keeps a refresh from stacking duplicate rows.
                mAdapter.setList(listData)
            }, {
                Toaster.show(it.errorMsg)
            })
        }
    }


    var mAdapter = ToMediaTypeAdapter(R.layout.dialog_wall_add_list_item)
}
