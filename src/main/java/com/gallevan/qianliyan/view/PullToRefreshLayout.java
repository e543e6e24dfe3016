/*
 * Vertical layout that watches a drag over its first child. On release it calls onRefresh when
 * pulled down, or onLoadMore when pulled up, by more than 60 dp. onInterceptTouchEvent takes the
 * gesture only when the child cannot scroll further that way, and onTouchEvent then measures the
 * pull. A busy flag blocks new requests until refreshFinish or loadmoreFinish clears it.
 */
package com.gallevan.qianliyan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/** A pull down on it asks for a refresh, a pull up for more; refreshFinish/loadmoreFinish end them. */
public class PullToRefreshLayout extends LinearLayout {
    /**
     * Result codes for the finish methods, which ignore them.
     */
    public static final int SUCCEED = 0, FAIL = 1;
    private OnRefreshListener listener;
    private float downY;
    private boolean busy;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        // Only moves are judged; a down event just records where the finger started.
        if (ev.getAction() != MotionEvent.ACTION_MOVE || getChildCount() == 0) return false;
        View child = getChildAt(0);
        float dy = ev.getY() - downY;
        // A pull down counts only at the child's top, and a pull up only at its bottom.
        return dy > 0 ? !child.canScrollVertically(-1) : dy < 0 && !child.canScrollVertically(1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && listener != null && !busy) {
            // At density 2 the threshold is 120 px, so a 150 px pull down refreshes and a 50 px
            // one does nothing.
            float dy = ev.getY() - downY, slop = 60 * getResources().getDisplayMetrics().density;
            busy = Math.abs(dy) > slop;
            if (dy > slop) listener.onRefresh(this);
            else if (dy < -slop) listener.onLoadMore(this);
        }
        // Returning true keeps the rest of the gesture, including the up event, coming here.
        return true;
    }

    public void refreshFinish(int refreshResult) {
        busy = false;
    }

    public void loadmoreFinish(int refreshResult) {
        busy = false;
    }

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }
}
