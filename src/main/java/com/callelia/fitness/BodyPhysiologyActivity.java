/*
 * Shows a user's body-composition readings for one day: weight, BMI and five scale metrics, plus
 * girth norms and best weight worked out from height. On start it fills the local store from the
 * server when the store is empty. It then loads the newest stored record, or parses a raw hex
 * reading passed in the intent extra "ReciveData". A calendar pager loads the record for whichever
 * date text it sets, first from the local store and then from the server. Saving sends height and
 * weight to the profile service and then replaces today's stored record. It also uploads pending
 * records and can post a summary through sendDataToQQ.
 */
package com.callelia.fitness;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.callelia.fitness.db.BlueToothWeightingModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.json.UserBodyFatDataDto;
import com.callelia.fitness.json.UserBodyFatDataListDto;
import com.callelia.fitness.util.BodyDataUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UmengUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.WeightScaleCalendarUtil;
import com.callelia.fitness.view.ScrollGridView;
import com.callelia.fitness.view.WrapContentHitghViewPager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as its own gesture listener. Every callback is a no-op, so the detector watches
 * touches without consuming them.
 */
public class BodyPhysiologyActivity extends BaseActivity implements View.OnClickListener,	GestureDetector.OnGestureListener {

	private Button mBack, mSaveData, mSaveHight;
	private TextView mWeightText,  mBust, mWaistline, mHip, mArm, mThigh, mCrus, mWeightStandarTextView, mWeightBestTextView, mHealthlyHelp, mTodayData, mHealthlyContent;
	private RelativeLayout mSaveDataLayout, mToTodayLayout, bgLayout;
	private EditText mHeightTextView;
	private LinearLayout mRootLayout,noSelectDateLayout;
	private ImageView mShare, mWeightArrow,calendarViewLine;

	private ScrollGridView mGridView;
	private GridViewAdapter mGridViewAdapter;
	private ArrayList<String> GridViewList;
	private Button toTodayBtn;
	private ImageButton lastMonthBtn,nextMonthBtn;
	private LinearLayout mSelectDataTitleLayout;
	public TextView noSelectDateText;
	private TextView selectDateText;
	private LinearLayout calendarAllView;
	private WrapContentHitghViewPager mViewPager;
	private WeightScaleCalendarUtil mWeightScaleCalendarUtil;
	public String curDate;
	public String initDate;
	private RelativeLayout calendarView,noSelectDateAllLayout;
	private RelativeLayout mContectWeighting;
	private GridView title_gView;
	/**
	 * One map per stored record, with "date" and "weight" string keys. The same list object is
	 * handed to WeightScaleCalendarUtil, so it is cleared and refilled in place and never
	 * replaced.
	 */
	public ArrayList<Map<String, Object>> weightList = new ArrayList<Map<String, Object>>();
	private BlueToothWeightingModel mBlueToothWeightingModel;
	protected final int SHIFT_HEIGHT = 95;
	protected int screenHeight = 0;
	/**
	 * Shared by every request in this screen; each new request replaces it, and the response
	 * handlers dismiss whichever dialog it holds at that moment.
	 */
	private ProgressDialog pd;
	private UserModel user;
	/**
	 * Weight in kg currently shown; it feeds the BMI calculation, the save request and the bone
	 * status check.
	 */
	private double mWeight = 0;
	/**
	 * Height in cm; it changes only through clearHightTextFocus after passing the 130–240 check.
	 */
	private int mHeight = 0;
	private Handler mGetDataHandler;
	Animation leftInAnimation;
	Animation rightInAnimation;
	Animation leftOutAnimation;
	Animation rightOutAnimation;
	
