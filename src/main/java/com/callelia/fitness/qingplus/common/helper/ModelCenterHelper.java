package com.callelia.fitness.qingplus.common.helper;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.blankj.utilcode.util.SizeUtils;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.R;
import com.callelia.fitness.business.community.dto.HotActivitesDto;
import com.callelia.fitness.business.community.dto.HotTopicDto;
import com.callelia.fitness.business.community.dto.RecommendArticleCategoryDto;
import com.callelia.fitness.business.community.dto.RecommendGoodsDto;
import com.callelia.fitness.business.community.models.HotActivitiesModel_;
import com.callelia.fitness.business.community.models.RecommendArticleCategoryModel_;
import com.callelia.fitness.business.focus.models.FeedItemModel_;
import com.callelia.fitness.business.focus.models.FeedRecommendModel_;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.business.plan.AllPrizeChallengeActivity;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.plan.dto.PlanSetDto;
import com.callelia.fitness.business.plan.models.PlanSchemeModel_;
import com.callelia.fitness.business.plan.models.RecommendArticleModel_;
import com.callelia.fitness.business.recommend.dto.ArticleDto;
import com.callelia.fitness.business.recommend.dto.SimpleUsefulArticleDto;
import com.callelia.fitness.business.recommend.models.HotCourseModel_;
import com.callelia.fitness.business.recommend.models.HotTopicModel_;
import com.callelia.fitness.business.recommend.models.SimpleUsefulArticleModel_;
import com.callelia.fitness.business.secretary.dto.SecretaryInfoDto;
import com.callelia.fitness.business.secretary.models.SecretaryExchangeTipModel_;
import com.callelia.fitness.business.thin.dto.CommonListDto;
import com.callelia.fitness.business.thin.dto.PrizeChallengeExpandDto;
import com.callelia.fitness.business.thin.dto.ThinAwardDto;
import com.callelia.fitness.business.thin.models.AllPrizeChallengeHorizontalDisplayModel_;
import com.callelia.fitness.business.thin.models.PlanHorizontalDisplayModel_;
import com.callelia.fitness.business.thin.models.PlanImageModel_;
import com.callelia.fitness.business.thin.models.RecommendGoodsModel_;
import com.callelia.fitness.business.thin.models.ThinAwardModel_;
import com.callelia.fitness.business.thin.models.ThinPlanModel_;
import com.callelia.fitness.business.thin.models.ThinSportPlanModel_;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.common.models.CommonViewModel_;
import com.callelia.fitness.qingplus.common.models.HorizontalBlankModel_;
import com.callelia.fitness.qingplus.common.models.HorizontalRecyclerViewModel_;
import com.callelia.fitness.qingplus.common.models.ModelViewTypeEnums;
import com.callelia.fitness.qingplus.common.models.TagModel_;
import com.callelia.fitness.qingplus.mine.personal.vo.SuggestUserVO;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.recyclerdividers.SpacesItemDecoration;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * model转换
 */
public class ModelCenterHelper {
    private static final String TAG = ModelCenterHelper.class.getSimpleName();

