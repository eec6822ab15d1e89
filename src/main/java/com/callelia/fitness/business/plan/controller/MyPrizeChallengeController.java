/*
 * Builds the prize challenge page from one DTO. setMyPrizeChallengeDto stores it and requests a
 * rebuild. A null DTO gives a placeholder. Otherwise a header with the money and award figures
 * comes first, followed by the plan cards of each group in the DTO's list. Each group's cards end
 * with a spacer, and each card's status background is chosen from its numeric status.
 */
package com.callelia.fitness.business.plan.controller;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.PlanPrizeDetailActivity;
import com.callelia.fitness.business.plan.dto.MyPrizeChallengeDto;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.plan.models.MyPrizeChallengeHeaderModel_;
import com.callelia.fitness.business.plan.models.MyPrizeChallengePlanModel_;
import com.callelia.fitness.business.property.PropertyActivity;
import com.callelia.fitness.business.thin.dto.CommonListDto;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.common.models.HorizontalBlankModel_;
import com.callelia.fitness.util.CustomEventUtil;

import java.util.List;

public class MyPrizeChallengeController extends EpoxyController {

	/**
	 * Status codes that getPlanStatusBackground maps to background drawables.
	 */
	public final static int PLAN_NOTE_PAY = -1;
	public final static int PLAN_HAS_EXERCRISE = 1;
	public final static int PLAN_NO_EXERCRISE = 2;

	private Context mContext;
	private MyPrizeChallengeDto mMyPrizeChallengeDto;

	public MyPrizeChallengeController(Context context) {
		this.mContext = context;
	}

	public void setMyPrizeChallengeDto(MyPrizeChallengeDto myPrizeChallengeDto) {
		this.mMyPrizeChallengeDto = myPrizeChallengeDto;
		requestModelBuild();
	}

	@Override
	protected void buildModels() {
		if(mMyPrizeChallengeDto == null){
			EmptyDataEpoxyModel_ emptyDataEpoxyModel_ = new EmptyDataEpoxyModel_();
			emptyDataEpoxyModel_
					.id("EmptyDataEpoxyModel_")
					.image(R.mipmap.common_img_blank_empty)
					.text("暂无数据，沙漠一般荒芜！")
					.addTo(this);
		}else{
			// The header is added before the plan cards, which fixes its place at the top of the
			// list.
			buildMyPrizeChallengeHeaderModel();

			buildMyPrizeChallengePlanModel();
		}
	}

	/**
	 * The money area opens the account tab of the property screen. The avatar area and the awards
	 * area both open the prize detail screen.
	 */
	private void buildMyPrizeChallengeHeaderModel() {

		MyPrizeChallengeHeaderModel_ myPrizeChallengeHeaderModel_ = new MyPrizeChallengeHeaderModel_();
		myPrizeChallengeHeaderModel_
				.id("MyPrizeChallengeHeaderModel")
				.context(mContext)
				.redpackage(mMyPrizeChallengeDto.getRedPacket())
				.cashPledge(mMyPrizeChallengeDto.getCashPledge())
				.totalMoney(mMyPrizeChallengeDto.getTotalMoney())
				.awardUser(mMyPrizeChallengeDto.getAwardUser())
				.awardUserPic(mMyPrizeChallengeDto.getAwardUserPic())
				.onUserMoneyClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						PropertyActivity.launchActivity(mContext,PropertyActivity.INDEX_ACCOUNT);
					}
				})
				.onUserAvatarClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						PlanPrizeDetailActivity.launchActivity(mContext);
					}
				})
				.onUserAwardsClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						PlanPrizeDetailActivity.launchActivity(mContext);
					}
				})
				.addTo(this);

	}

	private void buildMyPrizeChallengePlanModel(){
		List<CommonListDto> commonList = mMyPrizeChallengeDto.getThinList();
		// With no group list, the page shows only the header.
		if(commonList == null){
			return;
		}

		// Combined with the fixed prefix into each spacer id, so spacers from different groups get
		// distinct ids: the first group's spacer uses 0 and the second uses 1.
		int blankIndex = 0;
		for (CommonListDto commonListDto : commonList) {
			commonListDto.getType();
			List<PlanDto> planList = commonListDto.getData(PlanDto.class);
			// A group with null data adds neither cards nor a spacer, and it does not advance
			// blankIndex.
			if(planList != null){
				for (PlanDto planDto : planList) {

					MyPrizeChallengePlanModel_ myPrizeChallengePlanModel_ = new MyPrizeChallengePlanModel_();
					myPrizeChallengePlanModel_
							.id(planDto.getId())
							.context(mContext)
							.title(planDto.getName())
							.desc(planDto.getSubName())
							.pic(planDto.getPic())
							.progress(planDto.getProgress())
							.statusName(planDto.getStatusName())
							.statusBackgroundDrawable(getPlanStatusBackground(planDto.getStatus()))
							.onClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// The analytics event is logged before navigating to the plan
									// detail.
									CustomEventUtil.onEvent(v.getContext(),"参加其他挑战_6_1");
									planDto.jumpToPlanDetail(mContext);
								}
							})
							.addTo(this);
				}

				HorizontalBlankModel_ myPrizeChallengePlanModelBlank_ = new HorizontalBlankModel_();
				myPrizeChallengePlanModelBlank_
						.id("MyPrizeChallengePlanModelBlank_", blankIndex++)
						.bgColor(mContext.getResources().getColor(R.color.window_background))
						.addTo(this);
			}
		}

	}

	/**
	 * Status -1 maps to the dark background, 1 to blue and 2 to red; any other value keeps the
	 * dark default set first.
	 */
	private Drawable getPlanStatusBackground(int status){

		Drawable drawable = mContext.getResources().getDrawable(R.drawable.button_half_left_circle_dark_selector);

		//比较特殊的写死
		if(status == PLAN_NOTE_PAY){
			drawable = mContext.getResources().getDrawable(R.drawable.button_half_left_circle_dark_selector);
		}else if(status == PLAN_HAS_EXERCRISE){
			drawable = mContext.getResources().getDrawable(R.drawable.button_half_left_circle_blue_selector);
		}else if(status == PLAN_NO_EXERCRISE){
			drawable = mContext.getResources().getDrawable(R.drawable.button_half_left_circle_red_selector);
		}

		return drawable;
	}

}
