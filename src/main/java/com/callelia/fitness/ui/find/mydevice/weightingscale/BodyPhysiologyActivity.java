/*
 * Shows body-composition readings from a Bluetooth scale: a weight figure plus a six-cell grid
 * (BMI, visceral fat, water, fat, muscle, bone), each rated by BodyDataUtil. On create it reads
 * the local store, and when both the device-log table and the weighting table are empty it first
 * calls get7DayData and saves what comes back. It then loads the newest stored record, builds the
 * grid, and parses any raw scale message passed in the Intent. Changing the date text in the
 * calendar triggers a local lookup or a single-date server fetch. Saving posts height and weight
 * to the profile service, then records the weight, replaces today's local record and syncs pending
 * records. ClassConcrete events can open an unbind dialog for the scale.
 */
package com.callelia.fitness.ui.find.mydevice.weightingscale;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.fenroro.libHTBodyfat.HTBodyfatGeneral;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.BlueToothWeightingModel;
import com.callelia.fitness.db.DeviceBindingModel;
import com.callelia.fitness.db.DeviceLogModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.UserWeightHistoryModel;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.qingplus.injection.component.DaggerActivityComponent;
import com.callelia.fitness.qingplus.injection.module.ActivityModule;
import com.callelia.fitness.qingplus.thin.remote.ThinService;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.service.find.IFindService;
import com.callelia.fitness.service.slim.ISlimService;
import com.callelia.fitness.ui.find.mydevice.weightingscale.le.BlueToothConnectionActivity;
import com.callelia.fitness.ui.find.mydevice.weightingscale.vo.Records;
import com.callelia.fitness.ui.find.mydevice.weightingscale.vo.UserBodyFatDataDto;
import com.callelia.fitness.ui.find.mydevice.weightingscale.vo.UserBodyFatDataListDto;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.BodyDataUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.WeightScaleCalendarUtil;
import com.callelia.fitness.util.bluetooth.BluetoothHelper;
import com.callelia.fitness.util.bluetooth.StringUtils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.util.qqhealth.UpdateToQqHealthHelper;
import com.callelia.fitness.view.ScrollGridView;
import com.callelia.fitness.view.WrapContentHitghViewPager;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.popupwindow.MorePopWindow;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for its own views and as a ClassObserver; the observer registration
 * made in onCreate is removed again in onDestroy.
 */
public class BodyPhysiologyActivity extends BaseActivity implements View.OnClickListener, ClassObserver {

	private IFindService findService;
	private IFindDao findDao;
	private ISlimService slimService;
	private ISlimDao slimDao;
	public RxManager mRxManager;
	private TextView mWeightText;
	private TextView mWeightStandarTextView;
	private TextView mWeightBestTextView;
	private RelativeLayout bgLayout;
	private ScrollGridView mGridView;
	private TextView mBack;
	/**
	 * Six display strings in fixed order: BMI, visceral fat, water, fat, muscle, bone. The adapter
	 * holds this same list instance, so every refresh clears and refills it in place and must be
	 * followed by notifyDataSetChanged.
	 */
	private ArrayList<String> GridViewList;
	private GridViewAdapter mGridViewAdapter;
	private RelativeLayout mWeightLayout;
	private CommonTipsDialog mTipsDialog;
	private Button mSaveData;
	private RelativeLayout mSaveDataLayout;
	private ImageButton mTitleMoreBtn;
	private TextView beautifulFigureText;
	private ImageView mWeightArrow;
	/**
	 * The record currently on screen. It is replaced by the newest stored record, by a date lookup
	 * or by an empty model, or it is filled from a scale message. saveBlueToothData copies its
	 * body fields into today's record.
	 */
	private BlueToothWeightingModel mBlueToothWeightingModel;
	/**
	 * Built once in onCreate and reused by the date-text watcher for every single-date server
	 * request.
	 */
	private ValidationHttpResponseHandler mGetDataHandler;
	private String bluType;
	private ImageView calendarViewLine;
	private RelativeLayout calendarView;
	private LinearLayout calendarAllView;
	public TextView noSelectDateText;

	@Inject
	ThinService thinService;

	/**
	 * Used only in the best-weight formula in updataBodilyForm.
	 */
	public static final int HEIGHT_CONSTANT = 150;
	protected final int SHIFT_HEIGHT = 95;
	protected int screenHeight;
	private UserModel currentUser;
	public String curDate;// 当前日期
	public String initDate;
	private TextView selectDateText;
	private GridView title_gView;
	private WrapContentHitghViewPager mViewPager;
	private Button toTodayBtn;
	/**
	 * Maps a record's date string to its weight formatted to one decimal. The calendar util
	 * receives this same map, so new entries show after notifyDataChange. Entries are only added
	 * or overwritten here.
	 */
	public Map<String, Object> weightList = new HashMap<String, Object>();
	private WeightScaleCalendarUtil mWeightScaleCalendarUtil;
	private TextView mContectWeighting;
	private ImageButton mShare;

	public BodyPhysiologyActivity() {
		screenHeight = 0;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must finish before updateTodayWeight uses thinService.
		DaggerActivityComponent.builder().activityModule(new ActivityModule(this)) .applicationComponent(ApplicationEx.get(this).getApplicationComponent()).build().inject(this);
		setContentView(R.layout.activity_body_physiology);
		SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
		ClassConcrete.getInstance().addObserver(this);
		
		user = applicationEx.getCurrentUser();
		slimDao = applicationEx.getUserDaoHelper().getSlimDao();
		findDao = applicationEx.getUserDaoHelper().getFindDao();
		slimService = applicationEx.getServiceHelper().getSlimService();
		findService = applicationEx.getServiceHelper().getFindService();
		// mHeight feeds every BMI and best-weight calculation. mWeight starts as the profile
		// weight rounded to one decimal, until a record or scale reading replaces it.
		mHeight = user.getHeight();
        mWeight = DoubleUtil.round(user.getCurrentWeight(),1);
		GridViewList = new ArrayList<String>();
		mBlueToothWeightingModel = new BlueToothWeightingModel();
		screenHeight = Utils.getScreenHeight(this);
		currentUser = applicationEx.getCurrentUser();
		
		if (!TextUtils.isEmpty(getIntent().getStringExtra("bluType"))) {
			bluType = getIntent().getStringExtra("bluType");
		}
		// initView must run before checkDbDataIsEmp, because the loading steps write to
		// mWeightText and mGridView and rely on mWeightScaleCalendarUtil, which initView creates.
		initGetDateHandler();
		initView();
		registListener();
		checkDbDataIsEmp();
		
		mWeightText.setFocusable(true);
		mWeightText.setFocusableInTouchMode(true);
		mWeightText.requestFocus();

	}

