/*
 * Keeps the bytes in a RandomAccessFile on either the .download file or, once complete, the final
 * file. The two states differ only by which File object is current, since isCompleted compares
 * file with completeFile. Every method is synchronized on the instance, so one thread reading and
 * another appending never interleave a seek with the other's read or write. A caller appends until
 * the source ends, then calls complete(), which closes the handle, renames the file and reopens it
 * read-only; close() releases the handle in either state.
 */
package com.callelia.fitness.cache.videocache;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * {@link Cache} in a file. While it is filled the bytes go to "name.download"; complete() renames
 * that to the file, so the file exists only when it holds the whole source.
 */
public class FileCache implements Cache {

    private static final String TEMP_POSTFIX = ".download";

    private final File completeFile;
    private File file;
    private RandomAccessFile dataFile;

    /**
     * Throws when a missing parent folder can't be made; a path with no parent skips that check.
     */
    public FileCache(File file) throws ProxyCacheException {
        this.completeFile = file;
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new ProxyCacheException("Can't create cache folder " + dir);
        }
        // An existing final file counts as whole; otherwise any .download left from earlier is
        // reopened, and appends continue at its end because append seeks to the length first.
        this.file = file.exists() ? file : new File(file.getPath() + TEMP_POSTFIX);
        try {
            // The mode tests the parameter, so a finished file opens read-only, matching the
            // completed state in which append throws before writing.
            dataFile = new RandomAccessFile(this.file, file.exists() ? "r" : "rw");
        } catch (IOException e) {
            throw new ProxyCacheException("Error opening cache file " + this.file, e);
        }
    }

    /** Deletes the cached file at path and any part of it still being filled. */
    public static void deleteCacheFile(String path) {
        new File(path).delete();
        new File(path + TEMP_POSTFIX).delete();
    }

    @Override
    public synchronized int available() throws ProxyCacheException {
        try {
            return (int) dataFile.length();
        } catch (IOException e) {
            throw new ProxyCacheException("Error reading length of " + file, e);
        }
    }

    @Override
    public synchronized int read(byte[] buffer, long offset, int length) throws ProxyCacheException {
        try {
            dataFile.seek(offset);
            // RandomAccessFile returns -1 once offset is at or past the end, and the serving loop
            // stops on that.
            return dataFile.read(buffer, 0, length);
        } catch (IOException e) {
            throw new ProxyCacheException("Error reading " + file, e);
        }
    }

    @Override
    public synchronized void append(byte[] data, int length) throws ProxyCacheException {
        if (isCompleted()) {
            throw new ProxyCacheException("Cache " + file + " is already complete");
        }
        try {
            // Seeking to the length before each write makes it an append even after a read has
            // moved the shared file pointer.
            dataFile.seek(dataFile.length());
            dataFile.write(data, 0, length);
        } catch (IOException e) {
            throw new ProxyCacheException("Error writing " + file, e);
        }
    }

    @Override
    public synchronized void complete() throws ProxyCacheException {
        if (isCompleted()) {
            return;
        }
        close();
        if (!file.renameTo(completeFile)) {
            throw new ProxyCacheException("Error renaming " + file + " to " + completeFile);
        }
        // file is switched only after a successful rename, and from then on isCompleted is true
        // and append refuses data.
        file = completeFile;
        try {
            dataFile = new RandomAccessFile(file, "r");
        } catch (IOException e) {
            throw new ProxyCacheException("Error opening " + file, e);
        }
    }

    @Override
    public synchronized boolean isCompleted() {
        return file.equals(completeFile);
    }

    @Override
    public synchronized void close() throws ProxyCacheException {
        try {
            dataFile.close();
        } catch (IOException e) {
            throw new ProxyCacheException("Error closing " + file, e);
        }
    }
}
