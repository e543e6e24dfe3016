/*
 * A LinearLayout adding nothing but the layout-inflation constructor.
 */
package com.gallevan.qianliyan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MyAdvertisementView extends LinearLayout {
    public MyAdvertisementView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
