/*
 * Records video onto this SurfaceView: record opens the default camera, hands it unlocked to a
 * MediaRecorder set to 480p with 90-degree rotation and a timestamped cache file, then posts the
 * listener on the main thread after RECORD_MS. The timer does not stop recording; stop is a
 * separate call that stops and releases the recorder, releases the camera and nulls both fields,
 * and it also cleans up when setup throws.
 */
package com.gallevan.xh.lib_basic.view;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceView;
import java.io.File;

/**
 * Records a 10 second video from the back camera into the app's cache and then calls the listener.
 */
public class RecordVideo extends SurfaceView {
    public interface OnShootCompletionListener {
        void onShootSuccess();
    }

    private static final int RECORD_MS = 10000;
    private Camera mCamera;
    private MediaRecorder mMediaRecorder;
    private File mRecordFile;

    public RecordVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void record(OnShootCompletionListener listener, Activity activity) {
        mRecordFile = new File(activity.getCacheDir(), "video_" + System.currentTimeMillis() + ".mp4");
        try {
            mCamera = Camera.open();
            mCamera.setDisplayOrientation(90);
            // The camera must be unlocked before setCamera so the recorder can take it over.
            mCamera.unlock();
            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setCamera(mCamera);
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mMediaRecorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_480P));
            mMediaRecorder.setOrientationHint(90);
            mMediaRecorder.setOutputFile(mRecordFile.getAbsolutePath());
            mMediaRecorder.setPreviewDisplay(getHolder().getSurface());
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            stop();
            return;
        }
        // Runs on the main thread after the delay and is skipped when the activity is finishing.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!activity.isFinishing()) listener.onShootSuccess();
        }, RECORD_MS);
    }

    public void stop() {
        try {
            if (mMediaRecorder != null) {
                // stop can throw, for example when too little was recorded; catching it lets the
                // release below still run.
                mMediaRecorder.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mMediaRecorder != null) mMediaRecorder.release();
        mMediaRecorder = null;
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
    }

    public File getmRecordFile() {
        return mRecordFile;
    }
}