    /**
     * 根据列表数据集信息，将每个type对应的数据进行转化
     * @param dataList
     * @param params
     * @return
     */
    public static List<EpoxyModel<?>> parseData(List<CommonListDto> dataList, Params params) {
        // Null or empty input yields a fresh empty list, so parseData never returns null and
        // callers can add to the result.
        if (Utils.isListEmpty(dataList)) {
            return new ArrayList<>();
        }
        List<EpoxyModel<?>> result = new ArrayList<>();

        int dataLength = dataList.size();

        for (int i = 0; i < dataLength; i++) {
            CommonListDto item = dataList.get(i);
            int type = item.getType();
            // The raw int type is kept alongside the enum because the header logic below compares
            // ints, while the content dispatch switches on the enum.
            final ModelViewTypeEnums typeEnums = ModelViewTypeEnums.get(type);

            String title = item.getTitle();
            // modelFrom is recomputed for each section, so the override below affects only that
            // one section. With null params it is 0, which matches no ModelFrom constant and so
            // takes every converter's non-screen-specific branch.
            int modelFrom = params == null ? 0 : params.getModelFrom();
            if (!StringUtils.isEmpty(title)) {
                //专业服务特殊处理
                if ("专业服务".equals(title)) {
                    // For this one title the section is treated as coming from no particular
                    // screen. That skips the RECOMMEND header suppression below and any THIN or
                    // ALL_PRIZE_CHALLENGE styling in the converters.
                    modelFrom = 0;
                }
                // Under ModelFrom.RECOMMEND, TYPE_10 and TYPE_11 items get no header tag.
                // Their content below is still added.
                if (modelFrom != ModelFrom.RECOMMEND || (type != ModelViewTypeEnums.TYPE_10.getValue() && type != ModelViewTypeEnums.TYPE_11.getValue())) {

                    // A TYPE_24 header is a secretary tip built from the ext payload instead of a
                    // tag, and it is dropped when ext does not parse to a SecretaryInfoDto. The
                    // switch below has no TYPE_24 case, so this tip is the only model such a
                    // section can produce.
                    if (type == ModelViewTypeEnums.TYPE_24.getValue()) {
                        SecretaryInfoDto secretaryInfoDto = item.getExt(SecretaryInfoDto.class);
                        if (secretaryInfoDto != null) {
                            result.add(new SecretaryExchangeTipModel_().title(title).secretaryInfoDto(secretaryInfoDto));
                        }
                    } else {
                        // A regular header tag shows the title with the section's viewName as its
                        // remark and carries the raw type.
                        TagModel_ tagModel = new TagModel_().name(title).remark(item.getViewName()).type(type);
                        // Hot-topic sections replace that tag with one that has a fixed remark and
                        // isHotTopic set, so the server's viewName is ignored for them.
                        if (type == ModelViewTypeEnums.TYPE_6.getValue()) {
                            tagModel = new TagModel_().name(title).remark("查看更多").type(type).isHotTopic(true);
                        }
                        result.add(tagModel);
                    }
                }
            }

            // The header, if any, was added before this point, so it renders directly above its
            // section's content. Types without a case fall to default and contribute nothing
            // beyond the header.
            switch (typeEnums) {
                case TYPE_1: {
                    // Each converter receives the section data parsed by getData into the element
                    // class it needs. A null or empty result is skipped rather than added.
                    EpoxyModel<?> model = toRecommendUsersModel(item.getData(SuggestUserVO.class), modelFrom);
                    if (model != null) {
                        result.add(model);
                    }
                    break;
                }
                case TYPE_2: {
                    // Only this case reads the adapter listener, and it passes null when params is
                    // null. The null check on the result keeps a null return from reaching addAll.
                    AdapterNotifyListener adapterNotifyListener = params == null ? null : params.getAdapterNotifyListener();
                    List<EpoxyModel<?>> models = toPlanSetModel(item.getData(PlanSetDto.class), adapterNotifyListener);
                    if (models != null) {
                        result.addAll(models);
                    }
                    break;
                }
                case TYPE_4: {
                    // Adds one HotCourseModel_ per plan, stacked vertically rather than in a
                    // carousel.
                    List<EpoxyModel<?>> model = toOtherPlanModel(item.getData(PlanDto.class), modelFrom);
                    if (model != null) {
                        result.addAll(model);
                    }
                    break;
                }
                case TYPE_6: {
                    EpoxyModel<?> model = toHotTopicModel(item.getData(HotTopicDto.class), modelFrom);
                    if (model != null) {
                        result.add(model);
                    }
                    break;
                }
                case TYPE_7: {
                    EpoxyModel<?> model = toRecommendGoodsModel(item.getData(RecommendGoodsDto.class), modelFrom);
                    if (model != null) {
                        result.add(model);
                    }
                    break;
                }
                case TYPE_8: {
                    List<EpoxyModel<?>> model = toRecommendDetailArticleModels(item.getData(ArticleDto.class), modelFrom);
                    if (model != null) {
                        result.addAll(model);
                    }
                    break;
                }
                case TYPE_9: {
                    EpoxyModel<?> model = toRecommendDetailPlanModels(item.getData(PlanDto.class), modelFrom);
                    if (model != null) {
                        result.add(model);
                    }
                    break;
                }
                case TYPE_10: {
                    List<EpoxyModel<?>> model = toFeedModel(item.getData(NoteVO.class), modelFrom);
                    // These list cases check for emptiness instead of null, so an empty list from
                    // a converter adds nothing either way.
                    if (!Utils.isListEmpty(model)) {
                        result.addAll(model);
                    }
                    break;
                }

                case TYPE_11: {
                    List<EpoxyModel<?>> model = toUsefulArticleModel(item.getData(SimpleUsefulArticleDto.class), modelFrom);
                    if (!Utils.isListEmpty(model)) {
                        result.addAll(model);
                    }
                    break;
                }

                case TYPE_12: {
                    List<EpoxyModel<?>> model = toPlanImageModel(item.getData(PlanDto.class), modelFrom);
                    if (!Utils.isListEmpty(model)) {
                        result.addAll(model);
                    }
                    break;
                }
                case TYPE_13: {
                    EpoxyModel<?> model = toPlanHorizontalDisplayModel(item.getData(PlanDto.class), modelFrom);
                    if (model != null) {
                        result.add(model);
                    }
                    break;
                }

                case TYPE_14: {//我的方案
                    // viewName is forwarded because toMyPlanModel uses it as the text of its
                    // view-all button.
                    List<EpoxyModel<?>> model = toMyPlanModel(item.getData(PlanDto.class), modelFrom, item.getViewName());
                    if (model != null) {
                        result.addAll(model);
                    }
                    break;
                }

                case TYPE_15: {//奖励挑战
                    // Combines two payloads from one section: the ext award becomes an optional
                    // header, and the data plans become a carousel beneath it.
                    List<EpoxyModel<?>> model = toBonusChallengeModel(item.getExt(ThinAwardDto.class), item.getData(PlanDto.class), modelFrom);
                    if (!Utils.isListEmpty(model)) {
                        result.addAll(model);
                    }
                    break;
                }

                case TYPE_18:
                case TYPE_20:
                case TYPE_23: {
                    // Three section types share one builder. The raw type is forwarded so
                    // ThinPlanModel_ can tell them apart, and so an empty type-20 section can show
                    // an add-challenge card instead.
                    EpoxyModel<?> model = toThinPlanModel(item.getData(PlanDto.class), modelFrom, item.getExt(PrizeChallengeExpandDto.class), type);
                    if (model != null) {
                        result.add(model);
                    }
                    break;
                }

                case TYPE_19: {//方案
                    List<EpoxyModel<?>> model = toThinSportPlanModel(item.getData(PlanDto.class), modelFrom);
                    if (model != null) {
                        result.addAll(model);
                    }
                    break;
                }

                case TYPE_22: {
                    // This section always adds a fixed-layout model, whatever data it carries.
                    result.add(toCustomPlanModel());
                    break;
                }
                case TYPE_36: {
                    // The TYPE_36, TYPE_37 and TYPE_40 builders read params.context directly, so
                    // parseData needs a non-null Params whenever the list can contain these types.
                    List<EpoxyModel<?>> models = buildRecommendHotActivitiesModel(item, params);
                    if (models != null) {
                        result.addAll(models);
                    }
                    break;
                }
                case TYPE_37: {
                    EpoxyModel<?> model = buildRecommendArticleCategoryModel(item, params);
                    if (model != null) {
                        result.add(model);
                    }
                    break;
                }

                case TYPE_40: {
                    // TYPE_40 reuses the TYPE_37 category builder, so both render identically from
                    // the same data shape.
                    EpoxyModel<?> model = buildRecommendArticleCategoryModel(item, params);
                    if (model != null) {
                        result.add(model);
                    }
                    break;
                }

                default:
                    break;
            }
        }
        return result;
    }

