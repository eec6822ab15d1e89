/*
 * Shows a list of recommended apps fetched from the server and marks the ones already installed on
 * the device. Each onResume calls getAppRecommendList, which shows a loading state and sends the
 * request. On success mHandler refills the shared list, marks installed packages and notifies the
 * adapter. On failure it shows a network error that retries on tap. The adapter is created in init
 * over the same list object, so in-place edits to appRecommendList are what it displays.
 */
package com.callelia.fitness.business.setting.apprecommend;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.business.setting.apprecommend.adapter.AppRecommendAdapter;
import com.callelia.fitness.business.setting.apprecommend.vo.AppRecommendVO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.service.DownloadService;
import com.callelia.fitness.service.find.IFindService;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用推荐
 */
public class AppRecommendActivity extends BaseActivity {

	@BindView(R.id.app_recommend_listview)
	ListView mListView;
	@BindView(R.id.error_layout)
	public EmptyLayout mEmptyLayout;

	/**
	 * Shared by reference with the adapter; it is cleared and refilled rather than replaced, so
	 * the adapter sees the new data.
	 */
	private ArrayList<AppRecommendVO> appRecommendList = new ArrayList<>();
	private AppRecommendAdapter adapter;
	private IFindService findService;

	private NaturalHttpResponseHandler mHandler = new NaturalHttpResponseHandler() {

		@Override
		public void onComplete(Result result) {
			super.onComplete(result);
			if (result.OK()) {
				mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
				appRecommendList.clear();

				appRecommendList.addAll(AppRecommendVO.parse(result.getData()));

				// Marking runs before the empty check and the notify, so the redraw already shows
				// which apps are installed.
				removeInstalledApp(appRecommendList);
				if (appRecommendList == null || appRecommendList.size() == 0) {
					mEmptyLayout.setErrorType(EmptyLayout.NODATA);
				}

				adapter.notifyDataSetChanged();
			}
		}

		@Override
		public void onFailure(int code, String error, String detail) {
			mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
			// Tapping the error layout reruns the same request, which sets the layout back to
			// loading.
			mEmptyLayout.setOnLayoutClickListener(v -> {
				getAppRecommendList();
			});
			// Prefixing with "" turns a null error into the text "null" instead of passing null to
			// the toast.
			ToastUtil.show("" + error);
		}
	};

	@Override
	protected void setTitleBar() {
		super.setTitleBar();
		mTitleBar.setTitleMainText("女神的小心机");
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		init();
	}
	
	private void init() {
		findService = applicationEx.getServiceHelper().getFindService();
		startService(new Intent(this, DownloadService.class));
		adapter = new AppRecommendAdapter(this, appRecommendList, findService, applicationEx);
		mListView.setAdapter(adapter);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refetching on every resume recomputes the installed marks, so apps installed while the
		// user was away show as installed.
		getAppRecommendList();
	}

	/**
	 * 获取应用推荐列表
	 */
	private void getAppRecommendList() {
		mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
		RequestParams params = new RequestParams();
		params.put("mobileid", applicationEx.getSid());
		findService.getAppWallList(params, mHandler);

	}

	/**
	 * 标记已经安装了的应用
	 *
	 */
	private void removeInstalledApp(ArrayList<AppRecommendVO> list) {

		// Compares every installed package with every list entry; for example, 200 packages and 10
		// entries make 2000 comparisons. Entries are only marked as installed, never removed from
		// the list.
		List<PackageInfo> packages = getPackageManager().getInstalledPackages(PackageManager.GET_PERMISSIONS);
		for (int i = 0; i < packages.size(); i++) {
			for (int j = 0; j < list.size(); j++) {
				if (list.get(j).getAppPackageName().equals(packages.get(i).packageName)) {
					list.get(j).setIsInstalled(true);
				}
			}

		}
	}

	public static void launchActivity(Context context) {
		Utils.jumpUI(context, AppRecommendActivity.class);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_find_apprecommend_list;
	}

}
