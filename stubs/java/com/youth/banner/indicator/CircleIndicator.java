// Stand-in for Banner 2.x's CircleIndicator (com.youth.banner.indicator): a row of dots, the current one bright.
package com.youth.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class CircleIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count, current;

    public CircleIndicator(Context context) {
        super(context);
    }

    /** Called by the Banner. */
    public void onPageChanged(int count, int current) {
        this.count = count;
        this.current = current;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Colours, dot radius and gap are fixed here, where the library's indicator takes them
        // from its settings.
        float density = getResources().getDisplayMetrics().density, gap = 12 * density;
        float x = (getWidth() - (count - 1) * gap) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.WHITE : 0x88FFFFFF);
            canvas.drawCircle(x + i * gap, getHeight() / 2f, 3 * density, paint);
        }
    }
}
