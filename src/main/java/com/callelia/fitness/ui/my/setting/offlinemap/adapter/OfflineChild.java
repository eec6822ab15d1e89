/*
 * Builds one row of the offline map list for a single city or province and keeps its labels in
 * step with that entry's download state. setOffLineCity passes the city's state code and
 * completion percentage through notifyViewDisplay to a handler, and the handler picks a display
 * method. Tapping the status label checks connectivity, possibly asks for confirmation off Wi-Fi,
 * then handleOnClick pauses or starts a download through the shared OfflineMapManager. A long
 * press on a downloaded entry offers to remove it. setProvince decides whether a download goes by
 * province name or by city name, so it must be set before the user taps.
 */
package com.callelia.fitness.ui.my.setting.offlinemap.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.amap.api.maps.offlinemap.OfflineMapStatus;
import com.callelia.fitness.R;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.TDevice;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.view.dialog.TipsDialog;

/**
 * [功能说明] 离线区域
 */
public class OfflineChild implements View.OnClickListener, View.OnLongClickListener {

    private OfflineMapCity mMapCity;
    private boolean mIsDownloading = false;
    /**
     * When true, startDownload downloads by province name and skips the zero-size check; it
     * defaults to city mode.
     */
    private boolean isProvince = false;

    private Context mContext;
    private OfflineMapManager amapManager;

    private TextView mOffLineCityName;
    private TextView mOffLineCitySize;
    private TextView mDownloadImage;
    private TextView mDownloadProgress;
    private View mOffLineChildView;
    private TipsDialog mTipsDialog;

    /**
     * initView runs before the manager is stored. It only inflates views and attaches listeners,
     * so no manager call can happen until a user event arrives.
     */
    public OfflineChild(Context context, OfflineMapManager amapManager) {
        mContext = context;
        initView();
        this.amapManager = amapManager;
    }

    public boolean isProvince() {
        return isProvince;
    }

    public void setProvince(boolean province) {
        isProvince = province;
    }

    public String getCityName() {
        // Returns null until a city has been bound through setOffLineCity.
        return null == mMapCity ? null : mMapCity.getCity();
    }

    public View getOffLineChildView() {
        return mOffLineChildView;
    }

