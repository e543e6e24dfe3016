/*
 * Wraps Glide so that views can load images in a few fixed styles: plain, centre-cropped with
 * rounded corners of a set dp radius, circle-cropped, or one frame of a video. Each call starts a
 * new Glide request bound to the given context.
 */
package com.gallevan.xh.lib_basic.ext

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.request.RequestOptions

/**
 * Glide loads; imageUrl may be a URL, a file path, a drawable id or a Bitmap.
 */
object ToolImageLoader {
    fun loadImage(context: Context, imageUrl: Any?, imageView: ImageView) {
        Glide.with(context).load(imageUrl).into(imageView)
    }

    /**
     * The rounded variants differ only in radius: 10, 5, 20 and 8 dp. loadRounded converts each
     * radius to pixels.
     */
    fun loadImageRounded(context: Context, imageUrl: Any?, imageView: ImageView) = loadRounded(context, imageUrl, imageView, 10)

    fun loadImageRounded5(context: Context, imageUrl: Any?, imageView: ImageView) = loadRounded(context, imageUrl, imageView, 5)

    fun loadImageRoundeds(context: Context, imageUrl: Any?, imageView: ImageView) = loadRounded(context, imageUrl, imageView, 20)

    fun loadImageRoundedCorners(context: Context, imageUrl: Any?, imageView: ImageView) = loadRounded(context, imageUrl, imageView, 8)

    fun loadCircleCrop(context: Context, imageUrl: Any?, imageView: ImageView) {
        Glide.with(context).load(imageUrl).circleCrop().into(imageView)
    }

    /**
     * The frame at frameTimeMs of a video as its poster.
     */
    fun loadVideoImg(context: Context, videoUrl: String?, imageView: ImageView, frameTimeMs: Long, frameOption: Int = 0) {
        // Glide's frameOf takes microseconds, hence the multiplication by 1000: a frameTimeMs of
        // 2500 asks for the frame at 2500000 µs. frameOption goes to VideoDecoder's frame option.
        Glide.with(context).load(videoUrl)
            .apply(RequestOptions.frameOf(frameTimeMs * 1000).set(VideoDecoder.FRAME_OPTION, frameOption))
            .into(imageView)
    }

    private fun loadRounded(context: Context, imageUrl: Any?, imageView: ImageView, radiusDp: Int) {
        // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped image
        // that fills the view.
        Glide.with(context).load(imageUrl).transform(CenterCrop(), RoundedCorners(dp2px(radiusDp.toFloat()))).into(imageView)
    }
}
