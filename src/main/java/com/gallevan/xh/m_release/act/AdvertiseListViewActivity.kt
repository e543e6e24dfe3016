/*
 * Shows the details of one wall for a build order. initData asks the view model for data using
 * buildOrderId and wallId from the intent. createObserver receives the result from toLookWallInfo
 * and fills in the address, coordinates and wall image. It then fills a record section from
 * whichever of buildMonitor, monitorOrderOne and monitorOrderTwo are present. The observer also
 * stores four URLs in fields, which the click listeners from initView read later to preview an
 * image or start VideoPlayerActivity.
 */
package com.gallevan.xh.m_release.act

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.gallevan.xh.lib_basic.act.VideoPlayerActivity
import com.gallevan.xh.lib_basic.base.BaseVmActivity
import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.lib_basic.ext.parseState
import com.gallevan.xh.lib_basic.utils.ImageProcessingUtils
import com.gallevan.xh.m_release.R
import com.gallevan.xh.m_release.vm.ReleaseViewModel
import com.hjq.toast.Toaster

class AdvertiseListViewActivity : BaseVmActivity<ReleaseViewModel>(R.layout.activity_advertise_list_view) {
    /**
     * Video URL from the last record applied by the observer. While it is empty, tapping the video
     * view shows a toast instead of opening the player.
     */
    var wallVideoOss: String = ""
    /**
     * Preview URL for iv_adsList_up_bao. It holds the buildPicture1Oss or monitorPictureNearOss of
     * the last record applied.
     */
    var iv_adsList_up_baoUrl: String = ""
    /**
     * Preview URL for iv_adsList_up. It holds the buildPictureOss or monitorPictureDistantOss of
     * the last record applied.
     */
    var iv_adsList_upUrl: String = ""
    /**
     * Set from wallAttachFileOss on each successful load, and empty until then.
     */
    var iv_wallList_wallIvUrl: String = ""

    override fun initView() {
        setTitleName("施工详情")
        // Each listener reads its URL field when tapped, not when set up, so it sees values the
        // observer wrote afterwards. A tap before any successful load finds an empty string and
        // gets the toast.
        findViewById<ImageView>(R.id.iv_wallList_wallIv).setOnClickListener {
            if (iv_wallList_wallIvUrl.isEmpty()) {
                Toaster.show("没有图片无法查看")
            } else {
                ImageProcessingUtils().previewImg(this, iv_wallList_wallIvUrl)
            }
        }
        findViewById<ImageView>(R.id.iv_adsList_up).setOnClickListener {
            if (iv_adsList_upUrl.isEmpty()) {
                Toaster.show("没有图片无法查看")
            } else {
                ImageProcessingUtils().previewImg(this, iv_adsList_upUrl)
            }
        }
        findViewById<ImageView>(R.id.iv_adsList_up_bao).setOnClickListener {
            if (iv_adsList_up_baoUrl.isEmpty()) {
                Toaster.show("没有图片无法查看")
            } else {
                ImageProcessingUtils().previewImg(this, iv_adsList_up_baoUrl)
            }
        }
        // This view is looked up as an ImageView, and the observer also loads the video URL into
        // it as an image.
        findViewById<ImageView>(R.id.tv_adsList_down).setOnClickListener {
            if (wallVideoOss.isEmpty()) {
                Toaster.show("没有视频无法播放")
            } else {
                // VideoPlayerActivity reads the URL and a fixed display name from these extras.
                startActivity(
                    Intent(this, VideoPlayerActivity::class.java)
                        .putExtra("videoUrl", wallVideoOss)
                        .putExtra("videoName", "媒体视频")
                )
            }
        }

    }

    override fun initData() {
        // Missing extras fall back to 0, and the request is still sent with that value.
        mViewModel.getLookWallInfo(intent.getLongExtra("buildOrderId", 0), intent.getIntExtra("wallId", 0))
    }

