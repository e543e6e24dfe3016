/*
 * RelativeLayout meant to sit inside a NestedScrollView and keep drags on its children from being
 * taken by the scroll view. While a gesture is running it asks the registered scroll view not to
 * intercept touches, and lifts that request on ACTION_UP. It consumes every touch event that
 * reaches it and never intercepts for itself.
 */
package com.gallevan.xh.lib_basic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

public class MapRelativelayout extends RelativeLayout {


    private NestedScrollView scrollView;

    public MapRelativelayout(Context context) {
        super(context);
    }

    public MapRelativelayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapRelativelayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true consumes each touch that reaches this layout, so none bubble up to its
        // parents.
        return true;
    }

    /**
     * Must be called for the intercept handling to work; while the field is null,
     * onInterceptTouchEvent only returns false.
     */
    public void setScrollView(NestedScrollView scrollView){
        this.scrollView = scrollView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(scrollView!=null){
            if(ev.getAction()==MotionEvent.ACTION_UP) {
                scrollView.requestDisallowInterceptTouchEvent(false);
            }else{
                scrollView.requestDisallowInterceptTouchEvent(true);
            }
        }
        // Returning false lets every event go on to the children.
        return false;
    }


}
