/*
 * Builds PictureSelector camera, gallery and preview screens, and runs Luban compression,
 * watermarking, bitmap saving and video re-encoding, handing each result back through a callback
 * or a suspend return. The selector methods each build a new selector chain, then add optional
 * pieces: a watermark listener, a Luban compress engine that reports each source with its
 * compressed path, the Glide image engine and a portrait lock. After that they call forResult,
 * which passes each returned LocalMedia to the caller's lambda. Every method that writes or
 * deletes files goes through getVideoThumbnailDir, so Luban output, watermarked photos, video
 * thumbnails, saved bitmaps and re-encoded videos all share one "Thumbnail" folder. The class
 * holds no fields, so its methods can be called in any order on any instance.
 */
package com.gallevan.xh.lib_basic.utils

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.gallevan.xh.lib_basic.R
import com.hw.videoprocessor.VideoProcessor
import com.luck.lib.camerax.SimpleCameraX
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnCameraInterceptListener
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.PictureFileUtils
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.suspendCancellableCoroutine
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.resume

/**
 * Has no constructor arguments or state, so one instance can serve the whole app.
 */
class ImageProcessingUtils {

    /**
     * Suspends until Luban reports one outcome for imagePath. It resumes with the compressed
     * file's absolute path, which is inside the thumbnail folder, or with an empty string after an
     * error, so callers check the string rather than catch an exception. The filter skips empty
     * paths and any path ending in ".gif" in any letter case. Lowercasing with Locale.ROOT makes
     * "PHOTO.GIF" become "photo.gif" on every device locale.
     */
    suspend fun getLuBanImageCompressSuspend(
        context: Context,
        imagePath: String
    ): String {
        // Wraps Luban's listener-based API: launch() starts the work and the listener resumes the
        // suspended caller later.
        return suspendCancellableCoroutine { continuation ->
            Luban.with(context)
                .load(imagePath)
                .ignoreBy(100)// 忽略不压缩图片的大小 单位为kb
                .setTargetDir(getVideoThumbnailDir(context))
                .filter { path ->
                    // 返回false表示不进行压缩
                    // 返回true表示进行压缩
                    !(TextUtils.isEmpty(path) || path.lowercase(Locale.ROOT).endsWith(".gif"))
                }.setCompressListener(object : OnNewCompressListener {
                    // Left empty; no loading state is shown from here.
                    override fun onStart() {
                        // 压缩开始前调用，如果需要可以显示Loading
                    }

                    // Checking isActive before resuming keeps a callback that arrives after
                    // cancellation from trying to resume a continuation that has already finished.
                    override fun onSuccess(source: String, compressFile: File) {
                        // 压缩成功后的路径
                        if (continuation.isActive) {
                            continuation.resume(compressFile.absolutePath)
                        }
                    }

                    // Logs the source and the exception under the "LuBanError" tag; the caller
                    // only sees the empty string.
                    override fun onError(source: String, e: Throwable) {
                        // 压缩失败时调用
                        Log.e("LuBanError", "Compression failed for $source", e)
                        if (continuation.isActive) {
                            continuation.resume("") // 返回空字符串表示失败
                        }
                    }
                }).launch()

            // 协程取消时仅记录日志
            continuation.invokeOnCancellation {
                // Cancelling only logs. Nothing here stops the Luban job, so it may still write
                // its output file, and the isActive checks then drop its result.
                Log.d("LuBan", "Luban compression coroutine cancelled for $imagePath")
            }
        }
    }

