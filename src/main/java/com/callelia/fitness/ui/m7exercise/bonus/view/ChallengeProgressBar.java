/*
 * Horizontal strip of day markers for a challenge. setData accepts either a MyChallengerDto or a
 * UserChallengerDto and pulls the status, day counts and day items from it. setView then rebuilds
 * the inner layout with one ChallengeDayStatusView per item. The day status constants are shared
 * with ChallengeDayStatusView, which switches on them.
 */
package com.callelia.fitness.ui.m7exercise.bonus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.callelia.fitness.R;
import com.callelia.fitness.ui.m7exercise.bonus.vo.MyChallengerDto;
import com.callelia.fitness.ui.m7exercise.bonus.vo.UserChallengerDto;
import com.callelia.fitness.ui.m7exercise.bonus.vo.UserChallengerItemDto;

import java.util.List;

public class ChallengeProgressBar extends LinearLayout {

	/**
	 * Compared against the challenge status, not a day status, so sharing the value 1 with
	 * TYPE_DAY_STATUS_COMPLETE does not clash.
	 */
	public static final int TYPE_CHALLENGE_STATUS_PROGRESS = 1;// 进行中

	public static final int TYPE_DAY_STATUS_COMPLETE = 1;// 完成

	public static final int TYPE_DAY_STATUS_FAIL = 2;// 失败
	
	public static final int TYPE_DAY_STATUS_UN_START = 3;// 未开始
	
	public static final int TYPE_DAY_STATUS_INVALID = 4;// 无效


	private LinearLayout dayStatusViewLayout;

	/**
	 * Kept so setView can build each ChallengeDayStatusView with the same context.
	 */
	private final Context context;

	public ChallengeProgressBar(Context context) {
		super(context);
		this.context = context;
		init();
	}


	public ChallengeProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	private void init() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View convertView = inflater.inflate(R.layout.view_m7_challenge_progress_bar, this, true);
		dayStatusViewLayout = (LinearLayout) convertView.findViewById(R.id.m7_bonus_challenge_day_status_layout);
	}


	public void setData(MyChallengerDto myChallengerDto) {
		setView(myChallengerDto.getStatus(),
				myChallengerDto.getTotalDay(), myChallengerDto.getCurrentDay(),
				myChallengerDto.getItems());
	}

	/**
	 * For this source, the receive status is what setView checks as the challenge status.
	 */
	public void setData(UserChallengerDto userChallengerDto) {
		setView(userChallengerDto.getReceiveStatus(),
				userChallengerDto.getTotalDay(), userChallengerDto.getCurrentDay(),
				userChallengerDto.getItems());
	}

	/**
	 * A null item list leaves the existing children untouched. Otherwise all old day views are
	 * removed first, so repeated calls do not append duplicates.
	 */
	private void setView(int challengStaus, int totalDay, int currentDay, List<UserChallengerItemDto> items) {
		if (items != null) {
			// 设置天数视图
			dayStatusViewLayout.removeAllViews();
			LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			for (int i = 0; i < items.size(); i++) {
				ChallengeDayStatusView challengeDayStatusView = new ChallengeDayStatusView(context);
				
				boolean isHideLineView = false;
				
				// Only the last day hides its connecting line; with three items, index 2 gets
				// isHideLineView true while indexes 0 and 1 keep it visible.
				if (i == items.size() - 1) {
					isHideLineView = true;
				}
				
				if (challengStaus == TYPE_CHALLENGE_STATUS_PROGRESS) {// 进行中
					// currentDay is 1-based, so a currentDay of 2 matches index 1.
					if (currentDay==(i+1)) {
						if (items.get(i).getStatus()== ChallengeProgressBar.TYPE_DAY_STATUS_COMPLETE) {
							//当天已经完成
							challengeDayStatusView.setData(items.get(i),isHideLineView);
						} else{
							challengeDayStatusView.setData(items.get(i),isHideLineView);
						} 
					}else {
						challengeDayStatusView.setData(items.get(i),isHideLineView);
					}
				} else {
					challengeDayStatusView.setData(items.get(i),isHideLineView);
				} 
				
				// The first marker is added with the layout's default parameters; every later one
				// gets the shared WRAP_CONTENT parameters.
				if (i == 0) {
					dayStatusViewLayout.addView(challengeDayStatusView);
				} else {
					dayStatusViewLayout.addView(challengeDayStatusView, layoutParams);
				}
			}
			
		}
	}

}
