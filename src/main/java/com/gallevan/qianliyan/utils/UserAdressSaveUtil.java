package com.gallevan.qianliyan.utils;

import android.content.Context;

import com.gallevan.qianliyan.modle.User;

/** The address chosen for new walls, kept apart from the signed-in user. */
public class UserAdressSaveUtil {
    public static Object readUser(Context context) {
        return UserSaveUtil.read(context, "address", User.class);
    }

    public static void saveUser(Context context, User user) {
        UserSaveUtil.save(context, "address", user);
    }
}
