/*
 * Clears the app's cache directory and measures and formats the size of a folder tree. clearCache
 * walks the tree depth-first through deleteRecursive, while getFormattedSize sums file lengths
 * with getFolderSize and turns the byte total into a two-decimal string with a B, KB, MB or GB
 * suffix.
 */
package com.zenleno.app.utils;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

public class CacheUtil {
    public static void clearCache(Context context) {
        deleteRecursive(context.getCacheDir());
    }

    /**
     * Deletes children before the directory itself, because File.delete fails on a non-empty
     * directory; it stops at the first child that cannot be deleted and returns false, leaving the
     * remaining entries in place.
     */
    private static boolean deleteRecursive(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }

        return dir.delete();
    }

    public static long getFolderSize(File folder) {
        long size = 0;
        try {
            File[] fileList = folder.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If an exception interrupts the walk, the bytes counted up to that point are returned.
        return size;
    }

    public static String getFormattedSize(File pFile) {
        long size = getFolderSize(pFile);
        return formatSize(size);
    }

    private static String formatSize(long size) {
        String suffix = null;
        double fSize = 0;
        DecimalFormat format = new DecimalFormat("#.00");

        // A zero total, including a folder whose listing failed at once, gives an empty string
        // instead of a 0B label.
        if (size == 0) {
            return "";
        }

        // Each branch divides by the unit whose next threshold has not been reached, so the scaled
        // value is at least 1; for example, 1536 bytes becomes 1536 / 1024 = 1.5, which formats as
        // 1.50KB.
        if (size < 1024) {
            fSize = size;
            suffix = "B";
        } else if (size < 1048576) {
            fSize = size / 1024.0;
            suffix = "KB";
        } else if (size < 1073741824) {
            fSize = size / 1048576.0;
            suffix = "MB";
        } else {
            fSize = size / 1073741824.0;
            suffix = "GB";
        }

        return format.format(fSize) + suffix;
    }
}
