// Stand-in for bm-x PhotoView (com.bm.library): an ImageView with pinch zoom once enabled; its animations are immediate.
package com.bm.library;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private float maxScale = 2.5f;
    private boolean enabled;
    private final ScaleGestureDetector scaler;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // The whole view scales; there is no panning, double tap or rotation as in bm-x
                // PhotoView.
                float s = Math.max(1f, Math.min(maxScale, getScaleX() * d.getScaleFactor()));
                setScaleX(s);
                setScaleY(s);
                return true;
            }
        });
    }

    public void enable() {
        enabled = true;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public float getMaxScale() {
        return maxScale;
    }

    public void setAnimaDuring(int during) {
    }

    public Info getInfo() {
        int[] loc = new int[2];
        getLocationOnScreen(loc);
        return new Info(new RectF(loc[0], loc[1], loc[0] + getWidth(), loc[1] + getHeight()), getScaleX());
    }

    /** Shows the image at its own place and scale at once. */
    public void animaFrom(Info from) {
        setScaleX(1f);
        setScaleY(1f);
    }

    public void animaTo(Info to, Runnable completeCallback) {
        // Only to's scale is applied; bm-x PhotoView also moves the image to its rect.
        if (to != null) {
            setScaleX(to.scale);
            setScaleY(to.scale);
        }
        if (completeCallback != null) completeCallback.run();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (enabled) scaler.onTouchEvent(event);
        return super.onTouchEvent(event) || enabled;
    }
}