    /**
     * Int codes for the screen a list is built for, compared by parseData and the converters. The
     * value 0, from null Params or the per-title override, matches none of them.
     */
    public static final class ModelFrom {
        public static final int RECOMMEND = 1;
        public static final int THIN = 2;
        public static final int FOCUS = 3;
        public static final int COLLECT = 4;
        public static final int PLAN_STOCK = 5;
        public static final int PLAN_DETAIL = 6;
        public static final int MINE = 7;
        public static final int ALL_PRIZE_CHALLENGE = 8;
    }

    /**
     * Returns a model bound to a fixed layout with no data.
     */
    public static EpoxyModel<?> toCustomPlanModel() {
        return new CommonViewModel_(R.layout.model_custom_plan)
                .clickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
    }

    /**
     * Adds one ThinSportPlanModel_ per non-null plan, stacked vertically. Empty input returns an
     * empty list rather than null.
     */
    public static List<EpoxyModel<?>> toThinSportPlanModel(List<PlanDto> dto, int modelFrom) {

        List<EpoxyModel<?>> models = new ArrayList<>();

        if (Utils.isListEmpty(dto)) {
            return models;
        }

        int planLength = dto.size();

        for (int index = 0; index < planLength; index++) {
            PlanDto item = dto.get(index);
            if (item != null) {
                models.add(new ThinSportPlanModel_().item(item));
            }
        }
        return models;
    }

