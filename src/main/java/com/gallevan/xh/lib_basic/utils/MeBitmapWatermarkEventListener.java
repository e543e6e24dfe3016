/*
 * Watermarks a locally picked image for the picture selector: remote paths and videos go straight
 * back with an empty result, otherwise Glide decodes the image, ImageUtil draws a drawable logo
 * onto it, and when isTest is set a text mark is added too. The result is compressed to JPEG,
 * written under targetPath as a new Mark_ file, and its absolute path goes to the callback keyed
 * by the source path. A failed load or write reports an empty string instead.
 */
package com.gallevan.xh.lib_basic.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.interfaces.OnBitmapWatermarkEventListener;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.PictureFileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MeBitmapWatermarkEventListener implements OnBitmapWatermarkEventListener {
    FileOutputStream fos = null;
    String result = null;
    /**
     * Directory that receives each watermarked file; the constructor stores it as given, without
     * checking it.
     */
    private final String targetPath;
    private final boolean isTest;

    public MeBitmapWatermarkEventListener(String targetPath,boolean isTest){
        this.isTest = isTest;
        this.targetPath = targetPath;
    }

    @Override
    public void onAddBitmapWatermark(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
        // Remote sources and videos are not processed: the callback gets the empty string and no
        // file is written.
        if (PictureMimeType.isHasHttp(srcPath) || PictureMimeType.isHasVideo(mineType)) {
            call.onCallback(srcPath, "");
        } else {
            // Decoding is bounded to 1080 by 1920 with the AT_MOST strategy, so large photos are
            // not decoded at full size before watermarking.
            Glide.with(context).asBitmap().load(srcPath).override(1080, 1920).downsample(DownsampleStrategy.AT_MOST).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap outBmp, Transition<? super Bitmap> transition) {
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // inSampleSize 2 decodes the logo at half its width and height, a quarter of
                    // the pixels, before it is laid over the photo.
                    options.inSampleSize = 2;
                    Bitmap waterLogoBitmap = BitmapFactory.decodeResource(context.getResources(), com.gallevan.xh.lib_basic.R.drawable.qly_sy_s, options);
                    Bitmap logoBitmap = ImageUtil.createWaterMask(outBmp, waterLogoBitmap);
                    Bitmap photoLogo;
                    if(isTest){
                         photoLogo = ImageUtil.setWatermarkText(context, logoBitmap);
                    }else {
                         photoLogo = logoBitmap;
                    }


                    if (photoLogo != null) {
                        // JPEG quality 60 trades size for detail; bos holds the encoded bytes that
                        // the file write below copies out.
                        photoLogo.compress(Bitmap.CompressFormat.JPEG, 60, bos);
                    }
                    String result = "";
                    FileOutputStream fos = null;
                    try {
                        // The name comes from DateUtils.getCreateFileName with a Mark_ prefix and
                        // a .jpg suffix; result stays empty if opening or writing fails, so the
                        // callback then reports the empty string.
                        File file = new File(targetPath, DateUtils.getCreateFileName("Mark_") + ".jpg");
                        fos = new FileOutputStream(file);
                        fos.write(bos.toByteArray());
                        fos.flush();
                        result = file.getAbsolutePath();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // When isTest is false photoLogo and logoBitmap are the same object, so
                        // the isRecycled check stops the second recycle from running on a bitmap
                        // already recycled.
                        if (photoLogo != null && !photoLogo.isRecycled()) {
                            photoLogo.recycle();
                        }
                        if (logoBitmap != null && !logoBitmap.isRecycled()) {
                            logoBitmap.recycle();
                        }
                        try {
                            bos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        PictureFileUtils.close(fos);
                    }
                    if (call != null) {
                        call.onCallback(srcPath, result);
                    }
                }

                // A failed or cleared Glide load reports the empty string, the same value the
                // caller sees for skipped sources.
                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    if (call != null) {
                        call.onCallback(srcPath, "");
                    }
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                    if (call != null) {
                        call.onCallback(srcPath, "");
                    }
                }
            });
        }
    }
}
