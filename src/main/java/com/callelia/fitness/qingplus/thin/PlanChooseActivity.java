/*
 * Lets the user pick one recommended slimming plan set and subscribe to it. init wires the clicks
 * and starts a refresh through ListPageHelper, which was given this activity as its data-load
 * listener. The reply fills the title, the tips and the Epoxy list, and the model at adapter
 * position 1 is preselected. Later selections arrive through notifyModelsChanged, which moves the
 * checked model and rewrites the start button. Pressing start sends the chosen scheme ids; on
 * success it sets the scheme-first flag and closes.
 */
package com.callelia.fitness.qingplus.thin;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.helper.ModelCenterHelper;
import com.callelia.fitness.qingplus.thin.dto.PlanChooseDto;
import com.callelia.fitness.qingplus.thin.models.PlanChooseItemModel_;
import com.callelia.fitness.qingplus.thin.plan.dto.PlanSetDto;
import com.callelia.fitness.qingplus.thin.remote.ThinService;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

import java.util.List;

import javax.inject.Inject;

public class PlanChooseActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener, AdapterNotifyListener, View.OnClickListener {

    /**
     * Public and static, so it outlives the instance. Only setDefaultCheckPlan sets it, and
     * getLayoutId, finish and onDestroy reset it to an empty string.
     */
    public static String checkedId = "";
    @Inject
    ThinService                         thinService;
    @BindView(R.id.text_title)
    TextView                            textTitle;
    @BindView(R.id.text_jumping)
    TextView                            textJumping;
    @BindView(R.id.recycler_view)
    RecyclerView                        recyclerView;
    @BindView(R.id.pull_refresh_layout)
    SwipeRefreshLayout                  pullRefreshLayout;
    @BindView(R.id.btn_start)
    Button                              btnStart;
    @BindView(R.id.text_tips)
    TextView                            textTips;
    BaseEpoxyAdapter                    adapter;
    ListPageHelper                      listPageHelper;
    ModelCenterHelper.Params            modelParam;
    /**
     * Scheme ids of the selected plan set, sent by start. If Utils.isListEmpty reports the list
     * empty, start shows an error toast instead of sending.
     */
    List<String> checkedPlanIds;
    /**
     * The previously selected model, kept so notifyModelsChanged can rebind that row as well as
     * the new one.
     */
    EpoxyModel<?>                       checkedModel;

    public PlanChooseActivity() {
        // Created in the constructor so it already exists when init hands it to ListPageHelper.
        adapter = new BaseEpoxyAdapter();
    }

    @Override
    protected void onDestroy() {
        checkedId = "";
        super.onDestroy();
    }

    @Override
    public void finish() {
        checkedId = "";
        super.finish();
    }

    @Override
    protected int getLayoutId() {
        // Clearing here as well drops any id left over from an earlier screen when this one
        // fetches its layout.
        checkedId = "";
        return R.layout.activity_plan_choose;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setSwipeBackEnable(false);

        // Must run before the first load, because loadData calls thinService.
        getActivityComponent().inject(this);

        setListener();

        // Passed to ModelCenterHelper.parseData with this activity as the notify listener, so the
        // models built from the reply can report selections back through notifyModelsChanged.
        modelParam = new ModelCenterHelper.Params();
        modelParam.setAdapterNotifyListener(this);

        listPageHelper = new ListPageHelper(pullRefreshLayout, recyclerView, adapter, this);
        // There is no empty view and no paging, because one request returns the whole list.
        listPageHelper.setShowEmptyView(false);
        listPageHelper.setIsLoadMoreEnabled(false);
        listPageHelper.onRefresh();
    }

    private void setListener(){
        btnStart.setOnClickListener(this);
        textJumping.setOnClickListener(this);
    }

