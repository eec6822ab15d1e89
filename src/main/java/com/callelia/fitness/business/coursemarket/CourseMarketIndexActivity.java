/*
 * Shows the course-market front page as one RecyclerView of Epoxy models filled from a single
 * ThinService request. init injects the service, hands the swipe layout, list and adapter to a
 * ListPageHelper with this activity as its load listener, and starts a refresh. loadData fetches
 * the index for the current server id, and buildModels turns the response into models in page
 * order. Filter rows pass a tapped option on to CourseMarketAllActivity.
 */
package com.callelia.fitness.business.coursemarket;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyModel;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.coursemarket.dto.CourseMarketIndexDto;
import com.callelia.fitness.business.coursemarket.models.CourseMarketFiltersModel_;
import com.callelia.fitness.business.plan.dto.CourseMarketFilterDto;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.helper.ModelCenterHelper;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;

/**
 * Front page of the course market: the activity block and top lists, one row per filter, then the
 * bottom lists. A tap on a filter option opens the full course list with that option chosen; the
 * title's search icon opens the course search.
 */
public class CourseMarketIndexActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {

    @BindView(R.id.course_market_index_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.course_market_index_recycler)
    RecyclerView mRecyclerView;

    @Inject
    ThinService thinService;

    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    private ListPageHelper mListPageHelper;

    /**
     * Other screens open this page through this method.
     */
    public static void launchActivity(Context context) {
        Utils.jumpUI(context, CourseMarketIndexActivity.class);
    }

    @Override
    protected void setTitleBar() {
        // The base title bar is set up first; the title text and search icon are then set on top
        // of it.
        super.setTitleBar();
        mTitleBar.setTitleMainText("课程广场");
        mTitleBar.setRightTextDrawable(R.mipmap.icon_plaza_search);
        mTitleBar.setOnRightTextClickListener(v -> CourseMarketSearchActivity.launchActivity(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_market_index;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection must come before the helper's first refresh, since loadData reads thinService.
        getActivityComponent().inject(this);
        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);
        // The whole page arrives in one response.
        mListPageHelper.setIsLoadMoreEnabled(false);
        mListPageHelper.onRefresh();
    }

    @Override
    public void loadData(boolean refresh) {
        // The refresh flag is not read: every call asks for the whole index again.
        mRxManager.add(thinService.getCourseMarketIndex(applicationEx.getServerId())
                .subscribe(new ResponseSubscriber<CourseMarketIndexDto>() {
                    @Override
                    protected void responseOnNext(CourseMarketIndexDto dto) {
                        // Models are built from the response and passed to the helper as one list.
                        mListPageHelper.ensureList(buildModels(dto));
                    }

                    @Override
                    protected void responseOnError(int code, String errorMsg) {
                        // On failure no models are passed on; only the helper's refresh state is
                        // changed.
                        mListPageHelper.setSwipeRefreshLoadedState();
                    }
                }));
    }

    private List<EpoxyModel<?>> buildModels(CourseMarketIndexDto dto) {
        List<EpoxyModel<?>> models = new ArrayList<>();
        // The activity block is a single object, so it is wrapped in a one-item list for parseData
        // and skipped when absent.
        if (dto.getActivitys() != null) {
            models.addAll(ModelCenterHelper.parseData(Collections.singletonList(dto.getActivitys()), null));
        }
        models.addAll(ModelCenterHelper.parseData(dto.getTopList(), null));
        if (dto.getFilters() != null) {
            for (CourseMarketFilterDto filter : dto.getFilters()) {
                // Each filter becomes one row whose id is "filter_" plus the filter name; a filter
                // named Level gets "filter_Level", and two filters with the same name would share
                // an id.
                models.add(new CourseMarketFiltersModel_()
                        .id("filter_" + filter.getName())
                        .context(this)
                        .radioEnable(false)
                        .courseMarketFilterDto(filter)
                        .adapterCallbacks(item -> {
                            // the library filters on the checked options: the tapped one is chosen
                            item.setChecked(true);
                            // The option is handed over with its checked flag already set.
                            CourseMarketAllActivity.launchActivity(this, item);
                        }));
            }
        }
        // The bottom lists come last, after all filter rows.
        models.addAll(ModelCenterHelper.parseData(dto.getBottomList(), null));
        return models;
    }
}
