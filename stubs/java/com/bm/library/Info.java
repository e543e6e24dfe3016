// Stand-in for PhotoView's Info (com.bm.library): where a PhotoView sits on screen.
package com.bm.library;

import android.graphics.RectF;

public class Info {
    public final RectF rect;
    public final float scale;

    public Info(RectF rect, float scale) {
        this.rect = rect;
        this.scale = scale;
    }
}
