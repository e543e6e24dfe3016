/*
 * Shows a list of areas with their media counts, which the user can reorder and then pick from.
 * initData asks HomeViewModel for the counts, using the wall type and classify ids held in
 * ToolCache. createObserver then fills three lists from the result, one per ordering, and shows
 * the count-sorted one. The title-bar popup swaps the adapter between those lists without a new
 * request. Tapping an area either writes it to ToolCache and posts an EventBus event, or opens one
 * of two point-position screens, depending on the activityType extra.
 */
package com.gallevan.xh.m_home.act

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.ToolCache
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.view.CustomAttachPopupQp
import com.gallevan.xh.m_home.R
import com.gallevan.xh.m_home.adapter.AllMediaAddressAdapter
import com.gallevan.xh.m_home.data.AllMediaAddressData
import com.gallevan.xh.m_home.vm.HomeViewModel
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class AbsMediaCountryActivity :
    BaseVmActivity<HomeViewModel>(R.layout.abs_media_country_layout) {

    var mAdapter: AllMediaAddressAdapter =
        AllMediaAddressAdapter(R.layout.media_city_item_all)

    /**
     * Kept in the order areaCountList arrives in and shown for popup choice 2.
     */
    var mList = ArrayList<AllMediaAddressData>()
    /**
     * Population order, rebuilt from areaCountListSortByPopulation and shown for popup choice 1.
     */
    var mListRK = ArrayList<AllMediaAddressData>()
    /**
     * Count order, rebuilt from areaCountListSortByCount; it is shown for popup choice 0 and is
     * the first list shown after loading.
     */
    var mListMR = ArrayList<AllMediaAddressData>()
    lateinit var titleRight: TextView
    override fun initView() {
        setTitleName("区域筛选")

        val img_right = resources.getDrawable(R.mipmap.qly_cs_all_img)

        titleRight = findViewById<View>(R.id.tv_titleRight) as TextView

        titleRight.text = "媒体排序"
        /**
         * 设置文字的左右上下的图片大小
         */
        img_right.setBounds(
            0,
            0,
            12,
            12
        )

        /**
         * 设置文件左右上下位置的图片
         */
        titleRight.setCompoundDrawables(null, null, img_right, null)

        titleRight.setOnClickListener {
            XPopup.Builder(this)
                .atView(titleRight)
                .asCustom(CustomAttachPopupQp(this) {
                    // The popup reports the chosen row index, and the label and the list change
                    // together; any index other than 0, 1 or 2 leaves both as they are.
                    when (it) {
                        0 -> {
                            titleRight.text = "媒体排序"
                            mAdapter.setList(mListMR)
                        }
                        1 -> {
                            titleRight.text = "人口排序"
                            mAdapter.setList(mListRK)
                        }
                        2 -> {
                            titleRight.text = "城市排序"
                            mAdapter.setList(mList)
                        }
                    }
                }).show()
        }

        findViewById<RecyclerView>(R.id.abs_media_country_list).apply {
            LinearLayoutManager(this@AbsMediaCountryActivity).also {
                //设置布局管理器
                layoutManager = it
            }
        }
        findViewById<RecyclerView>(R.id.abs_media_country_list).adapter = mAdapter
        //设置刷新控件的样式
        val layout1 = findViewById<SmartRefreshLayout>(R.id.abs_media_country_sr_layout)

        setRefreshStyle(layout1)
        // Read once here and captured by the click listener; a missing extra is null and falls
        // through to the last branch.
        val activityType = intent.getStringExtra("activityType")

        mAdapter.setOnItemClickListener { adapter, view, position ->
            if(mAdapter.data[position].areaId!=0L){
                if ("1" == activityType) {
                    ToolCache.fragmentAreaId = mAdapter.data[position].areaId
                    ToolCache.fragmentAreaName = mAdapter.data[position].areaName
                    ToolCache.fragmentAreaCount = mAdapter.data[position].count
                    // For type "1" the pick goes back through ToolCache, and these writes come
                    // before the "absData" post so that a subscriber reading ToolCache on that
                    // event sees the new values.
                    ToolCache.fragmentType = "province"

                    ToolCache.fragmentMediaTypes = "1"
                    finish()
                    EventBus.getDefault().post("absData")

                } else if ("2" == activityType) {
                    // Type "2", and any other value in the branch below, passes the same area
                    // values as Intent extras instead, with mediaTypes "1" and type "province".
                    val intent = Intent(this, PointPositionTwoActivity::class.java)
                    intent.putExtra("areaId", mAdapter.data[position].areaId);
                    intent.putExtra("areaName", mAdapter.data[position].areaName);
                    intent.putExtra("areaCount", mAdapter.data[position].count)
                    intent.putExtra("mediaTypes","1")
                    intent.putExtra("type","province")
                    startActivity(intent)
                } else {
                    val intent = Intent(this, PointPositionThreeActivity::class.java)
                    intent.putExtra("areaId", mAdapter.data[position].areaId);
                    intent.putExtra("areaName", mAdapter.data[position].areaName);
                    intent.putExtra("areaCount", mAdapter.data[position].count)
                    intent.putExtra("mediaTypes","1")
                    intent.putExtra("type","province")
                    startActivity(intent)
                }
                finish()
            }else{
                finish()
            }
        }
    }

    override fun initData() {
        // The result arrives through toAdsWallChooseCanOrderCount, which createObserver watches.
        mViewModel.getAdsWallChooseCanOrderCount(-1, -1, ToolCache.wallsTypeId, ToolCache.classifyId)

        //延迟三秒
        lifecycleScope.launch(Dispatchers.IO) {
            // This async is started on lifecycleScope itself, so it runs in that scope's own
            // context rather than on the IO dispatcher of the outer launch; after 3000 ms it
            // closes the refresh indicator.
            lifecycleScope.async {
                delay(3000)
                findViewById<SmartRefreshLayout>(R.id.abs_media_country_sr_layout).finishRefresh()
            }
        }
    }

    override fun createObserver() {
        mViewModel.toAdsWallChooseCanOrderCount.observe(this) {
            parseState(it, {
                // Clearing first keeps a repeated result from stacking onto the previous one. The
                // lists are refilled in place, so the same list objects the popup later hands to
                // the adapter stay current.
                mList.clear()
                mListRK.clear()
                mListMR.clear()
                mList.addAll(it.areaCountList)
                for (bean in it.areaCountListSortByPopulation){
                    // Each entry is copied field by field into a new AllMediaAddressData, so the
                    // adapter receives that type.
                    var mListRKSingle = AllMediaAddressData(bean.abbreviateName,bean.areaId,bean.areaName,bean.cityPlate,bean.count,bean.digits8Count,bean.digits8PopulationCount,bean.populationCount)
                    mListRK.add(mListRKSingle)
                }
                for (bean in it.areaCountListSortByCount){
                    var mListMRSingle = AllMediaAddressData(bean.abbreviateName,bean.areaId,bean.areaName,bean.cityPlate,bean.count,bean.digits8Count,bean.digits8PopulationCount,bean.populationCount)
                    mListMR.add(mListMRSingle)
                }
                // Count order is shown first, which matches the default title label set in
                // initView.
                mAdapter.setList(mListMR)
            }, {})
        }
    }

}
