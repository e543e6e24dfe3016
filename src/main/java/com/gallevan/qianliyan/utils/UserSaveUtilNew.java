/*
 * Same storage as UserSaveUtil but under the userNew key, reading back a UserNew that callers cast
 * from Object.
 */
package com.gallevan.qianliyan.utils;

import android.content.Context;

import com.gallevan.qianliyan.modle.UserNew;

public class UserSaveUtilNew {
    public static Object readUser(Context context) {
        return UserSaveUtil.read(context, "userNew", UserNew.class);
    }

    public static void saveUser(Context context, UserNew user) {
        UserSaveUtil.save(context, "userNew", user);
    }
}
