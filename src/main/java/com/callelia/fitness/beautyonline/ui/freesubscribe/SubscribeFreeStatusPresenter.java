/*
 * Fetches the user's free trial-lesson status from the server and turns it into what the activity
 * shows. loadSubscribeFreeData puts the empty layout into its loading state and issues a GET. On
 * reply it either shows an error with tap-to-retry or reads the showType letter and hands one
 * matching fragment to showStatusView. The presenter writes directly to the activity's bound views
 * and checks its isDestroy flag first. The D branch stores reportId and isReadReport for
 * showReport, and the A and E branches share a per-user app-config flag.
 */
package com.callelia.fitness.beautyonline.ui.freesubscribe;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.beautyonline.common.webview.BeautyOnlineWebViewActivity;
import com.callelia.fitness.beautyonline.service.IBeautyOnLineService;
import com.callelia.fitness.beautyonline.ui.freesubscribe.fragment.SubscribeFreeFailureFragment;
import com.callelia.fitness.beautyonline.ui.freesubscribe.fragment.SubscribeFreeFinishFragment;
import com.callelia.fitness.beautyonline.ui.freesubscribe.fragment.SubscribeFreeInputFragment;
import com.callelia.fitness.beautyonline.ui.freesubscribe.fragment.SubscribeFreeSuccessInfoFragment;
import com.callelia.fitness.beautyonline.ui.freesubscribe.fragment.SubscribeFreeSuccessTipFragment;
import com.callelia.fitness.beautyonline.ui.main.fragment.OrderProcessFragment;
import com.callelia.fitness.beautyonline.ui.main.vo.BeautyPackageVO;
import com.callelia.fitness.beautyonline.ui.subscribe.course.fragment.CourseListFragment;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.EmptyLayout;

import org.json.JSONObject;

public class SubscribeFreeStatusPresenter {

    /**
     * Typed as the activity itself, which lets the presenter reach its bound layouts, isDestroy
     * flag and toast; the view interface declares none of these.
     */
    private SubscribeFreeStatusActivity subscribeFreeMainView;
    private ApplicationEx applicationEx = ApplicationEx.getInstance();
    /**
     * Set only by the D branch of a reply; showReport passes this and isReadReport to the report
     * URL builder.
     */
    private String reportId;
    private String isReadReport;
    private IBeautyOnLineService beautyOnLineService;
    private BeautyPackageVO beautyPackageVO;

    public SubscribeFreeStatusPresenter(SubscribeFreeStatusActivity subscribeFreeMainView) {
        this.subscribeFreeMainView = subscribeFreeMainView;
        beautyOnLineService = applicationEx.getServiceHelper().getBeautyOnLineService();
    }

    public void loadSubscribeFreeData(){
        // The title is shown during loading and on error, and is hidden only once a reply carries
        // data.
        subscribeFreeMainView.mTitleLayout.setVisibility(View.VISIBLE);
        // 2: loading state of the empty layout
        subscribeFreeMainView.mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        RequestParams params = new RequestParams();
        // The request is keyed on the current user's server id and a fixed version string.
        params.put("userid", applicationEx.getCurrentUser().getServerId());
        params.put("version", "2.3.0");
        ApiHttpClient.get("http://beauty.example/ws/beauty/v2/coursepackages/getshowpage", params, new ValidationHttpResponseHandler(){

            @Override
            public void onFailure(int statusCode, String msg, String responseString) {
                super.onFailure(statusCode, msg, responseString);

                if(subscribeFreeMainView == null || subscribeFreeMainView.isDestroy){
                    return;
                }
                // Failure shows the handler's message, keeps the title visible and switches to the
                // error state. Tapping the layout there reruns this whole request, loading state
                // included.
                Toast.makeText(subscribeFreeMainView, msg, Toast.LENGTH_SHORT).show();
                subscribeFreeMainView.mTitleLayout.setVisibility(View.VISIBLE);
                // 1: error state of the empty layout
                subscribeFreeMainView.mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                subscribeFreeMainView.mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadSubscribeFreeData();
                    }
                });
            }

