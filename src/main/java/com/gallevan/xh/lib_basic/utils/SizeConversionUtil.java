/*
 * Turns small counts into Chinese numerals.
 */
package com.gallevan.xh.lib_basic.utils;

public class SizeConversionUtil {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /**
     * A count in Chinese numerals: 3 -> 三, 12 -> 十二, 25 -> 二十五.
     */
    public static String getCNNum(int num) {
        // Negative numbers map to 零, and 100 and above fall back to Arabic digits.
        if (num < 10) return DIGITS[Math.max(num, 0)];
        // For 10 to 19 the leading 一 is dropped: 10 -> 十, while 20 -> 二十.
        if (num < 100) return (num / 10 == 1 ? "" : DIGITS[num / 10]) + "十" + (num % 10 == 0 ? "" : DIGITS[num % 10]);
        return String.valueOf(num);
    }
}
