/*
 * Holds one batch of files to fetch with its total size, plus progress that the downloader updates
 * in place: the size finished so far and a whole-number percent. downloadingSize and percent start
 * at 0 until set.
 */
package com.callelia.fitness.qingplus.common.download;

import java.util.List;

public class DownloadFileWrapper {
    private List<DownloadFile> downloadFiles;  //文件

    /**
     * The scanner rounds this to two decimals before passing it in.
     */
    private double downloadFileSize;  //总文件大小
    private double downloadingSize; //已下载文件大小
    private int percent; //进度值

    public DownloadFileWrapper(List<DownloadFile> downloadFiles, double downloadFileSize) {
        this.downloadFiles = downloadFiles;
        this.downloadFileSize = downloadFileSize;
    }

    public List<DownloadFile> getDownloadFiles() {
        return downloadFiles;
    }

    public void setDownloadFiles(List<DownloadFile> downloadFiles) {
        this.downloadFiles = downloadFiles;
    }

    public double getDownloadFileSize() {
        return downloadFileSize;
    }

    public void setDownloadFileSize(double downloadFileSize) {
        this.downloadFileSize = downloadFileSize;
    }


    public double getDownloadingSize() {
        return downloadingSize;
    }

    public void setDownloadingSize(double downloadingSize) {
        this.downloadingSize = downloadingSize;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }
}
