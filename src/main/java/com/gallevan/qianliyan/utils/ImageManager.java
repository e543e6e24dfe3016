/*
 * Shrinks a photo by decoding it at a power-of-two sample size, doubled until the longer side
 * divided by it is at most 1280, and writes it as a quality-80 JPEG with a scal_ prefix in the
 * same folder. It returns the original file when no shrinking is needed or when writing fails.
 */
package com.gallevan.qianliyan.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/** Scales a photo down to at most 1280 px on its long side, as a JPEG beside the original. */
public class ImageManager {
    public static File scal(String path) {
        File src = new File(path);
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        int sample = 1;
        while (Math.max(o.outWidth, o.outHeight) / sample > 1280) sample *= 2;
        if (sample == 1) return src;
        o = new BitmapFactory.Options();
        o.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, o);
        File out = new File(src.getParent(), "scal_" + src.getName());
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            return out;
        } catch (Exception e) {
            return src;
        }
    }
}
