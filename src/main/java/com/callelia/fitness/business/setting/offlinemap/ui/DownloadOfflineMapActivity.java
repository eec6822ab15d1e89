/*
 * Shows the offline map cities already downloaded through the AMap offline manager, switching
 * between a list and an empty-state layout. On each onResume, and on each removal the manager's
 * listener reports, it rebuilds the manager, re-reads the downloaded cities and binds a fresh
 * adapter. onDestroy destroys the last manager created. The title bar's right text opens
 * OfflineMapActivity.
 */
package com.callelia.fitness.business.setting.offlinemap.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.callelia.fitness.R;
import com.callelia.fitness.business.setting.offlinemap.adapter.DownloadOfflineMapAdapter;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 已下载地图列表界面
 */
public class DownloadOfflineMapActivity extends BaseActivity {
	/**
	 * Static, so it is shared by all instances of this screen; each refresh replaces it with a new
	 * manager.
	 */
	private static OfflineMapManager amapManager;
	List<OfflineMapCity> dataList = new ArrayList<OfflineMapCity>();
	DownloadOfflineMapAdapter adapter;

	@BindView(R.id.downloaded_listview)
	ListView mListview;

	@BindView(R.id.downloaded_empty_layout)
	RelativeLayout emptyLayout;

	@Override
	protected void setTitleBar() {
		super.setTitleBar();
		mTitleBar.setTitleMainText("已下载地图");
		mTitleBar.setRightText("城市列表");
		mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.jumpUI(DownloadOfflineMapActivity.this, OfflineMapActivity.class, false, false);
			}
		});
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
	}


	@Override
	protected int getLayoutId() {
		return R.layout.activity_downloaded_offlinemap;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshing here means that returning from the city list screen shows the cities
		// downloaded there.
		getDownloadOfflineMapCityList();
	}

	public void getDownloadOfflineMapCityList() {
		amapManager = new OfflineMapManager(this, offlineMapDownloadListener);
		// Empties the previous list before dataList is pointed at the manager's list, which may be
		// null.
		if (dataList != null) {
			dataList.clear();
		}
		List<OfflineMapCity> downloadMapCityList = amapManager.getDownloadOfflineMapCityList();
		dataList = downloadMapCityList;
		// A null or empty result shows the empty layout instead of the list.
		if (downloadMapCityList != null && downloadMapCityList.size() != 0) {
			mListview.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
		} else {
			mListview.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		}
		// A new adapter is bound on every refresh, built over the manager that was just created.
		adapter = new DownloadOfflineMapAdapter(this, amapManager, dataList);
		mListview.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	OfflineMapManager.OfflineMapDownloadListener offlineMapDownloadListener = new OfflineMapManager.OfflineMapDownloadListener() {

		@Override
		public void onDownload(int status, int completeCode, String downName) {

		}

		@Override
		public void onCheckUpdate(boolean hasNew, String name) {

		}

		@Override
		public void onRemove(boolean success, String name, String describe) {
			// 删除后刷新已下载列表
			getDownloadOfflineMapCityList();
		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (amapManager != null) {
			amapManager.destroy();
		}
	}

}
