/*
 * Shows a live workout summary over the lock screen while GPS tracking runs. init turns the screen
 * on, shows the window above the keyguard, disables the keyguard, registers with RxBus and styles
 * the views; onDestroy unregisters and re-enables the keyguard. Data arrives as '&'-separated
 * strings through refreshGpsData, which fills in distance, calories and pace. On the first
 * non-zero elapsed time it seeds and starts the chronometer once, and from then on the chronometer
 * ticks by itself.
 */
package com.callelia.fitness.qingplus.thin.step.gps;

import android.app.KeyguardManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.shimmer.Shimmer;
import com.callelia.fitness.view.shimmer.ShimmerTextView;

public class GpsScreenLockActivity extends BaseActivity {

	/**
	 * Senders must post on RxBus with this tag for refreshGpsData to receive their string.
	 */
	public static final String TAG_EVENT_REFRESH_GPS_DATA = "EVENT_REFRESH_GPS_DATA";
	
	@BindView(R.id.gps_screenlock_layout)
	LinearLayout gpsScreenlockLayout;
	
	@BindView(R.id.gps_screenlock_distance_textview)
	TextView gpsScreenlockDisTextView;
	
	@BindView(R.id.gps_screenlock_trace_timer)
	Chronometer gpsScreenlockChronometer;
	
	@BindView(R.id.gps_screenlock_pace_textview)
	TextView gpsScreenlockPaceTextView;
	
	@BindView(R.id.gps_screenlock_cals_textview)
	TextView gpsScreenlockCalsTextView;
	
	@BindView(R.id.shimmer_textView)
	ShimmerTextView shimmerTextView;
	
	Shimmer shimmer;
	
	KeyguardManager km;
    KeyguardManager.KeyguardLock mKeyguardLock;
    
    /**
     * Stays true until the first usable time arrives; after the chronometer is seeded, later time
     * fields are ignored.
     */
    boolean isUpdateChronometer = true;
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_pedometer_gps_screenlock;
	}
	
	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		
	    // 显示在ScreenLock之上   
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
	    this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
	    
	    SwipeBackHelper.getCurrentPage(this).setSwipeEdge(500).setSwipeEdgePercent(0.5f);
	    
	    //禁用锁屏
	    km = (KeyguardManager) this.getSystemService(KEYGUARD_SERVICE);
	    mKeyguardLock = km.newKeyguardLock("unLock");
	    // The keyguard stays disabled until onDestroy calls reenableKeyguard on this same lock
	    // object.
	    mKeyguardLock.disableKeyguard();
	    
	    // Paired with unregister in onDestroy so the bus stops delivering events to this activity
	    // once it is gone.
	    RxBus.getDefault().register(this);
	    initView();
	}
	
	private void initView() {
		Typeface typeFaceBold = Typeface.createFromAsset(getAssets(), "fonts/pakt_extra_bold.ttf");
		gpsScreenlockDisTextView.setTypeface(typeFaceBold);
		gpsScreenlockPaceTextView.setTypeface(typeFaceBold);
		gpsScreenlockCalsTextView.setTypeface(typeFaceBold);
		gpsScreenlockChronometer.setTypeface(typeFaceBold);
		
		if (shimmer == null) {
			shimmer = new Shimmer();
		}
		shimmer.setRepeatCount(10)
		.setDuration(2000)
		.setStartDelay(100)
		.setDirection(0);
		
		shimmer.start(shimmerTextView);
	}		

	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(shimmer!=null && shimmer.isAnimating()){
			shimmer.cancel();
			shimmer = null;
		}
		gpsScreenlockChronometer = null;
		RxBus.getDefault().unregister(this);
		if(mKeyguardLock!=null){
			mKeyguardLock.reenableKeyguard();
			mKeyguardLock = null;
		}
	}
	
	private void initChronometer() {
		
		// Replaces the chronometer's default text with zero-padded HH:MM:SS; for example,
		// 3,725,000 ms elapsed gives h=1, m=2, s=5, shown as "01:02:05".
		gpsScreenlockChronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
			@Override
			public void onChronometerTick(Chronometer chronometer) {
				long time = SystemClock.elapsedRealtime() - chronometer.getBase();
                int h   = (int)(time /3600000);
                int m = (int)(time - h*3600000)/60000;
                int s = (int)(time - h*3600000 - m*60000)/1000;
                String hh = h<10? "0"+h: h+"";
                String mm = m<10? "0"+m: m+"";
                String ss = s<10? "0"+s: s+"";
                chronometer.setText(hh+":"+mm+":"+ss);
			}
		});
	}
	
	@RxBusReact(clazz = String.class, tag = TAG_EVENT_REFRESH_GPS_DATA)
	 public void refreshGpsData(String dataStr, String tag){
		 LogUtil.d("dataStr===========", "" + dataStr);
		 // Expects at least four '&'-separated fields: distance, calories, pace and elapsed time,
		 // in that order.
		 if(gpsScreenlockDisTextView != null && !StringUtils.isEmpty(dataStr)) {
			 String[] dataStrArr = dataStr.split("&");
			 
			 gpsScreenlockDisTextView.setText("" + dataStrArr[0]);
			 gpsScreenlockCalsTextView.setText("" + dataStrArr[1]);
			 gpsScreenlockPaceTextView.setText("" + dataStrArr[2]);
			 if(isUpdateChronometer) {
				 String toatlTime = dataStrArr[3];
				 // A time of "00:00" means no elapsed time yet, so the chronometer waits for a
				 // later event.
				 if (dataStrArr[3] != null && !dataStrArr[3].equals("00:00")) {
					 if(!StringUtils.isEmpty(toatlTime) && toatlTime.contains(":")) {
		     			//update start timer.
		     			String[] timeStr = toatlTime.split(":");
		     			long time = 0;
		     			// Only three-part H:M:S values are converted; a two-part value like
		     			// "12:34" leaves time at 0, and the chronometer still starts from zero.
		     			if(timeStr.length > 2) {
		     				try {
								// For example, "01:02:05" gives 3,600,000 + 120,000 + 5,000 =
								// 3,725,000 ms; a non-numeric part throws before the assignment,
								// so time stays 0.
								time = Integer.valueOf(timeStr[0]) * 3600 * 1000 
										+ Integer.valueOf(timeStr[1]) * 60 * 1000 
										+ Integer.valueOf(timeStr[2]) * 1000;
							} catch (Exception e) {
								e.printStackTrace();
							}
			     			
		     			}
		     			
		     			initChronometer();
		     			// Setting the base this far back makes elapsedRealtime minus base equal
		     			// the reported time, so ticking continues from the tracked duration.
		     			gpsScreenlockChronometer.setBase(SystemClock.elapsedRealtime()- time); //系统开机到现在的毫秒数
	
		     			gpsScreenlockChronometer.start();
		     			// Clearing the flag stops later events from reseeding or restarting the
		     			// running chronometer.
		     			isUpdateChronometer = false;
     		 		} 
				 }
			 }
		 }
	 }
}
