/*
 * Shows one of three coach review messages, picked by the title passed in the intent extra "msg".
 * Each review reads the current user and the exercise data from the database service, turns
 * calories into completion percentages, and picks a text band by those percentages. It then
 * formats a string resource with the results into the review text view and stamps today's date.
 * The daily review also fills in missing plan dates and saves them to the user record.
 */
package com.callelia.fitness.ui.my.messagecenter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.db.SportRecordModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReviewActivity extends BaseActivity implements View.OnClickListener{
	
	private TextView mBack;
	private TextView mTitle;
	private TextView mReView;
	private TextView mDate;
	private UserModel user;
	private String mName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The user and the title are read before the layout is set, and the views are bound before
		// loadMessage runs, because every review method writes into mReView and mDate.
		user = applicationEx.getCurrentUser();
		mName = getExtra();
		setContentView(R.layout.activity_review);
		initView();
		registListener();
		loadMessage();
	}
	
	private void loadMessage(){
		// Only an exact match to one of the three titles fills in the review text. With any other
		// title, only the heading is set.
		if(mName.equals("每日教练组点评")){
			caculate();
		}
		if(mName.equals("每周教练组点评")){
			caculateWeekend();
		}
		if(mName.equals("计划结束点评")){
			planComplete();
		}
		mTitle.setText(mName);
	}
	
	private String getExtra(){
		return getIntent().getStringExtra("msg");
	}
	
	private void initView(){
		mReView = (TextView) findViewById(R.id.act_system_daily_review_textView);
		mDate = (TextView) findViewById(R.id.act_system_daily_date_textView);
		mTitle = (TextView) findViewById(R.id.act_system_comment_title);
		mBack = (TextView) findViewById(R.id.act_shoppingmall_commedity_detial_back);
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}	
	
	private void registListener(){
		mBack.setOnClickListener(this);
	}

	/**
	 * Yesterday's burned calories decide the template: zero gives the short review with only the
	 * nickname, and anything else gives the full daily breakdown.
	 */
	private void caculate(){
		int consumptionCals = applicationEx.getDBService().getYesterdayCals();
		String data = null;
		if(consumptionCals == 0){
			data = getResources().getString(R.string.daily_review1);
			data = String.format(data, user.getNickName());
		}else{
			// When no plan start exists, the plan runs from today to the same date next month and
			// is saved. The weekly and plan reviews count days from these dates.
			if(user.getPlanBeginDate() == null){
				user.setPlanBeginDate(DateUtils.defaultParse(Utils.getCurrentDate()));
				user.setPlanEndDate(DateUtils.defaultParse(Utils.getNextMonthDate()));
				applicationEx.getDBService().updateUser(user);
			}
			int targetCals = user.getDailyOutCals();
			int intakeCals = user.getDailyInCals();
			double fat = DoubleUtil.div(consumptionCals*1.0, 7.7, 0);
			// Completion is burned calories over the daily target. For example, 300 burned against
			// a 500 target gives 0.6, which falls in the second band and shows as "60.0%".
			double completion = DoubleUtil.div(consumptionCals*1.0, targetCals*1.0, 3);
			String comments = null;
			String encourage = null;
			// The bands start above zero, so the upper ends .5 and .75 belong to the lower band,
			// and 1.0 or more is the top band.
			if(completion > 0 && completion <= .5){
				comments = "教练组们对你很担心，到底是学业、事业，还是感情牵绊住了你努力蜕变的进程！";
				encourage = "不要因为那些外在的环境而放弃了向健康、向自信迈进的脚步，请你下定决心，就从现在开始！";
			}else if(completion > .5 && completion <= .75){
				comments = "教练组们在想是不是诱人的美食迷惑了你，还是有人向你抛露了美色让你的意志如此不坚定！";
				encourage = "不要再被那些诱惑所蒙骗，请坚定你的信念，坚持下去，成为一个向别人抛露美色的人！";
			}else if(completion > .75 && completion < 1.0){
				comments = "有点小小的遗憾，如果再加把劲就更好了，每天离完美近一点，那么今后你就是“完美”的代言。";
				encourage = "加油！ Fighting！干巴爹！所有的鼓励加油只为期待你更出色的表现哦！";
			}else if(completion >= 1.0){
				comments = "你真是太棒了！仅仅用语言已经表达不了我们对你的赞美了！为你点赞！";
				encourage = "减肥之路最难得的就是持之以恒，最感动的就是滴水石穿，今日的运动只是你减肥之路的一滴水珠，请坚持你最难得的以致成就你最为感动的。";
			}
			completion = completion * 100;
			data = getResources().getString(R.string.daily_review2);
			// Every number is passed as a String, so the daily_review2 placeholders receive text,
			// with the percentage already formatted to one decimal.
			data = String.format(data, user.getNickName(),targetCals+"",consumptionCals+"",intakeCals+"",fat+"",String.format("%.1f", completion)+"%",comments,encourage);
		}
		mReView.setText(data);
		mDate.setText(DateUtils.getCurrentDate());
	}
	
	private void caculateWeekend(){
		// Here yesterday's calories only choose between two templates; the weekly figures come
		// from the summed records below.
		int consumptionCals = applicationEx.getDBService().getYesterdayCals();
		long mBeforeMonday = DateUtils.getBeforeMonday();
		long mCurrentDate = DateUtils.getCurrentLong();
		String mCurrentDateString = DateUtils.getCurrentDate("yyyy-MM-dd");
		Date mCurrentDates = null;
		SimpleDateFormat df = null;
		try{
			df = new SimpleDateFormat("yyyy-MM-dd");
			// Parsing the date-only string gives today at midnight, which is used as the end of
			// the elapsed-plan-days count.
			mCurrentDates = df.parse(mCurrentDateString);
			df.setLenient(false);
		}catch(ParseException e){
		}
		List<SportRecordModel> mRecordModels = new ArrayList<SportRecordModel>();
		mRecordModels = applicationEx.getDBService().getSportsRecordByDate(mBeforeMonday, mCurrentDate);
		long mPlaneDuringDay = DateUtils.subtractDateByDay(user.getPlanBeginDate(), user.getPlanEndDate());
		long mPlanePassDay = DateUtils.subtractDateByDay(user.getPlanBeginDate(), mCurrentDates);
		long mConsumeDuringPlane = user.getDailyOutCals() * mPlaneDuringDay;
		int mConsume = 0;
		for(SportRecordModel sportRecordModel:mRecordModels){
			mConsume = mConsume + sportRecordModel.getCals();
		}
		// The weekly target is seven days of the daily target. For example, a 500 daily target
		// gives 3500, so 2800 burned is 0.8, the third band, shown as "80.0%".
		double mConsumePersent = DoubleUtil.div(mConsume*1.0, (user.getDailyOutCals()*7)*1.0, 3);
		// The whole-plan share uses the daily target times the plan length. For example, 30 days
		// at 500 gives 15000, so 2800 burned shows as "18.7%".
		double mConsumeAllPersent = DoubleUtil.div(mConsume*1.0, mConsumeDuringPlane*1.0, 3);
		String comments = null;
		// Unlike the daily review, this first band includes zero, so a week with no records still
		// gets a comment.
		if(mConsumePersent >= 0 && mConsumePersent <= .5){
			comments = "你真的下定决心要减肥了吗？";
		}else if(mConsumePersent > .5 && mConsumePersent <= .75){
			comments = "这可不是要减肥的节奏啊！";
		}else if(mConsumePersent > .75 && mConsumePersent < 1.0){
			comments = "有点小小的遗憾，如果再加把劲就更好了！";
		}else if(mConsumePersent >= 1.0){
			comments = "你真是太棒了！为你点赞！";
		}
		String data = null;
		if(consumptionCals == 0){
			data = getResources().getString(R.string.weekend_review1);
		}else{
			data = getResources().getString(R.string.weekend_reviews1);
		}
		mConsumePersent = mConsumePersent * 100;
		mConsumeAllPersent = mConsumeAllPersent * 100;
		// Both weekly templates receive the same nine arguments in this order, so either resource
		// must keep matching placeholders.
		data = String.format(data, user.getNickName(),mConsume,String.format("%.1f", mConsumePersent)+"%",comments,mPlaneDuringDay,
				user.getPlanBeginWeight(),user.getPlanEndWeight(),mPlanePassDay,String.format("%.1f",mConsumeAllPersent)+"%");
		mReView.setText(data);
		mDate.setText(DateUtils.getCurrentDate());
	}
	
	
	private void planComplete(){
		// Records are summed from the plan start up to now, not just for the current week.
		long mBeforeMonday = user.getPlanBeginDate().getTime();
		long mCurrentDate = DateUtils.getCurrentLong();
		long mPlaneDuringDay = DateUtils.subtractDateByDay(user.getPlanBeginDate(), user.getPlanEndDate());
		// The whole-plan target is the daily target times the number of plan days between the
		// stored start and end dates.
		long mConsumeDuringPlane = user.getDailyOutCals() * mPlaneDuringDay;
		List<SportRecordModel> mRecordModels = new ArrayList<SportRecordModel>();
		mRecordModels = applicationEx.getDBService().getSportsRecordByDate(mBeforeMonday, mCurrentDate);
		int mConsume = 0;
		for(SportRecordModel sportRecordModel:mRecordModels){
			mConsume = mConsume + sportRecordModel.getCals();
		}
		double mConsumeAllPersent = DoubleUtil.div(mConsume*1.0, mConsumeDuringPlane*1.0, 3);
		String comments = null;
		String encourage = null;
		if(mConsumeAllPersent >= 0 && mConsumeAllPersent <= .5){
			comments = "教练组们对你很担心，到底是学业、事业，还是感情使之牵绊住了你努力蜕变的进程？";
			encourage = "不要因为那些外在的环境而放弃了向健康、向自信迈进的脚步，请你下定决心，就从现在开始！";
		}else if(mConsumeAllPersent > .5 && mConsumeAllPersent <= .75){
			comments = "教练组们在想是不是诱人的美食迷惑了你，还是有人向你抛露了美色让你的意志如此不坚定！";
			encourage = "不要再被那些诱惑所蒙骗，请坚定你的信念，坚持下去，成为一个向别人抛露美色的人！";
		}else if(mConsumeAllPersent > .75 && mConsumeAllPersent < 1.0){
			comments = "有点小小的遗憾，如果再加把劲就更好了，每天离完美近一点，那么今后你就是“完美”的代言。";
			encourage = "加油！ Fighting！干巴爹！所有的鼓励加油只为期待你更出色的表现哦！";
		}else if(mConsumeAllPersent >= 1.0){
			comments = "你真是太棒了！仅仅用语言已经表达不了我们对你的赞美了！";
			encourage = "减肥之路最难得的就是持之以恒，最感动的就是滴水石穿，今日的运动只是你减肥之路的一滴水珠，请坚持你最难得的以致成就你最为感动的。";
		}
		mConsumeAllPersent = mConsumeAllPersent * 100;
		String data = getResources().getString(R.string. summary_review1);
		// The percentage is passed without a "%" sign here, unlike in the weekly review, so
		// summary_review1 must supply it.
		data = String.format(data, user.getNickName(),mPlaneDuringDay,user.getPlanBeginWeight(),user.getPlanEndWeight(),String.format("%.1f",mConsumeAllPersent),comments,
				encourage);
		
		mReView.setText(data);
		mDate.setText(DateUtils.getCurrentDate());
	}
	
	@Override
	public void onClick(View v) {
		// Only the back view is registered with this listener, and tapping it closes the review.
		switch(v.getId()){
		    case R.id.act_shoppingmall_commedity_detial_back:{
			  finish();
			  break;
			}
		}
	}

}
