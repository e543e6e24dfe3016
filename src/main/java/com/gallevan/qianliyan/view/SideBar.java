/*
 * Draws A to Z and # in equal-height rows and maps touches to a row. Each move onto a new letter
 * highlights it, tells the listener, and shows the letter in the optional text view. Lifting or
 * cancelling clears the highlight and hides that view. choose holds the highlighted index, or -1
 * for none, and the view redraws after every touch.
 */
package com.gallevan.qianliyan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/** The letters A-Z and #, top to bottom; touching one tells the listener and shows it in the text view. */
public class SideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
            "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private TextView textView;
    private int choose = -1;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 sp, scaled by the user's font size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The baseline sits three quarters down each row: at height 540 a row is 20 px, and letter
        // i is drawn at 20i + 15.
        float h = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#1E88E5") : Color.parseColor("#666666"));
            canvas.drawText(LETTERS[i], getWidth() / 2f, h * i + h * 0.75f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The row comes from the touch height: y 100 on a 540 px bar gives 100/540*27 = 5, which
        // is F. Slightly above the top, the small negative value truncates to 0, which is A.
        int i = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textView != null) textView.setVisibility(INVISIBLE);
        } else if (i != choose && i >= 0 && i < LETTERS.length) {
            choose = i;
            if (listener != null) listener.onTouchingLetterChanged(LETTERS[i]);
            if (textView != null) {
                textView.setText(LETTERS[i]);
                textView.setVisibility(VISIBLE);
            }
        }
        invalidate();
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
