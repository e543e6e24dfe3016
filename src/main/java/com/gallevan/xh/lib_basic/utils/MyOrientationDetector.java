/*
 * Turns raw orientation sensor angles into one of 0, 90, 180 or 270 and passes that to the
 * onJcClickListener when the snapped value changes.
 */
package com.gallevan.xh.lib_basic.utils;

import android.content.Context;
import android.view.OrientationEventListener;

import com.gallevan.xh.lib_basic.InterfaceContainer.onJcClickListener;

public class MyOrientationDetector extends OrientationEventListener {


    /**
     * 默认方向
     */
    private int mOrientation = 0;
    private onJcClickListener mClickListener ;


    public MyOrientationDetector(Context context,onJcClickListener clickListener) {
        super(context);
        mClickListener =clickListener;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        int newOrientation = 0;
        // An unknown reading, for example with the device lying flat, reports 0 every time and
        // sets mOrientation to 0.
        if (orientation == ORIENTATION_UNKNOWN) {
            newOrientation = 0;
            mOrientation = newOrientation;
            mClickListener.toJcClickListener(newOrientation);
            return;
        }
        // Angles from 10 to 350 snap to 90, 180 or 270 only within 10 degrees of them, so 95 gives
        // 90 while 200 is ignored; angles below 10 or above 350 keep newOrientation at 0.
        if (orientation <= 350 && orientation >= 10) {
            if (orientation > 80 && orientation < 100) {
                newOrientation = 90;
            } else if (orientation > 170 && orientation < 190) {
                newOrientation = 180;
            } else if (orientation > 260 && orientation < 280) {
                newOrientation = 270;
            } else {
                return;
            }
        }

        // Repeated readings in one band, such as 85 then 92, make no second call.
        if (mOrientation == newOrientation) {
            return;
        }


        mOrientation = newOrientation ;
        mClickListener.toJcClickListener(newOrientation);
    }


}
