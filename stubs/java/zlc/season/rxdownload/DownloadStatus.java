/*
 * Stand-in for RxDownload's DownloadStatus (not served): how much of a download is done.
 */
package zlc.season.rxdownload;

public class DownloadStatus {

    private final long downloadSize;
    private final long totalSize;

    public DownloadStatus(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    /** -1 when the server gave no length. */
    public long getTotalSize() {
        return totalSize;
    }
}
