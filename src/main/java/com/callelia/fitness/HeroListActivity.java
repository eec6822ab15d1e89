/*
 * Ranking screen with three tab buttons that share one fragment container. Each tab's listener
 * marks its own button as selected and resets the other two, then hands a new fragment to
 * addFragment for R.id.act_herolist_fragment. init only wires up the listeners and selects no tab,
 * so the container shows no fragment from these tabs until one is tapped.
 */
package com.callelia.fitness;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.callelia.custom.fragment.PKFriendRankFragment;
import com.callelia.custom.fragment.PKMyRecordFragment;
import com.callelia.custom.fragment.PKNationalRankFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * 英雄排行榜
 */
public class HeroListActivity extends BaseActivity {
	
	public static final String MINE_TAG = "mine";
	public static final String LOCAL_TAG = "local";
	public static final String NATIONWIDE_TAG = "nationwide";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_herolist);
		
		init();

	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	private void init() {
		Button backBtn = (Button)findViewById(R.id.act_herolist_back_btn);
		backBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				HeroListActivity.this.finish();
			}
		});
		// The three buttons are final so the anonymous listeners below can each restyle all of
		// them.
		final Button localBtn = (Button)findViewById(R.id.act_herolist_local_btn);
		final Button nationwideBnt = (Button)findViewById(R.id.act_herolist_nationwide_btn);
		final Button mineBtn = (Button)findViewById(R.id.act_herolist_mine_btn);

		localBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A selected tab is disabled, given the wathets background and white text, so
				// tapping it again does nothing. The other two are re-enabled with a white
				// background and black text.
				localBtn.setEnabled(false);
				localBtn.setBackgroundResource(R.color.wathets);
				localBtn.setTextColor(getResources().getColor(android.R.color.white));

				nationwideBnt.setTextColor(getResources().getColor(android.R.color.black));
				mineBtn.setTextColor(getResources().getColor(android.R.color.black));
				
				nationwideBnt.setEnabled(true);
				nationwideBnt.setBackgroundResource(R.color.white);
				mineBtn.setEnabled(true);
				mineBtn.setBackgroundResource(R.color.white);
				
				// Every enabled tap builds a new fragment with newInstance and passes its own tag
				// along with the shared container id.
				addFragment(PKFriendRankFragment.newInstance(), "fragment_pk_friend_rand", R.id.act_herolist_fragment, false);
			}
		});
		
		nationwideBnt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				nationwideBnt.setTextColor(getResources().getColor(android.R.color.white));
				localBtn.setTextColor(getResources().getColor(android.R.color.black));
				mineBtn.setTextColor(getResources().getColor(android.R.color.black));
				
				nationwideBnt.setEnabled(false);
				nationwideBnt.setBackgroundResource(R.color.wathets);
				mineBtn.setEnabled(true);
				mineBtn.setBackgroundResource(R.color.white);
				localBtn.setEnabled(true);
				localBtn.setBackgroundResource(R.color.white);
				
				addFragment(PKNationalRankFragment.newInstance(), "fragment_pk_national_rand", R.id.act_herolist_fragment, false);
			}
		});
		
		mineBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mineBtn.setTextColor(getResources().getColor(android.R.color.white));
				localBtn.setTextColor(getResources().getColor(android.R.color.black));
				nationwideBnt.setTextColor(getResources().getColor(android.R.color.black));
				
				mineBtn.setEnabled(false);
				mineBtn.setBackgroundResource(R.color.wathets);
				localBtn.setEnabled(true);
				localBtn.setBackgroundResource(R.color.white);
				nationwideBnt.setEnabled(true);
				nationwideBnt.setBackgroundResource(R.color.white);
				
				addFragment(PKMyRecordFragment.newInstance(), "fragment_pk_my_record", R.id.act_herolist_fragment, false);
			}
		});
		
	}
	
	@Override
	public void onBackPressed() {
		// finish() runs before the default back handling, and both of them end this activity.
		finish();
		super.onBackPressed();
	}

}
