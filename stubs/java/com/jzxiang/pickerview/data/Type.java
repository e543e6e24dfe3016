// Stand-in for TimePickerDialog's Type (com.jzxiang.pickerview.data).
package com.jzxiang.pickerview.data;

public enum Type {
    ALL, YEAR_MONTH_DAY
}
