/*
 * Numeric password entry that reports completion through a text watcher: after each edit the
 * current length is compared with count, which starts at 6 and is replaced by initStyle, and a
 * match hands the whole text to the listener set by setOnTextFinishListener.
 */
package com.gallevan.xh.lib_basic.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.inputmethod.InputMethodManager;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * A pay-password field of a fixed number of digits; the listener gets them once all are typed.
 */
public class MyEditTest extends AppCompatEditText {
    public interface OnTextFinishListener {
        void onTextFinish(String text);
    }

    private int count = 6;
    private OnTextFinishListener listener;

    public MyEditTest(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit that leaves exactly count characters, so deleting one digit
                // and retyping it fires again; with no listener set, a complete entry is ignored.
                if (s.length() == MyEditTest.this.count && listener != null) listener.onTextFinish(s.toString());
            }
        });
    }

    /**
     * background, number of digits, border width (unused), border colour (unused), text colour,
     * text size in px.
     */
    public void initStyle(int bgDrawable, int count, float strokeWidth, int strokeColor, int textColor, int textSize) {
        this.count = count;
        setBackgroundResource(bgDrawable);
        // Replaces any earlier filters and caps input at count, so with count 6 a seventh digit is
        // dropped and the length can never pass the value the watcher checks.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
        setTextColor(ContextCompat.getColor(getContext(), textColor));
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        this.listener = listener;
    }

    public void setFocus() {
        requestFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this, 0);
    }
}
