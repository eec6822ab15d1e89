package com.torvavio.ble.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Small text files of the scale code under the app's private files folder. Paths end with "/".
 */
public class FileUtils2 {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String getAppDir(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/qnble/";
    }

    public static String getDataPath(Context context) {
        return getAppDir(context) + "data/";
    }

    /**
     * The file's text, or null when it can't be read.
     */
    public static String readFile(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), UTF8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Replaces the file's text, making its folders first; false when it can't be written.
     */
    public static boolean writeFile(String content, String path) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(UTF8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
