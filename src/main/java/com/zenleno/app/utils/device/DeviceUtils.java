/*
 * Static lookups of device build fields, ids, the distribution channel and the app version. No
 * method keeps state, and the Context methods read the package manager or the system settings on
 * every call.
 */
package com.zenleno.app.utils.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.zenleno.app.utils.FileUtil;

import java.util.UUID;

/**
 * Facts about the device and the installed app.
 */
public class DeviceUtils {

    /** the manifest meta-data key naming the distribution channel */
    private static final String CHANNEL_KEY = "CHANNEL";

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getDevice() {
        return Build.DEVICE;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * @return the build fingerprint
     */
    public static String getPrintCode() {
        return Build.FINGERPRINT;
    }

    /**
     * @return the app's device id, made from the device, brand and fingerprint
     * @see FileUtil#getDeviceId()
     */
    public static String getDeviceId() {
        // Delegates to FileUtil, unlike the Context overload, which reads the system's Android id.
        return FileUtil.getDeviceId();
    }

    /**
     * @return the Android id of the device for this app
     */
    public static String getDeviceId(Context context) {
        // Read from the secure settings on each call; on recent Android versions the value differs
        // per app signing key and user.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * @return a new random string of 32 hex digits
     */
    public static String getRandomString() {
        // A UUID prints as 36 characters with four hyphens, so removing them leaves 32 hex digits.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * @return the distribution channel named in the manifest meta-data "CHANNEL", or null
     */
    public static String getChannelId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // Meta-data stores a numeric channel as a number, which String.valueOf turns into its
            // digits. If the key is absent, get returns null and the result is the text "null",
            // not a null reference.
            return metaData == null ? null : String.valueOf(metaData.get(CHANNEL_KEY));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * @return the version name of the app, e.g. "2.1.0", or "" when it can't be read
     */
    public static String getVersionName(Context context) {
        try {
            // Flag 0 asks for no extra package data, since versionName alone is needed.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Same as {@link #getVersionName(Context)}.
     */
    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }
}
