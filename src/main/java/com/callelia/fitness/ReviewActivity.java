/*
 * Shows one of three coach reviews, chosen by the "msg" intent extra: a daily one based on
 * yesterday's calories, a weekly one based on this week's sport records, or a plan-end one based
 * on all records since the plan began. onCreate reads the current user and the extra, binds the
 * views, and then loadMessage dispatches on the extra and sets the title. Each review divides
 * burned calories by a target derived from the user's daily out-calorie goal. It picks message
 * text by which band that ratio falls in, then fills a string-resource template that is shown with
 * today's date.
 */
package com.callelia.fitness;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.callelia.fitness.db.SportRecordModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.Utils;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 教练点评
 */
public class ReviewActivity extends BaseActivity implements View.OnClickListener{
   
	/**
	 * Current user taken from the application object; all three reviews read it, and the daily
	 * review may give it plan dates and save it.
	 */
	private UserModel user; 
	private String mName;
	
	private TextView mReView;
    private TextView mDate;
    private TextView mTitle;
    private ImageButton mBack;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		user = applicationEx.getCurrentUser();
		mName = getExtra();
		// The layout must be set before initView, because findViewById only finds views in the
		// inflated layout; loadMessage runs last because it writes into those views and needs user
		// and mName.
		setContentView(R.layout.activity_review);
		initView();
		registListener();
		loadMessage();
	}
	
	
	private void loadMessage() {
		// mName must be non-null because equals is called on it; a value matching none of the
		// three titles leaves the review and date text unset but still becomes the title.
		if(mName.equals("每日教练点评"))
			caculate();
		if(mName.equals("每周教练点评"))
			caculateWeekend();
		if (mName.equals("计划结束点评")) {
			planComplete();
		}
		mTitle.setText(mName);
	}

	private String getExtra() {
		return getIntent().getStringExtra("msg");
	}


	private void initView() {
		mReView = (TextView) findViewById(R.id.act_system_daily_review_textView);
		mDate = (TextView) findViewById(R.id.act_system_daily_date_textView);
		mTitle = (TextView) findViewById(R.id.act_system_comment_title);
		mBack = (ImageButton) findViewById(R.id.act_shoppingmall_commedity_detial_back);
	}

	@Override
    public void onResume() {
      super.onResume();
      MobclickAgent.onPageStart("教练点评页");
      MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
      super.onPause();
      MobclickAgent.onPageEnd("教练点评页");
      MobclickAgent.onPause(this);
    }
	private void registListener() {
		mBack.setOnClickListener(this);
	}


    /**
     *  计算每日点评：按昨天运动消耗热量与目标热量的达成度给出评语
     */
	private void caculate() {
		
		// When yesterday's total is zero, only the nickname fills the short template; otherwise
		// the full template gets eight arguments.
		int cals = applicationEx.getDBService().getYesterdayCals();
		String content = null;
		if(cals == 0){
		    content = getResources().getString(R.string.daily_review1);
		    content = String.format(content, user.getNickName());
		}else{
		    // A user with no plan gets one starting today and ending a month later, saved to the
		    // database, so the weekly and plan-end reviews have dates to read.
		    if(user.getPlanBeginDate() == null) {
                user.setPlanBeginDate(DateUtils.defaultParse(Utils.getCurrentDate()));
                user.setPlanEndDate(DateUtils.defaultParse(Utils.getNextMonthDate()));
                applicationEx.getDBService().updateUser(user);
            }
		    
            //目标热量
            int dailyOutcal = user.getDailyOutCals();
            int dailyIncal = user.getDailyInCals();
            // Yesterday's calories divided by 7.7, with scale 0 passed to DoubleUtil.div.
            double allday = DoubleUtil.div(cals*1.0, 7.7,0);
             // 达成度  
            double weight = DoubleUtil.div(cals*1.0, dailyOutcal*1.0,3);

           String msg = null;
           String meg2 = null;
           // For example, 300 burned against a goal of 400 gives 0.75, which falls in the second
           // band and is shown below as 75.0%; a ratio of exactly 1.0 or more reaches the top
           // band.
           if (weight > 0 && weight <= 0.5) {
               msg = "教练组们对你很担心，到底是学业、事业，还是感情牵绊住了你努力蜕变的进程！";
               meg2 = "不要因为那些外在的环境而放弃了向健康、向自信迈进的脚步，请你下定决心，就从现在开始！";
           } else if (weight > 0.5 && weight <= 0.75) {
               msg = "教练组们在想是不是诱人的美食迷惑了你，还是有人向你抛露了美色让你的意志如此不坚定！";
               meg2 = "不要再被那些诱惑所蒙骗，请坚定你的信念，坚持下去，成为一个向别人抛露美色的人！";
           } else if (weight > 0.75 && weight < 1.0) {
               msg = "有点小小的遗憾，如果再加把劲就更好了，每天离完美近一点，那么今后你就是“完美”的代言。";
               meg2 = "加油！ Fighting！干巴爹！所有的鼓励加油只为期待你更出色的表现哦！";
           } else if (weight >= 1.0) {
               msg = "你真是太棒了！仅仅用语言已经表达不了我们对你的赞美了！为你点赞！";
               meg2 = "减肥之路最难得的就是持之以恒，最感动的就是滴水石穿，今日的运动只是你减肥之路的一滴水珠，请坚持你最难得的以致成就你最为感动的。";
           }
           weight = weight * 100;
           content = getResources().getString(R.string.daily_review2);
           // Numbers are passed as strings, and the argument order must match the placeholders in
           // daily_review2.
           content = String.format(content, user.getNickName(),""+dailyOutcal,""+cals,""+dailyIncal,""+allday,String.format("%.1f", weight)+"%",msg,meg2);
		}
		mReView.setText(content);
		mDate.setText(DateUtils.getCurrentDate());
	}
	
	private void caculateWeekend() {
	    
	    // Yesterday's calories here only choose between the two weekly templates; the figures
	    // shown come from this week's records.
	    int cals = applicationEx.getDBService().getYesterdayCals();
	    Date date =null;
	    long mondayDate =  DateUtils.getBeforeMonday();
	    long sunDay =  DateUtils.getCurrentLong();
	    // Formatting today as yyyy-MM-dd and parsing it back gives today at midnight, which is
	    // used to count the plan days already elapsed; on a ParseException, date is left null.
	    String time =  DateUtils.getCurrentDate("yyyy-MM-dd");
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            date = formatter.parse(time);
            formatter.setLenient(false);
        } catch (ParseException e) {
            date=null;
        }   
	    
        List<SportRecordModel> seportList = new ArrayList<SportRecordModel>();

	    //获取这个礼拜的运动记录
	    seportList = applicationEx.getDBService().getSportsRecordByDate(mondayDate,sunDay);
	    //用户计划持续时间
	    long planDay = DateUtils.subtractDateByDay(user.getPlanBeginDate(), user.getPlanEndDate());
	    //用户计划过去的时间
        long planedDay = DateUtils.subtractDateByDay(user.getPlanBeginDate(), date);
        //计划时间的总消耗热量
        long dayPlan  = user.getDailyOutCals()*planDay;
	    
		int Consume = 0;
	    for(SportRecordModel record : seportList){
	        Consume += record.getCals();
	    }
	    
	    //周的消耗率
	    double gtoupReview = DoubleUtil.div(Consume*1.0, user.getDailyOutCals()*7*1.0, 3);
	    //总的消耗率
	    double gtoupReview_all = DoubleUtil.div(Consume*1.0, dayPlan*1.0, 3);
	    
	   String msg = null;
       // Unlike the daily review, the lowest band includes 0, so a week with no records still gets
       // a message.
       if (gtoupReview >= 0 && gtoupReview <= 0.5) {
           msg = "你真的下定决心要减肥了吗？";
       } else if (gtoupReview > 0.5 && gtoupReview <= 0.75) {
           msg = "这可不是要减肥的节奏啊！";
       } else if (gtoupReview > 0.75 && gtoupReview < 1.0) {
           msg = "有点小小的遗憾，如果再加把劲就更好了！";
       } else if (gtoupReview >= 1.0) {
           msg = "你真是太棒了！为你点赞！";
       }
       String content = null;
       if(cals == 0){
           content = getResources().getString(R.string.weekend_review1);
       }else{
           content = getResources().getString(R.string.weekend_reviews1);
       }
       gtoupReview = gtoupReview*100;
       gtoupReview_all = gtoupReview_all*100;
       // Nine values in a fixed order (name, weekly total, weekly percent, message, plan days,
       // begin and end weight, elapsed days, overall percent) must line up with the chosen
       // template's placeholders.
       content = String.format(content, user.getNickName(),Consume,String.format("%.1f", gtoupReview)+"%",msg,planDay,user.getPlanBeginWeight(),user.getPlanEndWeight(),planedDay,String.format("%.1f", gtoupReview_all)+"%");
       
       mReView.setText(content);
       mDate.setText(DateUtils.getCurrentDate());
	}
	
	private void planComplete() {
	    // The record range starts at the plan's begin date, so the user must already have one
	    // here; caculate sets it when it is missing.
	    long mondayDate =  user.getPlanBeginDate().getTime();
	    long sunDay =  DateUtils.getCurrentLong();
	    //用户计划持续时间
	    long planDay = DateUtils.subtractDateByDay(user.getPlanBeginDate(), user.getPlanEndDate());
        //计划时间的总消耗热量
        long dayPlan  = user.getDailyOutCals()*planDay;
        
	    List<SportRecordModel> seportList = new ArrayList<SportRecordModel>();

	    //获取计划开始至今的运动记录
	    seportList = applicationEx.getDBService().getSportsRecordByDate(mondayDate,sunDay);
	    
	      // The total covers records from the plan's begin date through now and is compared with
	      // the calorie target for the whole plan.
	      int Consume = 0;
	      for(SportRecordModel record : seportList){
	          Consume += record.getCals();
	      }  
	      
         //总的消耗率
         double gtoupReview_all = DoubleUtil.div(Consume*1.0, dayPlan*1.0, 3);
	      String msg1 = null;
	      String  msg2 = null;
	      if(gtoupReview_all >= 0 && gtoupReview_all <= 0.5) {
	          msg1 = "教练组们对你很担心，到底是学业、事业，还是感情使之牵绊住了你努力蜕变的进程？";
	          msg2 = "不要因为那些外在的环境而放弃了向健康、向自信迈进的脚步，请你下定决心，就从现在开始！";
	      }else if (gtoupReview_all > 0.5 && gtoupReview_all <= 0.75) {
	          msg1 = "教练组们在想是不是诱人的美食迷惑了你，还是有人向你抛露了美色让你的意志如此不坚定！";
	          msg2 = "不要再被那些诱惑所蒙骗，请坚定你的信念，坚持下去，成为一个向别人抛露美色的人！";
	      } else if (gtoupReview_all > 0.75 && gtoupReview_all < 1.0) {
	          msg1 = "有点小小的遗憾，如果再加把劲就更好了，每天离完美近一点，那么今后你就是“完美”的代言。";
	          msg2 = "加油！ Fighting！干巴爹！所有的鼓励加油只为期待你更出色的表现哦！";
	      } else if (gtoupReview_all >= 1.0) {
	          msg1 = "你真是太棒了！仅仅用语言已经表达不了我们对你的赞美了！";
	          msg2 = "减肥之路最难得的就是持之以恒，最感动的就是滴水石穿，今日的运动只是你减肥之路的一滴水珠，请坚持你最难得的以致成就你最为感动的。";
	      }
	      
	      gtoupReview_all = gtoupReview_all*100;
	      String content = getResources().getString(R.string.summary_review1);
	      // Here the percentage is formatted without an appended % sign, unlike in the other two
	      // reviews.
	      content = String.format(content, user.getNickName(),planDay,user.getPlanBeginWeight(),user.getPlanEndWeight(),String.format("%.1f", gtoupReview_all),msg1,msg2);
	      mReView.setText(content);
	      mDate.setText(DateUtils.getCurrentDate());
	}
	
	@Override
	public void onClick(View v) {
	  // Only the back button is given this listener, so any other id falls to default and does
	  // nothing.
	  switch (v.getId()) {
    case R.id.act_shoppingmall_commedity_detial_back:
        finish();
        break;
    default:
        break;
    }
	}

	
}
