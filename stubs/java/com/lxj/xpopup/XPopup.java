// Stand-in for the XPopup library (com.lxj.xpopup): the Builder that makes confirm, list, loading and custom popups.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private Boolean touchOutside, backPressed;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        /** A Dialog-based popup is released on dismiss anyway. */
        public Builder isDestroyOnDismiss(boolean destroy) {
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            touchOutside = dismiss;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean dismiss) {
            backPressed = dismiss;
            return this;
        }

        /** The stand-in's popups are not draggable. */
        public Builder enableDrag(boolean enable) {
            return this;
        }

        public Builder atView(View view) {
            atView = view;
            return this;
        }

        /**
         * Only the touch-outside, back-press and atView options reach the popup here; the
         * Builder's other options change nothing.
         */
        public BasePopupView asCustom(BasePopupView popup) {
            if (touchOutside != null) popup.dismissOnTouchOutside = touchOutside;
            if (backPressed != null) popup.dismissOnBackPressed = backPressed;
            if (atView != null) popup.atView = atView;
            return popup;
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirm) {
            return asConfirm(title, content, null, null, confirm, null, false);
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirm, OnCancelListener cancel) {
            return asConfirm(title, content, null, null, confirm, cancel, false);
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText, CharSequence confirmText,
                                       OnConfirmListener confirm, OnCancelListener cancel, boolean isHideCancel) {
            BasePopupView popup = asCustom(new BasePopupView(context));
            LinearLayout box = box(popup);
            text(box, title, 18, Color.BLACK).setTypeface(Typeface.DEFAULT_BOLD);
            text(box, content, 15, Color.DKGRAY);
            LinearLayout row = new LinearLayout(context);
            box.addView(row);
            if (!isHideCancel) {
                button(row, TextUtils.isEmpty(cancelText) ? "取消" : cancelText, Color.GRAY).setOnClickListener(v -> {
                    popup.dismiss();
                    if (cancel != null) cancel.onCancel();
                });
            }
            button(row, TextUtils.isEmpty(confirmText) ? "确定" : confirmText, 0xFF1E88E5).setOnClickListener(v -> {
                popup.dismiss();
                if (confirm != null) confirm.onConfirm();
            });
            return popup;
        }

        public BasePopupView asBottomList(CharSequence title, String[] data, OnSelectListener listener) {
            return asBottomList(title, data, null, -1, listener);
        }

        /**
         * iconIds are ignored here, unlike the library, which draws an icon beside each item; the
         * checked item is only coloured blue.
         */
        public BasePopupView asBottomList(CharSequence title, String[] data, int[] iconIds, int checkedPosition, OnSelectListener listener) {
            return list(new BottomPopupView(context), title, data, checkedPosition, listener);
        }

        /**
         * iconIds are ignored here as well, so the attached list shows text only.
         */
        public BasePopupView asAttachList(String[] data, int[] iconIds, OnSelectListener listener) {
            return list(new AttachPopupView(context), null, data, -1, listener);
        }

        public BasePopupView asLoading(CharSequence title) {
            BasePopupView popup = asCustom(new BasePopupView(context));
            LinearLayout box = box(popup);
            box.setGravity(Gravity.CENTER);
            box.addView(new ProgressBar(context));
            text(box, title, 15, Color.DKGRAY);
            return popup;
        }

        /**
         * Items are added straight into a LinearLayout with no scrolling container, so a list
         * taller than the window cannot be scrolled as in the library.
         */
        private BasePopupView list(BasePopupView popup, CharSequence title, String[] data, int checked, OnSelectListener listener) {
            asCustom(popup);
            LinearLayout box = box(popup);
            text(box, title, 16, Color.GRAY);
            for (int i = 0; i < data.length; i++) {
                final int position = i;
                TextView item = text(box, data[i], 16, i == checked ? 0xFF1E88E5 : Color.BLACK);
                item.setOnClickListener(v -> {
                    popup.dismiss();
                    if (listener != null) listener.onSelect(position, data[position]);
                });
            }
            return popup;
        }

        private LinearLayout box(BasePopupView popup) {
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            int pad = dp(12);
            box.setPadding(pad, pad, pad, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(pad);
            box.setBackground(bg);
            popup.addView(box);
            return box;
        }

        private TextView text(LinearLayout parent, CharSequence s, int sp, int color) {
            TextView tv = new TextView(context);
            tv.setText(s);
            tv.setTextSize(sp);
            tv.setTextColor(color);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, dp(10), 0, dp(10));
            if (!TextUtils.isEmpty(s)) parent.addView(tv);
            return tv;
        }

        private TextView button(LinearLayout row, CharSequence s, int color) {
            TextView tv = new TextView(context);
            tv.setText(s);
            tv.setTextSize(16);
            tv.setTextColor(color);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, dp(12), 0, dp(12));
            row.addView(tv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            return tv;
        }

        private int dp(int v) {
            return (int) (v * context.getResources().getDisplayMetrics().density);
        }
    }
}
