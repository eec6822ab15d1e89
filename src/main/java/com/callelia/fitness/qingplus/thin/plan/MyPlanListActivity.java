/*
 * Screen listing the user's plans of one type, paged and pull-to-refresh through ListPageHelper.
 * The type from the launch bundle picks the title and is sent with each page request. The helper
 * calls back into loadData, which maps each returned plan to a list model and may then show a tip
 * banner. A static map of selected plan IDs drives the unsubscribe button: its keys are sent to
 * the service, and on success the map is cleared and the list refreshed.
 */
package com.callelia.fitness.qingplus.thin.plan;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.business.thin.models.MyPlanModel_;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.widget.tooltipview.ToolTipUtils;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MyPlanListActivity extends BaseActivity implements View.OnClickListener, ListPageHelper.OnDataLoadListener{

    /**
     * Bundle key under which launchActivity stores the plan type and from which init reads it
     * back.
     */
    public static final String BUNDLE_KEY_TYPE = "type";

    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_page_name)
    TextView titlePageName;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.pull_refresh_layout)
    SwipeRefreshLayout pullRefreshLayout;
    @BindView(R.id.btn_unsubscription)
    Button btnUnsubscription;
    @BindView(R.id.btn_tip_close)
    ImageButton btnTipClose;
    @BindView(R.id.layout_tips)
    RelativeLayout layoutTips;

    @Inject
    ThinService thinService;

    private boolean isEdit = false;
    private int type;
    private ListPageHelper listPageHelper;

    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    private int width;
    /**
     * Static and public, so it is shared by every instance and reachable from other classes. Only
     * its keys, the plan IDs, are read here, and it is emptied both when the layout is requested
     * and when the screen is destroyed.
     */
    public static HashMap<String, String> checkedMap = new HashMap<String, String>();

    @Override
    protected void onDestroy() {
        checkedMap.clear();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        // Clearing here means each newly created screen starts with no selection left over from an
        // earlier one.
        checkedMap.clear();
        return R.layout.activity_my_plan_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);

        setListener();

        // Expects extras, which launchActivity supplies; a start without them makes getExtras
        // return null and this line throw.
        type = getIntent().getExtras().getInt(BUNDLE_KEY_TYPE);

        initTitle();

        width = DisplayUtils.getScreenWidth(this) - DisplayUtils.dip2px(this, 30.0F);

        // The helper handles paging and the refresh layout and receives this activity as its data
        // listener. It is also given the empty-state model to use.
        listPageHelper = new ListPageHelper(pullRefreshLayout, recyclerView, adapter, this);
        listPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("暂无方案，沙漠一般荒芜").image(R.mipmap.common_img_blank7));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes through the helper every time the screen returns to the foreground, so changes
        // made elsewhere show up on return.
        listPageHelper.onRefresh();
    }

    protected void initTitle() {
        String title = "我的运动方案";

        // For example, type 18 selects the second title and type 20 the third; any other value
        // keeps the default.
        if(18 == type) {
            title = "我的饮食方案";
        } else if(20 == type) {
            title = "我的奖金挑战";
        }

        titlePageName.setText(title);
    }

    private void setListener() {
        titleLeft.setOnClickListener(this);
        btnUnsubscription.setOnClickListener(this);
        btnTipClose.setOnClickListener(this);
    }

    @Override
    public void loadData(boolean isRefresh) {
        // The page index is read from the helper rather than derived from isRefresh, so the
        // helper's state decides which page is fetched.
        mRxManager.add(thinService.getMyPlanList(applicationEx.getServerId(), listPageHelper.getPageIndex(), type)
                .subscribe(new ResponseSubscriber<List<PlanDto>>() {
                    @Override
                    public void responseOnNext(List<PlanDto> planDtos) {
                        List<EpoxyModel<?>> listModel = new ArrayList<EpoxyModel<?>>();
                        for(PlanDto planDto: planDtos) {
                            listModel.add(new MyPlanModel_().item(planDto));
                        }
                        // The models go to the helper, not straight to the adapter, and the tip
                        // check runs only after a successful load.
                        listPageHelper.ensureList(listModel);
                        showTips();
                    }

                    @Override
                    protected void responseOnError(String message) {
                        // Resets the refresh state so the helper is not left waiting after a
                        // failed request.
                        listPageHelper.setSwipeRefreshLoadedState();
                        ToastUtil.show(message);
                    }
                }));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.btn_tip_close:
                hideTips();
                break;
            case R.id.btn_unsubscription:
                unSubscription();
                break;
            case R.id.title_right_text:
                edit(!isEdit);
                break;
        }
    }

    private void showTips() {
        // Shown only while the guide check for this key is false. hideTips marks the same key,
        // which is what keeps the banner from coming back.
        if(!ToolTipUtils.isShowToolTipGuide("TIP_GUIDE_TYPE_MYPLANLIST")) {
            layoutTips.setVisibility(View.VISIBLE);
        }
    }

    private void hideTips() {
        ToolTipUtils.notShowToolTipGuide("TIP_GUIDE_TYPE_MYPLANLIST");
        layoutTips.setVisibility(View.GONE);
    }

    private void edit(boolean isEdit) {
    }

    private void unSubscription() {
        // With nothing selected, only a prompt is shown and no request is made.
        if(checkedMap == null || checkedMap.size() == 0) {
            ToastUtil.show("请选择需要退订的方案");
        } else {
            List<String> planIds = new ArrayList<String>();

            for(Map.Entry<String, String> item: checkedMap.entrySet()) {
                planIds.add(item.getKey());
            }

            showProgressDialog();
            mRxManager.add(thinService.unSubscribePlan(applicationEx.getServerId(), planIds)
                    .subscribe(new ResponseSubscriber<String>() {
                        @Override
                        protected void responseOnNext(String s) {
                            dismissProgressDialog();
                            // The selection is cleared before refreshing, so the IDs of removed
                            // plans cannot be sent again.
                            checkedMap.clear();
                            listPageHelper.onRefresh();
                            ToastUtil.show(s);
                        }

                        @Override
                        protected void responseOnError(String message) {
                            // On failure the selection is kept, so the user can retry with the
                            // same plans.
                            dismissProgressDialog();
                            ToastUtil.show(message);
                        }
                    }));

            edit(false);
        }
    }

    public static void launchActivity(Context context, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_KEY_TYPE, type);

        Utils.jumpUI(context, MyPlanListActivity.class, bundle);
    }
}
