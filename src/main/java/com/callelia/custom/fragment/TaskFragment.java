/*
 * Fragment that shows today's exercise tasks and the user's weight and calorie figures. On each
 * resume, init() reloads the day's sport plan and targets and counts unfinished tasks. That count
 * covers four sport kinds plus the menu of the recipe that has been started. init() also rebuilds
 * a gallery of four sport entries, each repeated, which clicks and selections reduce with position
 * % 4. A selection starts a 400 ms Timer whose messages go to a Handler that refreshes the target
 * and result texts once the selection has stayed put for one tick. onPause cancels that Timer, and
 * clicks on the other views open the matching activities.
 */
package com.callelia.custom.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.BodyPhysiologyActivity;
import com.callelia.fitness.BodySenceMainActivity;
import com.callelia.fitness.FillBodyInfoActivity;
import com.callelia.fitness.FitnessCaseActivity;
import com.callelia.fitness.HeroListNewActivity;
import com.callelia.fitness.PersonalSportActivity;
import com.callelia.fitness.PhysiologyActivity;
import com.callelia.fitness.R;
import com.callelia.fitness.SportRecordActivity;
import com.callelia.fitness.TodayTaskActivty;
import com.callelia.fitness.db.DaySportPlanModel;
import com.callelia.fitness.db.RecipeDayMenuModel;
import com.callelia.fitness.db.RecipeDayTaskModel;
import com.callelia.fitness.db.RecipeModel;
import com.callelia.fitness.db.SportTaskPlanModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.json.TaskGalleryVO;
import com.callelia.fitness.pedometer.PedometerActivity;
import com.callelia.fitness.pedometer.PedometerCheckActivity;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.CircleProgress;
import com.callelia.fitness.view.TaskGallery;
import com.callelia.fitness.view.wheel.widget.adapters.TaskGalleryAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 运动任务
 */
