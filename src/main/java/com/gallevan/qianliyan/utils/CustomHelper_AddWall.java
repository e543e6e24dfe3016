/*
 * Starts a camera capture through the TakePhoto library when the take-photo button is clicked. It
 * first applies compression and image-correction settings to the passed TakePhoto instance. Any
 * other view id only gets that configuration.
 */
package com.gallevan.qianliyan.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.gallevan.qianliyan.R;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;

public class CustomHelper_AddWall {
    private View rootView;

    public static CustomHelper_AddWall of(View rootView){
        return new CustomHelper_AddWall(rootView);
    }

    private CustomHelper_AddWall(View rootView) {
        this.rootView = rootView;
    }

    public void onClick(View v, TakePhoto takePhoto, Context context) {
        // A timestamped .jpg in the temp folder on external storage; its parent is created when
        // missing so the capture has a place to be written.
        File file=new File(Environment.getExternalStorageDirectory(), "/temp/"+System.currentTimeMillis()+".jpg");
        if (!file.getParentFile().exists())file.getParentFile().mkdirs();
        Uri uri=Uri.fromFile(file);
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        switch (v.getId()){
            case R.id.btn_take_photo:
                takePhoto.onPickFromCapture(uri);
                break;
        }
    }

    private void configTakePhotoOption(TakePhoto takePhoto){
        TakePhotoOptions.Builder builder=new TakePhotoOptions.Builder();
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    private void configCompress(TakePhoto takePhoto){
        // 400 * 1024 = 409,600 bytes and 1500 pixels, larger than the 153,600 bytes and 1000
        // pixels set in CustomHelper_AddListence.
        int maxSize = 400*1024;
        int width = 1500;

        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(maxSize)
                .setMaxPixel(width)
                .enableReserveRaw(false)
                .create();
        takePhoto.onEnableCompress(config, true);
    }
}
