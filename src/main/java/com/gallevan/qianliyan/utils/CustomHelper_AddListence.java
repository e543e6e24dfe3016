/*
 * Starts a camera capture or a gallery pick through the TakePhoto library, depending on which
 * button was clicked. Before either, it applies compression and image-correction settings to the
 * passed TakePhoto instance. Instances come from of(). Each click builds a fresh timestamped
 * target file in a temp folder on external storage.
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

public class CustomHelper_AddListence {
    private View rootView;

    public static CustomHelper_AddListence of(View rootView){
        return new CustomHelper_AddListence(rootView);
    }

    private CustomHelper_AddListence(View rootView) {
        this.rootView = rootView;
    }

    public void onClick(View v, TakePhoto takePhoto, Context context) {
        // The name comes from the current time in milliseconds, so each click gets a new file; the
        // parent folder is created when missing so the capture has somewhere to be written.
        File file=new File(Environment.getExternalStorageDirectory(), "/temp/"+System.currentTimeMillis()+".png");
        if (!file.getParentFile().exists())file.getParentFile().mkdirs();
        Uri uri=Uri.fromFile(file);
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        // Any other view id does nothing beyond the configuration already applied above.
        switch (v.getId()){
            case R.id.btn_take_photo:
                takePhoto.onPickFromCapture(uri);
                break;
            case R.id.btn_pick_photo:
                takePhoto.onPickFromGallery();
                break;
        }
    }

    private void configTakePhotoOption(TakePhoto takePhoto){
        TakePhotoOptions.Builder builder=new TakePhotoOptions.Builder();
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    private void configCompress(TakePhoto takePhoto){
        // Limits passed to the library are 150 * 1024 = 153,600 bytes and 1000 pixels;
        // enableReserveRaw(false) asks it not to keep the uncompressed original.
        int maxSize = 150*1024;
        int width = 1000;

        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(maxSize)
                .setMaxPixel(width)
                .enableReserveRaw(false)
                .create();
        takePhoto.onEnableCompress(config, true);
    }

}
