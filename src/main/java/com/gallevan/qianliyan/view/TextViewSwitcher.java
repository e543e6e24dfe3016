/*
 * A plain TextSwitcher with only the layout-inflation constructor.
 */
package com.gallevan.qianliyan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextSwitcher;

public class TextViewSwitcher extends TextSwitcher {
    public TextViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
