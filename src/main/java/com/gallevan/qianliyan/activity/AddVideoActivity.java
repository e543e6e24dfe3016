/*
 * Launches the system video capture once, copies the recording into a new cache file and returns
 * that file's path to the caller. Whatever the outcome of the capture's result, the screen
 * finishes; result code 20 is set only when the copy completed.
 */
package com.gallevan.qianliyan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.gallevan.qianliyan.base.BaseActivity;

/** Records a video with the camera app and answers with result code 20 and the file's path under "path". */
public class AddVideoActivity extends BaseActivity {
    private static final int RECORD = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state means the capture was already launched before recreation, so launching
        // again would start a second capture.
        if (savedInstanceState != null) return;
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), RECORD);
        } catch (RuntimeException noCamera) {
            toast("无法录制视频");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != RECORD) return;
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The current time in milliseconds keeps the names of successive recordings apart.
            File video = new File(getCacheDir(), "video_" + System.currentTimeMillis() + ".mp4");
            try (InputStream in = getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(video)) {
                byte[] buf = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                setResult(20, new Intent().putExtra("path", video.getPath()));
            } catch (IOException e) {
                toast("视频保存失败");
            }
        }
        // Cancelled, failed or empty results also close the screen, which leaves the caller the
        // default cancelled result.
        finish();
    }
}
