/*
 * Shows one dish passed in as a CoursesDto under the "course" extra: title, picture, calories,
 * ingredient rows, cooking steps and two joined text lists. The user can then forward the same
 * dish to RecordCalActivity. onCreate reads the extra and its items before init builds every view,
 * so init assumes course is non-null.
 */
package com.callelia.fitness;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelia.fitness.json.CookPractice;
import com.callelia.fitness.json.menu.CoursesDto;
import com.callelia.fitness.json.menu.ItemDto;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.callelia.fitness.util.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜品详情
 */
public class CourseInfoActivity extends BaseActivity implements
		View.OnClickListener {
	public static final String COURSE_KEY="course";
	
	private Context mContext=this;
	private Button recordCalBtn;
	
	public CoursesDto course;
	private List<ItemDto> courseFoods=new ArrayList<ItemDto>();
	private ImageLoader imageFetcher;
	
	public static final String FOODTYPE_ZHULIAO = "主料";
	public static final String FOODTYPE_FULIAO = "辅料";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_courseinfo);
		
		// Without a CoursesDto under COURSE_KEY, course is null and the next line throws, so
		// callers must always supply it.
		course=(CoursesDto) (getIntent()!=null?getIntent().getSerializableExtra(COURSE_KEY):null);
		courseFoods=course.getItems();
		init();
	}
	
	/**
	 * Only replaces the field; the views built in onCreate and courseFoods are not refreshed.
	 */
	public void setCourse(CoursesDto course) { 
		this.course = course;
	}
	
	
	private void init(){
		
		TextView titleTv=(TextView) findViewById(R.id.act_courseinfo_title_tv);
		titleTv.setText(course.getName());
		
		Button backBtn=(Button) findViewById(R.id.act_courseinfo_back_btn);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setOnClickListener(this);
		
		ImageView courseIv=(ImageView) findViewById(R.id.act_courseInfo_course_iv);
		if(course.getPicurl()!=null){
			imageLoader.displayImage(course.getPicurl(), courseIv, loadOptions);
		}
		
		TextView coourseCalTv=(TextView) findViewById(R.id.act_courseInfo_cal_tv);
		// Rounds to one decimal in the default locale, so 123.456 shows as 123.5.
		coourseCalTv.setText(String.format("%.1f", course.getCalories()));
		
		LinearLayout foodLayout=(LinearLayout) findViewById(R.id.act_courseInfo_food_layout);
		
		if(!Utils.isEmpty(courseFoods)){
			for(int i=0;i<courseFoods.size();i++){
				
				// Inflated without a parent, so the row root's layout attributes from XML are not
				// applied.
				final View itemView=LayoutInflater.from(mContext).inflate(R.layout.view_food_item, null);
				TextView nameTv=(TextView) itemView.findViewById(R.id.food_item_name_tv);
				TextView amountTv=(TextView) itemView.findViewById(R.id.food_item_amount_tv);
				View lineView=itemView.findViewById(R.id.food_item_bottom_line);
				
				nameTv.setText(courseFoods.get(i).getFood().getName());
				
				// A nonzero quantity is written directly before its unit text with no space; a
				// zero quantity shows only the unit.
				if(courseFoods.get(i).getQuantity()!=0){
					amountTv.setText(courseFoods.get(i).getQuantity()+courseFoods.get(i).getFoodunit());
				}else{
					amountTv.setText(courseFoods.get(i).getFoodunit());
				}
				
				// The bottom divider is shown on the last row only.
				if(i==(courseFoods.size()-1)){
					lineView.setVisibility(View.VISIBLE);
				}
				foodLayout.addView(itemView);
			}
		}
		
		LinearLayout stepLayout=(LinearLayout) findViewById(R.id.act_courseInfo_step_layout);
		TextView stepTv=(TextView) findViewById(R.id.act_courseInfo_step_tv);
		
		List<CookPractice> cookPractices=course.getCookpractice();
		if(!Utils.isEmpty(cookPractices)){
			for (CookPractice cookPractice:cookPractices) {
				
				final View cookStepView=LayoutInflater.from(mContext).inflate(R.layout.view_cookstep, null);
				TextView cookPractice_tv=(TextView) cookStepView.findViewById(R.id.view_cookstep_tv);
				// Each step shows as its step value, a colon and its description.
				cookPractice_tv.setText(cookPractice.getStep()+":"+cookPractice.getDesc());
				stepLayout.addView(cookStepView);
			}
		}else{
			// Shown only when the dish has no cooking steps.
			stepTv.setVisibility(View.VISIBLE);
		}
		recordCalBtn=(Button) findViewById(R.id.act_courseInfo_recordCal_btn);
		recordCalBtn.setVisibility(View.VISIBLE);
		recordCalBtn.setOnClickListener(this);
		
		TextView mGoodTv = (TextView) findViewById(R.id.act_courseInfo_good_tv);
		mGoodTv.setVisibility(View.VISIBLE);
		List<String> mEffectivityList = new ArrayList<String>();
		if( course.getEffectivity() != null ) {
			mEffectivityList = course.getEffectivity();
		}
		String mEffectivityString = "";
		// Joins with " , " and ends with " 。", so a list of a and b gives "a , b 。". A null or
		// empty list leaves the string empty, and the placeholder text is shown.
		for( int i = 0 ; i < mEffectivityList.size(); i ++ ) {
			if( i != mEffectivityList.size() - 1) {
				mEffectivityString = mEffectivityString + mEffectivityList.get(i) + " , ";
			}else {
				mEffectivityString = mEffectivityString + mEffectivityList.get(i) + " 。";
			}
		}
		if(!mEffectivityString.equals("")){
			mGoodTv.setText(mEffectivityString);
		}else{
			mGoodTv.setText("抱歉，暂无数据");
		}
		
		TextView mNotGoodTv = (TextView) findViewById(R.id.act_courseInfo_not_good_tv);
		mNotGoodTv.setVisibility(View.VISIBLE);
		List<String> mIncompatible = new ArrayList<String>();
		if( course.getIncompatible() != null ) {
			mIncompatible = course.getIncompatible();
		}
		String mIncompatibleString = "";
		// Built the same way as the effectivity text.
		for( int i = 0 ; i < mIncompatible.size() ; i ++ ) {
			if( i != mIncompatible.size() - 1) {
				mIncompatibleString = mIncompatibleString + mIncompatible.get(i) + " , ";
			}else {
				mIncompatibleString = mIncompatibleString + mIncompatible.get(i) + " 。";
			}
		}
		if(!mIncompatibleString.equals("")){
			mNotGoodTv.setText(mIncompatibleString);
		}else{
			mNotGoodTv.setText("抱歉，暂无数据");
		}
	}
	
	@Override
	public void onClick(View v) {
		// The cast holds because this listener is registered only on the two Buttons found in
		// init.
		Button btn=(Button) v;
		
		switch (btn.getId()) {
		case R.id.act_courseinfo_back_btn:
			
			this.finish();
			break;

		case R.id.act_courseInfo_recordCal_btn:{
			
			Bundle bundle=new Bundle();
			// The dish goes to RecordCalActivity under the same "course" key this screen reads.
			bundle.putSerializable("course",course);
			
			startUpFromBottomActivity(RecordCalActivity.class,bundle);
			
			break;
		}
			
		default:
			break;
		}
	}
	
	
	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}

	@Override
	public void onResume() {
		super.onResume();
		
		MobclickAgent.onPageStart("菜品详情页");
	    MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("菜品详情页");  
	    MobclickAgent.onPause(this);
	}
	
}
