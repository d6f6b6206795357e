/*
 * Reads the app's own package info with its signatures and turns the first certificate into text.
 * It falls back to the empty string when the package or the certificate is missing.
 */
package com.zenleno.app.utils.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

/**
 * Reads the certificate the app was signed with.
 */
public class AppSignatureUtils {

    /**
     * @return the first signing certificate of the app as a hex string, or "" when it can't be read
     */
    public static String getSignature(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            // Only index 0 is used, even when several certificates are present.
            return signatures == null || signatures.length == 0 ? "" : signatures[0].toCharsString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
