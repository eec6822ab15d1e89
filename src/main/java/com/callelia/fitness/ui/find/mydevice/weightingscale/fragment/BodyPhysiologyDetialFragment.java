/*
 * Shows one body-composition metric from the stored scale records as a horizontally scrolling line
 * chart, with a value bubble, the current value and a rating line. On each resume the records are
 * loaded, sorted by their date string, cut to the newest seven and split into eight parallel
 * per-metric lists plus a date list; the "index" argument picks the metric (0 weight, 1 fat, 2
 * BMI, 3 bone, 4 water, 5 viscera, 6 muscle, 7 BMR). A 100 ms timer polls until the host activity
 * reports scroll state 0, then draws once. drawCanvas drops zero readings, initLineChart feeds the
 * graph view and wires the scroll and touch listeners, and drawBalloon with initType refresh the
 * bubble and texts for the selected point. Edge drags set flags that pass through static fields on
 * ApplicationEx, and the next initLineChart call reads them to pick the first or last point.
 */
package com.callelia.fitness.ui.find.mydevice.weightingscale.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.db.BlueToothWeightingModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.ui.find.mydevice.weightingscale.BodyHelpActivity;
import com.callelia.fitness.ui.find.mydevice.weightingscale.BodyPhysiologyDetailActivity;
import com.callelia.fitness.ui.find.mydevice.weightingscale.linechart.LineChartGraphItem;
import com.callelia.fitness.ui.find.mydevice.weightingscale.linechart.LineChartGraphView;
import com.callelia.fitness.ui.find.mydevice.weightingscale.linechart.LineChartHorizontalScrollView;
import com.callelia.fitness.ui.find.mydevice.weightingscale.linechart.vo.LineChartModel;
import com.callelia.fitness.util.BodyDataUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 
 * @ClassName: BodyPhysiologyDetialFragment
 * @Description: 身体机能模块子页面Fragment
 * 
 */
public class BodyPhysiologyDetialFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Graph view holding the drawn points, the selected index and the touch coordinates viewX and
	 * viewY, which onClick and the touch listener read.
	 */
	LineChartGraphView weightGraph;
	
	/**
	 * Scroll container around the graph; when scrolling stops, its scrollX divided by width gives
	 * the selected point.
	 */
	LineChartHorizontalScrollView lineChartGraphLayout;

	private ImageView mPageIcon;

	private TextView mCurrentValue;

	private TextView mStander;

	private ImageView mHelp;

	/**
	 * Container for the value bubble; drawBalloon empties it and adds one TextView on each call.
	 */
	public RelativeLayout mChooseLineLayout;

	/**
	 * Host activity, cast in onResume; its getScrollingState gates the first draw.
	 */
	private BodyPhysiologyDetailActivity mPhysiologyDetialActivity;

	/**
	 * All stored scale records, replaced by getDataFromDB on each resume and then sorted in place
	 * by initList.
	 */
	private ArrayList<BlueToothWeightingModel> mBlueToothWeightingList;
	/**
	 * 体重数据list
	 */
	private ArrayList<Double> mWeightList;
	/**
	 * 体脂肪数据list
	 */
	private ArrayList<Double> mFatList;
	/**
	 * 水份数据list
	 */
	private ArrayList<Double> mWaterList;
	/**
	 * BMI数据list
	 */
	private ArrayList<Double> mBMIList;
	/**
	 * BMR数据list
	 */
	private ArrayList<Double> mBMRList;
	/**
	 * 骨量数据list
	 */
	private ArrayList<Double> mBoneList;
	/**
	 * 内脏脂肪list
	 */
	private ArrayList<Double> mVisceraList;
	/**
	 * 肌肉数据list
	 */
	private ArrayList<Double> mMuscleList;

	private ArrayList<View> mCanvasViewList;

	/**
	 * Supplies the height, age and gender that initType passes to the rating helpers.
	 */
	private UserModel mUserModel;

	/**
	 * 记录时间
	 */
	private ArrayList<String> mRecordDate;

	/**
	 * Keeps posting draw requests every 100 ms until drawCanvas cancels it; re-created on each
	 * resume and cancelled in onDestroy.
	 */
	private Timer mTimer;
	private TimerTask mTimerTask;

	private double mLayoutHigh; // canvasView所在布局的高度

	/**
	 * Created in measureCanvasHeigh on the calling thread's looper, so drawCanvas runs there and
	 * not on the Timer thread.
	 */
	private Handler mDrawCanvasHandler;

	private IFindDao findDao;

	/**
	 * Metric selector from the fragment arguments; -1 until getIntent reads them, and any value
	 * outside 0 to 7 matches no case, so nothing is drawn and getChartList returns null.
	 */
	private int index = -1;

	/**
	 * Slot width per chart point, one eighth of the screen width in pixels (135 on a 1080-pixel
	 * screen); every scroll offset is a multiple of it.
	 */
	private int width;
	// 各个体征的值
	private double mMaxWeight = 0;
	/**
	 * Largest value of each metric, including weight above, over the loaded window; raised in
	 * initList only when a record exceeds it, so a window of zero readings leaves it at 0.
	 */
	private double mMaxFat = 0;
	private double mMaxWater = 0;
	private double mMaxBMI = 0;
	private double mMaxBMR = 0;
	private double mMaxBone = 0;
	private double mMaxViscera = 0;
	private double mMaxMuscle = 0;

	/**
	 * Newest non-zero value of each metric in the window; initType shows a value only when the
	 * matching field is above 0, otherwise "无". drawBalloon later overwrites mLastWeight with the
	 * weight of the selected record.
	 */
	private double mLastWeight = 0;
	private double mLastFat = 0;
	private double mLastWater = 0;
	private double mLastBMI = 0;
	private double mLastBMR = 0;
	private double mLastBone = 0;
	private double mLastViscera = 0;
	private double mLastMuscle = 0;

	/**
	 * Point count of the last chart built; public and static, so every instance shares it.
	 */
	public static int lineChartCount = 30;
	/**
	 * Reused across builds and cleared before each fill, so it holds only the current points.
	 */
	private ArrayList<LineChartGraphItem> weightGraphItems = new ArrayList<LineChartGraphItem>();
	/**
	 * Per-gesture edge-drag flags set on ACTION_MOVE, copied to the matching ApplicationEx static
	 * field on ACTION_UP, then reset.
	 */
	private boolean getLeftLcData = false;
	private boolean getRightLcData = false;
	/**
	 * Points of the chart on screen, replaced by initLineChart; positions in it match the graph's
	 * point positions.
	 */
	private List<LineChartModel> dataCenterModelList = new ArrayList<LineChartModel>();

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_body_physiology_detial_page;
	}

	/**
	 * 
	 * @Title: initList
	 * @Description: 初始化list
	 */
	private void initList() {
		// Fresh lists on every call, so a repeated resume does not append to the previous window.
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

		// run() is called directly, not start(), so the Runnable executes synchronously on the
		// calling thread and all lists are filled before onResume goes on to measureCanvasHeigh.
		Thread mThread = new Thread(new Runnable() {

			@Override
			public void run() {
				// 按日期从小到大排序
				Collections.sort(mBlueToothWeightingList, new Comparator<BlueToothWeightingModel>() {
					@Override
					public int compare(BlueToothWeightingModel mBlueToothWeightingModel1,
							BlueToothWeightingModel mBlueToothWeightingModel2) {
						// Plain string comparison of the record date strings; the order is
						// chronological only when those strings share a fixed-width,
						// most-significant-first layout.
						int flag = mBlueToothWeightingModel1.getRecordDateString()
								.compareTo(mBlueToothWeightingModel2.getRecordDateString());
						return flag;
					}
				});

				// Keeps at most the seven newest records: with 5 records indices 0 to 4 are used,
				// with 10 the loop below starts at 10 - 7 = 3 and takes 3 to 9. Both branches do
				// the same per-record work.
				if (mBlueToothWeightingList.size() <= 7) {
					for (int i = 0; i < mBlueToothWeightingList.size(); i++) {
						// Every list, mRecordDate included, gets one entry per record, zeros too,
						// so index i means the same record in all of them; drawCanvas and
						// drawBalloon rely on that alignment.
						mWeightList.add(mBlueToothWeightingList.get(i).getRweight());
						mBMIList.add(mBlueToothWeightingList.get(i).getRbmi());
						mFatList.add(mBlueToothWeightingList.get(i).getRbodyfat());
						mBoneList.add(mBlueToothWeightingList.get(i).getRbone());
						mVisceraList.add(mBlueToothWeightingList.get(i).getRvisceralfat());
						mMuscleList.add(mBlueToothWeightingList.get(i).getRmuscle());
						// The BMR reading is turned into a double through its string form before
						// it is stored.
						mBMRList.add(Double.parseDouble(mBlueToothWeightingList.get(i).getRbmr() + ""));
						mWaterList.add(mBlueToothWeightingList.get(i).getRbodywater());
						mRecordDate.add(mBlueToothWeightingList.get(i).getRecordDateString());
						// Records are ascending, so each non-zero value overwrites the last and
						// the field ends with the newest non-zero reading; a later zero leaves it
						// unchanged.
						if (mBlueToothWeightingList.get(i).getRweight() != 0) {
							mLastWeight = mBlueToothWeightingList.get(i).getRweight();
						}
						if (mBlueToothWeightingList.get(i).getRbmi() != 0) {
							mLastBMI = mBlueToothWeightingList.get(i).getRbmi();
						}
						if (mBlueToothWeightingList.get(i).getRbodyfat() != 0) {
							mLastFat = mBlueToothWeightingList.get(i).getRbodyfat();
						}
						if (mBlueToothWeightingList.get(i).getRbone() != 0) {
							mLastBone = mBlueToothWeightingList.get(i).getRbone();
						}
						if (mBlueToothWeightingList.get(i).getRvisceralfat() != 0) {
							mLastViscera = mBlueToothWeightingList.get(i).getRvisceralfat();
						}
						if (mBlueToothWeightingList.get(i).getRmuscle() != 0) {
							mLastMuscle = mBlueToothWeightingList.get(i).getRmuscle();
						}
						if (mBlueToothWeightingList.get(i).getRbmr() != 0) {
							mLastBMR = mBlueToothWeightingList.get(i).getRbmr();
						}
						if (mBlueToothWeightingList.get(i).getRbodywater() != 0) {
							mLastWater = mBlueToothWeightingList.get(i).getRbodywater();
						}
						// 获取体重当中最大值
						if (mBlueToothWeightingList.get(i).getRweight() > mMaxWeight) {
							mMaxWeight = mBlueToothWeightingList.get(i).getRweight();
						}
						// 获取bmi当中最大值
						if (mBlueToothWeightingList.get(i).getRbmi() > mMaxBMI) {
							mMaxBMI = mBlueToothWeightingList.get(i).getRbmi();
						}
						// 获取体脂肪当中最大值
						if (mBlueToothWeightingList.get(i).getRbodyfat() > mMaxFat) {
							mMaxFat = mBlueToothWeightingList.get(i).getRbodyfat();
						}
						// 获取bone当中最大值
						if (mBlueToothWeightingList.get(i).getRbone() > mMaxBone) {
							mMaxBone = mBlueToothWeightingList.get(i).getRbone();
						}
						// 获取Viscera当中最大值
						if (mBlueToothWeightingList.get(i).getRvisceralfat() > mMaxViscera) {
							mMaxViscera = mBlueToothWeightingList.get(i).getRvisceralfat();
						}
						// 获取muscle当中最大值
						if (mBlueToothWeightingList.get(i).getRmuscle() > mMaxMuscle) {
							mMaxMuscle = mBlueToothWeightingList.get(i).getRmuscle();
						}
						// 获取BMR当中最大值
						if (mBlueToothWeightingList.get(i).getRbmr() > mMaxBMR) {
							mMaxBMR = mBlueToothWeightingList.get(i).getRbmr();
						}
						// 获取Water当中最大值
						if (mBlueToothWeightingList.get(i).getRbodywater() > mMaxWater) {
							mMaxWater = mBlueToothWeightingList.get(i).getRbodywater();
						}
					}
				}
				else {
					// Same steps as above, starting seven records from the end.
					for (int i = (mBlueToothWeightingList.size() - 7); i < mBlueToothWeightingList.size(); i++) {
						mWeightList.add(mBlueToothWeightingList.get(i).getRweight());
						mBMIList.add(mBlueToothWeightingList.get(i).getRbmi());
						mFatList.add(mBlueToothWeightingList.get(i).getRbodyfat());
						mBoneList.add(mBlueToothWeightingList.get(i).getRbone());
						mVisceraList.add(mBlueToothWeightingList.get(i).getRvisceralfat());
						mMuscleList.add(mBlueToothWeightingList.get(i).getRmuscle());
						mBMRList.add(Double.parseDouble(mBlueToothWeightingList.get(i).getRbmr() + ""));
						mWaterList.add(mBlueToothWeightingList.get(i).getRbodywater());
						mRecordDate.add(mBlueToothWeightingList.get(i).getRecordDateString());
						if (mBlueToothWeightingList.get(i).getRweight() != 0) {
							mLastWeight = mBlueToothWeightingList.get(i).getRweight();
						}
						if (mBlueToothWeightingList.get(i).getRbmi() != 0) {
							mLastBMI = mBlueToothWeightingList.get(i).getRbmi();
						}
						if (mBlueToothWeightingList.get(i).getRbodyfat() != 0) {
							mLastFat = mBlueToothWeightingList.get(i).getRbodyfat();
						}
						if (mBlueToothWeightingList.get(i).getRbone() != 0) {
							mLastBone = mBlueToothWeightingList.get(i).getRbone();
						}
						if (mBlueToothWeightingList.get(i).getRvisceralfat() != 0) {
							mLastViscera = mBlueToothWeightingList.get(i).getRvisceralfat();
						}
						if (mBlueToothWeightingList.get(i).getRmuscle() != 0) {
							mLastMuscle = mBlueToothWeightingList.get(i).getRmuscle();
						}
						if (mBlueToothWeightingList.get(i).getRbmr() != 0) {
							mLastBMR = mBlueToothWeightingList.get(i).getRbmr();
						}
						if (mBlueToothWeightingList.get(i).getRbodywater() != 0) {
							mLastWater = mBlueToothWeightingList.get(i).getRbodywater();
						}
						// 获取体重当中最大值
						if (mBlueToothWeightingList.get(i).getRweight() > mMaxWeight) {
							mMaxWeight = mBlueToothWeightingList.get(i).getRweight();
						}
						// 获取bmi当中最大值
						if (mBlueToothWeightingList.get(i).getRbmi() > mMaxBMI) {
							mMaxBMI = mBlueToothWeightingList.get(i).getRbmi();
						}
						// 获取体脂肪当中最大值
						if (mBlueToothWeightingList.get(i).getRbodyfat() > mMaxFat) {
							mMaxFat = mBlueToothWeightingList.get(i).getRbodyfat();
						}
						// 获取bone当中最大值
						if (mBlueToothWeightingList.get(i).getRbone() > mMaxBone) {
							mMaxBone = mBlueToothWeightingList.get(i).getRbone();
						}
						// 获取Viscera当中最大值
						if (mBlueToothWeightingList.get(i).getRvisceralfat() > mMaxViscera) {
							mMaxViscera = mBlueToothWeightingList.get(i).getRvisceralfat();
						}
						// 获取muscle当中最大值
						if (mBlueToothWeightingList.get(i).getRmuscle() > mMaxMuscle) {
							mMaxMuscle = mBlueToothWeightingList.get(i).getRmuscle();
						}
						// 获取BMR当中最大值
						if (mBlueToothWeightingList.get(i).getRbmr() > mMaxBMR) {
							mMaxBMR = mBlueToothWeightingList.get(i).getRbmr();
						}
						// 获取Water当中最大值
						if (mBlueToothWeightingList.get(i).getRbodywater() > mMaxWater) {
							mMaxWater = mBlueToothWeightingList.get(i).getRbodywater();
						}
					}
				}
			}
		});
		mThread.run();
	}

	private void getDataFromDB() {
		mBlueToothWeightingList = new ArrayList<BlueToothWeightingModel>();

		// The cast requires the DAO to return an ArrayList, and initList sorts it, so it must not
		// be null.
		mBlueToothWeightingList = (ArrayList<BlueToothWeightingModel>) findDao.findAllWeightingData();
	}

	@Override
	public void findViewById() {
		mPageIcon = (ImageView) mView.findViewById(R.id.page_big_icon);
		mCurrentValue = (TextView) mView.findViewById(R.id.page_number_tab);
		mStander = (TextView) mView.findViewById(R.id.stander);
		mHelp = (ImageView) mView.findViewById(R.id.help);
		mChooseLineLayout = (RelativeLayout) mView.findViewById(R.id.chooseLineLayout);
		lineChartGraphLayout = (LineChartHorizontalScrollView) mView.findViewById(R.id.weight_graph_layout);
		weightGraph = (LineChartGraphView) mView.findViewById(R.id.weight_graph);
	}

	@Override
	public void setListener() {
		// Graph taps are resolved to a point in lineChartClick from the coordinates the graph view
		// stored.
		mHelp.setOnClickListener(this);
		// 曲线点的点击
		weightGraph.setOnClickListener(this);
	}

	/**
	 * 
	 * @Title: measureCanvasHeigh
	 * @Description: 定时检查，页面停止滑动后绘制曲线
	 */
	private void measureCanvasHeigh() {
		mDrawCanvasHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0:
					// 此处可以更新UI；0 为 ViewPager 的空闲状态
					if (mPhysiologyDetialActivity.getScrollingState() == 0) {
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
				// Runs on the Timer thread, so it only posts message 0 and does no view work
				// itself.
				Message message = new Message();
				message.what = 0;
				mDrawCanvasHandler.sendMessage(message);
			}
		};
		// Cancelling the old timer first keeps a second resume from leaving two timers posting
		// draw requests.
		if (mTimer != null) {
			mTimer.cancel();
		}
		mTimer = new Timer();
		mTimer.schedule(mTimerTask, 100, 100); // 延时100ms后执行，100ms执行一次
	}
	
	/**
	 * Called after measureCanvasHeigh in onResume, yet the first draw still sees the index: the
	 * timer waits 100 ms and the handler runs on the same thread only after onResume returns.
	 */
	public void init1(){
		//获取参数，选择绘制的曲线类型
		getIntent();
	}
	
	private void getIntent(){
		Bundle bundle = this.getArguments();
		if(bundle != null){
			// Bundle.getInt returns 0 when the key is absent, so arguments without "index" select
			// weight; without any arguments index stays -1.
			this.index = bundle.getInt("index");
		}
	}

	// 初始化各个体征，点击图形时
	private void initType(double data) {
		// Sets icon, value text and rating line for the current metric from the given value, shown
		// with one decimal only when the matching mLast field is positive. Ratings come from
		// BodyDataUtil and Utils using the user's height, age or gender plus the one-decimal
		// string; BMI passes a float, and the BMR rating does not use the value.
		switch (index) {
		case 0:
			mPageIcon.setBackgroundResource(R.mipmap.body_weight_big);
			if (mLastWeight > 0) {
				mCurrentValue.setText(String.format("%.1f", data).trim() + "kg");
			} else {
				mCurrentValue.setText("无");
			}
			mStander.setText("标准体重：" + Utils.countNormWeight(mUserModel.getHeight()) + " kg");
			// Only the weight case hides the help icon; the other cases leave its visibility
			// unchanged.
			mHelp.setVisibility(View.GONE);
			break;
		case 1:
			mPageIcon.setBackgroundResource(R.mipmap.body_fat_big);
			if (mLastFat > 0) {
				mCurrentValue.setText(String.format("%.1f", data).trim() + "%");
			} else {
				mCurrentValue.setText("无");
			}
			mStander.setText("体脂率：" + BodyDataUtil.checkFat(mUserModel.getAge(), mUserModel.getGender(), String.format("%.1f", data).trim()));
			break;
		case 2:
			mPageIcon.setBackgroundResource(R.mipmap.body_bim_big);
			if (mLastBMI > 0) {
				mCurrentValue.setText(String.format("%.1f", data).trim());
			} else {
				mCurrentValue.setText("无");
			}
			mStander.setText("体型：" + BodyDataUtil.checkBMI((float) data));
			break;
		case 3:
			mPageIcon.setBackgroundResource(R.mipmap.body_bone_big);
			if (mLastBone > 0) {
				mCurrentValue.setText(String.format("%.1f", data).trim() + "%");
			} else {
				mCurrentValue.setText("无");
			}
			// Uses mLastWeight, which drawBalloon sets to the weight of the selected record just
			// before calling this method.
			mStander.setText("骨量水平：" + BodyDataUtil.checkBone(mUserModel.getGender(), mLastWeight, String.format("%.1f", data).trim()));
			break;
		case 4:
			mPageIcon.setBackgroundResource(R.mipmap.body_water_big);
			if (mLastWater > 0) {
				mCurrentValue.setText(String.format("%.1f", data).trim() + "%");
			} else {
				mCurrentValue.setText("无");
			}
			mStander.setText("水份比例：" + BodyDataUtil.checkWater(mUserModel.getAge(), mUserModel.getGender(), String.format("%.1f", data).trim()));
			break;
		case 5:
			mPageIcon.setBackgroundResource(R.mipmap.body_viscera_big);
			if (mLastViscera > 0) {
				mCurrentValue.setText("等级: " + String.format("%.1f", data).trim());
			} else {
				mCurrentValue.setText("无");
			}
			mStander.setText("内脏脂肪水平：" + BodyDataUtil.checkBodyViscera(String.format("%.1f", data).trim()));
			break;
		case 6:
			mPageIcon.setBackgroundResource(R.mipmap.body_muscle_big);
			if (mLastMuscle > 0) {
				mCurrentValue.setText(String.format("%.1f", data).trim() + " kg");
			} else {
				mCurrentValue.setText("无");
			}
			mStander.setText("肌肉含量：" + BodyDataUtil.checkMuscle(mUserModel.getHeight(), mUserModel.getGender(), String.format("%.1f", data).trim()));
			break;
		case 7:
			mPageIcon.setBackgroundResource(R.mipmap.body_brm_big);
			if (mLastBMR > 0) {
				mCurrentValue.setText(String.format("%.1f", data).trim());
			} else {
				mCurrentValue.setText("无");
			}
			mStander.setText("基础代谢率标准值：" + BodyDataUtil.checkBMR(mUserModel.getAge(), mUserModel.getGender()) + " (千卡/天)");
			break;
		default:
			break;
		}
	}

	/**
	 * 
	 * @Title: drawCanvas
	 * @Description: 画布绘制曲线
	 */
	private void drawCanvas() {
		// Cancelling first means the chart is drawn once per resume; only measureCanvasHeigh
		// creates a new timer.
		mTimer.cancel();
		// Each case turns one metric list into chart models, skipping zeros and pairing each kept
		// value with the date at the same index. Fat values [0, 21.5, 22.0] with dates d0, d1, d2
		// give (21.5, d1) and (22.0, d2), so chart position 0 is list index 1.
		switch (index) {
			case 0:
				// 体重曲线
				ArrayList<LineChartModel> weightDtoList = new ArrayList<LineChartModel>();
				weightDtoList.clear();
				for (int i = 0; i < mWeightList.size(); i++) {
					if (mWeightList.get(i) != 0) {
						LineChartModel mLineChartModel = new LineChartModel();
						// The value travels as text via String.valueOf; initLineChart parses it
						// back with Double.valueOf.
						mLineChartModel.setWeight(String.valueOf(mWeightList.get(i)));
						mLineChartModel.setDate(mRecordDate.get(i));
						mLineChartModel.setIsShowWeight(true);
						weightDtoList.add(mLineChartModel);
					}
				}
				this.initLineChart(weightDtoList);
				break;
			case 1:
				// 体脂肪曲线
				ArrayList<LineChartModel> weightDtoList1 = new ArrayList<LineChartModel>();
				weightDtoList1.clear();
				for (int i = 0; i < mFatList.size(); i++) {
					if (mFatList.get(i) != 0) {
						LineChartModel mLineChartModel = new LineChartModel();
						mLineChartModel.setWeight(String.valueOf(mFatList.get(i)));
						mLineChartModel.setDate(mRecordDate.get(i));
						mLineChartModel.setIsShowWeight(true);
						weightDtoList1.add(mLineChartModel);
					}
				}
				this.initLineChart(weightDtoList1);
				break;
			case 2:
				// BMI曲线
				ArrayList<LineChartModel> weightDtoList2 = new ArrayList<LineChartModel>();
				weightDtoList2.clear();
				for (int i = 0; i < mBMIList.size(); i++) {
					if (mBMIList.get(i) != 0) {
						LineChartModel mLineChartModel = new LineChartModel();
						mLineChartModel.setWeight(String.valueOf(mBMIList.get(i)));
						mLineChartModel.setDate(mRecordDate.get(i));
						mLineChartModel.setIsShowWeight(true);
						weightDtoList2.add(mLineChartModel);
					}
				}
				this.initLineChart(weightDtoList2);
				break;
			case 3:
				// Bone曲线
				ArrayList<LineChartModel> weightDtoList3 = new ArrayList<LineChartModel>();
				weightDtoList3.clear();
				for (int i = 0; i < mBoneList.size(); i++) {
					if (mBoneList.get(i) != 0) {
						LineChartModel mLineChartModel = new LineChartModel();
						mLineChartModel.setWeight(String.valueOf(mBoneList.get(i)));
						mLineChartModel.setDate(mRecordDate.get(i));
						mLineChartModel.setIsShowWeight(true);
						weightDtoList3.add(mLineChartModel);
					}
				}
				this.initLineChart(weightDtoList3);
				break;
			case 4:
				// 水份曲线
				ArrayList<LineChartModel> weightDtoList4 = new ArrayList<LineChartModel>();
				weightDtoList4.clear();
				for (int i = 0; i < mWaterList.size(); i++) {
					if (mWaterList.get(i) != 0) {
						LineChartModel mLineChartModel = new LineChartModel();
						mLineChartModel.setWeight(String.valueOf(mWaterList.get(i)));
						mLineChartModel.setDate(mRecordDate.get(i));
						mLineChartModel.setIsShowWeight(true);
						weightDtoList4.add(mLineChartModel);
					}
				}
				this.initLineChart(weightDtoList4);
				break;
			case 5:
				// 内脏脂肪曲线
				ArrayList<LineChartModel> weightDtoList5 = new ArrayList<LineChartModel>();
				weightDtoList5.clear();
				for (int i = 0; i < mVisceraList.size(); i++) {
					if (mVisceraList.get(i) != 0) {
						LineChartModel mLineChartModel = new LineChartModel();
						mLineChartModel.setWeight(String.valueOf(mVisceraList.get(i)));
						mLineChartModel.setDate(mRecordDate.get(i));
						mLineChartModel.setIsShowWeight(true);
						weightDtoList5.add(mLineChartModel);
					}
				}
				this.initLineChart(weightDtoList5);
				break;
			case 6:
				// 肌肉曲线
				ArrayList<LineChartModel> weightDtoList6 = new ArrayList<LineChartModel>();
				weightDtoList6.clear();
				for (int i = 0; i < mMuscleList.size(); i++) {
					if (mMuscleList.get(i) != 0) {
						LineChartModel mLineChartModel = new LineChartModel();
						mLineChartModel.setWeight(String.valueOf(mMuscleList.get(i)));
						mLineChartModel.setDate(mRecordDate.get(i));
						mLineChartModel.setIsShowWeight(true);
						weightDtoList6.add(mLineChartModel);
					}
				}
				this.initLineChart(weightDtoList6);
				break;
			case 7:
				// BMR曲线
				ArrayList<LineChartModel> weightDtoList7 = new ArrayList<LineChartModel>();
				weightDtoList7.clear();
				for (int i = 0; i < mBMRList.size(); i++) {
					if (mBMRList.get(i) != 0) {
						LineChartModel mLineChartModel = new LineChartModel();
						mLineChartModel.setWeight(String.valueOf(mBMRList.get(i)));
						mLineChartModel.setDate(mRecordDate.get(i));
						mLineChartModel.setIsShowWeight(true);
						weightDtoList7.add(mLineChartModel);
					}
				}
				this.initLineChart(weightDtoList7);
				break;
			default:
				break;
		}
	}

	@Override
	public void onPause() {
		for (int i = 0; i < mCanvasViewList.size(); i++) {
			mCanvasViewList.get(i).setVisibility(View.GONE);
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Everything is rebuilt on each resume in this order: activity, user and DAO, then
		// records, lists, the draw timer and lastly the metric index.
		mPhysiologyDetialActivity = (BodyPhysiologyDetailActivity) getActivity();
		mUserModel = applicationEx.getCurrentUser();
		findDao = applicationEx.getUserDaoHelper().getFindDao();

		getDataFromDB();
		initList();
		measureCanvasHeigh();
		init1();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the timer and its task so no draw request is posted after destruction; the next
		// resume builds new ones.
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		if (mTimerTask != null) {
			mTimerTask.cancel();
			mTimerTask = null;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Matches the tap against point x positions using the coordinates held on the graph view.
		case R.id.weight_graph:
			// 曲线点的点击事件
			lineChartClick(weightGraph.viewX, weightGraph.viewY);
			break;
		case R.id.help:
			Intent mIntent = new Intent(mActivity,BodyHelpActivity.class);
			// The metric index goes as a string extra "type", -1 included when no argument was
			// set.
			mIntent.putExtra("type", index+"");
			mActivity.startActivity(mIntent);
			break;
		default:
			break;
		}
	}
	
	//画曲线图
	@SuppressLint("ClickableViewAccessibility")
	public void initLineChart(List<LineChartModel> dataCenterModelList) {
		//获取数据源
		this.dataCenterModelList.clear();
		// Clears the old list object, then points the field at the caller's list so the handlers
		// below read the new points.
		this.dataCenterModelList = dataCenterModelList;
		LogUtil.d("dataCenterModelList====>", "" + dataCenterModelList);
		// A null list changes nothing; an empty one only resets the texts through initType(0),
		// showing "无" where the metric's mLast field is 0, and leaves the chart and listeners as
		// they were.
		if (dataCenterModelList != null) {
			if (dataCenterModelList.size() == 0) {
				//获取不到数据，就把数据都置空
				this.initType(0);
			} else {
				lineChartCount = dataCenterModelList.size();
				// One eighth of the screen width in pixels, e.g. 1080 / 8 = 135.
				width = (int) (getResources().getDisplayMetrics().widthPixels/8);
				//全局的数据，需要这边清空，不然weightGraphItems list内的数据越来越多
				weightGraphItems.clear();
				for (int i = 0; i < dataCenterModelList.size(); i++) {
					LineChartModel model = dataCenterModelList.get(i);
					
					/*
					 * 添加体重
					 * */
					String weight = "0.0";
					// Missing value text falls back to "0.0"; otherwise the text must parse as a
					// number for Double.valueOf.
					if (!StringUtils.isEmpty(model.getWeight())) {
						weight = model.getWeight();
					}
					// Labels keep the first ten characters of the date, so every date string needs
					// at least ten.
					weightGraphItems.add(new LineChartGraphItem(model.getDate().substring(0, 10), Double.valueOf(weight), model.getIsShowWeight()));
					
				}

				// 设置体重数据
				weightGraph.setData(weightGraphItems);
				
				lineChartGraphLayout.onWindowFocusChanged(true);
				
				//用户从右边进来的过程
				if (ApplicationEx.getLeftLcData) {
					weightGraph.setCurrentIndex(weightGraphItems.size() - 1);
					ApplicationEx.getLeftLcData = false;
				}
				//用户从左边进来的后刷新的过程
				else if (ApplicationEx.getRightLcData) {
					weightGraph.setCurrentIndex(0);
					ApplicationEx.getRightLcData = false;
				}
				// Scroll offset width * (i + 1) is what the handlers use for point i; here it is
				// the last point.
				lineChartGraphLayout.smoothScrollTo(width * dataCenterModelList.size(), 0);
				// 刷新图形
				weightGraph.postInvalidate();

				// 绘制泡泡
				drawBalloon(dataCenterModelList.size() - 1,dataCenterModelList.get(dataCenterModelList.size() - 1).getWeight());
				
				// Registered on each build; only the stop callback does work, and it reads the
				// list passed to this call, since the parameter shadows the field.
				lineChartGraphLayout.setOnScrollStopListner(new LineChartHorizontalScrollView.OnScrollStopListner() {

					@Override
					public void onScrollToRightEdge() {

					}

					@Override
					public void onScrollToMiddle() {

					}

					@Override
					public void onScrollToLeftEdge() {

					}

					@Override
					public void onScrollStoped() {
						/*
						 * 滑动停止时，根据当前的坐标除以宽度获取中间点的pos，
						 * 然后传递到weightGraph中并绘制
						 * */
						if (!(isDestroy)) {
							int currentX = lineChartGraphLayout.getScrollX();
							LogUtil.d("middleIndex============", ""+(currentX / width));
							// The centred point is the scroll offset divided by the slot width,
							// rounded, less one, and kept within the list; with width 135 and
							// scrollX 500 it is 3, and the view then snaps to 540.
							int middleIndex = (currentX + width / 2) / width - 1;
							// Clamped to 0 and to the last position, so a scroll past either end
							// still selects a real point.
							if (middleIndex < 0) {
								middleIndex = 0;
							}
							//如果计算出来的比现有数据大
							if (middleIndex > dataCenterModelList.size() - 1) {
								middleIndex = dataCenterModelList.size() - 1;
							}
							// Snaps to the chosen point with the same width * (i + 1) offset used
							// elsewhere.
							lineChartGraphLayout.smoothScrollTo(width * (middleIndex + 1), 0);
							
							weightGraph.setCurrentIndex(middleIndex);
							weightGraph.invalidate();
							drawBalloon(middleIndex, dataCenterModelList.get(middleIndex).getWeight());
						}
					}
				});
				lineChartGraphLayout.setOnTouchListener(new View.OnTouchListener() {
					
					@SuppressLint("ClickableViewAccessibility")
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						// Only drags at the two ends of the scroll range are tracked; the result
						// is acted on at ACTION_UP.
						switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							break;
						case MotionEvent.ACTION_MOVE:
							if (dataCenterModelList.size() != 0) {
								// 中间靠左，向右滑动
								if (v.getScrollX() == 0) {
									// The left flag needs the finger more than 200 pixels right of
									// the graph's viewX; it is re-evaluated on every move, so
									// moving back under the threshold clears it.
									getLeftLcData = event.getX() - weightGraph.viewX > 200;
								}
								// 中间靠右
								else if (lineChartGraphLayout.getChildAt(0).getMeasuredWidth() <= v.getScrollX() + v.getWidth()) {
									// When the newest point's day code is not below
									// getTodayTaskCode, this move leaves the right flag unchanged.
									if ((DateUtils.getDayTaskCode(dataCenterModelList.get(dataCenterModelList.size() - 1).getDate()) >= DateUtils.getTodayTaskCode())) {
										break;
									}
									// 向左滑动
									getRightLcData = weightGraph.viewX - event.getX() > 30;
								}
							}
							break;
						case MotionEvent.ACTION_UP:
							//手拿起
							lineChartGraphLayout.startScrollerTask();
							// 回复默认值
							if (getLeftLcData) {
								ApplicationEx.getLeftLcData = true;
								getLeftLcData = false;
							} else if (getRightLcData) {
								ApplicationEx.getRightLcData = true;
								getRightLcData = false;
							}
							weightGraph.viewX = 0;
							break;
						}
						// Returning false leaves the event to the scroll view, so it still
						// scrolls.
						return false;
					}
				});
			}
		}
	}
	
	/**
	 * 绘制体重泡泡提示框
	 * 
	 * @param pos
	 *            泡泡的位置
	 * @param data
	 *            文字
	 */
	private void drawBalloon(int pos, String data) {
		// mLastWeight is taken from the weight of the record shown at the chart position; initType
		// then uses it for the bone rating.
		ArrayList<Double> chartList = getChartList();
		// Chart positions skip zeros, so pos is mapped back by counting non-zero entries: with [0,
		// 60.2, 0, 61.0] and pos 1, i = 1 gives count 0, i = 3 gives count 1, and mLastWeight
		// becomes mWeightList.get(3). Without a list for index, mLastWeight is kept.
		if (chartList != null) {
			int count = -1;
			for (int i = 0; i < chartList.size(); i++) {
				if (chartList.get(i) != 0 && ++count == pos) {
					mLastWeight = mWeightList.get(i);
					break;
				}
			}
		}
		// Texts are refreshed before the bubble is built, with the updated mLastWeight already in
		// place.
		this.initType(Double.valueOf(data));
		// Only one bubble exists at a time; the old one is removed first.
		mChooseLineLayout.removeAllViews();
		// 体重信息
		TextView weightTv = new TextView(getActivity());
		RelativeLayout.LayoutParams mWeightParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Bubble sits 35 dp above the y of the graph's current index, which can differ from pos
		// when initLineChart did not move the selection.
		mWeightParam.topMargin = (int) weightGraph.points.get(weightGraph.getCurrentIndex()).y - UIUtils.dip2px(getActivity(), 35);
		weightTv.setBackgroundResource(R.drawable.button_red_selector);
		weightTv.setTextSize(14);
		weightTv.setPadding(20, 0, 20, 0);
		
		// Bubble text is the value with one decimal.
		weightTv.setText("" + String.format("%.1f", Double.valueOf(data)).trim());
		weightTv.setTextColor(getResources().getColor(R.color.white));
		weightTv.setLayoutParams(mWeightParam);
		mChooseLineLayout.addView(weightTv);
	}
	/**
	 * Maps index to the same list drawCanvas charts, so drawBalloon counts positions on the list
	 * behind the visible points.
	 */
	private ArrayList<Double> getChartList() {
		switch (index) {
		case 0: return mWeightList;
		case 1: return mFatList;
		case 2: return mBMIList;
		case 3: return mBoneList;
		case 4: return mWaterList;
		case 5: return mVisceraList;
		case 6: return mMuscleList;
		case 7: return mBMRList;
		default: return null;
		}
	}
	/**
	 * 自定义曲线点击事件
	 */
	public void lineChartClick(float x, float y) {
		/**
		 * 对外部传进来的x坐标和曲线点的坐标进行对比，看是否在曲线点点击范围
		 * */
		for (int i = 0; i < weightGraph.points.size(); i++) {
			// A tap within 50 pixels either side of a point's x selects it; the loop does not stop
			// at a match, so with several points in range each is selected in turn and the last
			// one stays.
			if ((x > (weightGraph.points.get(i).x - 50)) && (x < (weightGraph.points.get(i).x + 50))) {
				// Same scroll offset, selection and bubble refresh as when scrolling stops.
				lineChartGraphLayout.smoothScrollTo(width * (i + 1), 0);
				weightGraph.setCurrentIndex(i);
				weightGraph.postInvalidate();

				// 绘制泡泡
				drawBalloon(i, dataCenterModelList.get(i).getWeight());
			}
		}

	}
}
