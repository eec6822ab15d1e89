/*
 * Switches the highlight between a sport tab and an eat tab: tapping either layout gives it the
 * wathets background with white text and resets the other to white with black text; no other
 * content changes.
 */
package com.callelia.fitness;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BodyHealthlyHelp extends BaseActivity implements android.view.View.OnClickListener{
	
	private RelativeLayout mSportLayou;
	private RelativeLayout mEatLayout;
	private TextView mSportText;
	private TextView mEatText;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_body_healthly_help);
		initView();
		registListener();
	}

	/**
	 * 初始化布局文件
	 */
	private void initView(){
		mSportLayou = (RelativeLayout) findViewById(R.id.body_healthly_help_sport_layout);
		mEatLayout = (RelativeLayout) findViewById(R.id.body_healthly_help_eat_layout);
		mSportText = (TextView) findViewById(R.id.body_healthly_help_sport);
		mEatText = (TextView) findViewById(R.id.body_healthly_help_eat);
		
	}
	
	/**
	 * 注册监听器
	 */
	private void registListener(){
		mSportLayou.setOnClickListener(this);
		mEatLayout.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Both layouts and both labels are recoloured on every tap, so after the first tap exactly
		// one tab is highlighted.
		case R.id.body_healthly_help_sport_layout:
			mSportLayou.setBackgroundColor(getResources().getColor(R.color.wathets));
			mEatLayout.setBackgroundColor(getResources().getColor(R.color.white));
			mSportText.setTextColor(getResources().getColor(R.color.white));
			mEatText.setTextColor(getResources().getColor(R.color.black));
			break;
		case R.id.body_healthly_help_eat_layout:
			mSportLayou.setBackgroundColor(getResources().getColor(R.color.white));
			mEatLayout.setBackgroundColor(getResources().getColor(R.color.wathets));
			mSportText.setTextColor(getResources().getColor(R.color.black));
			mEatText.setTextColor(getResources().getColor(R.color.white));
			break;

		default:
			break;
		}
	}

}
