/*
 * Renders the user's chosen plans as course cards. setList stores the list and requests a rebuild.
 * A null or empty list gives a placeholder; otherwise each plan gets one card that opens its
 * detail screen.
 */
package com.callelia.fitness.business.plan.controller;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.plan.models.CourseMarketItemModel_;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;

import java.util.List;

public class MyChoosingCourseController extends EpoxyController {

	private List<PlanDto> mList;
	private Context mContext;

	public MyChoosingCourseController(Context context) {
		this.mContext = context;
	}

	public void setList(List<PlanDto> list) {
		this.mList = list;
		requestModelBuild();
	}

	@Override
	protected void buildModels() {
		if(mList == null || mList.size() <= 0){
			EmptyDataEpoxyModel_ emptyDataEpoxyModel_ = new EmptyDataEpoxyModel_();
			emptyDataEpoxyModel_
					.id("EmptyDataEpoxyModel_")
					.image(R.mipmap.common_img_blank_empty)
					.text("暂无数据，沙漠一般荒芜！")
					.addTo(this);
		}else{
			for (PlanDto planDto : mList) {
				// Unlike the market cards, progress comes from getProgress, and no status label or
				// badge is set.
				CourseMarketItemModel_ courseMarketItemModel_ = new CourseMarketItemModel_();
				courseMarketItemModel_
						.id(planDto.getId())
						.context(mContext)
						.title(planDto.getName())
						.desc(planDto.getSubName())
		 				.pic(planDto.getPic())
						.progress(planDto.getProgress())
						.onClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								planDto.jumpToPlanDetail(mContext);
							}
						})
						.addTo(this);
			}
		}
	}

}
