/*
 * Compound row that shows one challenge day. It inflates view_m7_challenge_day_status into itself
 * and keeps the icon, the two text views and the connecting line. setData then restyles them from
 * a UserChallengerItemDto. ChallengeProgressBar creates one row per day and passes it the day item
 * and whether to hide the line.
 */
package com.callelia.fitness.ui.m7exercise.bonus.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.ui.m7exercise.bonus.vo.UserChallengerItemDto;

public class ChallengeDayStatusView extends LinearLayout {

	ImageView stateIcon;
	TextView stateText;
	TextView dayText;
	View lineView;

	public ChallengeDayStatusView(Context context) {
		super(context);
		init();
	}

	public ChallengeDayStatusView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}


	/**
	 * Inflating with attachToRoot true adds the layout as a child of this view, so the views found
	 * here live inside it; both constructors run this before setData can be called.
	 */
	private void init() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View convertView = inflater.inflate(R.layout.view_m7_challenge_day_status, this, true);
		stateIcon = (ImageView) convertView.findViewById(R.id.view_m7_challenge_state_icon);
		stateText = (TextView) convertView.findViewById(R.id.view_m7_challenge_state_text);
		dayText = (TextView) convertView.findViewById(R.id.view_m7_challenge_day_text);
		lineView = convertView.findViewById(R.id.line_view);
	}

	/**
	 * Colours and icon visibility are reset first, so a repeated call never keeps the greyed state
	 * of an earlier not-started or invalid day. Any status other than 1 to 4 leaves the icon
	 * visible with its previous background.
	 */
	public void setData(UserChallengerItemDto data,boolean isHideLineView) {
		// 设置默认样式
		stateText.setTextColor(Color.parseColor("#666666"));
		dayText.setTextColor(Color.parseColor("#888888"));
		stateIcon.setVisibility(VISIBLE);
		
		if (isHideLineView) {
			lineView.setVisibility(GONE);
		} else {
			lineView.setVisibility(VISIBLE);
		}

		// 根据挑战状态设置图标
		switch (data.getStatus()) {
		case ChallengeProgressBar.TYPE_DAY_STATUS_COMPLETE:
			stateIcon.setBackgroundResource(R.mipmap.slim_detail_ic_sport_done);
			break;
		case ChallengeProgressBar.TYPE_DAY_STATUS_FAIL:
			stateIcon.setBackgroundResource(R.mipmap.slim_detail_ic_sport_lack);
			break;
		// Invalid (4) and not-started (3) days share one look: lighter text colours and no icon.
		// Completed (1) and failed (2) days only change the icon image.
		case ChallengeProgressBar.TYPE_DAY_STATUS_INVALID:
		case ChallengeProgressBar.TYPE_DAY_STATUS_UN_START:
			stateText.setTextColor(Color.parseColor("#cccccc"));
			dayText.setTextColor(Color.parseColor("#d4d4d4"));
			stateIcon.setVisibility(GONE);
			break;
		}

		stateText.setText(data.getName());
		dayText.setText(data.getDay());
	}

}
