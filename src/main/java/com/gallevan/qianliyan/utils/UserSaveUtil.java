/*
 * Stores model objects as fastjson text in the private preferences file named user, with one key
 * per kind. Reads parse the text back into the given class. Saving null removes the key, so later
 * reads give null.
 */
package com.gallevan.qianliyan.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.modle.User;

/** Keeps the signed-in user as JSON in the app's preferences; null signs out. */
public class UserSaveUtil {
    static Object read(Context context, String key, Class<?> type) {
        String json = context.getSharedPreferences("user", Context.MODE_PRIVATE).getString(key, null);
        return json == null ? null : JSON.parseObject(json, type);
    }

    static void save(Context context, String key, Object user) {
        // putString with null removes the key, and apply writes to disk in the background.
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString(key, user == null ? null : JSON.toJSONString(user)).apply();
    }

    public static Object readUser(Context context) {
        return read(context, "user", User.class);
    }

    public static void saveUser(Context context, User user) {
        save(context, "user", user);
    }
}
