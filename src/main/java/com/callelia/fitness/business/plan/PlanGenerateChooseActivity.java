/*
 * Shows recommended slimming plans for the logged-in user and opens a plan's detail screen when
 * one is picked. launchActivity packs two flags into the intent, and init reads them back, injects
 * the service and builds the list. initData fetches the recommendations using the user's server
 * id, height and current weight and hands them to an Epoxy controller. The controller's callback
 * passes the chosen plan id to jumpToPlanDetail, which forwards both flags unchanged.
 */
package com.callelia.fitness.business.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.controller.PlanChooseController;
import com.callelia.fitness.business.plan.dto.RecommendPlansDto;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.Utils;

import javax.inject.Inject;

public class PlanGenerateChooseActivity extends BaseActivity {

    private static final String TAG = "PlanGenerateChooseActivity";

    /**
     * Kept as the context for opening the detail screen from inside the response callback.
     */
    private PlanGenerateChooseActivity mActivity;

    EpoxyRecyclerView recyclerview;

    private PlanChooseController controller;

    /**
     * Stays false when the intent carries no extras; it is passed unchanged to the detail screen.
     */
    private boolean isFromPlanChange = false;

    @Inject
    ThinService thinService;
    /**
     * Stays false when the intent carries no extras; it goes to the detail screen with the plan
     * id.
     */
    private boolean isFromRegisterOrLogin = false;

    public static void launchActivity(Context context, boolean isFromRegisterOrLogin, boolean isFromChangePlan) {
        Intent intent = new Intent(context, PlanGenerateChooseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_is_from_change_plan", isFromChangePlan);
        bundle.putBoolean("key_is_from_register_or_login", isFromRegisterOrLogin);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plan_generate_plan_choose;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection must come before initData, which calls thinService.
        getActivityComponent().inject(this);

        setSwipeBackEnable(false);

        mActivity = this;

        Bundle bundle = this.getIntent().getExtras();
        if(bundle != null) {
            isFromPlanChange = bundle.getBoolean("key_is_from_change_plan");
            isFromRegisterOrLogin = bundle.getBoolean("key_is_from_register_or_login");
        }

        initView();
        initData();
    }

    private void initView() {
        controller = new PlanChooseController();
        // The controller is attached before any data exists, so the list starts empty until the
        // response arrives.
        recyclerview.setControllerAndBuildModels(controller);
    }

    private void initData() {
        showProgressDialog();
        UserModel userModel = ApplicationEx.getInstance().getCurrentUser();
        // Without a logged-in user no request is sent; the dialog is closed and the list stays
        // empty.
        if (userModel != null) {
            mRxManager.add(
                    thinService.getRecommendPlans(userModel.getServerId(), userModel.getHeight(), userModel.getCurrentWeight())
                            .subscribe(new ResponseSubscriber<RecommendPlansDto>() {

                                @Override
                                protected void responseOnNext(RecommendPlansDto recommendPlansDto) {
                                    dismissProgressDialog();
                                    // A null body only closes the dialog, leaving the title and
                                    // list as they were.
                                    if (recommendPlansDto != null) {
                                        mTitleBar.setTitleMainText(recommendPlansDto.getTitle());
                                        // The lambda receives the id of the plan the user tapped.
                                        controller.setData(recommendPlansDto, s -> {
                                            jumpToPlanDetail(s);
                                        });
                                        LogUtils.d(TAG, "获取推荐瘦身计划成功！");
                                    }

                                }

                                @Override
                                protected void responseOnError(int responseCode, String responseMessage) {
                                    dismissProgressDialog();
                                    LogUtils.d(TAG, "获取推荐瘦身计划失败");
                                    ToastUtils.showLong("网络异常，请稍后重试");
                                }
                            }));
        } else {
            dismissProgressDialog();
        }

    }

    private void jumpToPlanDetail(String planid) {
        // The flags go out under the same keys the launch intent used, together with the plan id
        // and the FROM_CHOOSE_PLAN source marker.
        Bundle bundle = new Bundle();
        bundle.putSerializable("plan_id", planid);
        bundle.putBoolean("key_is_from_change_plan", isFromPlanChange);
        bundle.putBoolean("key_is_from_register_or_login", isFromRegisterOrLogin);
        bundle.putBoolean("show_loading", false);
        // 推荐计划
        bundle.putInt("is_from", GeneratedPlanDetailActivity.FROM_CHOOSE_PLAN);
        Utils.jumpUI(mActivity, GeneratedPlanDetailActivity.class, bundle);
    }


}
