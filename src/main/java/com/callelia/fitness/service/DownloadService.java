/*
 * Static entry downNewFile starts a download through RxDownload without needing the service, while
 * install needs the running instance saved in sService. So a file finishing while the service is
 * stopped is saved but no installer opens.
 */
package com.callelia.fitness.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.content.FileProvider;

import com.callelia.fitness.main.AppConfig;
import com.callelia.fitness.util.ToastUtil;

import java.io.File;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import zlc.season.rxdownload.RxDownload;

/**
 * Downloads the apps that the app recommendation screen offers into AppConfig.Path.APPDOWNLOAD, one
 * file per app id, and, while the service runs, opens the installer on each finished file.
 */
public class DownloadService extends Service {

    /**
     * Set in onCreate and cleared in onDestroy. install treats null as not running and skips.
     */
    private static DownloadService sService;

    @Override
    public void onCreate() {
        super.onCreate();
        sService = this;
    }

    @Override
    public void onDestroy() {
        sService = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service start-only; nothing can bind to it.
        return null;
    }

    public static void downNewFile(String url, int appId, String appName) {
        // File name is the app id, e.g. appId 42 gives 42.apk in the download directory.
        final File apk = new File(AppConfig.Path.APPDOWNLOAD, appId + ".apk");
        ToastUtil.show("开始下载" + appName);
        // Work runs on the io scheduler and callbacks on the main thread. Progress statuses are
        // ignored, so only the error and completion callbacks act.
        RxDownload.getInstance().download(url, apk.getName(), apk.getParent())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.show("下载失败" + appName);
                }, () -> install(apk));
    }

    private static void install(File apk) {
        if (sService == null) {
            return;
        }
        // The content URI comes from FileProvider with authority packageName + ".fileprovider".
        // NEW_TASK is required to start an activity from a service context, and the read grant
        // lets the installer open the URI.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(sService, sService.getPackageName() + ".fileprovider", apk),
                        "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sService.startActivity(intent);
    }
}
