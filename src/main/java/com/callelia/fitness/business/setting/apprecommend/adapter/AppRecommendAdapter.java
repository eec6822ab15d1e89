/*
 * Backs a list of recommended apps in which each row shows an icon, a name, a description and one
 * button. The button's label and action depend on the item's installed flag: for an installed app
 * it opens the app, and otherwise it starts a download. Off Wi-Fi, the download first needs
 * confirmation in a dialog. Every download that goes ahead first reports the package name and the
 * session id to the find service, then hands the address, id and name to DownloadService. All rows
 * share the one dialog field, so it always holds the most recently built dialog.
 */
package com.callelia.fitness.business.setting.apprecommend.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.business.setting.apprecommend.vo.AppRecommendVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.service.DownloadService;
import com.callelia.fitness.service.find.IFindService;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.util.ArrayList;

public class AppRecommendAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<AppRecommendVO> appRecommendList = new ArrayList<>();

    private Context mContext;
    private ApplicationEx applicationEx;
    private IFindService findService;

    /**
     * The caller's list becomes the backing list, replacing the empty one built at the field, so
     * changes the caller makes to that list are what getCount and getView read.
     */
    public AppRecommendAdapter(Activity context, ArrayList<AppRecommendVO> appRecommendList, IFindService findService, ApplicationEx applicationEx) {
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
        this.applicationEx = applicationEx;
        this.findService = findService;
        this.appRecommendList = appRecommendList;
    }

    @Override
    public int getCount() {
        return this.appRecommendList.size();
    }

    @Override
    public Object getItem(int position) {
        return appRecommendList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        // A fresh row is inflated against the parent without being attached, and its holder is
        // stored as the tag; a recycled row gets its holder back from that tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_find_apprecommend_list_item, parent, false);
            viewHolder = new ViewHolder();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The child views are looked up again on every bind and written into the holder, whether
        // the row is new or recycled.
        viewHolder.appNameTv = (TextView) convertView.findViewById(R.id.app_name_tv);
        viewHolder.appRemarkTv = (TextView) convertView.findViewById(R.id.app_remark_tv);
        viewHolder.appImgIv = (ImageView) convertView.findViewById(R.id.app_detail_img);
        viewHolder.appDownLoadBtn = (Button) convertView.findViewById(R.id.app_download_btn);

        final AppRecommendVO appRecommendVO = appRecommendList.get(position);
        // The label comes only from the item's stored installed flag; the package manager is not
        // consulted here.
        if (appRecommendVO.isInstalled()) {
            viewHolder.appDownLoadBtn.setText("打开");
        } else {
            viewHolder.appDownLoadBtn.setText("下载");
        }
        StImageUtils.loadRoundDefault(mContext, appRecommendVO.getAppPic(), viewHolder.appImgIv);
        // Concatenating with an empty string turns the value into a String, so a null name or
        // description is shown as the text "null".
        viewHolder.appNameTv.setText(appRecommendVO.getAppName() + "");
        viewHolder.appRemarkTv.setText(appRecommendVO.getDescription() + "");

        // A new listener is set on each bind and captures this position's item, so a recycled row
        // always acts on the item it currently displays.
        viewHolder.appDownLoadBtn.setOnClickListener(view -> {
            //判断应用是否已安装
            if (!appRecommendVO.isInstalled()) {
                if (Utils.isWifiNet(mContext)) {
                    downloadPv(appRecommendVO.getAppPackageName());
                    DownloadService.downNewFile(appRecommendVO.getAppAddr(), appRecommendVO.getAppId(), appRecommendVO.getAppName());
                } else {
                    //弹出dialog确认
                    mTipsDialog = AlertDialogUtil.getCommonTipsDialog(mContext, "温馨提示", "您当前无wifi连接\n确定继续下载？", "确定", "取消", view1 -> {
                        int id = view1.getId();
                        if (id == R.id.cancle_btn) {
                            mTipsDialog.dismiss();
                        } else if (id == R.id.confirm_btn) {
                            mTipsDialog.dismiss();
                            // Confirming runs the same two steps as the Wi-Fi path, in the same
                            // order: record the download, then start it.
                            downloadPv(appRecommendVO.getAppPackageName());
                            DownloadService.downNewFile(appRecommendVO.getAppAddr(), appRecommendVO.getAppId(), appRecommendVO.getAppName());
                        }
                    });
                    mTipsDialog.show();
                }
            } else {
                //新开App
                openApp(appRecommendVO.getAppPackageName());
            }
        });
        return convertView;
    }

    /**
     * Shared by every row; each off-Wi-Fi click replaces it with a newly built dialog.
     */
    private CommonTipsDialog mTipsDialog;

    /**
     * Sends the package name as "packagename" and the application's session id as "mobileid"; the
     * response gets no handling beyond the base handler's onComplete.
     */
    private void downloadPv(String packageName) {

        RequestParams requestParams = new RequestParams();
        requestParams.put("packagename", packageName);
        requestParams.put("mobileid", applicationEx.getSid());

        findService.downloadPv(requestParams,new NaturalHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
            }
        });
    }


    /**
     * If the package has no launch intent, for example because it is no longer installed, the
     * method returns without any message. Otherwise the app is started in its own task, and that
     * task is cleared to its root activity or reset if needed.
     */
    private void openApp(String packageName) {
        Intent mAPPLauchIntent = null;
        mAPPLauchIntent = mContext.getPackageManager().getLaunchIntentForPackage(packageName);
        if (mAPPLauchIntent == null) {
            return;
        }
        mAPPLauchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        mContext.startActivity(mAPPLauchIntent);
    }

    /**
     * Caches the four child views of one row, kept on the row through setTag.
     */
    private static class ViewHolder {

        private TextView appNameTv;
        private TextView appRemarkTv;
        private ImageView appImgIv;
        private Button appDownLoadBtn;

    }

}
