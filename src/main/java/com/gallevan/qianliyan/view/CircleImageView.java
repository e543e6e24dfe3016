/*
 * An AppCompatImageView that adds nothing beyond the inflation constructor.
 */
package com.gallevan.qianliyan.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class CircleImageView extends AppCompatImageView {
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
