/*
 * Stand-in for RxPermissions' Permission (com.github.tbruyelle:rxpermissions, not served here):
 * the answer for one permission.
 */
package com.tbruyelle.rxpermissions2;

/**
 * Has no equals, unlike the library's Permission, which compares fields.
 */
public class Permission {
    public final String name;
    public final boolean granted;
    /** True when denied but Android would still show the request again (no "never ask again"). */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
