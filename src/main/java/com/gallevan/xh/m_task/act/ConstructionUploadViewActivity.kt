/*
 * Shows the read-only details of one construction upload, passed in the intent as a serialized
 * WallDetailInfoWork under "viewData". It loads two photos and the video field's image, then fills
 * in the build number, monitoring address, coordinates and creation time. Nothing is fetched here,
 * so createObserver has no work.
 */
package com.gallevan.xh.m_task.act

import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.m_task.R
import com.gallevan.xh.m_task.data.WallDetailInfoWork
import com.gallevan.xh.m_task.vm.TaskViewModel
import kotlinx.android.synthetic.main.activity_construction_upload_view.*

class ConstructionUploadViewActivity:BaseVmActivity<TaskViewModel>(R.layout.activity_construction_upload_view) {
    override fun initView() {
        setTitleName("查看信息")
    }

    override fun initData() {
        // A missing extra, or one of another type, makes the safe cast null and the !! throw, so
        // the caller must put a WallDetailInfoWork under "viewData".
        var viewData=intent.getSerializableExtra("viewData")
        (viewData as? WallDetailInfoWork)!!.let {
            // A null OSS field falls back to an empty string, so the loader is still called for
            // every image view.
            ToolImageLoader.loadImageRoundedCorners(
                this,
                it.buildPictureOss?:"",
                iv_takePhoto
            )
            ToolImageLoader.loadImageRoundedCorners(
                this,
                it.buildPicture1Oss?:"",
                iv_takePhoto2
            )
            ToolImageLoader.loadImageRoundedCorners(
                this,
                it.buildVideoOss?:"",
                iv_wallVideo
            )
            ev_build_num.setText(it.buildNumber.toString())
            tv_locationName.text=it.monitorAddress.toString()
            tv_latitude.text=it.monitorLatitude.toString()
            tv_location.text=it.monitorLongitude.toString()
            tv_locationTime.text=it.createTime.toString()
        }
    }

    override fun createObserver() {

    }
}
