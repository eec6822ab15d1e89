/*
 * A static usage-instructions page: it only inflates its layout and reports page start and end to
 * MobclickAgent, with empty find, listener and init hooks.
 */
package com.callelia.custom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callelia.fitness.R;
import com.umeng.analytics.MobclickAgent;

public class MenuDayInstructionFragment extends BaseFragment{

	public static MenuDayInstructionFragment newInstance(){
		MenuDayInstructionFragment instructionFragment = new MenuDayInstructionFragment();
		instructionFragment.getArguments();
		return instructionFragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState) {
		
		mView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_menu_day_instruction, container, false);
		
		findViewById();
		setListener();
		init();
		
		return mView;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		MobclickAgent.onPageStart("菜谱使用说明");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		MobclickAgent.onPageEnd("菜谱使用说明");
	}

	/**
	 * The layout's content is fixed, so no views need binding.
	 */
	@Override
	protected void findViewById() {
		
	}

	@Override
	protected void setListener() {
		
	}

	@Override
	protected void init() {
		
	}
	
}
