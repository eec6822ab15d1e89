/*
 * Turns the JSON array string stored under "value" in the fragment arguments into BeautyPackageVO
 * objects, then routes item taps to the right screen. It holds the concrete PackageListFragment so
 * it can reach its activity for events and navigation. The routing checks the url first and then
 * getIsFree. A non-empty url opens the web view. isFree 0 enters the experience-class branch,
 * which chooses a dialog, the free-subscribe screen or a report page from isClick, isSoldOut and
 * reportId. Any other value opens the service package list. resume, pause and destroy do nothing.
 */
package com.callelia.fitness.beautyonline.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.callelia.fitness.beautyonline.common.webview.BeautyOnlineWebViewActivity;
import com.callelia.fitness.beautyonline.service.IBeautyOnLineService;
import com.callelia.fitness.beautyonline.ui.freesubscribe.SubscribeFreeStatusActivity;
import com.callelia.fitness.beautyonline.ui.main.vo.BeautyPackageVO;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.ServicePackageListActivity;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.Presenter;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.FreeCourseSoldOutDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class PackageListPresenter implements Presenter {

    private PackageListFragment packageListView;
    /**
     * Each call to initPackageData appends to this list without clearing it, and the same list
     * object is the one handed to the adapter.
     */
    private List<BeautyPackageVO> beautyPackageVOs = new ArrayList<>();
    private ApplicationEx applicationEx = ApplicationEx.getInstance();
    private IBeautyOnLineService beautyOnLineService;

    public PackageListPresenter(PackageListFragment packageListView) {
        this.packageListView = packageListView;
        beautyOnLineService = applicationEx.getServiceHelper().getBeautyOnLineService();
    }

    public void initPackageData(Bundle bundle) {
        // A null bundle leaves the list empty and never calls setAdapter.
        if(bundle!=null){
            String value = bundle.getString("value");
            try {
                JSONArray jsonArray = new JSONArray(value);
                for (int i = 0; i < jsonArray.length(); i++) {
                    BeautyPackageVO beautyPackageVO = BeautyPackageVO.parse(jsonArray.getJSONObject(i));
                    beautyPackageVOs.add(beautyPackageVO);
                }
                // Runs only when every element parsed; if element i throws, the earlier entries
                // stay in the list but no adapter is attached, so nothing is shown.
                packageListView.setAdapter(beautyPackageVOs);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    public void showPackage(int position) {
        // The item comes from the adapter, which wraps the same list filled in initPackageData, so
        // the position maps straight onto that list.
        BeautyPackageVO beautyPackageVO = (BeautyPackageVO) packageListView.getAdapter().getItem(position);
        CustomEventUtil.onEvent(packageListView.getActivity(),"轻MALL-"+beautyPackageVO.getName());
        // Shared by the free-subscribe and service-package branches; each of them puts in only its
        // own key.
        Bundle bundle = new Bundle();
        // A non-empty url wins over every other field, so getIsFree and the sold-out state are not
        // consulted for these packages.
        if(!StringUtils.isEmpty(beautyPackageVO.getUrl())){
            //h5页面
            Bundle h5Bundle = new Bundle();
            // The extras are plain strings: disBottom is passed as the string "true" and the title
            // is the package name.
            h5Bundle.putString("disBottom", "true");
            h5Bundle.putString("url", beautyPackageVO.getUrl());
            h5Bundle.putString("title", beautyPackageVO.getName());
            Utils.jumpUI(packageListView.getActivity(),BeautyOnlineWebViewActivity.class,false,false,h5Bundle);
        }else {
            if(beautyPackageVO.getIsFree() == 0){
                //体验课
                CustomEventUtil.onEvent(packageListView.getActivity(), "进入体验课");
                // isClick 0 leads to the sold-out check; any other value leads to the report-id
                // check.
                if(beautyPackageVO.getIsClick() == 0){
                    if(beautyPackageVO.isSoldOut()){//是否预约完毕(true:完毕，false:没有完毕)
                        // The dialog's positive button only dismisses it, and the user stays on
                        // the list.
                        final FreeCourseSoldOutDialog freeCourseSoldOutDialog = new FreeCourseSoldOutDialog(packageListView.getActivity(), "啊哦，小伙伴们的热情高涨，体验课目前已经预约的太多啦！过几天再来看看吧！");
                        freeCourseSoldOutDialog.setOnPositiveListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                freeCourseSoldOutDialog.dismiss();
                            }
                        });
                        freeCourseSoldOutDialog.show();
                    }else {
                        bundle.putSerializable("beautyPackageVO", beautyPackageVO);
                        SubscribeFreeStatusActivity.launcherActivity(packageListView.getActivity(), bundle);
                    }
                }else {
                    // With an empty reportId only a dialog is shown; otherwise the service builds
                    // the report URL from the id.
                    if(StringUtils.isEmpty(beautyPackageVO.getReportId())){
                        final FreeCourseSoldOutDialog freeCourseSoldOutDialog = new FreeCourseSoldOutDialog(packageListView.getActivity(), "只空想，无行动，是无法打败肉肉的！快去查看更多其他课程吧！");
                        freeCourseSoldOutDialog.setOnPositiveListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                freeCourseSoldOutDialog.dismiss();
                            }
                        });
                        freeCourseSoldOutDialog.show();
                    }else{
                        //跳转到报告
                        String url = beautyOnLineService.getReportInfoH5(beautyPackageVO.getReportId(), "0","0");
                        Bundle reportBundle = new Bundle();
                        reportBundle.putString("disBottom", "true");
                        reportBundle.putString("url", url);
                        Intent intent = new Intent();
                        intent.putExtras(reportBundle);
                        intent.setClass(packageListView.getActivity(), BeautyOnlineWebViewActivity.class);
                        // The activity, not the fragment, starts this web view with request code
                        // 1, so the result arrives in the activity's onActivityResult.
                        packageListView.getActivity().startActivityForResult(intent, 1);
                    }
                }
            }else {
                //主题套餐
                CustomEventUtil.onEvent(packageListView.getActivity(), "进入主题套餐");
                // The package id is the only extra the service package list receives.
                bundle.putString("coursePackagesId", beautyPackageVO.getCoursePackagesId());
                Utils.jumpUI(packageListView.getActivity(),ServicePackageListActivity.class,false,false,bundle);
            }

        }
    }
}
