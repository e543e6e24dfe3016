/*
 * Binds each WallDetailInfoWork to a row holding the wall address, a masked account, and an upload
 * action with a status label chosen from monitorStatus and state.
 */
package com.gallevan.xh.m_task.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallevan.xh.m_task.R
import com.gallevan.xh.m_task.data.WallDetailInfoWork

class WorkDetailsAdapter (layout: Int) :
    BaseQuickAdapter<WallDetailInfoWork, BaseViewHolder>(layout, null),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: WallDetailInfoWork) {
        holder.setText(R.id.tv_wall_dz,(item.wallAddress?:"").toString())
        // Only accounts longer than 10 characters are masked: characters at indexes 3 to 7 become
        // five stars, so 12345678901 shows as 123*****901. Shorter or null accounts show a fixed
        // masked string.
        if (item.wallAccount!=null && item.wallAccount.length > 10) {
            //如果是手机号，设置中间5位为星号
            var ststr = StringBuilder(item.wallAccount)
            ststr = ststr.replace(3,8,"*****")
            holder.setText(R.id.tv_wall_account,ststr.toString())
        }else{
            holder.setText(R.id.tv_wall_account,"188*****888")
        }
        //monitorStatus 3 被驳回
        if (item.monitorStatus==3){
            // A rejection (monitorStatus 3) takes priority over state and prompts a re-upload
            // whatever state holds.
            holder.setText(R.id.tv_wall_up,"重新上传")
            holder.setText(R.id.tv_wall_status,"被驳回")
        }else{
            if (item.state==1){
                holder.setText(R.id.tv_wall_up,"查看照片")
                holder.setText(R.id.tv_wall_status,"已上传")
            }else{
                holder.setText(R.id.tv_wall_up,"点击上传")
                holder.setText(R.id.tv_wall_status,"待上传")
            }
        }
    }
}
