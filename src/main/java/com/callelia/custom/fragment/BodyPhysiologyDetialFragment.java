/*
 * Shows one body measurement for the current user, chosen by the "index" argument (0 to 7): a
 * headline value, a status line and a bar chart of the last seven records in date-string order. On
 * each onResume it reloads every weighing record from the database and sorts them by date string.
 * It then fills one list per metric from the charted window and records each metric's last
 * non-zero value and its maximum. initType writes the headline and status text. A Timer ticks
 * every 100 ms into a main-thread Handler until the chart layout has a height, and then drawCanvas
 * builds one bar per non-zero reading, scaled against the maximum; onPause stops the timer and
 * hides the bars.
 */
package com.callelia.custom.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelia.fitness.BodyHelpActivity;
import com.callelia.fitness.BodyPhysiologyDetialActivity;
import com.callelia.fitness.R;
import com.callelia.fitness.db.BlueToothWeightingModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.util.BodyDataUtil;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Timer;
import java.util.TimerTask;

/**
 * findViewById, setListener and init come from BaseFragment but are called here from onResume, so
 * each resume re-binds the views and refreshes the header text before super.onResume runs.
 */
public class BodyPhysiologyDetialFragment extends BaseFragment implements View.OnClickListener {
	
	/**
	 * 图文混排的layout
	 */
	private LinearLayout mCanvasLayout;
	
	/**
	 * Root view inflated in onCreateView; findViewById looks up every child widget from it, so it
	 * must be set before onResume runs.
	 */
	private View mView;
	
	/**
	 * 图标
	 */
	private ImageView mPageIcon;
	
	/**
	 * 描述
	 */
	private TextView mHealthlyHelp;
	
	/**
	 * 当前值
	 */
	private TextView mCurrentValue;
	
	/**
	 * 判断状态
	 */
	private TextView mStander;
	
	/**
	 * 当前值小标题
	 */
	private ImageView mColorView;
	
	/**
	 * 顶部线条
	 */
	private ImageView mColorLine;
	
	/**
	 * 底部线条
	 */
	private ImageView mColorLineBottom;
	
    /**
     * 帮助
     */
    private ImageView mHelp;
    
	/**
	 * 最后一次测量
	 */
	private double mLastWeight;//体重
	private double mLastFat;//体脂肪
	private double mLastWater;//水分
	private double mLastBMI;//BMI
	private double mLastBMR;//新陈代谢
	private double mLastBone;//骨骼
	private double mLastViscera;//内脏
	private double mLastMuscle;//肌肉
	
	/**
	 * All weighing records from the database, sorted in place by initList and replaced on every
	 * onResume.
	 */
	private ArrayList<BlueToothWeightingModel> mBlueToothWeightingList;
	
	/**
	 * Metric selector from the fragment arguments: 0 weight, 1 fat, 2 BMI, 3 bone, 4 water, 5
	 * viscera, 6 muscle, 7 BMR, matching the switch cases in initType, drawCanvas and
	 * creatCanvasItem; any other value, including the default -1, leaves the header as laid out
	 * and draws no bars.
	 */
	private int index = -1;
	
	/**
	 * 调用父控件方法
	 */
	private BodyPhysiologyDetialActivity mPhysiologyDetialActivity;
	
	/**
	 * 获取数据集合
	 */
	private ArrayList<Double> mWeightList;//体重
	private ArrayList<Double> mFatList;//脂肪
	private ArrayList<Double> mBoneList;//骨骼
	private ArrayList<Double> mVisceraList;//内脏
	private ArrayList<Double> mMuscleList;//肌肉
	private ArrayList<Double> mBMRList;//BMR
	private ArrayList<Double> mWaterList;//水的比例
	private ArrayList<Double> mBMIList;//BMI
	/**
	 * Record date strings in the same order as the metric lists, so entry i labels bar i whichever
	 * metric is drawn.
	 */
	private ArrayList<String> mRecordDate;
	
	/**
	 * 最大值
	 */
	private double mMaxWeight = 0;
	private double mMaxFat = 0;
	private double mMaxWater = 0;
	private double mMaxBMI = 0;
	private double mMaxBMR = 0;
	private double mMaxBone = 0;
	private double mMaxViscera = 0;
	private double mMaxMuscle = 0;
	
