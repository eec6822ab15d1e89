/*
 * Shows the whole course catalogue as a list that can be filtered by tags, optionally starting
 * with one filter passed in at launch. One request fetches every course and the filter groups. The
 * response becomes one filter row per group, then a blank separator, then the course cards whose
 * tags hold every checked filter, sorted by descending sort value. A filter click updates
 * selsectFilters, drops every model after the separator and rebuilds only the course cards, so the
 * filter rows stay in place. allPlanList keeps the unfiltered courses from the last response, and
 * every re-filter reads it, so it must be set before any filter click.
 */
package com.callelia.fitness.business.coursemarket;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.coursemarket.models.CourseMarketFiltersModel_;
import com.callelia.fitness.business.plan.dto.CourseMarketDto;
import com.callelia.fitness.business.plan.dto.CourseMarketFilterDto;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.plan.models.CourseMarketItemModel_;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.common.models.HorizontalBlankModel_;
import com.callelia.fitness.qingplus.widget.radiobutton.FilterRadioItemModel;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

public class CourseMarketAllActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {

    /**
     * Set by getActivityComponent().inject(this) in init, which runs before initRecyclerView
     * starts the first load.
     */
    @Inject
    ThinService thinService;

    @BindView(R.id.course_market_all_recycler)
    RecyclerView mRecyclerView;

    private ListPageHelper mListPageHelper;
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    private CourseMarketDto mCourseMarketDto;
    /**
     * Filters chosen so far, compared with other filters by getText() rather than by identity;
     * filterCourses counts only the entries whose isChecked() is true.
     */
    private List<FilterRadioItemModel> selsectFilters = new ArrayList<>();
    /**
     * 依据标签筛选前的课程集合
     */
    private List<PlanDto> allPlanList;

    /**
     * The filter passed in at launch. It is taken out of the chosen filters on the first click in
     * its own filter row.
     */
    private FilterRadioItemModel selectedFilterModel;


    private boolean firstRefresh = true;

