/*
 * Shows a coach's profile text in a view that is inflated once and reused whenever the fragment's
 * view is recreated. Callers push the text in through updateInfoView.
 */
package com.callelia.fitness.ui.find.coach.subscribe.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseFragment;

public class CoachDetailInfoFragment extends BaseFragment {
	
	private TextView profile_text;
	
	/**
	 * Unlike the evaluation fragment, nothing is loaded here, and only findViewById runs on first
	 * inflation.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// 获得根视图
		if (mView == null) {
			mView = inflater.inflate(R.layout.fragment_coach_detail_home_info_view, container,
					false);

			findViewById();
		} else {
			// 因为共用一个Fragment视图，所以当前这个视图已被加载到Activity中，必须先清除后再加入Activity
			ViewGroup vg = (ViewGroup) mView.getParent();
			if (vg != null) {
				vg.removeView(mView);
			}
		}

		return mView;
	}
	
	@Override
	protected void findViewById() {
	
		// profile_text is set only here, during the first onCreateView, so calling updateInfoView
		// before the view exists throws NullPointerException.
		profile_text = (TextView) findViewById(R.id.profile_text);
	}
	
	public void updateInfoView(String infoStr) {
		// The text gets two full-width spaces in front and a long fixed run of '=' characters
		// after it. A null infoStr shows as "null".
		profile_text.setText("　　" + infoStr
				+ "====================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================================");
	}

	@Override
	protected void setListener() {
		
	}

	@Override
	protected void init() {
		
	}
	
}