            @Override
            public void onSuccess(int statusCode, String responseString) throws Exception {
                // The reply can arrive after the activity is gone. Returning here avoids touching
                // destroyed views or committing fragments on them.
                if(subscribeFreeMainView == null || subscribeFreeMainView.isDestroy){
                    super.onSuccess(statusCode, responseString);
                    return;
                }
                Result result = Result.parse(responseString);

                // With empty data no fragment is added, and the screen keeps the title and shows the
                // error state with a retry.
                if(!StringUtils.isEmpty(result.getData())){
                    subscribeFreeMainView.mTitleLayout.setVisibility(View.GONE);
                    // 4: hide the empty layout
                    subscribeFreeMainView.mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    // Data is a JSON object with a showType letter and a value. The value is kept
                    // as a string and passed to some fragments under the bundle key value, while D
                    // parses it as a JSON object.
                    JSONObject dataObject = new JSONObject(result.getData());
                    String showType = dataObject.optString("showType");
                    String value = dataObject.optString("value");
                    JSONObject valueObject = null;
                    Bundle bundle = new Bundle();
                    bundle.putString("value", value);
                    if("A".equals(showType)){//未预约,跳转到预约界面
                        // Example: for server id 42 the flag key is coach_update_order_success42.
                        // Only when that config is non-empty and exactly false does A show the
                        // order process fragment instead of the input form.
                        if(!StringUtils.isEmpty(applicationEx.getAppConfig("coach_update_order_success"+applicationEx.getCurrentUser().getServerId()))&&applicationEx.getAppConfig("coach_update_order_success"+applicationEx.getCurrentUser().getServerId()).equals("false")){
                            subscribeFreeMainView.showStatusView(OrderProcessFragment.newInstance(), "fragment_order_process");
                        }else{
                            SubscribeFreeInputFragment subscribeFreeInputFragment = SubscribeFreeInputFragment.newInstance();
                            subscribeFreeInputFragment.setArguments(bundle);
                            subscribeFreeMainView.showStatusView(subscribeFreeInputFragment, "fragment_subscribe_free_input");
                        }

                    } else if("B".equals(showType)){//预约成功，还没有为您排课，请耐心等待!即没有体验课
                        // The B, D, F and G fragments get no arguments. B also toasts that the
                        // booking succeeded and scheduling is pending.
                        subscribeFreeMainView.showStatusView(SubscribeFreeSuccessTipFragment.newInstance(), "fragment_subscribe_free_success_tip");
                        subscribeFreeMainView.toast("体验课预约成功,还没有为您排课，请耐心等待！");
                    } else if("C".equals(showType)){//已预约，但是还未开课
                        SubscribeFreeSuccessInfoFragment subscribeFreeSuccessInfoFragment = SubscribeFreeSuccessInfoFragment.newInstance();
                        subscribeFreeSuccessInfoFragment.setArguments(bundle);
                        subscribeFreeMainView.showStatusView(subscribeFreeSuccessInfoFragment, "fragment_subscribe_free_success_info");

                    } else if("D".equals(showType)){//课程已经完成，可以查看报告
                        if(dataObject.has("value")){
                            valueObject = new JSONObject(value);
                        }
                        // These two strings stay until the next D reply overwrites them, so
                        // showReport opens the report from the most recent finished-course reply.
                        reportId = valueObject.getString("reportId");
                        isReadReport = valueObject.getString("isReadReport");
                        subscribeFreeMainView.showStatusView(SubscribeFreeFinishFragment.newInstance(), "fragment_subscribe_free_finish");

                    } else if("E".equals(showType)){
                        // E clears the pending state that A checks. A flag of false becomes true
                        // and this user's stored order number is set to null, so a later A reply
                        // shows the input form again.
                        if(!StringUtils.isEmpty(applicationEx.getAppConfig("coach_update_order_success"+applicationEx.getCurrentUser().getServerId()))&&applicationEx.getAppConfig("coach_update_order_success"+applicationEx.getCurrentUser().getServerId()).equals("false")){
                            applicationEx.setAppConfig("coach_update_order_success"+applicationEx.getCurrentUser().getServerId(),"true");
                            applicationEx.setAppConfig("coach_update_orderno"+applicationEx.getCurrentUser().getServerId(),null);
                        }

                        // The course list gets value twice: once through the factory along with
                        // the activity, and again as the bundle argument.
                        CourseListFragment courseListFragment=CourseListFragment.newInstanceFromMain(subscribeFreeMainView,value);
                        courseListFragment.setArguments(bundle);
                        subscribeFreeMainView.showStatusView(courseListFragment, "fragment_course_list");

                    } else if("F".equals(showType)){//已开课，待处理
                        subscribeFreeMainView.showStatusView(OrderProcessFragment.newInstance(), "fragment_order_process");

                    } else if("G".equals(showType)){
                        subscribeFreeMainView.showStatusView(SubscribeFreeFailureFragment.newInstance(), "fragment_subscribe_free_failure");
                    }
                } else {
                    subscribeFreeMainView.mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    subscribeFreeMainView.mEmptyLayout.setOnLayoutClickListener(v -> loadSubscribeFreeData());
                }
                // This runs after the view updates, so an exception from parsing or JSON access
                // above skips it and propagates out of this method.
                super.onSuccess(statusCode, responseString);
            }
        });
    }

    public void refreshTip(){
        loadSubscribeFreeData();
    }

    public void showReport(){
        // reportId and isReadReport come from the last D reply and are null until one arrives.
        String url = beautyOnLineService.getReportInfoH5(reportId, isReadReport, "1");

        Bundle bundle = new Bundle();
        bundle.putString("disBottom","true");
        bundle.putString("url", url);
        Utils.jumpUI(subscribeFreeMainView, BeautyOnlineWebViewActivity.class, false, false, bundle);
    }

    public void showMore(){
        loadSubscribeFreeData();
    }
}
