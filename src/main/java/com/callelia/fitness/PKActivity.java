/*
 * Shows today's nationwide PK sports and the calories earned from them. Data is loaded on every
 * resume: today's sports come from the local database if stored for today's date. Otherwise they
 * are requested through applicationEx with the user's gender and drawn once an OK reply arrives.
 * initPKSportView fills three fixed slots in pk_sport_layout and totals their calories. It wires
 * each unfinished sport's button to open PKReadyActivity with the matching sport model.
 */
package com.callelia.fitness;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.db.CountSportModel;
import com.callelia.fitness.db.PKSport;
import com.callelia.fitness.json.pk.TodayPkSportListDto;
import com.callelia.fitness.util.DateUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

/**
 * 全国PK大赛主界面
 */
public class PKActivity extends BaseActivity implements View.OnClickListener {

	private Button pk_back_button;
	private TextView pk_today_performance_text;
	
	private LinearLayout pk_sport_layout;
	
	/**
	 * Extra keys under which the PK sport and its matching sport model are passed to
	 * PKReadyActivity.
	 */
	public static final String PKSPORTMODEL = "PkSportModel";
	public static final String COUNTSPORTMODEL = "CountSportModel";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pk);
		
		findViewById();
		setListener();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Loading runs in onResume rather than onCreate, so returning from a PK redraws the
		// completion flags.
		init();
		MobclickAgent.onPageStart("全国pk大赛页");
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("全国pk大赛页");
		MobclickAgent.onPause(this);
	}
	
	private void findViewById() {
		pk_back_button = (Button) findViewById(R.id.pk_back_button);
		pk_today_performance_text = (TextView) findViewById(R.id.pk_today_performance_text);
		pk_sport_layout =(LinearLayout)findViewById(R.id.pk_sport_layout);
	}
	
	private void setListener() {
		pk_back_button.setOnClickListener(this);
	}
	
	private void init() {
		initPKSportData();
	}
	
	private void initPKSportData(){
		// The local check and the lookup both use today's date from DateUtils.getCurrentDate.
		if(applicationEx.getDBService().hasPKSport(DateUtils.getCurrentDate())){
			List<PKSport> pkSports = applicationEx.getDBService().getPkSportsByDate(DateUtils.getCurrentDate());
			initPKSportView(pkSports);
		}else{
			Handler getPkHandler = new Handler() {
	            @Override
	            public void handleMessage(Message msg) {
	                super.handleMessage(msg);
	               
	                	// Parsing is given applicationEx. Only an OK result is drawn, and any
	                	// other reply leaves the screen as it was.
	                	TodayPkSportListDto todayPkSportListDto = TodayPkSportListDto.parse(msg.obj.toString(),applicationEx);
	                	if (todayPkSportListDto.getResult().OK()) {
		                	List<PKSport> pkSports = todayPkSportListDto.getPkSports();
		                	initPKSportView(pkSports);
	                	}
	            }
	        };
	        applicationEx.getPKSport(this, getPkHandler,applicationEx.getCurrentUser().getGender());
		}
	}
	
	private void initPKSportView(List<PKSport> pkSports){
		// Reads exactly the first three sports, so the list needs at least three entries. Any
		// further entries are ignored.
		int todayCalorie = 0;
		for(int i = 0 ;i < 3 ;i++){
			PKSport pkSport = pkSports.get(i);
			// Calories are added even when no matching sport model is found by name.
			todayCalorie += pkSport.getTotalcal();
			HashMap<String,Object> params = new HashMap<String,Object>();
			params.put("SPORTNAME", pkSport.getName());
			CountSportModel countSportModel = applicationEx.getDBService().getCountSportByField(params);
			
			// Relies on the layout: child i is a LinearLayout whose first child is a
			// RelativeLayout and whose second child is the name text. The RelativeLayout holds the
			// sport image, the button and the complete mark, in that order.
			LinearLayout linearLayout = (LinearLayout) pk_sport_layout.getChildAt(i);
			RelativeLayout relativeLayout = (RelativeLayout) linearLayout.getChildAt(0);
			TextView sportNameTextView = (TextView) linearLayout.getChildAt(1);
			ImageView completeImage = (ImageView) relativeLayout.getChildAt(2);
			ImageView sportImage = (ImageView) relativeLayout.getChildAt(0) ;
			Button sportButton = (Button) relativeLayout.getChildAt(1);
			// With no sport model matching the name, the slot keeps its layout defaults and only
			// its calories count.
			if(countSportModel!=null){
				imageLoader.displayImage(countSportModel.getSportMinImage(), sportImage, senceOptions);
				sportButton.setTag(pkSport);
				// Flag 0 hides the complete mark and makes the button start the PK. Any other flag
				// shows the mark and attaches no listener. The listener reads the sport back from
				// the button's tag and looks up its model again.
				if(pkSport.getFlag()==0){
					completeImage.setVisibility(View.GONE);
					sportButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							PKSport pkSport = (PKSport) v.getTag();
							//标识为1的，这运动结束的；标识为0的，这运动未结束。
							if(pkSport.getFlag()!=1){
								HashMap<String,Object> params = new HashMap<String,Object>();
								params.put("SPORTNAME", pkSport.getName());
								CountSportModel countSportModel = applicationEx.getDBService().getCountSportByField(params);
								
								Intent intent = new Intent();
								intent.putExtra(COUNTSPORTMODEL, countSportModel);
								intent.putExtra(PKSPORTMODEL, pkSport);
								intent.setClass(PKActivity.this, PKReadyActivity.class);
								startActivity(intent);
							}
						}
					});
				}else{
					completeImage.setVisibility(View.VISIBLE);	
				}
				sportNameTextView.setText(countSportModel.getSportName());
			}
		}
		pk_today_performance_text.setText(todayCalorie+"");
	}
	
	@Override
	public void onClick(View v) {
		// Only the back button is registered with this listener, so the cast to Button holds.
		Button btn = (Button)v;
		switch (btn.getId()) {
		case R.id.pk_back_button: {
			finish();
			break;
		}
		}
	}
}