	/**
	 * 定时器
	 */
	private Timer mTimer;
	/**
	 * A new Timer and task are made in each measureCanvasHeigh call, because a cancelled
	 * java.util.Timer cannot schedule again and would throw IllegalStateException.
	 */
	private TimerTask mTimerTask;
	
	/**
	 * 处理器
	 */
	private Handler mDrawCanvasHandler;
	
	/**
	 * 图表高度
	 */
	private double mLayoutHigh;
	
	/**
	 * Current user, read on each onResume; initType needs its height, age and gender, so it must
	 * be set before init runs.
	 */
	private UserModel mUserModel;
	
	/**
	 * 用于隐藏图表项
	 */
	private ArrayList<View> mCanvasViewList;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_body_physiology_detial_page, container,false);
		return mView;
	}
	
	/**
	 * Resets every list and every last and maximum value, then fills the lists from
	 * mBlueToothWeightingList, which getDataFromDB must already have loaded.
	 */
	private void initList(){
		mWeightList = new ArrayList<Double>();
		mBMIList = new ArrayList<Double>();
		mFatList = new ArrayList<Double>();
		mBoneList = new ArrayList<Double>();
		mVisceraList = new ArrayList<Double>();
		mMuscleList = new ArrayList<Double>();
		mBMRList = new ArrayList<Double>();
		mWaterList = new ArrayList<Double>();
		mCanvasViewList = new ArrayList<View>();
		mRecordDate = new ArrayList<String>();
		mMaxWeight = mMaxFat = mMaxWater = mMaxBMI = mMaxBMR = mMaxBone = mMaxViscera = mMaxMuscle = 0;
		mLastWeight = mLastFat = mLastWater = mLastBMI = mLastBMR = mLastBone = mLastViscera = mLastMuscle = 0;
		
		Thread mThread = new Thread(new Runnable() {
			@Override
			public void run() {
				
				// Sorts ascending by comparing the date strings lexicographically, so the tail
				// holds the records whose strings sort last; that matches time order only if the
				// string format sorts that way.
				Collections.sort(mBlueToothWeightingList,new Comparator<BlueToothWeightingModel>(){  
					@Override
					public int compare(BlueToothWeightingModel lhs,
							BlueToothWeightingModel rhs) {
						 BlueToothWeightingModel mBlueToothWeightingModel1 = lhs; 
		                 BlueToothWeightingModel mBlueToothWeightingModel2 = rhs; 
						 int flag=mBlueToothWeightingModel1.getRecordDateString().compareTo(mBlueToothWeightingModel2.getRecordDateString());  
		                 return flag;
					}
				});
				
				// Only the last seven records are charted: with 10 records the loop runs i = 3 to
				// 9, and with seven or fewer the else branch uses them all; an empty list leaves
				// every list empty and every value at 0.
				if(mBlueToothWeightingList.size() > 7){
					for (int i = mBlueToothWeightingList.size() - 7; i < mBlueToothWeightingList.size(); i++) {
						mWeightList.add(mBlueToothWeightingList.get(i).getRweight());//体重
						mBMIList.add(mBlueToothWeightingList.get(i).getRbmi());//BMI
						mFatList.add(mBlueToothWeightingList.get(i).getRbodyfat());//脂肪
						mBoneList.add(mBlueToothWeightingList.get(i).getRbone());//骨骼
						mVisceraList.add(mBlueToothWeightingList.get(i).getRvisceralfat());//内脏
						mMuscleList.add(mBlueToothWeightingList.get(i).getRmuscle());//肌肉
						// The getter's value is joined with an empty string and parsed back,
						// turning it into a Double for the list.
						mBMRList.add(Double.parseDouble(mBlueToothWeightingList.get(i).getRbmr() + "".toString()));//bmr
						mWaterList.add(mBlueToothWeightingList.get(i).getRbodywater());//水
						mRecordDate.add(mBlueToothWeightingList.get(i).getRecordDateString());
						
						// A zero reading counts as not measured: each last value keeps the latest
						// non-zero reading in the window. If every reading is zero, the field
						// stays 0. The last and maximum fields are reset at the start of initList,
						// so a later onResume does not reuse earlier values.
						if(mBlueToothWeightingList.get(i).getRweight() != 0){
							mLastWeight = mBlueToothWeightingList.get(i).getRweight();
						}
						if(mBlueToothWeightingList.get(i).getRbmi() != 0){
							mLastBMI = mBlueToothWeightingList.get(i).getRbmi();
						}
						if(mBlueToothWeightingList.get(i).getRbodyfat() != 0){
							mLastFat = mBlueToothWeightingList.get(i).getRbodyfat();
						}
						if(mBlueToothWeightingList.get(i).getRbone() != 0){
							mLastBone = mBlueToothWeightingList.get(i).getRbone();
						}
						if(mBlueToothWeightingList.get(i).getRvisceralfat() != 0){
							mLastViscera = mBlueToothWeightingList.get(i).getRvisceralfat();
						}
						if(mBlueToothWeightingList.get(i).getRmuscle() != 0){
							mLastMuscle = mBlueToothWeightingList.get(i).getRmuscle();
						}
						if(mBlueToothWeightingList.get(i).getRbmr() != 0){
							mLastBMR = mBlueToothWeightingList.get(i).getRbmr();
						}
						if(mBlueToothWeightingList.get(i).getRbodywater() != 0){
							mLastWater = mBlueToothWeightingList.get(i).getRbodywater();
						}
					
							// Maximums cover only the charted window and start from 0; they
							// become the top of the bar scale
							// in creatCanvasItem.
							if(mBlueToothWeightingList.get(i).getRweight() > mMaxWeight){
								mMaxWeight = mBlueToothWeightingList.get(i).getRweight();
							}
							if(mBlueToothWeightingList.get(i).getRbmi() > mMaxBMI){
								mMaxBMI = mBlueToothWeightingList.get(i).getRbmi();
							}
							if(mBlueToothWeightingList.get(i).getRbodyfat() > mMaxFat){
								mMaxFat = mBlueToothWeightingList.get(i).getRbodyfat();
							}
							if(mBlueToothWeightingList.get(i).getRbone() > mMaxBone){
								mMaxBone = mBlueToothWeightingList.get(i).getRbone();
							}
							if(mBlueToothWeightingList.get(i).getRvisceralfat() > mMaxViscera){
								mMaxViscera = mBlueToothWeightingList.get(i).getRvisceralfat();
							}
							if(mBlueToothWeightingList.get(i).getRmuscle() > mMaxMuscle){
								mMaxMuscle = mBlueToothWeightingList.get(i).getRmuscle();
							}
							if(mBlueToothWeightingList.get(i).getRbmr() > mMaxBMR){
								mMaxBMR = mBlueToothWeightingList.get(i).getRbmr();
							}
							if(mBlueToothWeightingList.get(i).getRbodywater() > mMaxWater){
								mMaxWater = mBlueToothWeightingList.get(i).getRbodywater();
							}
					}
				}else{
					// Same per-record steps as the branch above, applied to every record.
					for (int i = 0; i < mBlueToothWeightingList.size(); i++) {
						
						mWeightList.add(mBlueToothWeightingList.get(i).getRweight());//体重
						mBMIList.add(mBlueToothWeightingList.get(i).getRbmi());//BMI
						mFatList.add(mBlueToothWeightingList.get(i).getRbodyfat());//脂肪
						mBoneList.add(mBlueToothWeightingList.get(i).getRbone());//骨骼
						mVisceraList.add(mBlueToothWeightingList.get(i).getRvisceralfat());//内脏
						mMuscleList.add(mBlueToothWeightingList.get(i).getRmuscle());//肌肉
						mBMRList.add(Double.parseDouble(mBlueToothWeightingList.get(i).getRbmr() + "".toString()));//bmr
						mWaterList.add(mBlueToothWeightingList.get(i).getRbodywater());//水
						mRecordDate.add(mBlueToothWeightingList.get(i).getRecordDateString());
						
						if(mBlueToothWeightingList.get(i).getRweight() != 0){
							mLastWeight = mBlueToothWeightingList.get(i).getRweight();
						}
						if(mBlueToothWeightingList.get(i).getRbmi() != 0){
							mLastBMI = mBlueToothWeightingList.get(i).getRbmi();
						}
						if(mBlueToothWeightingList.get(i).getRbodyfat() != 0){
							mLastFat = mBlueToothWeightingList.get(i).getRbodyfat();
						}
						if(mBlueToothWeightingList.get(i).getRbone() != 0){
							mLastBone = mBlueToothWeightingList.get(i).getRbone();
						}
						if(mBlueToothWeightingList.get(i).getRvisceralfat() != 0){
							mLastViscera = mBlueToothWeightingList.get(i).getRvisceralfat();
						}
						if(mBlueToothWeightingList.get(i).getRmuscle() != 0){
							mLastMuscle = mBlueToothWeightingList.get(i).getRmuscle();
						}
						if(mBlueToothWeightingList.get(i).getRbmr() != 0){
							mLastBMR = mBlueToothWeightingList.get(i).getRbmr();
						}
						if(mBlueToothWeightingList.get(i).getRbodywater() != 0){
							mLastWater = mBlueToothWeightingList.get(i).getRbodywater();
						}
						
							if(mBlueToothWeightingList.get(i).getRweight() > mMaxWeight){
								mMaxWeight = mBlueToothWeightingList.get(i).getRweight();
							}
							if(mBlueToothWeightingList.get(i).getRbmi() > mMaxBMI){
								mMaxBMI = mBlueToothWeightingList.get(i).getRbmi();
							}
							if(mBlueToothWeightingList.get(i).getRbodyfat() > mMaxFat){
								mMaxFat = mBlueToothWeightingList.get(i).getRbodyfat();
							}
							if(mBlueToothWeightingList.get(i).getRbone() > mMaxBone){
								mMaxBone = mBlueToothWeightingList.get(i).getRbone();
							}
							if(mBlueToothWeightingList.get(i).getRvisceralfat() > mMaxViscera){
								mMaxViscera = mBlueToothWeightingList.get(i).getRvisceralfat();
							}
							if(mBlueToothWeightingList.get(i).getRmuscle() > mMaxMuscle){
								mMaxMuscle = mBlueToothWeightingList.get(i).getRmuscle();
							}
							if(mBlueToothWeightingList.get(i).getRbmr() > mMaxBMR){
								mMaxBMR = mBlueToothWeightingList.get(i).getRbmr();
							}
							if(mBlueToothWeightingList.get(i).getRbodywater() > mMaxWater){
								mMaxWater = mBlueToothWeightingList.get(i).getRbodywater();
							}
					}
				}
			}
		});
		// Thread.run executes the Runnable directly on the calling thread without starting a new
		// one, so sorting and filling finish before initList returns and before initType or the
		// timer read the fields.
		mThread.run();
	}
	
	/**
	 * Loads every weighing record through the application's database service; the result is cast
	 * to ArrayList, so the service must return that type or the cast throws ClassCastException.
	 */
	private void getDataFromDB(){
		mBlueToothWeightingList = new ArrayList<BlueToothWeightingModel>();
		mBlueToothWeightingList = (ArrayList<BlueToothWeightingModel>) applicationEx.getDBService().findAllWeightingData();
	}

	/**
	 * Binds the widgets from mView; it runs after measureCanvasHeigh, which is fine because timer
	 * messages are handled on the main thread only after onResume returns.
	 */
	@Override
	protected void findViewById() {
		mPageIcon = (ImageView) mView.findViewById(R.id.page_big_icon);
		mHealthlyHelp = (TextView) mView.findViewById(R.id.health_content);
		mCanvasLayout = (LinearLayout) mView.findViewById(R.id.page_canvas_image_layout);
		mCurrentValue = (TextView) mView.findViewById(R.id.page_number_tab);
		mStander = (TextView) mView.findViewById(R.id.stander);
		mColorView = (ImageView) mView.findViewById(R.id.page_button_color);
		mColorLine = (ImageView) mView.findViewById(R.id.page_color_line);
		mColorLineBottom = (ImageView) mView.findViewById(R.id.page_color_line_bottom);
		mHelp = (ImageView) mView.findViewById(R.id.help);
	}

	@Override
	protected void setListener() {
		mHelp.setOnClickListener(this);
	}
	
	/**
	 * Polls for the chart's height: the TimerTask runs on the Timer's own thread and posts message
	 * 0 every 100 ms to a Handler made during onResume on the main thread, so view access stays on
	 * the main thread; polling ends when drawCanvas or onPause cancels the timer.
	 */
	private void measureCanvasHeigh(){
		mDrawCanvasHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0:
					// getHeight returns the last laid-out height, not the measured one, so
					// mLayoutHigh stays 0 until a layout pass has run; the zero check keeps bars
					// from being scaled against a zero height.
					mCanvasLayout.measure(0, 0);
					mLayoutHigh = mCanvasLayout.getHeight();
					// Drawing also waits while the parent activity's getScrollingState() is not 0;
					// the timer keeps ticking and retries on the next message.
					if(mLayoutHigh != 0 && mPhysiologyDetialActivity.getScrollingState() == 0){
						drawCanvas();
					}
					break;
				default:
					break;
				}
				super.handleMessage(msg);
			}
		};
		mTimerTask = new TimerTask() {
			@Override
			public void run() {
				Message message = new Message();
				message.what = 0;
				mDrawCanvasHandler.sendMessage(message);
			}
		};
		mTimer = new Timer();
		// First run after 100 ms, then every 100 ms.
		mTimer.schedule(mTimerTask, 100, 100);
	}

	/**
	 * Reads the metric index, then fills the header; it must follow initList and the mUserModel
	 * assignment, because initType reads the last values and the user data.
	 */
	@Override
	protected void init() {
		getIntent();
		initType();
	}
	
	/**
	 * Bundle.getInt returns 0 when the key is absent, so arguments without "index" select weight;
	 * with no arguments at all index stays -1.
	 */
	private void getIntent(){
		Bundle bundle =  getArguments();
		if(bundle != null){
			index = bundle.getInt("index");
		}
	}
	
	/**
	 * Fills the header for the selected metric: the icon, the last non-zero value at one decimal,
	 * a status line from BodyDataUtil or Utils, and one colour for the marker, both texts and both
	 * lines. For example, mLastFat 23.456 shows as "23.5%", and a metric with no non-zero reading
	 * shows "0.0".
	 */
	private void initType(){
		switch (index) {
		case 0:
			imageLoader.displayImage("drawable://2130837628", mPageIcon, loadOptions);
			mCurrentValue.setText(String.valueOf(String.format("%.1f", mLastWeight).trim()+"kg"));
			mStander.setText("标准值: " + Utils.countNormWeight(mUserModel.getHeight()) + " kg");
			mColorView.setBackgroundResource(R.color.wathets);
			mStander.setTextColor(mActivity.getResources().getColor(R.color.wathets));
			mCurrentValue.setTextColor(mActivity.getResources().getColor(R.color.wathets));
			mColorLine.setBackgroundResource(R.color.wathets);
			mColorLineBottom.setBackgroundResource(R.color.wathets);
			// Only the weight page hides the help icon.
			mHelp.setVisibility(View.GONE);
			break;
		case 1:
			imageLoader.displayImage("drawable://2130837600", mPageIcon, loadOptions);
			mCurrentValue.setText(String.valueOf(String.format("%.1f", mLastFat).trim()+"%"));
			// The status is judged on the one-decimal string that is shown, not on the raw double.
			mStander.setText("脂肪状态: " + BodyDataUtil.checkFat(mUserModel.getAge(),mUserModel.getGender(), String.format("%.1f", mLastFat).trim()));
			mColorView.setBackgroundResource(R.color.weighting_yellow);
			mStander.setTextColor(mActivity.getResources().getColor(R.color.weighting_yellow));
			mCurrentValue.setTextColor(mActivity.getResources().getColor(R.color.weighting_yellow));
			mColorLine.setBackgroundResource(R.color.weighting_yellow);
			mColorLineBottom.setBackgroundResource(R.color.weighting_yellow);
			break;
		case 2:
			imageLoader.displayImage("drawable://2130837585", mPageIcon, loadOptions);
			mCurrentValue.setText(String.format("%.1f", mLastBMI).trim());
			mStander.setText("您当前体型： " + BodyDataUtil.checkBMI((float) mLastBMI));
			mColorView.setBackgroundResource(R.color.drakreds);
			mStander.setTextColor(mActivity.getResources().getColor(R.color.drakreds));
			mCurrentValue.setTextColor(mActivity.getResources().getColor(R.color.drakreds));
			mColorLine.setBackgroundResource(R.color.drakreds);
			mColorLineBottom.setBackgroundResource(R.color.drakreds);
			break;
		case 3:
			imageLoader.displayImage("drawable://2130837590", mPageIcon, loadOptions);
			mCurrentValue.setText(String.valueOf(String.format("%.1f", mLastBone).trim()+"%"));
			// Bone status also takes mLastWeight, the last non-zero weight, which may come from a
			// different record than the bone reading.
			mStander.setText("骨骼状态: " + BodyDataUtil.checkBone(mUserModel.getGender(),mLastWeight,String.format("%.1f", mLastBone).trim()));
			mColorView.setBackgroundResource(R.color.weighting_yellow);
			mStander.setTextColor(mActivity.getResources().getColor(R.color.weighting_yellow));
			mCurrentValue.setTextColor(mActivity.getResources().getColor(R.color.weighting_yellow));
			mColorLine.setBackgroundResource(R.color.weighting_yellow);
			mColorLineBottom.setBackgroundResource(R.color.weighting_yellow);
			break;
		case 4:
			imageLoader.displayImage("drawable://2130837619", mPageIcon, loadOptions);
			mCurrentValue.setText(String.valueOf(String.format("%.1f", mLastWater).trim()+"%"));
			mStander.setText("水份状态: " + BodyDataUtil.checkWater(mUserModel.getAge(),mUserModel.getGender(), String.format("%.1f", mLastWater).trim()));
			mColorView.setBackgroundResource(R.color.wathets);
			mStander.setTextColor(mActivity.getResources().getColor(R.color.wathets));
			mCurrentValue.setTextColor(mActivity.getResources().getColor(R.color.wathets));
			mColorLine.setBackgroundResource(R.color.wathets);
			mColorLineBottom.setBackgroundResource(R.color.wathets);
			break;
		case 5:
			imageLoader.displayImage("drawable://2130837614", mPageIcon, loadOptions);
			mCurrentValue.setText("等级: " + String.format("%.1f", mLastViscera).trim());
			mStander.setText("内脏脂肪状态: " + BodyDataUtil.checkBodyViscera(String.format("%.1f", mLastViscera).trim()));
			mColorView.setBackgroundResource(R.color.drakreds);
			mStander.setTextColor(mActivity.getResources().getColor(R.color.drakreds));
			mCurrentValue.setTextColor(mActivity.getResources().getColor(R.color.drakreds));
			mColorLine.setBackgroundResource(R.color.drakreds);
			mColorLineBottom.setBackgroundResource(R.color.drakreds);
			break;
		case 6:
			imageLoader.displayImage("drawable://2130837606", mPageIcon, loadOptions);
			mCurrentValue.setText(String.valueOf(String.format("%.1f", mLastMuscle).trim()+" kg"));
			mStander.setText("肌肉状态: " + BodyDataUtil.checkMuscle(mUserModel.getHeight(),mUserModel.getGender(), String.format("%.1f", mLastMuscle).trim()));
			mColorView.setBackgroundResource(R.color.weighting_yellow);
			mStander.setTextColor(mActivity.getResources().getColor(R.color.weighting_yellow));
			mCurrentValue.setTextColor(mActivity.getResources().getColor(R.color.weighting_yellow));
			mColorLine.setBackgroundResource(R.color.weighting_yellow);
			mColorLineBottom.setBackgroundResource(R.color.weighting_yellow);
			break;
		case 7:
			imageLoader.displayImage("drawable://2130837595", mPageIcon, loadOptions);
			mCurrentValue.setText(String.format("%.1f", mLastBMR).trim());
			// The BMR line shows a standard worked out from age and gender alone, not from
			// mLastBMR.
			mStander.setText("标准值: " + BodyDataUtil.checkBMR(mUserModel.getAge(), mUserModel.getGender()) + " (kcal/日)");
			mColorView.setBackgroundResource(R.color.wathets);
			mStander.setTextColor(mActivity.getResources().getColor(R.color.wathets));
			mCurrentValue.setTextColor(mActivity.getResources().getColor(R.color.wathets));
			mColorLine.setBackgroundResource(R.color.wathets);
			mColorLineBottom.setBackgroundResource(R.color.wathets);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Cancels the timer first so later ticks stop calling this, clears old bars, then adds one bar
	 * per non-zero entry of the selected list. Zero entries are skipped, but i still indexes
	 * mRecordDate, so each bar keeps its own date: values 70, 0, 71 give two bars, labelled with
	 * dates 0 and 2.
	 */
	private void drawCanvas(){
		mTimer.cancel();
		mCanvasLayout.removeAllViews();
		switch (index) {
		case 0:
			for (int i = 0; i < mWeightList.size(); i++) {
				if(mWeightList.get(i)!=0.0){
					creatCanvasItem(mWeightList.get(i), mRecordDate.get(i), mMaxWeight);
				}
			}
			break;
		case 1:
			for (int i = 0; i < mFatList.size(); i++) {
				if(mFatList.get(i)!=0.0){
					creatCanvasItem(mFatList.get(i), mRecordDate.get(i), mMaxFat);
				}
				
			}
			break;
		case 2:
			for (int i = 0; i < mBMIList.size(); i++) {
				if(mBMIList.get(i)!=0.0){
					creatCanvasItem(mBMIList.get(i), mRecordDate.get(i), mMaxBMI);
				}
				
			}
			break;
		case 3:
			for (int i = 0; i < mBoneList.size(); i++) {
				if(mBoneList.get(i)!=0.0){
					creatCanvasItem(mBoneList.get(i), mRecordDate.get(i), mMaxBone);
				}
				
			}
			break;
		case 4:
			for (int i = 0; i < mWaterList.size(); i++) {
				if(mWaterList.get(i)!=0.0){
					creatCanvasItem(mWaterList.get(i), mRecordDate.get(i), mMaxWater);
				}	
			}
			break;
		case 5:
			for (int i = 0; i < mVisceraList.size(); i++) {
				if(mVisceraList.get(i)!=0.0){
					creatCanvasItem(mVisceraList.get(i), mRecordDate.get(i), mMaxViscera);
				}
				
			}
			break;
		case 6:
			for (int i = 0; i < mMuscleList.size(); i++) {
				if(mMuscleList.get(i)!=0.0){
					creatCanvasItem(mMuscleList.get(i), mRecordDate.get(i), mMaxMuscle);
				}
				
			}
			break;
		case 7:
			for (int i = 0; i < mBMRList.size(); i++) {
				if(mBMRList.get(i)!=0.0){
					creatCanvasItem(mBMRList.get(i), mRecordDate.get(i), mMaxBMR);
				}
				
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Inflates one bar and sizes it against the window maximum: height = value / max ×
	 * mLayoutHigh, raised to at least one third of mLayoutHigh. With a 300 px layout and max 80, a
	 * value of 60 gives 225 px, and a value of 20 gives 75, which is raised to 100.
	 */
	private void creatCanvasItem(double mValue,String mData,double mMaxValue){
		View mCanvasItem = LayoutInflater.from(mActivity).inflate(R.layout.view_physiology_image_item, null);
		TextView mCanvasItemValue = (TextView) mCanvasItem.findViewById(R.id.act_physiology_canvas_weight);
		TextView mCanvasDate = (TextView) mCanvasItem.findViewById(R.id.act_physiology_physiology_date);
		ImageView mCanvasImage = (ImageView) mCanvasItem.findViewById(R.id.act_physiology_physiology_image_line);
		ImageView mCanvasImageRound = (ImageView) mCanvasItem.findViewById(R.id.act_physiology_physiology_image);
		int height = (int) (mValue / mMaxValue * mLayoutHigh);
		if (height < mLayoutHigh / 3) {
			height = (int) (mLayoutHigh / 3);
		}
		LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, height);
		// Bottom gravity lines up every bar's base inside the layout, so only the top moves with
		// the value; margins are 10 px left and 35 px right.
		mLayoutParams.gravity = Gravity.BOTTOM;
		mLayoutParams.setMargins(10, 0, 35, 0);
		mCanvasItem.setLayoutParams(mLayoutParams);
		mCanvasItemValue.setText(String.format("%.1f", mValue).trim());
		// Yellow for fat, bone and muscle and red for BMI and viscera; weight, water and BMR keep
		// the colours from the item layout.
		switch (index) {
			case 1:
				mCanvasImageRound.setBackgroundResource(R.drawable.act_physiology_round_yellow);
				mCanvasImage.setBackgroundResource(R.color.weighting_yellow);
				mCanvasDate.setTextColor(mActivity.getResources().getColor(R.color.weighting_yellow));
				mCanvasItemValue.setTextColor(mActivity.getResources().getColor(R.color.weighting_yellow));
				break;
			case 2:
				mCanvasImageRound.setBackgroundResource(R.drawable.act_physiology_round_red);
				mCanvasImage.setBackgroundResource(R.color.drakreds);
				mCanvasDate.setTextColor(mActivity.getResources().getColor(R.color.drakreds));
				mCanvasItemValue.setTextColor(mActivity.getResources().getColor(R.color.drakreds));
				break;
			case 3:
				mCanvasImageRound.setBackgroundResource(R.drawable.act_physiology_round_yellow);
				mCanvasImage.setBackgroundResource(R.color.weighting_yellow);
				mCanvasDate.setTextColor(mActivity.getResources().getColor(R.color.weighting_yellow));
				mCanvasItemValue.setTextColor(mActivity.getResources().getColor(R.color.weighting_yellow));
				break;
			case 5:
				mCanvasImageRound.setBackgroundResource(R.drawable.act_physiology_round_red);
				mCanvasImage.setBackgroundResource(R.color.drakreds);
				mCanvasDate.setTextColor(mActivity.getResources().getColor(R.color.drakreds));
				mCanvasItemValue.setTextColor(mActivity.getResources().getColor(R.color.drakreds));
				break;
			case 6:
				mCanvasImageRound.setBackgroundResource(R.drawable.act_physiology_round_yellow);
				mCanvasImage.setBackgroundResource(R.color.weighting_yellow);
				mCanvasDate.setTextColor(mActivity.getResources().getColor(R.color.weighting_yellow));
				mCanvasItemValue.setTextColor(mActivity.getResources().getColor(R.color.weighting_yellow));
				break;
			default:
				break;
		}
		mCanvasDate.setText(mData.trim());
		mCanvasLayout.addView(mCanvasItem);
		// Kept so onPause can hide the bars; initList starts a new empty list on the next resume,
		// and drawCanvas removes the old views in any case.
		mCanvasViewList.add(mCanvasItem);
	}
	
	/**
	 * Stops the polling so nothing is drawn while paused, then hides every bar drawn so far;
	 * onResume reloads the data and redraws from scratch.
	 */
	@Override
	public void onPause() {
		mTimer.cancel();
		for (int i = 0; i < mCanvasViewList.size(); i++) {
			mCanvasViewList.get(i).setVisibility(View.GONE);
		}
		super.onPause();
	}
	
	/**
	 * Order matters: the activity and user are set first because the Handler and initType use
	 * them, getDataFromDB must come before initList, and the views are bound before init writes to
	 * them.
	 */
	@Override
	public void onResume() {
		mPhysiologyDetialActivity = (BodyPhysiologyDetialActivity) getActivity();
		mUserModel = applicationEx.getCurrentUser();
		getDataFromDB();
		initList();
		measureCanvasHeigh();
		findViewById();
		setListener();
		init();
		super.onResume();
	}

	/**
	 * Opens the help screen with the metric index as a string extra "type", for example "3" for
	 * bone.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.help:
			Intent mIntent = new Intent(mActivity,BodyHelpActivity.class);
			mIntent.putExtra("type", index+"");
			mActivity.startActivity(mIntent);
			break;

		default:
			break;
		}
	}
}
