/*
 * Builds a watermarked copy of a locally picked image from two overlay bitmaps fetched over the
 * network and the source image, then writes it as a JPEG under targetPath. The Glide loads are
 * nested, and the overlays are kept in the bmLogor and bmLogoc fields so the innermost callback
 * can hand them with the source to ImageUtil.createWaterMonitor. The file's absolute path goes to
 * the callback keyed by the source path; skipped sources and failed loads report the empty string.
 */
package com.gallevan.xh.lib_basic.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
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

public class MonitorBitmapWatermarkEventListener implements OnBitmapWatermarkEventListener {
    /**
     * Shared across calls: the innermost callback opens the output stream here and closes it in
     * its finally block.
     */
    FileOutputStream fos = null;
    /**
     * Holds the path from the most recent write; it is reset at the start of each write before the
     * file is opened.
     */
    String result = null;
    private final String targetPath;

    /**
     * Set by the first overlay load and read only once the source image has loaded; each new call
     * overwrites it.
     */
    private Bitmap bmLogor=null;
    /**
     * Set by the second overlay load, with the same lifetime as bmLogor.
     */
    private Bitmap bmLogoc= null;

    public MonitorBitmapWatermarkEventListener(String targetPath){
        this.targetPath = targetPath;
    }

    @Override
    public void onAddBitmapWatermark(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
        // Remote sources and videos skip all three loads and get the empty string at once.
        if (PictureMimeType.isHasHttp(srcPath) || PictureMimeType.isHasVideo(mineType)) {
            call.onCallback(srcPath, "");
        } else {
            // The three loads run one after another: the source image is loaded only once both
            // overlays are in, and a failed overlay reports an empty result as a failed source does.
            Glide.with(context).asBitmap()
                    .load("https://cdn.example/testApp/1d038cad259f1f25385a830e923f808.jpg")
                    .into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                     bmLogor = resource;
                     Glide.with(context).asBitmap()
                             .load("https://cdn.example/testApp/a17d3853b26caaeeb7309a6b44353fe.jpg")
                             .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            bmLogoc = resource;
                            // The source request carries a 0.6 size multiplier, the only sizing
                            // option set on any of the three loads.
                            Glide.with(context).asBitmap()
                                    .sizeMultiplier(0.6f)
                                    .load(srcPath)
                                    .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                                    Bitmap outBmp=null;
                                    outBmp = ImageUtil.createWaterMonitor(context, resource,bmLogor,bmLogoc);
                                    // The composed bitmap is encoded at JPEG quality 60 and
                                    // recycled straight after, since from here on only the bytes
                                    // in bos are needed.
                                    outBmp.compress(Bitmap.CompressFormat.JPEG, 60, bos);
                                    outBmp.recycle();
                                    // result is reset to null, so a failed write reports null to
                                    // the callback rather than the empty string the other paths
                                    // use.
                                    result = null;
                                    try {
                                        File file = new File(targetPath,DateUtils.getCreateFileName("Mark_")+".jpg");
                                        fos = new FileOutputStream(file);
                                        fos.write(bos.toByteArray());
                                        fos.flush();
                                        result = file.getAbsolutePath();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    } finally {
                                        // Both streams are closed through PictureFileUtils.close
                                        // whether or not the write succeeded.
                                        PictureFileUtils.close(fos);
                                        PictureFileUtils.close(bos);
                                    }
                                    if (call != null) {
                                        call.onCallback(srcPath, result);
                                    }
                                }

                                // A failed or cleared source load reports the empty string; the
                                // overlays stay in their fields.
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
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            if (call != null) {
                                call.onCallback(srcPath, "");
                            }
                        }
                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
                }
                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    if (call != null) {
                        call.onCallback(srcPath, "");
                    }
                }
                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
        }
    }
}
