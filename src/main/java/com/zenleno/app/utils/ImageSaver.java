/*
 * Writes a bitmap as a PNG into the shared Pictures folder in one of two ways, chosen by API
 * level. From Q on it inserts a MediaStore row with name, type and relative path and streams into
 * the returned Uri. Before Q it writes a File in the public Pictures directory and asks the media
 * scanner to index it. An IOException turns into a logged false, and any other exception reaches
 * the caller.
 */
package com.zenleno.app.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves images to the phone's gallery (the Pictures folder).
 */
public class ImageSaver {

    /**
     * Saves the bitmap as a PNG in the gallery.
     *
     * @param context  the context
     * @param bitmap   the image
     * @param quality  the compress quality, 0 to 100
     * @param fileName the file name, e.g. "share_123.png"
     * @return whether the image was saved
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap, int quality, String fileName) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                // RELATIVE_PATH places the entry under Pictures without the caller building a file
                // path.
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // insert returns null when the provider refuses the row, and then there is no
                // stream to write to.
                if (uri == null) {
                    return false;
                }
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    // PNG is lossless, so compress ignores quality; the result is false when no
                    // stream opens or encoding fails.
                    return out != null && bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
                }
            }
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // The result of mkdirs is not checked; if the folder can't be made, FileOutputStream
            // throws and the catch returns false.
            dir.mkdirs();
            File file = new File(dir, fileName);
            boolean saved;
            try (OutputStream out = new FileOutputStream(file)) {
                saved = bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
            }
            // lets the gallery see the new file
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
            return saved;
        } catch (IOException e) {
            LogStub.logError(e.getMessage());
            return false;
        }
    }

    /**
     * Same as {@link #saveBitmap(Context, Bitmap, int, String)}.
     */
    public static boolean saveImage(Context context, Bitmap bitmap, int quality, String fileName) {
        return saveBitmap(context, bitmap, quality, fileName);
    }
}
