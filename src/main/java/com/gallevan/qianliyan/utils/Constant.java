/*
 * Holds app-wide string keys, broadcast action names and a few shared values in static fields; the
 * only work done here is computing photoPath once when the class loads.
 */
package com.gallevan.qianliyan.utils;

import android.os.Environment;

import java.io.File;

public class Constant {
    /**
     * Mutable and shared by every caller in the process: it starts empty and keeps whatever value
     * was assigned last.
     */
    public static String TELPHONE = "";

    public final static String USER = "user";
    /**
     * 60,000 milliseconds, that is 60 seconds.
     */
    public static final long TIMECOUNT_REGISTER = 60000;
    /**
     * Evaluated once at class load, so it keeps the external storage path as it was then; the
     * trailing slash lets callers append a file name directly.
     */
    public static final String photoPath = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "bjxhImage/";
    public final static String USER_NEW = "user_new";
    //广播=======================================
    public static final String MESSAGE_RECEIVED_ACTION = "com.gallevan.qianliyan.MESSAGE_RECEIVED_ACTION";
    public static final String USER_LOGIN = "user_login";
    public static final String USER_LOGIN_NEW = "user_login_new";
    public static final String USER_INFO = "user_info";
    public static final String CASE_WAIT_SUCCESS = "wait_case_success";
    public static final String CASE_WAIT = "wait_case";



    public static final String CASE_WAIT_RECEIVER = "wait_case_receiver";
    public static final String CASE_PICTURE_TWO = "case_picture_two";
    public static final String CASE_PICTURE = "case_picture";
    public static final String UPDATE_INFO_SUCCESS = "com.gallevan.qianliyan.update_info_success";
    public static final String ADD_CARD_SUCCESS = "com.gallevan.qianliyan.add_card_success";
    public static final String UNBIND_CARD_SUCCESS = "com.gallevan.qianliyan.unbind_card_success";
    public static final String WITHDRAW_SUCCESS = "com.gallevan.qianliyan.withdraw_success";
    //进行中的广播
    public static final String CASE_WORK_SUCCESS = "work_case_casess";
    public static final String CASE_WORK_RECEIVER = "work_case_receiver";
    //拒绝的广播
    public static final String CASE_WORK_REFUSE_SUCCESS = "work_case_refuese_casess";
    public static final String CASE_WORK_REFUSE_RECEIVER = "work_case_refuese_receiver";
    /**
     * Like TELPHONE, an empty default that any code may overwrite at run time.
     */
    public static String WORK_TYPE="";
}
