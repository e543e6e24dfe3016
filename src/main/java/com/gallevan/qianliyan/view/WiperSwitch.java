/*
 * A Switch with only the inflation constructor, plus a callback interface that takes the switch
 * and its new checked state.
 */
package com.gallevan.qianliyan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class WiperSwitch extends Switch {
    public WiperSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnChangedListener {
        void OnChanged(WiperSwitch wiperSwitch, boolean checkState);
    }
}
