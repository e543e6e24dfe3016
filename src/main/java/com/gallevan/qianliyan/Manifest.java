/*
 * Holds the app's custom permission name as a nested string constant.
 */
package com.gallevan.qianliyan;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.gallevan.qianliyan.permission.JPUSH_MESSAGE";
    }
}
