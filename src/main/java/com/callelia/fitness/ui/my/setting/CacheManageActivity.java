/*
 * Measures how much disk space two groups of cache directories (images and videos) use, and lets
 * the user clear either group. On init, two scan threads each sum the file sizes of their group
 * and post the total to mHandler, using the group code as the message what. The handler runs on
 * the main thread and shows each size after a short delay. Tapping a row opens a confirm dialog.
 * Confirming requests storage permissions, shows a progress dialog and starts a delete thread,
 * which posts CLEAR_DONE with the group code in arg1 so the handler can zero that row.
 */
package com.callelia.fitness.ui.my.setting;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.callelia.fitness.R;
import com.callelia.fitness.main.AppConfig;
import com.callelia.fitness.main.BaseFragmentActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.FileUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.math.BigDecimal;

public class CacheManageActivity extends BaseFragmentActivity {

    private final String TAG = CacheManageActivity.class.getSimpleName();

    @BindView(R.id.title_left)
    TextView                     titleLeft;
    @BindView(R.id.cache_video_clear_size)
    TextView                     videoSizeText;
    @BindView(R.id.cache_image_clear_size)
    TextView                     imageSizeText;
    @BindView(R.id.cache_image_progressbar)
    ProgressBar                  imageProgressbar;
    @BindView(R.id.cache_video_progressbar)
    ProgressBar                  videoProgressbar;
    @BindView(R.id.cache_image_clear_linearlayout)
    LinearLayout                 imageLinearLayout;
    @BindView(R.id.cache_video_clear_linearlayout)
    LinearLayout                 videoLinearLayout;
    /**
     * Each code is both a message what value and the type that selects which directories a thread
     * scans or deletes. They are compile-time constants, so they can serve as switch case labels.
     */
    private final int            IMAGE_DIR_SIZE    = 2;
    private final int            VIDEO_DIR_SIZE    = 4;
    private final int            CLEAR_DONE        = 8;

