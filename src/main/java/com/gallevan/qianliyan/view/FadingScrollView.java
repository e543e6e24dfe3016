/*
 * A plain ScrollView with only the layout-inflation constructor.
 */
package com.gallevan.qianliyan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class FadingScrollView extends ScrollView {
    public FadingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
