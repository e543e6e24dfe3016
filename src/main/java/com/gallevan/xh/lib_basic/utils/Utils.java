/*
 * Small string and screen helpers: masking card numbers, extracting digits, comparing versions,
 * and checking for landscape.
 */
package com.gallevan.xh.lib_basic.utils;

import android.app.Activity;
import android.content.res.Configuration;

public class Utils {
    /**
     * 6222021234567890 -> 6222****7890.
     */
    public static StringBuilder handleBankCard(String cardNum) {
        StringBuilder sb = new StringBuilder(cardNum == null ? "" : cardNum);
        // Cards of 8 characters or fewer come back unmasked. Longer ones keep the first and last
        // four characters, whatever the middle length.
        if (sb.length() > 8) sb.replace(4, sb.length() - 4, "****");
        return sb;
    }

    /**
     * The digits of a version name: 1.2.3 -> 123.
     */
    public static String deleteCharString(String version) {
        // A null version throws a NullPointerException.
        return version.replaceAll("[^0-9]", "");
    }

    /**
     * Compares dotted versions part by part: negative when v1 is older than v2, 0 when equal.
     */
    public static int toCompareVersion(String v1, String v2) {
        String[] a = v1 == null ? new String[0] : v1.split("\\.");
        String[] b = v2 == null ? new String[0] : v2.split("\\.");
        // Missing parts count as 0, so 1.2 equals 1.2.0, and non-digits are stripped from each
        // part, so 1.2b compares as 1.2. For example, 1.10 against 1.9 compares 10 with 9 and
        // returns a positive value.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? toInt(a[i]) : 0;
            int y = i < b.length ? toInt(b[i]) : 0;
            if (x != y) return Integer.compare(x, y);
        }
        return 0;
    }

    private static int toInt(String part) {
        String digits = deleteCharString(part);
        // A part with no digits counts as 0, and a digit run too long for an int makes parseInt
        // throw.
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    public static boolean isLandscapeOrientation(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
