/*
 * Makes a poster image for a picked video. It reads a frame with MediaMetadataRetriever and writes
 * it as a quality-80 JPEG into targetPath, under a name stamped with the current millisecond. It
 * then passes the video path and the thumbnail path to PictureSelector's callback.
 */
package com.gallevan.xh.lib_basic.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnVideoThumbnailEventListener;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves the first frame of a recorded video as a JPEG in targetPath and hands back its path.
 */
public class MeOnVideoThumbnailEventListener implements OnVideoThumbnailEventListener {
    private final String targetPath;

    public MeOnVideoThumbnailEventListener(String targetPath) {
        this.targetPath = targetPath;
    }

    @Override
    public void onVideoThumbnail(Context context, String videoPath, OnKeyValueResultCallbackListener call) {
        String thumbnail = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap frame = retriever.getFrameAtTime();
            File file = new File(targetPath, "thumbnail_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            thumbnail = file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // release sits in finally so the retriever is freed on every path. Its own exception
            // is swallowed so that the callback below still runs.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (call != null) call.onCallback(videoPath, thumbnail);
    }
}
