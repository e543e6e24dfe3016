/*
 * Chainable setup for an animated number view: the setters return the RiseNumberTextView, and
 * start() runs the animation.
 */
package com.gallevan.qianliyan.implement;

import com.gallevan.qianliyan.view.RiseNumberTextView;

/**
 * 滚动数字
 */
public interface RiseNumberBase {
    RiseNumberTextView withNumber(int number);

    RiseNumberTextView withNumber(float number, boolean flag);

    RiseNumberTextView withNumber(float start, float end);

    RiseNumberTextView setDuration(long duration);
    void setOnEnd(RiseNumberTextView.EndListener callback);

    void start();
}
