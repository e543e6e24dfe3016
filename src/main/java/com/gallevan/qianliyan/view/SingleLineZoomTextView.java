/*
 * Keeps text on one line and lets uniform auto-size shrink it in 1 px steps. The range runs from 8
 * px to the larger of 9 px and the starting text size, e.g. 8 to 42 px for 42 px text.
 */
package com.gallevan.qianliyan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/** One line of text, shrunk to fit its width. */
public class SingleLineZoomTextView extends AppCompatTextView {
    public SingleLineZoomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setAutoSizeTextTypeUniformWithConfiguration(8, (int) Math.max(9, getTextSize()), 1, TypedValue.COMPLEX_UNIT_PX);
    }
}
