package com.gallevan.qianliyan.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.gallevan.qianliyan.R;

/** A bottom sheet of photo choices (take, pick, cancel); each button calls the caller's listener. */
public class PictureSelectPopupWindow extends PopupWindow {
    private final Activity activity;

    public PictureSelectPopupWindow(Activity activity, View.OnClickListener itemsOnClick) {
        this(activity, itemsOnClick, R.layout.popupwindow_pic_select);
    }

    protected PictureSelectPopupWindow(Activity activity, View.OnClickListener itemsOnClick, int layout) {
        super(LayoutInflater.from(activity).inflate(layout, null), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        ViewGroup root = (ViewGroup) getContentView();
        for (int i = 0; i < root.getChildCount(); i++) root.getChildAt(i).setOnClickListener(itemsOnClick);
        root.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            itemsOnClick.onClick(v);
            dismiss();
        });
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /** Dims the screen behind the window: 1 is clear. */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
