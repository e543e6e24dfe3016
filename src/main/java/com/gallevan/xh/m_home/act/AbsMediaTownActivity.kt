/*
 * Shows the areas under one parent area with how many media points can be ordered in each, and
 * lets the user re-sort and pick one. initData asks the view model for counts for the intent's
 * areaId, and createObserver fills three lists from the reply. The adapter is pointed at one of
 * those lists at a time: the count-sorted one by default, or another chosen from the title-bar
 * popup. Tapping an area either stores it in ToolCache and broadcasts an event, or opens a
 * follow-up screen, depending on the activityType extra.
 */
package com.gallevan.xh.m_home.act

import android.content.Intent
import android.graphics.drawable.Drawable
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

class AbsMediaTownActivity : BaseVmActivity<HomeViewModel>(R.layout.activity_abs_media_town) {

    var mAdapter = AllMediaAddressAdapter(R.layout.media_city_item_all)
    /**
     * Holds areaCountList exactly as the server returned it. Shown for the popup's third option.
     */
    var mList: ArrayList<AllMediaAddressData> = arrayListOf()
    /**
     * Rebuilt from the population-sorted list. Shown for the popup's second option.
     */
    var mListRK: ArrayList<AllMediaAddressData> = arrayListOf()
    /**
     * Rebuilt from the count-sorted list. Shown by default and for the popup's first option.
     */
    var mListMR: ArrayList<AllMediaAddressData> = arrayListOf()
    lateinit var titleRight: TextView
    override fun initView()
    {
        setTitleName("区域筛选")
        val drawable: Drawable = resources.getDrawable(R.mipmap.qly_cs_all_img)
        titleRight = findViewById(R.id.tv_titleRight)
        titleRight.text = "媒体排序"
        // setCompoundDrawables draws with the drawable's own bounds, so without this 12×12 pixel
        // box the icon would not be drawn.
        drawable.setBounds(0, 0, 12, 12);
        titleRight.setCompoundDrawables(null, null, drawable, null);
        titleRight.setOnClickListener {
            XPopup.Builder(this)
                .atView(titleRight)
                .asCustom(CustomAttachPopupQp(this) {
                    // The popup reports the chosen row index. Each index swaps both the label and
                    // the list the adapter holds. The lists themselves are not re-sorted, so this
                    // only works after createObserver has filled them.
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
                }
                )
                .show()
        }
        findViewById<RecyclerView>(R.id.abs_media_town_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.abs_media_town_list).adapter = mAdapter
        val layout: SmartRefreshLayout = findViewById(R.id.abs_media_town_sr_layout)

        setRefreshStyle(layout)
        // Read once, when the view is set up. "1" hands the choice back through ToolCache, "2"
        // opens PointPositionTwoActivity, and any other value, including a missing extra, opens
        // PointPositionThreeActivity.
        val activityType = intent.getStringExtra("activityType")
        mAdapter.setOnItemClickListener { _, _, position ->
            if (mAdapter.data[position].areaId != 0L)
            {
                when
                {
                    "1" == activityType ->
                    {
                        ToolCache.fragmentAreaId = mAdapter.data[position].areaId
                        ToolCache.fragmentAreaName = mAdapter.data[position].areaName
                        ToolCache.fragmentAreaCount = mAdapter.data[position].count
                        ToolCache.fragmentMediaTypes = "5"
                        ToolCache.fragmentType = "townd"
                        finish()
                        // Subscribers of "absData" read the ToolCache fields set just above, so
                        // those assignments have to happen before this post.
                        EventBus.getDefault().post("absData")
                    }
                    "2" == activityType ->
                    {
                        val intent = Intent(this, PointPositionTwoActivity::class.java)
                        intent.putExtra("areaId", mAdapter.data[position].areaId)
                        intent.putExtra("areaName", mAdapter.data[position].areaName)
                        intent.putExtra("areaCount", mAdapter.data[position].count)
                        intent.putExtra("mediaTypes", "5")
                        intent.putExtra("type", "townd")
                        startActivity(intent)
                    }
                    else ->
                    {
                        val intent = Intent(this, PointPositionThreeActivity::class.java)
                        intent.putExtra("areaId", mAdapter.data[position].areaId)
                        intent.putExtra("areaName", mAdapter.data[position].areaName)
                        intent.putExtra("areaCount", mAdapter.data[position].count)
                        intent.putExtra("mediaTypes", "5")
                        intent.putExtra("type", "townd")
                        startActivity(intent)
                    }
                }
                // The next screen has been started by now, so closing this one keeps it out of the
                // back stack.
                finish()
            } else finish()
        }
    }

    override fun initData()
    {
        // 按区县获取可下单媒体点位数量
        mViewModel.getAdsWallChooseCanOrderCount(
            intent.getLongExtra("areaId", -1L),
            4, ToolCache.wallsTypeId, ToolCache.classifyId
        )
        // 3秒后停止刷新动画
        lifecycleScope.launch(Dispatchers.IO) {
            // async is started on lifecycleScope rather than on the IO coroutine, so it runs on
            // the scope's main dispatcher. That lets finishRefresh touch the view, and the work is
            // cancelled if the activity is destroyed within the 3 seconds.
            lifecycleScope.async {
                delay(3000)
                findViewById<SmartRefreshLayout>(R.id.abs_media_town_sr_layout).finishRefresh()
            }
        }
    }

    override fun createObserver()
    {
        mViewModel.toAdsWallChooseCanOrderCount.observe(this) {
            // The failure lambda is empty, so an error leaves the lists and the adapter unchanged.
            parseState(it, { data ->
                mList.clear()
                mListRK.clear()
                mListMR.clear()
                mList.addAll(data.areaCountList)
                // Each bean is copied field by field into a new AllMediaAddressData, so the
                // adapter gets the same row type for every ordering.
                for (bean in data.areaCountListSortByPopulation)
                    mListRK.add(
                        AllMediaAddressData(
                            bean.abbreviateName,
                            bean.areaId,
                            bean.areaName,
                            bean.cityPlate,
                            bean.count,
                            bean.digits8Count,
                            bean.digits8PopulationCount,
                            bean.populationCount
                        )
                    )
                for (bean in data.areaCountListSortByCount)
                    mListMR.add(
                        AllMediaAddressData(
                            bean.abbreviateName,
                            bean.areaId,
                            bean.areaName,
                            bean.cityPlate,
                            bean.count,
                            bean.digits8Count,
                            bean.digits8PopulationCount,
                            bean.populationCount
                        )
                    )
                // The count order is shown first, which matches the "媒体排序" label set in initView.
                mAdapter.setList(mListMR)
            }, {
            }
            )
        }
    }
}
