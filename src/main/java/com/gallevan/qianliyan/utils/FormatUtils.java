package com.gallevan.qianliyan.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class FormatUtils {
    public static boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles))
            return false;
        // Pattern.matches must match the whole input. This accepts 11 digits: a 1, then 3–9, then
        // nine more digits, e.g. "13800000000".
        String str = "^1[3456789]\\d{9}";
        return Pattern.matches(str, mobiles);
    }
    public static boolean isPwdLegal(String pwd) {
        if (TextUtils.isEmpty(pwd))
            return false;
        // Accepts 6 to 12 ASCII letters or digits only; any other character fails.
        String str = "^[0-9a-zA-Z]{6,12}$";
        return Pattern.matches(str, pwd);
    }
    /**
     * A price as it is typed, or NaN while the text is no number yet (a lone "." or "-"), which no
     * range check accepts.
     */
    public static double parsePrice(String price) {
        try {
            return Double.parseDouble(price);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

}
