/*
 * Places children left to right and starts a new row when the next child would pass the inner
 * width. Measuring and layout walk the children with the same wrap rule, so the positions match
 * the measured height. setSpace changes the gaps between items and between rows, then requests a
 * new layout.
 */
package com.gallevan.qianliyan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/** Lays its children out in rows, wrapping to a new row where one is full. */
public class YfFlowLayout extends ViewGroup {
    private int hSpace, vSpace;

    public YfFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpace(int horizontal, int vertical) {
        hSpace = horizontal;
        vSpace = vertical;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int max = width - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A row's first child never wraps, even when it is wider than the row. Example: inner
            // width 300, children 120 wide, gap 20: x goes 0, then 140, then 280 + 120 = 400
            // passes 300, so the third child starts row two.
            if (x > 0 && x + child.getMeasuredWidth() > max) {
                x = 0;
                y += rowHeight + vSpace;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + hSpace;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The height is each earlier row plus its gap, then the last row, then the vertical
        // padding, limited by the parent's spec.
        setMeasuredDimension(width, resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int max = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // x includes paddingLeft and max excludes only the right padding, which gives the same
            // wrap points as onMeasure.
            if (x > getPaddingLeft() && x + w > max) {
                x = getPaddingLeft();
                y += rowHeight + vSpace;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + hSpace;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