    /**
     * Opens the camera for a photo, locks portrait and stamps it through
     * MeBitmapWatermarkEventListener, passing isText on. Each shot then goes through Luban with
     * clarityImage as the skip threshold; with clarityImage = 200, a 150 KB capture is left
     * uncompressed. Every returned LocalMedia is passed to imagePath in turn.
     */
    fun imageCompressionWatermarking(
        context: Context,
        clarityImage: Int = 100,
        isText: Boolean,
        imagePath: (LocalMedia) -> Unit
    ) {
        PictureSelector.create(context)
            .openCamera(SelectMimeType.ofImage())
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setAddBitmapWatermarkListener(
                MeBitmapWatermarkEventListener(
                    getVideoThumbnailDir(context),
                    isText
                )
            )
            .setCompressEngine { context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener? ->
                Luban.with(context).load(source)
                    .ignoreBy(clarityImage)// 忽略不压缩图片的大小 单位为kb
                    .setCompressListener(object : OnNewCompressListener {
                        // Left empty; the selector shows no extra state here.
                        override fun onStart() {
                            // 压缩开始前调用，如果需要可以显示Loading
                        }

                        // Hands the source with its compressed path back to the selector as a
                        // key-value pair, so the result can be matched to the item it came from.
                        override fun onSuccess(source: String, compressFile: File) {
                            // 压缩成功后的路径
                            call?.onCallback(source, compressFile.absolutePath)
                        }

                        // Reports null for this source instead of skipping it, so each source
                        // handed to the engine still gets exactly one callback.
                        override fun onError(source: String, e: Throwable) {
                            // 压缩失败时调用，返回错误路径或null
                            call?.onCallback(source, null)
                        }
                    }).launch()
            }
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Called once with every item the selector returned; imagePath runs per item in
                // list order.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    result.forEach {
                        imagePath(it)
                    }
                }

                // Backing out of the camera calls nothing, so the caller gets no signal for a
                // cancel.
                override fun onCancel() {}
            })
    }

    /**
     * Same Luban pipeline as getLuBanImageCompressSuspend, but it reports through resultPaths
     * instead of suspending. The exception on failure is discarded, and the GIF check lowercases
     * with the device's default locale.
     */
    fun getLuBanImageCompress(
        context: Context,
        imagePath: String,
        resultPaths: (String) -> Unit
    ) {
        Luban.with(context)
            .load(imagePath)
            .ignoreBy(100)// 忽略不压缩图片的大小 单位为kb
            .setTargetDir(getVideoThumbnailDir(context))
            .filter { path ->
                // 返回false表示不进行压缩
                !(TextUtils.isEmpty(path) || path.lowercase(Locale.getDefault()).endsWith(".gif"))
            }.setCompressListener(object : OnNewCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(source: String, compressFile: File) {
                    // Receives the absolute path of the compressed file in the thumbnail folder.
                    resultPaths(compressFile.absolutePath)
                }

                override fun onError(source: String, e: Throwable) {
                    // Passes an empty string, the only failure signal this method gives.
                    resultPaths("")
                }
            }).launch()
    }

    /**
     * Camera capture with portrait lock and the watermark listener fixed to isText = true, but no
     * compress engine. A call such as imageCompressionWatermarking(context) { } also fits the
     * clarityImage overload with its default. Kotlin picks this one because it needs no default
     * value, so that call gets no compression.
     */
    fun imageCompressionWatermarking(
        context: Context,
        imagePath: (LocalMedia) -> Unit
    ) {
        PictureSelector.create(context)
            .openCamera(SelectMimeType.ofImage())
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setAddBitmapWatermarkListener(
                MeBitmapWatermarkEventListener(
                    getVideoThumbnailDir(context),
                    true
                )
            )
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Delivers each captured item to imagePath.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    result.forEach {
                        imagePath(it)
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * Picks one image from the gallery and runs it through the same watermark listener with isText
     * = true. Glide loads the gallery's images, and nothing is compressed.
     */
    fun imageCompressionWatermarkingFromGallery(
        context: Context,
        imagePath: (LocalMedia) -> Unit
    ) {
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setAddBitmapWatermarkListener(
                MeBitmapWatermarkEventListener(
                    getVideoThumbnailDir(context),
                    true
                )
            )
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // With SINGLE selection mode the list holds the one picked image.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    result.forEach {
                        imagePath(it)
                    }
                }

                override fun onCancel() {}
            })
    }


    /**
     * Captures a photo through SimpleCameraX instead of the selector's default camera, via an
     * intercept listener.
     */
    fun imageMonitor(
        context: Context,
        imagePath: (LocalMedia) -> Unit
    ) {
        PictureSelector.create(context)
            .openCamera(SelectMimeType.ofImage())
            .setCameraInterceptListener(object : OnCameraInterceptListener {
                // The selector calls this instead of opening its own camera. The fragment and
                // requestCode are passed on so the capture result comes back to the selector's
                // result handling.
                override fun openCamera(fragment: Fragment, cameraMode: Int, requestCode: Int) {
                    // For the audio mode nothing is launched, so no camera opens for that mode.
                    if (cameraMode != SelectMimeType.ofAudio()) {
                        val camera = SimpleCameraX.of()
                        camera.setCameraMode(cameraMode)
                        // SimpleCameraX shows images with Glide; this lambda's context parameter
                        // shadows the method's context.
                        camera.setImageEngine { context, url, imageView ->
                            Glide.with(context).load(url).into(imageView)
                        }
                        camera.start(context, fragment, requestCode)
                    }
                }
            })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Each captured item is passed to imagePath.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    result.forEach {
                        imagePath(it)
                    }
                }

                override fun onCancel() {}
            })
    }


    /**
     * Camera capture with the watermark listener (isText = true) and Luban compression using
     * clarityImage. Unlike the other two overloads it does not set a requested orientation.
     */
    fun imageCompressionWatermarking(
        context: Context,
        clarityImage: Int = 100,
        imagePath: (LocalMedia) -> Unit
    ) {
        PictureSelector.create(context)
            .openCamera(SelectMimeType.ofImage())
            .setAddBitmapWatermarkListener(
                MeBitmapWatermarkEventListener(
                    getVideoThumbnailDir(context),
                    true
                )
            )
            .setCompressEngine { context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener? ->
                Luban.with(context).load(source)
                    .ignoreBy(clarityImage)// 忽略不压缩图片的大小 单位为kb
                    .setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {
                            // 压缩开始前调用，如果需要可以显示Loading
                        }

                        // Sends the compressed path back to the selector, keyed by the source it
                        // came from.
                        override fun onSuccess(source: String, compressFile: File) {
                            // 压缩成功后的路径
                            call?.onCallback(source, compressFile.absolutePath)
                        }

                        // Reports null for this source instead of skipping it, so each source in
                        // the list gets one callback.
                        override fun onError(source: String, e: Throwable) {
                            // 压缩失败时调用，返回错误路径或null
                            call?.onCallback(source, null)
                        }
                    }).launch()
            }
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Delivers each returned item to imagePath after watermarking and compression have
                // run.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    result.forEach {
                        imagePath(it)
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * Gallery counterpart of the watermark-plus-compress camera flow. It picks one image, locks
     * portrait, loads images with Glide, stamps the image through the watermark listener and
     * compresses with clarityImage as the threshold.
     */
    fun galleryCompressionWatermarking(
        context: Context,
        clarityImage: Int = 100,
        imagePath: (LocalMedia) -> Unit
    ) {
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setAddBitmapWatermarkListener(
                MeBitmapWatermarkEventListener(
                    getVideoThumbnailDir(context),
                    true
                )
            )
            .setCompressEngine { context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener? ->
                Luban.with(context).load(source)
                    .ignoreBy(clarityImage)// 忽略不压缩图片的大小 单位为kb
                    .setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {
                            // 压缩开始前调用，如果需要可以显示Loading
                        }

                        // Sends the compressed path back to the selector, keyed by the source it
                        // came from.
                        override fun onSuccess(source: String, compressFile: File) {
                            // 压缩成功后的路径
                            call?.onCallback(source, compressFile.absolutePath)
                        }

                        // Reports null for this source instead of skipping it, so each source gets
                        // one callback.
                        override fun onError(source: String, e: Throwable) {
                            // 压缩失败时调用，返回错误路径或null
                            call?.onCallback(source, null)
                        }
                    }).launch()
            }
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Delivers the picked item to imagePath.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    result.forEach {
                        imagePath(it)
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * Portrait camera capture compressed with Luban and no watermark; clarityImage is the size
     * below which a photo is passed through unchanged.
     */
    fun imageCompression(
        context: Context,
        clarityImage: Int = 100,
        imagePath: (LocalMedia) -> Unit
    ) {
        PictureSelector.create(context)
            .openCamera(SelectMimeType.ofImage())
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setCompressEngine { context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener? ->
                Luban.with(context).load(source)
                    .ignoreBy(clarityImage)// 忽略不压缩图片的大小 单位为kb
                    .setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {
                            // 压缩开始前调用，如果需要可以显示Loading
                        }

                        // Sends the compressed path back to the selector, keyed by the source it
                        // came from.
                        override fun onSuccess(source: String, compressFile: File) {
                            // 压缩成功后的路径
                            call?.onCallback(source, compressFile.absolutePath)
                        }

                        // Reports null for this source instead of skipping it, so each source gets
                        // one callback.
                        override fun onError(source: String, e: Throwable) {
                            // 压缩失败时调用，返回错误路径或null
                            call?.onCallback(source, null)
                        }
                    }).launch()
            }
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Delivers each captured item to imagePath.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    result.forEach {
                        imagePath(it)
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * Plain camera capture with no compress engine, watermark or orientation lock. Callers get a
     * path string rather than the LocalMedia.
     */
    fun imageCompression(
        context: Context,
        imagePath: (String) -> Unit
    ) {
        PictureSelector.create(context)
            .openCamera(SelectMimeType.ofImage())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    result.forEach {
                        // Uses compressPath when it is set and otherwise falls back to realPath.
                        imagePath(it.compressPath ?: it.realPath)
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * Records a video and has MeOnVideoThumbnailEventListener write its thumbnail into the
     * thumbnail folder. Recording length is bounded by a minimum of 10 seconds and a maximum of
     * maxSecond, which defaults to 10.
     */
    fun getVideo(
        context: Context,
        maxSecond: Int = 10,
        onVideoPath: (ArrayList<LocalMedia>, String) -> Unit
    ) {
        PictureSelector.create(context)
            .openCamera(SelectMimeType.ofVideo())
            .setRecordVideoMaxSecond(maxSecond)  //最大录制时长
            .setRecordVideoMinSecond(10)         //最小录制时长
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setVideoThumbnailListener(MeOnVideoThumbnailEventListener(getVideoThumbnailDir(context)))

            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Runs with the whole list of recorded items.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    result.forEach {
                        // Each call receives the whole result list plus the current item's
                        // videoThumbnailPath. One recorded video therefore gives one call carrying
                        // a one-item list and its thumbnail path.
                        onVideoPath(result, it.videoThumbnailPath)
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * Writes the bitmap as PNG into the thumbnail folder under filename and returns the absolute
     * path, or an empty string after an IOException. An existing file with that name is
     * overwritten, and the name's extension is not checked against the PNG format.
     */
    fun saveBitmapToFile(
        context: Context,
        bitmap: Bitmap,
        filename: String
    ): String {
        val fileStorageDir = getVideoThumbnailDir(context)
        val file = File(fileStorageDir, filename)
        return try {
            // use closes the stream even when compress throws. PNG is lossless, so the quality
            // value of 100 has no effect.
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos) // 或者使用你想要的其他格式
            }
            // Reached only when opening and writing raised no IOException.
            file.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }


    /**
     * Encodes the bitmap as JPEG at quality 100 into memory, then writes those bytes to filename
     * in the thumbnail folder. It returns the absolute path, or an empty string after an
     * IOException.
     */
    fun saveBitmapFile(context: Context, bitmap: Bitmap, filename: String): String {
        val baos = ByteArrayOutputStream()
        // The whole encoded image is held in the byte buffer before any file is opened.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        // Declared outside try so finally can close it; it stays null if the file cannot be
        // opened.
        var fos: FileOutputStream? = null
        try {
            val file = File(getVideoThumbnailDir(context), filename)
            fos = FileOutputStream(file)
            fos.write(baos.toByteArray())
            fos.flush()
            // finally still closes both streams before this value reaches the caller.
            return file.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Runs on success and failure alike.
            PictureFileUtils.close(fos)
            PictureFileUtils.close(baos)
        }
        // Reached only after the catch block, so it marks a failed write.
        return ""
    }

    /**
     * Deletes filename from the thumbnail folder. The outcome goes only to standard output, so
     * callers cannot tell success, failure or a missing file apart.
     */
    fun fileDelete(context: Context, filename: String) {
        val file = File(getVideoThumbnailDir(context), filename)

        // 检查文件是否存在
        if (file.exists()) {
            // 尝试删除文件
            if (file.delete()) {
                println("文件删除成功")
            } else {
                println("文件删除失败")
            }
        } else {
            println("文件不存在")
        }
    }

    /**
     * Gives every method here the same output folder: a "Thumbnail" directory under the app's
     * external files directory. The path is returned with a trailing separator, for example
     * ".../files/Thumbnail/".
     */
    fun getVideoThumbnailDir(context: Context): String {
        // Passing an empty string asks for the root of the app's external files directory. The !!
        // throws a NullPointerException when getExternalFilesDir returns null.
        val file = File(context.getExternalFilesDir("")!!.absolutePath, "Thumbnail")
        if (!file.exists()) {
            // Creates the folder and any missing parents on first use; later calls find it already
            // there.
            file.mkdirs()
        }
        // The trailing separator lets callers append a file name directly; File(dir, name) also
        // works with or without it.
        return file.absolutePath + File.separator
    }

    /**
     * Previews one image path, with a delete button when isDisplayDelete is true. Tapping delete
     * opens a confirm dialog, and only confirming calls onDelete(true); dismissing the dialog
     * calls nothing.
     */
    fun previewImg(
        context: Context,
        isDisplayDelete: Boolean,
        path: String,
        onDelete: (isDelete: Boolean) -> Unit
    ) {
        // Wraps the bare path in a LocalMedia because the preview takes a list of media items.
        val localMedia = LocalMedia().apply {
            this.path = path
        }
        // A one-item list, so the start position 0 below is the only valid index.
        val array = arrayListOf(localMedia)
        PictureSelector.create(context)
            .openPreview()
            .setImageEngine(GlideEngine.createGlideEngine())
            .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                override fun onPreviewDelete(position: Int) {
                    // isDestroyOnDismiss(true) releases the popup when it closes, so each delete
                    // tap builds a fresh dialog.
                    XPopup.Builder(context)
                        .isDestroyOnDismiss(true)
                        .asConfirm("删除图片", "您确认要删除图片吗？") {
                            // This callback only tells the caller to delete; the file and the
                            // preview list are not changed here.
                            onDelete(true)
                        }
                        .show()
                }

                override fun onLongPressDownload(context: Context, media: LocalMedia): Boolean {
                    return true // 拦截保存功能
                }
            })
            .startActivityPreview(
                0,
                isDisplayDelete,
                array
            )
    }

    /**
     * Read-only preview of one image path with no delete button.
     */
    fun previewImg(
        context: Context,
        path: String
    ) {
        val localMedia = LocalMedia().apply {
            this.path = path
        }
        val array = arrayListOf(localMedia)
        PictureSelector.create(context)
            .openPreview()
            .setImageEngine(GlideEngine.createGlideEngine())
            .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                // Left empty; the delete button is hidden by passing false below.
                override fun onPreviewDelete(position: Int) {
                }

                override fun onLongPressDownload(context: Context, media: LocalMedia): Boolean {
                    // Returning false leaves long-press handling to the library's default instead
                    // of intercepting it.
                    return false
                }
            })
            .startActivityPreview(
                0,
                false,
                array
            )
    }

    /**
     * Previews an existing list of media, starting at pos. pos must be a valid index into
     * localMedia, for example 0 to 2 for three items. No delete button is shown and no preview
     * events are handled.
     */
    fun previewListImg(
        pos: Int,
        context: Context,
        localMedia: ArrayList<LocalMedia>
    ) {
        PictureSelector.create(context)
            .openPreview()
            .setImageEngine(GlideEngine.createGlideEngine())
            .startActivityPreview(
                pos,
                false,
                localMedia
            )
    }


    /**
     * Previews videos with pause and resume, a delete button and a custom preview layout. Deleting
     * works as in previewImg: only confirming the dialog calls onDelete(true).
     */
    fun previewVideo(
        context: Context,
        videoPath: ArrayList<LocalMedia>,
        onDelete: (isDelete: Boolean) -> Unit
    ) {
        PictureSelector.create(context)
            .openPreview()
            .setImageEngine(GlideEngine.createGlideEngine())
            .isVideoPauseResumePlay(true)  // 开启视频暂停 播放预览
            .setInjectLayoutResourceListener { context1, resourceSource ->
                // 替换预览页布局
                when (resourceSource) {
                    // For a request with resourceSource 2 the custom layout
                    // R.layout.ps_custom_fragment_preview is returned; every other value returns
                    // 0.
                    2 -> R.layout.ps_custom_fragment_preview
                    else -> 0
                }
            }
            .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                override fun onPreviewDelete(position: Int) {
                    // Builds a fresh confirm dialog for each delete tap and destroys it when it
                    // closes.
                    XPopup.Builder(context)
                        .isDestroyOnDismiss(true)
                        .asConfirm("删除视频", "您确认要删除视频吗？") {
                            onDelete(true)
                        }
                        .show()
                }

                override fun onLongPressDownload(context: Context, media: LocalMedia): Boolean {
                    // Returning true intercepts long-press saving for videos too.
                    return true // 拦截保存功能
                }
            })
            .startActivityPreview(
                0,
                true,
                videoPath
            )
    }

    /**
     * Picks one image from the gallery with a portrait lock and Glide loading, compresses it with
     * clarityImage as the skip threshold and passes the LocalMedia to onPictures.
     */
    fun getPictures(
        context: Context,
        clarityImage: Int = 100,
        onPictures: (LocalMedia) -> Unit
    ) {

        // 单独图片
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setCompressEngine { context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener? ->
                Luban.with(context).load(source)
                    .ignoreBy(clarityImage)// 忽略不压缩图片的大小 单位为kb
                    .setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {
                            // 压缩开始前调用，如果需要可以显示Loading
                        }

                        // Sends the compressed path back to the selector, keyed by the source it
                        // came from.
                        override fun onSuccess(source: String, compressFile: File) {
                            // 压缩成功后的路径
                            call?.onCallback(source, compressFile.absolutePath)
                        }

                        // Reports null for this source instead of skipping it, so each source gets
                        // one callback.
                        override fun onError(source: String, e: Throwable) {
                            // 压缩失败时调用，返回错误路径或null
                            call?.onCallback(source, null)
                        }
                    }).launch()
            }
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Delivers the picked item to onPictures.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    result.forEach {
                        onPictures(it)
                    }
                }

                override fun onCancel() {}
            })
    }


    /**
     * Picks one gallery image with no compression, watermark or orientation lock, and returns a
     * path string.
     */
    fun getPictures(context: Context, onPictures: (String) -> Unit) {
        // 单独图片
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    result.forEach {
                        // Uses compressPath when it is set and otherwise falls back to realPath.
                        onPictures(it.compressPath ?: it.realPath)
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * Opens a single-selection gallery of images when type is 0 and of videos for any other value.
     * Thumbnails go to the thumbnail folder, and Luban runs with a fixed 100 KB threshold.
     */
    fun getImgVideo(
        context: Context,
        type: Int,//0:图片 /1:视频
        onImgVideoPath: (ArrayList<LocalMedia>) -> Unit
    ) {
        PictureSelector.create(context)
            .openGallery(
                if (type == 0) SelectMimeType.ofImage() else SelectMimeType.ofVideo()
            )
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setRecordVideoMaxSecond(10) //视频最大录制秒数
            .setVideoThumbnailListener(MeOnVideoThumbnailEventListener(getVideoThumbnailDir(context)))
            .setImageEngine(GlideEngine.createGlideEngine())
            .setCompressEngine { context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener? ->
                Luban.with(context).load(source)
                    .ignoreBy(100)// 忽略不压缩图片的大小 单位为kb
                    .setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {
                            // 压缩开始前调用，如果需要可以显示Loading
                        }

                        override fun onSuccess(source: String, compressFile: File) {
                            // 压缩成功后的路径
                            call?.onCallback(source, compressFile.absolutePath)
                        }

                        override fun onError(source: String, e: Throwable) {
                            // 压缩失败时调用，返回错误路径或null
                            call?.onCallback(source, null)
                        }
                    }).launch()
            }
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Unlike the other pickers, this hands over the whole result list in one call.
                    onImgVideoPath(result)
                }

                override fun onCancel() {}
            })
    }

    /**
     * Picks one gallery image, compresses it with a fixed 100 KB threshold and crops it through
     * ImageFileCropEngine, which is built with isCropType.
     */
    fun toCropPicture(
        context: Context,
        isCropType: Boolean,
    ) {
        // 单独图片
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setCompressEngine { context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener? ->
                Luban.with(context).load(source)
                    .ignoreBy(100)// 忽略不压缩图片的大小 单位为kb
                    .setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {
                            // 压缩开始前调用，如果需要可以显示Loading
                        }

                        // Sends the compressed path back to the selector, keyed by the source it
                        // came from.
                        override fun onSuccess(source: String, compressFile: File) {
                            // 压缩成功后的路径
                            call?.onCallback(source, compressFile.absolutePath)
                        }

                        // Reports null for this source instead of skipping it, so each source gets
                        // one callback.
                        override fun onError(source: String, e: Throwable) {
                            // 压缩失败时调用，返回错误路径或null
                            call?.onCallback(source, null)
                        }
                    }).launch()
            }
            .setCropEngine(ImageFileCropEngine(isCropType))
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // The callback does nothing with the result, so the cropped path does not reach
                // any caller.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    result.forEach {}
                }

                override fun onCancel() {}
            })
    }

    @Throws(Exception::class)
    fun getVideoProcessor(
        context: Context,
        inputVideoPath: String,
        imagePath: (String) -> Unit
    ) {
        // The current time in milliseconds goes into the name, so each call writes a new file
        // instead of overwriting an earlier one.
        val file =
            File(getVideoThumbnailDir(context), "qlyVideo${System.currentTimeMillis()}.mp4")
        // Every progress value is logged under the "TAG" tag.
        VideoProcessor.processor(context)
            .input(inputVideoPath)
            .output(file.absolutePath)
            .outWidth(1080) // 输出视频宽度
            .outHeight(720)
            .progressListener { progress ->
                Log.i("TAG", "getVideoProcessor: $progress")
                // Only a reported value equal to 100f leads to the callback; if the processor
                // never reports that exact value, imagePath is not called.
                if (progress == 100f) {
                    imagePath(file.absolutePath)
                }
            }
            .process()
    }

}