	private GestureDetector detector;
	
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		
	}
	/**
	 * Ends the analytics page and then the session, mirroring the start-then-resume order in
	 * onResume.
	 */
	@Override
	public void onPause(){
		 super.onPause();
			MobclickAgent.onPageEnd("健康数据页面"); 
	  	  	MobclickAgent.onPause(this);   
		
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_body_physiology);
		user = applicationEx.getCurrentUser();
		mHeight = user.getHeight();
		mWeight = DoubleUtil.round(user.getCurrentWeight(), 1);
		GridViewList = new ArrayList<String>();
		mBlueToothWeightingModel = new BlueToothWeightingModel();
		screenHeight = Utils.getScreenHeight(this);
		// Must run before registListener, whose date watcher passes mGetDataHandler to the server
		// request.
		initGetDateHandler();
		initView();//初始化部件
		registListener();//注册监听
		// Runs after initView and registListener because it touches the grid, the form views and
		// the adapter those create.
		checkDbDataIsEmp();
		// Moves initial focus onto the weight label, away from the height EditText.
		mWeightText.setFocusable(true);
		mWeightText.setFocusableInTouchMode(true);
		mWeightText.requestFocus();
	}
	
	/**
	 * Decides where the first record comes from. If the device-log and weighting tables are both
	 * empty, it asks the server for recent data and builds the screen in the handler. Otherwise it
	 * builds the screen at once from the local store.
	 */
	private void checkDbDataIsEmp(){
		Handler mHandler=new Handler(){
			@Override
			public void handleMessage(android.os.Message msg) {
				super.handleMessage(msg);
				Result result = Result.parse(msg.obj.toString());
				if (result.OK()) {
					ArrayList<BlueToothWeightingModel> list=UserBodyFatDataListDto.parse(msg.obj.toString());
					// Stores every record the server returned, so the steps below find them
					// locally.
					for(BlueToothWeightingModel model:list){
						applicationEx.getDBService().saveBlueToothWeightingModel(model);
					}
					// Same order as the local branch. The newest record has to be loaded before
					// initGridViewList reads it, and the adapter has to exist before getData,
					// whose parse path calls notifyDataSetChanged.
					updataWeigthData();
					getLastBodyData();
					initGridViewList();//初始化gridview
					updataBodilyForm();
					getData();
                }else{
                	Toast.makeText(BodyPhysiologyActivity.this, "数据获取失败，请重试", Toast.LENGTH_LONG).show();
                	finish();
                }
				pd.dismiss();
			};
		};
		
		// When both lists are empty, the screen content is built only after the server answers. A
		// failed answer closes the activity.
		if (applicationEx.getDBService().findAllDeviceLogModel().size() == 0
				&& applicationEx.getDBService().findAllWeightingData().size() == 0) {
			applicationEx.get7DayData(BodyPhysiologyActivity.this,mHandler);
			pd = Utils.customProgressDialog(BodyPhysiologyActivity.this, "正在获取数据...");
		}else {
			getLastBodyData();
			initGridViewList();//初始化gridview
			updataBodilyForm();
			getData();
		}
	}
	
	/**
	 * Handles the server answer for a single date requested by the date watcher. A non-null "data"
	 * object is saved and weightList is rebuilt. The displayed date is then looked up again
	 * locally, so the grid and the calendar show the new record.
	 */
	private void initGetDateHandler(){
		mGetDataHandler = new Handler() {
			@Override
			public void handleMessage(android.os.Message msg) {
				super.handleMessage(msg);
				Result result = Result.parse(msg.obj.toString());
				if (result.OK()) {
					try {
						// A successful result can still carry no "data" object for that day. That
						// case shows a notice instead of parsing.
						JSONObject mDataJsonObject = new JSONObject(msg.obj.toString()).optJSONObject("data");
						if (mDataJsonObject != null) {
							// Records are parsed with the current user's server id attached before
							// they are saved.
							applicationEx.getDBService().saveBlueToothWeightingModel(UserBodyFatDataDto.parse(msg.obj.toString(),applicationEx.getCurrentUser().getServerId()));
			            	 updataWeigthData();
			            	 ArrayList<BlueToothWeightingModel> mBlueToothWeightingModelList = new ArrayList<BlueToothWeightingModel>();
		            		 // Uses the date text as the key, parsed with the "yyyy-MM-dd" pattern
		            		 // the calendar writes.
		            		 mBlueToothWeightingModelList=(ArrayList<BlueToothWeightingModel>)applicationEx.getDBService().selectBlueToothWeightingByData(DateUtils.date2long(noSelectDateText.getText().toString().trim(), "yyyy-MM-dd"));
		            		 if(mBlueToothWeightingModelList.size()>0){
		            			    mBlueToothWeightingModel = mBlueToothWeightingModelList.get(0);
									initModel();
									mGridViewAdapter.notifyDataSetChanged();
									mWeightScaleCalendarUtil.notifyDataChange();
		            		 }
						}else{
							Toast.makeText(BodyPhysiologyActivity.this, "这一天没有数据哦~亲", Toast.LENGTH_LONG).show();
						}
					} catch (Exception e) {
						Toast.makeText(BodyPhysiologyActivity.this, "数据获取失败，请重试", Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(BodyPhysiologyActivity.this, "数据获取失败，请重试", Toast.LENGTH_LONG).show();
					
				}
				pd.dismiss();
			}
		};
	}
	
	
	/**
	 * Replaces the empty model from onCreate with the record for the newest stored date. A max
	 * date of 0 is taken as an empty store, and the empty model is kept.
	 */
	private void getLastBodyData(){
		long mMaxDataLong = applicationEx.getDBService().findMaxWeightingData();
		if (mMaxDataLong != 0) {
			mBlueToothWeightingModel = (BlueToothWeightingModel) applicationEx.getDBService().selectBlueToothWeightingByData(mMaxDataLong).get(0);
		}
	}
	
	private void initView() {
		mGridView = (ScrollGridView) findViewById(R.id.gridview);
		mBack = (Button) findViewById(R.id.act_body_physiology_back);
		toTodayBtn = (Button) findViewById(R.id.to_today_btn);
		lastMonthBtn = (ImageButton) findViewById(R.id.last_month_btn);
		nextMonthBtn = (ImageButton) findViewById(R.id.next_month_btn);
		calendarViewLine = (ImageView)findViewById(R.id.calendarViewLine);
		calendarView = (RelativeLayout)findViewById(R.id.calendarView);
		
		selectDateText = (TextView) findViewById(R.id.select_date_title_text);
		noSelectDateText = (TextView) findViewById(R.id.act_body_physiology_title_btn);
        bgLayout = (RelativeLayout) findViewById(R.id.bgLayout);
		calendarAllView = (LinearLayout) findViewById(R.id.calendarAllView);
		
		noSelectDateAllLayout = (RelativeLayout)findViewById(R.id.act_body_physiology_title_layout);
		noSelectDateLayout = (LinearLayout) findViewById(R.id.act_body_physiology_select_layout);
		
		mContectWeighting = (RelativeLayout) findViewById(R.id.contect_weighting);
		mRootLayout = (LinearLayout) findViewById(R.id.root_layout);
		mHealthlyHelp = (TextView) findViewById(R.id.see_more);
		mWeightText = (TextView) findViewById(R.id.body_weight);
		mHeightTextView = (EditText) findViewById(R.id.act_body_height_text);
		mWeightStandarTextView = (TextView) findViewById(R.id.body_weight_standard);
		mWeightBestTextView = (TextView) findViewById(R.id.body_weight_best);
		mBust = (TextView) findViewById(R.id.act_physiology_bust);
		mWaistline = (TextView) findViewById(R.id.act_physiology_waistline);
		mHip = (TextView) findViewById(R.id.act_physiology_hip);
		mArm = (TextView) findViewById(R.id.act_physiology_arm);
		mThigh = (TextView) findViewById(R.id.act_physiology_thigh);
		mCrus = (TextView) findViewById(R.id.act_physiology_crus);
		mSaveDataLayout=(RelativeLayout)findViewById(R.id.bottomView);
		mSaveData = (Button)findViewById(R.id.save);
		mToTodayLayout=(RelativeLayout)findViewById(R.id.toTodayView);
		mTodayData = (TextView)findViewById(R.id.to_today_text);
		mShare = (ImageView)findViewById(R.id.act_body_physiology_share);
		mSelectDataTitleLayout =  (LinearLayout)findViewById(R.id.select_date_title);
		mHealthlyContent = (TextView)findViewById(R.id.help_content);
		mSaveHight = (Button)findViewById(R.id.act_Bodyphysiology_record_height);
		mWeightArrow = (ImageView)findViewById(R.id.arrow);
		title_gView = (GridView) findViewById(R.id.calendar_week);
		mViewPager = (WrapContentHitghViewPager) findViewById(R.id.calendar_day);
		// Uses the default locale, unlike the Locale.US strings that are later parsed back into
		// numbers; this text is only displayed.
		mWeightText.setText(String.format("%.1f", mWeight).trim());
		mTodayData.setText("今天的日期："+DateUtils.getCurrentDate("yyyy-MM-dd"));
		setTitleGirdView();
		// Only builds the detector. It receives events through dispatchTouchEvent.
		detector = new GestureDetector(this);
		// weightList must be filled before initCalendar hands it to the calendar utility.
		updataWeigthData();
		initCalendar();
	}

	/**
	 * Clears weightList and refills it with one date/weight map per stored record. This
	 * is the same list given to WeightScaleCalendarUtil in initCalendar.
	 */
	private void updataWeigthData() {
		ArrayList<BlueToothWeightingModel> mBodyWeightList = new ArrayList<BlueToothWeightingModel>();
		mBodyWeightList = (ArrayList<BlueToothWeightingModel>) applicationEx.getDBService().findAllWeightingData();
		weightList.clear();
		for (BlueToothWeightingModel blueToothWeightingModel : mBodyWeightList) {
			 Map<String, Object> map =new HashMap<String, Object>();
			 map.put("date", blueToothWeightingModel.getRecordDateString());
			 map.put("weight", String.format("%.1f", blueToothWeightingModel.getRweight()).trim());
			 weightList.add(map);
		}
	}

	private void getData() {
		Intent mIntent = getIntent();
		// The extra is present only when this screen opens with a fresh scale reading. The save
		// bar then appears so the reading can be stored.
		if (mIntent.getStringExtra("ReciveData") != null) {
			initDataModelFromWeighting(mIntent.getStringExtra("ReciveData"));
			mSaveDataLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 根据接收的体脂仪的字符串，转换数据，初始化数据模型
	 * ***/
	private void initDataModelFromWeighting(String message) {

		// mWeight must be set before caculateBMI runs on the next line, since BMI uses it. The
		// offsets index the hex string after its "cf" prefix. Hex "02BC" at offsets 6–10 is 700,
		// and 700 / 10 gives 70.0 kg. Locale.US keeps a point as the decimal mark, so parseFloat
		// can read the formatted text.
		mWeight = Float.parseFloat(String.format(Locale.US, "%.1f",subStringData(message, 6, 10) / 10f).trim());
		double mBoneWeight = subStringData(message, 14, 16) / 10d;
		mBlueToothWeightingModel.setRbmi(caculateBMI());
        mBlueToothWeightingModel.setRweight(mWeight);
        mBlueToothWeightingModel.setRbodyfat(subStringData(message, 10, 14) / 10d);
        mBlueToothWeightingModel.setRbodywater(subStringData(message, 22, 26) / 10d);
        mBlueToothWeightingModel.setRbone(mBoneWeight);
        mBlueToothWeightingModel.setRmuscle(subStringData(message, 16, 20) / 10d);
        mBlueToothWeightingModel.setRvisceralfat(subStringData(message, 20, 22));
        mBlueToothWeightingModel.setRbmr(subStringData(message, 26, 30));
        
		// Refills the six grid values in the fixed order BMI, visceral fat, water, body fat,
		// muscle, bone. GridViewAdapter and mItemClickListener both rely on this order by
		// position.
		GridViewList.clear();
		GridViewList.add(String.format(Locale.US, "%.1f", caculateBMI()).trim());
		GridViewList.add(String.format(Locale.US, "%.1f", (double) subStringData(message, 20, 22)).trim());
		GridViewList.add(String.format(Locale.US, "%.1f", subStringData(message, 22, 26) / 10d).trim());
		GridViewList.add(String.format(Locale.US, "%.1f", subStringData(message, 10, 14) / 10d).trim());
		GridViewList.add(String.format(Locale.US, "%.1f", subStringData(message, 16, 20) / 10d).trim());
		GridViewList.add(String.format(Locale.US, "%.1f", mBoneWeight).trim());
		mGridViewAdapter.notifyDataSetChanged();
		updataBodilyForm();
	}
	
	/**
	 * 秤的数据解析方法
	 * ***/
	private int subStringData(String message,int start,int end){
		// Returns the hex value of characters [start, end) after the two-character "cf" prefix, or
		// 0 for any message without that prefix. The widest field ends at offset 30, so a prefixed
		// message shorter than 32 characters makes substring throw. A non-hex character makes
		// Integer.valueOf throw.
		String msg = "";
		int result = 0;
		if (message.startsWith("cf")) {
			msg = message.substring(2);
			result = Integer.valueOf(msg.substring(start, end), 16);
		}else{
			result = 0;
		}
		return result;
	}

	private void initGridViewList() {
		initModel();
		mGridViewAdapter = new GridViewAdapter(this, GridViewList);
		mGridView.setAdapter(mGridViewAdapter);
	}
	
	/**
	 *  身宫指数法解析计算公式
	 *  *****/
	public static final double MAN_BUST_PARAM = 0.48;                  //男胸围身宫指数
	public static final double MAN_WAIST_PARAM = 0.47;                 //男腰围身宫指数
	public static final double MAN_HIP_PARAM = 0.51;                   //男臀围身宫指数
	/**
	 * Used only in the women's best-weight formula in updataBodilyForm: 43.2 + (height − 150) ×
	 * 0.452. At 160 cm that gives 43.2 + 10 × 0.452 = 47.72 before Utils.keepDecimal.
	 */
	public static final int HEIGHT_CONSTANT = 150;                     //常数(仅限女性)
	public static final double WOMAN_BUST_PARAM1 = 0.532;              //胸围公式常数--女
	public static final double WOMAN_BUST_PARAM2 = 79.5;               //胸围公式常数--女
	public static final double WOMAN_WAIST_PARAM1 = 0.372;             //腰围公式常数--女
	public static final double WOMAN_WAIST_PARAM2 = 55.5;              //腰围公式常数--女
	public static final double WOMAN_HIP_PARAM1 = 0.54;                //臀围公式常数--女
	public static final double WOMAN_HIP_PARAM2 = 81;                  //臀围公式常数--女
	public static final double WOMAN_ARM_PARAM1 = 0.13;                //臂围公式常数--女
	public static final double WOMAN_ARM_PARAM2 = 23.4;                //臂围公式常数--女
	public static final double WOMAN_THIGH_PARAM1 = 0.26;              //腿围公式常数--女
	public static final double WOMAN_THIGH_PARAM2 = 46.8;              //腿围公式常数--女
	public static final double WOMAN_CALF_PARAM1 = 0.156;              //小腿公式常数--女
	public static final double WOMAN_CALF_PARAM2 = 28.1;               //小腿公式常数--女
	
	
	/*****
	 *  根据体重和身高计算BMI
	 * ****/
	private double caculateBMI(){
		// BMI is weight in kg × 10000 / height² in cm, rounded to one decimal by the ".#" pattern.
		// At 70 kg and 175 cm: 700000 / 30625 = 22.857…, which becomes 22.9. With a height of 0 or
		// less the division is skipped and bmi stays 0. At the 240 cm cap the int square is 57600.
		double bmi=0;
		DecimalFormat format=new DecimalFormat(".#", new DecimalFormatSymbols(Locale.US));

		if(bmi==0 && mHeight>0){
			bmi=(mWeight*10000/(mHeight*mHeight));
		}
		return Double.parseDouble(format.format(bmi));
	}
	
	/**
	 * 根据接收的数据更新控件
	 */
	private void updataBodilyForm() {
		// Redraws the weight, the height field and every height-based norm. It is called again
		// whenever mHeight or mWeight changes.
		mWeightText.setText(String.format("%.1f", mWeight).trim());
		mHeightTextView.setText(mHeight+ "");
		// For 女, six girths come from Utils.getNormOfWoman with the paired WOMAN_* constants.
		// Otherwise only bust, waist and hip are computed and the rest show "无".
		if (user.getGender().equals("女")) {
			mBust.setText(Utils.getNormOfWoman(mHeight, WOMAN_BUST_PARAM1, WOMAN_BUST_PARAM2)+"cm");//胸围
			mWaistline.setText(Utils.getNormOfWoman(mHeight, WOMAN_WAIST_PARAM1, WOMAN_WAIST_PARAM2)+"cm");//腰围
			mHip.setText(Utils.getNormOfWoman(mHeight, WOMAN_HIP_PARAM1, WOMAN_HIP_PARAM2)+"cm");//臀围
			mArm.setText(Utils.getNormOfWoman(mHeight, WOMAN_ARM_PARAM1, WOMAN_ARM_PARAM2)+"cm");//臂围
			mThigh.setText(Utils.getNormOfWoman(mHeight, WOMAN_THIGH_PARAM1, WOMAN_THIGH_PARAM2)+"cm");//腿围
			mCrus.setText(Utils.getNormOfWoman(mHeight, WOMAN_CALF_PARAM1, WOMAN_CALF_PARAM2)+"cm");//小腿
		} else {
			mBust.setText(Utils.getNormOfMan(mHeight, MAN_BUST_PARAM)+"cm");//胸围
			mWaistline.setText(Utils.getNormOfMan(mHeight, MAN_WAIST_PARAM)+"cm");//腰围
			mHip.setText(Utils.getNormOfMan(mHeight, MAN_HIP_PARAM)+"cm");//臀围
			mArm.setText("无");
			mThigh.setText("无");
			mCrus.setText("无");
		}
		if(user.getGender().equals("女")){
			mWeightBestTextView.setText(Utils.keepDecimal(43.2 + (mHeight - HEIGHT_CONSTANT) * 0.452)+"");//最佳体重
		}else{
			mWeightBestTextView.setText("男性无");
		}
		mWeightStandarTextView.setText(Utils.countNormWeight(mHeight));
	}
	

	private void registListener() {
		mBack.setOnClickListener(this);
		mGridView.setOnItemClickListener(mItemClickListener);
		lastMonthBtn.setOnClickListener(this);
		nextMonthBtn.setOnClickListener(this);
		noSelectDateLayout.setOnClickListener(this);
		mContectWeighting.setOnClickListener(this);
		mHealthlyHelp.setOnClickListener(this);
		mRootLayout.setOnClickListener(this);
		mSaveData.setOnClickListener(this);
		mWeightText.setOnClickListener(this);
		bgLayout.setOnClickListener(this);
		mShare.setOnClickListener(this);
		mSelectDataTitleLayout.setOnClickListener(this);
		mSaveHight.setOnClickListener(this);
		mWeightArrow.setOnClickListener(this);
		
		
		// Shows the jump-to-today bar whenever the displayed month (yyyy-MM) differs from the
		// current month. These watchers are attached only after initView has built the calendar,
		// so text set while the calendar is built does not fire them.
		selectDateText.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,	int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			   if (!selectDateText.getText().toString().trim().equals(DateUtils.getCurrentDate("yyyy-MM"))) {
				   mToTodayLayout.setVisibility(View.VISIBLE);
			   }else {
				   mToTodayLayout.setVisibility(View.GONE);
			   }
			}
		});
		
		// Each change of the selected date loads that day. A local hit refreshes the grid at once.
		// A miss starts a server request answered by mGetDataHandler, with a progress dialog.
		noSelectDateText.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,	int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				ArrayList<BlueToothWeightingModel> mBlueToothWeightingModelList = new ArrayList<BlueToothWeightingModel>();
				mBlueToothWeightingModelList=(ArrayList<BlueToothWeightingModel>)applicationEx.getDBService().selectBlueToothWeightingByData(DateUtils.date2long(noSelectDateText.getText().toString().trim(), "yyyy-MM-dd"));
				if (mBlueToothWeightingModelList.size()>0) {
					 mBlueToothWeightingModel = mBlueToothWeightingModelList.get(0);
					initModel();
					mGridViewAdapter.notifyDataSetChanged();
				}else {
					applicationEx.getWeightScaleDataByDate(BodyPhysiologyActivity.this, noSelectDateText.getText().toString().trim(), mGetDataHandler);
					pd = Utils.customProgressDialog(BodyPhysiologyActivity.this, "正在获取数据...");
				}
				
			}
		});
	}
	
	/**
	 * Uses the record's weight unless it is 0, in which case the user's stored current weight is
	 * used, cast through float. It then rebuilds the six grid strings in the same order as
	 * initDataModelFromWeighting.
	 */
	private void initModel(){
		if (mBlueToothWeightingModel.getRweight() != 0) {
			mWeight = mBlueToothWeightingModel.getRweight();
		}else {
			mWeight = (float)user.getCurrentWeight();
		}
		mWeightText.setText(String.format("%.1f", mWeight).trim());
		GridViewList.clear();
		GridViewList.add(String.format(Locale.US, "%.1f", caculateBMI()).trim());
		GridViewList.add(String.format(Locale.US, "%.1f", mBlueToothWeightingModel.getRvisceralfat()).trim());
		GridViewList.add(String.format(Locale.US, "%.1f", mBlueToothWeightingModel.getRbodywater()).trim());
		GridViewList.add(String.format(Locale.US, "%.1f", mBlueToothWeightingModel.getRbodyfat()).trim());
		GridViewList.add(String.format(Locale.US, "%.1f", mBlueToothWeightingModel.getRmuscle()).trim());
		GridViewList.add(String.format(Locale.US, "%.1f", mBlueToothWeightingModel.getRbone()).trim());
	}

	/**
	 * Hiding the keyboard throws when nothing has focus, and that is caught. An empty field puts
	 * the current height back. mHeight takes the typed value only after it passes the 130–240
	 * check. Only an accepted height refreshes the form and can be
	 * saved.
	 */
	private void clearHightTextFocus(boolean mIsUpdataBodyData) {
		// The keyboard is hidden before the height is read, so it closes whether or not the value
		// is accepted.
		try {
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		if (!mHeightTextView.getText().toString().equals("")) {
			if (mHeightTextView.hasFocus()) {
				mHeightTextView.clearFocus();
			}
			// parseInt throws on text that is not a whole number; nothing in this method catches
			// that.
			int mNewHeight = Integer.parseInt(mHeightTextView.getText().toString());
			if (mNewHeight < 130) {
				mHeightTextView.setError("身高过低,请重新输入");
			} else if (mNewHeight > 240) {
				mHeightTextView.setError("身高过高,请重新输入");
			} else {
				mHeight = mNewHeight;
				updataBodilyForm();
				// The height button passes true and sends the height with the stored weight. A tap
				// on the root layout passes false, which only updates the form.
				if (mIsUpdataBodyData) {
					updataUserModel(false);
				}
			}
		} else {
			mHeightTextView.setText(mHeight + "");
		}
	}

	/**
	 * Routes taps from the views registered in registListener. The back button and the dim
	 * background both close the calendar overlay; back finishes the activity when the calendar is
	 * not showing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.root_layout:
			clearHightTextFocus(false);
			break;
		case R.id.act_body_physiology_back:
			if (calendarView.isShown()) {
				noSelectDateAllLayout.setVisibility(View.VISIBLE);
				calendarAllView.setVisibility(View.GONE);
				bgLayout.setVisibility(View.GONE);
			}else {
				finish();
			}
			break;
		case R.id.last_month_btn:
			// Moves the calendar pager one page with smooth scrolling.
			mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
			break;
		case R.id.next_month_btn:
			mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
			break;
		case R.id.act_body_physiology_select_layout:	
			if (!calendarAllView.isShown()) {
				showCalendar();
			}else {
				disCalendar();
			}
			break;
		case R.id.act_body_physiology_share:
			String mShareContent="";
		    // Captures the scroll view as a bitmap and shares it with empty text. Nothing is
		    // shared when the capture returns null.
		    Bitmap shareBitmap = UmengUtil.printScreen(findViewById(R.id.ScrollView));
			if (shareBitmap != null) {
				UmengUtil.umengShare(this, shareBitmap, mShareContent);
			}
			break;
		case R.id.save:
			// Readings under 30 kg are refused. Anything else is sent, together with height,
			// through updataUserModel(true).
			if (mWeight < 30) {
				Toast.makeText(this, "体重数据异常，请重新测量", Toast.LENGTH_LONG).show();
			} else if (mWeight >= 30) {
				updataUserModel(true);
			}
			break;
		case R.id.body_weight:
			Intent mIntent = new Intent(BodyPhysiologyActivity.this,BodyPhysiologyDetialActivity.class);
			mIntent.putExtra("Tag", "0");
			startActivity(mIntent);
			break;
		case R.id.arrow:
           Intent mIntents =new Intent(BodyPhysiologyActivity.this,BodyPhysiologyDetialActivity.class);
		    mIntents.putExtra("Tag", "0");
		    startActivity(mIntents);
			break;
		// Leaves this screen for the device connection screen instead of stacking on top of it.
		case R.id.contect_weighting:
			Intent mIntentBlue = new Intent(BodyPhysiologyActivity.this,BlueToothContection.class);
			startActivity(mIntentBlue);
			finish();
			break;
		case R.id.see_more:
			Intent mIntentHealthlyHelp = new Intent(BodyPhysiologyActivity.this,BodyHealthlyHelp.class);
			startActivity(mIntentHealthlyHelp);
			break;
		case R.id.act_Bodyphysiology_record_height:
			clearHightTextFocus(true);
			break;
		case R.id.bgLayout:
			noSelectDateAllLayout.setVisibility(View.VISIBLE);
			calendarAllView.setVisibility(View.GONE);
			bgLayout.setVisibility(View.GONE);
		// The bgLayout case falls through into default, which only breaks.
		default:
			break;
		}

	} 
	
	/**
	 * Builds today's record from the current mWeight and mHeight and the scale metrics of the
	 * shown model. It is marked with update state 0, which is the state
	 * selectBlueToothWeightingByState(0) picks for upload.
	 */
	private void saveBlueToothData() {
		long mCurrentDataLong= DateUtils.date2long(DateUtils.getCurrentDate("yyyy-MM-dd"), "yyyy-MM-dd");
		    BlueToothWeightingModel model = new BlueToothWeightingModel();
			model.setUserId(user.getServerId());
			model.setAge(user.getAge());
			model.setHeigh(mHeight);
			model.setSex(user.getGender());
			model.setIsUpdate(0);
			model.setRecordDate(mCurrentDataLong);
			model.setRecordDateString(DateUtils.getCurrentDate("yyyy-MM-dd"));
			model.setRbmi(mBlueToothWeightingModel.getRbmi());
			model.setRweight(mWeight);
			model.setRbodyfat(mBlueToothWeightingModel.getRbodyfat());
			model.setRbodywater(mBlueToothWeightingModel.getRbodywater());
			model.setRbone(mBlueToothWeightingModel.getRbone());
			model.setRmuscle(mBlueToothWeightingModel.getRmuscle());
			model.setRvisceralfat(mBlueToothWeightingModel.getRvisceralfat());
			model.setRbmr(mBlueToothWeightingModel.getRbmr());
			
			ArrayList<BlueToothWeightingModel> mBlueToothWeightingList = new ArrayList<BlueToothWeightingModel>();
			// Every record already stored under today's date string is deleted before the save, so
			// at most one record per day remains from this path.
			mBlueToothWeightingList = (ArrayList<BlueToothWeightingModel>)applicationEx.getDBService().selectBlueToothWeightingByStringData(DateUtils.getCurrentDate("yyyy-MM-dd"));
			if (mBlueToothWeightingList.size() != 0) {
				for(BlueToothWeightingModel blueToothWeightingModel:mBlueToothWeightingList){
					applicationEx.getDBService().deleteBlueToothWeightingModel(
							blueToothWeightingModel);
				}
			}
			applicationEx.getDBService().saveBlueToothWeightingModel(model);
			
			@SuppressWarnings("unchecked")
			ArrayList<BlueToothWeightingModel> mBodyDataSendList = (ArrayList<BlueToothWeightingModel>) applicationEx.getDBService().selectBlueToothWeightingByState(0);
			// Sends all records still in state 0, not just the new one.
			applicationEx.sendBodyWeightScaleDate(BodyPhysiologyActivity.this, mBodyDataSendList);
			
			// The summary upload runs only when the "regist_sso" setting is present and equal to
			// "0".
			if (!StringUtils.isEmpty(applicationEx.getAppConfig("regist_sso")) && applicationEx.getAppConfig("regist_sso").equals("0")) {
				createDataToQQHeath(model);
			}
			
			// Refreshes the shared weightList in place, then tells the calendar to redraw from it.
			updataWeigthData();
			mWeightScaleCalendarUtil.notifyDataChange();
	}
	
	/**
	 * Turns the BodyDataUtil status strings into numeric codes and builds the request map passed
	 * to sendDataToQQ.
	 */
	private void createDataToQQHeath(BlueToothWeightingModel model){
		
		String mBodyType=BodyDataUtil.checkBMI((float)model.getRbmi());//体型
		String mMuscleType=BodyDataUtil.checkMuscle(
				user.getHeight(), 
				user.getGender(), 
				model.getRmuscle()+"");//肌肉
		// checkBMR returns a numeric string. A stored BMR at or above it gives bolism_result 1,
		// otherwise 0.
		double mBmrType=Double.parseDouble(BodyDataUtil.checkBMR(
				user.getAge(), 
				user.getGender()));//基础代谢
		
		String mBoneType=BodyDataUtil.checkBone(
				user.getGender(), 
				model.getRweight(), 
				model.getRbone()+"");//骨骼
		
		String mRvisceralType=BodyDataUtil.checkBodyViscera(
				model.getRvisceralfat()+"");//内脏
		
		String mWaterType=BodyDataUtil.checkWater(
				user.getAge(), 
				user.getGender(), 
				model.getRbodywater()+"");//水分
		
		int mWeightResult;//标准体重
		int mFatResult;//标准体脂率
		int mBmiResult;//标准BMI
		
        // The BMI category picks three codes together. 偏瘦 gives weight 1, fat 2, BMI 1. 正常 gives
        // 2, 2, 2. Any other category gives 3, 4, 3. So mBmiResult is always 1, 2 or 3.
        if(mBodyType.equals("偏瘦")){
        	mWeightResult=1;
        	mFatResult=2;
        	mBmiResult=1;
        }else if(mBodyType.equals("正常")){
        	mWeightResult=2;
        	mFatResult=2;
        	mBmiResult=2;
        }else{
        	mWeightResult=3;
        	mFatResult=4;
        	mBmiResult=3;
        }
        
        int mMuscleResult;//肌肉含量
        if(mMuscleType.equals("偏低")){
        	mMuscleResult=0;
        }else{
        	mMuscleResult=1;
        }
        
        int mBolismResult;//基础代谢结果
        if(model.getRbmr()>=mBmrType){
        	mBolismResult=1;
        }else{
        	mBolismResult=0;
        }
        
        int mBoneResult;//骨骼结果
        if(mBoneType.equals("偏低")){
        	mBoneResult=1;
        }else{
        	mBoneResult=2;
        }
        
        int mRvisceralfat;//内脏结果
        if(mRvisceralType.equals("正常")){
        	mRvisceralfat=1;
        }else if(mRvisceralType.equals("偏高")){
        	mRvisceralfat=2;
        }else{
        	mRvisceralfat=3;
        }
        
        int mWaterRetult;//水分结果
        if(mWaterType.equals("偏低")){
        	mWaterRetult=1;
        }else if(mWaterType.equals("正常")){
        	mWaterRetult=2;
        }else{
        	mWaterRetult=3;
        }
        	
		
        Map<String, String> mHashMap=new HashMap<String, String>();
		mHashMap.put("access_token", applicationEx.getAppConfig("accesstoken")+"");
		mHashMap.put("oauth_consumer_key","YOUR_QQ_APP_ID");
		mHashMap.put("openid", applicationEx.getAppConfig("openid")+"");
		mHashMap.put("pf", "qzone");
		// Current time in seconds: the formatted date-time is parsed back to milliseconds and
		// divided by 1000.
		mHashMap.put("time",DateUtils.date2long(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss")/1000+"");//(长整形)
		mHashMap.put("weight",model.getRweight()+"");//体重
		mHashMap.put("weight_result",mWeightResult+"");
		mHashMap.put("fat_result",mFatResult+"");
		mHashMap.put("bmi",model.getRbmi()+"");//BMI
		mHashMap.put("bmi_result",mBmiResult+"");
		
		// When the record has a body-fat value, each other metric and its code is sent only if
		// that metric is non-zero.
		if(model.getRbodyfat()!=0){
			mHashMap.put("fat_per",model.getRbodyfat()+"");
			if(model.getRmuscle()!=0){
				mHashMap.put("muscle_per",model.getRmuscle()+"");
				mHashMap.put("muscle_result",mMuscleResult+"");
			}
			if(model.getRbmr()!=0){
				mHashMap.put("bolism_per",model.getRbmr()+"");
				mHashMap.put("bolism_result",mBolismResult+"");
			}
			if(model.getRbone()!=0){
				mHashMap.put("bone_weight",model.getRbone()+"");
				mHashMap.put("bone_result",mBoneResult+"");
			}
			if(model.getRvisceralfat()!=0){
				mHashMap.put("fat_index",model.getRvisceralfat()+"");
				mHashMap.put("index_result",mRvisceralfat+"");
			}
			if(model.getRbodywater()!=0){
				mHashMap.put("warter_per",model.getRbodywater()+"");
				mHashMap.put("water_retult",mWaterRetult+"");
			}
		}else{
			// Without a body-fat value, fat_per is a fixed percentage chosen by gender and BMI
			// code. For a woman with code 2 it is "22.5%", for a man with code 2 "15.5%". Because
			// mBmiResult is always 1–3, one branch always matches.
			if(user.getGender().equals("女")){
				if(mBmiResult==1){
					mHashMap.put("fat_per", "17%");
				}else if(mBmiResult==2){
					mHashMap.put("fat_per", "22.5%");
				}else if(mBmiResult==3){
					mHashMap.put("fat_per", "28%");
				}
			}else{
				if(mBmiResult==1){
					mHashMap.put("fat_per", "11%");
				}else if(mBmiResult==2){
					mHashMap.put("fat_per", "15.5%");
				}else if(mBmiResult==3){
					mHashMap.put("fat_per", "21.5%");
				}
			}
		}
		
		mHashMap.put("weight_target", user.getPlanEndWeight()+"");
		sendDataToQQ(mHashMap);
	}
	/**
	 * Posts the map through applicationEx.UpdataToQQ. A reply whose head.ret is 100014, 100015 or
	 * 100016 opens a dialog whose confirm button starts UmengUtil.qqLogin. Any reply that cannot
	 * be parsed is ignored.
	 */
	private void sendDataToQQ(Map<String, String> mHashMap){
		applicationEx.UpdataToQQ(BodyPhysiologyActivity.this, new Handler(){
			@Override
			public void handleMessage(android.os.Message msg) {
				try {
					JSONObject json = new JSONObject(msg.obj.toString());
					int ret= json.getJSONObject("head").getInt("ret");
					if(ret == 100014 || ret == 100015 || ret == 100016){
						showAlertDialog("提示", "您的QQ授权已失效，请重新授权，否则您的记录将无法上传到QQ健康中心", 
								"重新授权", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
									   UmengUtil.qqLogin(BodyPhysiologyActivity.this, mController, applicationEx);
									}
							},"取消", new DialogInterface.OnClickListener() {	
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						});
					}
				} catch (Exception e) {
				}
				super.handleMessage(msg);
			};
		}, mHashMap);
	}
	
	/**
	 * The Umeng social service instance given to UmengUtil.qqLogin; onActivityResult uses it to
	 * find the SSO handler for returning results.
	 */
	private UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.login");
    /**
     * Passes a returning activity result to the Umeng SSO handler registered for that request
     * code. Results with no matching handler are left alone.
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
     * Sends height together with either the rounded current mWeight (saving a reading) or the
     * user's stored weight (saving height only). On success the weight path updates the user's
     * weight history, may show the plan dialog and stores today's record. Both paths then save the
     * height to the user row and hide the save bar.
     */
    private void updataUserModel(final boolean mIsUpdataWeight) {
		pd = Utils.customProgressDialog(BodyPhysiologyActivity.this, "正在发送...");
		JSONObject paramObject = new JSONObject();
		try {
			paramObject.put("height", mHeight);
			if (mIsUpdataWeight) {
				// Formatting with Locale.US and parsing back rounds to one decimal, for example
				// 70.26 becomes 70.3.
				paramObject.put("weight",Double.parseDouble(String.format(Locale.US, "%.1f", mWeight)));
			} else {
				paramObject.put("weight",user.getCurrentWeight());
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Handler mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				Result result = Result.parse(msg.obj.toString());
				if (result.OK()) {
					if (mIsUpdataWeight) {
						// This reads mWeight when the response arrives, not when the request was
						// sent.
						user.setCurrentWeight(DoubleUtil.round(mWeight, 1));
						user.setWeightList(Utils.saveWeightRecord(user.getWeightList(),
							DoubleUtil.round(mWeight, 1), DateUtils.getCurrentDate()));
						showPlanFinishDialog();
						saveBlueToothData();
					}
					user.setHeight(mHeight);
					applicationEx.getDBService().updateUser(user);
					mSaveDataLayout.setVisibility(View.GONE);
					Toast.makeText(BodyPhysiologyActivity.this, "保存成功", Toast.LENGTH_LONG).show();
					pd.dismiss();
				} else {
					Toast.makeText(BodyPhysiologyActivity.this, "数据提交异常，请重试",Toast.LENGTH_LONG).show();
					pd.dismiss();
				}
			}
		};
		applicationEx.setPersonalInfo(BodyPhysiologyActivity.this, mHandler, paramObject);
	}

	/**
	 * Shown only when the new weight is at or under the plan's end weight. The loss is begin
	 * weight minus mWeight; for example 65 − 58.4 is shown as 6.6.
	 */
	private void showPlanFinishDialog(){
		  if(mWeight <= user.getPlanEndWeight()){
			  double fitnessWeight = user.getPlanBeginWeight()-mWeight;
			  showAlertDialog("提示","根据您的最新体重，欣喜的祝贺您已经完成瘦身计划目标，本期成功瘦身"+
				  String.format("%.1f", fitnessWeight)+"Kg。请您去设定新的瘦身计划，打造完美身材，加油！", "设置新计划", new DialogInterface.OnClickListener() {	 
				   @Override
				   public void onClick(DialogInterface dialog, int which) {
					 Intent mIntent=new Intent(BodyPhysiologyActivity.this,FitnessCaseActivity.class);
					 mIntent.putExtra("weight", mWeight);
					 startActivity(mIntent);
				}},"取消", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
					}
				});
		}
	}
	
	/**
	 * Opens the calendar with the grow-from-top animation, along with the dim background and
	 * divider line. disCalendar hides the same three views.
	 */
	private void showCalendar() {
		Animation outnimation = AnimationUtils.loadAnimation(this, R.anim.grow_from_top);
		calendarAllView.setAnimation(outnimation);
		calendarAllView.setVisibility(View.VISIBLE);
		bgLayout.setVisibility(View.VISIBLE);
		calendarViewLine.setVisibility(View.VISIBLE);
	}
	
	public void disCalendar() {
		calendarAllView.setVisibility(View.GONE);
		bgLayout.setVisibility(View.GONE);
		calendarViewLine.setVisibility(View.GONE);
	}
	
	/**
	 * Same behaviour as the on-screen back button: close the calendar if it is showing, otherwise
	 * finish.
	 */
	@Override
	public void onBackPressed() {
		if (calendarView.isShown()) {
			noSelectDateAllLayout.setVisibility(View.VISIBLE);
			calendarAllView.setVisibility(View.GONE);
			bgLayout.setVisibility(View.GONE);
		}else {
			finish();
		}
	}
	
	/**
	 * Maps each grid position to the detail screen's Tag. BMI→"2", visceral fat→"5", water→"4",
	 * body fat→"1", muscle→"6", bone→"3". A position outside 0–5 opens the detail screen with no
	 * Tag.
	 */
	private AdapterView.OnItemClickListener mItemClickListener=new AdapterView.OnItemClickListener() {
			@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,	long id) {
			Intent mIntent =new Intent(BodyPhysiologyActivity.this,BodyPhysiologyDetialActivity.class);
			switch (position) {
			case 0:
				mIntent.putExtra("Tag", "2");
				break;
			case 1:
				mIntent.putExtra("Tag", "5");
				break;
			case 2:
				mIntent.putExtra("Tag", "4");
				break;
			case 3:
				mIntent.putExtra("Tag", "1");
				break;
			case 4:
				mIntent.putExtra("Tag", "6");
				break;
			case 5:
				mIntent.putExtra("Tag", "3");
				break;
			default:
				break;
			}
			startActivity(mIntent);	
			
		}	};
	
	/**
	 * Keeps the list reference passed in, the same object initModel clears and refills.
	 * notifyDataSetChanged therefore sees new values without a new adapter.
	 */
	class GridViewAdapter extends BaseAdapter {
		private Context mContext;
		private ArrayList<String> GridViewList;

		public GridViewAdapter(Context mContext, ArrayList<String> GridViewList) {
			this.mContext = mContext;
			this.GridViewList = GridViewList;
		}

		@Override
		public int getCount() {
			return GridViewList.size();
		}

		@Override
		public Object getItem(int position) {
			return GridViewList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses recycled cells through the view holder. The position selects the label, unit and
		 * status check. The value turns the normal colour only when its check returns the expected
		 * word, and the alert colour otherwise.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			viewHolder mViewHolder;
			if (convertView == null) {
				mViewHolder = new viewHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.view_body_physiology, null);
				mViewHolder.mIcon = (ImageView) convertView.findViewById(R.id.icon);
				mViewHolder.mName = (TextView) convertView.findViewById(R.id.name);
				mViewHolder.mContent = (TextView) convertView.findViewById(R.id.content);
				mViewHolder.mState = (TextView) convertView.findViewById(R.id.state);
				convertView.setTag(mViewHolder);
			} else {
				mViewHolder = (viewHolder) convertView.getTag();
			}
			switch (position) {
			case 0:
				mViewHolder.mIcon.setBackgroundResource(R.drawable.body_bim_normal);
				mViewHolder.mName.setText("BMI");
				mViewHolder.mContent.setText(GridViewList.get(position) + "");
				// Float.parseFloat here depends on the grid strings having been formatted with
				// Locale.US.
				mViewHolder.mState.setText("您的体型: "+ BodyDataUtil.checkBMI(Float.parseFloat(GridViewList.get(position))));
				if (BodyDataUtil.checkBMI(Float.parseFloat(GridViewList.get(position))).equals("标准")) {
					mViewHolder.mContent.setTextColor(getResources().getColor(R.color.wathets));
				} else {
					mViewHolder.mContent.setTextColor(getResources().getColor(R.color.drakreds));
				}
				break;
			case 1:
				mViewHolder.mIcon.setBackgroundResource(R.drawable.body_viscera_normal);
				mViewHolder.mName.setText("内脏脂肪");
				mViewHolder.mContent.setText("等级:" + GridViewList.get(position));
				mViewHolder.mState.setText("状态: "+ BodyDataUtil.checkBodyViscera(GridViewList.get(position)));
				if (BodyDataUtil.checkBodyViscera(GridViewList.get(position))
						.equals("正常")) {
					mViewHolder.mContent.setTextColor(getResources().getColor(R.color.wathets));
				} else {
					mViewHolder.mContent.setTextColor(getResources().getColor(R.color.drakreds));
				}
				break;
			case 2:
				int mAge = user.getAge();
				String mWaterStander = BodyDataUtil.checkWater(mAge,user.getGender(), GridViewList.get(position));
				mViewHolder.mIcon.setBackgroundResource(R.drawable.body_water_normal);
				mViewHolder.mName.setText("水份比例");
				mViewHolder.mContent.setText(GridViewList.get(position) + " %");
				mViewHolder.mState.setText("状态: "+ mWaterStander);
				if (mWaterStander.equals("正常")) {
					mViewHolder.mContent.setTextColor(getResources().getColor(R.color.wathets));
				} else {
					mViewHolder.mContent.setTextColor(getResources().getColor(R.color.drakreds));
				}
				break;
			case 3:
				mViewHolder.mIcon.setBackgroundResource(R.drawable.body_fat_normal);
				mViewHolder.mName.setText("脂肪比例");
				mViewHolder.mContent.setText(GridViewList.get(position) + " %");
				mViewHolder.mState.setText("状态: "+ BodyDataUtil.checkFat(user.getAge(), user.getGender(),GridViewList.get(position)));
				if (BodyDataUtil.checkFat(user.getAge(), user.getGender(), GridViewList.get(position))
						.equals("正常")) {
					mViewHolder.mContent.setTextColor(getResources().getColor(R.color.wathets));
				} else {
					mViewHolder.mContent.setTextColor(getResources().getColor(R.color.drakreds));
				}
				break;
			case 4:
				mViewHolder.mIcon.setBackgroundResource(R.drawable.body_muscle_normal);
				mViewHolder.mName.setText("肌肉含量");
				mViewHolder.mContent.setText(GridViewList.get(position) + " kg");
				mViewHolder.mState.setText("状态: "+ BodyDataUtil.checkMuscle(user.getHeight(), user.getGender(),GridViewList.get(position)));
				if (BodyDataUtil.checkMuscle(user.getHeight(), user.getGender(), GridViewList.get(position))
						.equals("正常")) {
					mViewHolder.mContent.setTextColor(getResources().getColor(R.color.wathets));
				} else {
					mViewHolder.mContent.setTextColor(getResources().getColor(R.color.drakreds));
				}
				break;
			case 5:
				mViewHolder.mIcon.setBackgroundResource(R.drawable.body_bone_normal);
				mViewHolder.mName.setText("骨骼含量");
				mViewHolder.mContent.setText(GridViewList.get(position) + " kg");
				// The bone check uses the activity's current mWeight, not a weight stored with the
				// grid value.
				mViewHolder.mState.setText("状态: "+ BodyDataUtil.checkBone(user.getGender(), mWeight,GridViewList.get(position)));
				if (BodyDataUtil.checkBone(user.getGender(), mWeight,GridViewList.get(position)).equals("正常")) {
					mViewHolder.mContent.setTextColor(getResources().getColor(R.color.wathets));
				} else {
					mViewHolder.mContent.setTextColor(getResources().getColor(R.color.drakreds));
				}
				break;
			default:
				break;
			}
			// Applied after the switch, so a value of 0 always ends as alert-coloured "暂无数据",
			// whatever the status check set.
			if(Double.parseDouble(GridViewList.get(position))==0){
				mViewHolder.mContent.setTextColor(getResources().getColor(R.color.drakreds));
				mViewHolder.mContent.setText("暂无数据");
			}
			return convertView;
		}

		class viewHolder {
			ImageView mIcon;
			TextView mName;
			TextView mContent;
			TextView mState;
		}
	}
	
	/**
	 * Header cells for the seven weekday names, Sunday first. Each call builds a new cell rather
	 * than reusing convertView.
	 */
	public class TitleGridAdapter extends BaseAdapter {
		private Activity activity;
		int [] titles={R.string.Sun,R.string.Mon,R.string.Tue
				,R.string.Wed,R.string.Thu,R.string.Fri,R.string.Sat};
	

		public TitleGridAdapter(Activity activity) {
			super();
			this.activity = activity;
		}

		@Override
		public int getCount() {
			return titles.length;
		}

		@Override
		public Object getItem(int position) {
			return titles[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LinearLayout iv = new LinearLayout(activity);
			iv.setBackgroundColor(Color.parseColor("#FAFAFA"));
			TextView txtDay=new TextView(activity);
			txtDay.setPadding(0, 15, 0, 15);
			txtDay.setTextSize(13);
			txtDay.setFocusable(false);
			txtDay.setBackgroundColor(Color.TRANSPARENT);
			iv.setOrientation(LinearLayout.VERTICAL);
			txtDay.setGravity(Gravity.CENTER);
			LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 
					LinearLayout.LayoutParams.MATCH_PARENT);
			txtDay.setTextColor(Color.BLACK);
			// getItem returns a boxed string resource id. Unboxed to int, it selects the
			// setText(int) overload, which loads the localized day name.
			txtDay.setText((Integer)getItem(position));
		
			iv.addView(txtDay, lp);
			return iv;
		}
	}

	private void setTitleGirdView(){
		// Disabled so the weekday header does not respond to taps.
		title_gView.setEnabled(false);
		TitleGridAdapter titleAdapter=new TitleGridAdapter(this);
		title_gView.setAdapter(titleAdapter);
	}

	/**
	 * Passes weightList by reference. Later refills of that list followed by notifyDataChange are
	 * how the calendar learns of new records.
	 */
	private void initCalendar() {
		mWeightScaleCalendarUtil = new WeightScaleCalendarUtil(this, mViewPager,
				selectDateText,noSelectDateText, toTodayBtn, mToTodayLayout, weightList);
	}
	
	@Override
	public boolean onDown(MotionEvent arg0) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent arg0) {
		
	}

	@Override
	public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,float arg3) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent arg0) {
		
	}

	@Override
	public boolean onSingleTapUp(MotionEvent arg0) {
		return false;
	}
	
	/**
	 * The detector's listener methods all return false, so this normally reports the touch as
	 * unhandled.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return detector.onTouchEvent(event);
	}
	
	/**
	 * Feeds every touch to the detector first, then dispatches it normally. Child views still
	 * receive all events.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		detector.onTouchEvent(event);
		return super.dispatchTouchEvent(event);
	}
	
	/**
	 * Starts the same analytics page name that onPause ends.
	 */
	@Override
	public void onResume(){
		super.onResume();
		MobclickAgent.onPageStart("健康数据页面"); 			
		MobclickAgent.onResume(this);
	}

}
