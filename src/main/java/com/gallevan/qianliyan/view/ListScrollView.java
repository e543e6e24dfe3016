/*
 * Scroll view that stops taking over touch events that land inside one registered ListView. Inside
 * the list's area it lets the list handle vertical drags itself; elsewhere it scrolls normally.
 */
package com.gallevan.qianliyan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

/*
 *自定义Scrollview
 */
public class ListScrollView extends ScrollView {

    private ListView listView;

    public ListScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListScrollView(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the gesture to the child views; with no list set, the default
        // intercept logic applies.
        if (listView != null && checkArea(listView, ev)) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean checkArea(View v, MotionEvent ev) {
        float x = ev.getRawX();
        float y = ev.getRawY();
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int leftBorder = location[0];
        int topBorder = location[1];
        int rightBoder = leftBorder + v.getWidth();
        int bottomBorder = topBorder + v.getHeight();
        // Both the touch point and the view's position are in screen coordinates. The bounds are
        // strict: a list at x 100 with width 200 accepts 100 < x < 300, so a touch exactly on an
        // edge is still intercepted.
        return x > leftBorder && x < rightBoder && y > topBorder && y < bottomBorder;
    }

    public ListView getListView() {
        return listView;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }
}
