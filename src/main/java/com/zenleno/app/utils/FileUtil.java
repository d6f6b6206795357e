/*
 * Reads and writes small text files under a fixed folder on external storage, copies files, and
 * builds a device identifier. writeTextFile creates that folder through ensureDir before writing
 * name.bin, and readTextFile reads any path back as a single string. getDeviceId joins three
 * device strings and passes the result to SignUtils.sign, using a fixed fallback when the joined
 * string is empty.
 */
package com.zenleno.app.utils;

import android.os.Environment;

import com.zenleno.app.utils.device.DeviceUtils;
import com.zenleno.app.utils.crypto.SignUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class FileUtil {

    public static String appDir = Environment.getExternalStorageDirectory().getPath() + "/" + "zenleno";

    /**
     * Returned as is, without signing, when the joined device strings are empty.
     */
    private static String fallbackId = "DDB35F13-C2DF-463E-B972-2D3898D1D3FF";

    public static String getDeviceId() {
        String id = "";
        String device = DeviceUtils.getDevice();
        String brand = DeviceUtils.getBrand();
        String printCode = DeviceUtils.getPrintCode();

        id = device + brand + printCode;

        if (id.isEmpty()) {
            return fallbackId;
        }

        String sign = SignUtils.sign(id);
        return sign;
    }


    public static boolean writeTextFile(String name, String content) {

        ensureDir(appDir);

        File file = new File(appDir + "/" + name + ".bin");
        //创建文件
        try {
            // An existing file is left untouched, yet the method still returns true, so this call
            // never overwrites content. The writer uses the platform default charset.
            if (!file.exists()) {
                file.createNewFile();
                FileOutputStream outputStream = new FileOutputStream(file);
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream));
                writer.write(content);
                writer.close();
            }

            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    public static String readTextFile(String path) {
        String res = "";
        StringBuilder stringBuilder = new StringBuilder();
        File fileData = new File(path);
        // A missing file yields an empty string, while a read error yields null, so callers must
        // handle both results.
        if (fileData.exists()) {
            try {
                FileInputStream fileInputStream = new FileInputStream(fileData);
                BufferedReader reader = new BufferedReader(new InputStreamReader(fileInputStream));
                String strLine = "";
                while ((strLine = reader.readLine()) != null) {
                    // readLine strips line terminators and none are added back, so multi-line
                    // content comes back joined into one line.
                    stringBuilder.append(strLine);
                }
                reader.close();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        res = stringBuilder.toString();
        return res;
    }

    public static void ensureDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static boolean copyFile(String srcFileName, String destFileName) {
        try {
            File srcFile = new File(srcFileName);
            // A missing, non-regular or unreadable source returns false before the destination is
            // opened, so no empty destination file is created.
            if (!srcFile.exists() || !srcFile.isFile() || !srcFile.canRead()) {
                return false;
            }

            FileInputStream fis = new FileInputStream(srcFileName);
            FileOutputStream fos = new FileOutputStream(destFileName);

            int writeOnceSize = 1024;
            byte[] buffer = new byte[writeOnceSize];

            int readSize = 0;
            // Each pass writes only readSize bytes, because the final read usually fills less than
            // the 1024-byte buffer.
            while ((-1) != (readSize = fis.read(buffer))) {
                fos.write(buffer, 0, readSize);
            }

            fis.close();
            fos.flush();
            fos.close();

            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}
