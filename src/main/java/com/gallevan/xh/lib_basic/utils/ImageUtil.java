/*
 * Composites watermark images and text onto bitmaps with Android's Canvas. Most methods allocate a
 * new output bitmap and draw the source at full opacity. The image-watermark variants then draw a
 * watermark scaled to cover the output, using a paint alpha of 80 or 100 out of 255. They differ
 * in output size and pixel format, in whether the watermark is stretched or scaled evenly, and in
 * how failure is reported: null, the input bitmap, or a thrown error. The path-based variant first
 * reads EXIF orientation through getRotateAngle and rotates with rotateBitmap, which recycles its
 * input. Text watermarks size and place themselves through getScreenWidth and dp2px, so the text
 * keeps a similar share of the image across screens.
 */
package com.gallevan.xh.lib_basic.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.gallevan.xh.lib_basic.ext.ToolCache;

import java.io.IOException;

/**
 * A holder of static helpers with no state of its own; the only path that recycles a caller's
 * bitmap is the EXIF rotation path.
 */
public class ImageUtil {

    /**
     * Scales the source unevenly onto a fixed 800x600 ARGB canvas: a 1600x1200 photo gets 0.5 on
     * both axes, while a 1200x1200 one is squashed by 0.667 and 0.5. The watermark is stretched to
     * the same 800x600 and drawn 20 pixels in from the top-left at alpha 80, so its right and
     * bottom 20 pixels fall off the canvas.
     */
    public static Bitmap createWaterMaskRightTop(
            Context context,
            Bitmap bitmap, Bitmap waterBm, int offsetX, int offsetY) {

        if (bitmap == null) {
            return null;
        }
        float scalex = (float)800/(float)bitmap.getWidth();//缩放的倍数
        float scaley = (float)600/(float)bitmap.getHeight();//缩放的倍数
        Matrix matrix = new Matrix();
        matrix.postScale(scalex, scaley);

        Bitmap createBitmap = Bitmap.createBitmap(800,
                600, Bitmap.Config.ARGB_8888);
        Bitmap logobmp = Bitmap.createScaledBitmap(waterBm, 800, 600,
                false);
        Canvas canvas = new Canvas(createBitmap);

        canvas.drawBitmap(bitmap, matrix, null);

        Paint paint = new Paint();
        paint.setAlpha(80);
        paint.setAntiAlias(true);
        canvas.drawBitmap(logobmp, 20, 20, paint);

        canvas.save();
        canvas.restore();
        return createBitmap;
    }



    /**
     * The output is 500 pixels narrower and shorter than the source, so the source must exceed 500
     * in both dimensions or createBitmap rejects the size. Both images are drawn unscaled from the
     * top-left corner, so anything beyond the smaller canvas is cut off.
     */
    public static Bitmap createWaterMaskRightTop(
            Context context,
            Bitmap bitmap, Bitmap waterBm) {

        if (bitmap == null) {
            return null;
        }

        Bitmap newb = Bitmap.createBitmap(bitmap.getWidth()-500,bitmap.getHeight()-500, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(newb);

        Paint paint = new Paint();
        // Alpha 80 of 255 applies only to the watermark draw; the main image is drawn with a null
        // paint at full opacity.
        paint.setAlpha(80);
        //Draw the main Bitmap

        canvas.drawBitmap(bitmap, 0, 0, null);

        //Draw the watermark Bitmap
        canvas.drawBitmap(waterBm, new Matrix(), paint);

        canvas.save();
        canvas.restore();
        return newb;
    }

    /** 获取状态栏高度
     * @param context 上下文.**/ public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name. An id of 0 means the
        // dimension was not found, leaving result at 0, so only the fixed 20-pixel padding is
        // returned. With a 72-pixel status bar the method returns 92.
        int result = 0; int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android"); if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId); }
        return  result+20; }

