/*
 * Renders the user's paged order list, choosing which action area is visible from each item's
 * status and, for status 3, running a per-row countdown shown as hours:minutes:seconds. The
 * running CountDownTimer is kept as a tag on the row's itemView under the my_o_d_item_4 id, so the
 * next bind of that reused view can find and cancel it first. Otherwise an old timer would keep
 * writing into a row that now shows a different order.
 */
package com.gallevan.xh.m_home.adapter

import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.m_home.R
import com.gallevan.xh.m_home.data.MyWallViewOrderListData

/**
 * 功能描述：我的订单列表适配器
 */
class MyOrderListAdapter(layout: Int) : BaseQuickAdapter<MyWallViewOrderListData,
        BaseViewHolder>(layout), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MyWallViewOrderListData) {
        val ll_1 = holder.getView<LinearLayout>(R.id.my_o_d_item_ll_1)
        val ll_2 = holder.getView<LinearLayout>(R.id.my_o_d_item_ll_2)
        val tv_5 = holder.getView<TextView>(R.id.my_o_d_item_5)
        (holder.itemView.getTag(R.id.my_o_d_item_4) as? CountDownTimer)?.cancel()
        holder.itemView.setTag(R.id.my_o_d_item_4, null)
        holder.setText(R.id.my_o_d_item_4, "")
        // tv_5 starts hidden on each bind; only statuses 1 and 4 show it.
        tv_5.visibility = View.GONE
        // Statuses outside 1 to 4 change neither linear layout, leaving the visibility the reused
        // view last had.
        when (item.status) {
            1,4 -> {
                ll_2.visibility = View.GONE
                ll_1.visibility = View.GONE
                tv_5.visibility = View.VISIBLE
            }
            2 -> {
                ll_1.visibility = View.GONE
                ll_2.visibility = View.VISIBLE
            }
            3 -> {

                ll_2.visibility = View.GONE
                tv_5.visibility = View.GONE
                ll_1.visibility = View.VISIBLE
                // A zero or negative countDown starts no timer, so the time field stays empty.
                if (item.countDown > 0){

                    // countDown is in seconds: it is multiplied by 1000 for the total, and a tick
                    // arrives every second.
                    holder.itemView.setTag(R.id.my_o_d_item_4, object : CountDownTimer(item.countDown * 1000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {

                            //倒计时中
                            val time = millisUntilFinished
                            var timeP = time
                            //一天多少毫秒 1000*60*60*24
                            val day = timeP / (1000 * 60 * 60 * 24)
                            var hours: String
                            var minutes: String
                            var seconds: String
                            timeP -= day * (1000 * 60 * 60 * 24)

                            val hour = timeP / (1000 * 60 * 60)
                            timeP -= (1000 * 60 * 60) * hour
                            // Each part below 10 gets a leading zero so the display stays two
                            // digits per field.
                            hours = if (hour < 10) {
                                "0$hour"
                            } else {
                                "" + hour
                            }
                            val minute = timeP / (1000 * 60)
                            timeP -= (1000 * 60) * minute
                            minutes = if (minute < 10) {
                                "0$minute"
                            } else {
                                "" + minute
                            }
                            val second = timeP / 1000
                            seconds = if (second < 10) {
                                "0$second"
                            } else {
                                "" + second
                            }
                            holder.setText(R.id.my_o_d_item_4,hours + ":" + minutes + ":" + seconds)
                        }

                        override fun onFinish() {

                        }
                    }.start())
                }
            }

        }
        holder.setText(R.id.my_o_d_item_1_1,item.wallAddress)
        holder.setText(R.id.my_o_d_item_2,item.wallAddress)
        holder.setText(R.id.my_o_d_item_3,item.openTime)
        ToolImageLoader.loadCircleCrop(context,item.wallAttachFileOss?:"",holder.getView(R.id.my_o_d_item_1))
    }

}
