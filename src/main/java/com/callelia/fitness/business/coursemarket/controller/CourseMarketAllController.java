/*
 * Turns a list of plans and a set of filter groups into Epoxy list models for the full course
 * market list. setPlanList stores both lists and asks Epoxy for a rebuild. buildModels then
 * gathers the text of every checked filter child as a tag. It adds one course card for each
 * non-null plan whose tags include all of those tags, then closes with either an empty-state model
 * or a blank spacer. If no plan list has been set, it shows a different empty-state message.
 * Tapping a card asks that plan to open its own detail page.
 */
package com.callelia.fitness.business.coursemarket.controller;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.CourseMarketFilterDto;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.plan.models.CourseMarketItemModel_;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.common.models.HorizontalBlankModel_;
import com.callelia.fitness.qingplus.widget.radiobutton.FilterRadioItemModel;

import java.util.ArrayList;
import java.util.List;

public class CourseMarketAllController extends EpoxyController {

    /**
     * Listener for a chosen filter item, passed in through the constructor and kept in callbacks.
     */
    public interface AdapterCallbacks{
        void onCourseFilterClicked(String item);
    }

    private final AdapterCallbacks callbacks;

    //数据源
    private List<PlanDto> mPlanList;

    /**
     * Filter groups; the checked state of each group's children decides which tags narrow the plan
     * list.
     */
    private List<CourseMarketFilterDto> mFilters;

    private Context mContext;

    public CourseMarketAllController(Context context,AdapterCallbacks callbacks){
        mContext = context;
        this.callbacks = callbacks;
    }



    /**
     * Replaces both sources together and schedules buildModels, so the filters and the plans are
     * always read from the same call.
     */
    public void setPlanList(List<PlanDto> planList,List<CourseMarketFilterDto> filters) {
        this.mPlanList = planList;
        this.mFilters = filters;
        requestModelBuild();
    }

    @Override
    public void addInterceptor(Interceptor interceptor) {
        super.addInterceptor(interceptor);
    }

    @Override
    protected void buildModels() {
        buildFiltersModel();
        if (mPlanList != null) {

            //已选择的Tag
            List<String> mTags = new ArrayList<>();
            // Collects the text of every checked child across all groups; an empty mTags means no
            // filtering, and every non-null plan is shown.
            if(mFilters != null && mFilters.size() > 0){

                if(mFilters != null && mFilters.size() > 0){
                    for(CourseMarketFilterDto itemDto:mFilters){
                        List<FilterRadioItemModel> childrenItems = itemDto.getChildren();
                        // Each group must carry a non-null children list, or this loop throws.
                        for(FilterRadioItemModel m:childrenItems){
                            if(m.isChecked()){
                                mTags.add(m.getText());
                            }
                        }
                    }
                }

            }
            //是否显示为空
            boolean isShowNulls = true;
            // isShowNulls stays true only if no plan is added, which covers an empty list, a list
            // of nulls, or filters that exclude every plan.
            for (final PlanDto planDto : mPlanList) {
                if (planDto == null) continue;
                if(mTags.size()>0){
                    // Every selected tag must appear in the plan's tags, in any order; e.g.
                    // selected [A, B] keeps a plan tagged [A, B, C] but skips one tagged [A].
                    // getTags must not return null.
                    boolean isTru = planDto.getTags().containsAll(mTags);
                    if (!isTru) {
                        continue;
                    }

                    CourseMarketItemModel(planDto);
                    isShowNulls=false;
                }else {
                    isShowNulls=false;
                    CourseMarketItemModel(planDto);
                }
            }

            // Filtering left nothing, so show the "re-filter" message; otherwise a spacer in the
            // window background colour follows the cards.
            if (isShowNulls) {
                new EmptyDataEpoxyModel_()
                        .id("EmptyDataEpoxyModel_")
                        .image(R.mipmap.common_img_blank_empty)
                        .text("没有符合条件的数据，请重新筛选！")
                        .addTo(this);
            }else {
                new HorizontalBlankModel_()
                        .id("CourseMarketItemModelBlank_")
                        .bgColor(mContext.getResources().getColor(R.color.window_background))
                        .addTo(this);
            }

        }else {
            // No plan list was ever set, so show the "no courses yet" message instead of the
            // filter one.
            new EmptyDataEpoxyModel_()
                    .id("EmptyDataEpoxyModel_")
                    .image(R.mipmap.common_img_blank_empty)
                    .text("暂时没有相应的课程，轻轻会尽快补充哦！")
                    .addTo(this);
        }
    }

    private void buildFiltersModel(){
        if(mFilters == null) return;
    }

    /**
     * Builds one card model; the plan id is its Epoxy id, so the same plan keeps its identity
     * across rebuilds.
     */
    private void CourseMarketItemModel(final PlanDto planDto) {
        final CourseMarketItemModel_ model = new CourseMarketItemModel_();
        model.id(planDto.getId())
                .context(mContext)
                .title(planDto.getName())
                .desc(planDto.getSubName())
                .pic(planDto.getPic())
                .progress(planDto.getTrainingTime())
                .onClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener captures this planDto, so each card opens the detail page
                        // of its own plan.
                        planDto.jumpToPlanDetail(mContext);
                    }
                });
            // Only a subscribed value of 0 gets the status label and blue background; other values
            // leave both unset.
            if (planDto.getSubscribed() == 0) {
                model.statusName("已添加")
                        .statusBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.button_half_left_circle_blue_selector));
            }

        // An isSelection value of 0 adds the "new" badge drawable; otherwise the badge stays
        // empty.
        if (planDto.getIsSelection() == 0) {
                model.newBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.ic_course_new));
        }

        model.addTo(this);
    }
}
