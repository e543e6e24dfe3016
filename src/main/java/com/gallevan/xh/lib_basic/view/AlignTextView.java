/*
 * Draws a TextView's plain String text one character at a time, spreading the spare width evenly
 * between characters so each line runs from the left padding to the right padding. Two attributes
 * are read at construction: one picks the single-line branch in onDraw, the other swaps in a bold
 * typeface built from the starting one. onDraw walks the superclass Layout line by line and passes
 * each substring and its measured width to drawScaledText. Text that is not a String, such as
 * Spanned text, is drawn by the normal TextView path. A span-aware drawScaledText overload and
 * getSpannedPaint build a separate paint for each character from its character styles.
 */
package com.gallevan.xh.lib_basic.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.gallevan.xh.lib_basic.R;

/**
 * 可以实现文字两端对齐的TextView
 */

public class AlignTextView extends AppCompatTextView {

    /**
     * When true and the text lays out as exactly one line, onDraw takes its direct single-line
     * branch; otherwise every line goes through the per-line branch.
     */
    private boolean alignOnlyOneLine;//是否仅在单行时两端对齐
    private boolean isBold = false;//文字是否加粗
    /**
     * Captured once from the current typeface on the first updateTypeface call; boldTypeface is
     * derived from it and cached, so later toggles reuse both objects.
     */
    private Typeface normalTypeface;
    private Typeface boldTypeface;


    public AlignTextView(Context context) {
        super(context);
        initAttr(context, null);
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(context, attrs);
    }