    public static EpoxyModel<?> toThinPlanModel(List<PlanDto> dto, int modelFrom, PrizeChallengeExpandDto expandDto, int type) {
        // The literal 20 is compared against the raw section type. Only in that case does an empty
        // list become a card that opens the all-prize-challenge screen. Other types with no plans
        // fall through and return a carousel holding no items.
        if (Utils.isListEmpty(dto) && type == 20) {
            return new CommonViewModel_(R.layout.model_add_prize_challenge)
                    .clickListener(v -> {
                        AllPrizeChallengeActivity.launchActivity(v.getContext());
                    });
        }
        HorizontalRecyclerViewModel_ horizontalModel = new HorizontalRecyclerViewModel_();
        // Carousel background is white on the THIN screen and light gray everywhere else.
        horizontalModel.color(Color.parseColor(ModelFrom.THIN == modelFrom ? "#FFFFFF" : "#F8F8F8"));
        horizontalModel.spaceItemDecoration(new SpacesItemDecoration(4, 15, 10, 10, 10));

        List<EpoxyModel<?>> models = new ArrayList<>();

        int planLength = dto == null ? 0 : dto.size();

        // One flag disables every card when the expand payload carries a non-empty
        // balanceNotEnough message.
        boolean disable = expandDto != null && !StringUtils.isEmpty(expandDto.getBalanceNotEnough());

        // A single plan stretches to the row width; otherwise each card is 243dp converted to
        // pixels. For example, a list of 1 gets MATCH_PARENT, while a list of 3 gets dp2px(243f)
        // for each card.
        int width = planLength == 1 ? ViewGroup.LayoutParams.MATCH_PARENT : SizeUtils.dp2px(243f);

        for (int index = 0; index < planLength; index++) {
            PlanDto item = dto.get(index);
            if (item != null) {
                // Passing size and position lets each card know how many siblings it has and where
                // it sits among them.
                models.add(new ThinPlanModel_()
                        .size(planLength)
                        .position(index)
                        .width(width)
                        .item(item)
                        .type(type)
                        .disable(disable));
            }
        }

        horizontalModel.data(models);

        return horizontalModel;

    }

    public static List<EpoxyModel<?>> toBonusChallengeModel(ThinAwardDto dto, List<PlanDto> data, int modelFrom) {
        // Returns null, not an empty list, when there are no plans, even if an award header
        // exists, so nothing at all is shown.
        if (Utils.isListEmpty(data)) {
            return null;
        }

        List<EpoxyModel<?>> models = new ArrayList<>();

        HorizontalRecyclerViewModel_ horizontalModel = new HorizontalRecyclerViewModel_();
        horizontalModel.color(Color.parseColor(ModelFrom.THIN == modelFrom ? "#FFFFFF" : "#F8F8F8"));

        // The third spacing value is 10 when an award header sits above the carousel and 0 without
        // one.
        horizontalModel.spaceItemDecoration(new SpacesItemDecoration(4, 15, dto == null ? 0 : 10, 10, 10));

        List<EpoxyModel<?>> models1 = new ArrayList<>();

        int planLength = data.size();

        for (int index = 0; index < planLength; index++) {
            PlanDto item = data.get(index);
            if (item != null) {
                models1.add(new PlanHorizontalDisplayModel_().modelFrom(modelFrom).item(item));
            }
        }
        horizontalModel.data(models1);
        // The award header is added before the carousel so it renders above it.
        if (dto != null) {
            models.add(new ThinAwardModel_().item(dto));
        }
        models.add(horizontalModel);
        return models;
    }

