/*
 * The answer for one runtime permission: its name, whether it was granted, and whether the system
 * advises showing a rationale.
 */
package com.gallevan.xh.lib_basic.rxpermissions3;

/**
 * The answer for one permission.
 */
public class Permission {
    public final String name;
    public final boolean granted;
    /**
     * Set to false for permissions found already granted before asking.
     */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
