/*
 * Turns the shared list of recommended apps into rows, each with an icon, a name, a description
 * and one button. The button's label and action follow the entry's isInstalled flag. An installed
 * app is launched through PackageManager. Any other app first has a download reported through
 * downloadPv and is then downloaded by DownloadService. Without Wi-Fi, the download waits until
 * the user confirms it in a tips dialog kept in mTipsDialog.
 */
package com.callelia.fitness.ui.find.apprecommend.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.service.DownloadService;
import com.callelia.fitness.service.find.IFindService;
import com.callelia.fitness.ui.find.apprecommend.vo.AppRecommendVO;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.util.ArrayList;

/**
 * 应用界面列表的适配器
 */
public class AppRecommendAdapter extends BaseAdapter {
	/**
	 * The constructor replaces this with the caller's list, so changes the activity makes show up
	 * after notifyDataSetChanged.
	 */
	private ArrayList<AppRecommendVO> appRecommendList = new ArrayList<AppRecommendVO>();
	private LayoutInflater inflater;// 声明LayoutInflater
	private Context mContext;
	private ApplicationEx applicationEx;
	private IFindService findService;
	/**
	 * Kept in a field so the dialog's own click listener can dismiss it; only the dialog shown
	 * most recently is held.
	 */
	private CommonTipsDialog mTipsDialog;

	public AppRecommendAdapter(Activity activity, ArrayList<AppRecommendVO> appRecommendList, IFindService findService,
			ApplicationEx applicationEx) {
		inflater = LayoutInflater.from(activity);// 初始化加载器
		mContext = activity;
		this.applicationEx = applicationEx;
		this.findService = findService;
		this.appRecommendList = appRecommendList;
	}

	@Override
	public int getCount() {
		return appRecommendList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return appRecommendList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// Every row reports id 0, so ids don't tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			// 加载列表项布局
			convertView = inflater.inflate(R.layout.adapter_find_apprecommend_list_item, parent, false);
			// 新建ViewHolder
			holder = new ViewHolder();
			// The holder lives on the row view as its tag, so a recycled view brings its holder
			// along.
			convertView.setTag(holder);
		} else {
			// 复用已有的ViewHolder
			holder = (ViewHolder) convertView.getTag();
		}
		// Child views are looked up again on each call, whether the holder is new or reused.
		holder.appNameTv = (TextView) convertView.findViewById(R.id.app_name_tv);
		holder.appRemarkTv = (TextView) convertView.findViewById(R.id.app_remark_tv);
		holder.appImgIv = (ImageView) convertView.findViewById(R.id.app_detail_img);
		holder.appDownLoadBtn = (Button) convertView.findViewById(R.id.app_download_btn);
		final AppRecommendVO vo = appRecommendList.get(position);
		// The label is set in both branches, so a recycled row never keeps the label of the entry
		// it showed before.
		if (vo.isInstalled()) {
			holder.appDownLoadBtn.setText("打开");
		}
		else {
			holder.appDownLoadBtn.setText("下载");
		}
		GlideUtil.loadRoundCorners(mContext, vo.getAppPic(), holder.appImgIv);
		// Appending "" shows a null name as the text "null".
		holder.appNameTv.setText(vo.getAppName() + "");
		holder.appRemarkTv.setText(vo.getDescription() + "");
		// The listener is replaced on each bind and captures this position's vo, so a recycled row
		// always acts on the entry it now shows.
		holder.appDownLoadBtn.setOnClickListener(v -> {
				if (vo.isInstalled() == false) {
					if (Utils.isWifiNet(mContext)) {
						// The download count is reported before the download starts; neither call
						// waits for the other.
						downloadPv(vo.getAppPackageName());
						DownloadService.downNewFile(vo.getAppAddr(), vo.getAppId(), vo.getAppName());
					}
					else {
						mTipsDialog = AlertDialogUtil.getCommonTipsDialog(mContext, "温馨提示", "您当前无wifi连接\n确定继续下载？", "确定", "取消",
								dialogView -> {
									switch (dialogView.getId()) {
									// Cancel only closes the dialog; nothing is reported or
									// downloaded.
									case R.id.cancle_btn:
										mTipsDialog.dismiss();
										break;
									case R.id.confirm_btn:
										mTipsDialog.dismiss();
										downloadPv(vo.getAppPackageName());
										DownloadService.downNewFile(vo.getAppAddr(), vo.getAppId(), vo.getAppName());
										break;
									default:
										break;
									}
								});
						mTipsDialog.show();
					}
				}
				else {
					// Installed entries launch the app instead of downloading it again.
					openApp(vo.getAppPackageName());
				}
		});
		return convertView;
	}

	/**
	 * 上传应用下载量
	 */
	private void downloadPv(String packagename) {
		// Sends the package name and the device id; the response is left to the base handler's
		// onComplete.
		RequestParams params = new RequestParams();
		params.put("packagename", packagename);
		params.put("mobileid", applicationEx.getSid());
		findService.downloadPv(params, new NaturalHttpResponseHandler() {
			@Override
			public void onComplete(Result result) {
				super.onComplete(result);
			}
		});

	}

	private void openApp(String packageName) {
		Intent intentnew = new Intent();
		PackageManager pManager = mContext.getPackageManager();
		Intent intent = pManager.getLaunchIntentForPackage(packageName);
		// PackageManager returns null when the package has no launch intent, such as an app
		// removed since the list was loaded, and then the tap does nothing.
		if (intent == null) {
			return;
		}
		// NEW_TASK starts the app in its own task. CLEAR_TOP and RESET_TASK_IF_NEEDED bring back
		// an existing task of that app rather than stacking a new copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		mContext.startActivity(intent);
	}

	/**
	 * Caches the row's four child views; getView assigns them on every bind.
	 */
	private static class ViewHolder {
		private TextView appNameTv;
		private TextView appRemarkTv;
		private ImageView appImgIv;
		private Button appDownLoadBtn;

	}
}
