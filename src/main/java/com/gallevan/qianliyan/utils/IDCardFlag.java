package com.gallevan.qianliyan.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/** Checks an 18-digit identity card number: "" when valid, else the reason. */
public class IDCardFlag {
    public static String IDCardValidate(String id) throws ParseException {
        // Needs seventeen digits then a digit or X in either case; null or any other shape returns
        // the length message.
        if (id == null || !id.matches("\\d{17}[\\dXx]")) return "身份证号码应为18位";
        SimpleDateFormat birth = new SimpleDateFormat("yyyyMMdd");
        birth.setLenient(false);
        // Non-lenient parsing makes an impossible date such as 19990230 throw ParseException
        // instead of returning a message.
        birth.parse(id.substring(6, 14));
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        // The weighted sum mod 11 indexes the expected last character: remainder 2 selects 'X',
        // compared after upper-casing the input.
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17)) ? "" : "身份证无效，不是合法的身份证号码";
    }
}