    public static EpoxyModel<?> toPlanHorizontalDisplayModel(List<PlanDto> data, int modelFrom) {
        if (Utils.isListEmpty(data)) {
            return null;
        }

        // The all-prize-challenge screen gets a transparent carousel (color 0) filled with its own
        // item model. Every other screen gets PlanHorizontalDisplayModel_ items.
        if (modelFrom == ModelFrom.ALL_PRIZE_CHALLENGE) {
            HorizontalRecyclerViewModel_ horizontalModel = new HorizontalRecyclerViewModel_();
            horizontalModel.color(0);
            horizontalModel.spaceItemDecoration(new SpacesItemDecoration(4, 15, 0, 10, 10));

            List<EpoxyModel<?>> models1 = new ArrayList<>();

            int planLength = data.size();

            for (int index = 0; index < planLength; index++) {
                PlanDto item = data.get(index);
                if (item != null) {
                    models1.add(new AllPrizeChallengeHorizontalDisplayModel_().item(item));
                }
            }
            horizontalModel.data(models1);
            return horizontalModel;

        } else {
            HorizontalRecyclerViewModel_ horizontalModel = new HorizontalRecyclerViewModel_();
            horizontalModel.color(Color.parseColor(ModelFrom.THIN == modelFrom ? "#FFFFFF" : "#F8F8F8"));
            // On the THIN screen the carousel is white and its third spacing value is 0; elsewhere
            // it is light gray with 10.
            horizontalModel.spaceItemDecoration(new SpacesItemDecoration(4, 15, ModelFrom.THIN == modelFrom ? 0 : 10, 10, 10));


            List<EpoxyModel<?>> models = new ArrayList<>();

            int planLength = data.size();

            for (int index = 0; index < planLength; index++) {
                PlanDto item = data.get(index);
                if (item != null) {
                    models.add(new PlanHorizontalDisplayModel_().modelFrom(modelFrom).item(item));
                }
            }
            horizontalModel.data(models);
            return horizontalModel;
        }
    }

    /**
     * Adds one PlanImageModel_ per non-null plan, stacked vertically; returns null for empty
     * input.
     */
    public static List<EpoxyModel<?>> toPlanImageModel(List<PlanDto> data, int modelFrom) {
        if (Utils.isListEmpty(data)) {
            return null;
        }

        List<EpoxyModel<?>> models = new ArrayList<>();

        int planLength = data.size();

        for (int index = 0; index < planLength; index++) {
            PlanDto item = data.get(index);
            if (item != null) {
                models.add(new PlanImageModel_().modelFrom(modelFrom).item(item));
            }
        }
        return models;
    }

    public static List<EpoxyModel<?>> toMyPlanModel(List<PlanDto> data, int modelFrom, String viewName) {
        // Returns a list even when there is nothing to show, and outside the THIN screen that list
        // is always empty.
        List<EpoxyModel<?>> models = new ArrayList<>();
        if (Utils.isListEmpty(data)) {
            // The empty state on the THIN screen adds its own tag header with type 14, followed by
            // a card that routes to the course market.
            if (ModelFrom.THIN == modelFrom) {
                models.add(new TagModel_().name("我的方案").type(14));
                models.add(new CommonViewModel_(R.layout.model_thin_empty_plan)
                        .clickListener(v -> QJRouter.launch("/plan/CourseMarketActivity")));
            }
        } else {
            int planLength = data.size();
            for (int index = 0; index < planLength; index++) {
            }
            // With plans present, the THIN screen gets only a view-all button and no per-plan
            // models.
            if (ModelFrom.THIN == modelFrom) {
                // An anonymous subclass overrides bind so that, after the base binding,
                // text_view_all shows the caller's viewName. The click handler calls
                // CustomEventUtil.onEvent with a fixed event name.
                models.add(new CommonViewModel_(R.layout.model_view_all_plan) {
                    @Override
                    public void bind(View view) {
                        super.bind(view);
                        ((TextView) (view.findViewById(R.id.text_view_all))).setText(viewName);
                    }
                }.clickListener(v -> {
                    CustomEventUtil.onEvent(v.getContext(), "变瘦_我的完整方案单6_0");
                }));
            }
        }
        return models;
    }

    /**
     * Adds one HotCourseModel_ per plan, stacked vertically; returns null for empty input.
     */
    public static List<EpoxyModel<?>> toOtherPlanModel(List<PlanDto> data, int modelFrom) {
        if (Utils.isListEmpty(data)) {
            return null;
        }

        List<EpoxyModel<?>> models = new ArrayList<>();
        int planLength = data.size();
        for (int index = 0; index < planLength; index++) {
            PlanDto item = data.get(index);
            models.add(new HotCourseModel_().item(item).modelFrom(modelFrom));
        }

        return models;
    }

