/*
 * Lists the plans of one category and sub-category, with pull-to-refresh and paging.
 * launchActivity packs the title, catid and subCatid into a Bundle. init injects ThinService,
 * reads those values back, sets the page title and starts a refresh through ListPageHelper, which
 * drives loadData. loadData fetches a page from ThinService and passes the converted models back
 * to the helper. Each subscription is added to mRxManager.
 */
package com.callelia.fitness.business.plan;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.helper.ModelCenterHelper;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

import java.util.List;

import javax.inject.Inject;

public class CategoryPlanListActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener,View.OnClickListener {

    /**
     * These keys are shared by launchActivity and init; changing only one side would leave the
     * fields null.
     */
    static final String BUNDLEKEY_TITLE = "title";
    static final String BUNDLEKEY_CATID = "catid";
    static final String BUNDLEKEY_SUBCATID = "subcatid";

    @Inject
    ThinService thinService;

    @BindView(R.id.pull_refresh_layout)
    SwipeRefreshLayout pullRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_page_name)
    TextView titlePageName;
    private ListPageHelper listPageHelper;

    /**
     * One adapter for the screen's lifetime; init hands it to ListPageHelper, which fills it.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();


    private String title;
    private String catid;
    private String subCatid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category_plan_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection happens before the helper is created and refreshed, so thinService is set by
        // the time loadData uses it.
        getActivityComponent().inject(this);

        Bundle bundle = getIntent().getExtras();
        this.title = bundle.getString(BUNDLEKEY_TITLE);
        this.catid = bundle.getString(BUNDLEKEY_CATID);
        this.subCatid = bundle.getString(BUNDLEKEY_SUBCATID);

        titlePageName.setText(title);
        titleLeft.setOnClickListener(this);

        // The helper owns refresh and paging and calls back into this activity as its load
        // listener.
        listPageHelper = new ListPageHelper(pullRefreshLayout,recyclerView,adapter,this);
        listPageHelper.onRefresh();

    }


    /**
     * Only the title's left button registers this listener, so any click here closes the screen.
     */
    @Override
    public void onClick(View view) {
        finish();
    }

    @Override
    public void loadData(boolean isRefresh) {
        // isRefresh is not read; the page requested comes only from listPageHelper.getPageIndex()
        // at the moment the request is built.
        mRxManager.add(thinService.getPlanListBySubCatId(catid,listPageHelper.getPageIndex(),subCatid,applicationEx.getServerId())
        .subscribe(new ResponseSubscriber<List<PlanDto>>() {
            @Override
            protected void responseOnNext(List<PlanDto> planDtos) {
                // The DTOs are converted with ModelCenterHelper.toOtherPlanModel, passing 0 as the
                // second argument, before ensureList hands them to the helper.
                listPageHelper.ensureList(ModelCenterHelper.toOtherPlanModel(planDtos,0));
            }

            @Override
            protected void responseOnError(int code, String message) {
                // A failure is shown only as a toast of the server message.
                ToastUtil.show(message);
            }
        }));
    }



    /**
     * Entry point for other screens; the three strings are stored under the bundle keys and read
     * back in init.
     */
    public static void launchActivity(Context context,String title,String catid,String subCatid){

        Bundle bundle = new Bundle();
        bundle.putString(BUNDLEKEY_TITLE,title);
        bundle.putString(BUNDLEKEY_CATID,catid);
        bundle.putString(BUNDLEKEY_SUBCATID,subCatid);

        Utils.jumpUI(context, CategoryPlanListActivity.class, bundle);
    }

}
