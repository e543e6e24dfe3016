/*
 * Animates its text from a start value to an end value with a ValueAnimator, formatting each frame
 * with two decimals or none. The withNumber and setDuration calls configure the next run and
 * return the view for chaining. start builds a fresh animator each time, and the end listener, if
 * set, runs when the animation ends.
 */
package com.gallevan.qianliyan.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.gallevan.qianliyan.implement.RiseNumberBase;

import java.text.DecimalFormat;

/** A number that counts up from its start to its end. */
public class RiseNumberTextView extends AppCompatTextView implements RiseNumberBase {
    /**
     * from starts at 0, so withNumber(int) on its own counts up from zero.
     */
    private float from, to;
    private boolean decimal = true;
    private long duration = 1000;
    private EndListener endListener;

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RiseNumberTextView withNumber(int number) {
        to = number;
        decimal = false;
        return this;
    }

    @Override
    public RiseNumberTextView withNumber(float number, boolean flag) {
        to = number;
        decimal = flag;
        return this;
    }

    @Override
    public RiseNumberTextView withNumber(float start, float end) {
        from = start;
        to = end;
        return this;
    }

    @Override
    public RiseNumberTextView setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public void setOnEnd(EndListener callback) {
        endListener = callback;
    }

    @Override
    public void start() {
        // ##0.00 shows 1234.5 as 1234.50; ##0 rounds half to even, so 12.5 shows as 12.
        final DecimalFormat format = new DecimalFormat(decimal ? "##0.00" : "##0");
        ValueAnimator animator = ValueAnimator.ofFloat(from, to).setDuration(duration);
        animator.addUpdateListener(a -> setText(format.format(a.getAnimatedValue())));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // This is also reached when the animation is cancelled.
                if (endListener != null) endListener.onEndFinish();
            }
        });
        animator.start();
    }

    public interface EndListener {
        void onEndFinish();
    }
}