    /**
     * Goods always sit in a light-gray carousel, whatever the screen. modelFrom is passed on to
     * each goods card.
     */
    public static EpoxyModel<?> toRecommendGoodsModel(List<RecommendGoodsDto> data, int modelFrom) {
        if (Utils.isListEmpty(data)) {
            return null;
        }

        HorizontalRecyclerViewModel_ horizontalModel = new HorizontalRecyclerViewModel_();
        horizontalModel.color(Color.parseColor("#F8F8F8"));

        horizontalModel.spaceItemDecoration(new SpacesItemDecoration(4, 15, 10, 10, 10));

        List<EpoxyModel<?>> models = new ArrayList<>();
        int goodsLength = data.size();

        for (int index = 0; index < goodsLength; index++) {
            RecommendGoodsDto item = data.get(index);
            models.add(new RecommendGoodsModel_().modelFrom(modelFrom).item(item));
        }

        horizontalModel.data(models);

        return horizontalModel;
    }

    /**
     * Adds one RecommendArticleModel_ per article, stacked vertically; returns null for empty
     * input.
     */
    public static List<EpoxyModel<?>> toRecommendDetailArticleModels(List<ArticleDto> data, int modelFrom) {
        if (Utils.isListEmpty(data)) {
            return null;
        }

        List<EpoxyModel<?>> models = new ArrayList<>();
        int articleLength = data.size();
        for (int index = 0; index < articleLength; index++) {
            ArticleDto item = data.get(index);
            models.add(new
                    RecommendArticleModel_().item(item).modelFrom(modelFrom));
        }

        return models;
    }

    /**
     * Builds a light-gray carousel of plan cards filled from each plan's name, pic and joinNum.
     */
    public static EpoxyModel<?> toRecommendDetailPlanModels(List<PlanDto> data, int source) {
        if (Utils.isListEmpty(data)) {
            return null;
        }

        HorizontalRecyclerViewModel_ horizontalModel = new HorizontalRecyclerViewModel_();
        horizontalModel.color(Color.parseColor("#F8F8F8"));

        horizontalModel.spaceItemDecoration(new SpacesItemDecoration(4, 15, 10, 10, 10));

        List<EpoxyModel<?>> models = new ArrayList<>();
        int planLength = data.size();

        for (int index = 0; index < planLength; index++) {
            PlanDto item = data.get(index);
            models.add(new PlanSchemeModel_()
                    .title(item.getName())
                    .imgUrl(item.getPic())
                    .desc(item.getJoinNum())
                    .clickListener(v -> item.jumpToPlanDetail(v.getContext())));
        }

        horizontalModel.data(models);

        return horizontalModel;

    }

    //用于动态数据列表类型
    public static List<EpoxyModel<?>> toFeedModel(List<NoteVO> data, int modelFrom) {
        // Adds one FeedItemModel_ per note, stacked vertically; returns null for empty input.
        if (Utils.isListEmpty(data)) {
            return null;
        }

        List<EpoxyModel<?>> models = new ArrayList<>();

        for (NoteVO item : data) {
            models.add(new FeedItemModel_()
                    .item(item).modelFrom(modelFrom));
        }
        return models;
    }

    //普通文章类型
    public static List<EpoxyModel<?>> toUsefulArticleModel(List<SimpleUsefulArticleDto> data, int modelFrom) {
        // Adds one SimpleUsefulArticleModel_ per article, stacked vertically; returns null for
        // empty input.
        if (Utils.isListEmpty(data)) {
            return null;
        }

        List<EpoxyModel<?>> models = new ArrayList<>();

        for (SimpleUsefulArticleDto item : data) {
            models.add(new SimpleUsefulArticleModel_()
                    .modelFrom(modelFrom)
                    .simpleUsefulArticleDto(item));
        }

        return models;
    }

    /**
     * Suggested users appear in a light-gray carousel. Each card gets the application context
     * rather than a screen context.
     */
    public static EpoxyModel<?> toRecommendUsersModel(List<SuggestUserVO> data, int modelFrom) {
        if (Utils.isListEmpty(data)) {
            return null;
        }

        HorizontalRecyclerViewModel_ horizontalModel = new HorizontalRecyclerViewModel_();
        horizontalModel.color(Color.parseColor("#F8F8F8"));
        horizontalModel.spaceItemDecoration(new SpacesItemDecoration(4, 15, 10, 10, 10));

        List<EpoxyModel<?>> models = new ArrayList<>();
        for (SuggestUserVO item : data) {
            models.add(new FeedRecommendModel_()
                    .modelFrom(modelFrom)
                    .context(ApplicationEx.getAppContext())
                    .item(item));

        }

        horizontalModel.data(models);

        return horizontalModel;
    }

