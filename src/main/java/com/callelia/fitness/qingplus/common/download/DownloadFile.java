package com.callelia.fitness.qingplus.common.download;

/**
 * One file to fetch: its name, the local path it is saved to, its type ("video" or "music"), the
 * url and its size in MB (0 when unknown). Two entries for the same local path are equal, so a
 * file shared by several actions is fetched once.
 */
public class DownloadFile {

    private final String fileName;
    private final String filePath;
    private final String fileType;
    private final String downloadUrl;
    private final double fileSize;

    public DownloadFile(String fileName, String filePath, String fileType, String downloadUrl) {
        this(fileName, filePath, fileType, downloadUrl, 0);
    }

    public DownloadFile(String fileName, String filePath, String fileType, String downloadUrl, double fileSize) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileType = fileType;
        this.downloadUrl = downloadUrl;
        this.fileSize = fileSize;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public double getFileSize() {
        return fileSize;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DownloadFile)) return false;
        DownloadFile that = (DownloadFile) o;
        return filePath != null ? filePath.equals(that.filePath) : that.filePath == null;
    }

    @Override
    public int hashCode() {
        return filePath != null ? filePath.hashCode() : 0;
    }
}
