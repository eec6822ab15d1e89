/*
 * Stand-in for ThinDownloadManager's DownloadStatusListener (not served): told on the main thread of a
 * download's progress, completion or failure.
 */
package com.thin.downloadmanager;

public interface DownloadStatusListener {

    void onDownloadComplete(int id);

    void onDownloadFailed(int id, int errorCode, String errorMessage);

    void onProgress(int id, long totalBytes, long downloadedBytes, int progress);
}
