// Stand-in for cptr's PtrClassicFrameLayout (com.chanven.lib.cptr).
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;

/**
 * No header is added, unlike cptr's classic pull-down header.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {
    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
