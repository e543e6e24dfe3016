// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview), 4.x and 3.x forms: the platform date and time pickers.
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    /** The 3.x listener type. */
    public interface OnTimeSelectListener extends com.bigkoo.pickerview.listener.OnTimeSelectListener {
    }

    /** The 3.x builder. */
    public static class Builder extends TimePickerBuilder {
        public Builder(Context context, OnTimeSelectListener listener) {
            super(context, listener);
        }
    }

    private final TimePickerBuilder b;

    public TimePickerView(TimePickerBuilder builder) {
        b = builder;
    }

    public void show() {
        show(null);
    }

    public void show(View v) {
        Calendar c = b.date != null ? (Calendar) b.date.clone() : Calendar.getInstance();
        // Seconds are always 0 and type[5] is ignored, unlike Android-PickerView, which then shows
        // a seconds wheel.
        c.set(Calendar.SECOND, 0);
        boolean hasTime = b.type[3] || b.type[4];
        if (!(b.type[0] || b.type[1] || b.type[2])) {
            pickTime(c, v);
            return;
        }
        // Two platform dialogs in turn replace Android-PickerView's single picker of wheels.
        DatePickerDialog d = new DatePickerDialog(b.context, (view, y, m, day) -> {
            c.set(y, m, day);
            if (hasTime) pickTime(c, v); else done(c, v);
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        if (b.startDate != null) d.getDatePicker().setMinDate(b.startDate.getTimeInMillis());
        if (b.endDate != null) d.getDatePicker().setMaxDate(b.endDate.getTimeInMillis());
        d.show();
    }

    private void pickTime(Calendar c, View v) {
        new TimePickerDialog(b.context, (view, h, min) -> {
            c.set(Calendar.HOUR_OF_DAY, h);
            c.set(Calendar.MINUTE, min);
            done(c, v);
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
    }

    private void done(Calendar c, View v) {
        if (b.listener != null) b.listener.onTimeSelect(c.getTime(), v);
    }
}
