/*
 * A plain ListView with only the layout-inflation constructor.
 */
package com.gallevan.qianliyan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PullableListView extends ListView {
    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
