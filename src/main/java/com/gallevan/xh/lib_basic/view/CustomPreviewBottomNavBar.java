/*
 * Subclass of the picture library's preview bottom bar that only passes on the three standard view
 * constructors, so it behaves like its parent and can be used by this class name.
 */
package com.gallevan.xh.lib_basic.view;

import android.content.Context;
import android.util.AttributeSet;

import com.luck.picture.lib.widget.PreviewBottomNavBar;

/**
 * 自定义预览底部控件
 */

public class CustomPreviewBottomNavBar extends PreviewBottomNavBar {

    public CustomPreviewBottomNavBar(Context context) {
        super(context);
    }

    public CustomPreviewBottomNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomPreviewBottomNavBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
