// Stand-in for TakePhoto's TakePhotoImpl (com.jph.takephoto.app): the system camera and gallery intents, then a JPEG compression.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {
    private static final int PICK_FROM_CAPTURE = 1003, PICK_FROM_GALLERY = 1005;
    private final Activity activity;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private File captureFile;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        captureFile = new File(outPutUri.getPath());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", captureFile))
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (RuntimeException noProvider) {
            // Without the app's FileProvider the camera returns its small bitmap in the result's "data" extra.
        }
        start(intent, PICK_FROM_CAPTURE);
    }

    @Override
    public void onPickFromGallery() {
        start(new Intent(Intent.ACTION_PICK).setType("image/*"), PICK_FROM_GALLERY);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // showCompressDialog is ignored, so no progress dialog appears as in TakePhoto.
        compressConfig = config;
    }

    /**
     * Options are ignored, so the system gallery is always used and photo rotation is never
     * corrected, unlike TakePhoto.
     */
    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_FROM_CAPTURE && requestCode != PICK_FROM_GALLERY) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        String original = null;
        try {
            // A gallery pick is copied to the cache, so the original path is that copy, not the
            // image's own file as TakePhoto reports.
            File src = requestCode == PICK_FROM_CAPTURE ? captureFile : copy(activity.getContentResolver().openInputStream(data.getData()));
            Bitmap thumb = data == null ? null : data.getParcelableExtra("data");
            if (!src.exists() && thumb != null) {
                try (OutputStream out = new FileOutputStream(src)) {
                    thumb.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
            }
            original = src.getPath();
            listener.takeSuccess(TResult.of(new TImage(original, compress(src))));
        } catch (Exception e) {
            listener.takeFail(TResult.of(new TImage(original, original)), e.toString());
        }
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (RuntimeException e) {
            listener.takeFail(TResult.of(new TImage(null, null)), e.toString());
        }
    }

    private File newFile() {
        return new File(activity.getCacheDir(), "takephoto_" + System.nanoTime() + ".jpg");
    }

    private File copy(InputStream in) throws Exception {
        File f = newFile();
        try (InputStream i = in; OutputStream out = new FileOutputStream(f)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = i.read(buf)) > 0) out.write(buf, 0, n);
        }
        return f;
    }

    /** Scales the photo down to maxPixel on its long side and lowers the JPEG quality until it fits maxSize. */
    private String compress(File src) throws Exception {
        if (compressConfig == null) return src.getPath();
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src.getPath(), o);
        int sample = 1;
        while (Math.max(o.outWidth, o.outHeight) / sample > compressConfig.getMaxPixel()) sample *= 2;
        o = new BitmapFactory.Options();
        o.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(src.getPath(), o);
        if (bitmap == null) return src.getPath();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        do {
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            quality -= 10;
        } while (bytes.size() > compressConfig.getMaxSize() && quality > 10);
        File out = newFile();
        try (OutputStream os = new FileOutputStream(out)) {
            bytes.writeTo(os);
        }
        return out.getPath();
    }
}
