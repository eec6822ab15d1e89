/*
 * Settings screen that shows how much disk space the image and video caches use and lets the user
 * clear either one. On start, two worker threads sum file sizes under each cache's folders and
 * post the totals to mHandler, which updates the size text on the UI thread. A tap on a row opens
 * a confirm dialog; confirming requests storage permissions, shows a progress dialog and starts a
 * worker that deletes the folders and posts CLEAR_DONE. The codes IMAGE_DIR_SIZE and
 * VIDEO_DIR_SIZE name the scan, the delete job and the message alike, and the handler routes by
 * them. The package-private view fields are assigned by CacheManageActivity_ViewBinding.
 */
package com.callelia.fitness.business.setting;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.callelia.fitness.R;
import com.callelia.fitness.business.setting.offlinemap.ui.DownloadOfflineMapActivity;
import com.callelia.fitness.main.AppConfig;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.FileUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.math.BigDecimal;

public class CacheManageActivity extends BaseActivity {

    /**
     * Assigned from the layout by CacheManageActivity_ViewBinding and set back to null by its
     * unbind.
     */
    TextView videoSizeText;
    TextView imageSizeText;
    ProgressBar imageProgressbar;
    ProgressBar videoProgressbar;
    LinearLayout imageLinearLayout;
    LinearLayout videoLinearLayout;
    RelativeLayout settingCacheOfflineMapLayout;

