// Stand-in for cptr's PtrFrameLayout (com.chanven.lib.cptr): a container that refreshes on a pull down or autoRefresh.
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PtrFrameLayout extends FrameLayout {
    private PtrHandler handler;
    private boolean refreshing;
    private float downY;

    public PtrFrameLayout(Context context) {
        super(context);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPtrHandler(PtrHandler handler) {
        this.handler = handler;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void autoRefresh() {
        autoRefresh(true);
    }

    /**
     * atOnce is ignored and no header scrolls in, unlike cptr.
     */
    public void autoRefresh(boolean atOnce) {
        if (refreshing || handler == null) return;
        refreshing = true;
        handler.onRefreshBegin(this);
    }

    public void refreshComplete() {
        refreshing = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && handler != null
                && ev.getY() - downY > 4 * ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            View content = getChildCount() > 0 ? getChildAt(0) : null;
            if (handler.checkCanDoRefresh(this, content, null)) autoRefresh(true);
        }
        // Nothing is intercepted, so the content is never dragged down as cptr drags it.
        return false;
    }
}
