/*
 * Runs a gold-earning screen that shows the user's gold balance and sign-in state, four daily
 * tasks (weight, exercise, meal, photo), a banner carousel and a hot-goods list. onCreate binds
 * views and listeners, then starts the banner and goods requests; onResume re-reads user info from
 * the server and the day task from the local DAO each time the screen returns. initDayTask loads
 * userDayTask, userSlimSchema and userSchemaStage, which the weight-recording and reward-claiming
 * requests then read and update. Banners are built first from a cached ActivitiesDto, then rebuilt
 * from the network, and a Timer-plus-Handler pair advances the ViewPager every three seconds. The
 * photo task runs camera or album, then a crop fragment, then PoPhotoActivity.
 */
package com.callelia.fitness.ui.my.goldcenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.BlueToothWeightingModel;
import com.callelia.fitness.db.DataCenterModel;
import com.callelia.fitness.db.LevelModel;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.db.UserSlimSchemaModel;
import com.callelia.fitness.db.UserWeightHistoryModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.json.activities.ActivitiesDto;
import com.callelia.fitness.json.activities.ActivityDto;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.service.slim.ISlimService;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.ui.community.topic.TopicDetialActivity;
import com.callelia.fitness.ui.community.topic.vo.TopicVO;
import com.callelia.fitness.ui.find.datacenter.vo.LineChartModel;
import com.callelia.fitness.ui.my.duiba.CreditActivity;
import com.callelia.fitness.ui.my.goldcenter.adapter.TopGoodsAdapter;
import com.callelia.fitness.ui.my.goldcenter.vo.DuiBaGoodsVO;
import com.callelia.fitness.ui.my.messagecenter.SettingAnounceActivity;
import com.callelia.fitness.ui.slim.PoPhotoActivity;
import com.callelia.fitness.ui.slim.exercise.ExerciseReadyActivity;
import com.callelia.fitness.ui.slim.recipe.SlimRecipeActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.PhotoUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.UrlParseUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.qqhealth.UpdateToQqHealthHelper;
import com.callelia.fitness.util.tusdk.definecamera.DefineCameraBaseFragment;
import com.callelia.fitness.util.tusdk.definecamera.DefineCameraUtils;
import com.callelia.fitness.util.tusdk.definefilter.ShowEditFilterClass;
import com.callelia.fitness.util.tusdk.definefilter.TuEditTurnAndCutFragment;
import com.callelia.fitness.view.ProfileImageView;
import com.callelia.fitness.view.ScrollListView;
import com.callelia.fitness.view.dialog.WeightInputDialog;
import com.callelia.fitness.view.popupwindow.ExerciseSportRewardActivityDialog;
import com.callelia.fitness.view.popupwindow.PoPhotoRewardPopupWindow;
import com.callelia.fitness.view.popupwindow.RecipeRewardPopupWindow;
import com.callelia.fitness.view.popupwindow.WeightRewardPopupWindow;
import com.callelia.fitness.view.wheel.widget.adapters.ShoppingmallViewPagerAdapter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;

/**
 * 获取金币界面
 */
