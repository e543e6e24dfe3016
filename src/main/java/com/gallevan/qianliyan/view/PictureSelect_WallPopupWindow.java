package com.gallevan.qianliyan.view;

import android.app.Activity;
import android.view.View;

import com.gallevan.qianliyan.R;

/** The photo choices of a wall picture: camera only. */
public class PictureSelect_WallPopupWindow extends PictureSelectPopupWindow {
    public PictureSelect_WallPopupWindow(Activity activity, View.OnClickListener itemsOnClick) {
        super(activity, itemsOnClick, R.layout.popupwindow_pic_select_wall);
    }
}