    /**
     * The same field holds whichever confirm dialog was opened last. Each dialog's listener reads
     * it at click time to dismiss it.
     */
    private CommonTipsDialog tipsDialog;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Both scans run at the same time and may finish in either order. Each result updates only
        // its own row.
        ScanCacheThread imageScanCacheThread = new ScanCacheThread(AppConfig.Path.IAMGESPATH, mHandler, IMAGE_DIR_SIZE);
        imageScanCacheThread.start();
        ScanCacheThread videoScanCacheThread = new ScanCacheThread(AppConfig.Path.VIDEOPATH, mHandler, VIDEO_DIR_SIZE);
        videoScanCacheThread.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cache_manage;
    }

    @OnClick({R.id.title_left, R.id.cache_image_clear_linearlayout, R.id.cache_video_clear_linearlayout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.cache_image_clear_linearlayout:
                tipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "清除其他缓存", "本操作将会清除图片等其它缓存", "确定清除", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.cancle_btn:
                                //取消
                                tipsDialog.dismiss();
                                break;
                            case R.id.confirm_btn:
                                //确定
                                clearImageCache();
                                tipsDialog.dismiss();
                                break;
                        }
                    }
                });
                tipsDialog.show();
                break;
            case R.id.cache_video_clear_linearlayout:
                tipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "清除视频缓存", "清除视频缓存后，已下载的训练视频需要重新下载", "确定清除", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.cancle_btn:
                                //取消
                                tipsDialog.dismiss();
                                break;
                            case R.id.confirm_btn:
                                //确定
                                clearVedioCache();
                                tipsDialog.dismiss();
                                break;
                        }
                    }
                });
                tipsDialog.show();
                break;
        }
    }

    /*
    * 清除图片缓存
    * 缓存包括：1、/fitness/appdownload/...
    *          2、APP图片目录
    *          3、/DCIM/.thumbnails/...
    *          4、Glide的磁盘缓存
    * */
    private void clearImageCache() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits true only when every requested permission is granted, so partial
        // consent takes the toast branch.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(hasPermission -> {
            if (hasPermission) {
                //清除文件缓存
                showProgressDialog();
                // Glide.get needs a Context, so the application context is handed to the thread.
                DeleteCacheThread deleteCacheThread = new DeleteCacheThread(IMAGE_DIR_SIZE, mHandler, getApplicationContext());
                deleteCacheThread.start();
            } else {
                ToastUtils.showShort(R.string.permission_read_write_storge_rationale);
            }
        });
    }

    /*
    * 清除视频缓存
    * */
    private void clearVedioCache() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(hasPermission -> {
            if (hasPermission) {
                //清除文件缓存
                showProgressDialog();
                DeleteCacheThread deleteCacheThread = new DeleteCacheThread(VIDEO_DIR_SIZE, mHandler, getApplicationContext());
                deleteCacheThread.start();
            } else {
                ToastUtils.showShort(R.string.permission_read_write_storge_rationale);
            }
        });
    }

    /**
     * Inner, non-static class so run can call the activity's getApplicationContext and
     * dismissProgressDialog. Its mHandler field hides the activity's field of the same name.
     */
    class ScanCacheThread extends Thread {
        String  scanPath;
        Handler mHandler;
        int     type;

        public ScanCacheThread(String path, Handler handler, int type) {
            this.scanPath = path;
            this.mHandler = handler;
            this.type = type;
        }

        @Override
        public void run() {
            Message message = new Message();
            // The handler switches on what, so it must equal the group code for the size to reach
            // the right row.
            message.what = this.type;
            try {
                switch (type) {
                    case IMAGE_DIR_SIZE:
                        //获取图片目录的缓存大小+Glide缓存目录的缓存大小
                        message.obj = getFileSize(new File(scanPath)) + getFileSize(Glide.getPhotoCacheDir(getApplicationContext()));
                        LogUtil.i(TAG, Glide.getPhotoCacheDir(getApplicationContext()).getAbsolutePath());
                        break;
                    case VIDEO_DIR_SIZE:
                        //获取视频目录的缓存大小+训练视频目录的缓存大小
                        message.obj = getFileSize(new File(scanPath)) + getFileSize(new File(AppConfig.Path.VIDEOPATHTRAINING));
                        break;
                    case CLEAR_DONE:
                        dismissProgressDialog();
                        break;
                }
                // obj holds a boxed Long, which the handler casts back to long.
                mHandler.sendMessage(message);
            } catch (Exception e) {
                ToastUtil.show(e.toString());
                e.printStackTrace();
            }
        }

        /**
         * 取得文件夹大小
         */
        public long getFileSize(File f) throws Exception {
            long size = 0;
            File flist[] = f.listFiles();
            if (flist == null) return 0;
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
     * Deletes one group's directories off the main thread, then reports through the handler.
     */
    class DeleteCacheThread extends Thread {
        int     type;
        Handler mHandler;
        Context context;

        public DeleteCacheThread(int type, Handler handler, Context context) {
            this.type = type;
            this.mHandler = handler;
            this.context = context;
        }

        @Override
        public void run() {
            // This thread was created without a Runnable, so Thread.run does nothing here.
            super.run();
            Message msg = new Message();
            msg.what = CLEAR_DONE;
            // what is already CLEAR_DONE, so the group code travels in arg1.
            msg.arg1 = this.type;
            switch (type) {
                case IMAGE_DIR_SIZE:
                    //删除APP图片专属的下载目录/fitness/appdownload/...
                    //删除APP图片目录
                    deleteAllFilesOfDir(new File(Environment.getExternalStorageDirectory(), "fitness/appdownload"));
                    deleteAllFilesOfDir(new File(AppConfig.Path.IAMGESPATH));
                    //删除系统下的图片缓存目录
                    deleteAllFilesOfDir(new File(Environment.getExternalStorageDirectory(), "DCIM/.thumbnails"));
                    //删除Glide的磁盘缓存
                    Glide.get(context).clearDiskCache();
                    // Sent only after all deletions in this branch return, so the handler's reset
                    // follows the real clearing.
                    mHandler.sendMessage(msg);
                    break;
                case VIDEO_DIR_SIZE:
                    deleteAllFilesOfDir(new File(AppConfig.Path.VIDEOPATH));
                    deleteAllFilesOfDir(new File(AppConfig.Path.VIDEOPATHTRAINING));
                    mHandler.sendMessage(msg);
                    break;
            }
        }

        /**
         * Deletes depth-first: the children go before the directory itself, since a directory
         * holding files cannot be removed. A missing path returns at once.
         */
        public void deleteAllFilesOfDir(File path) {
            if (!path.exists())
                return;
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
            // Removes the top-level directory too, not only its contents.
            FileUtils.deleteFile(path.getPath());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Passing null drops every queued message and callback, so handleMessage no longer
            // runs for messages still waiting when the activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * The no-argument Handler constructor binds to the looper of the constructing thread. Field
     * initializers run during activity construction on the main thread, so view updates happen
     * there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                // Size messages carry a boxed Long in obj, so the unboxing cast would fail if obj
                // were null.
                switch (msg.what) {
                    //获取图片目录和Glide缓存目录的大小
                    case IMAGE_DIR_SIZE:
                        //获取异步任务返回目录大小
                        final long dirSize = (long) msg.obj;
                        //更新可清除的缓存
                        titleLeft.postDelayed(() -> {
                            // The row becomes tappable only once its size is on screen. The
                            // progress bar is swapped for the text.
                            imageLinearLayout.setClickable(true);
                            imageProgressbar.setVisibility(View.GONE);
                            imageSizeText.setVisibility(View.VISIBLE);
                            imageSizeText.setText(bytes2kb(dirSize));
                        }, 300);
                        break;
                    //获取视频缓存目录的大小
                    case VIDEO_DIR_SIZE:
                        //获取异步任务返回视频缓存目录大小
                        final long vedioDirSize = (long) msg.obj;
                        //更新可清除的缓存
                        titleLeft.postDelayed(() -> {
                            videoLinearLayout.setClickable(true);
                            videoProgressbar.setVisibility(View.GONE);
                            videoSizeText.setVisibility(View.VISIBLE);
                            videoSizeText.setText(bytes2kb(vedioDirSize));
                        }, 300);
                        break;
                    //删除缓存操作结束
                    case CLEAR_DONE:
                        // Group code set by DeleteCacheThread, which picks the row to reset.
                        int whichLayout = msg.arg1;
                        if (whichLayout == IMAGE_DIR_SIZE) {
                            // The row is set to zero without rescanning: bytes2kb(0) yields
                            // "0.0KB".
                            imageSizeText.setText(bytes2kb(0));
                        }
                        if (whichLayout == VIDEO_DIR_SIZE) {
                            videoSizeText.setText(bytes2kb(0));
                        }
                        // Toast and progress-dialog dismissal wait 300 ms, matching the delay used
                        // for size updates.
                        titleLeft.postDelayed(() -> {
                            ToastUtil.show("清除完成");
                            dismissProgressDialog();
                        }, 300);
                        break;
                }
            } catch (Exception e) {
                // A failed cast or a view error is logged here, so the message is dropped without
                // crashing the app.
                e.printStackTrace();
                LogUtil.i(TAG, "Exception :" + e.toString());
            }
        }
    };

    /**
     * Tries megabytes first and falls back to kilobytes, each to two decimals. Example: 3,145,728
     * bytes gives 3.00 MB, shown as "3.0MB". Exactly 1,048,576 bytes gives 1.00, which is not
     * above 1, so it shows "1024.0KB".
     */
    final String bytes2kb(long bytes) {
        BigDecimal filesize = new BigDecimal(bytes);
        // 1024 * 1024 = 1,048,576, well inside int range.
        BigDecimal megabyte = new BigDecimal(1024 * 1024);
        // ROUND_UP moves any remainder away from zero. Example: 1,050,000 bytes is 1.00136 MB,
        // which becomes 1.01 and shows "1.01MB".
        float returnValue = filesize.divide(megabyte, 2, BigDecimal.ROUND_UP)
                .floatValue();
        if (returnValue > 1)
            return (returnValue + "MB");
        BigDecimal kilobyte = new BigDecimal(1024);
        returnValue = filesize.divide(kilobyte, 2, BigDecimal.ROUND_UP)
                .floatValue();
        // Small sizes are rounded up too. Example: 500 bytes is 0.488 KB, shown as "0.49KB".
        return (returnValue + "KB");
    }
}
