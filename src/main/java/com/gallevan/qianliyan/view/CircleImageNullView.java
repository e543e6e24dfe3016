/*
 * An AppCompatImageView with only the inflation constructor and no added behavior.
 */
package com.gallevan.qianliyan.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class CircleImageNullView extends AppCompatImageView {
    public CircleImageNullView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