    //用于推荐热点话题数据集列表类型
    public static EpoxyModel<?> toHotTopicModel(List<HotTopicDto> data, int modelFrom) {
        if (Utils.isListEmpty(data)) {
            return null;
        }

        // Hot topics get a carousel with no color set, so the model's own default background
        // applies, and the third spacing value is 0.
        HorizontalRecyclerViewModel_ horizontalModel = new HorizontalRecyclerViewModel_();
        horizontalModel.spaceItemDecoration(new SpacesItemDecoration(4, 15, 0, 10, 10));

        List<EpoxyModel<?>> models = new ArrayList<>();
        for (HotTopicDto item : data) {
            models.add(new HotTopicModel_()
                    .modelFrom(modelFrom)
                    .hotTopicDto(item));
        }

        horizontalModel.data(models);

        return horizontalModel;
    }

    public static List<EpoxyModel<?>> toPlanSetModel(List<PlanSetDto> data, AdapterNotifyListener adapterNotifyListener) {
        return null;
    }

    /**
     * Builder-style holder passed into parseData. Every setter returns this for chaining except
     * setContext, which returns void, so the context has to be set in a separate statement.
     */
    public static class Params {
        private int modelFrom;
        private AdapterNotifyListener adapterNotifyListener;
        private String privilegeBuyUrl;
        private Context context;

        public int getModelFrom() {
            return modelFrom;
        }

        public Params setModelFrom(int modelFrom) {
            this.modelFrom = modelFrom;
            return this;
        }

        public AdapterNotifyListener getAdapterNotifyListener() {
            return adapterNotifyListener;
        }

        public Params setAdapterNotifyListener(AdapterNotifyListener adapterNotifyListener) {
            this.adapterNotifyListener = adapterNotifyListener;
            return this;
        }

        public String getPrivilegeBuyUrl() {
            return privilegeBuyUrl;
        }

        public Params setPrivilegeBuyUrl(String privilegeBuyUrl) {
            this.privilegeBuyUrl = privilegeBuyUrl;
            return this;
        }

        public Context getContext() {
            return context;
        }

        public void setContext(Context context) {
            this.context = context;
        }
    }

    public static EpoxyModel<?> buildRecommendArticleCategoryModel(CommonListDto item, Params params) {

        // Unlike the to* converters, this builder parses the section data itself from the whole
        // item.
        List<RecommendArticleCategoryDto> categoryDtos = item.getData(RecommendArticleCategoryDto.class);

        if (Utils.isListEmpty(categoryDtos)) {
            return null;
        }

        // Returns one model wrapping the whole category list, not one model per category.
        return new RecommendArticleCategoryModel_()
                .context(params.context)
                .recommendArticleCategoryDtos(categoryDtos);
    }

    public static List<EpoxyModel<?>> buildRecommendHotActivitiesModel(CommonListDto item, Params params) {
        // Returns null when there are no activities, so neither activity cards nor the trailing
        // spacer is added.
        List<HotActivitesDto> hotActivitesDtos = item.getData(HotActivitesDto.class);

        if (Utils.isListEmpty(hotActivitesDtos)) {
            return null;
        }
        List<EpoxyModel<?>> list = new ArrayList<>();
        for (HotActivitesDto hotActivitesDto : hotActivitesDtos) {

            HotActivitiesModel_ hotActivitiesModel = new HotActivitiesModel_();

            // Each activity card gets its name, state and background picture. Its click opens a
            // web view at that activity's URL, using params.context.
            hotActivitiesModel.name(hotActivitesDto.getName())
                    .activityState(hotActivitesDto.getActivityState())
                    .context(params.context)
                    .bgUrl(hotActivitesDto.getPic())
                    .clickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WebViewActivity.launchActivity(params.context, hotActivitesDto.getUrl());

                        }
                    });
            list.add(hotActivitiesModel);
        }

        // A gray blank spacer always follows the activity cards. Its random UUID gives it a new id
        // on every call, so Epoxy's diffing treats it as a new model each time.
        list.add(new HorizontalBlankModel_().id(UUID.randomUUID().toString()).bgColor(params.context.getResources().getColor(R.color.window_background_gray)));

        return list;
    }
}