    override fun createObserver() {
        mViewModel.toLookWallInfo.observe(this) {
            // The failure callback shows a toast, and on error the views and URL fields keep
            // their current values.
            parseState(it, {
                findViewById<TextView>(R.id.txt_wallList_wallAdress).text = "媒体地址：${it.wallDetailInfo.wallAddress}"


                // A null attachment is passed to the loader as an empty string. The same value is
                // kept for preview further down.
                ToolImageLoader.loadImage(
                    this@AdvertiseListViewActivity, it.wallDetailInfo.wallAttachFileOss ?: "",
                    findViewById<ImageView>(R.id.iv_wallList_wallIv)
                )

                findViewById<TextView>(R.id.tv_adswallList_lon).text = it.wallDetailInfo.wallLongitude
                findViewById<TextView>(R.id.tv_adswallList_lat).text = it.wallDetailInfo.wallLatitude
                iv_wallList_wallIvUrl = it.wallDetailInfo.wallAttachFileOss ?: ""

                // When all three records are null, the whole time/record section is hidden. The
                // record URL fields then keep their earlier values, which are empty on a first
                // load.
                if (
                    it.buildMonitor == null &&
                    it.monitorOrderOne == null &&
                    it.monitorOrderTwo == null
                ) {
                    findViewById<LinearLayout>(R.id.txt_wallList_wallTime_ll).visibility = View.GONE
                } else {
                    findViewById<LinearLayout>(R.id.txt_wallList_wallTime_ll).visibility = View.VISIBLE
                    // The three blocks below run in this order and write the same views and
                    // fields, so a later non-null record overwrites an earlier one. For example,
                    // if buildMonitor and monitorOrderTwo are both present, the time, coordinates,
                    // images and video come from monitorOrderTwo.
                    if (it.buildMonitor != null) {

                        findViewById<TextView>(R.id.txt_wallList_wallTime).text =
                            it.buildMonitor.createTime
                        findViewById<TextView>(R.id.tv_adsList_lat).text =
                            it.buildMonitor.monitorLatitude
                        findViewById<TextView>(R.id.tv_adsList_lon).text =
                            it.buildMonitor.monitorLongitude
                        // Only the buildMonitor block sets this number. In the example above it
                        // keeps buildMonitor.buildNumber while the other views come from
                        // monitorOrderTwo.
                        findViewById<TextView>(R.id.txt_wallList_wallId).text = it.buildMonitor.buildNumber

                        ToolImageLoader.loadImage(
                            this@AdvertiseListViewActivity, it.buildMonitor.buildPictureOss ?: "",
                            findViewById<ImageView>(R.id.iv_adsList_up)
                        )
                        iv_adsList_upUrl = it.buildMonitor.buildPictureOss ?: ""

                        ToolImageLoader.loadImage(
                            this@AdvertiseListViewActivity, it.buildMonitor.buildPicture1Oss ?: "",
                            findViewById<ImageView>(R.id.iv_adsList_up_bao)
                        )
                        iv_adsList_up_baoUrl = it.buildMonitor.buildPicture1Oss ?: ""
                        // The video URL is stored for playback and also passed to the image loader
                        // as the thumbnail source for the video view.
                        wallVideoOss = it.buildMonitor.buildVideoOss ?: ""
                        ToolImageLoader.loadImage(
                            this@AdvertiseListViewActivity, it.buildMonitor.buildVideoOss ?: "",
                            findViewById<ImageView>(R.id.tv_adsList_down)
                        )

                    }
                    // For monitor orders, the distant picture goes to the iv_adsList_up slot and
                    // the near picture to the iv_adsList_up_bao slot. Any buildMonitor values
                    // written above are replaced.
                    if (it.monitorOrderOne != null) {

                        findViewById<TextView>(R.id.txt_wallList_wallTime).text =
                            it.monitorOrderOne.createTime
                        findViewById<TextView>(R.id.tv_adsList_lat).text =
                            it.monitorOrderOne.monitorLatitude
                        findViewById<TextView>(R.id.tv_adsList_lon).text =
                            it.monitorOrderOne.monitorLongitude

                        ToolImageLoader.loadImage(
                            this@AdvertiseListViewActivity,
                            it.monitorOrderOne.monitorPictureDistantOss ?: "",
                            findViewById<ImageView>(R.id.iv_adsList_up)
                        )
                        iv_adsList_upUrl = it.monitorOrderOne.monitorPictureDistantOss ?: ""

                        ToolImageLoader.loadImage(
                            this@AdvertiseListViewActivity, it.monitorOrderOne.monitorPictureNearOss ?: "",
                            findViewById<ImageView>(R.id.iv_adsList_up_bao)
                        )
                        iv_adsList_up_baoUrl = it.monitorOrderOne.monitorPictureNearOss ?: ""
                        wallVideoOss = it.monitorOrderOne.monitorVideoOss ?: ""
                        ToolImageLoader.loadImage(
                            this@AdvertiseListViewActivity, it.monitorOrderOne.monitorVideoOss ?: "",
                            findViewById<ImageView>(R.id.tv_adsList_down)
                        )
                    }
                    // This block runs last, so whenever monitorOrderTwo is present its values are
                    // the ones shown and stored.
                    if (it.monitorOrderTwo != null) {
                        findViewById<TextView>(R.id.txt_wallList_wallTime).text =
                            it.monitorOrderTwo.createTime
                        findViewById<TextView>(R.id.tv_adsList_lat).text =
                            it.monitorOrderTwo.monitorLatitude
                        findViewById<TextView>(R.id.tv_adsList_lon).text =
                            it.monitorOrderTwo.monitorLongitude

                        ToolImageLoader.loadImage(
                            this@AdvertiseListViewActivity,
                            it.monitorOrderTwo.monitorPictureDistantOss ?: "",
                            findViewById<ImageView>(R.id.iv_adsList_up)
                        )
                        iv_adsList_upUrl = it.monitorOrderTwo.monitorPictureDistantOss ?: ""
                        ToolImageLoader.loadImage(
                            this@AdvertiseListViewActivity, it.monitorOrderTwo.monitorPictureNearOss ?: "",
                            findViewById<ImageView>(R.id.iv_adsList_up_bao)
                        )
                        iv_adsList_up_baoUrl = it.monitorOrderTwo.monitorPictureNearOss ?: ""

                        wallVideoOss = it.monitorOrderTwo.monitorVideoOss ?: ""
                        ToolImageLoader.loadImage(
                            this@AdvertiseListViewActivity, it.monitorOrderTwo.monitorVideoOss ?: "",
                            findViewById<ImageView>(R.id.tv_adsList_down)
                        )
                    }
                }

            },
                {
                    // Only the toast is shown. No view is cleared, so data from an earlier
                    // successful load stays visible and clickable.
                    Toaster.show("获取详情失败")
                })
        }
    }

}
