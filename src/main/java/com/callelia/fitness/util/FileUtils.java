package com.callelia.fitness.util;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;

/** Files and folders of the app on the device's storage. */
public class FileUtils {

    public static boolean isSdcardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean checkSaveLocationExists() {
        return isSdcardExist();
    }

    public static boolean checkFileExists(String path) {
        return path != null && new File(path).exists();
    }

    /** Makes the folder and its parents; true when it stands afterwards. */
    public static boolean createDirFile(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean createDirectory(String path) {
        return createDirFile(path);
    }

    public static boolean createPath(String path) {
        return createDirFile(path);
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /** Deletes everything inside the folder, keeping the folder itself. */
    public static void delAllFile(String path) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                delAllFile(file.getPath());
            }
            file.delete();
        }
    }

    public static boolean reNamePath(String oldPath, String newPath) {
        return new File(oldPath).renameTo(new File(newPath));
    }

    /** Copies source to target, then deletes the source when deleteSource is set. */
    public static void fileChannelCopy(File source, File target, boolean deleteSource) {
        try (FileChannel in = new FileInputStream(source).getChannel();
             FileChannel out = new FileOutputStream(target).getChannel()) {
            in.transferTo(0, in.size(), out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        if (deleteSource) {
            source.delete();
        }
    }

    public static long getFileSize(String path) {
        return new File(path).length();
    }

    /** The last part of a path or url. */
    public static String getFileName(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /** The name a download of url is saved under: its last part, without the query. */
    public static String getDownloadFileName(String url) {
        int query = url.indexOf('?');
        return getFileName(query < 0 ? url : url.substring(0, query));
    }

    /** Deletes the file at path when it stands but is no MP4 (no "ftyp" box at its start). */
    public static void checkMp4File(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return;
        }
        byte[] head = new byte[8];
        int read = 0;
        try (InputStream in = new FileInputStream(file)) {
            read = in.read(head);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (read < 8 || !"ftyp".equals(new String(head, 4, 4))) {
            file.delete();
        }
    }

    /**
     * Deletes the file at path when its name (before the extension) is an MD5 sum that its
     * content doesn't have, so a broken download is fetched again.
     */
    public static void checkMd5(String path) {
        File file = new File(path);
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String expected = dot < 0 ? name : name.substring(0, dot);
        if (file.isFile() && expected.matches("[0-9a-fA-F]{32}")
                && !expected.equalsIgnoreCase(com.blankj.utilcode.util.EncryptUtils.encryptMD5File2String(file))) {
            file.delete();
        }
    }

    /** Reads the stream to its end as UTF-8 text and closes it; null when it can't be read. */
    public static String readInStream(InputStream in) {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = input.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