    /**
     * No scaled copy of the mark is made: the source and destination rectangles stretch it
     * straight onto the full canvas during the draw, so nothing needs recycling afterwards.
     */
    public static Bitmap createWaterMask1(Bitmap srcBitmap,Bitmap markBitmap) {
        if (srcBitmap == null || markBitmap == null) return null;
        Bitmap output = Bitmap.createBitmap(srcBitmap.getWidth(),srcBitmap.getHeight(),Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.drawBitmap(srcBitmap, 0, 0, null);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAlpha(100);
        final Rect srcRect = new Rect(0, 0,markBitmap.getWidth(), markBitmap.getHeight());
        final Rect dstRect = new Rect(0, 0, srcBitmap.getWidth(), srcBitmap.getHeight());
        canvas.drawBitmap(markBitmap, srcRect, dstRect, paint);
        canvas.save();
        canvas.restore();
        return output;
    }


    public static Bitmap createWaterMask(Bitmap bitmap, Bitmap watermark) {
        if (bitmap == null)
            return null;

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        // Both factors are always 1 because w and h come from the same bitmap, so the matrix draws
        // the source unscaled.
        float scalewidth = (float) w / (float) bitmap.getWidth();// 缩放的倍数
        float scaleheight = (float) h / (float) bitmap.getHeight();// 缩放的倍数
        Matrix matrix = new Matrix();
        matrix.postScale(scalewidth, scaleheight);

        Bitmap createBitmap = Bitmap.createBitmap(w, h,
                Bitmap.Config.ARGB_8888);
        // createScaledBitmap may return the watermark itself when it already measures w by h. The
        // identity check below keeps the caller's bitmap from being recycled in that case.
        Bitmap logobmp = Bitmap.createScaledBitmap(watermark, w, h, false);
        Canvas canvas = new Canvas(createBitmap);

        canvas.drawBitmap(bitmap, matrix, null);

        Paint paint = new Paint();
        paint.setAlpha(100);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        canvas.drawBitmap(logobmp, 0, 0, paint);
        if (logobmp != watermark && !logobmp.isRecycled())
            logobmp.recycle();
        canvas.save();
        canvas.restore();
        return createBitmap;
    }


    /**
     * 拍摄照片添加水印
     */
    public static Bitmap createWaterMaskRightTops(Bitmap bitmap, Bitmap watermark) {
        if (bitmap == null || watermark == null)
            return null;
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),bitmap.getHeight(),Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.drawBitmap(bitmap, 0, 0, null);

        //水印图缩放到原图的尺寸
        int newWidth = bitmap.getWidth();
        int newHeight = bitmap.getHeight();

        // Stretches the watermark to the photo's exact size with filtering, so a square mark on a
        // 4:3 photo is distorted to 4:3 before being drawn at alpha 100.
        Bitmap icon = Bitmap.createScaledBitmap(watermark,newWidth,newHeight,true);
        Paint photoPaint = new Paint();
        photoPaint.setAlpha(100);
        photoPaint.setAntiAlias(true);//去掉锯齿
        photoPaint.setFilterBitmap(true);//源点矩阵采取偏移 , 对图片有滤波效果
        //绘制水印图
        canvas.drawBitmap(icon, 0, 0, photoPaint);

        return output;
    }

