package com.gallevan.xh.lib_basic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that grows with its items up to half the screen height, then scrolls.
 */
public class MaxHeightRecyclerView extends RecyclerView {
    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int max = getResources().getDisplayMetrics().heightPixels / 2;
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.AT_MOST));
    }
}
