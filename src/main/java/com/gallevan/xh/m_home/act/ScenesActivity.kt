/*
 * Lets the user pick scenes from a four-column grid and returns the choices to the calling screen.
 * initData requests the scene list, createObserver loads it into the adapter or shows the error
 * message, and taps on a scene name flip that item's isTrue flag. The confirm button rebuilds
 * every result field from the flags and finishes with result code 911. It does this only if at
 * least one scene is selected.
 */
package com.gallevan.xh.m_home.act

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.formatJson
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.view.RecycleViewDivider
import com.gallevan.xh.m_home.R
import com.gallevan.xh.m_home.adapter.ScenesAdapter
import com.gallevan.xh.m_home.data.ScenesData
import com.gallevan.xh.m_home.vm.HomeViewModel
import com.hjq.toast.Toaster
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class ScenesActivity : BaseVmActivity<HomeViewModel>(R.layout.activity_scenes) {
    /**
     * sum marks whether cjName already holds a name, so only later names get a leading comma. It
     * is reset whenever the results are rebuilt.
     */
    var sum = 0
    /**
     * The adapter's data holds both the scene list and each item's selection state.
     */
    var mAdapter = ScenesAdapter(R.layout.scenes_item_layout)
    var idList = ArrayList<Int>()
    var cjName = ""
    var cjIDs = ""
    override fun initView() {
        setTitleName("场景选择")
        //WordDecoration
        val wordDecoration = RecycleViewDivider(
            this@ScenesActivity,
            LinearLayoutManager.HORIZONTAL,
            R.drawable.divider_mileage
        )

        findViewById<RecyclerView>(R.id.scenes_ac_rv).layoutManager =
            GridLayoutManager(this@ScenesActivity, 4)//设置布局管理器

       findViewById<RecyclerView>(R.id.scenes_ac_rv).addItemDecoration(wordDecoration)

       findViewById<RecyclerView>(R.id.scenes_ac_rv).adapter = mAdapter
        mAdapter.addChildClickViewIds(R.id.scenes_item_tv_name)
        // Each tap toggles selection, so a second tap deselects; the whole list is redrawn.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.scenes_item_tv_name) {
                mAdapter.data[position].isTrue=!mAdapter.data[position].isTrue
                adapter.notifyDataSetChanged()

            }
        }
        setRefreshStyle(findViewById<SmartRefreshLayout>(R.id.scenes_ac_sr_layout))
        //将所选场景返回给上一页
        findViewById<TextView>(R.id.tv_add_scenes_ac).setOnClickListener{
            // All outputs are rebuilt from scratch on every press, so repeated presses never
            // append to earlier results.
            idList.clear()
            sum=0
            cjName=""
            cjIDs=""
            mAdapter.data.forEach {
                if (it.isTrue){
                    idList.add(it.sceneId)
                    // Selecting ids 3 and 7 named A and B gives cjIDs "3,7," with a trailing comma
                    // and cjName "A,B".
                    cjIDs=cjIDs+it.sceneId+","
                    if (sum==0){
                        sum++
                        cjName=it.sceneName
                    }else{
                        cjName=cjName+","+it.sceneName
                    }
                }
            }
            if (idList.size>0){
                val sb=Intent()
                sb.putExtra("cjName",cjName)
                // The list text, e.g. "[3, 7]", is passed through formatJson, then has newlines
                // removed and is trimmed.
                sb.putExtra("cjID",idList.toString().formatJson().replace("\n","").trim())
                sb.putExtra("cjIDs",cjIDs)
                // The caller must check for result code 911 to read the three extras.
                setResult(911,sb)
                finish()
            }else{
                // With nothing selected the screen stays open and only a prompt is shown.
                sum=0
                Toaster.show("请选择场景")
            }
        }

    }

    override fun initData() {
        mViewModel.getScenes()

    }

    override fun createObserver() {
        //接收场景列表数据
        mViewModel.toScenes.observe(this) {
            parseState(it, { list ->
                setListSuccess(findViewById<SmartRefreshLayout>(R.id.scenes_ac_sr_layout), list, mAdapter)


            }, {
                // A failed load shows the error text and leaves the current list as it is.
                Toaster.show(it.errorMsg)
            })

        }
    }
}