    private final String TAG = "CacheManageActivity";
    private CommonTipsDialog tipsDialog;
    //常量
    private final int IMAGE_DIR_SIZE = 0x2;
    /**
     * Together with IMAGE_DIR_SIZE these are distinct message codes: the two size codes serve as
     * msg.what for scan results and as msg.arg1 inside CLEAR_DONE to say which cache was cleared.
     */
    private final int VIDEO_DIR_SIZE = 0x4;
    private final int CLEAR_DONE = 0x8;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        settingCacheOfflineMapLayout.setVisibility(View.VISIBLE); // the shared layout hides it from the older copy, which has no offline map
        //图片缓存扫描
        ScanCacheThread scanCacheThread = new ScanCacheThread(AppConfig.Path.IAMGESPATH, mHandler, IMAGE_DIR_SIZE);
        // The two scans run in parallel and may report in either order; each result updates only
        // its own row.
        scanCacheThread.start();
        //视频缓存扫描
        ScanCacheThread scanVideoCacheThread = new ScanCacheThread(AppConfig.Path.VIDEOPATH, mHandler, VIDEO_DIR_SIZE);
        scanVideoCacheThread.start();
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("缓存管理");
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_cache_manage;
    }

    /**
     * Click target for the three rows wired by the view binding; tipsDialog is reassigned on each
     * click and the dialog callbacks read the field, so they act on the dialog most recently
     * shown.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cache_image_clear_linearlayout:
                tipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "清除其他缓存",
                        "本操作将会清除图片等其它缓存", "确定清除", "取消", view1 -> {
                            switch (view1.getId()) {
                                case R.id.cancle_btn:
                                    tipsDialog.dismiss();
                                    break;
                                case R.id.confirm_btn:
                                    // Clearing only starts here; the dialog closes at once while
                                    // the deletion runs on a worker thread.
                                    clearImageCache();
                                    tipsDialog.dismiss();
                                    break;
                            }
                        });
                tipsDialog.show();
                break;
            case R.id.cache_video_clear_linearlayout:
                tipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "清除视频缓存",
                        "清除视频缓存后，已下载的训练视频需要重新下载", "确定清除", "取消", view1 -> {
                            switch (view1.getId()) {
                                case R.id.cancle_btn:
                                    tipsDialog.dismiss();
                                    break;
                                case R.id.confirm_btn:
                                    clearVedioCache();
                                    tipsDialog.dismiss();
                                    break;
                            }
                        });
                tipsDialog.show();
                break;
            case R.id.setting_cache_offline_map_layout:
                Utils.jumpUI(this, DownloadOfflineMapActivity.class, false, false);
                break;
        }
    }

    private void clearImageCache() {
        RxPermissions permissions = new RxPermissions(this);
        // RxPermissions emits a single Boolean that is true only when both storage permissions are
        // granted; on refusal nothing is deleted and a rationale toast is shown instead.
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                showProgressDialog();
                // The progress dialog stays up until the handler receives CLEAR_DONE for this job.
                new DeleteCacheThread(IMAGE_DIR_SIZE, mHandler, getApplicationContext()).start();
            } else {
                ToastUtils.showShort(R.string.permission_read_write_storge_rationale);
            }
        });
    }

    private void clearVedioCache() {
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                showProgressDialog();
                new DeleteCacheThread(VIDEO_DIR_SIZE, mHandler, getApplicationContext()).start();
            } else {
                ToastUtils.showShort(R.string.permission_read_write_storge_rationale);
            }
        });
    }

    /**
     * Created on the activity's thread with that thread's looper, so messages sent from the worker
     * threads are handled on the UI thread, where the views may be changed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    //缓存信息
                    case IMAGE_DIR_SIZE:
                        final long imagesize = (long) msg.obj;
                        // The size is shown after a 300 ms delay, and the row is made clickable
                        // only once its size is known.
                        mTitleBar.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                imageLinearLayout.setClickable(true);
                                imageProgressbar.setVisibility(View.GONE);
                                imageSizeText.setVisibility(View.VISIBLE);
                                imageSizeText.setText(bytes2kb(imagesize));
                            }
                        }, 300);
                        break;
                    case VIDEO_DIR_SIZE:
                        final long videosize = (long) msg.obj;
                        mTitleBar.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                videoLinearLayout.setClickable(true);
                                videoProgressbar.setVisibility(View.GONE);
                                videoSizeText.setVisibility(View.VISIBLE);
                                videoSizeText.setText(bytes2kb(videosize));
                            }
                        }, 300);
                        break;
                    case CLEAR_DONE:
                        //清除完成,缓存大小显示为0
                        int arg1 = msg.arg1;
                        // arg1 carries the type the delete thread was built with, so only the
                        // cleared row is reset; bytes2kb(0) shows it as 0.0KB.
                        if (arg1 == IMAGE_DIR_SIZE) {
                            imageSizeText.setText(bytes2kb(0));
                        }
                        if (arg1 == VIDEO_DIR_SIZE) {
                            videoSizeText.setText(bytes2kb(0));
                        }
                        mTitleBar.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show("清除完成");
                                dismissProgressDialog();
                            }
                        }, 300);
                        break;
                }
            } catch (Exception e) {
                // A failure while updating the views is logged and swallowed, so later messages
                // are still handled.
                e.printStackTrace();
                LogUtils.i(TAG, "Exception :" + e.toString());
            }
        }
    };

    /**
     * Worker that measures one cache and posts its byte total as a Long in msg.obj, with msg.what
     * set to the type it was built with.
     */
    class ScanCacheThread extends Thread {
        String scanPath;
        int type;
        Handler mHandler;

        public ScanCacheThread(String scanPath, Handler handler, int type) {
            this.scanPath = scanPath;
            this.mHandler = handler;
            this.type = type;
        }

        @Override
        public void run() {
            Message msg = new Message();
            msg.what = this.type;
            try {
                switch (this.type) {
                    case IMAGE_DIR_SIZE:
                        // The image total also counts Glide's photo cache directory; the video
                        // total adds the training video folder.
                        msg.obj = getFileSize(new File(scanPath)) + getFileSize(Glide.getPhotoCacheDir(getApplicationContext()));
                        LogUtils.i(TAG, Glide.getPhotoCacheDir(getApplicationContext()).getAbsolutePath());
                        break;
                    case VIDEO_DIR_SIZE:
                        msg.obj = getFileSize(new File(scanPath)) + getFileSize(new File(AppConfig.Path.VIDEOPATHTRAINING));
                        break;
                    case CLEAR_DONE:
                        dismissProgressDialog();
                        break;
                }
                mHandler.sendMessage(msg);
            } catch (Exception e) {
                ToastUtil.show(e.toString());
                e.printStackTrace();
            }
        }

        /**
         * Sums file lengths recursively; listFiles returns null for a missing path, a plain file
         * or an unreadable folder, which counts as 0 bytes. Example: a folder with files of 100
         * and 200 bytes and a subfolder holding one 50-byte file gives 350.
         */
        public long getFileSize(java.io.File f) throws Exception {
            long size = 0;
            java.io.File flist[] = f.listFiles();
            if (flist == null) {
                return 0;
            }
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + getFileSize(flist[i]);
                } else {
                    size = size + flist[i].length();
                }
            }
            return size;
        }
    }

    /**
     * Worker that deletes one cache's folders, chosen by type, and then sends CLEAR_DONE with that
     * type in arg1.
     */
    class DeleteCacheThread extends Thread {
        int type;
        Handler mHandler;
        Context context;

        public DeleteCacheThread(int type, Handler mHandler, Context context) {
            this.type = type;
            this.mHandler = mHandler;
            this.context = context;
        }

        @Override
        public void run() {
            super.run();
            Message msg = new Message();
            msg.what = CLEAR_DONE;
            msg.arg1 = this.type;
            switch (this.type) {
                //清除图片等缓存
                case IMAGE_DIR_SIZE:
                    // The image job also removes the app download folder and the thumbnails folder
                    // under external storage, which the image scan does not count.
                    deleteAllFilesOfDir(new File(Environment.getExternalStorageDirectory(), "fitness/appdownload"));
                    deleteAllFilesOfDir(new File(AppConfig.Path.IAMGESPATH));
                    deleteAllFilesOfDir(new File(Environment.getExternalStorageDirectory(), "DCIM/.thumbnails"));
                    //清除Glide缓存
                    Glide.get(context).clearDiskCache();
                    // Glide's disk cache is cleared here on the worker thread, as Glide requires,
                    // and the message is sent only after every deletion has returned.
                    mHandler.sendMessage(msg);
                    break;
                //清除视频
                case VIDEO_DIR_SIZE:
                    deleteAllFilesOfDir(new File(AppConfig.Path.VIDEOPATH));
                    deleteAllFilesOfDir(new File(AppConfig.Path.VIDEOPATHTRAINING));
                    mHandler.sendMessage(msg);
                    break;
            }
        }

        /**
         * Depth first: children are removed before their folder, so each folder is empty when it
         * is deleted; a missing path is a no-op and a plain file is deleted directly.
         */
        public void deleteAllFilesOfDir(File path) {
            if (!path.exists()) {
                return;
            }
            if (path.isFile()) {
                FileUtils.deleteFile(path.getPath());
                return;
            }
            File[] files = path.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    deleteAllFilesOfDir(files[i]);
                }
            }
            FileUtils.deleteFile(path.getPath());
        }
    }

    /**
     * 字节数转换为MB或KB字符串
     */
    private String bytes2kb(long bytes) {
        // Uses MB when the rounded-up size is above 1 MB, else KB. Example: 1572864 bytes gives
        // 1.5MB; 512000 bytes gives 0.49 MB, so it falls back to 500.0KB; exactly 1048576 bytes
        // gives 1.00, which is not above 1, so 1024.0KB.
        BigDecimal filesize = new BigDecimal(bytes);
        BigDecimal megabyte = new BigDecimal(1024 * 1024);
        float returnValue = filesize.divide(megabyte, 2, BigDecimal.ROUND_UP)
                .floatValue();
        if (returnValue > 1)
            return (returnValue + "MB");
        BigDecimal kilobyte = new BigDecimal(1024);
        returnValue = filesize.divide(kilobyte, 2, BigDecimal.ROUND_UP)
                .floatValue();
        return (returnValue + "KB");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops messages already queued for this handler once the screen is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
