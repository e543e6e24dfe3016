/*
 * Measures the image at the full width offered and sets its height from the drawable's aspect
 * ratio. With no drawable or no intrinsic width, it falls back to normal measuring.
 */
package com.gallevan.qianliyan.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image as wide as its place, its height following the picture's ratio. */
public class AutoScaleHeightImageView extends AppCompatImageView {
    public AutoScaleHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: width 1080 and an 800x600 picture give 1080*600/800 = 810 px, truncated by
        // integer division.
        setMeasuredDimension(width, width * d.getIntrinsicHeight() / d.getIntrinsicWidth());
    }
}
