/*
 * Runs the outdoor step counter: it starts, pauses, resumes and ends a counting session by
 * starting, binding, unbinding and stopping StepService. While bound, the service's callback posts
 * values to a main-thread Handler, which updates the step, distance and calorie views and saves a
 * snapshot to the "state" preferences every 50 steps. mIsRunning and mIsPause mirror flags kept by
 * PedometerSettings, which onResume reads to rebuild the buttons and onPause writes back. A long
 * press on the end button turns the displayed totals into a SportRecordModel, updates the user,
 * and then either uploads the day's totals to QQ through the app or opens SportFinishActivity
 * directly.
 */
package com.callelia.fitness.pedometer;

import com.callelia.fitness.SportFinishActivity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.BaseActivity;
import com.callelia.fitness.R;
import com.callelia.fitness.business.outdoor.pedometer.PedometerCheckActivity;
import com.callelia.fitness.business.outdoor.pedometer.PedometerRecordActivity;
import com.callelia.fitness.business.outdoor.pedometer.PedometerSettings;
import com.callelia.fitness.business.outdoor.pedometer.StepService;
import com.callelia.fitness.db.SportRecordModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UmengUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.wheel.widget.adapters.CourseSpinnerAdapter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PedometerActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "PedometerActivity";
    
    /**
     * Default shared preferences, loaded again in each onResume and handed to PedometerSettings.
     */
    private SharedPreferences mSetting;
    
    /**
     * Wall-clock milliseconds taken when Start is pressed and stored as the record's start time.
     */
    private long mSportStartTime;
    
    private boolean mIsMetric;
    
    /**
     * Latest values received from the service through mHandler; the STEPS_MSG case writes them to
     * the "state" preferences.
     */
    private  int mStepValue;
    private  int mPaceValue;
    private  float mDistanceValue;
    private  float mSpeedValue;
    private  int mCaloriesValue;
    /**
     * Passed to savePaceOrSpeedSetting on every onPause.
     */
    private float mDesiredPaceOrSpeed;
    private int mMaintain;
    /**
     * Whether this activity considers the service started: startStepService sets it true,
     * stopStepService sets it false, and several paths reread it from PedometerSettings.
     */
    private boolean mIsRunning;
    /**
     * Read back from PedometerSettings after each start, pause or resume, and used in onPause and
     * when ending a session.
     */
    private boolean mIsPause;
    /**
     * Set once a session ends, so onPause saves the running flag without a timestamp.
     */
    private boolean mQuitting = false;

    /** Step-Settings **/
    private PedometerSettings mPedometerSettings;
    
    private PedometerUtils mUtils;
    
    private TextView mStepValueView;
    private TextView mDistanceValueView;
    private TextView mCaloriesValueView;
    
    private Button mBackButton;
    private Button mHistoryButton;
    private Button mMoreButton;
    
    private Button mStartButton;
    private Button mPauseButton;
    private Button mResumeButton;
    private Button mEndButton;
    private LinearLayout mEndLayout;
    
    
    /**
     * Created anew each time the more button is pressed, then dismissed and set to null after an
     * item is chosen.
     */
    private PopupWindow popupWindow;
    
    private TextView mDesiredPaceView;
    
    private boolean mMaintainInc;

    /**
     * Message codes for mHandler; distance and speed travel in arg1 as thousandths because arg1 is
     * an int.
     */
    private static final int STEPS_MSG = 1;
    private static final int PACE_MSG = 2;
    private static final int DISTANCE_MSG = 3;
    private static final int SPEED_MSG = 4;
    private static final int CALORIES_MSG = 5;
    private static final int TIME_MSG = 6;
    
	/**
	 * Shared by the SSO handler set in onCreate, onActivityResult and the QQ login in qqLogin.
	 */
	private UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.login");
	
    /**
     * Views must be looked up before setListener attaches handlers to them, so the order of the
     * three calls matters.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pedometer);
        mController.getConfig().setSsoHandler(new UMQQSsoHandler(this, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY"));
        findViewById();
        init();
        setListener();
    }

    /**
     * Also sets the idle layout: only Start is visible and the pause/resume/end group is hidden.
     */
    private void findViewById() {
    	
    	mBackButton = (Button) findViewById(R.id.pedometer_back_button);
    	mHistoryButton = (Button) findViewById(R.id.pedometer_record_button);
    	mMoreButton = (Button) findViewById(R.id.pedometer_more_button);
    	
    	mStepValueView = (TextView) findViewById(R.id.pedometer_step_textView);
    	mDistanceValueView = (TextView)findViewById(R.id.pedometer_distance_textView);
    	mCaloriesValueView = (TextView)findViewById(R.id.pedometer_calorie_textView);
    	
    	mStartButton = (Button) findViewById(R.id.pedometer_start_button);
    	mPauseButton = (Button) findViewById(R.id.pedometer_pause_button);
    	mResumeButton = (Button) findViewById(R.id.pedometer_resume_button);
    	mEndButton = (Button) findViewById(R.id.pedometer_end_button);
    	
    	mEndLayout = (LinearLayout) findViewById(R.id.pedometer_end_linearLayout);
    	
    	mStartButton.setVisibility(View.VISIBLE);
    	mEndLayout.setVisibility(View.GONE);
    }
    
    private void init() {
    	mStepValue = 0;
        mPaceValue = 0;
        
    	mUtils = PedometerUtils.getInstance();
    }
    
    
    
    private void setListener() {
    	
    	mBackButton.setOnClickListener(this);
    	mHistoryButton.setOnClickListener(this);
    	mMoreButton.setOnClickListener(this);
    	
    	mStartButton.setOnClickListener(this);
    	mPauseButton.setOnClickListener(this);
    	mResumeButton.setOnClickListener(this);
    	mEndButton.setOnClickListener(this);
    	// A plain click on End only shows a hint; the session actually ends on a long press
    	// through onRealEndTrack.
    	mEndButton.setOnLongClickListener(onRealEndTrack);
	
    }
    

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
			case R.id.pedometer_back_button:
				finish();
				break;
		
			case R.id.pedometer_record_button:
				Utils.jumpUI(this,
						PedometerRecordActivity.class, false, false);
				break;
				
	        case R.id.pedometer_more_button:
	        	// The label order must match the positions handled in the popup's item switch (0
	        	// history, 1 forced counting, 2 lock-screen test, 3 share).
	        	final String[] RIGHT_ITEMS = {"历史记录","强制计步","锁屏测试","分享"};
	    		showRightOptionPop(v, RIGHT_ITEMS);
	            break;
	            
			case R.id.pedometer_start_button:
				
				mSportStartTime = new Date().getTime();
				
				// Runs before the service is bound, so it usually takes the else branch: it zeroes
				// the views and the "state" preferences, including usefulTime.
				resetValues(true);
	            // The service is started only when it isn't running and settings report a new
	            // start; if it is already running, it is just bound again.
	            mIsRunning = mPedometerSettings.isServiceRunning();
	            if (!mIsRunning && mPedometerSettings.isNewStart()) {
	                startStepService();
	                bindStepService();
	            } else if(mIsRunning) {
	                bindStepService();
	            }
				mStartButton.setVisibility(View.GONE);
				mEndLayout.setVisibility(View.VISIBLE);
				mPauseButton.setVisibility(View.VISIBLE);
				mResumeButton.setVisibility(View.GONE);
				
		        // Clears the stored running flag. The mIsRunning field stays as startStepService
		        // left it, and onPause writes it back to settings.
		        mPedometerSettings.clearServiceRunning();
		        mPedometerSettings.saveServicePause(false);
		        
		        mIsPause = mPedometerSettings.isServicePause();
				
				break;
			// Unbinds before stopping, then shows Resume. stopStepService clears mIsRunning, and
			// the value is then reread from settings.
			case R.id.pedometer_pause_button:
				
				unbindStepService();
		        stopStepService();
		        
				mStartButton.setVisibility(View.GONE);
				mEndLayout.setVisibility(View.VISIBLE);
				mPauseButton.setVisibility(View.GONE);
				mResumeButton.setVisibility(View.VISIBLE);
				
		        mPedometerSettings.clearServiceRunning();
		        mPedometerSettings.saveServicePause(true);
		        
		        mIsPause = mPedometerSettings.isServicePause();
		        mIsRunning = mPedometerSettings.isServiceRunning();
		        
				break;
			// Same start-or-bind logic as Start, but with no resetValues call, so the service
			// carries on from its current counts.
			case R.id.pedometer_resume_button:
				
				mIsRunning = mPedometerSettings.isServiceRunning();
	            if (!mIsRunning && mPedometerSettings.isNewStart()) {
	                startStepService();
	                bindStepService();
	            } else if(mIsRunning) {
	                bindStepService();
	            }
				mStartButton.setVisibility(View.GONE);
				mEndLayout.setVisibility(View.VISIBLE);
				mPauseButton.setVisibility(View.VISIBLE);
				mResumeButton.setVisibility(View.GONE);
				
		        mPedometerSettings.saveServicePause(false);
		        
		        mIsPause = mPedometerSettings.isServicePause();
				
				break;
			case R.id.pedometer_end_button:
				showLongToast("请长按结束");
				break;
		}
	}
	
	
    /*
     * 弹出右上角选框
     */
    private void showRightOptionPop(final View view, String[] str) {
		// Builds a list popup anchored under the pressed view, twice its width, that closes on an
		// outside touch.
		LinearLayout tatsetLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popupwindow_listview, null);
		ListView lv = (ListView) tatsetLayout.findViewById(R.id.courseConditon_listview);
		CourseSpinnerAdapter<String> adapter = new CourseSpinnerAdapter<String>(str, this,false);
		lv.setAdapter(adapter); 
        popupWindow = new PopupWindow(this);
        
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(view.getWidth() * 2);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(tatsetLayout);
        if (!popupWindow.isTouchable()) {
			view.setBackgroundResource(R.drawable.condition_btn_shape_normal);
		}
        popupWindow.showAsDropDown(view);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {
				switch (position) {
				case 0:
					Utils.jumpUI(PedometerActivity.this, PedometerRecordActivity.class, false, false);
					break;
				case 1:
					// The forced-counting mode lives in the "operation_level" preferences under
					// run_in_background; isWakeUp reads the same key.
					final SharedPreferences state = getSharedPreferences("operation_level", Context.MODE_PRIVATE);
	        		final	SharedPreferences.Editor stateEditor = state.edit();
					if(mIsRunning){
						// 计步中不切换模式，弹窗保持打开
						toast("请先暂停或停止计步！");
						return;
					}else{
						// The dialog acts as a toggle: in wake_up mode it offers to switch the
						// mode off, otherwise to switch it on.
						if(isWakeUp()){
							showAlertDialog("提示", "您现在处于强制计步模式，点击关闭按钮即可关闭该模式！", "关闭", new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									stateEditor.putString("run_in_background", "no_wake_up");
				                    stateEditor.commit();
				                    toast("已关闭强制计步！");
								}
							}, "取消", new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									
								}
							});
						}else{
							showAlertDialog("提示", "若您在锁屏过程中有不计步或者少计步的问题，请启动强制计步模式！\n启用这功能会使屏幕常亮，增加电量消耗！", "启动", new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									stateEditor.putString("run_in_background", "wake_up");
				                    stateEditor.commit();
				                    toast("已开启强制计步！");
								}
							}, "取消", new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									
								}
							});

						}
					}
					break;
				case 2:
					Utils.jumpUI(PedometerActivity.this, PedometerCheckActivity.class, false, false);
					break;

				case 3:
					/*首先设置文字内容*/
					String shareContent = "OMG，出乎我的意料，原来偶这段时间消耗了这么多的卡路里，还好有#超级减肥王App#精准记录，再也不用自己算了，你还不赶紧下载一个~";
					// The share image is a screenshot of the page's root layout, taken when the
					// item is tapped.
					Bitmap shareBitmap =  UmengUtil.printScreen(findViewById(R.id.pedometer_root_layout));
					UmengUtil.umengShare(PedometerActivity.this, shareBitmap, shareContent);
					break;
				default:
					break;
				}
				// Reached after every item except the early return in case 1, which leaves the
				// popup open.
				popupWindow.dismiss();
				popupWindow = null;
			}
		});
	}
    
    /**
     * Only the exact value "wake_up" counts; a missing key falls back to "", which gives false.
     */
    private boolean isWakeUp(){
    	SharedPreferences state = getSharedPreferences("operation_level", Context.MODE_PRIVATE);
		if(state.getString("run_in_background", "").equals("wake_up")){
			return true;
		}else{
			return false;
		}
    }
    
    /*
     * 没有点击暂停，直接长按结束按钮，保存记录
     */
    private View.OnLongClickListener onRealEndTrack = new View.OnLongClickListener() {
		
		@Override
		public boolean onLongClick(View v) {
			String calParam = mCaloriesValueView.getText().toString();
        	final int calories;
        	if(StringUtils.isEmpty(calParam)) {
        		calories = 0;
        	} else {
        		// The calories view only ever holds an int written by mHandler or onResume, so
        		// parseInt accepts it.
        		calories = Integer.parseInt(calParam);
        	}
        	
    		String stepParam = mStepValueView.getText().toString();
    		final int steps;
    		if(StringUtils.isEmpty(stepParam)) {
    			steps = 0;
    		} else {
    			steps = Integer.parseInt(stepParam);
    		}
    		
    		String distanceParam = mDistanceValueView.getText().toString();
    		final float distance;
    		if(StringUtils.isEmpty(distanceParam)) {
    			distance = 0;
    		} else {
    			// The distance text is the five-character form set by mHandler or onResume (for
    			// example "1.234"), which parseFloat reads back.
    			distance = Float.parseFloat(distanceParam);
    		}
    		
    		LogUtil.i(TAG, "calories=======>" + calories);
    		LogUtil.i(TAG, "steps=======>" + steps);
    		LogUtil.i(TAG, "distance=======>" + distance);
    		
            // Below 1 calorie the user is asked to confirm, and ending then saves no record.
            if(calories < 1) {
            	
            	showAlertDialog("提示", "您走的步数过少，尚未消耗卡路里，是否结束此次计步？", "确定", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
					resetValues(true);
		            // The service is unbound and stopped only when it is running and not paused;
		            // Pause has already stopped it otherwise.
		            if (!mIsPause && mIsRunning) {
		                unbindStepService();
		                stopStepService();
		            }
		            mQuitting = true;
		            
					mStartButton.setVisibility(View.VISIBLE);
					mEndLayout.setVisibility(View.GONE);
					mPauseButton.setVisibility(View.VISIBLE);
					mResumeButton.setVisibility(View.GONE);
					
			        mPedometerSettings.saveServicePause(false);
			        
				}
			}, "取消", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
				}
			});
            } else {
            	// usefulTime is in milliseconds (initSportRecord divides it by 1000). It has to be
            	// read before resetValues, because the reset writes 0 to it when the service isn't
            	// bound.
            	SharedPreferences state = getSharedPreferences("state", Context.MODE_PRIVATE);
            	int usefulTime;
            	if(state.getInt("usefulTime", 0) != 0){
            		usefulTime = state.getInt("usefulTime", 0);
            	}else {
                	usefulTime = 0;
				}
            	
            	// Clears counters and UI first. steps, calories, distance and usefulTime were
            	// captured above, so the record still gets the session's values.
            	resetValues(true);
	            if (!mIsPause && mIsRunning) {
	                unbindStepService();
	                stopStepService();
	            }
	            mQuitting = true;
	            
				mStartButton.setVisibility(View.VISIBLE);
				mEndLayout.setVisibility(View.GONE);
				mPauseButton.setVisibility(View.VISIBLE);
				mResumeButton.setVisibility(View.GONE);
				
		        mPedometerSettings.saveServicePause(false);
		        
		        // Gets the values captured before the reset, not the zeroed fields.
		        initSportRecord(steps, calories, distance, usefulTime);
            }
			return true;
		}
	};
    
    /**
     * 添加运动记录
     */
    private void initSportRecord(int steps, int calories, float distances,long usefulTime) {
    	// Builds and fills the record, adds its calories to the user's daily total and saves the
    	// user. It then either uploads to QQ or opens the finish screen with the record and the
    	// step unit.
    	UserModel user = applicationEx.getCurrentUser();
    	
    	SportRecordModel sportRecord = new SportRecordModel();
		// The calorie count is also used as the record's exp and gold values.
		sportRecord.setCals(calories);
		sportRecord.setExp(calories);
		sportRecord.setGold(calories);
		sportRecord.setTimes(steps);
		sportRecord.setSportName("户外计步");
		sportRecord.setSportType(7);
		sportRecord.setSportGoldType(5);
		
		sportRecord.setSteps(steps);
		sportRecord.setDistances(distances);
		sportRecord.setSportStartTime(mSportStartTime);
		sportRecord.setSportTime(new Date().getTime());
		// Milliseconds to whole seconds by integer division, for example 90500 ms gives 90.
		sportRecord.setSportDuringTime(usefulTime/1000l);
		sportRecord.setSportDate(DateUtils.getCurrentDate("yyyy-MM-dd"));
		sportRecord.setSportMonthDate(DateUtils.getCurrentDate("yyyy-MM"));
		sportRecord.setSaveflag(1);
		
		user.setTodayLossFat(user.getTodayLossFat() + calories); // 当天累计减少脂肪量
		user.setTodayDate(new Date()); // 设置最后的运动时间
		
		// The user is saved before the branch, so the daily total is updated on both paths.
		applicationEx.getDBService().updateUser(user);
		
		 /*判断是否登录过qq 如果有登录就调用上传到qq健康的方法  否则跳转到sportfinish*/
		if(!StringUtils.isEmpty(applicationEx.getAppConfig("regist_sso"))&&applicationEx.getAppConfig("regist_sso").equals("0")){
			/*上传到qq健康*/
			createDataToQQHeath(sportRecord);
			
		}else{

        	Bundle bundle = new Bundle();
        	bundle.putSerializable("sport_record", sportRecord);
        	bundle.putString("unit", "步");
            startUpActivity(SportFinishActivity.class,bundle);
		}
	}
    
    private void createDataToQQHeath(SportRecordModel sportRecord) {
		// Today's stored pedometer totals, read as strings, plus the step target used for the
		// achievement ratio.
		String[] resultArray = applicationEx.getDBService().getPedometerNumRecordForQQHeath(DateUtils.getCurrentDate("yyyy-MM-dd"));
		int mStepsTarget =	applicationEx.getDBService().getSportTaskPlan().getGpsSportTarget();
		HashMap<String, String>  mHashMap = new HashMap<String, String>();
		// If any of the four daily totals is null, only this session is sent. Otherwise the day's
		// stored totals are added: index 0 is steps, 1 is calories, 2 is distance and 3 is
		// duration.
		if(resultArray[0]==null||resultArray[1]==null||resultArray[2]==null||resultArray[3]==null){
			//如果数据库中没有记录当前天的运动，则只上传本次记录
			
			mHashMap.put("access_token", applicationEx.getAppConfig("accesstoken")+"");
			//第三方到腾讯的授权key
			mHashMap.put("oauth_consumer_key", "YOUR_QQ_APP_ID");
			//第三方到腾讯用户标示
			mHashMap.put("openid", applicationEx.getAppConfig("openid")+"");
			//第三方平台，qq为qzone
			mHashMap.put("pf", "qzone");
			//unix时间戳
			mHashMap.put("time",new Date().getTime()/1000+"");
			//步行距离总量
			mHashMap.put("distance",sportRecord.getDistances()+"");
			// 步行步数
			mHashMap.put("steps", sportRecord.getSteps()+"");
			// 步行卡路里
			mHashMap.put("calories", sportRecord.getCals()+"");
			// 持续时间，单位为秒
			mHashMap.put("duration", sportRecord.getSportDuringTime()+"");
			// 步行达成率
			mHashMap.put("achieve", DoubleUtil.div(sportRecord.getSteps() * 1.0,mStepsTarget*1.0,0)+"");
			// 目标步数
			mHashMap.put("target",mStepsTarget+"");
		}else{
			// Each sum is computed before "" is appended, since + is evaluated left to right. For
			// example, stored steps "4000" plus 1500 from this session gives "5500".
			mHashMap.put("access_token", applicationEx.getAppConfig("accesstoken")+"");
			//第三方到腾讯的授权key
			mHashMap.put("oauth_consumer_key", "YOUR_QQ_APP_ID");
			//第三方到腾讯用户标示
			mHashMap.put("openid", applicationEx.getAppConfig("openid")+"");
			//第三方平台，qq为qzone
			mHashMap.put("pf", "qzone");
			//unix时间戳
			mHashMap.put("time",new Date().getTime()/1000+"");
			//步行距离总量
			mHashMap.put("distance",Double.parseDouble(resultArray[2])+sportRecord.getDistances()+"");
			// 步行步数
			mHashMap.put("steps", Integer.parseInt(resultArray[0])+sportRecord.getSteps()+"");
			// 持续时间，单位为秒
			mHashMap.put("duration", Double.parseDouble(resultArray[3])+sportRecord.getSportDuringTime()+"");
			// 步行卡路里
			mHashMap.put("calories", Double.parseDouble(resultArray[1])+sportRecord.getCals()+"");
			// 步行达成率
			mHashMap.put("achieve", DoubleUtil.div((Integer.parseInt(resultArray[0]) + sportRecord.getSteps()) * 1.0 , mStepsTarget * 1.0,0)+"");
			// 目标步数
			mHashMap.put("target",mStepsTarget+"");
		}
		
		// The parameters are sent together with the record, so every reply path can still open the
		// finish screen with it.
		sendDataToQQ(mHashMap,sportRecord);
	}

	private void sendDataToQQ(HashMap<String, String> mHashMap,final SportRecordModel sportRecord) {
		// The finish screen is started once this result arrives. The listed error results
		// instead offer to re-authorise, and a parse error opens the finish screen.
		applicationEx.sendPedometerToQQHeath(this, new Handler() {
			@Override
			public void handleMessage(Message msg) {
				try {
					 // msg.obj is expected to be JSON text. A null object or bad JSON throws, and
					 // the catch block opens the finish screen.
					 JSONObject resultObject = new JSONObject(msg.obj.toString());
					int ret=resultObject.getInt("ret");
					 // && binds tighter than ||, so ret -1 counts only together with the
					 // invalid-openid message, while 100014 to 100016 count on their own.
					 if(ret==100014||ret==100015||ret==100016||ret==-1&&resultObject.optString("msg").equals("client request's parameters are invalid, invalid openid")){
						 //跳转到登录界面    并提示
						 
						 showAlertDialog("提示", "您的QQ授权已失效，请重新授权，否则您的记录将无法上传到QQ健康中心", "重新授权", new DialogInterface.OnClickListener() {
							
						@Override
						public void onClick(DialogInterface dialog, int which) {
							PedometerActivity.qqLogin(PedometerActivity.this, mController,
									applicationEx, sportRecord);
						}
					}, "取消", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							 Bundle bundle = new Bundle();
						     bundle.putSerializable("sport_record", sportRecord);
						     bundle.putString("unit", "步");
						     startUpActivity(SportFinishActivity.class,bundle);
						}
					});
					 } else {
						 Bundle bundle = new Bundle();
						 bundle.putSerializable("sport_record", sportRecord);
						 bundle.putString("unit", "步");
						 startUpActivity(SportFinishActivity.class,bundle);
					 }
					
				} catch (Exception e) {
					Bundle bundle = new Bundle();
					bundle.putSerializable("sport_record", sportRecord);
					bundle.putString("unit", "步");
					startUpActivity(SportFinishActivity.class,bundle);
					
				}
				
				// Runs after any of the branches above, including the catch block.
				super.handleMessage(msg);
			}
			
		}, mHashMap);
	}
    
    
    /*
     * qq授权登陆
     * */
    public  static void   qqLogin(final Context mContext, final	UMSocialService  mController, final ApplicationEx applicationEx, final SportRecordModel sportRecord){
    	   // Static so other screens can call it with their own context and controller. On success
    	   // it stores openid and accesstoken, which createDataToQQHeath reads on the next upload.
    	   // Once onComplete runs it opens the finish screen; onError and onCancel do nothing.
    	   mController.doOauthVerify(mContext, SHARE_MEDIA.QQ, new SocializeListeners.UMAuthListener() {
   			
   			@Override
   			public void onStart(SHARE_MEDIA platform) {
   				
   			}
   			
   			@Override
   			public void onError(SocializeException e, SHARE_MEDIA platform) {
   				
   			}
   			
   			@Override
   			public void onComplete(Bundle value, SHARE_MEDIA platform) {
   		        if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {
   		        	
   		        	// Runs asynchronously, so the config values are saved only when this nested
   		        	// callback completes.
   		        	mController.getPlatformInfo(mContext, SHARE_MEDIA.QQ, new SocializeListeners.UMDataListener() {
   		    			
   		    			@Override
   		    			public void onStart() {
   		    				
   		    			}
   		    			
   		    			@Override
   		    			public void onComplete(int status, Map<String, Object> info) {
   		    				// Both keys are read only on status 200 with a non-null map.
   		    				if(status == 200 && info != null){
   				              String mOpenId = info.get("openid").toString();
   				              String mAccessToken	 = info.get("access_token").toString();
   				              
  				              applicationEx.setAppConfig("openid", mOpenId);
  				              applicationEx.setAppConfig("accesstoken", mAccessToken);
   		    				}
   		    					 
   		    			}
   		    		});
   		            // Shown as soon as the info request is made, before its callback has saved
   		            // anything.
   		            Toast.makeText( mContext, "授权成功.", Toast.LENGTH_SHORT).show();
   		        } else {
   		        	Toast.makeText( mContext, "授权失败", Toast.LENGTH_SHORT).show();
   		        }
   		        
   		        // Runs for both a successful and a failed authorisation.
   		        Intent mIntent = new Intent(mContext, SportFinishActivity.class);
   				Bundle bundle = new Bundle();
   				bundle.putSerializable("sport_record", sportRecord);
   				bundle.putString("unit", "步");
   				mIntent.putExtras(bundle);
   				mContext.startActivity(mIntent);
   			}
   			
   			@Override
   			public void onCancel(SHARE_MEDIA platform) {
   				
   			}
   		});
    }
    
    
    
    
    
    /**
     * Passes the activity result to the SSO handler registered in onCreate; without this, the QQ
     * authorisation started from this screen doesn't complete.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode) ;
        if(ssoHandler != null){
           ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
 
	/**
	 * PedometerSettings is rebuilt here on every resume, and the UI is restored from its running
	 * and paused flags: running shows Pause, paused shows Resume with saved totals, and neither
	 * shows Start.
	 */
	@Override
    public void onResume() {
    	super.onResume();
    	MobclickAgent.onPageStart("户外计步页");
    	MobclickAgent.onResume(this);
    	
        mSetting = PreferenceManager.getDefaultSharedPreferences(this);
        mPedometerSettings = new PedometerSettings(mSetting, applicationEx);
        
    	mIsRunning = mPedometerSettings.isServiceRunning();
    	mIsPause = mPedometerSettings.isServicePause();

    	// 開始
        if(mIsRunning) {
        	mStartButton.setVisibility(View.GONE);
			mEndLayout.setVisibility(View.VISIBLE);
			mPauseButton.setVisibility(View.VISIBLE);
			mResumeButton.setVisibility(View.GONE);
			
	        bindStepService();
        	
            // stopStepService sets mIsRunning to false, which is what lets the next
            // startStepService call start the service again.
            stopStepService();
        	
            startStepService();
            bindStepService();
        
        } else if(mIsPause){
        	mStartButton.setVisibility(View.GONE);
			mEndLayout.setVisibility(View.VISIBLE);
			mPauseButton.setVisibility(View.GONE);
			mResumeButton.setVisibility(View.VISIBLE);
			
			SharedPreferences state = getSharedPreferences("state", Context.MODE_PRIVATE);
			// When paused, the figures come from the "state" snapshot that mHandler saves every 50
			// steps.
			mStepValueView.setText("" + state.getInt("steps", 0));
			
			mDistanceValue = state.getFloat("distance", 0);

			if (mDistanceValue <= 0) {	
	            mDistanceValueView.setText("0");
	        }
	        else {

	        	// The tiny addition keeps a fractional tail so the string has at least five
	        	// characters. For example, 1.5 becomes "1.500001", which is shown as "1.500".
	        	mDistanceValueView.setText(
	                    ("" + (mDistanceValue + 0.000001)).substring(0, 5)
	            );
	        }
			// Calories are stored as a float and truncated for display, so 12.7 shows as "12".
			mCaloriesValueView.setText(""+(int)state.getFloat("calories", 0));
        }else{
        	mStartButton.setVisibility(View.VISIBLE);
			mEndLayout.setVisibility(View.GONE);
			mPauseButton.setVisibility(View.VISIBLE);
			mResumeButton.setVisibility(View.GONE);
        }

		// Clears the stored flag after it has been read; onPause saves it again from mIsRunning.
		mPedometerSettings.clearServiceRunning();
    	
    }
	
	/**
	 * A session that has ended or is paused is saved without a timestamp; otherwise it is saved
	 * with one. The pace setting is saved after super.onPause.
	 */
	@Override
	public void onPause() {
		MobclickAgent.onPageEnd("户外计步页");
    	MobclickAgent.onPause(this);
        Log.i(TAG, "[ACTIVITY] onPause");
        if (mIsRunning) {
            unbindStepService();
        }
        if (mQuitting || mIsPause) {
        	mPedometerSettings.saveServiceRunningWithNullTimestamp(mIsRunning);
        } else {
        	mPedometerSettings.saveServiceRunningWithTimestamp(mIsRunning);
        }
        
        super.onPause();
        savePaceSetting();
    }
    
    @Override
    public void onStop() {
        Log.i(TAG, "[ACTIVITY] onStop");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "[ACTIVITY] onDestroy");        
        super.onDestroy();
    }

    @Override
    public void onRestart() {
        Log.i(TAG, "[ACTIVITY] onRestart");       
        super.onRestart();
    }
    
    private void savePaceSetting() {
    	mPedometerSettings.savePaceOrSpeedSetting(mMaintain, mDesiredPaceOrSpeed);
    }
    
    /**
     * The mIsRunning check means a second call does nothing until stopStepService clears the flag.
     */
    private void startStepService() {
    	if (! mIsRunning) {
    		Log.i(TAG, "[SERVICE] Start");
    		mIsRunning = true;
    		startService(new Intent(PedometerActivity.this,
    				StepService.class));
    	}
    }
    
    /**
     * BIND_AUTO_CREATE creates the service if needed; the two flags are separate bits, so adding
     * them equals OR-ing them.
     */
    private void bindStepService() {
        Log.i(TAG, "[SERVICE] Bind");
        bindService(new Intent(PedometerActivity.this, 
                StepService.class), mConnection, Context.BIND_AUTO_CREATE + Context.BIND_DEBUG_UNBIND);
    }
    
    private void unbindStepService() {
        Log.i(TAG, "[SERVICE] Unbind");
        unbindService(mConnection);
    }

    /**
     * stopService is sent only while a connection has set mService, but mIsRunning is cleared
     * every time.
     */
    private void stopStepService() {
        Log.i(TAG, "[SERVICE] Stop");
        if (mService != null) {
            Log.i(TAG, "[SERVICE] stopService");           
            stopService(new Intent(PedometerActivity.this,
                    StepService.class));
        }
        mIsRunning = false;
    }
    
    /**
     * While the service is bound and running, it resets its own counters and reports back through
     * the callback. Otherwise the views are zeroed, and with updateDisplay the "state" snapshot is
     * zeroed too. Every caller in this class passes true.
     */
    private void resetValues(boolean updateDisplay) {
        if (mService != null && mIsRunning) {
            mService.resetValues();                    
        }
        else {
            mStepValueView.setText("0");
            mDistanceValueView.setText("0");
            mCaloriesValueView.setText("0");
            SharedPreferences state = getSharedPreferences("state", Context.MODE_PRIVATE);
            SharedPreferences.Editor stateEditor = state.edit();
            if (updateDisplay) {
            	stateEditor.putInt("steps", 0);
            	stateEditor.putInt("pace", 0);
                stateEditor.putFloat("distance", 0);
                stateEditor.putFloat("speed", 0);
                stateEditor.putFloat("calories", 0);
                stateEditor.putInt("usefulTime", 0);
                stateEditor.commit();
            }
        }
    }
    
    private ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
        	// On connecting, the activity registers its callback and asks the service to reload
        	// settings, so values start arriving through mHandler.
        	mService = ((StepService.StepBinder)service).getService();

        	mService.registerCallback(mCallback);
        	mService.reloadSettings();
        	
        }

		@Override
		public void onServiceDisconnected(ComponentName className) {
				// Clearing mService makes stopStepService and resetValues stop using the service.
				mService = null;
		}

    };
    
    private StepService mService;
    
    /**
     * The service calls these methods; each one posts a message to mHandler, which updates the
     * views. Floats are multiplied by 1000 and truncated to fit arg1, so a distance of 1.2345 is
     * sent as 1234 and read back as 1.234. Calories are truncated to whole units.
     */
    private StepService.ICallback mCallback = new StepService.ICallback() {
    	public void stepsChanged(int value) {
    		mHandler.sendMessage(mHandler.obtainMessage(STEPS_MSG,
                    		value, 0));
    	}
    	public void paceChanged(int value) {
    		mHandler.sendMessage(mHandler.obtainMessage(PACE_MSG,
					value, 0));
    	}
    	public void distanceChanged(float value) {
    		mHandler.sendMessage(mHandler.obtainMessage(DISTANCE_MSG,
					(int)(value * 1000), 0));
    	}
    	public void speedChanged(float value) {
    		mHandler.sendMessage(mHandler.obtainMessage(SPEED_MSG,
					(int)(value * 1000), 0));
    	}
    	public void caloriesChanged(float value) {	
			mHandler.sendMessage(mHandler.obtainMessage(CALORIES_MSG,
					(int)(value), 0));
    	}
    	// The time string travels in obj, but mHandler ignores TIME_MSG.
    	public void timeChanged(String value) {
    		Message msg = new Message();
            msg.what = TIME_MSG;
            msg.obj = value;
            mHandler.sendMessage(msg);
    	}
    };
    
    /**
     * Created in a field initializer, so it is tied to the thread that builds the activity, the
     * main thread, and may update views.
     */
    private Handler mHandler = new Handler() {
        @Override 
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case STEPS_MSG:
                mStepValue = msg.arg1;
                mStepValueView.setText(""+mStepValue);
                // Saves a snapshot only on multiples of 50 steps (150 is saved, 151 to 199 are
                // not). The other fields hold whatever values arrived last.
                if((mStepValue%50) == 0){
                	 SharedPreferences mState = getSharedPreferences("state", Context.MODE_PRIVATE);
                	 mState.edit();
                	 SharedPreferences.Editor mStateEditor= mState.edit();
                     mStateEditor.putInt("steps", mStepValue);
                     mStateEditor.putInt("pace", mPaceValue);
                     mStateEditor.putFloat("distance", mDistanceValue);
                     mStateEditor.putFloat("speed", mSpeedValue);
                     mStateEditor.putFloat("calories",   mCaloriesValue);
                     mStateEditor.commit();
                }
                break;
            case PACE_MSG:
                mPaceValue = msg.arg1;
                break;
            case DISTANCE_MSG:
                // Undoes the ×1000 scaling from the callback, for example 1234 becomes 1.234.
                mDistanceValue = msg.arg1/1000f;
                if (mDistanceValue <= 0) { 
                	mDistanceValueView.setText("0");
                }
                else {
                	LogUtil.i(TAG, "mDistanceValue=======>" + mDistanceValue);
                	// Same five-character form as onResume: 2.0 becomes "2.000001", shown as
                	// "2.000".
                	mDistanceValueView.setText(
            			(mDistanceValue + 0.000001  + "").substring(0, 5)
                    );
                }
                break;
            case SPEED_MSG:
                mSpeedValue = msg.arg1/1000f;
                break;
            case CALORIES_MSG:
                // Shown as a whole number, and the long-press handler parses it back with
                // parseInt.
                mCaloriesValue = msg.arg1;
                if (mCaloriesValue <= 0) { 
                	mCaloriesValueView.setText("0");
                }
                else {
                	LogUtil.i(TAG, "mCaloriesValue=======>" + mCaloriesValue);
                	mCaloriesValueView.setText(
            			(mCaloriesValue + "")
                    );
                }
                break;
            case TIME_MSG:
            	
                break;
            default:
                super.handleMessage(msg);
            }
        }
        
    };

	
	
	
	
}
