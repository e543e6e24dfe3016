/*
 * Binds each string URL to a page with a main image and two overlay image views, and loads the
 * main image from the URL whatever its kind. A URL with a video suffix shows the second overlay,
 * which opens VideoPlayerActivity with that URL. Any other URL shows the first overlay, which
 * rotates the main image, and a tap on the main image opens ImageViewerDialogFragment through the
 * given FragmentManager. Rotation angles are kept per adapter position, so a page that is bound
 * again gets its angle back.
 */
package com.gallevan.xh.lib_basic.adapter

import android.content.Intent
import android.net.Uri
import android.util.SparseArray
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallevan.xh.lib_basic.R
import com.gallevan.xh.lib_basic.act.VideoPlayerActivity
import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.lib_basic.view.ImageViewerDialogFragment
import java.util.Locale

class ViewpagerAdapter(layout: Int, private val fragmentManager: FragmentManager) :
    BaseQuickAdapter<String, BaseViewHolder>(layout) {

    /**
     * Degrees per adapter position, always one of 0, 90, 180 or 270; a position that was never
     * rotated is absent and reads as 0.
     */
    private val rotationAngles = SparseArray<Int>()

    private fun isVideoUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }
        // Lower-casing with Locale.ROOT lets "CLIP.MP4" match; only the suffix is checked, so
        // "a.mp4?x=1" counts as an image.
        val lowerUrl = url.lowercase(Locale.ROOT)
        return lowerUrl.endsWith(".mp4") ||
                lowerUrl.endsWith(".mov") ||
                lowerUrl.endsWith(".avi") ||
                lowerUrl.endsWith(".mkv")
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val viewpager_item_img = holder.getView<ImageView>(R.id.viewpager_item_img)
        val viewpager_item_img_1 = holder.getView<ImageView>(R.id.viewpager_item_img_1)
        val viewpager_item_img_2 = holder.getView<ImageView>(R.id.viewpager_item_img_2)
        ToolImageLoader.loadImage(context, item, viewpager_item_img)

        val isVideo = isVideoUrl(item)
        if (isVideo) {
            holder.setGone(R.id.viewpager_item_img_1, true)
            holder.setGone(R.id.viewpager_item_img_2, false)
            viewpager_item_img_2.setOnClickListener {
                val videoName = "媒体视频"
                context.startActivity(
                    Intent(context, VideoPlayerActivity::class.java)
                        .putExtra("videoUrl", item)
                        .putExtra("videoName", videoName)
                )
            }
            // Views are recycled, so listeners and rotation left from an earlier image binding
            // must be cleared; the running animation is cancelled first so it cannot overwrite the
            // reset to 0.
            viewpager_item_img_1.setOnClickListener(null)
            viewpager_item_img.setOnClickListener(null)
            viewpager_item_img.animate().cancel()
            viewpager_item_img.rotation = 0f
        } else {
            holder.setGone(R.id.viewpager_item_img_1, false)
            holder.setGone(R.id.viewpager_item_img_2, true)
            val currentAngle = rotationAngles.get(holder.adapterPosition, 0)
            viewpager_item_img.setOnClickListener {
                val imageUri = Uri.parse(item)
                ImageViewerDialogFragment.newInstance(imageUri).show(fragmentManager, "image_viewer")
            }
            viewpager_item_img.rotation = currentAngle.toFloat()
            // Rotate the image by 90 degrees per tap and remember the angle for this position
            viewpager_item_img_1.setOnClickListener {
                // The position is read at tap time, not captured at bind; for example 270 + 90 =
                // 360, and % 360 wraps it back to 0.
                val nextAngle = (rotationAngles.get(holder.adapterPosition, 0) + 90) % 360
                rotationAngles.put(holder.adapterPosition, nextAngle)
                viewpager_item_img.animate().rotation(nextAngle.toFloat()).setDuration(300).start()
            }
            // Only the image views react to taps, not the page itself.
            holder.itemView.setOnClickListener(null)
        }
    }
}
