/*
 * Shows a paged list of plans for one category and subcategory. launchActivity packs the title,
 * category id and subcategory id into a Bundle, and init reads them back, injects ThinService and
 * gives the refresh layout, recycler view and adapter to ListPageHelper. The helper calls back
 * into loadData. Each request uses the helper's current page index and passes the returned plans,
 * converted to list models, to ensureList.
 */
package com.callelia.fitness.qingplus.thin.plan;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.helper.ModelCenterHelper;
import com.callelia.fitness.qingplus.thin.plan.dto.PlanDto;
import com.callelia.fitness.qingplus.thin.remote.ThinService;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

import java.util.List;

import javax.inject.Inject;

public class CategoryPlanListActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener, View.OnClickListener {

    /**
     * These keys are shared by launchActivity and init; the two must use the same strings for the
     * extras to be found.
     */
    static final String BUNDLEKEY_TITLE = "title";
    static final String BUNDLEKEY_CATID = "catid";
    static final String BUNDLEKEY_SUBCATID = "subcatid";

    private String title;
    private String catid;
    private String subCatid;

    @Inject
    ThinService thinService;

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.title_left)
    TextView titleLeft;
    @Bind(R.id.title_page_name)
    TextView titlePageName;

    @Bind(R.id.pull_refresh_layout)
    SwipeRefreshLayout pullRefreshLayout;

    private ListPageHelper listPageHelper;
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    public static void launchActivity(Context context, String title, String catid, String subCatid) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLEKEY_TITLE, title);
        bundle.putString(BUNDLEKEY_CATID, catid);
        bundle.putString(BUNDLEKEY_SUBCATID, subCatid);
        Utils.jumpUI(context, CategoryPlanListActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category_plan_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        getActivityComponent().inject(this);

        // getExtras returns null when the intent carries no extras, so the activity must be
        // started with extras, as launchActivity does.
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString(BUNDLEKEY_TITLE);
        catid = bundle.getString(BUNDLEKEY_CATID);
        subCatid = bundle.getString(BUNDLEKEY_SUBCATID);

        titlePageName.setText(title);
        titleLeft.setOnClickListener(this);

        // The helper needs the bound views and the injected service, so it is created after
        // injection; onRefresh then starts the first load.
        listPageHelper = new ListPageHelper(pullRefreshLayout, recyclerView, adapter, this);
        listPageHelper.onRefresh();
    }


    /**
     * Only titleLeft registers this listener, so any click handled here means go back.
     */
    @Override
    public void onClick(View view) {
        finish();
    }

    @Override
    public void loadData(boolean isRefresh) {
        // The page number comes from listPageHelper.getPageIndex(), so the helper decides which
        // page each call fetches.
        mRxManager.add(
                thinService.getPlanListBySubCatId(catid, listPageHelper.getPageIndex(), subCatid, applicationEx.getServerId())
                        .subscribe(new ResponseSubscriber<List<PlanDto>>() {
                            @Override
                            protected void responseOnNext(List<PlanDto> planDtos) {
                                // The converted models go to ensureList, and ListPageHelper
                                // decides how they join the rows already shown.
                                listPageHelper.ensureList(ModelCenterHelper.toOtherPlanModel(planDtos, 0));
                            }

                            @Override
                            protected void responseOnError(String message) {
                                // On an error only a toast is shown; the list keeps whatever it
                                // already held.
                                ToastUtil.show(message);
                            }
                        }));
    }

}
