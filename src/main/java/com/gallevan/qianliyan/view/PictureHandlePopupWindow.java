package com.gallevan.qianliyan.view;

import android.app.Activity;
import android.view.View;

import com.gallevan.qianliyan.R;

/** What to do with a chosen photo: see it large, delete it, or cancel. */
public class PictureHandlePopupWindow extends PictureSelectPopupWindow {
    public PictureHandlePopupWindow(Activity activity, View.OnClickListener itemsOnClick) {
        super(activity, itemsOnClick, R.layout.popupwindow_pic_handle);
    }
}
