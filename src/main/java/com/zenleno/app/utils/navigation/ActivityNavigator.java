/*
 * Starts activities through one core method. Every public overload ends in start(Context, Class,
 * Bundle), either directly or through startWithValue, which first puts one value into a bundle.
 * The overloads differ only in argument order and in whether extras or a value are passed.
 * installApk stands apart and builds a view intent for the system installer.
 */
package com.zenleno.app.utils.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.Serializable;

/**
 * Opens activities. The screens were written at different times, so the same call stands under
 * several names; each group of names below does the same thing.
 */
public class ActivityNavigator {

    /** the key under which a web screen reads its address */
    private static final String KEY_URL = "url";

    /**
     * Opens the activity with the given extras; from a context that is not an activity the screen
     * opens in a new task.
     *
     * @param context the context to start from
     * @param clazz   the activity to open
     * @param extras  the extras, may be null
     */
    public static void start(Context context, Class<?> clazz, Bundle extras) {
        // An explicit intent for the given class, so no intent filter is consulted.
        Intent intent = new Intent(context, clazz);
        if (extras != null) {
            // Null extras leave the intent without extras.
            intent.putExtras(extras);
        }
        // Starting an activity from an application or service context without
        // FLAG_ACTIVITY_NEW_TASK throws on Android, so the flag is added for any non-activity
        // context. An activity context starts the screen in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the activity with one extra: a String is stored as a string, anything else as a
     * serializable.
     *
     * @param extras extras to send as well, may be null
     */
    private static void startWithValue(Bundle extras, Serializable value, String key, Context context, Class<?> clazz) {
        // A passed bundle is written into, not copied, so the caller's bundle ends up holding the
        // key as well.
        Bundle bundle = extras != null ? extras : new Bundle();
        // A String goes in with putString, so the screen can read it with getString; anything
        // else, null included, goes in with putSerializable.
        if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else {
            bundle.putSerializable(key, value);
        }
        // Every value path ends here, so the NEW_TASK rule above applies to each overload that
        // takes a Context.
        start(context, clazz, bundle);
    }

    // (Context, Class): opens the activity without extras.

    public static void start(Context context, Class<?> clazz) {
        // Null extras mean the screen gets no extras at all.
        start(context, clazz, null);
    }

    /**
     * Alias of start(context, clazz), as are the other two-argument methods of this group.
     */
    public static void navigationTo(Context context, Class<?> clazz) {
        start(context, clazz, null);
    }

    public static void startActivity(Context context, Class<?> clazz) {
        start(context, clazz, null);
    }

    public static void openActivity(Context context, Class<?> clazz) {
        start(context, clazz, null);
    }

    public static void navigate(Context context, Class<?> clazz) {
        start(context, clazz, null);
    }

    public static void open(Context context, Class<?> clazz) {
        start(context, clazz, null);
    }

    public static void launch(Context context, Class<?> clazz) {
        start(context, clazz, null);
    }

    // (Context, Class, Bundle): opens the activity with the bundle as its extras.

    public static void navigationTo(Context context, Class<?> clazz, Bundle extras) {
        // Alias of start(context, clazz, extras); the bundle may be null.
        start(context, clazz, extras);
    }

    public static void startActivity(Context context, Class<?> clazz, Bundle extras) {
        start(context, clazz, extras);
    }

    public static void open(Context context, Class<?> clazz, Bundle extras) {
        start(context, clazz, extras);
    }

    public static void navigate(Context context, Class<?> clazz, Bundle extras) {
        start(context, clazz, extras);
    }

    public static void startWithBundle(Context context, Class<?> clazz, Bundle extras) {
        start(context, clazz, extras);
    }

    public static void startActivityWithExtras(Context context, Class<?> clazz, Bundle extras) {
        start(context, clazz, extras);
    }

    public static void startWithExtras(Context context, Class<?> clazz, Bundle extras) {
        start(context, clazz, extras);
    }

    public static void openWithExtras(Context context, Class<?> clazz, Bundle extras) {
        start(context, clazz, extras);
    }

    // (value, key, Context, Class): opens the activity with the value stored under the key.

    public static void start(Serializable value, String key, Context context, Class<?> clazz) {
        // Null extras make startWithValue create a fresh bundle holding only this value. Example:
        // the value "42" under the key "id" reaches the screen, where getString("id") returns
        // "42".
        startWithValue(null, value, key, context, clazz);
    }

    public static void navigate(Serializable value, String key, Context context, Class<?> clazz) {
        startWithValue(null, value, key, context, clazz);
    }

    public static void startWithExtra(Serializable value, String key, Context context, Class<?> clazz) {
        startWithValue(null, value, key, context, clazz);
    }

    /**
     * Takes any Serializable, so a value that is not a String still goes in as a serializable.
     */
    public static void startActivityWithString(Serializable value, String key, Context context, Class<?> clazz) {
        startWithValue(null, value, key, context, clazz);
    }

    public static void openWithContent(Serializable value, String key, Context context, Class<?> clazz) {
        startWithValue(null, value, key, context, clazz);
    }

    public static void startActivity(Serializable value, String key, Context context, Class<?> clazz) {
        startWithValue(null, value, key, context, clazz);
    }

    public static void startWithContent(Serializable value, String key, Context context, Class<?> clazz) {
        startWithValue(null, value, key, context, clazz);
    }

    public static void openActivity(Serializable value, String key, Context context, Class<?> clazz) {
        startWithValue(null, value, key, context, clazz);
    }

    public static void startActivityWithExtra(Serializable value, String key, Context context, Class<?> clazz) {
        startWithValue(null, value, key, context, clazz);
    }

    public static void startWithString(Serializable value, String key, Context context, Class<?> clazz) {
        startWithValue(null, value, key, context, clazz);
    }

    public static void startWithSerializable(Serializable value, String key, Context context, Class<?> clazz) {
        startWithValue(null, value, key, context, clazz);
    }

    public static void navigationWithString(Serializable value, String key, Context context, Class<?> clazz) {
        startWithValue(null, value, key, context, clazz);
    }

    public static void navigationWithObject(Serializable value, String key, Context context, Class<?> clazz) {
        startWithValue(null, value, key, context, clazz);
    }

    public static void launchWithExtra(Serializable value, String key, Context context, Class<?> clazz) {
        startWithValue(null, value, key, context, clazz);
    }

    public static void navigateWithExtra(Serializable value, String key, Context context, Class<?> clazz) {
        startWithValue(null, value, key, context, clazz);
    }

    public static void openActivityWithData(Serializable value, String key, Context context, Class<?> clazz) {
        startWithValue(null, value, key, context, clazz);
    }

    public static void openActivityWithExtra(Serializable value, String key, Context context, Class<?> clazz) {
        startWithValue(null, value, key, context, clazz);
    }

    /**
     * Takes its key from the caller, unlike the url methods, which always use "url".
     */
    public static void openWebActivity(Serializable value, String key, Context context, Class<?> clazz) {
        startWithValue(null, value, key, context, clazz);
    }

    public static void startActivityWithItem(Serializable value, String key, Context context, Class<?> clazz) {
        startWithValue(null, value, key, context, clazz);
    }

    /**
     * Same as the (value, key, Context, Class) group, with the key first.
     */
    public static void startWithItem(String key, Serializable value, Context context, Class<?> clazz) {
        // Only the parameter order differs; the call reaching startWithValue is the same.
        startWithValue(null, value, key, context, clazz);
    }

    /**
     * Opens the activity with the value stored under both keys.
     */
    public static void start(Serializable value, String key, String otherKey, Context context, Class<?> clazz) {
        Bundle extras = new Bundle();
        // otherKey is written first and key second. If both keys are equal, a String value ends up
        // stored through putString, replacing the serializable copy.
        extras.putSerializable(otherKey, value);
        startWithValue(extras, value, key, context, clazz);
    }

    // (Bundle, value, key, Activity, Class): opens the activity with the bundle as its extras and
    // the value stored under the key.

    public static void startWithData(Bundle extras, Serializable value, String key, Activity activity, Class<?> clazz) {
        // Takes an Activity, so start never adds FLAG_ACTIVITY_NEW_TASK here and the screen opens
        // in the caller's task.
        startWithValue(extras, value, key, activity, clazz);
    }

    public static void startActivityWithBundle(Bundle extras, Serializable value, String key, Activity activity, Class<?> clazz) {
        startWithValue(extras, value, key, activity, clazz);
    }

    public static void startWithBundle(Bundle extras, Serializable value, String key, Activity activity, Class<?> clazz) {
        startWithValue(extras, value, key, activity, clazz);
    }

    public static void startActivity(Bundle extras, Serializable value, String key, Activity activity, Class<?> clazz) {
        startWithValue(extras, value, key, activity, clazz);
    }

    public static void navigate(Bundle extras, Serializable value, String key, Activity activity, Class<?> clazz) {
        startWithValue(extras, value, key, activity, clazz);
    }

    public static void startWithExtra(Bundle extras, Serializable value, String key, Activity activity, Class<?> clazz) {
        startWithValue(extras, value, key, activity, clazz);
    }

    // (Context, url, Class): opens a web screen with the address under "url".

    public static void startWithUrl(Context context, String url, Class<?> clazz) {
        // The address goes under "url" as a String through putString; a null url goes in as a null
        // serializable.
        startWithValue(null, url, KEY_URL, context, clazz);
    }

    public static void navigationToWeb(Context context, String url, Class<?> clazz) {
        startWithValue(null, url, KEY_URL, context, clazz);
    }

    public static void openUrl(Context context, String url, Class<?> clazz) {
        startWithValue(null, url, KEY_URL, context, clazz);
    }

    /**
     * Hands the apk to the system installer. From Android N on the file is shared through the
     * app's FileProvider ("applicationId.fileprovider").
     *
     * @param apk     the downloaded apk
     * @param context the context to start from
     */
    public static void installApk(File apk, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is always added because the context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus ".fileprovider". A provider with that
            // authority must be declared in the manifest, and its paths must cover the apk's
            // directory, or getUriForFile throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            // The installer reads the file through the content URI, so it needs this temporary
            // read grant.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Below Android N a plain file URI is still accepted.
            uri = Uri.fromFile(apk);
        }
        // The apk MIME type routes the intent to the package installer. setDataAndType sets both
        // values together, because setting either one alone clears the other.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