	/**
	 * 检测数据库里的体测数据是否为空,如果为空从网络更新
	 */
	private void checkDbDataIsEmp(){
		// On an OK result it saves every parsed record, refreshes the calendar map, and then
		// builds the screen. A non-OK result closes the activity. The failure path skips saving
		// and the calendar refresh, but still builds the screen from whatever is stored locally.
		ValidationHttpResponseHandler mHandler = new ValidationHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, String responseString) throws Exception {
				super.onSuccess(statusCode, responseString);
				// Responses can arrive after the activity is destroyed; in that case nothing runs,
				// not even dismissing the dialog.
				if (!isDestroy){
					dismissProgressDialog();
					Result result = Result.parse(responseString);
					if (result.OK()) {
						/**
						 * json解析
						 */
						for (BlueToothWeightingModel blueToothWeightingModel : UserBodyFatDataListDto.parse(responseString)) {
							findDao.saveBlueToothWeightingModel(blueToothWeightingModel);
						}
						
						updataWeigthData();
						
						// Order matters here. getLastBodyData sets the model that initModel reads.
						// initGridViewList creates mGridViewAdapter. getData may parse a scale
						// message, which calls notifyDataSetChanged on that adapter, so it has to
						// come last.
						getLastBodyData();

						initGridViewList();

						updataBodilyForm();
						
						getData();
					} else {
						toast("数据获取失败，请重试");
						finish();
					}
				}
			}
			
