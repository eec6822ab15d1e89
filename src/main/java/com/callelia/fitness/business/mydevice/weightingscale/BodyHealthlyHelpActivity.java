/*
 * Help screen with two selectable tabs, sport and eat, plus a back button. onCreate inflates the
 * layout, initView looks up the views, and registListener then makes this activity the click
 * handler for the two tabs and the back button. A tab click paints the chosen tab in the main
 * color with white text and the other tab white with black text. The back button closes the
 * screen.
 */
package com.callelia.fitness.business.mydevice.weightingscale;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;

public class BodyHealthlyHelpActivity extends BaseActivity implements View.OnClickListener {
	private RelativeLayout mSportLayou;
	private RelativeLayout mEatLayout;
	private TextView mSportText;
	private TextView mEatText;
	
	private TextView body_healthly_help_back_button;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_body_healthly_help);
		initView();
		// Must follow initView, because registListener dereferences the fields initView assigns;
		// in the reverse order it would throw a NullPointerException.
		registListener();
	}
	
	private void initView() {
		mSportLayou = (RelativeLayout) findViewById(R.id.body_healthly_help_sport_layout);
		mEatLayout = (RelativeLayout) findViewById(R.id.body_healthly_help_eat_layout);
		mSportText = (TextView) findViewById(R.id.body_healthly_help_sport);
		mEatText = (TextView) findViewById(R.id.body_healthly_help_eat);
		
		body_healthly_help_back_button = (TextView) findViewById(R.id.body_healthly_help_back_button);
		body_healthly_help_back_button.setVisibility(View.VISIBLE);
	}
	
	private void registListener() {
		mSportLayou.setOnClickListener(this);
		mEatLayout.setOnClickListener(this);
		
		body_healthly_help_back_button.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Each tab case sets all four colors, so the result does not depend on earlier clicks, and
		// tapping the already selected tab just repaints the same colors.
		switch (v.getId()) {
		case R.id.body_healthly_help_sport_layout:
			mSportLayou.setBackgroundColor(getResources().getColor(R.color.v4_main_color));
			mEatLayout.setBackgroundColor(getResources().getColor(R.color.white));
			
			mSportText.setTextColor(getResources().getColor(R.color.white));
			mEatText.setTextColor(getResources().getColor(R.color.black));
			break;
		case R.id.body_healthly_help_eat_layout:
			mSportLayou.setBackgroundColor(getResources().getColor(R.color.white));
			mEatLayout.setBackgroundColor(getResources().getColor(R.color.v4_main_color));
			
			mSportText.setTextColor(getResources().getColor(R.color.black));
			mEatText.setTextColor(getResources().getColor(R.color.white));
			break;
		case R.id.body_healthly_help_back_button:
			finish();
			break;

		default:
			break;
		}
	}
 
}