public class TaskFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Gallery position seen by the previous timer tick; the texts are updated only when this
	 * equals mGalleryCheckPosition.
	 */
	private int mGalleryPosition = 0;
	/**
	 * Latest position reported by the selection listener, read by the handler on each tick.
	 */
	private int mGalleryCheckPosition = 0;
	/**
	 * Null when no timer is running; onPause resets it to null so the next selection starts a new
	 * one.
	 */
	private Timer mTimer;
	private TimerTask mTimerTask;
	private TaskGalleryAdapter mGalleryAdapter;
	/**
	 * Four labels repeated twice; index % 4 gives 0 outdoor pedometer, 1 PK, 2 sport record
	 * (SELF_SPROT), 3 local slimming (BODYSENC), matching the constants below.
	 */
	private String[] mGalleryText = { "户外计步", "PK热战", "运动记录", "局部瘦身","户外计步", "PK热战", "运动记录", "局部瘦身" };
	private LayoutInflater mInflater;
	private ArrayList<TaskGalleryVO> mGalleryInfoList;
	private Handler mGalleryScrollerHandler;
	/**
	 * Both plans are reloaded by init() and read later by the handler when it writes the target
	 * and result texts.
	 */
	private DaySportPlanModel daySportPlan; 
	private SportTaskPlanModel sportTaskPlan;
	
	private RelativeLayout task_current_weight_layout; //当前体重布局
	private RelativeLayout task_target_weight_layout; //目标体重布局
	private RelativeLayout task_consum_background;  //消耗背景布局
	private RelativeLayout task_guid_layout;
	private TextView task_current_weight_textView; //当前体重
	private TextView task_target_weight_textView;  //目标体重
	private TextView task_consum_current_textView; //消耗当前值
	private TextView task_consum_target_textView;  //消耗的目标值
	private RelativeLayout task_consum_circle_layout;  //消耗布局
	private RelativeLayout task_add_userinfo_layout;  //添加用户信息布局
	private CircleProgress task_consum_circle_progressbar; //环形进度条
	private Button task_today_button; //今日任务按钮
	private RelativeLayout task_today_notify_layout; //今日任务提醒布局
	private TextView task_today_notify_textview; //今日任务提醒文本
	private TextView task_today_target_text;      //今日任务左目标
	private TextView task_today_result_text;   	  //今日任务右完成情况
	private TaskGallery task_sport_gallery; //运动Gallery
	
	private ArrayList<Drawable> mGalleryDrawableGroup;

	
	/**
	 * These values are compared with a gallery position % 4, so each must stay within 0..3 and
	 * match the label order in mGalleryText.
	 */
	private final int PK = 1;
	private final int PEDOMETER =0;
	private final int BODYSENC =3;
	private final int PROFESSION =4;
	private final int SELF_SPROT =2;
	
	public static TaskFragment newInstance(){
		TaskFragment fragment = new TaskFragment();
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept for building the gallery adapter, which init() recreates on every resume.
		mInflater = LayoutInflater.from(mActivity);
	}

	
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("运动任务页"); //统计页面
		// init() must run before checkGuid() only for ordering of UI work; both read the same
		// task_add_user_info config value.
		init();
		checkGuid();
	}



	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("运动任务页"); 
		if (mTimer != null) {
			// Timer.cancel discards the scheduled task, so no more scroll messages are posted
			// while paused.
			mTimer.cancel();
			mTimer = null;
		}
	}



	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Views and listeners are wired once here; onResume, which the fragment lifecycle calls
		// later, fills them with data.
		mView = inflater.inflate(R.layout.fragment_task, container, false);
		findViewById();
		setListener();
		return mView;
	}

	private void initGalleryImageGroup() {
		// Uses the drawable list held by the application object for the gallery adapter.
		mGalleryDrawableGroup = applicationEx.mGalleryDrawableGroup;
	}

	@Override
	protected void findViewById() {
		task_current_weight_layout = (RelativeLayout)findViewById(R.id.task_current_weight_layout);
		task_current_weight_textView = (TextView) findViewById(R.id.task_current_weight_textView);
		task_target_weight_layout = (RelativeLayout)findViewById(R.id.task_target_weight_layout);
		task_target_weight_textView =(TextView)findViewById(R.id.task_target_weight_textView);
		task_add_userinfo_layout = (RelativeLayout)findViewById(R.id.task_add_userinfo_layout);
		task_consum_circle_layout = (RelativeLayout)findViewById(R.id.task_consum_circle_layout);
		task_guid_layout = (RelativeLayout)findViewById(R.id.task_guid_layout);
		task_today_button = (Button)findViewById(R.id.task_today_button);
		task_today_notify_layout = (RelativeLayout)findViewById(R.id.task_today_notify_layout);
		task_today_notify_textview = (TextView)findViewById(R.id.task_today_notify_textview);
		task_today_target_text = (TextView)findViewById(R.id.task_today_target_text);
		task_today_result_text = (TextView)findViewById(R.id.task_today_result_text);
		task_consum_background = (RelativeLayout)findViewById(R.id.task_consum_background);
		task_consum_circle_progressbar = (CircleProgress) findViewById(R.id.task_consum_circle_progressbar);
		task_consum_current_textView = (TextView)findViewById(R.id.task_consum_current_textView);
		task_consum_target_textView = (TextView)findViewById(R.id.task_consum_target_textView);
		task_sport_gallery = (TaskGallery) findViewById(R.id.task_sport_gallery);
	}

	@Override
	protected void setListener() {
		task_sport_gallery.setOnItemClickListener(sportItemClick);
		task_sport_gallery.setOnItemSelectedListener(sportItemSelect);
		task_current_weight_layout.setOnClickListener(this);
		task_target_weight_layout.setOnClickListener(this);
		task_add_userinfo_layout.setOnClickListener(this);
		task_today_button.setOnClickListener(this);
		task_consum_background.setOnClickListener(this);
		task_guid_layout.setOnClickListener(this);
	}
	
	
	/**
	 * 检查运动任务中的导航页面是否应该显示
	 */
	private void checkGuid(){
		
		String isAdd = applicationEx.getAppConfig("task_add_user_info");
		
		//如果应该显示任务界面的用户体重和目标体重的引导页面
		if(!StringUtils.isEmpty(isAdd) && "0".equals(isAdd) && appConfig.get("task_guid") == null){
			task_guid_layout.setVisibility(View.VISIBLE);
			this.appConfig.set("task_guid", "1");
		}
		
	}

	@Override
	protected void init() {
		
		// Today's progress and the targets; each of the four sport kinds whose target exceeds its
		// done value adds one to taskCount below.
		daySportPlan = Utils.createDaySportPlan(applicationEx);
		sportTaskPlan = applicationEx.getDBService().getSportTaskPlan();
		
		int mPartTargetCount = sportTaskPlan.getSenceSportTarget();
		int mPartCount = daySportPlan.getPartCount();
		
		int mPkTargetCount = sportTaskPlan.getPkSportTarget();
		int mPkCount = daySportPlan.getPkCount();
		
		int mGpsTargetCount = sportTaskPlan.getGpsSportTarget();
		int mGpsCount = daySportPlan.getGpsCount();
		
		int mPsnTargetCount = sportTaskPlan.getPersonalSportTarget();
		int mPsnCount = daySportPlan.getPsnTime();
		
		int taskCount = 0;
		
		if(mPartTargetCount>mPartCount){
			taskCount = taskCount+1;
		}
		if(mPkTargetCount>mPkCount){
			taskCount = taskCount+1;
		}
		if(mGpsTargetCount>mGpsCount){
			taskCount = taskCount+1;
		}
		if(mPsnTargetCount > mPsnCount){
			taskCount = taskCount+1;
		}
		
		RecipeModel mRecipeModel = null;
		
		List<RecipeModel> recipeModels = applicationEx.getDBService().getAllRecipe();
		// If several recipes have isStart == 1, the last one in the list wins.
		for(RecipeModel rm:recipeModels){
			if(rm.getIsStart()==1){
				mRecipeModel = rm;
			}
		}
		
		boolean isMenuTaskFinsh = false;
		if(mRecipeModel!=null){
			List<RecipeDayTaskModel> mRecipeDayTaskModels = applicationEx.getDBService().getAllRecipeDayTask(mRecipeModel);
			long now = System.currentTimeMillis();
			long start = mRecipeModel.getStartTime();
			// days is the 1-based day of the 14-day menu; only days 1..14 pick a day task, at
			// index days - 1.
			int days = DateUtils.getDaysOfTwoAcrossYear(start, now);
			if (days - 1 >= 0 && (days - 1) <= 13) {
				RecipeDayTaskModel currentDayTask = mRecipeDayTaskModels.get(days - 1);
				List<RecipeDayMenuModel> recipeDayMenuModels = applicationEx.getDBService().getAllRecipeDaymenus(currentDayTask);
				int checkedMenu = 0 ;
				Iterator<RecipeDayMenuModel> menuIterator = recipeDayMenuModels.iterator();
				while(menuIterator.hasNext()){
					RecipeDayMenuModel recipeDayMenuModel = menuIterator.next();
					// Entries named "无" are removed from the list so they count neither as checked
					// nor toward size.
					if(recipeDayMenuModel.getFoodName().equals("无")){
						menuIterator.remove();
						continue;
					}
					if(recipeDayMenuModel.getStatus() == 1){
						checkedMenu = checkedMenu + 1;
					}
				}
				// Example: 4 real menus with 3 checked adds one task; 4 of 4, or an empty list
				// after removal, marks the menu finished.
				if(checkedMenu<recipeDayMenuModels.size()){
					taskCount = taskCount+1;
				}else if(checkedMenu == recipeDayMenuModels.size()){
					isMenuTaskFinsh = true;
				}
			} 
			
		} else{
			// With no started recipe, setting one up counts as an open task.
			taskCount = taskCount+1;
		}
		
		task_today_notify_textview.setText(taskCount+"");
		
		// The reminder is hidden only when all four sport targets are met and today's menu is
		// finished; outside the 1..14 day window isMenuTaskFinsh stays false, so it stays visible.
		if (mPartTargetCount <= mPartCount && mPkTargetCount <= mPkCount && 
				mGpsTargetCount <= mGpsCount && mPsnTargetCount <= mPsnCount && isMenuTaskFinsh) {
			task_today_notify_layout.setVisibility(View.GONE);
		} else {
			task_today_notify_layout.setVisibility(View.VISIBLE);
		}
		

		initGalleryImageGroup();
		
		//检验用户是否添加了用户信息
		String isAdd = applicationEx.getAppConfig("task_add_user_info");
		
		UserModel user = applicationEx.getCurrentUser();
		
		// "0" means user info has been filled in: the weight and calorie views become clickable
		// and the calorie ring replaces the add-info prompt.
		if(!StringUtils.isEmpty(isAdd) && "0".equals(isAdd)){
			task_current_weight_layout.setClickable(true);
			task_target_weight_layout.setClickable(true);
			task_consum_background.setClickable(true);
			task_consum_circle_layout.setVisibility(View.VISIBLE);
			task_add_userinfo_layout.setVisibility(View.GONE);
		}else{
			task_current_weight_layout.setClickable(false);
			task_target_weight_layout.setClickable(false);
			task_consum_background.setClickable(false);
			task_consum_circle_layout.setVisibility(View.GONE);
			task_add_userinfo_layout.setVisibility(View.VISIBLE);
		}
		
		createDataModel();
		
		// Detaches the adapter from the previous resume before a new one is built on the freshly
		// created list.
		task_sport_gallery.setAdapter(null);

		mGalleryAdapter = new TaskGalleryAdapter(mInflater, mGalleryInfoList,
				mActivity,mGalleryDrawableGroup);
		
		task_sport_gallery.setAdapter(mGalleryAdapter);
		// 4003 % 4 == 3, so the gallery opens on the BODYSENC entry.
		task_sport_gallery.setSelection(4003);
		
		//设置今日消耗进度
		double percentage= DoubleUtil.div(user.getTodayLossFat()*1.0, Double.valueOf(user.getDailyOutCals()), 2);
		task_consum_circle_progressbar.startCartoom(5, percentage);
		task_consum_current_textView.setText(new StringBuilder(String.valueOf(user.getTodayLossFat())).toString());
		task_consum_target_textView.setText(new StringBuilder(String.valueOf(user.getDailyOutCals())).toString());
		//设置目标体重和当前体重
		task_target_weight_textView.setText(String.valueOf(Utils.keepDecimal(user.getPlanEndWeight())));
		task_current_weight_textView.setText(String.valueOf(Utils.keepDecimal(user.getCurrentWeight())));
		
		// Created here, on the main thread during onResume, so messages from the timer thread are
		// handled on that thread.
		initGalleryScrollerHandler();

	}

	

	private AdapterView.OnItemClickListener sportItemClick = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Positions repeat every four items, so any position maps to one of the four sport
			// screens.
			switch (position%4){
			case PEDOMETER:
				// Only an explicit "0" for pedometer_check opens the check screen; a missing or
				// other value goes to the pedometer.
				if(!StringUtils.isEmpty(appConfig.get("pedometer_check")) && appConfig.get("pedometer_check").equals("0")){
					Utils.jumpUI(mActivity, PedometerCheckActivity.class, false, false);
				} else {
					Utils.jumpUI(mActivity, PedometerActivity.class, false, false);
				}
				break;
				
			case PK:
				Utils.jumpUI(mActivity, HeroListNewActivity.class, false, false);
				break;
				
			case SELF_SPROT:
				Utils.jumpUI(mActivity, PersonalSportActivity.class, false, false);
				break;
				
			case BODYSENC:
				Utils.jumpUI(mActivity, BodySenceMainActivity.class, false, false);
				break;
			}
		}

	};
	
	
	private AdapterView.OnItemSelectedListener sportItemSelect = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {

			// Recorded here but shown only after the handler sees the same position on two
			// consecutive ticks.
			mGalleryCheckPosition = position;

			// The timer is started on the first selection after each resume. Later selections only
			// update mGalleryCheckPosition.
			if (mTimer == null) {
				initTimer();
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	};

	private void initTimer() {
		mTimerTask = new TimerTask() {
			@Override
			public void run() {
				// Runs on the Timer thread, so it only posts what = 0 and leaves view updates to
				// the handler.
				Message message = new Message();
				message.what = 0;
				mGalleryScrollerHandler.sendMessage(message);
			}
		};

		mTimer = new Timer();
		// First tick after 400 ms, then every 400 ms until onPause cancels the timer.
		mTimer.schedule(mTimerTask, 400, 400);
	}

	/**
	 * 初始化轮播适配器
	 */
	private void initGalleryScrollerHandler() {
		mGalleryScrollerHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 0) {
					// Example: selecting 4005 (PK); the first tick stores 4005, the next finds it
					// unchanged and writes the PK target and done counts, repeating every tick
					// while it stays selected.
					if (mGalleryPosition == mGalleryCheckPosition) {
						
						switch (mGalleryCheckPosition%4){
						case PEDOMETER:
							task_today_target_text.setText("目标"+sportTaskPlan.getGpsSportTarget()+"步");
							task_today_result_text.setText("已完成"+daySportPlan.getGpsCount()+"步"); //DaySportPlanModel.getGpsCount 返回运动步数
							break;
							
						case PK:
							task_today_target_text.setText("每日完成"+sportTaskPlan.getPkSportTarget()+"组");
							task_today_result_text.setText("已完成"+daySportPlan.getPkCount()+"组");
							break;
						
						case SELF_SPROT:
							task_today_target_text.setText("每日完成"+sportTaskPlan.getPersonalSportTarget()+"分钟");
							task_today_result_text.setText("已完成"+daySportPlan.getPsnTime()+"分钟");
							break;
						
						case BODYSENC:
							task_today_target_text.setText("每日完成"+sportTaskPlan.getSenceSportTarget()+"组");
							task_today_result_text.setText("已完成"+daySportPlan.getPartCount()+"组");
							break;
						}
					} else {
						// Position changed since the last tick: remember it and wait one more tick
						// before updating the texts.
						mGalleryPosition = mGalleryCheckPosition;
					}
				}
				super.handleMessage(msg);
			}
		};
	}

	
	private void createDataModel() {
		// Rebuilt on each init(), one item per label, in label order.
		mGalleryInfoList = new ArrayList<TaskGalleryVO>();
		for (int i = 0; i < mGalleryText.length; i++) {
			TaskGalleryVO mTaskGalleryInfo = new TaskGalleryVO();
			mTaskGalleryInfo.setmGalleryText(mGalleryText[i]);
			mGalleryInfoList.add(i, mTaskGalleryInfo);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.task_target_weight_layout:  //请求目标体重页面
			Utils.jumpUI(mActivity, FitnessCaseActivity.class, false, false);
			break;
		case R.id.task_consum_background://请求目标消耗页面
			Utils.jumpUI(mActivity, SportRecordActivity.class, false, false);
			break;
		case R.id.task_current_weight_layout:
			// Type 0 bindings that are present and non-empty open BodyPhysiologyActivity; a null
			// or empty result opens PhysiologyActivity.
			if(applicationEx.getDBService().selectDeviceBindingModelByType(0) != null){
				if(applicationEx.getDBService().selectDeviceBindingModelByType(0).size() != 0){
					Utils.jumpUI(mActivity, BodyPhysiologyActivity.class, false, false);
				}else{
					Utils.jumpUI(mActivity, PhysiologyActivity.class, false, false);
				}
			}else{
				Utils.jumpUI(mActivity,PhysiologyActivity.class,false,false);
			}
			break;
		case R.id.task_add_userinfo_layout:   /*添加用户信息跳转到填写用户信息页面*/
			Bundle bundle = new Bundle();
			// Tells the info form which screen to continue to, using the key targetClass.
			bundle.putString("targetClass", "fitnesscase");
			Utils.jumpUI(mActivity, FillBodyInfoActivity.class,false,false,bundle);
			break;
		case R.id.task_today_button:
			// Request code 1 identifies this launch when a result comes back.
			startActivityForResult(TodayTaskActivty.class, 1);
			break;
		case R.id.task_guid_layout:
			task_guid_layout.setVisibility(View.GONE);
			break;
		
		}
	}


}
