/*
 * Builds the course market list from a plan list and a set of filter groups. setPlanList stores
 * both and requests a rebuild. buildModels collects the text of every checked filter item and
 * shows only the plans whose tags contain all of those texts. A null plan list gives one
 * placeholder, and a list with nothing left to show gives a different one; otherwise the cards are
 * followed by a single spacer. buildCourseMarketItemModel builds each card and links it to the
 * plan detail screen.
 */
package com.callelia.fitness.business.plan.controller;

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

public class CourseMarketItemController extends EpoxyController {

	private Context mContext;
	private List<PlanDto> mPlanList;
	private List<CourseMarketFilterDto> mFilters;

	public CourseMarketItemController(Context context){
		this.mContext = context;
	}

	public void setPlanList(List<PlanDto> planList,List<CourseMarketFilterDto> filterDtoList){
		this.mPlanList = planList;
		this.mFilters = filterDtoList;
		requestModelBuild();
	}

	@Override
	protected void buildModels() {
		if(mPlanList == null){
			EmptyDataEpoxyModel_ emptyDataEpoxyModel_ = new EmptyDataEpoxyModel_();
			emptyDataEpoxyModel_
					.id("EmptyDataEpoxyModel_")
					.image(R.mipmap.common_img_blank_empty)
					.text("暂时没有相应的课程，轻轻会尽快补充哦！")
					.addTo(this);
		}else{
			// Stays true until a card is added, so a list that is empty, holds only nulls or is
			// fully filtered out ends with the "no match" placeholder.
			boolean empty = true;

			// Filters combine as AND: with "A" and "B" checked, a plan tagged [A, B, C] is shown
			// and a plan tagged [A] is hidden.
			List<String> filter = new ArrayList<>();

			if(mFilters != null && mFilters.size() > 0){
				if(mFilters != null && mFilters.size() > 0){
					for (CourseMarketFilterDto courseMarketFilterDto : mFilters) {
						for (FilterRadioItemModel item : courseMarketFilterDto.getChildren()) {
							if(item.isChecked()){
								filter.add(item.getText());
							}
						}
					}
				}
			}

			for (PlanDto planDto : mPlanList) {
				if(planDto == null){
					continue;
				}

				// With no checked item, every non-null plan gets a card.
				if(filter.size() > 0){
					if(planDto.getTags().containsAll(filter)){
						buildCourseMarketItemModel(planDto);
						empty = false;
					}
				}else{
					buildCourseMarketItemModel(planDto);
					empty = false;
				}
			}

			if(empty){
				EmptyDataEpoxyModel_ emptyDataEpoxyModel_ = new EmptyDataEpoxyModel_();
				emptyDataEpoxyModel_
						.id("EmptyDataEpoxyModel_")
						.image(R.mipmap.common_img_blank_empty)
						.text("没有符合条件的数据，请重新筛选！")
						.addTo(this);
			}else{
				// The spacer has a fixed id and is added once per build, after the last card.
				HorizontalBlankModel_ blankModel_ = new HorizontalBlankModel_();
				blankModel_
						.id("CourseMarketItemModelBlank_")
						.bgColor(mContext.getResources().getColor(R.color.window_background))
						.addTo(this);
			}
		}
	}

	/**
	 * The card id comes from the plan id, which Epoxy uses to match the card across rebuilds; the
	 * click opens that plan's detail.
	 */
	private void buildCourseMarketItemModel(final PlanDto planDto) {
		CourseMarketItemModel_ courseMarketItemModel_ = new CourseMarketItemModel_();
		courseMarketItemModel_
				.id(planDto.getId())
				.context(mContext)
				.title(planDto.getName())
				.desc(planDto.getSubName())
				.pic(planDto.getPic())
				.progress(planDto.getTrainingTime())
				.onClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						planDto.jumpToPlanDetail(mContext);
					}
				});

		// Only a subscribed value of 0 sets the status label and its blue background; any other
		// value leaves both unset.
		if(planDto.getSubscribed() == 0){
			courseMarketItemModel_
					.statusName("已添加")
					.statusBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.button_half_left_circle_blue_selector));
		}

		// Only an isSelection value of 0 adds the corner badge drawable.
		if(planDto.getIsSelection() == 0){
			courseMarketItemModel_
					.newBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.ic_course_new));
		}

		// Added last, so the optional status and badge settings above are included.
		courseMarketItemModel_.addTo(this);
	}

}
