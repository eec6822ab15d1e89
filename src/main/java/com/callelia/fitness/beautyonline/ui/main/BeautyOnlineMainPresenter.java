/*
 * Drives the main screen of the online booking area: it asks the server which state to show for
 * the current user and puts the matching fragment into the activity, and it syncs a locally stored
 * pending order with the server. setView must run before loadSubscribeData, showReport or
 * updateOrderStatus, since they use the activity without a null check. Calls share state through
 * per-user config keys (order number, order type, success flag), each suffixed with the user's
 * server id. They also share reportId, which is set by a "D" response and read by showReport.
 */
package com.callelia.fitness.beautyonline.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.beautyonline.common.webview.BeautyOnlineWebViewActivity;
import com.callelia.fitness.beautyonline.service.IBeautyOnLineService;
import com.callelia.fitness.beautyonline.ui.freesubscribe.fragment.SubscribeFreeFailureFragment;
import com.callelia.fitness.beautyonline.ui.freesubscribe.fragment.SubscribeFreeFinishFragment;
import com.callelia.fitness.beautyonline.ui.freesubscribe.fragment.SubscribeFreeSuccessInfoFragment;
import com.callelia.fitness.beautyonline.ui.freesubscribe.fragment.SubscribeFreeSuccessTipFragment;
import com.callelia.fitness.beautyonline.ui.main.fragment.OrderProcessFragment;
import com.callelia.fitness.beautyonline.ui.main.fragment.PackageListFragment;
import com.callelia.fitness.beautyonline.ui.subscribe.course.fragment.CourseListFragment;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.Presenter;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.EmptyLayout;

import org.json.JSONObject;

public class BeautyOnlineMainPresenter implements Presenter {

    private ApplicationEx applicationEx;
    private IBeautyOnLineService beautyOnLineService;
    private BeautyOnlineMainActivity beautyOnlineMainView;
    /**
     * Null until a response of show type "D" is handled; showReport passes it on as it is.
     */
    private String reportId;