    /**
     * The filter goes in under the key "filterRadioItemModel", which init reads back; passing null
     * starts the screen with no preset filter.
     */
    public static void launchActivity(Context context, FilterRadioItemModel filterRadioItemModel) {

        Bundle bundle; bundle = new Bundle();
        bundle.putParcelable("filterRadioItemModel", filterRadioItemModel);
        Utils.jumpUI(context, CourseMarketAllActivity.class, bundle );
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("课程库");

        mTitleBar.setRightTextDrawable(R.mipmap.icon_plaza_search);

        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CourseMarketSearchActivity.launchActivity(CourseMarketAllActivity.this);
            }
        });
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_course_market_all;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setSwipeBackEnable(false);
        getActivityComponent().inject(this);

        // Registered here and unregistered in onDestroy, so the bus holds this activity only while
        // it is alive.
        RxBus.getDefault().register(this);

        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            selectedFilterModel = bundle.getParcelable("filterRadioItemModel");
            if (selectedFilterModel != null) {
                // The launch filter is added as it is, so filterCourses uses it only if its own
                // isChecked() is true.
                selsectFilters.add(selectedFilterModel);
            }
        }

        initRecyclerView();
    }

    @Override
    public void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }


    private void initRecyclerView() {

        // This activity is the helper's data listener, so its loadData supplies the content;
        // load-more is off because one request returns the whole catalogue.
        mListPageHelper = new ListPageHelper(mRecyclerView, adapter, this);
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("加载失败，请下拉刷新重试哦~").image(R.mipmap.common_img_blankxiajia));
        mListPageHelper.setIsLoadMoreEnabled(false);
        mListPageHelper.onRefresh();
    }


    @Override
    public void loadData(boolean refresh) {

        // The dialog is dismissed in both the error and the success callback.
        showProgressDialog();

        mRxManager.add(thinService.getCourseMarketAll(applicationEx.getServerId()).subscribe(new ResponseSubscriber<CourseMarketDto>() {
            @Override
            protected void responseOnError(int state, String message) {
                dismissProgressDialog();
            }

            @Override
            protected void responseOnNext(CourseMarketDto response) {
                dismissProgressDialog();

                mCourseMarketDto = response;
                List<CourseMarketFilterDto> filters = mCourseMarketDto.getFilters();
                Map<String, PlanDto> itemMap = mCourseMarketDto.getItemMap();

                // Rebuilt from the map values on every response, so the list starts in the map's
                // iteration order until sortCourses reorders it.
                allPlanList = new ArrayList<>();
                allPlanList.addAll(itemMap.values());

                List<EpoxyModel<?>> models = new ArrayList<>();
                // The filter rows go first and end with the separator, which later clicks use as
                // the anchor for rebuilding the course cards.
                models.addAll(buildFiltersModel(filters));
                models.addAll(buildCourseMarketItemModels(filterCourses()));

                mListPageHelper.ensureList(models);
            }
        }));

    }

    /**
     * Keeps a course only if its tags contain every checked filter text. Example: with "Yoga" and
     * "Beginner" checked, tags [Yoga, Beginner, Home] pass and [Yoga] fails. If filters are chosen
     * but none is checked, the text list is empty and containsAll is true, so every course with
     * non-null tags passes. With no filters at all, every course passes, including those with null
     * tags.
     */
    private List<PlanDto> filterCourses() {

        List<PlanDto> result = new ArrayList<>();
        List<String> selsectFilterText = new ArrayList<>();

        if(selsectFilters != null && selsectFilters.size() > 0) {

            for (FilterRadioItemModel select : selsectFilters) {
                if(select.isChecked()) {
                    selsectFilterText.add(select.getText());
                }
            }

            for (PlanDto planDto : allPlanList) {
                // Null plans and plans with null tags are left out whenever any filter is chosen.
                if(planDto != null) {
                    List<String> planTags = planDto.getTags();
                    if(planTags != null && planTags.containsAll(selsectFilterText)) {
                        result.add(planDto);
                    }
                }
            }

            result = sortCourses(result);

        } else {
            // Sorts allPlanList itself and returns that same list, so the unfiltered list is
            // reordered as well.
            result = sortCourses(allPlanList);
        }

        return result;
    }

    /**
     * Sorts the given list in place, highest getSort() first: sort values 3, 7, 5 come out as 7,
     * 5, 3. A null entry compares equal to everything. If Collections.sort throws
     * IllegalArgumentException, the exception is logged and the list comes back in whatever order
     * the sort left it.
     */
    private List<PlanDto> sortCourses(List<PlanDto> result) {
        //按 sort 值降序排序
        if(result.size() > 1) {
            try {
                Collections.sort(result, new Comparator<PlanDto>() {
                    @Override
                    public int compare(PlanDto lhs, PlanDto rhs) {

                        if(rhs == null || lhs == null) {
                            return 0;
                        }
                        return Integer.compare(rhs.getSort(), lhs.getSort());
                    }
                });
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Returns an empty list when the groups are null, and then no separator is added.
     */
    private List<EpoxyModel<?>> buildFiltersModel(List<CourseMarketFilterDto> courseMarketFilterDtos) {

        List<EpoxyModel<?>> models = new ArrayList<>();

        if(courseMarketFilterDtos != null) {

            // One separator per build. Every row's click callback captures this instance, so
            // removeAllAfterModel can find it in the adapter.
            final HorizontalBlankModel_ courseSortBlankModel = new HorizontalBlankModel_();
            courseSortBlankModel.id(UUID.randomUUID().toString())
                    .bgColor(getResources().getColor(R.color.window_background));

            for (final CourseMarketFilterDto courseMarketFilterDto : courseMarketFilterDtos) {

                // Marks the children whose text matches a chosen filter as checked, so a launch
                // filter shows as selected in its row.
                if(selsectFilters.size() > 0) {
                    for (FilterRadioItemModel child : courseMarketFilterDto.getChildren()) {
                        for (FilterRadioItemModel select : selsectFilters) {
                            if(select.getText().equals(child.getText())) {
                                child.setChecked(true);
                            }
                        }
                    }
                }


                CourseMarketFiltersModel_ courseMarketFiltersModel = new CourseMarketFiltersModel_();
                // Ids are random, so each response produces new ids for the rows.
                courseMarketFiltersModel.id(UUID.randomUUID().toString())
                .context(CourseMarketAllActivity.this)
                .radioEnable(true)
                .courseMarketFilterDto(courseMarketFilterDto)
                .adapterCallbacks(new AdapterCallbacks() {
                    @Override
                    public void onCourseFilterClicked(FilterRadioItemModel filterRadioItemModel) {
                        // The launch filter is dropped only on a click in the row that holds it.
                        if (selectedFilterModel != null) {
                            // Only this row's children are searched by text. Clearing
                            // selectedFilterModel means the launch filter is removed once at most.
                            for (FilterRadioItemModel child : courseMarketFilterDto.getChildren()) {
                                if (child.getText().equals(selectedFilterModel.getText())) {
                                    selsectFilters.remove(selectedFilterModel);
                                    selectedFilterModel = null;
                                    break;
                                }
                            }
                        }

                        // Every chosen filter with the clicked item's text is removed, and the
                        // item is added back only if it is now checked. Example: with [Yoga]
                        // chosen, unchecking Yoga leaves the list empty, so every course is shown.
                        Iterator<FilterRadioItemModel> iterator = selsectFilters.iterator();
                        while (iterator.hasNext()) {
                            FilterRadioItemModel next = iterator.next();
                            if(next.getText().equals(filterRadioItemModel.getText())) {
                                iterator.remove();
                            }
                        }
                        if(filterRadioItemModel.isChecked()) {
                            selsectFilters.add(filterRadioItemModel);
                        }

                        // The course models after the separator are dropped, and a fresh filtered,
                        // sorted set is placed after it.
                        adapter.removeAllAfterModel(courseSortBlankModel);
                        mListPageHelper.ensureList(courseSortBlankModel, buildCourseMarketItemModels(filterCourses()));
                    }
                });

                models.add(courseMarketFiltersModel);
            }

            models.add(courseSortBlankModel);
        }

        return models;
    }

    private List<EpoxyModel<?>> buildCourseMarketItemModels(List<PlanDto> planDtos) {

        List<EpoxyModel<?>> models = new ArrayList<>();

        // An empty or null list yields a single empty-state model with a fixed id.
        if(planDtos == null || planDtos.size() == 0) {
            EmptyDataEpoxyModel_ emptyDataEpoxyModel = new EmptyDataEpoxyModel_();
            emptyDataEpoxyModel.id("EmptyDataEpoxyModel_")
                    .image(R.mipmap.common_img_blank_empty)
                    .text("暂时没有相应的课程，轻轻会尽快补充哦！");


            models.add(emptyDataEpoxyModel);

        } else {
            for (PlanDto planDto : planDtos) {
                models.add(buildCourseMarketItemModel(planDto));
            }

            // A trailing blank model with a fixed id closes the list of course cards.
            models.add(new HorizontalBlankModel_()
                    .id("CourseMarketItemModelBlank_")
                    .bgColor(getResources().getColor(R.color.window_background)));
        }

        return models;
    }

    private EpoxyModel<?> buildCourseMarketItemModel(PlanDto planDto ) {

        // Tags are shown through List.toString, for example "[Yoga, Beginner]"; "无" is used when
        // the tags are null.
        String tags = "无";
        if(planDto.getTags() != null) {
            tags = planDto.getTags().toString();
        }

        final CourseMarketItemModel_ courseMarketItemModel_ = new CourseMarketItemModel_();
        // The card's id is the plan id, and a click opens that plan's detail through the plan
        // itself.
        courseMarketItemModel_.id(planDto.getId())
                .context(this)
                .title(planDto.getName())
                .desc(tags)
                .pic(planDto.getPic())
                .progress(planDto.getTrainingTime())
                .onClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        planDto.jumpToPlanDetail(CourseMarketAllActivity.this);
                    }
                });

        // The status label and background are set only when getSubscribed() returns 0; otherwise
        // the card keeps its defaults.
        if (planDto.getSubscribed() == 0) {
            courseMarketItemModel_.statusName("已添加")
                    .statusBackgroundDrawable(getResources().getDrawable(R.drawable.button_half_left_circle_blue_selector));
        }

        if(planDto.getIsSelection() == 0) {//新课程
            courseMarketItemModel_.newBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_course_new));
        }

        return courseMarketItemModel_;
    }


    /**
     * The filter rows call this with the clicked item. Because onCourseFilterClicked reads
     * isChecked() to decide between adding and removing the filter, the item's checked state is
     * expected to be updated before the call.
     */
    public interface AdapterCallbacks {

        public void onCourseFilterClicked(FilterRadioItemModel filterRadioItemModel);
    }
}
