package com.callelia.fitness.cache.videocache;

/**
 * Common abstraction for any source of data can be read.
 * Counterpart for {@link Cache}.
 */
public interface Source {

    /**
     * Obtains total availalbe length of data on server side. This method should be invoked after {@link #open(int)}.
     *
     * @return length of source in bytes. Return {@link Integer#MIN_VALUE} if impossible to obtain (due errors etc.).
     */
    int available() throws ProxyCacheException;

    /**
     * Opens source and makes it ready to {@link #read(byte[])},
     * and started reading data from {@code offset}.
     *
     * @param offset data offset.
     * @throws ProxyCacheException if error occurs.
     */
    void open(int offset) throws ProxyCacheException;

    /**
     * Closes source for releasing resources.
     *
     * @throws ProxyCacheException if error occurs.
     */
    void close() throws ProxyCacheException;

    /**
     * Reads some data from source and returns number of read bytes.
     *
     * @throws ProxyCacheException if source is unavailable or some error occurs during watching.
     */
    int read(byte[] buffer) throws ProxyCacheException;

}