    private void initView() {
        // The row is inflated without a parent, so it only appears once a caller adds the view
        // from getOffLineChildView to a container.
        mOffLineChildView = ((LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.offlinemap_child, null);
        mOffLineCityName = (TextView) mOffLineChildView.findViewById(R.id.name);
        mOffLineCitySize = (TextView) mOffLineChildView
                .findViewById(R.id.name_size);
        mDownloadImage = (TextView) mOffLineChildView
                .findViewById(R.id.download_status_textview);
        mDownloadProgress = (TextView) mOffLineChildView
                .findViewById(R.id.download_progress_status);
        // Only the status label takes taps, while the whole row takes long presses. This object
        // handles both.
        mDownloadImage.setOnClickListener(this);

        mOffLineChildView.setOnLongClickListener(this);
    }

    public void setOffLineCity(OfflineMapCity offLineCity) {
        // A null city is ignored, and the previous binding and display stay as they were.
        if (offLineCity != null) {
            this.mMapCity = offLineCity;
            mOffLineCityName.setText(mMapCity.getCity());

            // Same byte-to-megabyte truncation as the list adapter. For example, 10,485,760 bytes
            // gives exactly 10.0 before decimalOne formats it.
            double cMemory = (int) ((mMapCity.getSize() / 1024.0 / 1024.0) * 100) / 100.0;
            mOffLineCitySize.setText(DoubleUtil.decimalOne(cMemory) + " M");
            // The display is not changed here directly. It changes when the handler processes the
            // posted message.
            notifyViewDisplay(mMapCity.getState(), mMapCity.getcompleteCode(),
                    mIsDownloading);
        }
    }

    private void notifyViewDisplay(int status, int completeCode,
                                   boolean isDownloading) {
        // Writes the state back into the city object, so handleOnClick and onLongClick later read
        // the state that was last shown.
        if (null != mMapCity) {
            mMapCity.setState(status);
            mMapCity.setCompleteCode(completeCode);
        }

        // The percentage travels boxed as an Integer in obj, and handleMessage unboxes it.
        Message msg = new Message();
        msg.what = status;
        msg.obj = completeCode;
        handler.sendMessage(msg);
    }

    /**
     * 未开始、更新、 等待中、下载异常、暂停中、解压中、解压异常原样显示
     */

    private void displayDefault() {
        // INVISIBLE hides the progress text but keeps its space in the layout.
        mDownloadProgress.setVisibility(View.INVISIBLE);
        mDownloadImage.setVisibility(View.VISIBLE);
        mDownloadImage.setText("下载");
    }

    private void displayHasNewVersion() {
        mDownloadProgress.setVisibility(View.VISIBLE);
        mDownloadImage.setVisibility(View.VISIBLE);
        mDownloadImage.setText("更新");
        mDownloadProgress.setText("有更新");
    }

    /**
     * The percentage argument is accepted but not shown.
     */
    private void displayWaitingStatus(int completecode) {
        mDownloadProgress.setVisibility(View.VISIBLE);
        mDownloadImage.setVisibility(View.VISIBLE);
        mDownloadImage.setText("等待");
        mDownloadProgress.setText("等待中");
    }

    private void displayExceptionStatus() {
        mDownloadProgress.setVisibility(View.VISIBLE);
        mDownloadImage.setVisibility(View.VISIBLE);
        mDownloadImage.setText("下载");// 重新下载
        mDownloadProgress.setText("下载出现异常");
    }

    /**
     * 暂停状态
     */
    private void displayPauseStatus(int completecode) {
        // The bound city's stored percentage wins over the argument, which is used only when no
        // city is bound.
        int completeCode = completecode;
        if (mMapCity != null) {
            completeCode = mMapCity.getcompleteCode();
        }
        mDownloadProgress.setVisibility(View.VISIBLE);
        mDownloadImage.setVisibility(View.VISIBLE);
        mDownloadImage.setText("下载");
        mDownloadProgress.setText("暂停中:" + completeCode + "%");// 继续下载
    }

    /**
     * 已下载
     */
    private void displaySuccessStatus() {
        mDownloadProgress.setVisibility(View.VISIBLE);
        // The action label is hidden because a finished download has no tap action; removal goes
        // through a long press.
        mDownloadImage.setVisibility(View.GONE);
        mDownloadProgress.setText("已下载");
    }

    /**
     * 解压中
     */
    private void displayUnZIPStatus(int completecode) {

        mDownloadProgress.setVisibility(View.VISIBLE);
        mDownloadImage.setVisibility(View.GONE);
        mDownloadProgress.setText("正在解压: " + completecode + "%");
    }

    /**
     * 下载中
     */
    private void displyaLoadingStatus(int completecode) {
        // Shows the bound city's stored percentage rather than the argument, and does nothing when
        // no city is bound.
        if (null != mMapCity) {
            mDownloadProgress.setVisibility(View.VISIBLE);
            mDownloadProgress.setText(mMapCity.getcompleteCode() + "%");

            mDownloadImage.setVisibility(View.VISIBLE);
            mDownloadImage.setText("暂停");
        }
    }

    // 暂停下载
    private synchronized void pauseDownload() {
        // pause and restart take no city, so both act on the manager as a whole rather than on
        // this row's entry.
        amapManager.pause();
        amapManager.restart();
    }

    /**
     * Expects a bound city. Returns false without calling the manager when a city's size is 0. On
     * AMapException it also returns false, after showing the error message in a toast.
     */
    private synchronized boolean startDownload() {
        boolean isSucceed = false;
        try {
            if (isProvince) {
                amapManager.downloadByProvinceName(mMapCity.getCity());
            } else {
                if (mMapCity.getSize() == 0) {
                    return isSucceed;
                }
                amapManager.downloadByCityName(mMapCity.getCity());
            }
            isSucceed = true;
        } catch (AMapException e) {
            e.printStackTrace();
            Toast.makeText(mContext, e.getErrorMessage(), Toast.LENGTH_SHORT).show();
        }
        return isSucceed;
    }

    @Override
    public void onClick(View v) {
        // With no internet only a toast appears. Off Wi-Fi the user must confirm before
        // handleOnClick runs; on Wi-Fi it runs at once.
        if (!TDevice.hasInternet()) {
            ToastUtil.show("请检查您的网络连接...");
        } else {
            if (!TDevice.isWifiOpen()) {
                mTipsDialog = AlertDialogUtil.getTipsDialog(mContext, "温馨提示", "离线地图包较大，建议在wifi环境下下载？", "继续下载", "取消下载", false,
                        v1 -> {
                            switch (v1.getId()){
                                case R.id.cancle_btn:
                                    mTipsDialog.close();
                                    break;

                                case R.id.confirm_btn:
                                    mTipsDialog.close();
                                    handleOnClick();
                                    break;

                            }
                        });
                mTipsDialog.show();
            } else {
                handleOnClick();
            }
        }
    }

    private void handleOnClick() {
        if (null != mMapCity) {
            int status = mMapCity.getState();
            int completeCode = mMapCity.getcompleteCode();
            // LOADING pauses at its percentage, UNZIP and SUCCESS ignore the tap. Any other
            // state tries a new download, then shows waiting on success or the exception state on
            // failure.
            switch (status) {
                case OfflineMapStatus.LOADING: // 下载中
                    pauseDownload();
                    // The views update at once. For example, a city stored at 42 shows the pause
                    // text with 42%.
                    displayPauseStatus(completeCode);
                    break;
                case OfflineMapStatus.UNZIP: // 解压中
                case OfflineMapStatus.SUCCESS: // 已下载
                    break;
                default:
                    boolean isSucceed = startDownload();
                    if (isSucceed) {
                        // This updates the views directly, bypassing notifyViewDisplay, so the
                        // city's stored state is not changed here and a second tap still sees the
                        // earlier state.
                        displayWaitingStatus(completeCode);
                    } else {
                        displayExceptionStatus();
                    }
                    break;
            }
            Log.e("zxy-child", mMapCity.getCity() + " " + mMapCity.getState());// 主要是用于log查看当前下载状态
        }
    }

    /**
     * The button listener closes whatever dialog mTipsDialog holds when pressed. That is this
     * dialog unless another one was created in the meantime.
     */
    public synchronized void showDeleteDialog(final String name) {
        mTipsDialog = AlertDialogUtil.getTipsDialog(mContext, "温馨提示", "确定要删除该城市吗？", "确定", "取消", false, v -> {
            switch (v.getId()){
                case R.id.cancle_btn:
                    mTipsDialog.close();
                    break;

                case R.id.confirm_btn:
                    mTipsDialog.close();
                    amapManager.remove(name);
                    break;

            }
        });
        mTipsDialog.show();
    }

    @Override
    public boolean onLongClick(View v) {

        // Needs a bound city, since mMapCity is read without a null check. Returning false leaves
        // the long press unconsumed.
        int status = mMapCity.getState();
        // 已下载的城市才可删除
        if (status == OfflineMapStatus.SUCCESS) {
            showDeleteDialog(mMapCity.getCity());
        }
        return false;
    }

    // msg.what 为下载状态，msg.obj 为完成百分比
    private Handler handler = new Handler() {
        // Maps each status to its display, CHECKUPDATES to the default one. ERROR and the three
        // EXCEPTION_ codes all show the exception state, with EXCEPTION_AMAP falling through into
        // EXCEPTION_SDCARD. Unknown codes leave the views unchanged.
        @Override
        public void handleMessage(Message msg) {
            // Built with the no-argument constructor, the handler runs messages on the looper of
            // the thread that created this object.
            super.handleMessage(msg);
            // Unboxing expects an Integer in obj, which notifyViewDisplay always supplies.
            int completeCode = (Integer) msg.obj;
            switch (msg.what) {
                case OfflineMapStatus.LOADING:
                    displyaLoadingStatus(completeCode);
                    break;
                case OfflineMapStatus.SUCCESS:
                    displaySuccessStatus();
                    break;
                case OfflineMapStatus.UNZIP:
                    displayUnZIPStatus(completeCode);
                    break;
                case OfflineMapStatus.PAUSE:
                    displayPauseStatus(completeCode);
                    break;
                case OfflineMapStatus.CHECKUPDATES:
                    displayDefault();
                    break;
                case OfflineMapStatus.WAITING:
                    displayWaitingStatus(completeCode);
                    break;
                case OfflineMapStatus.ERROR:
                    displayExceptionStatus();
                    break;
                case OfflineMapStatus.EXCEPTION_NETWORK_LOADING:
                    displayExceptionStatus();
                    break;
                case OfflineMapStatus.EXCEPTION_AMAP:

                case OfflineMapStatus.EXCEPTION_SDCARD:
                    displayExceptionStatus();
                    break;
                case OfflineMapStatus.NEW_VERSION:
                    displayHasNewVersion();

                    break;
                default:
                    break;
            }
        }
    };

}
