/*
 * TextView that makes its glyphs look thicker by drawing the text with fill-and-stroke at a set
 * stroke width, 0.6 by default. The width can be overridden by an attribute from the picture
 * library's styleable or by setStrokeWidth. onDraw puts the width on the shared paint before the
 * normal TextView drawing runs.
 */
package com.gallevan.xh.lib_basic.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.luck.picture.lib.R;

/**
 * 加粗 TextView
 */

public class MediumBoldTextView extends AppCompatTextView {

    private float mStrokeWidth = 0.6f;

    public MediumBoldTextView(Context context) {
        this(context, null);
    }

    public MediumBoldTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediumBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PictureMediumBoldTextView, defStyleAttr, 0);
        mStrokeWidth = a.getFloat(R.styleable.PictureMediumBoldTextView_stroke_Width, mStrokeWidth);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        // The paint changes only when its width differs from the stored one, so a new value from
        // setStrokeWidth is applied on the next draw.
        if (paint.getStrokeWidth() != mStrokeWidth) {
            paint.setStrokeWidth(mStrokeWidth);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
        }
        super.onDraw(canvas);
    }


    /**
     * 设置加粗程度
     */
    public void setStrokeWidth(float strokeWidth) {
        mStrokeWidth = strokeWidth;
        // invalidate only redraws, so the new width shows in onDraw; no new layout is requested
        // and measured sizes stay as they were.
        invalidate();
    }

}
