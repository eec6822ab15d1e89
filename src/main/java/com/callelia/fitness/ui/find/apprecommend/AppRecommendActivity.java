/*
 * Shows a list of recommended apps fetched from the find service and marks the ones already
 * installed on this device. The init path looks up the find service, starts DownloadService and
 * binds the adapter to appRecommendList; onResume then requests the list. The response handler
 * refills that same list object in place and calls notifyDataSetChanged. This works because the
 * adapter keeps a reference to this list rather than building its own.
 */
package com.callelia.fitness.ui.find.apprecommend;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.service.DownloadService;
import com.callelia.fitness.service.find.IFindService;
import com.callelia.fitness.ui.find.apprecommend.adapter.AppRecommendAdapter;
import com.callelia.fitness.ui.find.apprecommend.vo.AppRecommendVO;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用推荐列表界面
 */
public class AppRecommendActivity extends BaseActivity implements View.OnClickListener {
	@BindView(R.id.back_tv)
	TextView mBackTv;
	@BindView(R.id.app_recommend_listview)
	ListView mListView;
	@BindView(R.id.error_layout)
	public EmptyLayout mEmptyLayout;

	/**
	 * Shared with the adapter by reference, so it must be cleared and refilled, never reassigned,
	 * or the adapter would keep drawing the old rows.
	 */
	ArrayList<AppRecommendVO> appRecommendList = new ArrayList<AppRecommendVO>();
	AppRecommendAdapter adapter;
	private IFindService findService;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_find_apprecommend_list;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);

		setListener();
		// Sets findService and the adapter, which getAppRecommendList and mHandler both rely on.
		init();
	}

	private void init() {
		findService = applicationEx.getServiceHelper().getFindService();
		Intent intent = new Intent(this, DownloadService.class);
		startService(intent);
		adapter = new AppRecommendAdapter(this, appRecommendList, findService, applicationEx);
		mListView.setAdapter(adapter);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The list is requested on every resume, so the installed marks are rebuilt after the user
		// installs an app and comes back.
		getAppRecommendList();
	}

	/**
	 * 获取应用推荐列表
	 */
	final void getAppRecommendList() {
		// 加载中
		mEmptyLayout.setErrorType(2);
		RequestParams params = new RequestParams();
		// The request is keyed by the device id taken from applicationEx.getSid().
		params.put("mobileid", applicationEx.getSid());
		findService.getAppWallList(params, mHandler);
	}

	private NaturalHttpResponseHandler mHandler = new NaturalHttpResponseHandler() {

		@Override
		public void onComplete(Result result) {
			super.onComplete(result);
			// Once the activity is destroyed, late responses are dropped so no views are touched.
			if (isDestroy) {
				return;
			}
			if (result.OK()) {
				// 隐藏
				mEmptyLayout.setErrorType(4);
				appRecommendList.clear();
				// Entries are parsed from the response data and marked as installed before the
				// adapter redraws.
				appRecommendList.addAll(AppRecommendVO.parse(result.getData()));
				removeInstalledApp(appRecommendList);
				if (appRecommendList == null || appRecommendList.size() == 0) {
					// 无数据
					mEmptyLayout.setErrorType(3);
				}
				adapter.notifyDataSetChanged();
			}
		}

		@Override
		public void onFailure(int statusCode, String errorMessage, String responseString) {
			if (isDestroy) {
				return;
			}
			// 网络错误
			mEmptyLayout.setErrorType(1);
			// Tapping the error layout sends the same request again.
			mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					getAppRecommendList();
				}
			});
			// Concatenating with "" shows the text "null" rather than passing a null message.
			ToastUtil.show("" + errorMessage);
		}
	};

	private void setListener() {
		mBackTv.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_tv:
			this.finish();
			break;
		}
	}

	/**
	 * 标记列表中已安装的应用
	 */
	final void removeInstalledApp(ArrayList<AppRecommendVO> appRecommendList) {
		// Compares every installed package with every entry, so 3 packages and 2 entries take 6
		// comparisons. A match sets isInstalled to true; no entry is taken out of the list.
		List<PackageInfo> allPackageList = getPackageManager().getInstalledPackages(PackageManager.GET_PERMISSIONS);
		for (int i = 0; i < allPackageList.size(); i++) {
			for (int j = 0; j < appRecommendList.size(); j++) {
				// Assumes each entry has a non-null package name, since equals is called on it.
				if (appRecommendList.get(j).getAppPackageName().equals(allPackageList.get(i).packageName)) {
					appRecommendList.get(j).setIsInstalled(true);
				}
			}
		}
	}

	public static void launchActivity(Context ctx) {
		// Other screens open this one through this method, which delegates to Utils.jumpUI.
		Utils.jumpUI(ctx, AppRecommendActivity.class);

	}
}