@SuppressLint("InflateParams")
public class IncomeGoldActivity extends BaseActivity implements 
													View.OnClickListener,
													TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate{
	
	 /**
	  * Cache key for the last successful banner response; getActivities reads it before its
	  * network call and getActivitiesHandler overwrites it after one.
	  */
	 private static final String CACHEKEY_GETACTIVITIES = "fit_common_getactivitie_v4_2";
	 /**
	  * Prefix for caching the user-info result; getuserInfoHandler appends today's task code, so
	  * each day gets its own cache entry.
	  */
	 private static final String CACHEKEY_GETSIGNURL = "fit_common_getsignurl_";
	//标题
	private TextView      	   mIncomeGoldTitleBackImageButton;
	private TextView     	   mIncomeGoldTitleGoodsOrder;
	private ScrollView         activity_income_gold_scrollView;
	
	//广告ViewPager
	private ViewPager      	 mIncomeGoldViewPager;
	private LinearLayout   	 mIncomeGoldPageTabLayout;
	
	//个人信息
	private ProfileImageView avatar_imageView;//头像
	private TextView         username_text;//用户名
	private TextView         sbean_text;//我的S豆
	
	private Button           close_gd_btn;//关闭广告
	private RelativeLayout   viewpager_layout;//广告层
	
	private Button           registration_btn;//签到按钮
	
	//每日任务
	private LinearLayout   	 task_layout;//每日任务层
	private Button			 weight_receive_btn;//待领取体重记录任务
	private ImageView 		 weight_finish_img;//已领取体重记录任务
	private ImageView 		 weight_arrow_img;//完成体重记录任务
	private Button		     exercise_receive_btn;//待领取运动任务
	private ImageView 		 exercise_finish_img;//已领取运动任务
	private ImageView 		 exercise_arrow_img;//完成运动任务
	private Button		     recipe_receive_btn;//待领取膳食任务
	private ImageView 		 recipe_finish_img;//已领取膳食任务
	private ImageView 		 recipe_arrow_img;//完成膳食任务
	private Button		     pophoto_receive_btn;//待领取po图任务
	private ImageView 		 pophoto_finish_img;//已领取po图任务
	private ImageView 		 pophoto_arrow_img;//完成po图任务
	private TextView		 task_complete_hint_text;
	
	private RelativeLayout   weight_layout;//待领取体重任务层
	private RelativeLayout   exercise_layout;//待领取运动任务层
	private RelativeLayout   recipe_layout;//待领取膳食层
	private RelativeLayout   pophoto_layout;//待领取po图任务层
	//商品热卖
	private TextView         more_goods_text;//更多商品
	private ScrollListView   hot_goods_listview;//商品列表
	
	//体重输入框
	private WeightInputDialog weightInputDialog;
	/**
	 * DAOs, service and user are fetched in initData, so they are null until onCreate has run.
	 */
	private IFindDao findDao;
	private ISlimDao slimDao;
	private ISlimService slimService;
	private UserModel currentUser;
	
	/**
	 * Holds the cropped image path handed to PoPhotoActivity; cleared before each add, so it
	 * carries at most one path per launch.
	 */
	private ArrayList<String> imagePaths = new ArrayList<String>();
	
	/**
	 * Bitmap from the camera or album; the old one is recycled before a new one is stored, and the
	 * last one is recycled in onDestroy.
	 */
	Bitmap chooseBitmap;
	
	/**
	 * Today's task state, loaded in initDayTask; null means no day task exists, and the task rows
	 * are then hidden.
	 */
	private UserDayTaskModel userDayTask;
	/**
	 * Schema and stage are loaded only when a day task exists; RecordWeight and getTaskReward
	 * dereference them.
	 */
	private UserSlimSchemaModel userSlimSchema;
	private UserSchemaStageModel userSchemaStage;
	
	/**
	 * Last parsed banner response, from cache or network.
	 */
	private ActivitiesDto activitiesDto;
	/**
	 * Banner data in page order; the click handler and onPageSelected map ViewPager positions onto
	 * it with a modulo.
	 */
	private ArrayList<ActivityDto> activityDtoList;
	
	/**
	 * One tab indicator per banner page, in the same order as mPageList and activityDtoList.
	 */
	private ArrayList<ImageView> mBannerTabList;
	private ArrayList<View>      mPageList;
	/**
	 * Blue marks the selected banner tab, white the others.
	 */
	private Drawable             mDrawableBlue;
	private Drawable             mDrawableWhite;
	/**
	 * Message code the Timer task posts to mBannerScrollerHandler to advance one page.
	 */
	private final static int     PAGE_SCROLL = 0;
	/**
	 * At most one live timer: onPageSelected cancels the old one before pageScroll creates a new
	 * one.
	 */
	private Timer                mBannerScrollerTimer;
	/**
	 * Sign-in page URL, set both by a type "1" banner in initBanner and by the sginurl field of
	 * the user-info response, whichever runs last.
	 */
	private String signUrl;
	
	/**
	 * One shared touch listener that dims the buttons it is attached to.
	 */
	private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();

	/**
	 * The three init steps must run in this order: listeners need the views from initView, and
	 * initData's banner request uses lists and views created before it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_income_gold);
		initView();
		setListener();
		initData();
	}

	/**
	 * Binds every widget field by id; it must run before setListener and before any response
	 * handler touches a view.
	 */
	private void initView() {
		//初始化ScrollView
		activity_income_gold_scrollView = (ScrollView) findViewById(R.id.activity_income_gold_scrollView);
		//标题
		mIncomeGoldTitleBackImageButton = (TextView) findViewById(R.id.activity_income_gold_title_back_button);
		mIncomeGoldTitleGoodsOrder 		= (TextView) findViewById(R.id.activity_income_gold_title_goods_order);
		//广告
		mIncomeGoldViewPager		    = (ViewPager)    findViewById(R.id.activity_income_gold_viewpager);
		mIncomeGoldPageTabLayout        = (LinearLayout) findViewById(R.id.activity_income_gold_page_tab_layout);
		//个人信息
		avatar_imageView				= (ProfileImageView)  findViewById(R.id.avatar_imageView);//个人头像
		username_text				    = (TextView) findViewById(R.id.username_text);//用户名
		sbean_text					    = (TextView) findViewById(R.id.sbean_text);//用户S豆
		close_gd_btn					= (Button)           findViewById(R.id.close_gd_btn);//关闭广告
		viewpager_layout				= (RelativeLayout)   findViewById(R.id.viewpager_layout);//广告层
		registration_btn				= (Button)           findViewById(R.id.registration_btn);//签到按钮
		//每日任务
		task_layout						= (LinearLayout) findViewById(R.id.task_layout);//任务层
		weight_receive_btn 				= (Button) 	 findViewById(R.id.weight_receive_btn);//待领取体重任务
		weight_finish_img				= (ImageView)findViewById(R.id.weight_finish_img);//已领取体重任务
		weight_arrow_img                = (ImageView)findViewById(R.id.weight_arrow_img);//完成体重任务
		exercise_receive_btn			= (Button)   findViewById(R.id.exercise_receive_btn);//待领取运动任务
		exercise_finish_img             = (ImageView)findViewById(R.id.exercise_finish_img);//已领取运动任务
		exercise_arrow_img              = (ImageView)findViewById(R.id.exercise_arrow_img);//完成运动任务
		recipe_receive_btn				= (Button)   findViewById(R.id.recipe_receive_btn);//待领取膳食任务
		recipe_finish_img               = (ImageView)findViewById(R.id.recipe_finish_img);//已领取膳食任务
		recipe_arrow_img                = (ImageView)findViewById(R.id.recipe_arrow_img);//完成膳食任务
		pophoto_receive_btn             = (Button)   findViewById(R.id.pophoto_receive_btn);//待领取po图任务
		pophoto_finish_img              = (ImageView)findViewById(R.id.pophoto_finish_img);//已领取po图任务
		pophoto_arrow_img               = (ImageView)findViewById(R.id.pophoto_arrow_img);//完成po图任务
		task_complete_hint_text         = (TextView) findViewById(R.id.task_complete_hint_text);
		weight_layout                   = (RelativeLayout) findViewById(R.id.weight_layout);//体重任务背景
		exercise_layout                 = (RelativeLayout) findViewById(R.id.exercise_layout);//运动任务背景
		recipe_layout                   = (RelativeLayout) findViewById(R.id.recipe_layout);//膳食任务背景
		pophoto_layout                  = (RelativeLayout) findViewById(R.id.pophoto_layout);//po图任务背景
		//更多商品
		more_goods_text                 = (TextView) findViewById(R.id.more_goods_text);
		//热卖商品列表
		hot_goods_listview              = (ScrollListView)   findViewById(R.id.hot_goods_listview);
		
		//获取焦点
		TextView title_textView = (TextView) findViewById(R.id.activity_income_gold_title_textView);
		// Gives focus to the title at start-up.
		title_textView.setFocusable(true);
		title_textView.setFocusableInTouchMode(true);
		title_textView.requestFocus();
	}
	
	/**
	 * Routes all taps to onClick, including the four task rows and the four claim buttons; the
	 * rows are enabled or disabled later by the init*Task methods.
	 */
	private void setListener() {
		//组件监听事件
		more_goods_text.setOnClickListener(this);
		mIncomeGoldTitleBackImageButton.setOnClickListener(this);
		mIncomeGoldTitleGoodsOrder.setOnClickListener(this);
		close_gd_btn.setOnClickListener(this);
		mIncomeGoldViewPager.setOnPageChangeListener(mPageChangeListener);
		registration_btn.setOnClickListener(this);
		weight_layout.setOnClickListener(this);
		exercise_layout.setOnClickListener(this);
		recipe_layout.setOnClickListener(this);
		pophoto_layout.setOnClickListener(this);
		weight_receive_btn.setOnClickListener(this);
		exercise_receive_btn.setOnClickListener(this);
		recipe_receive_btn.setOnClickListener(this);
		pophoto_receive_btn.setOnClickListener(this);
		
		//透明度监听
		close_gd_btn.setOnTouchListener(onToucDarkListenerWithAnimation);
		// Only the buttons get the dimming touch feedback; the task rows do not.
		registration_btn.setOnTouchListener(onToucDarkListenerWithAnimation);
		weight_receive_btn.setOnTouchListener(onToucDarkListenerWithAnimation);
		exercise_receive_btn.setOnTouchListener(onToucDarkListenerWithAnimation);
		recipe_receive_btn.setOnTouchListener(onToucDarkListenerWithAnimation);
		pophoto_receive_btn.setOnTouchListener(onToucDarkListenerWithAnimation);
	}

	/**
	 * Fetches data-layer objects and the current user, prepares the banner lists, then starts the
	 * banner and hot-goods requests.
	 */
	private void initData(){
		slimDao     = applicationEx.getDaoHelper().getSlimDao();
		slimService = applicationEx.getServiceHelper().getSlimService();
		findDao     = applicationEx.getDaoHelper().getFindDao();
		currentUser = applicationEx.getCurrentUser();
		
		// Must run before getActivities, whose clearData calls dereference these lists.
		initList();
		
		// Banners are requested only when the user has a server id; otherwise the carousel stays
		// as the layout defines it.
		if(!StringUtils.isEmpty(currentUser.getServerId())) {
			getActivities(currentUser.getServerId());
		}

		// The hot-goods result arrives in mValidationHttpResponseHandler.
		applicationEx.getServiceHelper().getMyService().getTopGoodsList(mValidationHttpResponseHandler);
	}

	/**
	 * Starts the user-info request, then sets the sign-in button from the locally stored last sign
	 * date until the response corrects it.
	 */
	private void initUserInfo(){
		RequestParams params = new RequestParams();
		params.put("userid", currentUser.getServerId());
		applicationEx.getServiceHelper().getMyService().getuserinfo(params, getuserInfoHandler);
		LogUtil.e("1",DateUtils.getCurrentDate()+"---"+
				AppConfig.getLastSginDate(applicationEx));
		// If the stored date is today the button is shown as signed and disabled; the else branch
		// sets only the text and leaves the enabled state to getuserInfoHandler.
		if(DateUtils.getCurrentDate().equals(AppConfig.getLastSginDate(applicationEx))) {
			registration_btn.setText("已签到");
			registration_btn.setEnabled(false);
		} else {
			registration_btn.setText("去签到");
		}
		sbean_text.setText("我的S豆："+currentUser.getGold());
		username_text.setText(currentUser.getNickName());
		avatar_imageView.loadProfileImaage(currentUser.getAvatarUrl(), currentUser.getGender(), currentUser.getTarentoType());
	}

	/**
	 * 弹出体重输入框
	 */
	private void getInputWeight() {
		// The dialog is built once and reused; onClick handles its cancel and confirm button ids.
		if(weightInputDialog == null) {
			weightInputDialog = AlertDialogUtil.getInputDialog(this, this, "您的体重");
		}
		
		weightInputDialog.setTitle("您的体重");
		weightInputDialog.show();
	}

	/**
	 * Re-reads the current user so the gold label picks up changes made on other screens, then
	 * rebuilds the task rows from the local day task.
	 */
	private void initDayTask(){
        currentUser = applicationEx.getCurrentUser();
        sbean_text.setText("我的S豆："+currentUser.getGold());
		userDayTask = slimDao.getUserDayTask();
		// With no day task the whole task block is hidden, so no claim button can call
		// getTaskReward without the schema and stage.
		if(userDayTask == null){//今日任务为空 隐藏领取奖励控件
			task_layout.setVisibility(View.GONE);
		} else {
			task_layout.setVisibility(View.VISIBLE);
			userSlimSchema = slimDao.getUserSlimSchema();
			userSchemaStage = slimDao.getCurrentUserSchemaStage();
			initWeightTask();//初始化体重任务
	        initExerciseTask();//初始化运动任务
	        initRecipeTask();//初始化膳食任务
	        initPoPhotoTask();//初始化po图任务
		}
	}
	
	/**
	 * 初始化体重任务
	 */
	private void initWeightTask() {
		// WeightComplete 1 shows the arrow and enables the row so a tap opens the weight dialog;
		// RecordWeight sets it to 0 after a successful save.
		if(userDayTask.getWeightComplete() == 1) {
			weight_arrow_img.setVisibility(View.VISIBLE);    
			weight_receive_btn.setVisibility(View.GONE);     
			weight_finish_img.setVisibility(View.GONE);      
			weight_layout.setEnabled(true);
		}else{
			weight_arrow_img.setVisibility(View.GONE);
			weight_layout.setEnabled(false);
			// Once recorded, a reward of 0 shows the finished icon and any other value shows the
			// claim button.
			if(userDayTask.getWeightReward() == 0) {
				weight_receive_btn.setVisibility(View.GONE);
				weight_finish_img.setVisibility(View.VISIBLE);
			}else{
				weight_receive_btn.setVisibility(View.VISIBLE);
				weight_finish_img.setVisibility(View.GONE);
			}
		}
	}
	
	 /**
     * 保存体重记录
     * @param todayWeight
     */
	private void RecordWeight(final double todayWeight){
		// Builds the history entry before the request, and the same object is saved locally only
		// after the server accepts it.
		final UserWeightHistoryModel userWeightHistory = new UserWeightHistoryModel();
		
		userWeightHistory.setStageServerId(userSchemaStage.getStageServerId());
		userWeightHistory.setUserId(currentUser.getServerId());
		userWeightHistory.setTaskCode(userDayTask.getTaskCode());
		userWeightHistory.setStageCode(userSchemaStage.getStageCode());
		userWeightHistory.setWeight(todayWeight);
		userWeightHistory.setWeightTime(DateUtils.getCurrentLong());
		userWeightHistory.setWeightDate(DateUtils.getCurrentDate());
		
		// Failure only reports; no local table or task flag changes, so the row stays tappable for
		// another try.
		ValidationHttpResponseHandler saveWeightHandler = new ValidationHttpResponseHandler(){

			@Override
			public void onFailure(int statusCode, String errorMsg,
					String errorString) {
				super.onFailure(statusCode, errorMsg, errorString);
				dismissProgressDialog();
				showShortToast("记录失败，请重新记录");
			}

			@Override
			public void onComplete(Result result) {
				super.onComplete(result);
				dismissProgressDialog();
				// On success it writes the data-centre day, the history entry, a line-chart point
				// and the schema's current weight, then marks the task recorded and refreshes the
				// row.
				if(result.OK()) {
					DataCenterModel dataCenter = new DataCenterModel();
	                dataCenter.setDay(DateUtils.getDayOfMonth(new Date()));
	                dataCenter.setDataYearMonth(DateUtils.getCurrentDate("yyyy-MM"));
	                dataCenter.setIsMilestone(1);
	                dataCenter.setIsRecord(0);
	                dataCenter.setIsAchieveTarget(1);
	                dataCenter.setStageCode(userSchemaStage.getStageCode());
	                findDao.saveDataCenterModel(dataCenter);
	                
	                slimDao.saveUserWeightHistory(userWeightHistory);
	                

	                LineChartModel lineChartModel = new LineChartModel();
	                lineChartModel.setDate(DateUtils.getCurrentDate("yyyy-MM-dd"));
	                lineChartModel.setIsMilestone(1);
	                lineChartModel.setIsRecord(0);
	                lineChartModel.setIsAchieveTarget(1);
	                lineChartModel.setStageCode(userSchemaStage.getStageCode());
	                lineChartModel.setWeight(String.valueOf(todayWeight));
	                lineChartModel.setIsShowWeight(true);
	                findDao.saveLineChartModel(lineChartModel, true);
	                
	                userSlimSchema.setCurrentWeight(todayWeight);
	                slimDao.updateUserSlimSchema(userSlimSchema);
	                
	                // Clearing WeightComplete disables the row; the reward flag is left alone, so
	                // initWeightTask then shows either the claim button or the finished icon.
	                userDayTask.setWeightComplete(0);
					userDayTask.setWeightCompleteTime(DateUtils.getCurrentLong());
					userDayTask.setIsSubmit(0);
	                slimDao.updateUserDayTask(userDayTask);
	                
	                //更新用户当前体重
	                updateUserModelCurrentWeight(todayWeight);
	                
	                showShortToast("记录成功");
	                //刷新体重记录任务状态
	                initWeightTask();

					//更新健康平台的数据接口
					if (!StringUtils.isEmpty(applicationEx
							.getAppConfig("regist_sso"))
							&& applicationEx.getAppConfig("regist_sso").equals(
							"0")) {

						// This block runs only when the regist_sso config equals "0"; it builds a
						// weighing record for the health-platform helper.
						long mCurrentDataLong = DateUtils.date2long(DateUtils
								.getCurrentDate("yyyy-MM-dd"), "yyyy-MM-dd");
						BlueToothWeightingModel qqWeightModel = new BlueToothWeightingModel();
						qqWeightModel.setUserId(currentUser.getServerId());
						qqWeightModel.setAge(currentUser.getAge());
						qqWeightModel.setHeigh(currentUser.getHeight());
						qqWeightModel.setSex(currentUser.getGender());
						// 是否已更新数据
						qqWeightModel.setIsUpdate(0);
						qqWeightModel.setRecordDate(mCurrentDataLong);
						qqWeightModel.setRecordDateString(DateUtils.getCurrentDate("yyyy-MM-dd"));

						// Only BMI and weight come from this input; the other body metrics are
						// sent as 0.
						qqWeightModel.setRbmi(caculateBMI(todayWeight,currentUser.getHeight()));
						qqWeightModel.setRweight(todayWeight);
						qqWeightModel.setRbodyfat(0);
						qqWeightModel.setRbodywater(0);
						qqWeightModel.setRbone(0);
						qqWeightModel.setRmuscle(0);
						qqWeightModel.setRvisceralfat(0);
						qqWeightModel.setRbmr(0);
						UpdateToQqHealthHelper qqHealthHelper = new UpdateToQqHealthHelper(getApplicationContext());
						// 保存到QQ健康
						qqHealthHelper.createWeightDataToQQHeath(qqWeightModel,applicationEx);
					}

				}
			}
		};
		
		// The progress dialog is dismissed in both onFailure and onComplete.
		showProgressDialog("保存中");
		slimService.saveUserWeightHistory(this, saveWeightHandler, userWeightHistory);
		
		
	}
	
	/**
	 * 更新用户body里的当前体重
	 * @param todayWeight
	 */
	private void updateUserModelCurrentWeight(final double todayWeight){
		// Sends {"weight": todayWeight} to the profile API; a JSONException is only printed, and
		// the request goes out anyway.
		JSONObject paramObject = new JSONObject();
		try {
			paramObject.put("weight", todayWeight);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
        // The user is captured now, and on an OK response its current weight is set and written to
        // the local user table.
        final UserModel user = applicationEx.getCurrentUser();
		ValidationHttpResponseHandler mHandler = new ValidationHttpResponseHandler(){
			@Override
			public void onComplete(Result result) {
				if (result.OK()) {
					user.setCurrentWeight(todayWeight);
					applicationEx.getDBService().updateUser(user);
				}
				super.onComplete(result);
			}
		};
		
		applicationEx.getServiceHelper().getMyService().setPersonalInfo(this, mHandler, paramObject);
	}
	
	/**
	 * 初始化运动任务
	 */
	private void initExerciseTask() {
		// Resets every exercise widget to hidden and the row to disabled before the branch below
		// shows the right one.
		exercise_arrow_img.setVisibility(View.GONE);
		exercise_finish_img.setVisibility(View.GONE);
		exercise_receive_btn.setVisibility(View.GONE);
		exercise_layout.setEnabled(false);

		if (userDayTask.getExerciseComplete() == 1) {
			exercise_arrow_img.setVisibility(View.VISIBLE);
			exercise_finish_img.setVisibility(View.GONE);
			exercise_receive_btn.setVisibility(View.GONE);
			exercise_layout.setEnabled(true);
		} else {
			exercise_layout.setEnabled(false);
			// Unlike the weight row, the claim button shows only when the reward flag is exactly
			// 1; any other value shows the finished icon.
			if (userDayTask.getExerciseReward() == 1) {
				exercise_receive_btn.setVisibility(View.VISIBLE);
				exercise_finish_img.setVisibility(View.GONE);
			} else {
				exercise_receive_btn.setVisibility(View.GONE);
				exercise_finish_img.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * 初始化膳食任务
	 */
	private void initRecipeTask() {
		// Same three states as the exercise row: complete 1 means tap to record, otherwise reward
		// 1 shows the claim button and anything else the finished icon.
		if (userDayTask.getRecipeComplete() == 1) {
			recipe_arrow_img.setVisibility(View.VISIBLE);
			recipe_finish_img.setVisibility(View.GONE);
			recipe_receive_btn.setVisibility(View.GONE);
			recipe_layout.setEnabled(true);
		} else {
			recipe_layout.setEnabled(false);
			recipe_arrow_img.setVisibility(View.GONE);
			if (userDayTask.getRecipeReward() == 1) {
				recipe_receive_btn.setVisibility(View.VISIBLE);
				recipe_finish_img.setVisibility(View.GONE);
			} else {
				recipe_receive_btn.setVisibility(View.GONE);
				recipe_finish_img.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * 初始化po图任务
	 */
	private void initPoPhotoTask() {
		// Complete 1 enables the row, which opens the camera through PoPhoto.
		if (userDayTask.getShowPhotoComplete() == 1) {
			pophoto_arrow_img.setVisibility(View.VISIBLE);
			pophoto_finish_img.setVisibility(View.GONE);
			pophoto_receive_btn.setVisibility(View.GONE);
			pophoto_layout.setEnabled(true);
		} else {
			pophoto_layout.setEnabled(false);
			pophoto_arrow_img.setVisibility(View.GONE);
			if (userDayTask.getShowPhotoReward() == 1) {
				pophoto_receive_btn.setVisibility(View.VISIBLE);
				pophoto_finish_img.setVisibility(View.GONE);
			} else {
				pophoto_receive_btn.setVisibility(View.GONE);
				pophoto_finish_img.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Each task has two targets: tapping the row opens its recording screen, and tapping its claim
	 * button calls getTaskReward with that task's type code.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//标题
		case R.id.activity_income_gold_title_back_button:
			finish();
			break;
		case R.id.activity_income_gold_title_goods_order:
			Utils.jumpUI(this, GoodsOrdersActivity.class, false, false);
			break;
		//关闭广告
		case R.id.close_gd_btn:
			viewpager_layout.setVisibility(View.GONE);
			break;
		// With no sign-in URL yet, from neither a banner nor the user-info response, the tap does
		// nothing.
		case R.id.registration_btn:
			//去签到
			if(!TextUtils.isEmpty(signUrl)) {
				SettingAnounceActivity.launcherActivity(this, "签到",
						signUrl, true, false);
			}
			break;
		//体重记录
		case R.id.weight_layout:
			getInputWeight();
			break;
		case R.id.weight_receive_btn:
			getTaskReward(1);
			break;
		//运动记录
		case R.id.exercise_layout:
			Utils.jumpUI(this, ExerciseReadyActivity.class, false,false);
			break;
		case R.id.exercise_receive_btn:
			getTaskReward(2);
			break;
		//膳食记录
		case R.id.recipe_layout:
			// The recipe screen is opened with mealCode 1.
			Bundle bundle = new Bundle();
			bundle.putInt("mealCode", 1);
			Utils.jumpUI(this, SlimRecipeActivity.class,false,false,bundle);
			break;
		case R.id.recipe_receive_btn:
			getTaskReward(3);
			break;
		//PO图记录
		case R.id.pophoto_layout:
			PoPhoto();
			break;
		case R.id.pophoto_receive_btn:
			getTaskReward(4);
			break;
		//更多奖品
		case R.id.more_goods_text:
			CreditActivity.launchActivity(v.getContext(), "");
			break;
		// These two ids belong to the weight dialog, which uses this activity as its click
		// listener.
		case R.id.dialog_cancel_button:
			weightInputDialog.dismiss();
			break;
		case R.id.dialog_confirm_button:
			setWeight();
			break;
		default:
			break;
		}
		
	}

	/**
	 * An empty entry leaves the dialog open and sends nothing; otherwise the dialog closes and the
	 * parsed value goes through DoubleUtil.decimalOne before it is recorded.
	 */
	private void setWeight() {
		String value = weightInputDialog.getValue();
		if(!TextUtils.isEmpty(value)) {
			weightInputDialog.dismiss();
			RecordWeight(DoubleUtil.decimalOne(Double.parseDouble(value)));
		}
	}
	
	/**
	 * 打开相机进行po图
	 */
	private void PoPhoto(){
		showTuSDKCamera(this);
	}
	
	

	/**
     * 领取任务奖励
     * @param taskType 1体重 2运动 3膳食 4po图
     */
    private void getTaskReward(final int taskType){
		// Claims the reward for one task type and updates gold, experience, the task flag and the
		// row; it relies on initDayTask having loaded userDayTask, userSlimSchema and
		// userSchemaStage.
		ValidationHttpResponseHandler getTaskRewardHandler  = new ValidationHttpResponseHandler(){

			@Override
			public void onFailure(int statusCode, String errorMsg,
					String errorString) {
				super.onFailure(statusCode, errorMsg, errorString);
				dismissProgressDialog();

				// Status 101020 clears that task's reward flag locally, saves it and redraws the
				// row; the error toast below is shown for every failure, including this one.
				if(statusCode == 101020){
					switch(taskType){
					case 1:
						userDayTask.setWeightReward(0);
						slimDao.updateUserDayTask(userDayTask);
						initWeightTask();
						break;
					case 2:
						userDayTask.setExerciseReward(0);
						slimDao.updateUserDayTask(userDayTask);
						initExerciseTask();
						break;
					case 3:
						userDayTask.setRecipeReward(0);
						slimDao.updateUserDayTask(userDayTask);
						initRecipeTask();
						break;
					case 4:
						userDayTask.setShowPhotoReward(0);
						slimDao.updateUserDayTask(userDayTask);
						initPoPhotoTask();
						break;
					}
				}
			
				// errorMsg comes from the handler's failure callback and may be empty.
				Toast.makeText(IncomeGoldActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
			}
			@Override
			public void onComplete(Result result) {
				super.onComplete(result);
				dismissProgressDialog();
				int addExperience = 0;
				int addGold = 0;
				// The reward popups get addGold and addExperience; they stay 0 when the data has
				// no such fields, because the JSONException is caught before they are set.
				if(result.OK()) {
					try {
						// Fields are read in order experience, gold, addexperience, addgold; if
						// one is missing, the later ones are skipped and the user is updated only
						// when all four parse.
						JSONObject dataObject = new JSONObject(result.getData());
						int experience = dataObject.getInt("experience");
						int gold = dataObject.getInt("gold");
						 addExperience = dataObject.getInt("addexperience");
						 addGold = dataObject.getInt("addgold");
						currentUser.setExperience(experience);
						currentUser.setGold(gold);
                        applicationEx.getDBService().updateUser(currentUser);
                        sbean_text.setText("我的S豆："+currentUser.getGold());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
					// The flag is cleared and the row redrawn before the popup opens, so the claim
					// button is already gone behind it.
					switch(taskType){
					case 1:
						userDayTask.setWeightReward(0);
						initWeightTask();
						showWeightRewardWindow(addGold, addExperience);
						break;
					case 2:
						userDayTask.setExerciseReward(0);
						initExerciseTask();
						showSportRewardWindow(addGold, addExperience);
						break;
					case 3:
						userDayTask.setRecipeReward(0);
						initRecipeTask();
						showRecipeRewardWindow(addGold, addExperience);
						break;
					case 4:
						userDayTask.setShowPhotoReward(0);
						initPoPhotoTask();
						showPoPhotoRewardWindow(addGold, addExperience);
						break;
					}
					
					
					// A single write saves the cleared flag for whichever case ran.
					slimDao.updateUserDayTask(userDayTask);
				} else {
					
					// A non-OK result with ret 101020 is handled like the failure case but shows
					// no toast; any other ret shows the server message.
					if(result.getRet() == 101020){
						switch(taskType){
						case 1:
							userDayTask.setWeightReward(0);
							slimDao.updateUserDayTask(userDayTask);
							initWeightTask();
							break;
						case 2:
							userDayTask.setExerciseReward(0);
							slimDao.updateUserDayTask(userDayTask);
							initExerciseTask();
							break;
						case 3:
							userDayTask.setRecipeReward(0);
							slimDao.updateUserDayTask(userDayTask);
							initRecipeTask();
							break;
						case 4:
							userDayTask.setShowPhotoReward(0);
							slimDao.updateUserDayTask(userDayTask);
							initPoPhotoTask();
							break;
						}
					}else{
						Toast.makeText(IncomeGoldActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
					}
					
				}
			}
		};
		// Sends the task type with today's task code, the schema's ussId and the current stage
		// code.
		showProgressDialog("加载中");
		slimService.getTaskReward(this, getTaskRewardHandler, taskType, userDayTask.getTaskCode(),
				userSlimSchema.getUssId(), userSchemaStage.getStageCode());
	}

	/**
	 * Passes the doubled loss from the schema; for example, initial 70.0 and current 68.4 give
	 * (1.6 × 2) rounded to one decimal, 3.2.
	 */
	private void showWeightRewardWindow(int gold,int exp) {
		double firstStartWeight = userSlimSchema.getInitWeight();
		double currentWeight = userSlimSchema.getCurrentWeight();
		double lossWeight = DoubleUtil.round((firstStartWeight - currentWeight)*2,1);
		WeightRewardPopupWindow weightRewardPopupWindow = new WeightRewardPopupWindow(this,applicationEx,lossWeight,gold,exp);
		weightRewardPopupWindow.show();
	}
	
	 /**
	  * The exercise reward opens a dialog activity with "gold" and "exp" extras, not a popup
	  * window like the other three.
	  */
	 private void showSportRewardWindow(int gold,int exp) {
	    Intent intent = new Intent();
	    intent.putExtra("gold", gold);
	    intent.putExtra("exp", exp);
	    intent.setClass(this, ExerciseSportRewardActivityDialog.class);
	    startActivity(intent);
	 }
	 
	private void showRecipeRewardWindow(int gold,int exp) {
		RecipeRewardPopupWindow recipeRewardPopupWindow = new RecipeRewardPopupWindow(this,applicationEx,gold,exp);
		recipeRewardPopupWindow.show();
	}
	
	 private void showPoPhotoRewardWindow(int gold,int exp) {
		PoPhotoRewardPopupWindow poPhotoRewardPopupWindow = new PoPhotoRewardPopupWindow(this,applicationEx,gold,exp);
		poPhotoRewardPopupWindow.show();
	 }
	
	 /**
     * 初始化图片轮播的效果
     */
    private void initList() {
    	// Must run before any banner build; clearData and initBanner assume these lists exist.
    	mDrawableBlue     = getResources().getDrawable(R.drawable.shoppingmall_index_round1);
        mDrawableWhite    = getResources().getDrawable(R.drawable.shoppingmall_index_round2);
		mBannerTabList    = new ArrayList<ImageView>();
		mPageList         = new ArrayList<View>();
		activityDtoList   = new ArrayList<ActivityDto>();
	}
    
    /**
     * 清除数据
     */
    private void clearData() {
    	// Empties the pages, tabs and data, and removes tab views, so a rebuild after the cached
    	// build does not double the banners.
    	mBannerTabList.clear();
		mPageList.clear();
		activityDtoList.clear();
		mIncomeGoldPageTabLayout.removeAllViews();
	}

    /**
     * 获取banner广告图
     * @param userid
     */
	private void getActivities(String userid) {
		// Starts with an empty list so the click and page handlers see size 0 until a response
		// fills it.
		activityDtoList   = new ArrayList<ActivityDto>();
		
		// A cached banner set is shown at once; the network request below still runs and replaces
		// it on success.
		if(applicationEx.isReadDataCache(CACHEKEY_GETACTIVITIES)) {
			activitiesDto = (ActivitiesDto) applicationEx.readObject(CACHEKEY_GETACTIVITIES);
			if(activitiesDto.getResult().OK()) {
				clearData();
				activityDtoList = activitiesDto.getActivityDto();
				initBanner(activityDtoList);
				ShoppingmallViewPagerAdapter mAdapter = new ShoppingmallViewPagerAdapter(mPageList);
				mIncomeGoldViewPager.setAdapter(mAdapter);
				// Starting at size×1000 makes position % size equal 0, so the first banner is
				// shown with room to swipe backwards; with 3 banners the start is 3000.
				mIncomeGoldViewPager.setCurrentItem(activityDtoList.size()*1000);
			}
		}
		// Runs whether or not the cache was used.
		applicationEx.getServiceHelper().getMyService().getActivities(getActivitiesHandler, userid);
		
	}
	
	 /**
	  * Fills the hot-goods list; it skips work once the activity is destroyed, and leaves the list
	  * untouched when the response is empty.
	  */
	 private ValidationHttpResponseHandler mValidationHttpResponseHandler = new ValidationHttpResponseHandler(){
			@Override
			public void onFailure(int statusCode, String errorMsg,
					String errorString) {
				super.onFailure(statusCode, errorMsg, errorString);
			}
			@Override
			public void onComplete(Result result) {
				super.onComplete(result);
				// isDestroy comes from BaseActivity and is checked before any view is touched.
				if (!isDestroy && result.OK() && !TextUtils.isEmpty(result.getData())) {
					List<DuiBaGoodsVO> duiBaGoodsVOList = DuiBaGoodsVO.parse(result.getData());
					
					if(!Utils.isListEmpty(duiBaGoodsVOList)){
						TopGoodsAdapter topGoodsAdapter = new TopGoodsAdapter(IncomeGoldActivity.this, duiBaGoodsVOList);
						hot_goods_listview.setAdapter(topGoodsAdapter);
					}
				   
				}
			}
		 
	 };
	 
	 /**
	  * Overrides onSuccess to parse the raw body into ActivitiesDto; an OK result replaces the
	  * banners and refreshes the cache, and any other result hides the carousel.
	  */
	 private ValidationHttpResponseHandler getActivitiesHandler = new ValidationHttpResponseHandler(){
		 
	     @Override
	     public void onSuccess(int statusCode, String responseString)
	     		throws Exception {
	     	super.onSuccess(statusCode, responseString);
	     	
	     	// A parse exception propagates out of onSuccess, which is declared to throw.
	     	activitiesDto = ActivitiesDto.parse(new JSONObject(responseString));
			if(activitiesDto.getResult().OK()) {
				clearData();
				activityDtoList = activitiesDto.getActivityDto();
				// Only OK responses are cached, so the cache never holds a failed result.
				applicationEx.saveObject(activitiesDto, CACHEKEY_GETACTIVITIES);
				
				initBanner(activityDtoList);
				
				ShoppingmallViewPagerAdapter mAdapter = new ShoppingmallViewPagerAdapter(mPageList);
				mIncomeGoldViewPager.setAdapter(mAdapter);
				//由于ViewPager初始化时默认设置currentItem为0，导致ViewPager.setOnPageChangeListener时mPageChangeListener的onPageSelected()方法没有得到执行
				//这里在ViewPager.setAdapter之后手动调用mPageChangeListener的onPageSelected()方法来开启循环滚动
				mIncomeGoldViewPager.setCurrentItem(activityDtoList.size()*1000);
				if(activityDtoList != null && !activityDtoList.isEmpty()){
					viewpager_layout.setVisibility(View.VISIBLE);
				}
			}else{
				viewpager_layout.setVisibility(View.GONE);
			}	
	     }
	 };

	/**
	 * 获取用户信息（S豆、经验、等级、签到地址）
	 */
	private ValidationHttpResponseHandler getuserInfoHandler = new ValidationHttpResponseHandler(){

		// Failure only shows the message; the sign-in button keeps the state initUserInfo gave it.
		@Override
		public void onFailure(int statusCode, String errorMsg,
				String errorString) {
			super.onFailure(statusCode, errorMsg, errorString);
			toast(errorMsg);
		}

		@Override
		public void onComplete(Result result) {
			super.onComplete(result);
			// A success with data caches the result, updates sign-in state, gold, experience,
			// level and talent type, then saves the user.
			if (result.OK() && !TextUtils.isEmpty(result.getData())) {
				applicationEx.saveObject(result, CACHEKEY_GETSIGNURL + DateUtils.getTodayTaskCode());
				currentUser = applicationEx.getCurrentUser();
				com.alibaba.fastjson.JSONObject obj = JSON.parseObject(result.getData());
				String lastSginDate = obj.getString("lastsgindate");
				// Only the first ten characters are stored, which for a yyyy-MM-dd HH:mm:ss value
				// is the date part; shorter or empty values leave the stored date unchanged.
				if (!TextUtils.isEmpty(lastSginDate) && lastSginDate.length() >= 10) {
					AppConfig.setLastSginDate(applicationEx, lastSginDate.substring(0, 10));
				}
				signUrl = obj.getString("sginurl");
				// The button is disabled when today is the stored sign date.
				registration_btn.setEnabled(!DateUtils.getCurrentDate().equals(AppConfig.getLastSginDate(applicationEx)));
				if (!registration_btn.isEnabled()) {
					registration_btn.setText("已签到");
				} else {
					registration_btn.setText("去签到");
					// When not yet signed, the button is enabled only if the response supplied a
					// sign-in URL.
					registration_btn.setEnabled(!TextUtils.isEmpty(signUrl));
				}
				currentUser.setGold(obj.getIntValue("coin"));
				currentUser.setExperience(obj.getIntValue("exp"));
				currentUser.setTarentoType(obj.getIntValue("tarentoType"));
				String levelName = obj.getString("level");
				// The level name is matched against the local level table; an unknown name leaves
				// the stored level index unchanged.
				LevelModel level = applicationEx.getDaoHelper().getMyDao().getLevelByName(levelName);
				if (level != null) {
					applicationEx.getDaoHelper().getMyDao().updateLevelByIndex(level.getIndex());
				}
				// The current level index is read back only for logging.
				int index = applicationEx.getDaoHelper().getMyDao().getCurrentLevel();
				LogUtil.e("LevelIndex", "" + index);
				applicationEx.getDBService().updateUser(currentUser);
				sbean_text.setText("我的S豆："+currentUser.getGold());
			}
		}
	};
		
	/**
     * 首页广告图片轮播的控件的滚动事件的消息
     */
    private Handler mBannerScrollerHandler = new Handler() {

		// Runs on the main thread, so it can move the ViewPager for the Timer task, which runs on
		// the timer's own thread.
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {

				case PAGE_SCROLL:
					// Moves one page forward; onPageSelected then restarts the timer and updates
					// the tabs.
					mIncomeGoldViewPager.setCurrentItem((mIncomeGoldViewPager.getCurrentItem() + 1));
					break;

				default:
					break;
			}
			super.handleMessage(msg);
		}

	};
	
	/**
	 * 初始化Banner
	 * @param activityDtoList
	 */
	private void initBanner(ArrayList<ActivityDto> activityDtoList) {
		// Visibility rules: any banner shows the carousel, and two or more also show the tab row;
		// one banner of type "1" hides the carousel again below.
		if(activityDtoList.size() > 0) {
			viewpager_layout.setVisibility(View.VISIBLE);
		} else {
			viewpager_layout.setVisibility(View.GONE);
		}
		if(activityDtoList.size() > 1) {
			mIncomeGoldPageTabLayout.setVisibility(View.VISIBLE);
		} else {
			mIncomeGoldPageTabLayout.setVisibility(View.GONE);
		}
		for(ActivityDto vo : activityDtoList) {
			initBannerView(vo.getAndroidUrl());
			createBannerTab();
			
			// A type "1" banner also supplies the sign-in URL used by the registration button.
			if(vo.getType().equals("1")) {
				signUrl = vo.getClickUrl();
				if(activityDtoList.size() == 1) {
					viewpager_layout.setVisibility(View.GONE);
				}
			}
		}
	}

    /**
     * 初始化滚动广告图的view
     * @param mBannerPicUrl
     */
    private void initBannerView(final String mBannerPicUrl){
    	//声明View对象
    	View mBannerView;
    	//声明LayoutInflater对象
    	LayoutInflater mBannerLayoutInflater;
    	//从Xml里加载布局
    	mBannerLayoutInflater = LayoutInflater.from(IncomeGoldActivity.this);
    	// Builds one page per banner; pages go into mPageList in list order, matching the tab and
    	// data indexes.
    	mBannerView = mBannerLayoutInflater.inflate(R.layout.shoppingmall_index_page1, null);

    	//在布局中找到组件
    	ImageView mBannerImage = (ImageView) mBannerView.findViewById(R.id.page1image);
		GlideUtil.loadBanners(this, mBannerPicUrl, mBannerImage);
        //将布局加到集合中
    	mPageList.add(mBannerView);
		mBannerImage.setOnClickListener(v -> {
			// Uses the ViewPager's current item, not this page's index, to find the banner; for
			// example, item 3001 with 3 banners maps to index 1.
			int mCurrentPage = mIncomeGoldViewPager.getCurrentItem() % activityDtoList.size();
			ActivityDto activityDto = activityDtoList.get(mCurrentPage);
			clickBanner(activityDto);
		});
    }

	/**
	 * Type "0" banners do nothing when tapped; the others open a screen chosen by type, and
	 * unknown types also do nothing.
	 */
	private void clickBanner(ActivityDto activityDto) {
		if(!activityDto.getType().equals("0")) {
			String clickUrl = activityDto.getClickUrl();
			Map<String, String> mapRequest = UrlParseUtils
					.URLRequest(clickUrl);
			String id = "";
			// The id query parameter is used only by topic (type "3") and feed (type "5") banners,
			// and defaults to an empty string when absent.
			if (mapRequest.containsKey("id")) {
				id = mapRequest.get("id");
			}

			// Types "1" and "2" open the same web screen with different titles; type "4" opens the
			// URL with the banner's extra param.
			if (activityDto.getType().equals("1")) {
				SettingAnounceActivity.launcherActivity(this, "签到",
						clickUrl, true, true);

			} else if (activityDto.getType().equals("2")) {
				SettingAnounceActivity.launcherActivity(this, "抽奖",
						clickUrl, true, true);

			} else if (activityDto.getType().equals("4")) {
				SettingAnounceActivity.jumpToWeb(this, clickUrl,
						activityDto.getParam());

			} else if (activityDto.getType().equals("3")) {

				TopicVO topicDto = new TopicVO();
				topicDto.setTopicid(id);
				TopicDetialActivity.launchActivity(this, topicDto,
						"banner");

			} else if (activityDto.getType().equals("5")) {

				FeedDetailActivity.launchActivity(this, id, null);

			}
		}
	}

    /**
     * 初始化tab
     */
    private void createBannerTab(){
    	// Every tab has the blue background; tabs after the first also get a white image on top,
    	// so only the first looks selected before onPageSelected runs.
    	ImageView mBannerTab = new ImageView(this);
    	mBannerTab.setBackgroundResource(R.drawable.shoppingmall_index_round1);
    	if (mBannerTabList.size() != 0){
    		mBannerTab.setImageDrawable(mDrawableWhite);
    	}
    	
    	LinearLayout.LayoutParams mBannerTabParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    	// Margins are in pixels: 20 on the left separates tabs, 10 on top.
    	mBannerTabParams.setMargins(20, 10, 0, 0);
    	mBannerTab.setLayoutParams(mBannerTabParams);
    	//将tab放到集合里
    	mBannerTabList.add(mBannerTab);
    	
    	mIncomeGoldPageTabLayout.addView(mBannerTab);
    }

    /**
     * 计时器
     */
    private void pageScroll() {
		// Posts a PAGE_SCROLL message every 3000 ms after a first 3000 ms delay, through the
		// handler rather than touching the ViewPager from the timer thread.
		TimerTask mTimerTask = new TimerTask() {
			@Override
			public void run() {
				// onDestroy sets the handler to null, so a tick after that sends nothing.
				if (mBannerScrollerHandler != null) {//循环滚动
					Message message = new Message();
					message.what = PAGE_SCROLL;
					mBannerScrollerHandler.sendMessage(message);
				}
			}
		};
		
		// Each call creates a new Timer; onPageSelected cancels the previous one before calling
		// here, so every page change restarts the three-second wait.
		mBannerScrollerTimer = new Timer();
		mBannerScrollerTimer.schedule(mTimerTask, 3000, 3000);
    }
	
    /**
     * ViewPager页面切换事件监听者
     */
	private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener(){
		
		// Runs on every page change, whether automatic or a swipe: it restarts the auto-scroll
		// timer and highlights the matching tab.
		@Override
		public void onPageSelected(int position) {
			if(mBannerScrollerTimer != null) {
				mBannerScrollerTimer.cancel();
			}
			mBannerScrollerTimer = null;
			
			// Auto-scroll restarts for any banner count except exactly one.
			if(activityDtoList.size() != 1) {//开启循环滚动
				pageScroll();
			}

			int mCurrentPage;
			// Guards the modulo against an empty list; with 3 banners, position 3002 selects tab
			// 2.
			if(activityDtoList.size() != 0) {
				mCurrentPage = position % activityDtoList.size();
			} else {
				mCurrentPage = 0;
			}
			for(int i=0; i<mBannerTabList.size(); i++) {
				if(i == mCurrentPage) {
					mBannerTabList.get(i).setImageDrawable(mDrawableBlue);
				} else {
					mBannerTabList.get(i).setImageDrawable(mDrawableWhite);
				}
			}
		}
		
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			
		}
		
		@Override
		public void onPageScrollStateChanged(int state) {
			
		}
	};

	/**
	 * bmi=体重/身高平方（米）
	 * @param mWeight
	 * @param mHeight
	 * @return
	 */
	private double caculateBMI(double mWeight , int mHeight){

		// Height is in centimetres: 65 kg at 170 cm gives 650000 / 28900 ≈ 22.49, formatted as
		// "22.5" and returned as 22.5.
		double bmi=0;
		// Locale.ROOT keeps the decimal separator a dot, so parseDouble can read the formatted
		// text on any device locale.
		DecimalFormat format = new DecimalFormat(".#", DecimalFormatSymbols.getInstance(Locale.ROOT));
		if(bmi==0 && mHeight>0){
			// A height of 0 or less skips the division, so bmi stays 0.
			bmi = mWeight*10000/(mHeight*mHeight);
		}
		return Double.parseDouble(format.format(bmi));
	}

	/**
	 * Runs on first show and on every return, so sign-in state, gold and task rows reflect changes
	 * made on the screens this one opens.
	 */
	@Override
	public void onResume() {
		super.onResume();
		initUserInfo();
		initDayTask();
		// Scrolls the page back to the top 200 ms after resuming.
		activity_income_gold_scrollView.postDelayed(() -> activity_income_gold_scrollView.scrollTo(0, 0), 200);
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	
	/**
	 * Stops the carousel before teardown: pending scroll messages are removed and the handler
	 * nulled so a late tick sends nothing, then the timer is cancelled and the picked bitmap
	 * recycled.
	 */
	@Override
	public void onDestroy() {
		if (mBannerScrollerHandler != null){
			mBannerScrollerHandler.removeCallbacksAndMessages(null);
			mBannerScrollerHandler = null;
		}
		
		if(mBannerScrollerTimer != null) {
			mBannerScrollerTimer.cancel();
			mBannerScrollerTimer = null;
		}
		
		if(chooseBitmap != null && !chooseBitmap.isRecycled()) {
			chooseBitmap.recycle();
			chooseBitmap = null;
		}
		
		super.onDestroy();
	}
	
	
	//tusdk的相机监听接口
	DefineCameraBaseFragment.TuSDKDefineCameraListener tuSDKCameralistener = new DefineCameraBaseFragment.TuSDKDefineCameraListener(){

		// A camera shot replaces any earlier bitmap, recycling it first, and opens the crop
		// editor; a null image leaves nothing open.
		@Override
		public void onSuccessCamera(TuSdkResult result) {
			try {
				
				if(chooseBitmap != null && !chooseBitmap.isRecycled()) {
					chooseBitmap.recycle();
					chooseBitmap = null;
				}
				
				if(result.image != null){
					chooseBitmap = result.image;
					ShowEditFilterClass.openTuEditTurnAndCut(IncomeGoldActivity.this, chooseBitmap,IncomeGoldActivity.this,2,1);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		// Album picks load a scaled bitmap from the path via PhotoUtils and open the same crop
		// editor.
		@Override
		public void onSuccessAblum(String url) {
			if(url != null){
				if(chooseBitmap != null && !chooseBitmap.isRecycled()) {
					chooseBitmap.recycle();
					chooseBitmap = null;
				}
				
				chooseBitmap = PhotoUtils.getZoomBitmap(url);
				ShowEditFilterClass.openTuEditTurnAndCut(IncomeGoldActivity.this, chooseBitmap,IncomeGoldActivity.this,2,1);
			}
		}
	};
	//打开相机
	private void showTuSDKCamera(Activity mActivity){
		// Logs a custom event, then opens the camera with tuSDKCameralistener as the receiver of
		// its result.
		if(mActivity != null){
			CustomEventUtil.onEvent(mActivity, "去PO照");
			DefineCameraUtils.showCamera(this,tuSDKCameralistener, true, 1);
		}
	}

	@Override
	public boolean onTuEditTurnAndCutFragmentEditedAsync(
			TuEditTurnAndCutFragment fragment, TuSdkResult result) {
		return false;
	}
	
	/**
	 * 剪切完成后的回调
	 */
	@Override
	public void onTuEditTurnAndCutFragmentEditedUrl(
			TuEditTurnAndCutFragment fragment, String url) {
		
		// When the fragment shows no result preview, its progress hub and activity are closed
		// here.
		if(!fragment.isShowResultPreview()){
			fragment.hubDismissRightNow();
			fragment.dismissActivityWithAnim();
		}

		// A cropped path opens PoPhotoActivity with a one-item list; nothing opens if this
		// activity is destroyed or the path is empty.
		if (!isDestroy && !StringUtils.isEmpty(url)) {
			imagePaths.clear();
			imagePaths.add(url);
			Intent mIntent = new Intent(this,PoPhotoActivity.class);
			mIntent.putExtra("imagePaths", imagePaths);
			startActivity(mIntent);
		}
		
		
	}

	@Override
	public void onComponentError(TuFragment fragment, TuSdkResult result, Error error) {
		
	}
}
