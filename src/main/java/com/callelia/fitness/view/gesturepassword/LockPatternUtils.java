/*
 * A pattern is turned into bytes through LockPatternView.patternToString and then SHA-1, so saved
 * patterns only match while that string form stays the same. saveLockPattern writes the digest to
 * one file in the app's files directory. checkPattern reads the whole file back and compares it
 * byte for byte. Every instance uses the same file name, so clearLock on any instance removes the
 * pattern for all of them.
 */
package com.callelia.fitness.view.gesturepassword;

import android.content.Context;

import com.callelia.fitness.business.setting.gesturepassword.view.LockPatternView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;

/**
 * 手势密码的保存、校验与清除：只保存手势的 SHA-1 摘要，存放在应用私有目录的文件里。
 */
public class LockPatternUtils {

    private static final String LOCK_PATTERN_FILE = "gesture.key";

    private final File mLockFile;

    public LockPatternUtils(Context context) {
        mLockFile = new File(context.getFilesDir(), LOCK_PATTERN_FILE);
    }

    /** 保存新的手势密码，替换原有的 */
    public void saveLockPattern(List<LockPatternView.Cell> pattern) {
        FileOutputStream out = null;
        try {
            // FileOutputStream truncates the file, so the new 20-byte digest replaces the old one
            // rather than being appended.
            out = new FileOutputStream(mLockFile);
            out.write(patternToHash(pattern));
        } catch (IOException e) {
            // Write failures become unchecked exceptions, so callers see the failure rather than a
            // pattern that was never stored.
            throw new IllegalStateException(e);
        } finally {
            close(out);
        }
    }

    /** 与保存的手势密码比对；没有保存过手势密码时不通过 */
    public boolean checkPattern(List<LockPatternView.Cell> pattern) {
        if (!mLockFile.exists()) {
            return false;
        }
        // The buffer is sized to the file; a file of any length other than the 20-byte digest can
        // never equal a fresh hash.
        byte[] stored = new byte[(int) mLockFile.length()];
        FileInputStream in = null;
        try {
            in = new FileInputStream(mLockFile);
            int read = 0;
            while (read < stored.length) {
                int n = in.read(stored, read, stored.length - read);
                if (n < 0) {
                    // Reaching end of file before the buffer is full means the file shrank while
                    // it was being read; this counts as no match.
                    return false;
                }
                read += n;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            close(in);
        }
        return Arrays.equals(stored, patternToHash(pattern));
    }

    /** 清除手势密码 */
    public void clearLock() {
        mLockFile.delete();
    }

    private static byte[] patternToHash(List<LockPatternView.Cell> pattern) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(LockPatternView.patternToString(pattern).getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // 已经读写完毕
            }
        }
    }
}
