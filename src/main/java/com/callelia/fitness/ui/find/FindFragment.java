/*
 * Shows the "Find" tab: a set of entry rows that open feature screens, a red dot on the coach
 * entry, and an app-recommendation row that is shown only when allowed. The views must be found
 * before setListener and onResume use them, and init must set the two services before onResume
 * fires requests through them. On each resume, the red dot and the recommendation row are first
 * set from values stored in appConfig. Server replies then overwrite those values and update the
 * views, so the next resume starts from the last known state.
 */
package com.callelia.fitness.ui.find;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.beautyonline.service.IBeautyOnLineService;
import com.callelia.fitness.beautyonline.ui.main.BeautyOnlineMainActivity;
import com.callelia.fitness.beautyonline.ui.subscribe.course.vo.StatusInfoVO;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.AppConfig;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.service.find.IFindService;
import com.callelia.fitness.business.setting.apprecommend.AppRecommendActivity;
import com.callelia.fitness.ui.find.bodysence.BodySenceMainActivity;
import com.callelia.fitness.business.datacenter.DataCenterActivity;
import com.callelia.fitness.ui.find.foodcalorie.CourseKeySearchActivity;
import com.callelia.fitness.ui.find.mall.paymall.ShoppingMallIndexActivity;
import com.callelia.fitness.business.mydevice.DeviceListActivity;
import com.callelia.fitness.business.outdoor.StepMainActivity;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class FindFragment extends BaseFragment implements View.OnClickListener{

    private RelativeLayout mCoachLayout;
    private RelativeLayout mMallLayout;
    private RelativeLayout mDataCenterLayout;
    private RelativeLayout mMyDeviceLayout;
    private RelativeLayout mBodySenceLayout;
    private RelativeLayout mPedometerLayout;
    private RelativeLayout mFoodCalorieLayout;
    private RelativeLayout mApprecomendLayout;

    /**
     * Used by getStatusInfo to fetch the beauty-course status; it is set in init.
     */
    private IBeautyOnLineService beautyService;

    /**
     * Used by getAppWallStatus; it is set in init.
     */
    private IFindService findService;

    /**
     * The red dot on the coach entry. Its visibility comes from the firstCoachIntroduction and
     * hasBeautyReport config values and from the status reply.
     */
    private ImageView mCoachReportRedIv;

    public static FindFragment newInstance() {
        return new FindFragment();
    }

    public FindFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_find;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // While firstCoachIntroduction is empty, the dot is always shown. That key is set to
        // "false" only when a logged-in user taps the coach entry, which turns this branch off.
        if(StringUtils.isEmpty(appConfig.get("firstCoachIntroduction"))) {
            mCoachReportRedIv.setVisibility(View.VISIBLE);
        } else {
            // When logged in, the cached hasBeautyReport is shown at once, and getStatusInfo may
            // change it later when its reply arrives. When logged out, the dot is hidden.
            if(Utils.isLogin()) {
                getStatusInfo();

                if(!StringUtils.isEmpty(appConfig.get(AppConfig.hasBeautyReport))
                        && appConfig.get(AppConfig.hasBeautyReport).equals("true")) {
                    mCoachReportRedIv.setVisibility(View.VISIBLE);

                } else {
                    mCoachReportRedIv.setVisibility(View.GONE);
                }
            } else {
                mCoachReportRedIv.setVisibility(View.GONE);
            }
        }

        // The app-wall check runs on every resume, whether or not the user is logged in.
        getAppWallStatus();
    }

    @Override
    public void findViewById() {
        // These lookups must run before setListener and onResume, which use every field found
        // here.
        mCoachReportRedIv = (ImageView) findViewById(R.id.coach_report_red_iv);

        mCoachLayout = (RelativeLayout) findViewById(R.id.find_coach_layout);
        mMallLayout = (RelativeLayout) findViewById(R.id.find_mall_layout);

        mDataCenterLayout = (RelativeLayout) findViewById(R.id.find_datacenter_layout);
        mMyDeviceLayout = (RelativeLayout) findViewById(R.id.find_mydevice_layout);

        mBodySenceLayout = (RelativeLayout) findViewById(R.id.find_bodysence_layout);
        mPedometerLayout = (RelativeLayout) findViewById(R.id.find_pedometer_layout);

        mFoodCalorieLayout = (RelativeLayout) findViewById(R.id.find_foodcalorie_layout);
        mApprecomendLayout = (RelativeLayout) findViewById(R.id.find_apprecomend_layout);

    }

    @Override
    public void setListener() {
        mCoachLayout.setOnClickListener(this);
        mMallLayout.setOnClickListener(this);

        mDataCenterLayout.setOnClickListener(this);
        mMyDeviceLayout.setOnClickListener(this);

        mBodySenceLayout.setOnClickListener(this);
        mPedometerLayout.setOnClickListener(this);
        mFoodCalorieLayout.setOnClickListener(this);
        mApprecomendLayout.setOnClickListener(this);
    }

    @Override
    public void init() {

        // The services come from the application's service helper and must be set before onResume
        // calls getStatusInfo or getAppWallStatus.
        beautyService = applicationEx.getServiceHelper().getBeautyOnLineService();

        findService = applicationEx.getServiceHelper().getFindService();

        //----------注册上传所需信息----
        applicationEx.getServiceHelper().getMyService().setRegistUpStatic();
    }

    //获取判断美体学院状态信息
    private void getStatusInfo(){
        RequestParams params = new RequestParams();
        // The request uses the current user's server id, so it is only sent from the logged-in
        // branch of onResume.
        params.put("userid", applicationEx.getCurrentUser().getServerId());
        beautyService.getStatusInfo(params, new NaturalHttpResponseHandler() {

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if(result.OK()){
                    try {
                        JSONObject resultObject = new JSONObject(result.getData());
                        StatusInfoVO vo = StatusInfoVO.parseVO(resultObject);
                        if(vo != null) {
                            // A hasReport value of 0 stores "true" and shows the dot; any other
                            // value stores "false" and hides it. A null VO or a JSON error leaves
                            // both the cached value and the dot as they were.
                            if(vo.getHasReport() == 0) {
                                appConfig.set(AppConfig.hasBeautyReport, "true");
                                mCoachReportRedIv.setVisibility(View.VISIBLE);


                            } else {
                                appConfig.set(AppConfig.hasBeautyReport, "false");
                                mCoachReportRedIv.setVisibility(View.GONE);

                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }

        });
    }


    //App推荐显示隐藏
    private void getAppWallStatus(){
        // The cached flag is applied first so the row does not wait for the network: "Y" shows it,
        // and empty or any other value hides it.
        if(!StringUtils.isEmpty(appConfig.get(AppConfig.isShowAppWall))) {
            if(appConfig.get(AppConfig.isShowAppWall).equals("Y")) {
                mApprecomendLayout.setVisibility(View.VISIBLE);
            } else {
                mApprecomendLayout.setVisibility(View.GONE);
            }
        } else {
            mApprecomendLayout.setVisibility(View.GONE);
        }

        RequestParams params = new RequestParams();
        findService.getAppWallStutas(params, new NaturalHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                // A reply that arrives after the fragment is destroyed is ignored, so views that
                // no longer exist are not touched.
                if (!isDestroy) {
                    if(result.OK()){
                        try{
                            JSONObject resultObject = new JSONObject(result.getData());
                            String status = resultObject.optString("status");
                            // An empty or missing status leaves the cached flag and the row as
                            // they are. Any non-empty value other than "Y" is stored as "N" and
                            // hides the row.
                            if(!StringUtils.isEmpty(status)){
                                if(status.equals("Y")){
                                    appConfig.set(AppConfig.isShowAppWall, "Y");
                                    mApprecomendLayout.setVisibility(View.VISIBLE);
                                } else {
                                    appConfig.set(AppConfig.isShowAppWall, "N");
                                    mApprecomendLayout.setVisibility(View.GONE);
                                }
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }
                }

            }

            @Override
            public void onFailure(int statusCode, String errorMessage, String responseString) {
                super.onFailure(statusCode, errorMessage, responseString);
                if(!isDestroy){
                    // A failed request stores "N", so the row also starts hidden on the next
                    // resume until a later reply says "Y".
                    appConfig.set(AppConfig.isShowAppWall, "N");
                    mApprecomendLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            //我的私教
            case R.id.find_coach_layout:
                // The click event is recorded before the login check, so taps made while logged
                // out are counted too.
                CustomEventUtil.onEvent(mActivity, "点击美体学院");

                if(Utils.isLogin(mActivity)) {
                    // Marking the introduction as seen stops onResume from forcing the dot on.
                    // This only happens when Utils.isLogin(mActivity) passes.
                    appConfig.set("firstCoachIntroduction", "false");

                    Utils.jumpUI(mActivity, BeautyOnlineMainActivity.class, false, false);
                }
                break;
            case R.id.find_datacenter_layout:
                // Data center, devices and pedometer open only after Utils.isLogin(mActivity)
                // passes, and their events are recorded only in that case.
                if(Utils.isLogin(mActivity)) {
                    CustomEventUtil.onEvent(mActivity, "数据中心");

                    Utils.jumpUI(mActivity, DataCenterActivity.class, false, false);
                }
                break;
            case R.id.find_mydevice_layout:
                if(Utils.isLogin(mActivity)) {
                    CustomEventUtil.onEvent(mActivity, "我的设备");

                    Utils.jumpUI(mActivity, DeviceListActivity.class, false, false);
                }
                break;
            case R.id.find_bodysence_layout:
                // Body shaping, food calorie, mall and app recommendation open without any login
                // check.
                CustomEventUtil.onEvent(mActivity,"塑身大全");

                Utils.jumpUI(mActivity, BodySenceMainActivity.class, false, false);
                break;
            case R.id.find_pedometer_layout:
                if(Utils.isLogin(mActivity)) {
                    CustomEventUtil.onEvent(mActivity,"计步器");

                    Utils.jumpUI(mActivity, StepMainActivity.class, false, false);
                }
                break;
            case R.id.find_foodcalorie_layout:
                CustomEventUtil.onEvent(mActivity,"食物热量查询");

                Bundle bundle = new Bundle();
                // The "tag" extra set to "find" goes to CourseKeySearchActivity. Unlike the other
                // entries, this one builds an explicit Intent instead of using Utils.jumpUI.
                bundle.putString("tag", "find");

                Intent intent = new Intent();
                intent.putExtras(bundle);
                intent.setClass(getActivity(), CourseKeySearchActivity.class);
                startActivity(intent);

                break;
            case R.id.find_mall_layout:
                CustomEventUtil.onEvent(mActivity,"享瘦商城");

                Utils.jumpUI(mActivity, ShoppingMallIndexActivity.class, false, false);
                break;
            case R.id.find_apprecomend_layout:

                // No analytics event is recorded for this entry.
                Utils.jumpUI(mActivity, AppRecommendActivity.class, false, false);

                break;
            default:
                break;
        }
    }


}
