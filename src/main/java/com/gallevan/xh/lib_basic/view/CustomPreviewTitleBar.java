/*
 * Subclass of the picture library's preview title bar that only passes on the three standard view
 * constructors, so it behaves like its parent and can be used by this name.
 */
package com.gallevan.xh.lib_basic.view;

import android.content.Context;
import android.util.AttributeSet;

import com.luck.picture.lib.widget.PreviewTitleBar;

/**
 * 自定义预览标题
 */


public class CustomPreviewTitleBar extends PreviewTitleBar {
    public CustomPreviewTitleBar(Context context) {
        super(context);
    }

    public CustomPreviewTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomPreviewTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
