/*
 * A LinearLayout with only the layout-inflation constructor.
 */
package com.gallevan.qianliyan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RefreshLayout extends LinearLayout {
    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
