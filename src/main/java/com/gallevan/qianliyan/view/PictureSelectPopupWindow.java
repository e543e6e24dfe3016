package com.gallevan.qianliyan.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.gallevan.qianliyan.R;

/**
 * A bottom sheet of photo choices (take, pick, cancel); each button calls the caller's listener. It holds its
 * PopupWindow rather than being one, so that showAtLocation(findViewById(...), ...) has one overload to match.
 */
public class PictureSelectPopupWindow {
    private final Activity activity;
    private final PopupWindow window;

    public PictureSelectPopupWindow(Activity activity, View.OnClickListener itemsOnClick) {
        this(activity, itemsOnClick, R.layout.popupwindow_pic_select);
    }

    protected PictureSelectPopupWindow(Activity activity, View.OnClickListener itemsOnClick, int layout) {
        this.activity = activity;
        ViewGroup root = (ViewGroup) LayoutInflater.from(activity).inflate(layout, null);
        window = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (int i = 0; i < root.getChildCount(); i++) root.getChildAt(i).setOnClickListener(itemsOnClick);
        root.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            itemsOnClick.onClick(v);
            dismiss();
        });
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        window.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        window.dismiss();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        window.setOnDismissListener(listener);
    }

    /** Dims the screen behind the window: 1 is clear. */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
