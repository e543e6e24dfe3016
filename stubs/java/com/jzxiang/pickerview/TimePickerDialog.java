// Stand-in for jzxiang's TimePickerDialog (com.jzxiang.pickerview): the platform date (and time) pickers.
package com.jzxiang.pickerview;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private OnDateSetListener callBack;
    private Type type = Type.ALL;
    private long minMillis, currentMillis = System.currentTimeMillis();
    private String title;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(currentMillis);
        // Where the library shows its own wheel dialog, this stub opens the platform date picker
        // and, for any type but YEAR_MONTH_DAY, a 24-hour platform time picker after it; the wheel
        // styling setters below change nothing.
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), (view, y, m, d) -> {
            c.set(y, m, d);
            if (type == Type.YEAR_MONTH_DAY) {
                done(c);
                return;
            }
            new android.app.TimePickerDialog(view.getContext(), (tv, h, min) -> {
                c.set(Calendar.HOUR_OF_DAY, h);
                c.set(Calendar.MINUTE, min);
                done(c);
            }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        if (minMillis > 0) dialog.getDatePicker().setMinDate(minMillis);
        if (title != null) dialog.setTitle(title);
        return dialog;
    }

    private void done(Calendar c) {
        if (callBack != null) callBack.onDateSet(this, c.getTimeInMillis());
    }

    public static class Builder {
        private final TimePickerDialog d = new TimePickerDialog();

        public Builder setCallBack(OnDateSetListener listener) {
            d.callBack = listener;
            return this;
        }

        public Builder setType(Type type) {
            d.type = type;
            return this;
        }

        public Builder setMinMillseconds(long millis) {
            d.minMillis = millis;
            return this;
        }

        public Builder setCurrentMillseconds(long millis) {
            d.currentMillis = millis;
            return this;
        }

        public Builder setTitleStringId(String title) {
            d.title = title;
            return this;
        }

        /** The platform pickers keep their own buttons, wheels and colours. */
        public Builder setCancelStringId(String s) {
            return this;
        }

        public Builder setSureStringId(String s) {
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            return this;
        }

        public Builder setThemeColor(int color) {
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            return this;
        }

        public TimePickerDialog build() {
            return d;
        }
    }
}
