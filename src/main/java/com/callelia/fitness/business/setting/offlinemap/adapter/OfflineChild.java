/*
 * Builds and updates one list row for an offline map city or province, showing its name, its size
 * in MB and a status text next to an action button that follows the city's download state. State
 * changes go through notifyViewDisplay, which stores the state and percentage on the
 * OfflineMapCity and posts a message to the Handler, where what is the state and obj is the
 * percentage. The Handler then picks a display method. A tap on the action button first checks the
 * network and Wi-Fi, sometimes asking for confirmation, then pauses or starts a download through
 * the shared OfflineMapManager depending on the stored state. A long press on a finished city
 * offers removal. handleOnClick does nothing until setOffLineCity has supplied a city.
 */
package com.callelia.fitness.business.setting.offlinemap.adapter;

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

public class OfflineChild implements View.OnClickListener, View.OnLongClickListener{
	private Context    	  mContext;

	private View       	  mOffLineChildView;

	private TextView   	  mOffLineCityName;
	private TextView      mOffLineCitySize;
	private TextView   	  mDownloadImage;
	private TextView   	  mDownloadProgress;

	private TipsDialog mTipsDialog;

	private OfflineMapCity mMapCity;

	private boolean    mIsDownloading = false;
	/**
	 * Selects downloadByProvinceName instead of downloadByCityName in startDownload, and province
	 * downloads skip the zero-size check.
	 */
	private boolean    isProvince = false;

	private OfflineMapManager amapManager;

	/**
	 * A Handler built without a Looper binds to the Looper of the thread that creates this object.
	 * Display updates therefore run on that thread after notifyViewDisplay returns, not inside it.
	 */
	private Handler handler = new Handler()
	{
		@Override
		public void handleMessage(android.os.Message msg)
		{
			super.handleMessage(msg);

            // obj must be an Integer, which notifyViewDisplay provides by autoboxing completeCode.
            int complete = (Integer) msg.obj;
			// msg.what carries the offline map state code
			switch (msg.what)
			{
				case OfflineMapStatus.LOADING: // loading
					displyaLoadingStatus(complete);
					break;
				case OfflineMapStatus.UNZIP: // unzipping
					displayUnZIPStatus(complete);
					break;
				case OfflineMapStatus.ERROR: // error
					displayExceptionStatus();
					break;
				// These codes get the same display as ERROR.
				case OfflineMapStatus.EXCEPTION_NETWORK_LOADING:
				case OfflineMapStatus.EXCEPTION_AMAP:
				case OfflineMapStatus.EXCEPTION_SDCARD:
					displayExceptionStatus();
					break;
				case OfflineMapStatus.SUCCESS: // downloaded
					displaySuccessStatus();
					break;
				case OfflineMapStatus.WAITING: // waiting
					displayWaitingStatus(complete);
					break;
				case OfflineMapStatus.PAUSE: // paused
					displayPauseStatus(complete);
					break;
				case OfflineMapStatus.NEW_VERSION: // new version available
					displayHasNewVersion();
					break;
				// CHECKUPDATES resets the row to the plain download button.
				case OfflineMapStatus.CHECKUPDATES:
					displayDefault();
					break;
				default:
					break;
			}
			return;
		};
	};

	public boolean isProvince() {
		return isProvince;
	}

	public void setProvince(boolean province) {
		isProvince = province;
	}

	public String getCityName() {
		if (mMapCity != null) {
			return mMapCity.getCity();
		}
		return null;
	}

	/**
	 * The row view and its listeners exist before amapManager is assigned, which works because the
	 * manager is only used once a click or dialog button fires.
	 */
	public OfflineChild(Context context,OfflineMapManager amapManager) {
		mContext = context;
		initView();
		this.amapManager = amapManager;
	}

	public View getOffLineChildView() {
		return mOffLineChildView;
	}

	private void initView() {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mOffLineChildView = inflater.inflate(R.layout.offlinemap_child,
				null);
		mOffLineCityName = (TextView) mOffLineChildView.findViewById(R.id.name);
		mOffLineCitySize = (TextView) mOffLineChildView.findViewById(R.id.name_size);
		mDownloadImage = (TextView) mOffLineChildView.findViewById(R.id.download_status_textview);
		mDownloadProgress = (TextView) mOffLineChildView.findViewById(R.id.download_progress_status);
		mDownloadImage.setOnClickListener(this);
		mOffLineChildView.setOnLongClickListener(this);
	}

	public void setOffLineCity(OfflineMapCity city) {
		if (city != null) {
			mMapCity = city;
			mOffLineCityName.setText(city.getCity());
			// bytes to MB, truncated to two decimals
			double sizeMb = (int) (city.getSize() / 1024.0 / 1024.0 * 100.0) / 100.0;
			mOffLineCitySize.setText(DoubleUtil.decimalOne(Double.valueOf(sizeMb)) + " M");
			// This writes the city's own state and percentage back to it and queues the matching
			// display, so the row shows the city's stored state as soon as the message is handled.
			notifyViewDisplay(mMapCity.getState(), mMapCity
					.getcompleteCode(), mIsDownloading);
		}
	}

	/**
	 * The city is updated before the message is posted, so display methods that read mMapCity see
	 * the new percentage. For example, notifyViewDisplay(LOADING, 42) stores 42, and the loading
	 * display then shows 42%.
	 */
	private void notifyViewDisplay(int mapstate,
			int completeCode, boolean isDownloading) {
		if (mMapCity != null) {
			mMapCity.setState(mapstate);
			mMapCity.setCompleteCode(completeCode);
		}
		Message msg = new Message();
		msg.what = mapstate;
		msg.obj = completeCode;
		handler.sendMessage(msg);
	}

