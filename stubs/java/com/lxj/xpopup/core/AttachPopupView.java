// Stand-in for XPopup's AttachPopupView (com.lxj.xpopup.core): a popup below its atView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    protected int popupWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Always placed below atView at its left edge; the library also moves the popup above atView
     * when there is too little room below.
     */
    @Override
    protected void placeWindow(Window w, DisplayMetrics dm) {
        w.setGravity(Gravity.TOP | Gravity.START);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = popupWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (atView != null) {
            int[] loc = new int[2];
            atView.getLocationOnScreen(loc);
            lp.x = lp.width == ViewGroup.LayoutParams.MATCH_PARENT ? 0 : loc[0];
            lp.y = loc[1] + atView.getHeight();
        }
        w.setAttributes(lp);
    }
}