    public static Bitmap createWaterMaskRightTop44(Bitmap bitmap, Bitmap watermark) {
        if (bitmap == null || watermark == null)
            return null;

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // RGB_565 stores no alpha and uses half the memory of ARGB_8888, so any transparency in
        // the source photo is lost in the output.
        Bitmap createBitmap = Bitmap.createBitmap(w, h,
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(createBitmap);

        canvas.drawBitmap(bitmap, 0, 0, null);

        Bitmap logobmp = Bitmap.createScaledBitmap(watermark, w, h, true);

        Paint paint = new Paint();
        paint.setAlpha(100);
        paint.setAntiAlias(true);//去掉锯齿
        canvas.drawBitmap(logobmp, 0, 0, paint);
        if (logobmp != watermark && !logobmp.isRecycled())
            logobmp.recycle();
        System.gc();
        return createBitmap;
    }


    /**
     * 给图片添加水印图片
     *
     * @param bitmap     目标图片
     * @param watermark     水印图片
     */
    public static Bitmap createWaterMaskRightTop(
            Bitmap bitmap, Bitmap watermark) {
        if (bitmap == null || watermark == null)
            return null;
        try {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();


            Bitmap createBitmap = Bitmap.createBitmap(w, h,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            canvas.drawBitmap(bitmap, 0, 0, null);

            // Uses one factor for both axes, the larger one, so the mark keeps its aspect ratio
            // while covering the whole canvas. For a 1000x500 photo and a 200x200 mark, the ratios
            // are 5 and 2.5. The factor 5 gives a 1000x1000 mark whose lower half is clipped.
            float scale = Math.max(
                    (float) w / (float) watermark.getWidth(),
                    (float) h / (float) watermark.getHeight());

            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            // The filter flag smooths the scaled copy. At a scale of exactly 1 this call may hand
            // back the watermark itself, which the identity check below guards against recycling.
            Bitmap logobmp = Bitmap.createBitmap(watermark, 0, 0, watermark.getWidth(),
                    watermark.getHeight(), matrix, true);

            Paint paint = new Paint();
            paint.setAlpha(100);
            paint.setAntiAlias(true);//去掉锯齿
            paint.setFilterBitmap(true);//源点矩阵采取偏移 , 对图片有滤波效果
            canvas.drawBitmap(logobmp, 0, 0, paint);
            if (logobmp != watermark && !logobmp.isRecycled())
                logobmp.recycle();
            System.gc();
            return createBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            // Any Exception during allocation or drawing yields the untouched source instead of a
            // watermarked copy. OutOfMemoryError is an Error rather than an Exception, so it is
            // not caught here and propagates.
            return bitmap;
        }
    }



    /**
     * 给图片添加水印图片
     *
     * @param bitmap     目标图片
     * @param watermark     水印图片
     */
    public static Bitmap createWaterMaaask(Bitmap bitmap, Bitmap watermark) {
        if (bitmap == null || watermark == null)
            return null;
        try {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();

            Bitmap createBitmap = Bitmap.createBitmap(w, h,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            canvas.drawBitmap(bitmap, 0, 0, null);

            Bitmap logobmp = Bitmap.createScaledBitmap(watermark, w, h, true);

            Paint paint = new Paint();
            paint.setAlpha(100);
            paint.setAntiAlias(true);//去掉锯齿
            paint.setFilterBitmap(true);//源点矩阵采取偏移 , 对图片有滤波效果
            canvas.drawBitmap(logobmp, 0, 0, paint);
            if (logobmp != watermark && !logobmp.isRecycled())
                logobmp.recycle();
            canvas.save();
            canvas.restore();
            return createBitmap;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            System.gc();
            // Running out of memory yields null here. Callers must therefore treat null as meaning
            // either a missing input or a failed allocation. Other exceptions are not caught.
            return null;
        }
    }

    /**
     * 给图片添加水印图片
     *
     * @param bitmap     目标图片
     * @param watermark     水印图片
     * @param path     图片文件路径，用于读取旋转信息
     */
    public static Bitmap createWaterMask(Bitmap bitmap, Bitmap watermark, String path) {
        if (bitmap == null || watermark == null)
            return null;

        try {

            // 处理图片旋转问题
            int mOrientation = getRotateAngle(path);
            // rotateBitmap recycles the passed-in bitmap whenever the angle is non-zero, so the
            // caller's original must not be drawn or reused afterwards. The local now refers to
            // the rotated copy, whose width and height are swapped for 90 and 270.
            bitmap = rotateBitmap(bitmap, mOrientation);


            int w = bitmap.getWidth();
            int h = bitmap.getHeight();

            Bitmap createBitmap = Bitmap.createBitmap(w, h,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);

            canvas.drawBitmap(bitmap, 0, 0, null);

            Paint paint = new Paint();
            paint.setAlpha(100);
            paint.setAntiAlias(true);

            // The two factors are independent: a 3000x4000 photo with a 600x400 watermark gives
            // 5.0 and 10.0, stretching the mark to cover the canvas exactly.
            float scalewidth = (float) w / (float) watermark.getWidth();// 缩放的倍数
            float scaleheight = (float) h / (float) watermark.getHeight();// 缩放的倍数
            Matrix matrix = new Matrix();
            matrix.postScale(scalewidth, scaleheight);

            Bitmap icon = Bitmap.createBitmap(watermark, 0, 0, watermark.getWidth(),
                    watermark.getHeight(), matrix, true);


            canvas.drawBitmap(icon, 0, 0, paint);

            if (icon != watermark && !icon.isRecycled())
                icon.recycle();
            System.gc();
            return createBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure this returns the possibly rotated bitmap, not the caller's original,
            // which may already have been recycled.
            return bitmap;
        }
    }


    /**
     * Maps only the three pure rotation EXIF values to degrees. Mirrored or transposed
     * orientations, a missing tag and an unreadable file all give 0, which makes rotateBitmap
     * return its input unchanged.
     */
    private static int getRotateAngle(String filePath) {
        int rotateAngle = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(filePath);
            // 获取图片的旋转信息
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotateAngle = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotateAngle = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotateAngle = 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotateAngle;
    }


    /**
     * Returns the input as is for 0. Otherwise it builds a filtered, rotated copy and recycles the
     * input, so only the returned bitmap stays usable.
     */
    private static Bitmap rotateBitmap(Bitmap bitmap, int angle) {
        if (angle == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap matrixBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        bitmap.recycle();
        return matrixBitmap;
    }


    /**
     * Draws onto the passed bitmap in place and returns that same object, so the bitmap must be
     * mutable, because a Canvas cannot wrap an immutable bitmap. The fixed text wraps within the
     * bitmap width and starts at the left margin and the vertical middle.
     */
    public static Bitmap setWatermarkText(Context mContext, Bitmap bitmap){

        int codeBitmapWidth = bitmap.getWidth();
        int codeBitmapHeight = bitmap.getHeight();


        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bitmap, 0, 0, null);

        String mMapName = "版权归示例所有，盗版必究。";

        if (! TextUtils.isEmpty(mMapName)) {
//设置文字的样式：颜色，字号，定位
            int screemWidth = getScreenWidth(mContext);
            int density = dp2px(mContext, 8);

            // All operands are ints, so integer division truncates the result before it is widened
            // to float. With dp2px giving 24, a 3000-pixel bitmap and a 1080-pixel screen, 72000 /
            // 1080 gives 66, not 66.67. The same value serves as both the text size in pixels and
            // the left margin.
            float scaleWidth = density * codeBitmapWidth / screemWidth;
            float mapNameTextSize = scaleWidth;

            TextPaint mapNameTextPaint = new TextPaint();
            Rect mapNamePos = new Rect();
            mapNameTextPaint.setTextSize(mapNameTextSize);
            mapNameTextPaint.setShadowLayer(0.5f, 0, 1, Color.WHITE);
            mapNameTextPaint.setAntiAlias(true);
            mapNameTextPaint.getTextBounds(mMapName, 0, mMapName.length(), mapNamePos);

            mapNameTextPaint.setColor(Color.WHITE);

            // The wrap width is the bitmap width minus the left margin, so lines stop at the right
            // edge. Line spacing uses a multiplier of 1.0 plus 0.5 extra pixels.
            StaticLayout mapNameSl = new StaticLayout(mMapName, 0, mMapName.length(), mapNameTextPaint,
                    (int)(codeBitmapWidth - scaleWidth), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.5F, true);

            // StaticLayout always draws from its own origin, so translating the canvas is what
            // positions the text.
            canvas.translate(dp2px(mContext, 8) * codeBitmapWidth / screemWidth
                    , codeBitmapHeight/2 );
            mapNameSl.draw(canvas);


        }

        canvas.save();
        canvas.restore();


        return bitmap;

    }

    /**
     * Reads the full width of the default display, in pixels, through the window service of the
     * given context.
     */
    private static int getScreenWidth(Context mContext) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }
    /**
     * Adding 0.5 before truncating rounds positive values to the nearest pixel: 8 dp at density
     * 2.625 gives 21.0 + 0.5, which truncates to 21.
     */
    private static int dp2px(Context mContext, float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Builds a monitoring image on a new ARGB canvas the size of the source. The first badge sits
     * flush with the right edge, 10 pixels from the top. The second badge sits 10 pixels from the
     * left, centred vertically. Four lines of text are built from the location values held in
     * ToolCache. Only bitmap is null-checked, so both badges must be non-null.
     */
    public static Bitmap createWaterMonitor(Context context,Bitmap bitmap,Bitmap watermark,Bitmap watermarks) {

        if (bitmap == null) {
            return null;
        }
        String logoDate ;

        String longitude = ToolCache.INSTANCE.getLongitude();
        String latitude = ToolCache.INSTANCE.getLatitude();
        String addrStr = ToolCache.INSTANCE.getAddrStr();

        // The values are concatenated as stored, so a null longitude, latitude or address appears
        // as the text null.
        logoDate = "经度:"+longitude+"\n纬度:"+latitude+"\n版权归示例所有，盗版必究。\n位置:"+addrStr;

        Bitmap newb = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);


        Canvas canvas = new Canvas(newb);

        canvas.drawBitmap(bitmap, new Matrix(), null);


        canvas.drawBitmap(watermark, bitmap.getWidth()-watermark.getWidth(), 10, null);
        canvas.drawBitmap(watermarks, 10, (bitmap.getHeight()-watermarks.getHeight())/2, null);

        if (! TextUtils.isEmpty(logoDate)) {
//设置文字的样式：颜色，字号，定位
            int screemWidth = getScreenWidth(context);
            int density = dp2px(context, 8);

            float scaleWidth = density * bitmap.getWidth() / screemWidth;
            float mapNameTextSize = scaleWidth;

            TextPaint mapNameTextPaint = new TextPaint();
            Rect mapNamePos = new Rect();
            mapNameTextPaint.setTextSize(mapNameTextSize);
            mapNameTextPaint.setShadowLayer(0.5f, 0, 1, Color.WHITE);
            mapNameTextPaint.setAntiAlias(true);
            mapNameTextPaint.getTextBounds(logoDate, 0, logoDate.length(), mapNamePos);

            mapNameTextPaint.setColor(Color.WHITE);

            StaticLayout mapNameSl = new StaticLayout(logoDate, 0, logoDate.length(), mapNameTextPaint,
                    (int)(bitmap.getWidth() - scaleWidth), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.5F, true);

            // The text starts just below the centred second badge. For a 2000-pixel-tall image and
            // a 300-pixel badge, the badge spans 850 to 1150 and the text origin is 1000 + 150 =
            // 1150.
            canvas.translate(dp2px(context, 8) * bitmap.getWidth() / screemWidth
                    , (bitmap.getHeight()/2) + watermarks.getHeight()/2);
            mapNameSl.draw(canvas);


        }


        canvas.save();
        canvas.restore();
        return newb;
    }

}
