package com.zenleno.app.navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the screen where the user grants the app's permissions.
 */
public class PermissionSettingsUtils {

    /**
     * Opens the MIUI permission editor on MIUI, and the app details settings elsewhere or when the
     * editor is missing.
     *
     * @param activity the current screen
     * @param newTask  whether the settings open in a new task
     */
    public static void openAppSettings(Activity activity, boolean newTask) {
        Intent intent;
        if (MiuiUtils.getMiuiVersion() > 0) {
            intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.putExtra("extra_pkgname", activity.getPackageName());
            if (newTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                activity.startActivity(intent);
                return;
            } catch (ActivityNotFoundException e) {
                // older MIUI: use the app details below
            }
        }
        intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }
}
