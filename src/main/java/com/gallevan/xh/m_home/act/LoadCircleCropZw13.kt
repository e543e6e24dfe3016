/*
 * Makes ImageView all_led_ll_zw_13 on MediaUploadActivity visible, then loads the picked media
 * into it with a circle crop.
 */
package com.gallevan.xh.m_home.act

import android.view.View
import android.widget.ImageView

import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.lib_basic.ext.isImageFile
import com.gallevan.xh.m_home.R
import com.luck.picture.lib.entity.LocalMedia

class LoadCircleCropZw13(
    private val activity: MediaUploadActivity,
    private val imgPath: LocalMedia
) {
    operator fun invoke() {
        activity.findViewById<ImageView>(R.id.all_led_ll_zw_13).visibility = View.VISIBLE
        // Loads compressPath when isImageFile accepts it, otherwise realPath.
        ToolImageLoader.loadCircleCrop(activity, if (isImageFile(imgPath.compressPath)) imgPath.compressPath else imgPath.realPath, activity.findViewById(R.id.all_led_ll_zw_13))
    }
}
