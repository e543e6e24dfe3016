/*
 * Uploads local files to the file store and returns their URLs, either from suspend functions or
 * through callbacks run on a main scope. Every named variant (image, video, invoice, monitor,
 * sign-in) forwards to one of these two paths, so the variants differ only in name. The callback
 * path holds only a weak reference to a calling activity and drops the result if that activity has
 * gone.
 */
package com.gallevan.xh.lib_basic.ext

import android.app.Activity
import android.content.Context
import com.gallevan.stubs.FileStore
import com.hjq.toast.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.lang.ref.WeakReference

/**
 * Puts the local file at path on the file store as date/fileName and returns its URL, "" when the
 * upload fails. Runs on the IO dispatcher.
 */
suspend fun toUploadImageSuspend(context: Context, date: String, fileName: String, path: String): String =
    withContext(Dispatchers.IO) {
        // Any exception from the store becomes an empty URL, which toUploadPictures treats as a
        // failure.
        try {
            FileStore.upload(File(path), date, fileName)
        } catch (e: Exception) {
            ""
        }
    }

@JvmName("uploadImageSuspendOf")
suspend fun Context.toUploadImageSuspend(date: String, fileName: String, path: String) =
    toUploadImageSuspend(this, date, fileName, path)

suspend fun toUploadVideoSuspend(context: Context, date: String, fileName: String, path: String) =
    toUploadImageSuspend(context, date, fileName, path)

/**
 * Uploads off the main thread and hands the URL to result on the main thread; a failure only toasts.
 */
fun toUploadPictures(context: Context, date: String, fileName: String, path: String, result: (String) -> Unit) {
    // Whether the caller was an activity is recorded first. That way a later null from the weak
    // reference can be told apart from a context that was never an activity.
    val fromScreen = context is Activity
    // The weak reference lets a closed activity be garbage-collected while its upload is still
    // running.
    val screen = WeakReference(context as? Activity)
    // The upload itself uses the application context, which outlives any screen.
    val appContext = context.applicationContext
    // A new MainScope is created for each call and is not cancelled here, so the upload keeps
    // running after the screen closes; only its outcome is dropped.
    MainScope().launch {
        val url = toUploadImageSuspend(appContext, date, fileName, path)
        val activity = screen.get()
        // For an activity caller that is finishing or destroyed, neither the toast nor result
        // runs. A caller that is not an activity always gets one or the other.
        if (fromScreen && (activity == null || activity.isFinishing || activity.isDestroyed)) return@launch
        if (url.isEmpty()) Toaster.show("上传失败，请重试") else result(url)
    }
}

@JvmName("uploadPicturesOf")
fun Context.toUploadPictures(date: String, fileName: String, path: String, result: (String) -> Unit) =
    toUploadPictures(this, date, fileName, path, result)

fun toUploadInvoicePictures(context: Context, date: String, fileName: String, path: String, result: (String) -> Unit) =
    toUploadPictures(context, date, fileName, path, result)

fun toUploadVideo(context: Context, date: String, fileName: String, path: String, result: (String) -> Unit) =
    toUploadPictures(context, date, fileName, path, result)

fun toUploadMonitorVideo(context: Context, date: String, fileName: String, path: String, result: (String) -> Unit) =
    toUploadPictures(context, date, fileName, path, result)

fun toUploadVideoImageI(context: Context, date: String, fileName: String, path: String, result: (String) -> Unit) =
    toUploadPictures(context, date, fileName, path, result)

fun toUploadVideoSignIn(context: Context, date: String, fileName: String, path: String, result: (String) -> Unit) =
    toUploadPictures(context, date, fileName, path, result)