			@Override
			public void onFailure(int statusCode, String errorMessage,
					String responseString) {
				super.onFailure(statusCode, errorMessage, responseString);
				if (!isDestroy) {
					dismissProgressDialog();
					toast(""+errorMessage);
					getLastBodyData();
					initGridViewList();
					updataBodilyForm();
					getData();
				}
			}
		};
		
		// The server is asked only when both tables are empty. Otherwise the screen is built
		// straight from local data without a progress dialog.
		if (applicationEx.getDBService().findAllDeviceLogModel().size() == 0 && findDao.findAllWeightingData().size() == 0) {
			findService.get7DayData(this, mHandler);
			showProgressDialog();
		}else{
			getLastBodyData();
			initGridViewList();
			updataBodilyForm();
			getData();
		}
	}
	private void initGetDateHandler(){
		// Handles the answer for one selected date. It parses a single record tagged with the
		// current user's server id, saves it and refreshes the calendar map. It then reads back
		// the record for the date shown in noSelectDateText. A missing data object shows a no-data
		// toast, and any exception during parsing or saving shows a failure toast.
		mGetDataHandler = new ValidationHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, String responseString) throws Exception {
				super.onSuccess(statusCode, responseString);
				if (!isDestroy) {
					dismissProgressDialog();
					Result result = Result.parse(responseString);
					if (result.OK()) {
						try {
							JSONObject mDataJsonObject = new JSONObject(responseString).optJSONObject("data");
							if (mDataJsonObject != null) {
								/**
								 * json解析并保存到数据库
								 */
								findDao.saveBlueToothWeightingModel(UserBodyFatDataDto.parse(responseString, applicationEx.getCurrentUser().getServerId()));

								/**
								 * 更新日历
								 */
								updataWeigthData();

								/**
								 * 选择本地数据
								 */
								new ArrayList<BlueToothWeightingModel>();
								// The title text is parsed as yyyy-MM-dd, and only the first
								// stored record for that day is used. If nothing comes back, the
								// screen keeps its previous values.
								ArrayList<BlueToothWeightingModel> mBlueToothWeightingModelList = (ArrayList<BlueToothWeightingModel>) findDao
										.selectBlueToothWeightingByData(DateUtils.date2long(noSelectDateText.getText().toString().trim(), "yyyy-MM-dd"));
								if (mBlueToothWeightingModelList.size() > 0) {
									mBlueToothWeightingModel = mBlueToothWeightingModelList.get(0);
									initModel();
									mGridViewAdapter.notifyDataSetChanged();
									// Redraws the calendar so the newly saved day shows its
									// weight.
									mWeightScaleCalendarUtil.notifyDataChange();
								}
							}else{
								toast("这一天没有数据哦~亲");
							}
						} catch (Exception e) {
							toast("数据获取失败，请重试");
						}
					} else {
						toast("数据获取失败，请重试");
					}
				}
			}
			
			@Override
			public void onFailure(int statusCode, String errorMessage,
					String responseString) {
				super.onFailure(statusCode, errorMessage, responseString);
				if (!isDestroy) {
					dismissProgressDialog();
					toast(""+errorMessage);
				}
			}
		};
	}
	/**
	 * 从数据库获取最近一天的体测数据
	 */
	private void getLastBodyData() {
		// A result of 0 is treated as no stored data. The model then stays empty, and initModel
		// falls back to the profile weight. Otherwise the code relies on the lookup for that
		// maximum date returning at least one record.
		long mMaxDataLong = findDao.findMaxWeightingData();
		if (mMaxDataLong != 0) {
			mBlueToothWeightingModel = (BlueToothWeightingModel) ((ArrayList<BlueToothWeightingModel>) findDao
					.selectBlueToothWeightingByData(mMaxDataLong)).get(0);
		}
	}

	private void initView() {
		beautifulFigureText = (TextView) findViewById(R.id.beautiful_figure_text);
		mWeightLayout = (RelativeLayout) findViewById(R.id.weight_layout);
		mTitleMoreBtn = (ImageButton) findViewById(R.id.title_more_button);
		mGridView = (ScrollGridView) findViewById(R.id.gridview);
		mBack = (TextView) findViewById(R.id.act_body_physiology_back);
		toTodayBtn = (Button) findViewById(R.id.to_today_btn);
		calendarView = (RelativeLayout) findViewById(R.id.calendarView);
		selectDateText = (TextView) findViewById(R.id.select_date_title_text);
		noSelectDateText = (TextView) findViewById(R.id.act_body_physiology_title_btn);
		bgLayout = (RelativeLayout) findViewById(R.id.bgLayout);
		calendarAllView = (LinearLayout) findViewById(R.id.calendarAllView);
		mContectWeighting = (TextView) findViewById(R.id.contect_weighting);
		mWeightText = (TextView) findViewById(R.id.body_weight);
		mWeightStandarTextView = (TextView) findViewById(R.id.body_weight_standard);
		mWeightBestTextView = (TextView) findViewById(R.id.body_weight_best);
		mSaveDataLayout = (RelativeLayout) findViewById(R.id.bottomView);
		mSaveData = (Button) findViewById(R.id.save);
		mShare = (ImageButton) findViewById(R.id.act_body_physiology_share);
		mWeightArrow = (ImageView) findViewById(R.id.arrow);
		title_gView = (GridView) findViewById(R.id.calendar_week);
		mViewPager = (WrapContentHitghViewPager) findViewById(R.id.calendar_day);
		// The header height is 67% of the screen width; for example, 1080 px wide gives (int)
		// 723.6 = 723 px.
		mWeightLayout.getLayoutParams().height = (int) (applicationEx.getWidthPixels() * 0.67);
		mWeightText.setText(String.format("%.1f", mWeight).trim());
		setTitleGirdView();
		// weightList is filled before initCalendar, so the calendar util receives a populated map.
		updataWeigthData();
		initCalendar();
	}
	
	/**
	 * 把日历中有数据的装到Map里面
	 */
	private void updataWeigthData(){
		// When several records share a date string, the later one in the list overwrites the
		// earlier entry.
		ArrayList<BlueToothWeightingModel> mBodyWeightList = (ArrayList<BlueToothWeightingModel>) findDao
				.findAllWeightingData();
		if (!Utils.isListEmpty(mBodyWeightList)) {
			for (BlueToothWeightingModel blueToothWeightingModel : mBodyWeightList) {
				weightList.put(blueToothWeightingModel.getRecordDateString(),
						String.format("%.1f", blueToothWeightingModel.getRweight()).trim());
			}
		}
	}

	/**
	 * 从Intent中取得秤的数据
	 */
	private void getData() {
		// Acts only when the Intent carries a ReciveData string. Showing the save bar also blocks
		// grid detail taps until the reading is saved.
		Intent mIntent = getIntent();
		if (mIntent.getStringExtra("ReciveData") != null) {
			initDataModelFromWeighting(
					mIntent.getStringExtra("ReciveData"),
					mIntent.getStringExtra("deviceName"));
			mSaveDataLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 解析秤的原始数据并转化
	 * 
	 * @param message
	 * @param deviceName
	 */
	private void initDataModelFromWeighting(String message, String deviceName) {
		// Picks a parser by exact match on deviceName against the two BluetoothHelper constants.
		// With any other name the model and grid are left as they were, and only the adapter
		// refresh and form update at the end run.
		LogUtil.e("scaledev", "initDataModelFromWeighting from scale : "
				+ deviceName + " , message = " + message);

		if (BluetoothHelper.AliWeightName.equals(deviceName)) {// 阿里体重秤
		
			// Empty messages and messages shorter than 35 characters are rejected with a toast
			// before any slicing.
			if(TextUtils.isEmpty(message)|| message.length() < 35 ){
				ToastUtil.show("测量数据有错误，请重试～");
				return ;
			}

			Records recod = new Records();
			// 小端序的十六进制数据
			mWeight = StringUtils.hexToTen(message.substring(24, 26)
					+ message.substring(22, 24)) * 0.01;
			// Three hex bytes are reversed in the same way. For example, "010203" at characters
			// 30–35 becomes "030201" = 197121.
			int impedance = StringUtils.hexToTen(message.substring(34, 36) 
					+ message.substring(32, 34) 
					+ message.substring(30, 32));
			/**
			 * 体脂算法接口
			 */
			UserModel userModel = ApplicationEx.getInstance().getCurrentUser();
			// The gender argument is 1 only when the profile gender equals "男", otherwise 0. The
			// other inputs are passed through as read.
			HTBodyfatGeneral bodyfat = new HTBodyfatGeneral(mWeight,
					userModel.getHeight(),
					userModel.getGender().equals("男") ? 1 : 0,
					userModel.getAge(), 0, impedance);
			// A zero return is treated as success. On any other value the toast is shown and
			// mBlueToothWeightingModel is reset to an empty record. mWeight already holds the new
			// reading, and the grid below is still rebuilt from the unfilled recod.
			if (bodyfat.getBodyfatParameters() == 0) {
				// The library BMI is scaled by 0.1 before keep1Point3; a library value of 225
				// becomes 22.5.
				recod.setRbmi(UtilTooth.keep1Point3(bodyfat.BMI * 0.1f));
				recod.setRbmr(bodyfat.BMR);
				recod.setRbodyfat(UtilTooth.keep1Point3(bodyfat.bodyfatPercentage));
				recod.setRbodywater(UtilTooth.keep1Point3(bodyfat.waterPercentage));
				recod.setRbone(UtilTooth.keep1Point3(bodyfat.boneKg));
				recod.setRmuscle(UtilTooth.keep1Point3(bodyfat.muscleKg));
				recod.setRvisceralfat(bodyfat.VFAL);
				float bmi = UtilTooth.countBMI2(recod.getRweight(),
						userModel.getHeight() / 100);
				recod.setBodyAge(UtilTooth.getPhysicAge(bmi, userModel.getAge()));

				// The displayed model takes its BMI from BodyDataUtil.caculateBMI on mHeight and
				// mWeight, not from the library value, and its BMR is truncated to int.
				mBlueToothWeightingModel.setRbmi(BodyDataUtil
						.caculateBMI(mHeight, mWeight));
				mBlueToothWeightingModel.setRweight(mWeight);
				mBlueToothWeightingModel.setRbodyfat(recod.getRbodyfat());
				mBlueToothWeightingModel.setRbodywater(recod.getRbodywater());
				mBlueToothWeightingModel.setRbone(recod.getRbone());
				mBlueToothWeightingModel.setRmuscle(recod.getRmuscle());
				mBlueToothWeightingModel.setRvisceralfat(recod.getRvisceralfat());
				mBlueToothWeightingModel.setRbmr((int) recod.getRbmr());
			} else {
				mBlueToothWeightingModel = new BlueToothWeightingModel();
				ToastUtil.show("体脂测量数据无效，请光脚重新秤哦～");
			}

			GridViewList.clear();
			// Unlike the other paths, these cells use String.valueOf rather than one-decimal
			// formatting. BMI is recomputed locally.
			GridViewList.add(String.valueOf(BodyDataUtil.caculateBMI(mHeight,
					mWeight)));// bmi
			GridViewList.add(String.valueOf(recod.getRvisceralfat()));// 内脏脂肪
			GridViewList.add(String.valueOf(recod.getRbodywater()));// 水
			GridViewList.add(String.valueOf(recod.getRbodyfat()));// 脂肪率
			GridViewList.add(String.valueOf(recod.getRmuscle()));// 肌肉
			GridViewList.add(String.valueOf(recod.getRbone()));// 骨骼

		} else if (BluetoothHelper.esWeightName.equals(deviceName)) {// es 体重秤
			// Fields are hex slices read by subStringData. Weight is the value at 6–10 divided by
			// 10 and rounded to one decimal; for example, "02EE" = 750 gives 75.0. Bone is the
			// value at 14–16 divided by 10. Visceral fat at 20–22 and BMR at 26–30 are kept as
			// integers.
			mWeight = Float.parseFloat(String.format("%.1f", subStringData(message, 6, 10)/ 10f).trim());
			double mBoneWeight = subStringData(message, 14, 16) / 10.0;

			mBlueToothWeightingModel.setRbmi(BodyDataUtil.caculateBMI(mHeight, mWeight));
			mBlueToothWeightingModel.setRweight(mWeight);
			mBlueToothWeightingModel.setRbodyfat(subStringData(message, 10, 14) / 10.0);
			mBlueToothWeightingModel.setRbodywater(subStringData(message, 22, 26) / 10.0);
			mBlueToothWeightingModel.setRbone(mBoneWeight);
			mBlueToothWeightingModel.setRmuscle(subStringData(message, 16, 20) / 10.0);
			mBlueToothWeightingModel.setRvisceralfat(subStringData(message, 20, 22));
			mBlueToothWeightingModel.setRbmr(subStringData(message, 26, 30));
			GridViewList.clear();
			GridViewList.add(String.format("%.1f", BodyDataUtil.caculateBMI(mHeight, mWeight)).trim());// bmi
			// The grid shows the same slices that were stored in the model, each formatted to one
			// decimal.
			GridViewList.add(String.format("%.1f", (double) subStringData(message, 20, 22)).trim());// 内脏脂肪
			GridViewList.add(String.format("%.1f", subStringData(message, 22, 26) / 10.0).trim());// 水
			GridViewList.add(String.format("%.1f", subStringData(message, 10, 14) / 10.0).trim());// 脂肪率
			GridViewList.add(String.format("%.1f", subStringData(message, 16, 20) / 10.0).trim());// 肌肉
			GridViewList.add(String.format("%.1f", mBoneWeight).trim());// 骨骼

		}
		// Requires mGridViewAdapter, which initGridViewList creates before getData runs.
		mGridViewAdapter.notifyDataSetChanged();
		updataBodilyForm();
	}

	/**
	 * Offsets are counted after the two-character "cf" prefix. A message without that prefix gives
	 * 0 for every field, so the weight becomes 0.0, and the save button then refuses it because it
	 * is below 30. A non-hex slice throws NumberFormatException.
	 */
	private int subStringData(String message, int start, int end) {
		int intValue = 0;
		if (message.startsWith("cf")) {
			String msg = message.substring(2);
			intValue = Integer.valueOf(msg.substring(start, end), 16);
		}
		return intValue;
	}

	private int mHeight;
	/**
	 * The weight that is shown, checked on save and sent to every save call. It is overwritten by
	 * onCreate, initModel and the scale parsers.
	 */
	private double mWeight = 0;

	/**
	 * initModel fills the list before the adapter wraps it. Later refreshes reuse this same list
	 * and adapter.
	 */
	private void initGridViewList() {
		initModel();
		mGridViewAdapter = new GridViewAdapter(this, GridViewList);
		mGridView.setAdapter(mGridViewAdapter);
	}

	/**
	 * Best weight is shown only when the profile gender is "女", as (height − 150) × 0.452 + 43.2.
	 * For example, 160 cm gives 10 × 0.452 + 43.2 = 47.72 before Utils.keepDecimal. Standard
	 * weight comes from Utils.countNormWeight.
	 */
	private void updataBodilyForm() {
		mWeightText.setText(String.format("%.1f", mWeight).trim());
		if (user.getGender().equals("女")) {
			mWeightBestTextView.setText(String.format("最美体重：%skg",Utils.keepDecimal((mHeight-HEIGHT_CONSTANT)*0.452+43.2)));
		} else {
			mWeightBestTextView.setText("最美体重：男性无");
		}
		mWeightStandarTextView.setText(String.format("标准体重：%skg", Utils.countNormWeight(mHeight)));
	}

	/**
	 * 记录体重
	 */
	private void RecordWeight(double todayWeight) {
		// Builds a history entry stamped with the current time and date. On failure it dismisses
		// the dialog and asks the user to record again; an OK result triggers nothing further.
		UserWeightHistoryModel userWeightHistory = new UserWeightHistoryModel();
		userWeightHistory.setUserId(currentUser.getServerId());
		userWeightHistory.setWeight(todayWeight);
		userWeightHistory.setWeightTime(DateUtils.getCurrentLong());
		userWeightHistory.setWeightDate(DateUtils.getCurrentDate());

		ValidationHttpResponseHandler saveWeightHandler = new ValidationHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, String errorMessage,
					String responseString) {
				super.onFailure(statusCode, errorMessage, responseString);
				dismissProgressDialog();
				showShortToast("记录失败，请重新记录");
			}

			@Override
			public void onComplete(Result result) {
				super.onComplete(result);
				if (result.OK()) {

				}
			}

		};

		slimService.saveUserWeightHistory(this, saveWeightHandler,
				userWeightHistory);
	}
	
	/**
	 * The RxManager is created lazily and keeps the subscription. Errors are toasted only while
	 * the activity is alive, and a successful response changes nothing on screen.
	 */
	private void updateTodayWeight(double weight,String todayTime){
		if (mRxManager == null) {
			mRxManager = new RxManager();
		}
		mRxManager.add(thinService.postWeightSave(applicationEx.getServerId(), weight, todayTime).subscribe(new ResponseSubscriber<String>() {
			
			@Override
			public void responseOnError(String message) {
				if (!isDestroy) {
					 dismissProgressDialog();
					 ToastUtil.show(message);
				}
			}
			
			@Override
			public void responseOnNext(String data) {
				if (isDestroy) {
					
				}
			}
		}));
	}

	private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			
			// While the save bar is visible the reading is unsaved, so detail pages are blocked.
			if (mSaveDataLayout != null && mSaveDataLayout.isShown()) {
				ToastUtils.showShort("数据保存成功后才能查看详情");
			}else {
				Intent mIntent = new Intent(BodyPhysiologyActivity.this,
						BodyPhysiologyDetailActivity.class);
				// Positions map to Tag values that are not in position order: 0→"2", 1→"5", 2→"4",
				// 3→"1", 4→"6", 5→"3". The weight text and arrow use "0". Positions outside 0–5
				// start the detail screen with no Tag.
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
				}
				startActivity(mIntent);
			}
		}
	};

	private void registListener() {
		mBack.setOnClickListener(this);
		mGridView.setOnItemClickListener(mItemClickListener);
		noSelectDateText.setOnClickListener(this);
		mContectWeighting.setOnClickListener(this);
		mSaveData.setOnClickListener(this);
		mWeightText.setOnClickListener(this);
		bgLayout.setOnClickListener(this);
		mShare.setOnClickListener(this);
		mWeightArrow.setOnClickListener(this);
		beautifulFigureText.setOnClickListener(this);
		mTitleMoreBtn.setOnClickListener(this);
		// The calendar util is given noSelectDateText, and every change to its text lands here.
		noSelectDateText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				new ArrayList<BlueToothWeightingModel>();
				ArrayList<BlueToothWeightingModel> mBlueToothWeightingModelList = (ArrayList<BlueToothWeightingModel>) findDao
						.selectBlueToothWeightingByData(DateUtils.date2long(noSelectDateText.getText().toString()
										.trim(), "yyyy-MM-dd"));
				if (mBlueToothWeightingModelList.size() > 0) {
					mBlueToothWeightingModel = mBlueToothWeightingModelList.get(0);
					initModel();
					mGridViewAdapter.notifyDataSetChanged();
				}else{
					findService.getWeightScaleDataByDate(BodyPhysiologyActivity.this, mGetDataHandler, noSelectDateText.getText().toString().trim());
					showProgressDialog();
				}
			}
		});
	}

	/**
	 * A weight of 0 means the record has no reading, so the profile weight is used instead, passed
	 * through a float. For example, 65.3 becomes about 65.30000305, which still formats as 65.3.
	 * Empty fields format as 0.0, which the adapter shows as "无".
	 */
	private void initModel() {
		if (mBlueToothWeightingModel.getRweight() != 0) {
			mWeight = mBlueToothWeightingModel.getRweight();
		} else {
			mWeight = (float) user.getCurrentWeight();
		}
		mWeightText.setText(String.format("%.1f", mWeight).trim());
		GridViewList.clear();
		GridViewList.add(String.format("%.1f", BodyDataUtil.caculateBMI(mHeight, mWeight)).trim());// bmi
		GridViewList.add(String.format("%.1f", (double) mBlueToothWeightingModel.getRvisceralfat()).trim());// 内脏脂肪
		GridViewList.add(String.format("%.1f", mBlueToothWeightingModel.getRbodywater()).trim());// 水
		GridViewList.add(String.format("%.1f", mBlueToothWeightingModel.getRbodyfat()).trim());// 脂肪率
		GridViewList.add(String.format("%.1f", mBlueToothWeightingModel.getRmuscle()).trim());// 肌肉
		GridViewList.add(String.format("%.1f", mBlueToothWeightingModel.getRbone()).trim());// 骨骼
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// If the calendar is visible, the back button only closes the overlay; otherwise it
			// closes the screen.
			case R.id.act_body_physiology_back:
				if(calendarView.isShown()){
					calendarAllView.setVisibility(View.GONE);
					bgLayout.setVisibility(View.GONE);
				}else{
					finish();
				}
				break;
			case R.id.act_body_physiology_title_btn:
				if (!calendarAllView.isShown()) {
					showCalendar();
				}else{
					disCalendar();
				}
				break;
			case R.id.act_body_physiology_share:
				String mShareContent = "";
				// Captures the ScrollView as a bitmap and shares it with empty text. Nothing
				// happens if the capture returns null.
				Bitmap shareBitmap = QJShareUtils.printScreen(findViewById(R.id.ScrollView));
				if (shareBitmap != null) {
					QJShareUtils.socialShareWithBoard(this, null, null, mShareContent, new UMImage(this, shareBitmap), null);
				}
				break;
			case R.id.title_more_button:
				// Opens a popup with a single item.
				String[] RIGHT_ITEMS = { "解绑" };
				MorePopWindow.getMorePopWindow(this, v, RIGHT_ITEMS);
				break;
			case R.id.save:
				// Readings under 30 are rejected; 30 and above go to the profile update with
				// weight included.
				if (mWeight < 30 ) {
					Toast.makeText(this, "体重数据异常，请重新测量", Toast.LENGTH_LONG).show();
				}else if ( mWeight >= 30) {
					updataUserModel(true);
				}
				break;
			case R.id.beautiful_figure_text:
				BeautyfulBodyActivity.launchActivity(this);
				break;
			case R.id.body_weight:
				Intent mIntent = new Intent(this,
						BodyPhysiologyDetailActivity.class);
				mIntent.putExtra("Tag", "0");
				startActivity(mIntent);
				break;
			case R.id.arrow:
				Intent mIntent1 = new Intent(this,
						BodyPhysiologyDetailActivity.class);
				mIntent1.putExtra("Tag", "0");
				startActivity(mIntent1);
				break;
			case R.id.contect_weighting:
				// The screen finishes in both branches, including when Bluetooth LE is
				// unsupported.
				if (Utils.isSupportBluetoothLe(this)) {
					Intent Intent = new Intent(this,
							BlueToothConnectionActivity.class);
					startActivity(Intent);
				}else{
					ToastUtil.show("该设备不支持蓝牙4.0");
				}
				finish();
				break;
			case R.id.bgLayout:
				calendarAllView.setVisibility(View.GONE);
				bgLayout.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * Builds today's record from mWeight, mHeight, the profile and the body fields of the
	 * displayed model, with isUpdate set to 0. Every stored record with today's date string is
	 * deleted first, so one record per day remains. After saving, the records returned by
	 * selectBlueToothWeightingByState(0) are passed to sendBodyWeightScaleDate along with findDao.
	 * The record is also handed to UpdateToQqHealthHelper when the regist_sso config equals "0".
	 * Finally the calendar map and view are refreshed.
	 */
	private void saveBlueToothData() {
		long mCurrentDataLong = DateUtils.date2long(
				DateUtils.getCurrentDate("yyyy-MM-dd"), "yyyy-MM-dd");
		BlueToothWeightingModel model = new BlueToothWeightingModel();
		model.setUserId(user.getServerId());
		model.setAge(user.getAge());
		model.setHeigh(mHeight);
		model.setSex(user.getGender());
		model.setIsUpdate(0);
		model.setRecordDate(mCurrentDataLong);
		model.setRecordDateString(DateUtils.getCurrentDate("yyyy-MM-dd"));
		model.setRweight(mWeight);
		model.setRbmi(BodyDataUtil.caculateBMI(mHeight, mWeight));
		model.setRbodyfat(mBlueToothWeightingModel.getRbodyfat());
		model.setRbodywater(mBlueToothWeightingModel.getRbodywater());
		model.setRbone(mBlueToothWeightingModel.getRbone());
		model.setRmuscle(mBlueToothWeightingModel.getRmuscle());
		model.setRvisceralfat(mBlueToothWeightingModel.getRvisceralfat());
		model.setRbmr(mBlueToothWeightingModel.getRbmr());
		ArrayList<BlueToothWeightingModel> mBlueToothWeightingList = (ArrayList<BlueToothWeightingModel>) findDao.selectBlueToothWeightingByStringData(DateUtils.getCurrentDate("yyyy-MM-dd"));
		if (mBlueToothWeightingList.size()!= 0) {
			for (BlueToothWeightingModel blueToothWeightingModel : mBlueToothWeightingList) {
				findDao.deleteBlueToothWeightingModel(blueToothWeightingModel);
			}
		}
		findDao.saveBlueToothWeightingModel(model);
		ArrayList<BlueToothWeightingModel> mBodyDataSendList = (ArrayList<BlueToothWeightingModel>) findDao
				.selectBlueToothWeightingByState(0);
		findService.sendBodyWeightScaleDate(BodyPhysiologyActivity.this,mBodyDataSendList,findDao);
		
		if (!TextUtils.isEmpty(applicationEx.getAppConfig("regist_sso")) &&  applicationEx.getAppConfig("regist_sso").equals("0")) {
			UpdateToQqHealthHelper qqHealthHelper = new UpdateToQqHealthHelper(this);
			qqHealthHelper.createWeightDataToQQHeath(model,applicationEx);
		}
		updataWeigthData();
		mWeightScaleCalendarUtil.notifyDataChange();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards results to UMShareAPI so share flows started from this screen receive their
		// callbacks.
		UMShareAPI.get(BodyPhysiologyActivity.this).onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * With true, the weight is sent rounded to one decimal using Locale.US, so parseDouble sees a
	 * dot. For example, 72.46 is formatted as "72.5" and parsed to 72.5, whereas a comma-decimal
	 * default locale would produce "72,5", which parseDouble rejects. With false, the profile
	 * weight is sent unchanged.
	 */
	private void updataUserModel(boolean mIsUpdataWeight) {
		showProgressDialog();
		JSONObject paramObject = new JSONObject();
		try {
			paramObject.put("height", mHeight);
			if (mIsUpdataWeight) {
				paramObject.put("weight", Double.parseDouble(String.format(Locale.US, "%.1f", mWeight)));
			} else {
				paramObject.put("weight", user.getCurrentWeight());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ValidationHttpResponseHandler mHandler = new ValidationHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, String errorMessage,
					String responseString) {
				ToastUtil.show("数据提交异常，请重试");
				LogUtil.e("scaledev", errorMessage);
				dismissProgressDialog();
				super.onFailure(statusCode, errorMessage, responseString);
			}

			@Override
			public void onComplete(Result result) {
				// On OK with a weight update, the rounded weight is stored on the profile and then
				// posted, recorded and saved locally in that order. Height is always written back
				// and the user row is persisted. Hiding the save bar re-enables grid detail taps.
				if (result.OK()) {
					if (mIsUpdataWeight) {// 更新体重，记录体重，更新蓝牙数据
						user.setCurrentWeight(DoubleUtil.round(mWeight,1));
						
						// 更新体重
						updateTodayWeight(DoubleUtil.round(mWeight,1), DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
						// 记录日历
						RecordWeight(DoubleUtil.round(mWeight,1));
						// 保存蓝牙数据
						saveBlueToothData();
						
					}
					user.setHeight(mHeight);
					applicationEx.getDBService().updateUser(user);
					mSaveDataLayout.setVisibility(View.GONE);
					Toast.makeText(BodyPhysiologyActivity.this, "保存成功",Toast.LENGTH_LONG).show();
					dismissProgressDialog();
				} else {
					Toast.makeText(BodyPhysiologyActivity.this,"数据提交异常，请重试", Toast.LENGTH_LONG).show();
					dismissProgressDialog();
				}
				super.onComplete(result);
			}
		};
		applicationEx.getServiceHelper().getMyService()
				.setPersonalInfo(this, mHandler, paramObject);
	}

	/**
	 * 显示日历条目
	 */
	private void showCalendar() {
		// Shows the calendar with a grow-from-top animation and shows the background layer, whose
		// tap handler closes the calendar.
		Animation outnimation = AnimationUtils.loadAnimation(this, R.anim.grow_from_top);
		calendarAllView.setAnimation(outnimation);
		calendarAllView.setVisibility(View.VISIBLE);
		bgLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏日历条目
	 */
	public void disCalendar() {
		calendarAllView.setVisibility(View.GONE);
		bgLayout.setVisibility(View.GONE);
	}

	@Override
	public void onBackPressed() {
		// Behaves like the title back button: it closes an open calendar first, and only otherwise
		// finishes.
		if (calendarView.isShown()) {
			calendarAllView.setVisibility(View.GONE);
			bgLayout.setVisibility(View.GONE);
		} else {
			finish();
		}
	}

	/**
	 * Set in onCreate and read by GridViewAdapter for age, gender and height when rating the
	 * values.
	 */
	private UserModel user;

	/**
	 * Renders the six cells by position. Each cell gets a label, a value, an icon and a rating
	 * text colored with the normal or the abnormal color. It shares the activity's list instance.
	 */
	class GridViewAdapter extends BaseAdapter {
		
		private Context mContext;
        private int colorNormal = Color.parseColor("#20C37E");
        private int colorAabnormal = Color.parseColor("#FF5A72");
        
		private ArrayList<String> GridViewList;

		public GridViewAdapter(Context mContext, ArrayList<String> GridViewList) {
			this.mContext = mContext;
			this.GridViewList = GridViewList;
		}

		public int getCount() {

			return GridViewList.size();
		}

		public Object getItem(int position) {
			return GridViewList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams") @Override
		public View getView(int position, View convertView, ViewGroup parent) {
			viewHolder mViewHolder;
			if (convertView == null) {
				mViewHolder = new viewHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.view_body_physiology,parent,false);
				mViewHolder.mContent = (TextView) convertView.findViewById(R.id.content);
				mViewHolder.mState = (TextView) convertView.findViewById(R.id.state);
				convertView.setTag(mViewHolder);
			} else {
				mViewHolder = (viewHolder) convertView.getTag();
			}
			String contentInfo = "";

			// Commas become dots so that parseFloat and parseDouble accept values formatted in
			// comma-decimal locales. initModel formats without a locale, so "22,5" becomes "22.5".
			String item = GridViewList.get(position).replace(',', '.');
			String state;
			switch (position) {
			case 0:
				contentInfo = "BMI：";
				mViewHolder.mContent.setText(contentInfo);
				mViewHolder.mContent.append("" + item);
				mViewHolder.mState.setCompoundDrawablesWithIntrinsicBounds(
						R.mipmap.body_bim_gray, 0, 0, 0);
				state = BodyDataUtil.checkBMI(Float.parseFloat(item));
				mViewHolder.mState.setText(state);
				// BMI counts as normal when its rating equals "标准"; the other five cells count as
				// normal when the rating equals "正常".
				setSatteColor(mViewHolder.mState,"标准".equals(state));
				break;
			case 1:
				contentInfo = "内脏脂肪：";
				mViewHolder.mContent.setText(contentInfo);
				mViewHolder.mContent.append("" + item);
				mViewHolder.mState.setCompoundDrawablesWithIntrinsicBounds(
						R.mipmap.body_viscera_gray, 0, 0, 0);
				state = BodyDataUtil.checkBodyViscera(item);
				mViewHolder.mState.setText(state);
				setSatteColor(mViewHolder.mState,"正常".equals(state));
				break;
			case 2:
				contentInfo = "水份比例：";
				mViewHolder.mContent.setText(contentInfo);
				mViewHolder.mContent.append(item + "%");
				mViewHolder.mState.setCompoundDrawablesWithIntrinsicBounds(
						R.mipmap.body_water_gray, 0, 0, 0);
				state = BodyDataUtil.checkWater(user.getAge(),
						user.getGender(), item);
				mViewHolder.mState.setText(state);
				setSatteColor(mViewHolder.mState,"正常".equals(state));
				break;
			case 3:
				contentInfo = "脂肪比例：";
				mViewHolder.mContent.setText(contentInfo);
				mViewHolder.mContent.append(item + "%");
				mViewHolder.mState.setCompoundDrawablesWithIntrinsicBounds(
						R.mipmap.body_fat_gray, 0, 0, 0);
				state = BodyDataUtil.checkFat(user.getAge(),
						user.getGender(), item);
				mViewHolder.mState.setText(state);
				setSatteColor(mViewHolder.mState,"正常".equals(state));
				break;
			case 4:
				contentInfo = "肌肉含量：";
				mViewHolder.mContent.setText(contentInfo);
				mViewHolder.mContent.append(item + " kg");
				mViewHolder.mState.setCompoundDrawablesWithIntrinsicBounds(
						R.mipmap.body_muscle_gray, 0, 0, 0);
				state = BodyDataUtil.checkMuscle(user.getHeight(),
						user.getGender(), item);
				mViewHolder.mState.setText(state);
				setSatteColor(mViewHolder.mState,"正常".equals(state));
				break;
			case 5:
				contentInfo = "骨骼含量：";
				mViewHolder.mContent.setText(contentInfo);
				mViewHolder.mContent.append(item + " kg");
				mViewHolder.mState.setCompoundDrawablesWithIntrinsicBounds(
						R.mipmap.body_bone_gray, 0, 0, 0);
				// Bone is rated against the activity's current mWeight, not against a stored
				// record weight.
				state = BodyDataUtil.checkBone(user.getGender(),
						mWeight, item);
				mViewHolder.mState.setText(state);
				setSatteColor(mViewHolder.mState,"正常".equals(state));
				break;
			}

			// Any value equal to 0 overrides the case above: the label shows "无" and the rating
			// turns to the abnormal color, while the rating text is left in place.
			if (Double.parseDouble(item) == 0) {
				mViewHolder.mState.setTextColor(colorAabnormal);
				mViewHolder.mContent.setText(contentInfo + "无");
			}
			return convertView;
		}

		
		private void setSatteColor(TextView textview,boolean isNormal){
			textview.setTextColor(isNormal ? colorNormal : colorAabnormal);
		}
		
		
		/**
		 * Cached on each row view through setTag, so recycled rows skip findViewById.
		 */
		class viewHolder {
			TextView mContent;
			TextView mState;
		}
	}

	@Override
	public void postDataUpdate(Object data) {
	}

	@Override
	public boolean onDataUpdate(Object data) {
		// The data is cast to EventBean, so any other type throws ClassCastException. Only type
		// 272 is handled: it shows a confirm dialog, and confirming dismisses it and runs the
		// unbind. The method always returns false.
		EventBean mEventBean = (EventBean) data;
		switch (mEventBean.getType()) {
		case 272:// 解除设备绑定
			mTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "温馨提示",
					"您确定要解除绑定吗？", "确定", "取消", new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							switch (v.getId()) {
							case R.id.cancle_btn:
								mTipsDialog.dismiss();
								break;
							case R.id.confirm_btn:
								mTipsDialog.dismiss();
								unBindingDevice();
								break;
							}
						}
					});
			mTipsDialog.show();
			break;
		}
		return false;
	}

	/**
	 * 解除绑定
	 */
	private void unBindingDevice() {
		/**
		 * 删除数据库中绑定的体重秤，并发送解绑日志
		 */
		List<DeviceBindingModel> deviceList = (applicationEx.getDBService())
				.selectDeviceBindingModelByType(0);
		for (DeviceBindingModel mDeviceBindingModel : deviceList) {
			try {
				applicationEx.getDBService().deleteDeviceBindingModel(
						mDeviceBindingModel);
				unBindWeightScale(mDeviceBindingModel);
			} catch (Exception e) {

			}
		}
		Toast.makeText(this, "绑定已解除", Toast.LENGTH_LONG).show();
	}

	/**
	 * 解绑体重秤
	 * 
	 * @param mDeviceBindingModel
	 */
	private void unBindWeightScale(DeviceBindingModel mDeviceBindingModel) {
		/**
		 * 记录日志并发送服务器，然后关闭页面
		 */
		DeviceLogModel mDeviceLogModel = new DeviceLogModel();
		// Log time is parsed back from a seconds-precision string, so milliseconds are dropped;
		// for example, 12:00:05.789 is stored as 12:00:05.000.
		mDeviceLogModel.setPrivatedeviceName(mDeviceBindingModel.getDeviceName());
		mDeviceLogModel.setUserId(applicationEx.getCurrentUser().getServerId());
		mDeviceLogModel.setDeviceId(mDeviceBindingModel.getDeviceId());
		mDeviceLogModel.setAppVersion(""
				+ QJAppInfoUtils.getPackageInfo(applicationEx).versionName);
		mDeviceLogModel.setDeviceType(0);
		mDeviceLogModel.setDeviceActor("1");
		mDeviceLogModel.setLogTime(DateUtils.date2long(
				DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"),
				"yyyy-MM-dd HH:mm:ss"));
		mDeviceLogModel.setLogTimeString(DateUtils
				.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
		mDeviceLogModel.setSyncStatus("N");

		ArrayList<DeviceLogModel> mDeviceLogModelList = new ArrayList<DeviceLogModel>();
		mDeviceLogModelList.add(mDeviceLogModel);
		if (mDeviceLogModelList.size() > 0) {
			applicationEx
					.getServiceHelper()
					.getFindService()
					.sendDeviceLogDate(this,
							mDeviceLogModelList);
		}
		// Runs once per unbound device; the first call already closes the screen.
		finish();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with addObserver in onCreate, so the destroyed activity no longer receives events.
		ClassConcrete.getInstance().removeObserver(this);
	}
	
	/**
	 * Supplies seven weekday header labels starting with Sunday. getItem returns a string resource
	 * id, which setText(int) resolves. A fresh TextView is built on every call instead of reusing
	 * convertView.
	 */
	public class TitleGridAdapter extends BaseAdapter {
		int[] titles = { R.string.Sun, R.string.Mon, R.string.Tue,
				R.string.Wed, R.string.Thu, R.string.Fri, R.string.Sat };
		private Activity activity;

		public TitleGridAdapter(Activity a) {
			this.activity = a;
		}

		@Override
		public int getCount() {
			return titles.length;
		}

		@Override
		public Integer getItem(int position) {
			return titles[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView txtDay = new TextView(activity);
			txtDay.setPadding(0, 15, 0, 15);
			txtDay.setTextSize(12f);
			txtDay.setFocusable(false);
			txtDay.setGravity(Gravity.CENTER);
			txtDay.setTextColor(getResources().getColor(
					R.color.v4_important_text_color));
			txtDay.setText(getItem(position).intValue());
			return txtDay;
		}

	}

	private void setTitleGirdView() {
		// Disabled so the header row does not respond to taps or selection.
		title_gView.setEnabled(false);
		TitleGridAdapter titleAdapter = new TitleGridAdapter(this);
		title_gView.setAdapter(titleAdapter);
	}

	private void initCalendar() {
		// The util receives the same weightList map and the noSelectDateText view whose changes
		// drive the date watcher.
		mWeightScaleCalendarUtil = new WeightScaleCalendarUtil(this,
				 mViewPager, selectDateText, noSelectDateText, 
				 toTodayBtn, weightList);
		
	}
}
