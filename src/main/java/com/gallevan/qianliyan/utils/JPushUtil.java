/*
 * True for non-null, non-empty text of CJK ideographs, ASCII letters, digits and _@!#$&*+=.|-.
 */
package com.gallevan.qianliyan.utils;

public class JPushUtil {
    public static boolean isValidTagAndAlias(String s) {
        return s != null && s.matches("[\\x{4e00}-\\x{9fa5}0-9a-zA-Z_@!#$&*+=.|-]+");
    }
}
