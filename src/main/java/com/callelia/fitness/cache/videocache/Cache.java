package com.callelia.fitness.cache.videocache;

/**
 * Store of the bytes read from a {@link Source}, filled from the start in order.
 * Counterpart for {@link Source}.
 */
public interface Cache {

    /** Bytes stored so far. */
    int available() throws ProxyCacheException;

    /** Reads up to length stored bytes from offset into buffer; returns how many were read. */
    int read(byte[] buffer, long offset, int length) throws ProxyCacheException;

    /** Adds length bytes of data at the end. */
    void append(byte[] data, int length) throws ProxyCacheException;

    /** Marks the data as whole: later caches of the same file are complete at once. */
    void complete() throws ProxyCacheException;

    boolean isCompleted();

    void close() throws ProxyCacheException;
}
