/*
 * Shows the sport ranking screen: a back button, a chart button, a share button, and two tabs that
 * swap the user's own records and a friends ranking into one fragment container. onCreate finds
 * the buttons, makes this activity their shared click listener, then calls init, which is empty,
 * so no fragment is shown until a tab is tapped. onClick dispatches on the view id.
 */
package com.callelia.fitness;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.callelia.custom.fragment.MyFriendRankFragment;
import com.callelia.custom.fragment.SportRecordFragment;
import com.callelia.fitness.util.UmengUtil;
import com.callelia.fitness.util.Utils;
import com.umeng.analytics.MobclickAgent;

/*
 * 运动排行榜
 * */
public class SportRecordActivity extends BaseActivity implements View.OnClickListener {

	private Button sport_record_back_button;
	private Button sport_record_chart_button;
	private Button sport_record_me_button;
	private Button sport_record_friend_button;
	private Button sport_record_share_button;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sport_record);
		
		findViewById();
		
		setListener();

		init();
	}
	
	/**
	 * The resume and pause calls to the analytics agent are paired, but unlike the entry screen no
	 * page label is reported here.
	 */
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
	
	private void findViewById() {
		sport_record_back_button = (Button) findViewById(R.id.sport_record_back_button);
		sport_record_share_button = (Button)findViewById(R.id.sport_record_share_button);
		sport_record_chart_button = (Button) findViewById(R.id.sport_record_chart_button);
		sport_record_me_button = (Button) findViewById(R.id.sport_record_me_button);
		sport_record_friend_button = (Button) findViewById(R.id.sport_record_friend_button);
	}
	
	private void setListener() {
		sport_record_back_button.setOnClickListener(this);
		sport_record_share_button.setOnClickListener(this);
		sport_record_chart_button.setOnClickListener(this);
		sport_record_me_button.setOnClickListener(this);
		sport_record_friend_button.setOnClickListener(this);
	}
	
	private void init() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sport_record_back_button:
			finish();
			break;

		case R.id.sport_record_chart_button:
			Utils.jumpUI(this, SportRecordChartActivity.class, false, false);
			break;
			
		case R.id.sport_record_share_button:
			String shareContent ="OMG，出乎我的意料，原来偶这段时间消耗了这么多的卡路里，还好有#超级减肥王App#精准记录，再也不用自己算了，你还不赶紧下载一个~";
			// The root layout is captured when the button is tapped, so the shared image shows
			// whichever tab is on screen then. UmengUtil.printScreen turns the layout into a
			// bitmap, which UmengUtil.umengShare sends with the fixed text.
			Bitmap shareBitmap = UmengUtil.printScreen(findViewById(R.id.sport_record_root_linearLayout));

			UmengUtil.umengShare(this,shareBitmap,shareContent);
			break;

		case R.id.sport_record_me_button:
			// The selected tab gets the wathets background and white text, and the other tab gets
			// a white background and black text. The friend case mirrors this, so exactly one tab
			// looks selected.
			sport_record_me_button.setBackgroundDrawable(getResources().getDrawable(R.color.wathets));
			sport_record_me_button.setTextColor(getResources().getColor(R.color.white));
			sport_record_friend_button.setBackgroundDrawable(getResources().getDrawable(R.color.white));
			sport_record_friend_button.setTextColor(getResources().getColor(R.color.black));
			// Each tap creates a new fragment instance, added into the same container under a tag
			// for its tab.
			addFragment(SportRecordFragment.newInstance(), 
					"fragment_sport_record_me", R.id.sport_record_fragment, false);
			break;

		case R.id.sport_record_friend_button:
			sport_record_me_button.setBackgroundDrawable(getResources().getDrawable(R.color.white));
			sport_record_me_button.setTextColor(getResources().getColor(R.color.black));
			sport_record_friend_button.setBackgroundDrawable(getResources().getDrawable(R.color.wathets));
			sport_record_friend_button.setTextColor(getResources().getColor(R.color.white));
			addFragment(MyFriendRankFragment.newInstance(), 
					"fragment_sport_record_friend",
					R.id.sport_record_fragment, false);
			break;
			
		default:
			break;
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
