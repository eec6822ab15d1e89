/*
 * Fills a refreshable list with a body-data card followed by server-defined plan, recommendation,
 * course and activity sections. loadData asks MainService for an index keyed by the current user's
 * server id and weight, and buildModels turns the response into Epoxy models. Those models go to a
 * ListPageHelper, which owns the swipe refresh, the RecyclerView and the shared adapter.
 * buildModels walks the plan sections in order and, for each section, calls one builder chosen by
 * the section type; each builder returns a small list of cards and spacers that is appended to the
 * result. Refreshes start from initRecyclerView and from two RxBus events that are received
 * between init and onDestroyView.
 */
package com.callelia.fitness.qingplus.thin;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.EpoxyModel;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.R;
import com.callelia.fitness.business.community.dto.HotActivitesDto;
import com.callelia.fitness.business.community.models.HotActivitiesModel_;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.plan.TrainingPlanActivity;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.plan.models.CourseMarketItemModel_;
import com.callelia.fitness.business.sportmanage.sportrecord.SportRecordMainActivity;
import com.callelia.fitness.business.thin.dto.CommonListDto;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.CommonLeftTitleModel_;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.common.models.HorizontalBlankModel_;
import com.callelia.fitness.qingplus.common.models.ModelJumpTypeEnums;
import com.callelia.fitness.qingplus.common.models.ModelViewTypeEnums;
import com.callelia.fitness.qingplus.main.remote.MainService;
import com.callelia.fitness.qingplus.mine.personal.CompleteUserInfoActivity;
import com.callelia.fitness.qingplus.thin.dto.ThinCommonItemDto;
import com.callelia.fitness.qingplus.thin.dto.ThinIndexDto;
import com.callelia.fitness.qingplus.thin.model.DietPlanProgressModel_;
import com.callelia.fitness.qingplus.thin.model.SportPlanProgressModel_;
import com.callelia.fitness.qingplus.thin.model.ThinCourseModel_;
import com.callelia.fitness.qingplus.thin.model.ThinHotActivitiySportModel_;
import com.callelia.fitness.qingplus.thin.model.ThinPlanProgressModel_;
import com.callelia.fitness.qingplus.thin.model.ThinRecommendModel_;
import com.callelia.fitness.qingplus.thin.model.ThinScaleDataModel_;
import com.callelia.fitness.qingplus.thin.model.UnThinPlanModel_;
import com.callelia.fitness.qingplus.thin.model.VipServiceModel_;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.vipserve.dto.HealthBodyDataDto;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class ThinPlanFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener {

    /**
     * Both views are bound from fragment_thin_plan and are handed to ListPageHelper in
     * initRecyclerView.
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Set by getActivityComponent().inject in init; loadData uses it for the index request.
     */
    @Inject
    MainService mainService;

    /**
     * Created in initRecyclerView; the RxBus handlers and loadData's callbacks all call it, so it
     * must exist before any of them run.
     */
    private ListPageHelper mListPageHelper;

    /**
     * A single adapter serves the fragment's whole lifetime and is shared with mListPageHelper,
     * which receives every model list that is built.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();


    public static ThinPlanFragment newInstance() {
        return new ThinPlanFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_thin_plan;
    }

    @Override
    public void init() {
        // mainService, which loadData needs, is injected before initRecyclerView starts the first
        // refresh.
        getActivityComponent().inject(this);

        // Registration lets the @RxBusReact methods below receive events; onDestroyView
        // unregisters the fragment again.
        RxBus.getDefault().register(this);

        initRecyclerView();
    }

    @Override
    public void onDestroyView() {
        RxBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @RxBusReact(clazz = Boolean.class, tag = "TAG_EVENT_ONREFRESHTHINDATA")
    public void onRefreshThinIndex(boolean event, String tag) {
        // A false event is ignored; only true triggers a refresh.
        if (event) {
            mListPageHelper.onRefresh();
        }
    }

    @RxBusReact(clazz = Integer.class, tag = "TAG_EVENT_ONMAINTABRESELECTED")
    public void onTabSelectedEvent(int position, String tag) {
        // Only a reselect of tab index 1 refreshes; for example, position 0 or position 2 does
        // nothing.
        switch (position) {
            case 1:
                mListPageHelper.onRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    private void initRecyclerView() {
        // The helper takes the swipe refresh, the RecyclerView and the adapter, and this fragment
        // is its OnDataLoadListener through loadData.
        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);
        //设置空布局
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_()
                .text("暂无数据~")
                .image(R.mipmap.common_img_blank_empty));
        // Load more is off, so the list comes from a single index request with no further pages.
        mListPageHelper.setIsLoadMoreEnabled(false);
        // The first load starts as soon as the list is wired up.
        mListPageHelper.onRefresh();
    }

    @Override
    public void loadData(boolean isRefresh) {

        // currentUser must be non-null here, because its server id and current weight are both
        // read for the request.
        UserModel currentUser = applicationEx.getCurrentUser();

        mRxManager.add(mainService.getThinIndex(currentUser.getServerId(), currentUser.getCurrentWeight())
                .subscribe(new ResponseSubscriber<ThinIndexDto>() {
                    @Override
                    public void responseOnError(int code, String message) {
                        // On failure no models are built; the helper only has its swipe-refresh
                        // loaded state set.
                        mListPageHelper.setSwipeRefreshLoadedState();
                    }

                    @Override
                    public void responseOnNext(ThinIndexDto response) {
                        // On success the whole list is built again from the response and handed to
                        // ensureList.
                        mListPageHelper.ensureList(buildModels(response));
                    }
                }));

    }

    /**
     * The list follows the order of the response: the body-data card first when it is present,
     * then one group for each plan section, in the order the server sent the sections.
     */
    private List<EpoxyModel<?>> buildModels(ThinIndexDto response) {
        List<EpoxyModel<?>> models = new ArrayList<>();
        //体测数据
        HealthBodyDataDto bodyfatRecordLogDto = response.getBodyfatRecordLogDto();
        // Without body-fat data no scale card is added, and the list starts directly with the plan
        // sections.
        if (bodyfatRecordLogDto != null) {
            ThinScaleDataModel_ thinScaleDataModel = new ThinScaleDataModel_();
            models.add(thinScaleDataModel
                    .context(getActivity())
                    .bodyfatRecordLogDto(bodyfatRecordLogDto));
        }

        // planList must not be null; when it is empty, only the scale card, if there is one, is
        // produced.
        List<CommonListDto> planList = response.getPlanList();
        for (int i = 0; i < planList.size(); i++) {
            CommonListDto planListDto = planList.get(i);
            int type = planListDto.getType();
            String title = planListDto.getTitle();
            // Items are read as ThinCommonItemDto for every type; the TYPE_39 branch reads the
            // same data again as HotActivitesDto, and TYPE_41 uses only the ext values.
            List<ThinCommonItemDto> datas = planListDto.getData(ThinCommonItemDto.class);
            if (type == ModelViewTypeEnums.TYPE_41.getValue()) {
                models.addAll(buildOnDiettianModel(planListDto.getExt().getString("weChatQrCode"),
                        planListDto.getExt().getString("weChatNumber"),
                        planListDto.getExt().getString("entrancePic")));
            } else if (type == ModelViewTypeEnums.TYPE_31.getValue()) {
                // A TYPE_31 section with items gets the plan progress card; a section with null or
                // no items gets the placeholder card instead.
                if (datas != null && datas.size() > 0) {
                    models.addAll(buildOnThinPlanModel(datas, title, planListDto.getExt().getString("progress"), planListDto.getExt().getString("planId")));
                } else {
                    models.addAll(buildUnThinPlanModel());
                }
            } else if (type == ModelViewTypeEnums.TYPE_33.getValue()) {
                //减脂day推荐
                models.addAll(buildThinRecommendModel(datas, title));
            } else if (type == ModelViewTypeEnums.TYPE_34.getValue()) {
                //减脂精选课程
                models.addAll(buildThinCourseSelectedModel(datas, title,
                        planListDto.getExt().getString("progress"), planListDto.getViewName()));
            } else if (type == ModelViewTypeEnums.TYPE_35.getValue()) {
                //减脂天UGC分享
            } else if (type == ModelViewTypeEnums.TYPE_38.getValue()) {
                //减脂天热门活动-运动
                String isFinishProgress = planListDto.getExt().getString("progress");
                // viewLink is the page opened when the section title is tapped; the ext progress
                // becomes the subtitle and the view name becomes the operation text.
                String viewLink = planListDto.getExt().getString("viewLink");
                models.addAll(buildThinHotActivitiesSportModel(datas, title, isFinishProgress, planListDto.getViewName(), viewLink));
            } else if (type == ModelViewTypeEnums.TYPE_39.getValue()) {
                //减脂天热门活动-主页
                models.addAll(buildThinHotActivitiesModel(planListDto.getData(HotActivitesDto.class), title));
            }
        }


        return models;
    }

    //营养师咨询
    private List<EpoxyModel<?>> buildOnDiettianModel(String weChatQrCode, String weChatNumber, String entrancePic) {
        List<EpoxyModel<?>> models = new ArrayList<>();
        VipServiceModel_ vipServiceModel = new VipServiceModel_();
        // The id carries a random UUID, so it is different on every build and never matches the
        // card from an earlier refresh.
        models.add(vipServiceModel.id("DiettianModel" + UUID.randomUUID().toString())
                .context(getActivity())
                .bgUrl(entrancePic)
                .clickListener(view -> {
                    // Records an analytics event, then opens the dietitian screen with the
                    // section's QR code and account values.
                    QJAnalyticsUtils.recordEvent(getActivity(), "1014");
                    ThinDietitianActivity.launchActivity(weChatQrCode, weChatNumber);
                }));
        return models;
    }

    //非减脂日计划
    private List<EpoxyModel<?>> buildUnThinPlanModel() {
        List<EpoxyModel<?>> models = new ArrayList<>();
        UnThinPlanModel_ unThinPlanModel = new UnThinPlanModel_();
        models.add(unThinPlanModel
                .id("UnThinPlanModel_")
                .context(getActivity())
                .onClickListener(view -> {
                    if (AppConfig.isOldUser()) {
                        //老用户去填写健康档案
                        CompleteUserInfoActivity.launchActivity(getActivity(), false);

                    } else {
                        CompleteUserInfoActivity.launchActivity(getActivity(), false);
                    }
                }));

        // A gray spacer always follows the placeholder card.
        HorizontalBlankModel_ horizontalBlankModel = new HorizontalBlankModel_();
        models.add(horizontalBlankModel
                .id("UnThinPlanModelBlank_")
                .bgColor(getActivity().getResources().getColor(R.color.window_background_gray)));


        return models;
    }

    //减脂日计划
    private List<EpoxyModel<?>> buildOnThinPlanModel(List<ThinCommonItemDto> datas, String title, String subTitle, String planId) {
        List<EpoxyModel<?>> models = new ArrayList<>();

        ThinCommonItemDto sportCommonItemDto = null;
        ThinCommonItemDto dietCommonItemDto = null;
        // When several items share a type, the last one in the list wins.
        for (ThinCommonItemDto data : datas) {
            if (data.getType() == ModelJumpTypeEnums.PLAN_COURSE.getValue()) {
                sportCommonItemDto = data;
            } else if (data.getType() == ModelJumpTypeEnums.PLAN_DIET.getValue()) {
                dietCommonItemDto = data;
            }
        }
        // A title, a course item and a diet item are all required. For example, items holding only
        // a PLAN_COURSE entry give an empty list, so the section shows nothing, not even the
        // placeholder, because buildModels only picks the placeholder when the data is empty.
        if (ObjectUtils.isEmpty(title) || ObjectUtils.isEmpty(sportCommonItemDto) || ObjectUtils.isEmpty(dietCommonItemDto)) {
            return models;
        }

        ThinPlanProgressModel_ thinPlanModel = new ThinPlanProgressModel_();
        models.add(thinPlanModel
                .id("ThinPlanProgressModel_")
                .context(getActivity())
                .title(title)
                .subTitle(subTitle)
                .planId(planId)
                .sportCommonItemDto(sportCommonItemDto)
                .dietCommonItemDto(dietCommonItemDto));
        return models;
    }

    /**
     * Builds one card from one item, with an id derived from the item id so it stays the same
     * across refreshes. extSubNames must hold at least three entries, used as description, count
     * and tip, or indexing throws.
     */
    private List<EpoxyModel<?>> buildSportPlanProgressModel(ThinCommonItemDto itemDto) {
        List<EpoxyModel<?>> models = new ArrayList<>();

        String id = itemDto.getId();
        String name = itemDto.getName();
        String url = itemDto.getPic();
        String[] extSubNames = itemDto.getExtSubNames();
        // Integer.parseInt throws NumberFormatException when progress is null or not numeric.
        int progress = Integer.parseInt(itemDto.getProgress());

        SportPlanProgressModel_
                sportPlanProgressModel = new SportPlanProgressModel_();
        models.add(sportPlanProgressModel
                .id("SportPlanProgressModel_" + id)
                .context(getActivity())
                .bgUrl(url)
                .name(name)
                .desc(extSubNames[0])
                .progress(progress)
                .num(extSubNames[1])
                .tip(extSubNames[2])
                .onClickListener(view -> {
                    // Tapping the card opens the training plan, and tapping its add button opens
                    // sport recording; each records its own analytics event first.
                    QJAnalyticsUtils.recordEvent(getActivity(), "1001");
                    TrainingPlanActivity.launchActivity(getActivity());
                })
                .onAddClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        QJAnalyticsUtils.recordEvent(getActivity(), "1002");
                        SportRecordMainActivity.launchActivity(getActivity());
                    }
                })
        );

        return models;
    }

    /**
     * Same card layout and preconditions as buildSportPlanProgressModel, but both click targets
     * route to the diet screens through QJRouter paths.
     */
    private List<EpoxyModel<?>> buildDietPlanProgressModel(ThinCommonItemDto itemDto) {
        List<EpoxyModel<?>> models = new ArrayList<>();

        String id = itemDto.getId();
        String name = itemDto.getName();
        String url = itemDto.getPic();
        String[] extSubNames = itemDto.getExtSubNames();
        int progress = Integer.parseInt(itemDto.getProgress());

        DietPlanProgressModel_
                dietPlanProgressModel = new DietPlanProgressModel_();
        dietPlanProgressModel
                .id("DietPlanProgressModel_" + id)
                .context(getActivity())
                .bgUrl(url)
                .name(name)
                .desc(extSubNames[0])
                .progress(progress)
                .num(extSubNames[1])
                .tip(extSubNames[2])
                .onClickListener(view -> QJRouter.launch("/diet/DietPlanActivity"))
                .onAddClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        QJAnalyticsUtils.recordEvent(getActivity(), "2001");
                        QJRouter.launch("/diet/DietRecordMainActivity");
                    }
                });
        // Above 100 the description gets the excess cue icon; for example, progress "120" sets the
        // icon while "100" does not.
        if (progress > 100) {
            dietPlanProgressModel.descDrawable(getActivity().getResources().getDrawable(R.mipmap.slim_ic_cue_excessive));
        }

        models.add(dietPlanProgressModel);

        return models;
    }

    //减脂day推荐
    private List<EpoxyModel<?>> buildThinRecommendModel(List<ThinCommonItemDto> datas, String title) {
        List<EpoxyModel<?>> models = new ArrayList<>();
        // A null or empty section produces nothing, not even the spacers.
        if (ObjectUtils.isEmpty(datas)) {
            return models;
        }

        // Every card shows the section title as its name and the item name as its text; tapping a
        // card opens the feed detail for that item's id.
        for (ThinCommonItemDto data : datas) {
            String id = data.getId();
            String picUrl = data.getPic();
            String content = data.getName();
            String link = data.getSubName();

            ThinRecommendModel_ thinRecommendModel = new ThinRecommendModel_();
            models.add(thinRecommendModel
                    .id(id)
                    .context(getActivity())
                    .bgUrl(picUrl)
                    .name(title)
                    .content(content)
                    .onClickListener(view -> FeedDetailActivity.launchActivity(getActivity()
                            , id, null, null)));
        }

        // A white spacer and then a gray spacer close the section; their ids are fixed strings,
        // unlike the UUID-based spacers in the activity builders.
        HorizontalBlankModel_ horizontalBlankModel = new HorizontalBlankModel_();
        models.add(horizontalBlankModel
                .id("ThinVipServiceModelWhiteBlank_")
                .bgColor(getActivity().getResources().getColor(R.color.white)));

        HorizontalBlankModel_ horizontalBlankModel2 = new HorizontalBlankModel_();
        models.add(horizontalBlankModel2
                .id("ThinRecommendModelGrayBlank_")
                .bgColor(getActivity().getResources().getColor(R.color.window_background_gray)));


        return models;
    }

    //减脂天热门活动-运动
    private List<EpoxyModel<?>> buildThinHotActivitiesSportModel(List<ThinCommonItemDto> datas, String title, String subTitle, String operationText, String viewLink) {
        List<EpoxyModel<?>> models = new ArrayList<>();
        ThinHotActivitiySportModel_ thinHotActivitiySportModel;


        // The title row appears only for a non-empty title, and tapping it opens viewLink in the
        // web view.
        if (!StringUtils.isEmpty(title)) {
            //添加标题
            CommonLeftTitleModel_ commonLeftTitleModel = new CommonLeftTitleModel_()
                    .title(title)
                    .subTitle(subTitle)
                    .operationText(operationText);
            commonLeftTitleModel
                    .id("CommonLeftTitleModel_", UUID.randomUUID().toString())
                    .subTitleVisible(View.VISIBLE)
                    .operationVisible(View.VISIBLE)
                    .onClickListener(view -> WebViewActivity.launchActivity(getActivity(), viewLink));
            models.add(commonLeftTitleModel);
        }

        // A null item list is treated as empty.
        if (datas == null) {
            datas = new ArrayList<>();
        }
        // Exactly one item gets a full-width course card. Any other count, including zero, takes
        // the carousel branch, so zero items yield an empty carousel followed by the spacer.
        if (datas.size() == 1) {
            //单个
            ThinCommonItemDto dto = datas.get(0);
            CourseMarketItemModel_ courseItemModel = new CourseMarketItemModel_();
            courseItemModel
                    .id(dto.getId())
                    .context(getActivity())
                    .title(dto.getName())
                    .desc(dto.getSubName())
                    .pic(dto.getPic())
                    .progress(dto.getTrainingTime())
                    .onClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Which detail screen opens depends on the item's type together with
                            // its id.
                            PlanDto.jumpToPlanDetail(getActivity(), dto.getType(), dto.getId());
                        }
                    });
            models.add(courseItemModel);
        } else {
            //多个
            List<EpoxyModel<?>> models2 = new ArrayList<>();
            for (ThinCommonItemDto data : datas) {
                thinHotActivitiySportModel = new ThinHotActivitiySportModel_();
                // The random suffix keeps ids unique even when two items share the same id.
                models2.add(thinHotActivitiySportModel
                        .id(data.getId() + UUID.randomUUID().toString())
                        .context(getActivity())
                        .name(data.getName())
                        .time(data.getTrainingTime())
                        .picUrl(data.getPic())
                        .onClickListener(view -> PlanDto.jumpToPlanDetail(getActivity(), data.getType(), data.getId())));
            }

            // The carousel id is random, so it is new on every build.
            CarouselModel_ carouselModel = new CarouselModel_();
            models.add(carouselModel
                    .id(UUID.randomUUID().toString())
                    .models(models2));
        }


        // Every call ends with a gray spacer, whether or not a title or any items were present.
        HorizontalBlankModel_ blankModel = new HorizontalBlankModel_();
        models.add(blankModel
                .id("HorizontalBlankModel_", UUID.randomUUID().toString())
                .bgColor(getActivity().getResources().getColor(R.color.window_background_gray)));

        return models;
    }

    //减脂天热门活动-主页
    private List<EpoxyModel<?>> buildThinHotActivitiesModel(List<HotActivitesDto> datas, String title) {
        List<EpoxyModel<?>> models = new ArrayList<>();
        HotActivitiesModel_ thinHotActivitiesModel;


        if (!StringUtils.isEmpty(title)) {
            //添加标题
            CommonLeftTitleModel_ commonLeftTitleModel = new CommonLeftTitleModel_()
                    .title(title)
                    .id("CommonLeftTitleModel_", UUID.randomUUID().toString());
            models.add(commonLeftTitleModel);
        }


        if (datas == null) {
            datas = new ArrayList<>();
        }
        if (datas.size() == 1) {
            HotActivitesDto activitiesDto = datas.get(0);
            HotActivitiesModel_ hotActivitiesModel = new HotActivitiesModel_();
            models.add(hotActivitiesModel
                    .id(activitiesDto.getId())
                    .context(getActivity())
                    .name(activitiesDto.getName())
                    .activityState(activitiesDto.getActivityState())
                    .bgUrl(activitiesDto.getPic())
                    .clickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            WebViewActivity.launchActivity(getActivity(), activitiesDto.getUrl());
                        }
                    }));
        } else {
            List<EpoxyModel<?>> models2 = new ArrayList<>();

            for (HotActivitesDto dto : datas) {
                thinHotActivitiesModel = new HotActivitiesModel_();
                models2.add(thinHotActivitiesModel
                        .id(dto.getId() + UUID.randomUUID().toString())
                        .context(getActivity())
                        .name(dto.getName())
                        .activityState(dto.getActivityState())
                        .bgUrl(dto.getPic())
                        .clickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                WebViewActivity.launchActivity(getActivity(), dto.getUrl());
                            }
                        }));
            }

            CarouselModel_ carouselModel = new CarouselModel_();
            models.add(carouselModel
                    .id(UUID.randomUUID().toString())
                    .models(models2));
        }

        HorizontalBlankModel_ blankModel = new HorizontalBlankModel_();
        models.add(blankModel
                .id("HorizontalBlankModel_", UUID.randomUUID().toString())
                .bgColor(getActivity().getResources().getColor(R.color.window_background_gray)));

        return models;
    }

    //精品课程
    private List<EpoxyModel<?>> buildThinCourseSelectedModel(List<ThinCommonItemDto> datas, String title, String subTitle, String operationText) {
        List<EpoxyModel<?>> models = new ArrayList<>();

        if (!ObjectUtils.isEmpty(title)) {
            ThinCourseModel_ thinCourseModel = new ThinCourseModel_();
            models.add(thinCourseModel
                    .id("ThinCourseModel_")
                    .context(getActivity())
                    .title(title)
                    .subTitle(subTitle)
                    .operationText(operationText)
                    .thinCommonItemDtos(datas));
        }
        return models;
    }

}