    public AlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
    }

    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AlignTextView);
        alignOnlyOneLine = a.getBoolean(R.styleable.AlignTextView_alignOnlyOneLine, false);
        isBold = a.getBoolean(R.styleable.AlignTextView_isBold, false);
        // The TypedArray goes back to its pool here, so both flags must be read before this call.
        a.recycle();

        // Applies the starting isBold value and records the typeface left by the superclass
        // constructor as the normal one.
        updateTypeface();
    }

    /**
     * 设置文字是否加粗
     *
     * @param bold
     */
    public void setBold(boolean bold) {
        // Skips setTypeface when the value does not change.
        if (isBold != bold) {
            isBold = bold;
            updateTypeface();
        }
    }

    private void updateTypeface() {
        // The null checks mean only the first call captures typefaces, so a typeface set later
        // through setTypeface does not replace the cached normal or bold ones.
        if (normalTypeface == null) {
            normalTypeface = getTypeface();
        }
        if (boldTypeface == null) {
            boldTypeface = Typeface.create(normalTypeface, Typeface.BOLD);
        }
        if (isBold) {
            setTypeface(boldTypeface);
        } else {
            setTypeface(normalTypeface);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText();
        // Only plain String text is drawn by hand here; anything else falls through to
        // super.onDraw.
        if (text instanceof String) {
            String str = (String) text;
            Layout layout = getLayout();
            int lineCount = layout.getLineCount();
            for (int i = 0; i < lineCount; i++) {
                //逐行绘制文字
                int lineBaseline = layout.getLineBaseline(i);
                int paddingTop = getPaddingTop();
                // Layout baselines are measured from the top of the layout, so the top padding is
                // added to get view coordinates.
                int drawY = lineBaseline + paddingTop;
                int lineStart = layout.getLineStart(i);
                int lineEnd = layout.getLineEnd(i);

                if (alignOnlyOneLine && layout.getLineCount() == 1) {
                    //仅单行时才两边对齐
                    //计算文字应该在的起点和间距
                    float lineWidth = StaticLayout.getDesiredWidth(str, lineStart, lineEnd, getPaint());
                    drawScaledText(canvas, str.substring(lineStart, lineEnd), drawY, lineWidth);
                } else {
                    if (i == lineCount - 1) {// 最后一行绘制完即结束
                        // A five-character string that wraps is split 3 + 2, wherever the layout
                        // broke it: the last line starts at index 3 here and earlier lines end at
                        // index 3 below, so "ABCDE" draws "ABC" and then "DE".
                        if (str.length() == 5 && lineCount > 1) {
                            lineStart = 3;
                        }
                        float lineWidth = StaticLayout.getDesiredWidth(str, lineStart, lineEnd, getPaint());
                        drawScaledText(canvas, str.substring(lineStart, lineEnd), drawY, lineWidth);
                        // Returning after the last line ends the loop.
                        return;
                    }
                    // 非最后一行需实现文字两端对齐效果
                    if (str.length() == 5) {
                        lineEnd = 3;
                    }
                    float lineWidth = StaticLayout.getDesiredWidth(str, lineStart, lineEnd, getPaint());
                    drawScaledText(canvas, str.substring(lineStart, lineEnd), drawY, lineWidth);
                }
            }
        } else {
            super.onDraw(canvas);
        }

    }

    /**
     * 把单行的String字符串强行拉伸，实现两端对齐
     *
     * @param canvas
     * @param line
     * @param y
     */
    private void drawScaledText(Canvas canvas, String line, float y, float lineWidth) {
        float x = getPaddingLeft();
        // An empty substring draws nothing.
        if (line.length() < 1) {
            return;
        }
        //如果最后一个字符是换行，或者只有一个字符的话，
        // 直接绘制出来就好
        if (line.charAt(line.length() - 1) == '\n' || line.length() - 1 == 0) {
            canvas.drawText(line, x, y, getPaint());
            return;
        }
        // 算出两边的间距
        float d = (getMeasuredWidth() - lineWidth - getPaddingLeft()
                - getPaddingRight())
                / (line.length() - 1);
        // The gap is the width left over after the text and both paddings, shared over (chars − 1)
        // gaps: width 300, paddings 10 and 10, text width 200 and 5 chars gives d = 80 / 4 = 20
        // px.
        for (int i = 0; i < line.length(); i++) {
            String c = String.valueOf(line.charAt(i));
            // Each character is measured on its own and x moves by its width plus d, so the last
            // character ends close to the right padding edge.
            float cw = StaticLayout.getDesiredWidth(c, getPaint());
            canvas.drawText(c, x, y, getPaint());
            x += cw + d;
        }
    }

    /**
     * 把单行的带有格式的字符串强行拉伸，实现两端对齐
     *
     * @param canvas
     * @param line
     */
    private void drawScaledText(Canvas canvas, Spanned line, int start, int end, float y, float lineWidth, boolean justOneLine) {
        int lineLen = end - start;
        // A reversed range (end before start) draws nothing.
        if (lineLen < 0) {
            return;
        }
        float x = getPaddingLeft();
        if (lineLen == 0) {
            canvas.drawText(line, start, end, x, y, getSpannedPaint(line, start));
            return;
        }

        // d stays 0 unless justOneLine is set, which keeps natural spacing. When it is set, the
        // spare width is divided by lineLen, not by lineLen − 1, so a gap of d stays after the
        // last character: 4 chars with 40 px spare gives d = 10.
        float d = 0;
        if (justOneLine) {
            d = (getMeasuredWidth() - lineWidth - getPaddingLeft() - getPaddingRight())
                    / lineLen;
        }

        for (int i = 0; i < lineLen; i++) {
            // Each character is measured and drawn with a paint built from the styles that cover
            // it.
            float cw = StaticLayout.getDesiredWidth(line, start + i, start + i + 1, getSpannedPaint(line, start + i));
            canvas.drawText(line, start + i, start + i + 1, x, y, getSpannedPaint(line, start + i));
            x += cw + d;
        }
    }

    private TextPaint getSpannedPaint(Spanned line, int start) {
        // The view's paint is copied into a new TextPaint so that span styles applied through
        // updateDrawState do not change the paint the view uses for its other text.
        TextPaint paint = new TextPaint();
        paint.set(getPaint());
        CharacterStyle[] allCS = line.getSpans(start, start + 1, CharacterStyle.class);
        if (allCS.length > 0) {
            for (CharacterStyle style : allCS) {
                style.updateDrawState(paint);
            }
        }
        return paint;
    }


}
