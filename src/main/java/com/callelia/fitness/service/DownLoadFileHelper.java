/*
 * Downloads a remote file into the app's download folder, or an image into the camera folder of
 * external storage, using RxDownload on an IO thread with callbacks on the main thread. Each
 * download first requests read and write storage permission through RxPermissions and does nothing
 * if permission is refused. Saved images are then announced to the media scanner so they can show
 * in the gallery.
 */
package com.callelia.fitness.service;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.callelia.fitness.main.AppConfig;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.FileUtils;
import com.callelia.fitness.util.ToastUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import zlc.season.rxdownload.DownloadStatus;
import zlc.season.rxdownload.RxDownload;

/**
 * 文件下载
 */

public class DownLoadFileHelper {

    public static void downloadFile(final Activity activity, String url, final String fileName){
        // The folder is created before the permission result is known.
        FileUtils.createDirectory(AppConfig.Path.APPDOWNLOAD);
        RxPermissions rxPermissionscheck = new RxPermissions(activity);
        rxPermissionscheck.request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        File tu = new File(AppConfig.Path.APPDOWNLOAD+"/"+fileName);
                        if(tu.exists()){
                            tu.delete();
                        }
                        // Progress and completion are ignored and errors are only printed, so the
                        // caller gets no signal of success or failure.
                        RxDownload.getInstance().defaultSavePath(AppConfig.Path.APPDOWNLOAD).
                                download(url,fileName,null).subscribeOn(Schedulers.io()).
                                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<DownloadStatus>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(DownloadStatus downloadStatus) {

                            }
                        });

                   }
            });
    }

    public static void downloadImageToAblum(final Activity activity, String url){
        // The name is the current time in milliseconds plus ".jpg", so repeated saves of the same
        // url get different files.
        final String imgName = System.currentTimeMillis() + ".jpg";
        FileUtils.createDirectory(android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "DCIM/Camera");
        RxPermissions rxPermissionscheck = new RxPermissions(activity);
        rxPermissionscheck.request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        File tu = new File(AppConfig.Path.APPDOWNLOAD+"/"+imgName);
                        if(tu.exists()){
                            tu.delete();
                        }
                        RxDownload.getInstance().defaultSavePath(android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "DCIM/Camera").
                                download(url,imgName,null).subscribeOn(Schedulers.io()).
                                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<DownloadStatus>() {
                            @Override
                            public void onCompleted() {
                                // On completion the user is told, ApplicationEx.downloadImgUrl is
                                // cleared and the saved file is passed to scanFileAsync; errors
                                // are only printed.
                                ToastUtil.show("下载成功，图片已保存到您的相册");
                                ApplicationEx.downloadImgUrl = "";
                                scanFileAsync(activity,android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "DCIM/Camera"
                                        +File.separator+imgName);
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(DownloadStatus downloadStatus) {

                            }
                        });

                    }
                });
    }

    public static void scanFileAsync(Activity activity, String filePath) {
        // The broadcast asks the media scanner to index this one file and returns at once, without
        // waiting for the scan.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(new File(filePath)));
        activity.sendBroadcast(scanIntent);
    }
}