	private void displayDefault() {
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

	private void displayWaitingStatus(int completeCode) {
		mDownloadProgress.setVisibility(View.VISIBLE);
		mDownloadImage.setVisibility(View.VISIBLE);
		mDownloadImage.setText("等待");
		mDownloadProgress.setText("等待中");
	}

	private void displayExceptionStatus() {
		mDownloadProgress.setVisibility(View.VISIBLE);
		mDownloadImage.setVisibility(View.VISIBLE);
		mDownloadImage.setText("下载");
		mDownloadProgress.setText("下载出现异常");
	}

	private void displayPauseStatus(int completeCode) {
		if(mMapCity != null)
			completeCode = mMapCity.getcompleteCode();
		mDownloadProgress.setVisibility(View.VISIBLE);
		mDownloadImage.setVisibility(View.VISIBLE);
		mDownloadImage.setText("下载");
		mDownloadProgress.setText("暂停中:" + completeCode + "%");
	}

	private void displaySuccessStatus() {
		mDownloadProgress.setVisibility(View.VISIBLE);
		mDownloadImage.setVisibility(View.GONE);
		mDownloadProgress.setText("已下载");
	}

	private void displayUnZIPStatus(int completeCode) {
		mDownloadProgress.setVisibility(View.VISIBLE);
		mDownloadImage.setVisibility(View.GONE);
		mDownloadProgress.setText("正在解压: " + completeCode +"%");

	}

	private void displyaLoadingStatus(int completeCode) {
		// Without a city, the loading state leaves the row unchanged.
		if(mMapCity == null){
			return;
		}
		mDownloadProgress.setVisibility(View.VISIBLE);
		mDownloadProgress.setText(mMapCity.getcompleteCode() +"%");
		mDownloadImage.setVisibility(View.VISIBLE);
		mDownloadImage.setText("暂停");
	}

	/**
	 * Calls pause and then restart in that order on the shared manager. Being synchronized on this
	 * row object, it cannot interleave with startDownload or showDeleteDialog on the same row.
	 */
	private synchronized void pauseDownload() {
		amapManager.pause();
		amapManager.restart();
	}

	/**
	 * Returns false for a non-province city of size 0 without contacting the manager, and also
	 * returns false after showing an AMapException's message in a toast. The caller shows the
	 * error display for either false result.
	 */
	private synchronized boolean startDownload() {
		try {
			if(isProvince){
				amapManager.downloadByProvinceName(mMapCity.getCity());
			}else{
				if(mMapCity.getSize()==0){
					return false;
				}
				amapManager.downloadByCityName(mMapCity.getCity());
			}
		} catch (AMapException e) {
			e.printStackTrace();
			Toast.makeText(mContext, e.getErrorMessage(), Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		// With no connection only a toast appears. With a connection but no Wi-Fi, the user must
		// confirm before the same handleOnClick path runs.
		if(TDevice.hasInternet()){
			if(TDevice.isWifiOpen()){
				handleOnClick();
			}else{
				mTipsDialog = AlertDialogUtil.getTipsDialog(mContext,
						"温馨提示",
						"离线地图包较大，建议在wifi环境下下载？",
						"继续下载",
						"取消下载",
						false,
						view -> {
							switch (view.getId()) {
								case R.id.confirm_btn:
									mTipsDialog.close();
									handleOnClick();
									break;
								case R.id.cancle_btn:
									mTipsDialog.close();
									break;
							}
						});
				mTipsDialog.show();
			}
		}else{
			ToastUtil.show("请检查您的网络连接...");
		}

	}

	private void handleOnClick() {
		if(mMapCity != null) {
			int state = mMapCity.getState();
			int completeCode = mMapCity.getcompleteCode();
			// LOADING pauses, and UNZIP and SUCCESS ignore the click. Every other state, including
			// paused, error and update available, starts a download.
			switch(state){
				case OfflineMapStatus.LOADING: // loading
					pauseDownload();
					// The display is set directly instead of through notifyViewDisplay, so the
					// state stored on mMapCity stays LOADING here.
					displayPauseStatus(completeCode);
					break;
				case OfflineMapStatus.UNZIP: // unzipping
				case OfflineMapStatus.SUCCESS: // downloaded
					break;
				default:
					if(startDownload()) {
						// As with pausing, only the display changes, and the city's stored state
						// is left as it was.
						displayWaitingStatus(completeCode);
					} else {
						displayExceptionStatus();
					}
					break;
			}
			Log.e("zxy-child", mMapCity.getCity() + " " + mMapCity.getState());
		}
	}

	/**
	 * The lambda reads the mTipsDialog field when a button is pressed, so a second dialog opened
	 * from this row replaces the one it closes.
	 */
	public synchronized void showDeleteDialog(final String cityName){
		mTipsDialog = AlertDialogUtil.getTipsDialog(mContext,
				"温馨提示",
				"确定要删除该城市吗？",
				"确定",
				"取消",
				false,
				view -> {
					switch (view.getId()) {
						case R.id.confirm_btn:
							mTipsDialog.close();
							amapManager.remove(cityName);
							break;
						case R.id.cancle_btn:
							mTipsDialog.close();
							break;
					}
				});
		mTipsDialog.show();
	}

	@Override
	public boolean onLongClick(View v) {
		// only downloaded cities can be deleted
		if(mMapCity.getState() == OfflineMapStatus.SUCCESS){
			showDeleteDialog(mMapCity.getCity());
		}

		// Returning false leaves the long press unconsumed, whether or not a dialog was shown.
		return false;
	}

}
