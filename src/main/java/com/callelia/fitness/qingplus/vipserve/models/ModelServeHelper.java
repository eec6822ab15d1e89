/*
 * Turns a list of server list entries into Epoxy models for a page. parseData maps each entry's
 * type code to one of the build methods. Each build method reads the entry's data as a typed list
 * and returns one model, or null when that list is empty, so the entry is left out. Several
 * builders wrap a title model and a carousel of per-item models into one EpoxyModelGroup card; the
 * others hand the whole list, or only its first item, to a single dedicated model. Params carries
 * the Context that the builders and their click listeners use, so setContext has to be called
 * before parseData sees an entry of a known type.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelGroup;
import com.blankj.utilcode.util.ObjectUtils;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.R;
import com.callelia.fitness.business.community.dto.HotActivitesDto;
import com.callelia.fitness.business.community.models.HotActivitiesModel_;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.business.thin.dto.CommonListDto;
import com.callelia.fitness.qingplus.common.models.CommonTitleModel_;
import com.callelia.fitness.qingplus.common.models.CommonViewModel_;
import com.callelia.fitness.qingplus.common.models.ModelViewTypeEnums;
import com.callelia.fitness.qingplus.common.models.VerticalGridCarouselModel_;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.QMallRecommendVO;
import com.callelia.fitness.qingplus.mall.dto.MallThinServiceDto;
import com.callelia.fitness.qingplus.thin.model.VipServiceModel_;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.vipserve.dto.SportCourseTagDTO;
import com.callelia.fitness.qingplus.vipserve.dto.UserStoryItemDTO;
import com.callelia.fitness.qingplus.vipserve.yuechi.dto.YueChiDTO;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ModelServeHelper {

    private static final String TAG = "ModelServeHelper";

    /**
     * Integer codes for where a list is shown; a caller stores one in Params through setModelFrom.
     */
    public static final class ModelFrom{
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
     * Output keeps the input order, but an entry with an unknown type or empty data adds nothing,
     * so the result can be shorter than the input. A null or empty input gives a new empty list
     * rather than null.
     */
    public static List<EpoxyModel<?>> parseData(List<CommonListDto> commonListDtos,
                                                Params params){
        if (Utils.isListEmpty(commonListDtos)){
            return new ArrayList<>();
        }

        List<EpoxyModel<?>> epoxyModels = new ArrayList<>();

        int size = commonListDtos.size();

        for (int i = 0; i < size; i++) {
            CommonListDto commonListDto = commonListDtos.get(i);
            // The raw type code is mapped to an enum; a null result skips the entry, because the
            // switch only runs for a non-null type.
            ModelViewTypeEnums modelType = ModelViewTypeEnums.get(commonListDto.getType());

            String title = commonListDto.getTitle();
            EpoxyModel<?> model = null;
            // Falls back to 0 when no Params is given. Any entry of a recognised type still reads
            // params.getContext() below, so params must be non-null for those entries.
            int modelFrom = null != params ? params.getModelFrom() : 0;
            if(null != modelType){
                switch (modelType){
                    // Each case reads the entry's data as the class that its builder expects, and
                    // adds the model only when the builder did not return null for empty data.
                    case TYPE_36:
                        model = buildHotActivitiesModel(commonListDto.getData(HotActivitesDto.class),
                                params.getContext(),title);
                        if (null != model){
                            epoxyModels.add(model);
                        }
                        break;
                    case TYPE_44:
                        model = buildUserStoryModel(commonListDto.getData(UserStoryItemDTO.class),params.getContext());
                        if (null != model){
                            epoxyModels.add(model);
                        }
                        break;
                    case TYPE_45:
                        model = buildVipServiceModel(commonListDto.getData(MallThinServiceDto.class),params.getContext());
                        if (null != model){
                            epoxyModels.add(model);
                        }
                        break;
                    case TYPE_46:
                        model = buildSportCourseModel(commonListDto.getData(SportCourseTagDTO.class),params.getContext());
                        if (null != model){
                            epoxyModels.add(model);
                        }
                        break;
                    // TYPE_47 and TYPE_49 both build a diet note card from NoteVO data, and the
                    // entry's own title becomes the card heading.
                    case TYPE_47:
                        model = buildDietNoteModel(commonListDto.getData(NoteVO.class),params.getContext(),title);
                        if (null != model){
                            epoxyModels.add(model);
                        }
                        break;
                    case TYPE_48:
                        model = buildHotRecipeModel(commonListDto.getData(YueChiDTO.class),params.getContext());
                        if (null != model){
                            epoxyModels.add(model);
                        }
                        break;
                    case TYPE_49:
                        model = buildDietNoteModel(commonListDto.getData(NoteVO.class),params.getContext(),title);
                        if (null != model){
                            epoxyModels.add(model);
                        }
                        break;
                    case TYPE_50:
                        model = buildServeGoodsModel(commonListDto.getData(QMallRecommendVO.class),params.getContext());
                        if (null != model){
                            epoxyModels.add(model);
                        }
                }

            }

        }

        return epoxyModels;
    }

    /**
     * Returns a card group with the given title on top and a one-column vertical grid carousel of
     * activity cards below it. It returns null when the list is null or empty, so the caller can
     * drop the section.
     */
    public static EpoxyModel<?> buildHotActivitiesModel(List<HotActivitesDto> activitiesDtos, final Context context, String title) {
        if (ObjectUtils.isEmpty(activitiesDtos)){
            return null;
        }
        List<EpoxyModel<?>> epoxyModels = new ArrayList<>();
        epoxyModels.add(new CommonTitleModel_().title(title));

        List<EpoxyModel<?>> models = new ArrayList<>();

        for (final HotActivitesDto activitiesDto : activitiesDtos) {
            HotActivitiesModel_ hotActivitiesModel_ = new HotActivitiesModel_();
            // A random UUID id is made on every call, so models from two separate builds never
            // share an id, and Epoxy's diffing treats them as new items instead of updating the
            // old ones.
            hotActivitiesModel_.context(context)
                    .id(UUID.randomUUID().toString())
                    .name(activitiesDto.getName())
                    .activityState(activitiesDto.getActivityState())
                    .bgUrl(activitiesDto.getPic())
                    .clickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener captures the final loop variable, so each card opens
                            // the url of its own activity in the web view.
                            WebViewActivity.launchActivity(context, activitiesDto.getUrl());
                        }
                    });
            models.add(hotActivitiesModel_);
        }

        // A span count of 1 lays the activity cards out in a single column.
        VerticalGridCarouselModel_ gridCarouselModel_ = new VerticalGridCarouselModel_()
                .id(UUID.randomUUID().toString())
                .spanCount(1)
                .models(models);
        epoxyModels.add(gridCarouselModel_);

        //构建模型组
        return new EpoxyModelGroup(R.layout.model_common_card_group, epoxyModels);
    }

    /**
     * 构建运动课程
     */
    public static EpoxyModel<?> buildSportCourseModel(List<SportCourseTagDTO> courseTagDTOS,Context context) {
        // Returns null for a null or empty list. Otherwise one model receives the whole tag list
        // and lays it out itself.
        if (ObjectUtils.isEmpty(courseTagDTOS)){
            return null;
        }
        ServeSportCourseModel_ sportCourseModel_ = new ServeSportCourseModel_();
        sportCourseModel_.context(context)
                .courseTagDTOS(courseTagDTOS);
        return sportCourseModel_;
    }

    /**
     * 构建用户故事
     */
    public static EpoxyModel<?> buildUserStoryModel(List<UserStoryItemDTO> userStoryItemDTOS,Context context) {
        // The group is a fixed title layout followed by a horizontal carousel that holds one model
        // per story.
        if (ObjectUtils.isEmpty(userStoryItemDTOS)){
            return null;
        }
        List<EpoxyModel<?>> epoxyModels = new ArrayList<>();
        epoxyModels.add(new CommonViewModel_(R.layout.model_serve_userstory_title));

        List<EpoxyModel<?>> models = new ArrayList<>();
        for (UserStoryItemDTO userStoryItemDTO : userStoryItemDTOS) {
            ServeUserStoryItemModel_ userStoryItemModel_ = new ServeUserStoryItemModel_();
            userStoryItemModel_.id(UUID.randomUUID().toString())
                    .context(context)
                    .userStoryItemDTO(userStoryItemDTO);
            models.add(userStoryItemModel_);
        }
        CarouselModel_ carouselModel_ = new CarouselModel_();
        carouselModel_.id(UUID.randomUUID().toString()).models(models);
        epoxyModels.add(carouselModel_);

        //构建组
        return new EpoxyModelGroup(R.layout.model_serve_userstory_group, epoxyModels);
    }

    /**
     * 构建专业服务
     */
    public static EpoxyModel<?> buildVipServiceModel(List<MallThinServiceDto> mallThinServiceDtos,Context context) {
        // Built like the hot activities card, but with a fixed title; each item shows only its
        // image and navigates when tapped.
        if (ObjectUtils.isEmpty(mallThinServiceDtos)){
            return null;
        }

        List<EpoxyModel<?>> epoxyModels1 = new ArrayList<>();
        epoxyModels1.add(new CommonTitleModel_().title("专业服务"));

        List<EpoxyModel<?>> models = new ArrayList<>();

        for (final MallThinServiceDto mallThinServiceDto : mallThinServiceDtos) {
            VipServiceModel_ vipServiceModel_ = new VipServiceModel_();
            vipServiceModel_.id(UUID.randomUUID().toString())
                    .context(context)
                    .bgUrl(mallThinServiceDto.getImgUrl())
                    .clickListener(v -> {
                        // The analytics event is recorded before navigation, so it is logged
                        // whichever branch runs.
                        QJAnalyticsUtils.recordEvent(context, "8023");
                        // A type of 0 opens the mall page for the product id. Any other type opens
                        // the item's pageUrl in the web view.
                        if (mallThinServiceDto.getType() == 0){
                            WebViewActivity.launchQMallActivity(context, mallThinServiceDto.getProductId(), 0);
                        }else{
                            WebViewActivity.launchActivity(context, mallThinServiceDto.getPageUrl());
                        }
                    });
            models.add(vipServiceModel_);
        }
        VerticalGridCarouselModel_ gridCarouselModel_ = new VerticalGridCarouselModel_()
                .id(UUID.randomUUID().toString())
                .spanCount(1)
                .models(models);

        epoxyModels1.add(gridCarouselModel_);

        //构建模型组
        return new EpoxyModelGroup(R.layout.model_common_card_group, epoxyModels1);
    }

    /**
     * 构建热门食谱
     */
    public static EpoxyModel<?> buildHotRecipeModel(List<YueChiDTO> yueChiDTOS,Context context) {
        if (ObjectUtils.isEmpty(yueChiDTOS)){
            return null;
        }
        // Only the first recipe is shown; any further items in the list are ignored.
        YueChiDTO yueChiDTO = yueChiDTOS.get(0);
        ServeDietRecipeModel_ dietRecipeModel_ = new ServeDietRecipeModel_();
        dietRecipeModel_.context(context)
                .yueChiDTO(yueChiDTO);
        return dietRecipeModel_;
    }

    public static EpoxyModel<?> buildDietNoteModel(List<NoteVO> noteVOS, Context context,String title) {
        if (ObjectUtils.isEmpty(noteVOS)){
            return null;
        }
        // As with recipes, only the first note is shown. The title is the entry heading, and the
        // note's own title is shown as the body text.
        NoteVO noteVO = noteVOS.get(0);
        ServeDietNoteModel_ dietNoteModel_ = new ServeDietNoteModel_();
        dietNoteModel_.context(context)
                .title(title)
                .noteVO(noteVO);
        return dietNoteModel_;
    }

    public static EpoxyModel<?> buildServeGoodsModel(List<QMallRecommendVO> goodsVOS, Context context) {
        if (ObjectUtils.isEmpty(goodsVOS)){
            return null;
        }
        ServeRecommendGoodsModel_ recommendGoodsModel_ = new ServeRecommendGoodsModel_();
        // The whole goods list is handed to one model, which lays the items out itself.
        recommendGoodsModel_.context(context).goods(goodsVOS);
        return recommendGoodsModel_;
    }

    /**
     * Option holder passed to parseData. Each setter returns this so that calls can chain, except
     * setContext, which returns void and so has to be called as its own statement.
     */
    public static class Params{
        private int modelFrom;
        private AdapterNotifyListener adapterNotifyListener;
        private String privilegeBuyUrl;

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

        /**
         * Null until setContext is called; every builder call in parseData and each listener those
         * builders create reads this value.
         */
        private Context context;

    }

}
