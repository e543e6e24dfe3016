// Stand-in for XPopup's PartShadowPopupView (com.lxj.xpopup.impl): a full-width popup below its atView.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.ViewGroup;

import com.lxj.xpopup.core.AttachPopupView;

public class PartShadowPopupView extends AttachPopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected int popupWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
