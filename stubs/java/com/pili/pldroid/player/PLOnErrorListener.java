/*
 * Stand-in for Qiniu PLDroidPlayer's PLOnErrorListener (not served): playback failed; returns true when
 * the error is handled.
 */
package com.pili.pldroid.player;

public interface PLOnErrorListener {

    int ERROR_CODE_OPEN_FAILED = -2;
    int ERROR_CODE_IO_ERROR = -5;
    int ERROR_CODE_SEEK_FAILED = -4;
    int ERROR_CODE_PREPARE_TIMEOUT = -2001;

    boolean onError(int errorCode);
}
