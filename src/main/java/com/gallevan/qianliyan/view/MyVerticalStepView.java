/*
 * Vertical list that renders each StepModel as one text line: a bullet, the step name, and its
 * time when present.
 */
package com.gallevan.qianliyan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallevan.qianliyan.modle.StepModel;

import java.util.List;

/** The steps of a delivery, one line each, top to bottom. */
public class MyVerticalStepView extends LinearLayout {
    public MyVerticalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setmDatas(List<StepModel> datas) {
        // Old lines are cleared first, so each call replaces the whole list rather than adding to
        // it.
        removeAllViews();
        for (StepModel step : datas) {
            TextView line = new TextView(getContext());
            line.setText("● " + step.getName() + "  " + (step.getTime() == null ? "" : step.getTime()));
            // Padding is in raw pixels, not dp.
            line.setPadding(0, 8, 0, 8);
            addView(line);
        }
    }
}
