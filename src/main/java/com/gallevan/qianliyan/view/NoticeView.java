/*
 * A ViewFlipper that builds one child per adapter item and rotates through them every 3000 ms once
 * started.
 */
package com.gallevan.qianliyan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import com.gallevan.qianliyan.adapter.NoticeAdapter;

/** Shows the adapter's notices one after the other. */
public class NoticeView extends ViewFlipper {
    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void setAdapter(NoticeAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A new view is made for each item and then bound to that item.
            View view = adapter.getView(this);
            adapter.setItem(view, adapter.getItem(i));
            addView(view);
        }
    }

    public void start() {
        // With one notice or none there is nothing to rotate, so flipping is not started; call
        // this after setAdapter.
        if (getChildCount() > 1) startFlipping();
    }
}