    @Override
    public void loadData(boolean isRefresh) {
        // The same request serves first load and refresh; isRefresh is not used. On error a
        // message is shown and the refresh state ends.
        mRxManager.add(thinService.getRecommendPlanSet(applicationEx.getServerId()).subscribe(new ResponseSubscriber<PlanChooseDto>() {
            @Override
            protected void responseOnError(String message) {
                listPageHelper.setSwipeRefreshLoadedState();
                ToastUtil.show(message);
            }

            @Override
            public void responseOnNext(PlanChooseDto planChooseDto) {
                textTitle.setText(planChooseDto.getTitle());
                textTips.setText(planChooseDto.getBrief());
                // The parsed models replace the list first, so the default chosen next reads
                // position 1 of the new data.
                listPageHelper.ensureList(ModelCenterHelper.parseData(planChooseDto.getThinList(), modelParam));
                setDefaultCheckPlan();
            }
        }));
    }

    private void setDefaultCheckPlan(){
        // Position 1 is the default plan. If that model is not a PlanChooseItemModel_, nothing is
        // preselected and checkedId, checkedPlanIds and the button stay as they were.
        EpoxyModel<?> defaultPlan = adapter.getModel(1);
        if(defaultPlan != null && defaultPlan instanceof PlanChooseItemModel_){
            checkedModel = defaultPlan;
            PlanSetDto planSetDto = ((PlanChooseItemModel_)(defaultPlan)).item();
            checkedId = planSetDto.getId();
            String name = planSetDto.getName();
            checkedPlanIds = planSetDto.getSchemeIds();
            changeStartText(name);
        }

        // Runs whether or not a default was found, so every row is redrawn after the load.
        adapter.notifyModelsChanged();
    }

    private void changeStartText(String name){
        // An empty name leaves the button's text and visibility unchanged.
        if(!StringUtils.isEmpty(name)){
            // The two splits together cut the name at its earliest colon of either width. For
            // "A:b：c", the full-width split gives "A:b" and the ASCII split then gives "A".
            if(name.contains("：")){
                name = name.split("：")[0];
            }

            if(name.contains(":")){
                name = name.split(":")[0];
            }

            btnStart.setText("已选：" + name + "，现在开始瘦");
            btnStart.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.text_jumping:
                // Skipping writes the same flag that a successful start writes, then closes
                // without sending any request.
                appConfig.setSchemeFirst(1, applicationEx.getAuthUserId());
                finish();
                break;
            case R.id.btn_start:
                start();
                break;
        }
    }

    private void start(){

        // This check comes before showProgressDialog, so an invalid selection never leaves a
        // dialog open.
        if(Utils.isListEmpty(checkedPlanIds)) {
            ToastUtil.show("无效组合");
            return;
        }

        showProgressDialog();

        // Reports the chosen plan's id as a custom event before the request goes out.
        if(checkedModel instanceof PlanChooseItemModel_){
            CustomEventUtil.onFirEyeEvent("58aa60993ef8b0a51cf2c612", ((PlanChooseItemModel_)checkedModel).item().getId());
        }

        // On error only the dialog is dismissed. The screen stays open with its selection intact,
        // so the user can press start again.
        mRxManager.add(thinService.subrec(applicationEx.getServerId(), checkedPlanIds)
                   .subscribe(new ResponseSubscriber<String>() {
                       @Override
                       public void responseOnError(String message) {
                           dismissProgressDialog();
                       }

                       @Override
                       public void responseOnNext(String result) {
                           appConfig.setSchemeFirst(1, applicationEx.getAuthUserId());
                           dismissProgressDialog();
                           finish();
                       }
                   }));
    }

    @Override
    public void notifyModelsChanged(int type, EpoxyModel<?> model) {

        // Both the old and the new model are rebound so the change appears on both rows.
        // checkedModel is replaced even when the new model is not a PlanChooseItemModel_, and the
        // type argument is ignored.
        if(checkedModel != null){
            adapter.notifyModelChanged(checkedModel);
        }

        adapter.notifyModelChanged(model);
        checkedModel = model;

        // Unlike setDefaultCheckPlan, this path updates checkedPlanIds and the button text but
        // leaves checkedId unchanged.
        if(model instanceof PlanChooseItemModel_){
            PlanSetDto planSetDto = ((PlanChooseItemModel_)model).item();
            String name = planSetDto.getName();
            checkedPlanIds = planSetDto.getSchemeIds();
            changeStartText(name);
        }
    }

    public static void launchActivity(Context context) {
        Utils.jumpUI(context, PlanChooseActivity.class);
    }
}
