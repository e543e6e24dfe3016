/*
 * Shows the check-in records screen for a chosen month. The top label starts at the month the
 * activity was created and opens a year-and-month picker. Picking a month only rewrites that label
 * and does not reload the list. Pull-to-refresh goes through initData, and load-more calls
 * getDataList directly. Both paths hand the current mList to setListSuccess. Tapping any row opens
 * CalendarListDetailsActivity with no extras.
 */
package com.gallevan.xh.m_my.act

import android.annotation.SuppressLint
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.dp2px
import com.gallevan.xh.lib_basic.ext.stampToDate
import com.gallevan.xh.lib_basic.view.SpaceItemDecoration
import com.gallevan.xh.m_my.R
import com.gallevan.xh.m_my.adapter.CalendarListAdapter
import com.gallevan.xh.m_my.data.CalendarListData
import com.gallevan.xh.m_my.vm.MyViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class CalendarListActivity : BaseVmActivity<MyViewModel>(R.layout.activity_calendar_list) {
    private val mAdapter = CalendarListAdapter(R.layout.calendar_list_layout)
    var mList: ArrayList<CalendarListData> = ArrayList()
    /**
     * The pattern gives text such as 2024年05月, and the picker callback formats with the same
     * pattern.
     */
    val simpleDateFormat = SimpleDateFormat("yyyy年MM月")
    /**
     * Captured once when the activity is constructed, so the first label shows the month of that
     * moment.
     */
    val date = Date(System.currentTimeMillis())

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    override fun initView() {
        setTitleName("打卡记录")

        findViewById<TextView>(R.id.ca_list_tv).text = simpleDateFormat.format(date)
        findViewById<TextView>(R.id.ca_list_tv).setOnClickListener {
            val startDate: Calendar = Calendar.getInstance()
            // Calendar months are zero-based, so 0 is January and 11 is December. The picker range
            // therefore runs from 1 January 2024 to 1 December 2070.
            startDate.set(2024, 0, 1)
            val endDate: Calendar = Calendar.getInstance()
            endDate.set(2070, 11, 1)
            // The setType flags turn on only the year and month columns, and the other four labels
            // are left blank.
            TimePickerBuilder(this) { date, v ->
                date?.let {
                    findViewById<TextView>(R.id.ca_list_tv).text =
                        stampToDate(date.time, "yyyy年MM月")
                }
            }.setRangDate(startDate, endDate).setType(booleanArrayOf(true, true, false, false, false, false)).setLabel(
                "年",
                "月",
                "",
                "",
                "",
                ""
            ).build().show()
        }
        findViewById<RecyclerView>(R.id.ca_list_recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.ca_list_recycler_view).addItemDecoration(
            SpaceItemDecoration(0, 0, 0, dp2px(10f))
        )
        findViewById<RecyclerView>(R.id.ca_list_recycler_view).adapter = mAdapter
        val layout = findViewById<SmartRefreshLayout>(R.id.ca_list_sr_layout)
        setRefreshStyle(layout)
        findViewById<SmartRefreshLayout>(R.id.ca_list_sr_layout).setOnRefreshListener {
            // Refresh goes through initData, so setRefresh(true) is called before the list is
            // handed over again.
            initData()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getDataList()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(Intent(this,CalendarListDetailsActivity::class.java))
        }
    }

    override fun createObserver() {

    }

    override fun initData() {
        setRefresh(true)
        getDataList()
    }

    private fun getDataList() {
        val layout = findViewById<SmartRefreshLayout>(R.id.ca_list_sr_layout)
        setListSuccess(layout, mList, mAdapter)
    }

}