    /**
     * Completion handler for updateOrderStatus. On an OK result it clears the stored order number
     * and type and sets the success flag to "true", so later checks for a pending "false" flag no
     * longer match.
     */
    private ValidationHttpResponseHandler mHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            if (result.OK()) {
                //更新本地订单状态
                applicationEx.setAppConfig("coach_update_orderno" + applicationEx.getCurrentUser().getServerId(),
                        null);
                applicationEx.setAppConfig("coach_update_order_success" + applicationEx.getCurrentUser().getServerId(),
                        "true");
                applicationEx.setAppConfig("coach_update_ordertype" + applicationEx.getCurrentUser().getServerId(),
                        null);
            }
        }
    };

    public BeautyOnlineMainPresenter(){

        // The view is not set here; setView supplies it afterwards.
        applicationEx = ApplicationEx.getInstance();
        beautyOnLineService = applicationEx.getServiceHelper().getBeautyOnLineService();

    }

    public void setView(@NonNull BeautyOnlineMainActivity mainView){
        this.beautyOnlineMainView = mainView;
    }

    /**
     * Lifecycle hooks do nothing; the request callbacks check the activity's isDestroy flag before
     * touching it instead.
     */
    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    /**
     * 请求课程预约页面展示状态,以及数据
     */
    public void loadSubscribeData() {

        // Shows the title and a loading state first. Both are hidden only when the response
        // carries data.
        beautyOnlineMainView.mTitleLayout.setVisibility(View.VISIBLE);
        beautyOnlineMainView.mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

        RequestParams params = new RequestParams();
        // Sends the user id, a fixed client version string and a source marker.
        params.put("userid", applicationEx.getCurrentUser().getServerId());
        params.put("version", "2.3.0");
        params.put("from", "A");

        ApiHttpClient.get("http://beauty.callelia.com/ws/beauty/v2/coursepackages/getshowpage", params, new
                ValidationHttpResponseHandler() {
                    @Override
                    public void onFailure(int errorCode, String errorMessage, String errorData) {
                        super.onFailure(errorCode, errorMessage, errorData);
                        // The activity may have been destroyed while the request was in flight, so
                        // the UI is touched only if it is still alive.
                        if (beautyOnlineMainView != null && !beautyOnlineMainView.isDestroy) {
                            Toast.makeText(beautyOnlineMainView, errorMessage, Toast.LENGTH_SHORT).show();
                            beautyOnlineMainView.mTitleLayout.setVisibility(View.VISIBLE);
                            beautyOnlineMainView.mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                            // Tapping the error layout retries the whole load.
                            beautyOnlineMainView.mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadSubscribeData();
                                }
                            });
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, String content) throws Exception {
                        // The base handler's onSuccess is still invoked on every path, both here
                        // and at the end.
                        if (beautyOnlineMainView == null || beautyOnlineMainView.isDestroy) {
                            super.onSuccess(statusCode, content);
                            return;
                        }
                        Result result = Result.parse(content);

                        // A response with empty data is treated like a failure: the error layout
                        // with retry is shown, and the title stays visible.
                        if (!StringUtils.isEmpty(result.getData())) {
                            beautyOnlineMainView.mTitleLayout.setVisibility(View.GONE);
                            beautyOnlineMainView.mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

                            // The data is a JSON object holding showType and value. The value is
                            // forwarded under the "value" argument to the fragments that take the
                            // bundle (package list, success info, course list). A showType other
                            // than A to G hides the title and empty layout but shows no fragment.
                            JSONObject showPageObject = new JSONObject(result.getData());
                            String showType = showPageObject.optString("showType");
                            String showValue = showPageObject.optString("value");
                            JSONObject reportObject = null;
                            Bundle bundle = new Bundle();
                            bundle.putString("value", showValue);
                            if ("A".equals(showType)) {
                                // The isEmpty check runs first so that equals is never called on a
                                // missing flag. For example, a flag of "false" shows
                                // OrderProcessFragment, while "true", empty or missing shows the
                                // package list.
                                if (!StringUtils.isEmpty(
                                        applicationEx.getAppConfig("coach_update_order_success" + applicationEx
                                                .getCurrentUser()
                                                .getServerId())) && applicationEx.getAppConfig(
                                        "coach_update_order_success" + applicationEx.getCurrentUser().getServerId()).equals("false")) {

                                    beautyOnlineMainView.showStatusView(OrderProcessFragment.newInstance(),
                                            "fragment_order_process");
                                } else {

                                    PackageListFragment packageFragment = PackageListFragment.newInstance();
                                    packageFragment.setArguments(bundle);
                                    beautyOnlineMainView.showStatusView(packageFragment,
                                            "fragment_package_list");
                                }

                            } else if ("B".equals(showType)) {

                                // Shows the tip fragment together with a toast message.
                                beautyOnlineMainView.showStatusView(SubscribeFreeSuccessTipFragment.newInstance(),
                                        "fragment_subscribe_free_success_tip");
                                beautyOnlineMainView.toast("体验课预约成功,还没有为您排课，请耐心等待！");

                            } else if ("C".equals(showType)) {
                                SubscribeFreeSuccessInfoFragment infoFragment = SubscribeFreeSuccessInfoFragment.newInstance();
                                infoFragment.setArguments(bundle);
                                beautyOnlineMainView.showStatusView(infoFragment,
                                        "fragment_subscribe_free_success_info");

                            } else if ("D".equals(showType)) {
                                // Here the value is itself JSON. Its reportId is kept for
                                // showReport.
                                if (showPageObject.has("value")) {
                                    reportObject = new JSONObject(showValue);
                                }
                                reportId = reportObject.getString("reportId");
                                beautyOnlineMainView.showStatusView(SubscribeFreeFinishFragment.newInstance(),
                                        "fragment_subscribe_free_finish");

                            } else if ("E".equals(showType)) {
                                // If a pending "false" flag exists, it is set to "true" and the
                                // stored order number is cleared locally, without calling
                                // updateOrderStatus. The stored order type is left unchanged.
                                if (!StringUtils.isEmpty(applicationEx.getAppConfig("coach_update_order_success" +
                                        applicationEx.getCurrentUser().getServerId())) && applicationEx.getAppConfig(
                                        "coach_update_order_success" + applicationEx.getCurrentUser().getServerId()).equals
                                        ("false")
                                        ) {
                                    applicationEx.setAppConfig("coach_update_order_success" + applicationEx.getCurrentUser()
                                            .getServerId(), "true");
                                    applicationEx.setAppConfig("coach_update_orderno" + applicationEx.getCurrentUser()
                                                    .getServerId(),
                                            null);
                                }
                                // The course list gets the activity and the raw value, and also
                                // the same bundle as its arguments.
                                CourseListFragment courseFragment = CourseListFragment.newInstanceFromMain(beautyOnlineMainView,
                                        showValue);
                                courseFragment.setArguments(bundle);
                                beautyOnlineMainView.showStatusView(courseFragment,
                                        "fragment_course_list");

                            } else if ("F".equals(showType)) {

                                // Shows order processing unconditionally, unlike type "A", which
                                // depends on the local flag.
                                beautyOnlineMainView.showStatusView(OrderProcessFragment.newInstance(),
                                        "fragment_order_process");

                            } else if ("G".equals(showType)) {

                                beautyOnlineMainView.showStatusView(SubscribeFreeFailureFragment.newInstance(),
                                        "fragment_subscribe_free_failure");

                            }

                        } else {
                            beautyOnlineMainView.mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                            beautyOnlineMainView.mEmptyLayout.setOnLayoutClickListener(v -> loadSubscribeData());
                        }
                        super.onSuccess(statusCode, content);

                    }
                });

    }

    public void showReport() {
        // Builds the report page URL from reportId, with two fixed "1" arguments.
        String reportUrl = beautyOnLineService.getReportInfoH5(reportId, "1", "1");
        Bundle arg = new Bundle();
        // The web view activity reads the disBottom flag and the url. It is started with request
        // code 1 so the main activity can react to its result.
        arg.putString("disBottom", "true");
        arg.putString("url", reportUrl);
        Intent i = new Intent();
        i.putExtras(arg);
        i.setClass(beautyOnlineMainView, BeautyOnlineWebViewActivity.class);
        beautyOnlineMainView.startActivityForResult(i, 1);
    }

    /**
     * refreshTip, OrderProcess and showMore each just reload the state, so the server decides
     * which fragment comes next.
     */
    public void refreshTip() {
        loadSubscribeData();
    }

    public void OrderProcess() {
        loadSubscribeData();
    }

    public void showMore() {
        loadSubscribeData();
    }

    /**
     * 更新本地订单状态
     */
    public void updateOrderStatus(){
        // Sends a request only when the flag is exactly "false" and an order number is stored;
        // otherwise nothing happens. The order type may be missing and is sent as it is. mHandler
        // clears the local state on success.
        if(!StringUtils.isEmpty(applicationEx.getAppConfig(
                "coach_update_order_success" + applicationEx.getCurrentUser().getServerId()))
                && applicationEx.getAppConfig("coach_update_order_success" + applicationEx
                .getCurrentUser().getServerId()).equals(
                "false") && !StringUtils.isEmpty(applicationEx.getAppConfig("coach_update_orderno" +
                applicationEx.getCurrentUser().getServerId()))){
            String orderno = applicationEx.getAppConfig("coach_update_orderno" + applicationEx.getCurrentUser()
                    .getServerId());
            String ordertype = applicationEx.getAppConfig("coach_update_ordertype" + applicationEx.getCurrentUser()
                    .getServerId());
            RequestParams params = new RequestParams();
            params.put("ordernum", orderno);
            params.put("type", ordertype);
            beautyOnLineService.updateOrderStatus(params, mHandler);
        }
    }

}
