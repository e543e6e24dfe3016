/*
 * PictureSelector calls onStartCrop and then waits for a result. This engine delivers that result
 * at once to the same fragment.
 */
package com.gallevan.xh.lib_basic.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.fragment.app.Fragment;
import com.luck.picture.lib.engine.CropFileEngine;
import java.util.ArrayList;

/**
 * No crop library is served: hands the picture back uncropped as the crop result.
 */
public class ImageFileCropEngine implements CropFileEngine {
    private final boolean isCropType;

    public ImageFileCropEngine(boolean isCropType) {
        this.isCropType = isCropType;
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        // The result goes straight to the fragment's onActivityResult with RESULT_OK and srcUri
        // under EXTRA_OUTPUT; nothing is written to destinationUri.
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, srcUri));
    }
}
