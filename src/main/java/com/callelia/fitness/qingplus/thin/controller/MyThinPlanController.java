/*
 * Turns a thin-plan index response into an Epoxy list for the plan screen. A caller passes the
 * response to setThinIndexDto, which stores it and asks for a rebuild. buildModels then walks the
 * plan sections in order and hands each recognised section type to one builder method. Each
 * builder adds a title row when a title is present, then its cards or a carousel, and usually a
 * gray spacer, and wires clicks to analytics events and to activity or router launches. When
 * unsent training records exist, a row prompting their upload is added ahead of all sections.
 */
package com.callelia.fitness.qingplus.thin.controller;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.EpoxyController;
import com.blankj.utilcode.util.StringUtils;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.R;
import com.callelia.fitness.business.community.dto.HotActivitesDto;
import com.callelia.fitness.business.community.models.HotActivitiesModel_;
import com.callelia.fitness.business.coursemarket.CourseMarketIndexActivity;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.plan.GeneratedPlanDetailActivity;
import com.callelia.fitness.business.plan.MyChoosingCourseActivity;
import com.callelia.fitness.business.plan.SportPlanDetailActivity;
import com.callelia.fitness.business.plan.TrainingPlanActivity;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.plan.models.CourseMarketItemModel_;
import com.callelia.fitness.business.sportmanage.sportrecord.SportRecordMainActivity;
import com.callelia.fitness.business.thin.dto.CommonListDto;
import com.callelia.fitness.business.training.models.UploadTrainingDataModel_;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.common.models.CommonLeftTitleModel_;
import com.callelia.fitness.qingplus.common.models.CommonViewModel_;
import com.callelia.fitness.qingplus.common.models.HorizontalBlankModel_;
import com.callelia.fitness.qingplus.common.models.ModelJumpTypeEnums;
import com.callelia.fitness.qingplus.common.models.ModelViewTypeEnums;
import com.callelia.fitness.qingplus.mine.personal.CompleteUserInfoActivity;
import com.callelia.fitness.qingplus.thin.ThinDietitianActivity;
import com.callelia.fitness.qingplus.thin.dto.ThinCommonItemDto;
import com.callelia.fitness.qingplus.thin.dto.ThinIndexDto;
import com.callelia.fitness.qingplus.thin.model.DietPlanProgressModel_;
import com.callelia.fitness.qingplus.thin.model.SportPlanProgressModel_;
import com.callelia.fitness.qingplus.thin.model.ThinCourseSelectedModel_;
import com.callelia.fitness.qingplus.thin.model.ThinHotActivitiySportModel_;
import com.callelia.fitness.qingplus.thin.model.ThinRecommendModel_;
import com.callelia.fitness.qingplus.thin.model.UnThinPlanModel_;
import com.callelia.fitness.qingplus.thin.model.VipServiceModel_;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class MyThinPlanController extends EpoxyController {
    /**
     * Passed to the models and used by most click listeners to record events and start activities.
     */
    private Context mContext;
    /**
     * Last response given to setThinIndexDto. It is null until then, and buildModels adds nothing
     * while it is null.
     */
    private ThinIndexDto mThinIndexDto;

    public void setThinIndexDto(ThinIndexDto dto) {
        this.mThinIndexDto = dto;
        // Schedules buildModels so the list reflects the new response. Setting the same object
        // again still rebuilds.
        requestModelBuild();
    }

    public MyThinPlanController(Context context) {
        this.mContext = context;
    }

    @Override // com.airbnb.epoxy.EpoxyController
    protected void buildModels() {
        if (this.mThinIndexDto == null) {
            return;
        }
        // Runs before the section loop, so the pending-upload row, when present, is the first row.
        buildUnUploadTrainingDataModel();
        List<CommonListDto> planList = this.mThinIndexDto.getPlanList();
        // Sections are rendered in the order the response lists them. A type that matches none of
        // the branches below adds nothing.
        for (CommonListDto commonListDto : planList) {
            int type = commonListDto.getType();
            String title = commonListDto.getTitle();
            // Items are read as ThinCommonItemDto for every section, including the hot-activities
            // section, which reads them again as HotActivitesDto.
            List data = commonListDto.getData(ThinCommonItemDto.class);
            if (type == ModelViewTypeEnums.TYPE_41.getValue()) {
                // The dietitian entry takes its QR code, number and picture from the section's ext
                // values rather than from data.
                buildOnDiettianModel(commonListDto.getExt().getString("weChatQrCode"), commonListDto.getExt().getString("weChatNumber"), commonListDto.getExt().getString("entrancePic"));
            } else if (type == ModelViewTypeEnums.TYPE_31.getValue()) {
                // A plan section with at least one item shows plan progress. A null or empty one
                // shows the no-plan prompt instead.
                if (data != null && data.size() > 0) {
                    buildOnThinPlanModel(data, title, commonListDto.getExt().getString("progress"), commonListDto.getExt().getString("planId"));
                } else {
                    buildUnThinPlanModel();
                }
            } else if (type == ModelViewTypeEnums.TYPE_33.getValue()) {
                buildThinRecommendModel(data, title);
            } else if (type == ModelViewTypeEnums.TYPE_34.getValue()) {
                // The section's view name is passed on as the header's operation text.
                buildThinCourseSelectedModel(data, title, commonListDto.getExt().getString("progress"), commonListDto.getViewName());
            } else if (type == ModelViewTypeEnums.TYPE_35.getValue()) {
                buildVipServiceModel(data, title);
            } else if (type == ModelViewTypeEnums.TYPE_38.getValue()) {
                // Here the ext progress becomes the header subtitle, and viewLink is the address
                // that a header click opens.
                buildThinHotActivitiesSportModel(data, title, commonListDto.getExt().getString("progress"), commonListDto.getViewName(), commonListDto.getExt().getString("viewLink"));
            } else if (type == ModelViewTypeEnums.TYPE_39.getValue()) {
                buildThinHotActivitiesModel(commonListDto.getData(HotActivitesDto.class), title);
            }
        }
    }

    /**
     * Builds a single card from the entrance picture. Tapping it records event 1014 and opens the
     * dietitian screen with the QR code and number.
     */
    private void buildOnDiettianModel(final String wxUrl, final String wxNum, String picUrl) {
        // A random id means each rebuild adds this card as a new model instead of matching it with
        // the previous card.
        new VipServiceModel_().id("DiettianModel" + UUID.randomUUID().toString()).context(this.mContext).bgUrl(picUrl).clickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                QJAnalyticsUtils.recordEvent(MyThinPlanController.this.mContext, "1014");
                ThinDietitianActivity.launchActivity(wxUrl, wxNum);
            }
        }).addTo(this);
    }

    /**
     * Queries the local store for records of species 6 and adds the upload row only when that list
     * is non-empty.
     */
    private void buildUnUploadTrainingDataModel() {
        if (!Utils.isListEmpty(ApplicationEx.getInstance().getUserDaoHelper().getMainDao().getHttpRecordModelsBySpecies(6))) {
            // When the row reports position 3, the controller rebuilds. That re-runs the query
            // above and drops the row once no records remain.
            AdapterNotifyListener listener = (position, epoxyModel) -> {
                if (3 == position) {
                    requestModelBuild();
                }
            };
            new UploadTrainingDataModel_().id("UploadTrainingDataModel").listener(listener).addTo(this);
        }
    }

    /**
     * Shown when the plan section has no items: a prompt that opens the user-info completion
     * screen, followed by a gray spacer.
     */
    private void buildUnThinPlanModel() {
        new UnThinPlanModel_().id("UnThinPlanModel_").context(this.mContext).onClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                AppConfig.isOldUser();
                CompleteUserInfoActivity.launchActivity(MyThinPlanController.this.mContext, false);
            }
        }).addTo(this);
        new HorizontalBlankModel_().id("UnThinPlanModelBlank_").bgColor(this.mContext.getResources().getColor(R.color.window_background_gray)).addTo(this);
    }

    /**
     * Adds a plan header whose subtitle is the plan progress and whose click opens the share page
     * for planId, then one progress card for each course or diet item.
     */
    private void buildOnThinPlanModel(List<ThinCommonItemDto> list, String title, String planProgress, final String planId) {
        if (!StringUtils.isEmpty(title)) {
            new CommonLeftTitleModel_().id("ThinPlanTitleModel_").title(title).onTitleClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View v) {
                    GeneratedPlanDetailActivity.launchSharePage(MyThinPlanController.this.mContext, planId);
                }
            }).subTitle(planProgress).subTitleVisible(0).addTo(this);
        }
        // Items of any other jump type are skipped.
        for (ThinCommonItemDto thinCommonItemDto : list) {
            if (thinCommonItemDto.getType() == ModelJumpTypeEnums.PLAN_COURSE.getValue()) {
                buildSportPlanProgressModel(thinCommonItemDto);
            } else if (thinCommonItemDto.getType() == ModelJumpTypeEnums.PLAN_DIET.getValue()) {
                buildDietPlanProgressModel(thinCommonItemDto);
            }
        }
    }

    private void buildSportPlanProgressModel(final ThinCommonItemDto dto) {
        // The id combines a fixed prefix with the item id, so the same item keeps its card across
        // rebuilds.
        String str = "SportPlanProgressModel_" + dto.getId();
        String name = dto.getName();
        String pic = dto.getPic();
        String[] extSubNames = dto.getExtSubNames();
        // The progress string must be a plain integer. Anything else throws NumberFormatException
        // during the build.
        int parseInt = Integer.parseInt(dto.getProgress());
        // extSubNames must hold at least three entries, used in order as description, count and
        // tip. Tapping the card records 1001 and opens the training plan, and the add button
        // records 1002 and opens sport recording.
        new SportPlanProgressModel_().id(str).context(this.mContext).bgUrl(pic).name(name).desc(extSubNames[0]).progress(parseInt).num(extSubNames[1]).tip(extSubNames[2]).onClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                QJAnalyticsUtils.recordEvent(MyThinPlanController.this.mContext, "1001");
                TrainingPlanActivity.launchActivity(MyThinPlanController.this.mContext);
            }
        }).onAddClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                QJAnalyticsUtils.recordEvent(MyThinPlanController.this.mContext, "1002");
                SportRecordMainActivity.launchActivity(MyThinPlanController.this.mContext);
            }
        }).addTo(this);
    }

    private void buildDietPlanProgressModel(final ThinCommonItemDto dto) {
        String str = "DietPlanProgressModel_" + dto.getId();
        String name = dto.getName();
        String pic = dto.getPic();
        String[] extSubNames = dto.getExtSubNames();
        int parseInt = Integer.parseInt(dto.getProgress());
        // Same layout as the sport card. The card opens the diet plan route without recording an
        // event, while the add button records 2001 and opens the diet record route.
        DietPlanProgressModel_ onAddClickListener = new DietPlanProgressModel_().id(str).context(this.mContext).bgUrl(pic).name(name).desc(extSubNames[0]).progress(parseInt).num(extSubNames[1]).tip(extSubNames[2]).onClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                QJRouter.launch("/diet/DietPlanActivity");
            }
        }).onAddClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                QJAnalyticsUtils.recordEvent(MyThinPlanController.this.mContext, "2001");
                QJRouter.launch("/diet/DietRecordMainActivity");
            }
        });
        // Progress over 100 adds a warning icon to the description: 120 gets the icon, 100 does
        // not.
        if (parseInt > 100) {
            onAddClickListener.descDrawable(this.mContext.getResources().getDrawable(R.mipmap.slim_ic_cue_excessive));
        }
        // Added only after the optional icon is set, so the icon is part of the model that Epoxy
        // receives.
        onAddClickListener.addTo(this);
    }

    /**
     * Null or empty lists add nothing, not even the spacers. Each item becomes a card that shows
     * the section title with the item name as content and opens the feed detail for the item id.
     */
    private void buildThinRecommendModel(List<ThinCommonItemDto> list, String title) {
        if (list == null) {
            return;
        }
        if (list.size() == 0) {
            return;
        }
        for (final ThinCommonItemDto thinCommonItemDto : list) {
            final String id = thinCommonItemDto.getId();
            String pic = thinCommonItemDto.getPic();
            String name = thinCommonItemDto.getName();
            thinCommonItemDto.getSubName();
            new ThinRecommendModel_().id(id).context(this.mContext).bgUrl(pic).name(title).content(name).onClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    FeedDetailActivity.launchActivity(MyThinPlanController.this.mContext, id, null, null);
                }
            }).addTo(this);
        }
        // A white spacer and then a gray spacer close the section.
        new HorizontalBlankModel_().id("ThinVipServiceModelWhiteBlank_").bgColor(this.mContext.getResources().getColor(R.color.white)).addTo(this);
        new HorizontalBlankModel_().id("ThinRecommendModelGrayBlank_").bgColor(this.mContext.getResources().getColor(R.color.window_background_gray)).addTo(this);
    }

    /**
     * When a title is present, the header click opens jumpUrl in a web view.
     */
    private void buildThinHotActivitiesSportModel(List<ThinCommonItemDto> list, String title, String subTitle, String operation, final String jumpUrl) {
        ThinHotActivitiySportModel_ thinHotActivitiySportModel_ = null;
        if (!StringUtils.isEmpty(title)) {
            new CommonLeftTitleModel_().id("CommonLeftTitleModel_", UUID.randomUUID().toString()).title(title).subTitle(subTitle).subTitleVisible(0).operationText(operation).operationVisible(0).onClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    WebViewActivity.launchActivity(MyThinPlanController.this.mContext, jumpUrl);
                }
            }).addTo(this);
        }
        // Exactly one item is shown as a full course card. Any other count, zero included, goes to
        // a horizontal carousel. The list must not be null.
        if (list.size() == 1) {
            final ThinCommonItemDto data = list.get(0);
            CourseMarketItemModel_ context = new CourseMarketItemModel_().id(data.getId()).context(this.mContext);
            context.title(data.getName()).desc(data.getSubName()).pic(data.getPic()).progress(data.getTrainingTime()).onClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View v) {
                    // Which plan detail opens is decided from the item's type and id.
                    PlanDto.jumpToPlanDetail(MyThinPlanController.this.mContext, data.getType(), data.getId());
                }
            });
            context.addTo(this);
        } else {
            ArrayList arrayList = new ArrayList();
            Iterator<ThinCommonItemDto> it = list.iterator();
            while (it.hasNext()) {
                final ThinCommonItemDto next = it.next();
                // The item id plus a random suffix keeps ids distinct even if the same item
                // appears twice, but it gives the item a new id on every build.
                ThinHotActivitiySportModel_ id = new ThinHotActivitiySportModel_().id(next.getId() + UUID.randomUUID().toString());
                thinHotActivitiySportModel_ = id.context(this.mContext).name(next.getName()).time(next.getTrainingTime()).picUrl(next.getPic()).onClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        PlanDto.jumpToPlanDetail(MyThinPlanController.this.mContext, next.getType(), next.getId());
                    }
                });
                arrayList.add(thinHotActivitiySportModel_);
            }
            new CarouselModel_().id(UUID.randomUUID().toString()).models(arrayList).addTo(this);
        }
        // A gray spacer follows the section in both branches.
        new HorizontalBlankModel_().id("HorizontalBlankModel_", UUID.randomUUID().toString()).bgColor(this.mContext.getResources().getColor(R.color.window_background_gray)).addTo(this);
    }

    /**
     * Follows the same pattern as the sport variant for activity items: a title-only header, a
     * single activity card for one item or a carousel otherwise. Each card opens the item's url in
     * a web view.
     */
    private void buildThinHotActivitiesModel(List<HotActivitesDto> list, String title) {
        HotActivitiesModel_ thinHotActivitiesModel_ = null;
        if (!StringUtils.isEmpty(title)) {
            new CommonLeftTitleModel_().id("CommonLeftTitleModel_", UUID.randomUUID().toString()).title(title).addTo(this);
        }
        if (list.size() == 1) {
            final HotActivitesDto dto = list.get(0);
            HotActivitiesModel_ context = new HotActivitiesModel_().id(dto.getId()).context(this.mContext);
            context.name(dto.getName()).activityState(dto.getActivityState()).bgUrl(dto.getPic()).clickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View v) {
                    WebViewActivity.launchActivity(MyThinPlanController.this.mContext, dto.getUrl());
                }
            });
            context.addTo(this);
        } else {
            ArrayList arrayList = new ArrayList();
            Iterator<HotActivitesDto> it = list.iterator();
            while (it.hasNext()) {
                final HotActivitesDto next = it.next();
                HotActivitiesModel_ id = new HotActivitiesModel_().id(next.getId() + UUID.randomUUID().toString());
                thinHotActivitiesModel_ = id.context(this.mContext).name(next.getName()).activityState(next.getActivityState()).bgUrl(next.getPic()).clickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View v) {
                        WebViewActivity.launchActivity(MyThinPlanController.this.mContext, next.getUrl());
                    }
                });
                arrayList.add(thinHotActivitiesModel_);
            }
            new CarouselModel_().id(UUID.randomUUID().toString()).models(arrayList).addTo(this);
        }
        new HorizontalBlankModel_().id("HorizontalBlankModel_", UUID.randomUUID().toString()).bgColor(this.mContext.getResources().getColor(R.color.window_background_gray)).addTo(this);
    }

    /**
     * The header click opens the chosen-courses screen, and each course row opens its sport plan
     * detail by id and type.
     */
    private void buildThinCourseSelectedModel(List<ThinCommonItemDto> list, String title, String planProgress, String plan) {
        if (!StringUtils.isEmpty(title)) {
            new CommonLeftTitleModel_().id("CommonLeftTitleModel_", UUID.randomUUID().toString()).title(title).subTitle(planProgress).subTitleVisible(0).operationText(plan).operationVisible(0).onClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View v) {
                    MyChoosingCourseActivity.launchActivity(MyThinPlanController.this.mContext);
                }
            }).addTo(this);
        }
        for (final ThinCommonItemDto thinCommonItemDto : list) {
            new ThinCourseSelectedModel_().id(thinCommonItemDto.getId()).name(thinCommonItemDto.getName()).progress(thinCommonItemDto.getProgress()).type(thinCommonItemDto.getSubName()).onClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    SportPlanDetailActivity.launchActivity(MyThinPlanController.this.mContext, thinCommonItemDto.getId(), thinCommonItemDto.getType());
                }
            }).addTo(this);
        }
        // The add row and the spacer are added even when the list is empty. Tapping the add row
        // records 1003 and opens the course market.
        new CommonViewModel_(R.layout.model_add_sport_plan).id("ThinRecommendModelAdd_").clickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                QJAnalyticsUtils.recordEvent(MyThinPlanController.this.mContext, "1003");
                CourseMarketIndexActivity.launchActivity(MyThinPlanController.this.mContext);
            }
        }).addTo(this);
        new HorizontalBlankModel_().id("HorizontalBlankModel_", UUID.randomUUID().toString()).bgColor(this.mContext.getResources().getColor(R.color.window_background_gray)).addTo(this);
    }

    /**
     * Null or empty lists add neither the header nor any cards.
     */
    private void buildVipServiceModel(List<ThinCommonItemDto> list, String title) {
        if (list == null) {
            return;
        }
        if (list.size() == 0) {
            return;
        }
        if (!StringUtils.isEmpty(title)) {
            new CommonLeftTitleModel_().id("ThinVipServiceTitleModel_").title(title).addTo(this);
        }
        for (final ThinCommonItemDto thinCommonItemDto : list) {
            new VipServiceModel_().id(thinCommonItemDto.getId()).context(this.mContext).bgUrl(thinCommonItemDto.getPic()).clickListener(new View.OnClickListener() {
                @Override
                // android.view.View.OnClickListener
                public final void onClick(View view) {
                    WebViewActivity.launchActivity(MyThinPlanController.this.mContext, thinCommonItemDto.getRedirectUri());
                }
            }).addTo(this);
            // Each card is followed by its own white spacer, keyed by the item id so the spacers
            // stay distinct.
            new HorizontalBlankModel_().id("ThinVipServiceModelBlank_" + thinCommonItemDto.getId()).bgColor(this.mContext.getResources().getColor(R.color.white)).addTo(this);
        }
    }
}
