/*
 * Holds one android.hardware.Camera, plus the id of the camera to open, in static fields shared by
 * every caller. The expected order is open, then startPreviewDisplay with a surface, then
 * takePicture or preview stops, then releaseCamera; switchCamera does the release and reopen in
 * one step. The methods that touch the camera do nothing while none is open, so after a failed
 * open they stay quiet.
 */
package com.gallevan.xh.lib_basic.utils;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import java.io.IOException;

/**
 * One camera shared by the watermark screen and its preview surface.
 */
public class CameraUtils {
    private static Camera mCamera;
    private static int mCameraID = Camera.CameraInfo.CAMERA_FACING_BACK;

    /**
     * Opens the current camera (the back one at first); expectFps is a hint only.
     */
    public static void openFrontalCamera(int expectFps) {
        // An already open camera is kept, so a new mCameraID takes effect only after
        // releaseCamera.
        if (mCamera != null) return;
        try {
            mCamera = Camera.open(mCameraID);
        } catch (RuntimeException e) {
            mCamera = null;
        }
    }

    public static void startPreviewDisplay(SurfaceHolder holder) {
        if (mCamera == null) return;
        try {
            mCamera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
            // If no preview display could be set, startPreview is skipped.
            return;
        }
        mCamera.startPreview();
    }

    public static void switchCamera(int cameraID, SurfaceHolder holder) {
        // Releasing first frees the device before Camera.open opens the new id.
        releaseCamera();
        mCameraID = cameraID;
        openFrontalCamera(30);
        startPreviewDisplay(holder);
    }

    public static void startPreview() {
        if (mCamera != null) mCamera.startPreview();
    }

    public static void stopPreview() {
        if (mCamera != null) mCamera.stopPreview();
    }

    public static void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (mCamera != null) mCamera.takePicture(shutter, raw, jpeg);
    }

    public static void releaseCamera() {
        if (mCamera == null) return;
        mCamera.stopPreview();
        mCamera.release();
        mCamera = null;
    }

    public static int getCameraID() {
        return mCameraID;
    }

    /**
     * The degrees a picture of the current camera must turn to stand upright on this screen.
     */
    public static int calculateCameraPreviewOrientation(Activity activity) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraID, info);
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // A front camera is mirrored. For example, orientation 270 with the screen at 90 gives
            // (360 - 360 % 360) % 360 = 0.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // For a back camera, orientation 90 with the screen at 0 gives (90 - 0 + 360) % 360 = 90.
        // Adding 360 keeps the value non-negative before the modulo.
        return (info.orientation - degrees + 360) % 360;
    }
}
