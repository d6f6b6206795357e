/*
 * Static Android helpers that convert dp values to pixels, read the screen size, look for an
 * installed package, test the app's debuggable flag and choose a download directory. The only
 * shared state is the system display metrics captured when the class loads, which only
 * getScreenHeight reads; every other method works from the Context passed in.
 */
package com.zenleno.app.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import java.io.File;
import java.util.List;

/**
 * Android的一些帮助类
 */

public class AndroidUtils {
    /**
     * Read once from the system Resources at class load, so the screen height does not depend on
     * any caller's Context.
     */
    private static final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
    /**
     * 根据手机的分辨率从 dip 的单位 转成为 px(像素)
     */
    public static int dipToPixels(Context context, float dip) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (int) TypedValue.applyDimension(1, dip, metrics);
    }

    /**
     * 获取屏幕的高度
     *
     * @return 像素
     */
    public static int getScreenHeight() {
        return displayMetrics != null ? displayMetrics.heightPixels : 0;
    }

    /**
     * 根据手机的分辨率从 dip 的单位 转成为 px(像素)
     */
    public static int dpToPx(Context context, float dp){
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results half up: 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int)(dp * density + 0.5f);
    }

    /**
     * 获取手机的宽度,注意手机旋转
     */
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // A fresh DisplayMetrics is filled on each call, so the width follows the display's
        // current orientation.
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static boolean isAppInstalled(Context context, String pagkageName) {
        if (pagkageName == null || pagkageName.isEmpty())
            return false;
        try {
            // The whole installed list is scanned for an exact name match, and any exception from
            // the package manager is reported as false.
            List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
            if (packages == null || packages.isEmpty())
                return false;
            for (int i = 0; i < packages.size(); ++i) {
                if (pagkageName.equals(packages.get(i).packageName)) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public static boolean isDebuggable(Context context) {
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            // 2 即 ApplicationInfo.FLAG_DEBUGGABLE
            return (applicationInfo.flags & 2) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Android 10 及以上使用应用专属的下载目录，否则使用外部存储下的 Download 目录
     */
    public static File getDownloadDir(Context context) {
        // From API 29 the app-specific Downloads folder is returned after mkdirs, which does
        // nothing if it already exists; below 29 the Download path under external storage is
        // returned without being created.
        if (Build.VERSION.SDK_INT >= 29) {
            File external = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            external.mkdirs();
            return external;
        }
        File storageDir = Environment.getExternalStorageDirectory();
        return new File(storageDir, "Download");
    }
}
