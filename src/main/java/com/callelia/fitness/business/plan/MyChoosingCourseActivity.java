/*
 * Screen that lists the user's chosen courses. init injects ThinService, attaches an Epoxy
 * controller's adapter to the recycler view and connects pull-to-refresh to loadData. loadData
 * fetches the list and passes it to the controller, and it stops the refresh spinner whether the
 * call succeeds or fails. A static flag decides whether a load comes from the automatic refresh in
 * initRefreshLayout or from onResume.
 */
package com.callelia.fitness.business.plan;

import android.content.Context;
import android.os.Bundle;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.controller.MyChoosingCourseController;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.Utils;

import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;

/**
 * 显示用户的选课计划入口
 */
public class MyChoosingCourseActivity extends BaseActivity {

    /**
     * Static, so every instance in the process shares it. Once any instance has run
     * initRefreshLayout it stays false, and later instances no longer auto-refresh; their onResume
     * loads the data instead.
     */
    private static boolean isFirstEnter = true;

    @BindView(R.id.my_choosing_course_refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.my_choosing_course_recycler)
    EpoxyRecyclerView mEpoxyRecyclerView;

    @Inject
    ThinService thinService;

    /**
     * Nothing in this class changes it, so every request asks for page 1.
     */
    private int mPageIndex = 1;

    private MyChoosingCourseController mEpoxyController;

    public static void launchActivity(Context context) {
        Utils.jumpUI(context, MyChoosingCourseActivity.class);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("自选运动课程");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        RxBus.getDefault().register(this);
        // Injection must happen before any loadData call, because loadData uses thinService.
        getActivityComponent().inject(this);

        initRecyclerView();
        initRefreshLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirstEnter){
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, matching the registration made in init.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initRecyclerView() {
        mEpoxyController = new MyChoosingCourseController(this);
        mEpoxyRecyclerView.setAdapter(mEpoxyController.getAdapter());
    }

    private void initRefreshLayout() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        if(isFirstEnter) {
            isFirstEnter = false;
            // autoRefresh shows the spinner and fires the refresh listener set above, which calls
            // loadData.
            mRefreshLayout.autoRefresh();
        }
    }

    private void loadData() {
        mRxManager.add(thinService.getMyCourseList(applicationEx.getServerId(), mPageIndex)
                .subscribe(new ResponseSubscriber<List<PlanDto>>() {
                    @Override
                    public void responseOnNext(List<PlanDto> value) {
                        mEpoxyController.setList(value);
                        mRefreshLayout.finishRefresh();
                    }

                    @Override
                    protected void responseOnError(int errorCode, String errorMessage) {
                        // On error the controller receives null instead of keeping the previous
                        // list. finishRefresh runs on both paths so the spinner always stops.
                        mEpoxyController.setList(null);
                        mRefreshLayout.finishRefresh();
                    }
                }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_choosing_course;
    }
}
