/*
 * Shows the current user's body data and weight history, and saves new weight entries. In onCreate
 * the user is loaded and refreshed, views and listeners are bound, and text fields are filled with
 * BMI, body type, standard and best weight, and suggested girths by gender. A timer then checks
 * every 100 ms until the chart container has a height, draws one bar per weight record on the
 * UI-thread handler, and cancels itself. Editing weight or height only changes the user model when
 * the field loses focus. Saving first uploads the weight, then on success records it, redraws,
 * stores the user, uploads height and weight, and may push a summary to QQ health.
 */
package com.callelia.fitness;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.WeightModel;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.util.BodyDataUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.SharedPreferencesUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.UmengUtil;
import com.callelia.fitness.util.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 生理数据界面
 * 
 */
public class PhysiologyActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Message code the timer posts to ask the UI-thread handler to try drawing the chart.
	 */
	private static final int DRAW_CANVAS = 0;

	public static final int HEIGHT_CONSTANT = 150;

	/**
	 * Height factors for the male bust, waist and hip suggestions; arm, thigh and calf have no
	 * male value and show a fixed text instead.
	 */
	public static final double MAN_BUST_PARAM = 0.48;
	public static final double MAN_WAIST_PARAM = 0.47;
	public static final double MAN_HIP_PARAM = 0.51;

	/**
	 * Female girths use a pair of parameters per body part, passed together with the height to
	 * Utils.getNormOfWoman.
	 */
	public static final double WOMAN_BUST_PARAM1 = 0.532;
	public static final double WOMAN_BUST_PARAM2 = 79.5;

	public static final double WOMAN_WAIST_PARAM1 = 0.372;
	public static final double WOMAN_WAIST_PARAM2 = 55.5;

	public static final double WOMAN_HIP_PARAM1 = 0.54;
	public static final double WOMAN_HIP_PARAM2 = 81.0;

	public static final double WOMAN_ARM_PARAM1 = 0.13;
	public static final double WOMAN_ARM_PARAM2 = 23.4;

	public static final double WOMAN_THIGH_PARAM1 = 0.26;
	public static final double WOMAN_THIGH_PARAM2 = 46.8;

	public static final double WOMAN_CALF_PARAM1 = 0.156;
	public static final double WOMAN_CALF_PARAM2 = 28.1;

	/**
	 * Tags telling dataChange which edit field lost focus.
	 */
	private final int WEIGHT_CHANGNE = 1;
	private final int HEIGHT_CHANGE = 2;

	/**
	 * Obtained in the constructor; used for the QQ login prompt and for passing SSO results on in
	 * onActivityResult.
	 */
	private UMSocialService mController;

	private UserModel user;
	public ProgressDialog pd;
	/**
	 * Copied from the user in initData and sent as the height and weight of the second upload in
	 * saveWeightRecord.
	 */
	private double initialWeight;

	private double initialHeight;

	// View
	private EditText mInsertWeight;
	private EditText mInsertHeight;

	/**
	 * Container the weight bars are added to; its height is the full scale of the chart.
	 */
	private LinearLayout mCanvasLayout;
	private RelativeLayout mBodyPhysiologyLayout;
	private TextView mTotalWeight;
	private TextView mYourBMI;

	private TextView mStanderWeight;

	private TextView mBestWeight;

	private TextView mBust;
	private TextView mWaistline;
	private TextView mHip;
	private TextView mArm;
	private TextView mThigh;
	private TextView mCrus;

	private TextView mYourBodilyForm;

	private ImageButton mBack;
	private ImageView act_physiology_share;
	private Button mRecordWeight;
	private ImageView mSave;

	// data
	private double mLayoutHigh;

	/**
	 * Largest recorded weight; bar heights are their weight divided by this, so getMaxWeight must
	 * run before drawCanvas.
	 */
	private double mMaxWeight;
	// 计算总减肥量（硬解）
	private double mFistWeight = 0;
	/**
	 * Set by drawCanvas to the first and last records in list order; saveWeightRecord takes first
	 * minus last as the total loss.
	 */
	private double mLastWeight = 0;

	// Tools

	private Handler mDrawCanvasHandler;
	/**
	 * Fires every 100 ms until the chart container has been laid out; the handler cancels it after
	 * one successful draw.
	 */
	private TimerTask mTimerTask;
	private Timer mTimer;

	public PhysiologyActivity() {
		// The social service is created with the activity, so it is ready before any click or
		// activity result arrives.
		mController = UMServiceFactory.getUMSocialService("com.umeng.login");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_physiology);

		// Clearing before adding leaves this activity as the only entry in the shared list.
		applicationEx.mBodyPhysiologyActivityList.clear();
		applicationEx.mBodyPhysiologyActivityList.add(this);

		new SharedPreferencesUtil(this, "file_photo_flag");
		// Order matters: the user must exist before initData reads it, views must be bound before
		// listeners and data, and the handler must exist before the timer's first tick posts to
		// it.
		initUser();
		initView();
		registListener();
		initData();
		insertEnd();

		initHandler();
		initTimer();

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("体重数据页");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("体重数据页");
		MobclickAgent.onPause(this);
	}

	/**
	 * The TimerTask runs on a timer thread, so it only posts a message; drawing happens in the
	 * handler, which was created on the UI thread in onCreate.
	 */
	private void initTimer() {
		mTimerTask = new TimerTask() {

			@Override
			public void run() {
				Message message = new Message();
				message.what = DRAW_CANVAS;
				mDrawCanvasHandler.sendMessage(message);

			}
		};

		mTimer = new Timer();
		mTimer.schedule(mTimerTask, 100, 100);

	}

	private void initHandler() {
		mDrawCanvasHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case DRAW_CANVAS:
					//高度无限制
					mCanvasLayout.measure(0, 0);
					// getHeight is the laid-out height and stays 0 until the first layout pass, so
					// drawing waits until it is nonzero; drawing with 0 would give every bar zero
					// height.
					mLayoutHigh = mCanvasLayout.getHeight();
					if (mLayoutHigh != 0) {
						drawCanvas();
						mTimer.cancel();
					}
					break;
				}
				super.handleMessage(msg);
			}

		};

	}

	/**
	 * 初始化VIEW
	 */
	private void initView() {

		mYourBodilyForm = (TextView) this
				.findViewById(R.id.act_physiology_your_weight);
		mYourBMI = (TextView) this.findViewById(R.id.act_physiology_your_BMI);
		mStanderWeight = (TextView) this
				.findViewById(R.id.act_physiology_stander_weight);
		mBestWeight = (TextView) this
				.findViewById(R.id.act_physiology_best_weight);
		mTotalWeight = (TextView) this
				.findViewById(R.id.act_physiology_weight_total_consume);
		mInsertWeight = (EditText) this
				.findViewById(R.id.act_physiology_weight_text);
		mInsertHeight = (EditText) this
				.findViewById(R.id.act_physiology_height_text);

		mBust = (TextView) this.findViewById(R.id.act_physiology_bust);
		mWaistline = (TextView) this.findViewById(R.id.act_physiology_waistline);
		mHip = (TextView) this.findViewById(R.id.act_physiology_hip);
		mArm = (TextView) this.findViewById(R.id.act_physiology_arm);
		mThigh = (TextView) this.findViewById(R.id.act_physiology_thigh);
		mCrus = (TextView) this.findViewById(R.id.act_physiology_crus);

		// 按钮
		mRecordWeight = (Button) this
				.findViewById(R.id.act_physiology_record_weight);
		mBack = (ImageButton) this.findViewById(R.id.act_physiology_back);
		act_physiology_share = (ImageView) this.findViewById(R.id.act_physiology_share);
		mCanvasLayout = (LinearLayout) this
				.findViewById(R.id.act_physiology_canvas_image_layout);
		mBodyPhysiologyLayout = (RelativeLayout) this
				.findViewById(R.id.act_physiology_my_weight_layout);

		mSave = (ImageView) this.findViewById(R.id.act_physiology_save);

	}

	private void registListener() {
		mRecordWeight.setOnClickListener(this);
		mBack.setOnClickListener(this);
		act_physiology_share.setOnClickListener(this);
		mInsertWeight.setOnClickListener(this);
		mBodyPhysiologyLayout.setOnClickListener(this);
		mSave.setOnClickListener(this);
	}

	/**
	 * 找到最大体重
	 */
	private void getMaxWeight() {
		// Starts from 0, so an empty or null list leaves 0 and non-positive weights never become
		// the maximum.
		mMaxWeight = 0;
		Collection<WeightModel> weightModels = user.getWeightList();
		if (weightModels != null) {
			for (WeightModel weightModel : weightModels) {
				if (mMaxWeight < weightModel.getWeight()) {
					mMaxWeight = weightModel.getWeight();
				}
			}
		}

	}

	/**
	 * 画坐标
	 */
	private void drawCanvas() {
		// Old bars are removed first so a redraw after saving does not duplicate them.
		mCanvasLayout.removeAllViews();
		ArrayList<WeightModel> mWeightModelList = new ArrayList<WeightModel>();
		Collection<WeightModel> weightModels = this.user.getWeightList();
		if (weightModels != null) {
			for (WeightModel weightModel : weightModels) {
				this.creatCanvasItem(
						Utils.keepDecimal(weightModel.getWeight()),
						DateUtils.getMMDD(weightModel.getCreatedAt()));
				mWeightModelList.add(weightModel);
			}
		}
		// With one record both fields get the same weight and the loss is 0; with no records both
		// keep their earlier values.
		for (int i = 0; i < mWeightModelList.size(); i++) {
			if (i == 0) {
				mFistWeight = mWeightModelList.get(i).getWeight();
			}
			if (i == mWeightModelList.size() - 1) {
				mLastWeight = mWeightModelList.get(i).getWeight();
			}
		}
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		// Fills every displayed value from the user model; also called again after a save so the
		// screen matches the stored user.
		this.getMaxWeight();
		this.initialWeight = this.user.getCurrentWeight();
		this.initialHeight = this.user.getHeight();
		this.mInsertHeight.setText(String.valueOf(this.user.getHeight()));
		this.mInsertWeight
				.setText(String.valueOf(this.user.getCurrentWeight()));
		if (this.user.getBodyType() != null)
			this.mYourBodilyForm.setText(this.user.getBodyType()
					.getDisplayName());
		else
			this.mYourBodilyForm.setText("无数据");
		// This BMI comes from the stored user, while dataChange recomputes it from the edited
		// weight and height.
		this.mYourBMI.setText(this.user.getBmi() + "");
		if (this.user.getGender().equals("女")) {
			if (String.valueOf(this.user.getBeautyWeight()) != "")
				this.mBestWeight.setText(this.user.getBeautyWeight() + "");
			else
				this.mBestWeight.setText("无数据");

		} else {
			this.mBestWeight.setText("男性无");
		}
		// The standard weight depends only on height; the total shown is the stored total loss
		// rounded to one decimal.
		this.mStanderWeight.setText(Utils.countNormWeight(this.user
				.getHeight()));
		this.mTotalWeight.setText(""
				+ DoubleUtil.round(this.user.getPkTotalFitness(), 1));

		this.updataBodilyForm();

	}

	/**
	 * 初始化user
	 */
	private void initUser() {
		// Refresh reloads the user before any value is read, so the screen starts from the stored
		// state.
		this.user = this.applicationEx.getCurrentUser();
		this.user.refresh();
	}

	/**
	 * 点击软键盘修改已录入的身高和体重
	 */
	private void insertEnd() {
		// Values are committed on focus loss rather than per keystroke, so a half-typed number is
		// never parsed; gaining focus only shows the cursor again.
		this.mInsertWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					dataChange(WEIGHT_CHANGNE);
				} else {
					mInsertWeight.setCursorVisible(true);
				}

			}
		});
		this.mInsertHeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					dataChange(HEIGHT_CHANGE);
				} else {
					mInsertHeight.setCursorVisible(true);
				}

			}
		});

	}

	/**
	 * Updates the user model from the field that lost focus. Weight rejects empty, "0" and text
	 * starting with "."; height rejects empty and "0", and on success also refreshes standard
	 * weight and, for women, best weight. BMI, body type and girths are recomputed afterwards in
	 * both cases, from whatever the model holds, even if the input was rejected.
	 */
	private void dataChange(int mChangeTab) {
		switch (mChangeTab) {
		case WEIGHT_CHANGNE:
			if (!this.mInsertWeight.getText().toString().trim().equals("")
					&& !this.mInsertWeight.getText().toString().trim()
							.equals("0")
					&& !this.mInsertWeight.getText().toString().trim()
							.startsWith(".")) {
				this.user.setCurrentWeight(Double.parseDouble(this.mInsertWeight
						.getText().toString()));
				
			} else {
				mInsertWeight.setError("请输入正确的数据");
			}
			break;

		case HEIGHT_CHANGE:
			if (!this.mInsertHeight.getText().toString().trim().equals("")
					&& !this.mInsertHeight.getText().toString().trim()
							.equals("0")) {
				this.user.setHeight(Integer.parseInt(this.mInsertHeight
						.getText().toString()));
				this.mStanderWeight.setText(Utils.countNormWeight(this.user
						.getHeight()));
				if (this.user.getGender().equals("女")) {
					this.mBestWeight.setText(Utils.countBestWeight(this.user
							.getHeight()) + "");
				}
			} else {
				mInsertHeight.setError("请输入正确的数据");
			}
			break;
		}
		double mBMI = Utils.countBMI(user.getCurrentWeight(), user.getHeight());
		this.mYourBMI.setText(String.valueOf(mBMI));
		this.mYourBodilyForm.setText(Utils.decideBodyType(mBMI)
				.getDisplayName());
		this.updataBodilyForm();
		

	}

	/**
	 * 体型更新
	 */
	private void updataBodilyForm() {
		// Suggested girths depend on gender and height only, never on weight, so a weight change
		// leaves them unchanged.
		if (this.user.getGender().equals("女")) {
			this.mBust.setText(Utils.getNormOfWoman(this.user.getHeight(),
					WOMAN_BUST_PARAM1, WOMAN_BUST_PARAM2) + "cm");
			this.mWaistline.setText(Utils.getNormOfWoman(this.user.getHeight(),
					WOMAN_WAIST_PARAM1, WOMAN_WAIST_PARAM2) + "cm");
			this.mHip.setText(Utils.getNormOfWoman(this.user.getHeight(),
					WOMAN_HIP_PARAM1, WOMAN_HIP_PARAM2) + "cm");
			this.mArm.setText(Utils.getNormOfWoman(this.user.getHeight(),
					WOMAN_ARM_PARAM1, WOMAN_ARM_PARAM2) + "cm");
			this.mThigh.setText(Utils.getNormOfWoman(this.user.getHeight(),
					WOMAN_THIGH_PARAM1, WOMAN_THIGH_PARAM2) + "cm");
			this.mCrus.setText(Utils.getNormOfWoman(this.user.getHeight(),
					WOMAN_CALF_PARAM1, WOMAN_CALF_PARAM2) + "cm");
		} else {
			this.mBust.setText(Utils.getNormOfMan(this.user.getHeight(),
					MAN_BUST_PARAM) + "cm");
			this.mWaistline.setText(Utils.getNormOfMan(this.user.getHeight(),
					MAN_WAIST_PARAM) + "cm");
			this.mHip.setText(Utils.getNormOfMan(this.user.getHeight(),
					MAN_HIP_PARAM) + "cm");
			this.mArm.setText("无");
			this.mThigh.setText("无");
			this.mCrus.setText("无");
		}
	}

	/**
	 * 画柱状图
	 */
	private void creatCanvasItem(double mWeight, String mData) {

		View mCanvasItem = LayoutInflater.from(this).inflate(
				R.layout.view_physiology_image_item, null);
		TextView mCanvasItemWeight = (TextView) mCanvasItem
				.findViewById(R.id.act_physiology_canvas_weight);
		TextView mCanvasDate = (TextView) mCanvasItem
				.findViewById(R.id.act_physiology_physiology_date);
		ImageView view = (ImageView) mCanvasItem
				.findViewById(R.id.act_physiology_physiology_image_line);

		// Bar height is proportional to the container height: weight 60 with maximum 75 in a 300
		// px container gives (int)(0.8 × 300) = 240 px, and the maximum weight fills the whole
		// height.
		int height = (int) (mWeight / mMaxWeight * mLayoutHigh);

		LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, height);

		// Bottom gravity makes bars of different heights share a baseline; the 45 px left margin
		// spaces them apart.
		mLayoutParams.gravity = Gravity.BOTTOM;
		mLayoutParams.setMargins(45, 0, 0, 0);
		mCanvasItem.setLayoutParams(mLayoutParams);
		mCanvasItemWeight.setText(String.valueOf(mWeight).trim());
		mCanvasDate.setText(mData.trim());
		mCanvasLayout.addView(mCanvasItem);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A touch that reaches the activity clears focus on both fields, which fires their focus
		// listeners and so commits any edited weight or height before the keyboard is hidden.
		mInsertWeight.clearFocus();
		mInsertHeight.clearFocus();
		mInsertWeight.setCursorVisible(false);
		mInsertHeight.setCursorVisible(false);
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mInsertWeight.getWindowToken(), 0); // 强制隐藏键盘
		imm.hideSoftInputFromWindow(mInsertHeight.getWindowToken(), 0); // 强制隐藏键盘
		return super.onTouchEvent(event);
	}

	/**
	 * 保存体重
	 */
	private void saveWeightRecord() {
		// Clearing focus here and on the weight field below fires the focus listeners, so the user
		// model holds the edited values before it is uploaded.
		mInsertHeight.clearFocus();

		if (!StringUtils.isEmpty(mInsertWeight.getText().toString().trim())) {
			// A weight of "0.0" is reset to "0" and nothing is saved; an empty height field also
			// ends the method silently.
			if (mInsertWeight.getText().toString().trim().equals("0.0")) {
				mInsertWeight.setText("0");
				mInsertWeight.clearFocus();
			} else {
				mInsertWeight.clearFocus();
				if (!StringUtils.isEmpty(mInsertHeight.getText().toString()
						.trim())) {
					double mInsertHeightNum = Double.parseDouble(mInsertHeight
							.getText().toString().trim());
					double mInsertWeightNum = Double.parseDouble(mInsertWeight
							.getText().toString().trim());
					// Range checks use the field text: height 100 to 250 cm and weight 30 to 200
					// kg are accepted, and anything outside shows a tip and stops before any
					// request.
					if (mInsertHeightNum > 250 || mInsertHeightNum < 100) {
						UIUtils.showActionTip(this, mInsertHeight, "请输入100cm~250cm之间的身高");
						return;
					}
					if (mInsertWeightNum > 200 || mInsertWeightNum < 30) {
						UIUtils.showActionTip(this, mInsertWeight, "请输30kg~200kg之间的体重");
						return;
					}
					// The progress dialog stays up across both requests and is dismissed only by
					// their handlers.
					pd = Utils.customProgressDialog(this, "正在保存...");

					// Receives the reply to the weight upload; everything below runs only if that
					// reply parses as OK.
					Handler handler = new Handler() {
						@Override
						public void handleMessage(Message msg) {
							super.handleMessage(msg);
							Result result = Result.parse(msg.obj.toString());

							if (result.OK()) {
								// The model weight, already set by dataChange, is what gets
								// recorded and compared with the plan target later.
								final double saveWeight = user
										.getCurrentWeight();
								user.setWeightList(Utils.saveWeightRecord(
										user.getWeightList(), saveWeight,
										DateUtils.getCurrentDate()));

								// Redrawing after adding the record updates mFistWeight and
								// mLastWeight, which the next line depends on.
								drawCanvas();

								// Total loss is first minus last record: records 70 then 65 give
								// 5, and a gain gives a negative value.
								final double fitnessWeight = mFistWeight
										- mLastWeight;
								user.setPkTotalFitness(fitnessWeight);

								applicationEx.getDBService().updateUser(user);
								// 更新健身计划和体重状态
								Utils.setSportTaskPlan(applicationEx, user);
								// Reloading the screen here also resets initialWeight and
								// initialHeight to the just-saved values used in the second upload
								// below.
								initData();
								double mBMI = Utils.countBMI(
										user.getCurrentWeight(),
										user.getHeight());
								mYourBodilyForm.setText(Utils
										.decideBodyType(mBMI)
										.getDisplayName());

								// Receives the reply to the height and weight upload; success
								// dismisses the dialog, confirms, redraws and runs the follow-up
								// checks, while failure only dismisses the dialog.
								Handler setPersonalHandler = new Handler() {
									@Override
									public void handleMessage(Message msg) {
										super.handleMessage(msg);
										Result result = Result.parse(msg.obj
												.toString());
										if (result.OK()) {

											if (pd != null && pd.isShowing()) {
												pd.dismiss();
											}

											toast("保存成功");

											drawCanvas();
											// regist_sso 为 "0" 时同步数据到QQ健康
											if (!StringUtils.isEmpty(applicationEx.getAppConfig("regist_sso")) && applicationEx.getAppConfig("regist_sso").equals("0")) {
												createDataToQQHeath();
												
											}
											// For women, a weight below the best weight shows a
											// warning toast.
											if (user.getGender().equals("女")
													&& Double
															.parseDouble(mInsertWeight
																	.getText()
																	.toString()) < user
															.getBeautyWeight()) {
												toast("亲...不要太瘦哦...");
											}
											// Reaching or passing the plan's end weight offers a
											// new plan, passing the last recorded weight to the
											// next screen.
											if (saveWeight <= user
													.getPlanEndWeight()) {
												showAlertDialog(
														"提示",
														"根据您的最新体重，欣喜的祝贺您已经完成瘦身计划目标，本期成功瘦身"
																+ fitnessWeight
																+ "Kg。请您去设定新的瘦身计划，打造完美身材，加油！",
														"设置新计划",
														new DialogInterface.OnClickListener() {

															@Override
															public void onClick(
																	DialogInterface dialog,
																	int which) {
																Intent mIntent = new Intent(
																		PhysiologyActivity.this,
																		FitnessCaseActivity.class);
																mIntent.putExtra(
																		"weight",
																		mLastWeight);
																startActivity(mIntent);
															}
														}, "取消",
														new DialogInterface.OnClickListener() {

															@Override
															public void onClick(
																	DialogInterface dialog,
																	int which) {

															}
														});
											}

										} else if (pd != null && pd.isShowing()) {
											pd.dismiss();
										}

									}
								};
								// A JSONException from put is only printed, and the upload still
								// goes out with whatever was added.
								JSONObject paramObject = new JSONObject();
								try {
									paramObject.put("height",initialHeight);
									paramObject.put("weight", initialWeight);
								} catch (JSONException e) {
									e.printStackTrace();
								}
								
								applicationEx.setPersonalInfo(
										PhysiologyActivity.this,
										setPersonalHandler,paramObject);
								

							} else {
								// A failed weight upload skips recording, redrawing and the second
								// request.
								if (pd != null && pd.isShowing()) {
									pd.dismiss();
								}
								toast("保存失败");
							}
							
						}
					};
					applicationEx.setPersonalWeight(this, handler,
							user.getCurrentWeight());
				}

			}
		}
	}

	/**
	 * 推送数据到QQ
	 */

	private void createDataToQQHeath() {

		int mWeightResult;
		int mFatResult;
		int mBmiResult;
		// Maps the BMI category text to result codes for the upload: "偏瘦" gives 1, 2, 1, "正常"
		// gives 2, 2, 2, and any other text gives 3, 4, 3 for weight, fat and BMI.
		String mBodyType = BodyDataUtil.checkBMI(Float.parseFloat(mYourBMI
				.getText().toString()));
		if (mBodyType.equals("偏瘦")) {
			mWeightResult = 1;
			mFatResult = 2;
			mBmiResult = 1;
		} else if (mBodyType.equals("正常")) {
			mWeightResult = 2;
			mFatResult = 2;
			mBmiResult = 2;
		} else {
			mWeightResult = 3;
			mFatResult = 4;
			mBmiResult = 3;
		}
		// Values are read from the on-screen fields and app config, so they reflect what the
		// screen shows at upload time.
		Map<String, String> mHashMap = new HashMap<String, String>();
		mHashMap.put("access_token",
				applicationEx.getAppConfig("accesstoken") + "");
		mHashMap.put("oauth_consumer_key", "YOUR_QQ_APP_ID");
		mHashMap.put("openid", applicationEx.getAppConfig("openid") + "");
		mHashMap.put("pf", "qzone");
		// The current time is formatted, parsed back by DateUtils and divided by 1000 before
		// sending.
		mHashMap.put(
				"time",
				(DateUtils.date2long(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"),
						"yyyy-MM-dd HH:mm:ss") / 1000) + "");
		mHashMap.put("weight", mInsertWeight.getText().toString());
		mHashMap.put("weight_result", mWeightResult + "");
		mHashMap.put("fat_result", mFatResult + "");
		mHashMap.put("bmi", mYourBMI.getText().toString());
		mHashMap.put("bmi_result", mBmiResult + "");
		// The fat percentage is a fixed value chosen by gender and BMI code; a woman with code 2
		// sends "22.5%", a man with code 3 sends "21.5%".
		if (user.getGender().equals("女")) {
			if (mBmiResult == 1) {
				mHashMap.put("fat_per", "17%");
			} else if (mBmiResult == 2) {
				mHashMap.put("fat_per", "22.5%");
			} else if (mBmiResult == 3) {
				mHashMap.put("fat_per", "28%");
			}
		} else {
			if (mBmiResult == 1) {
				mHashMap.put("fat_per", "11%");
			} else if (mBmiResult == 2) {
				mHashMap.put("fat_per", "15.5%");
			} else if (mBmiResult == 3) {
				mHashMap.put("fat_per", "21.5%");
			}
		}
		mHashMap.put("weight_target", user.getPlanEndWeight() + "");
		sendDataToQQ(mHashMap);

	}

	/**
	 * 上传数据到QQ健康，授权失效时提示重新授权
	 * 
	 * @param mHashMap
	 */
	private void sendDataToQQ(Map<String, String> mHashMap) {

		// Only the reply's head.ret is checked; any exception while reading the reply is caught
		// and ignored, so no dialog appears.
		applicationEx.UpdataToQQ(this, new Handler() {
			@Override
			public void handleMessage(Message msg) {
				try {
					JSONObject mJSONObject = new JSONObject(msg.obj.toString());
					int ret = mJSONObject.getJSONObject("head").getInt("ret");

					// These three codes are handled as an expired authorization, offering a new QQ
					// login through the social service.
					if (ret == 100014 || ret == 100015 || ret == 100016) {
						showAlertDialog("提示", "您的QQ授权已失效，请重新授权，否则您的记录将无法上传到QQ健康中心",
								"重新授权", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								UmengUtil.qqLogin(PhysiologyActivity.this,
										mController, applicationEx);
							}
						}, "取消", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {

							}
						});

					}
				} catch (Exception e) {

				}

				super.handleMessage(msg);
			}
		}, mHashMap);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		/**
		 * 使用SSO授权必须添加如下代码
		 */
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
				requestCode);
		// Passes login results to the social SDK's SSO handler so a QQ login started from this
		// screen can finish.
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	/**
	 * 响应监听的方法
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.act_physiology_back: // 返回键按钮
			finish();
			break;
		case R.id.act_physiology_share:
			String shareContent = "体重减少了，心情变好了，人也变美了，叫我“美女”再也不心虚了，不信，你就来试试~~~";
			Bitmap shareBitmap = UmengUtil
					.printScreen(findViewById(R.id.act_physiology_root_layout));
			UmengUtil.umengShare(this, shareBitmap, shareContent);
			break;
		// The save icon and the weight area both open the scale guide screen; only the record
		// button saves a typed weight.
		case R.id.act_physiology_save:
			Intent mIntent = new Intent(this, com.callelia.fitness.business.mydevice.weightingscale.WeightingScaleGuideActivity.class);
			startActivity(mIntent);
			break;
		case R.id.act_physiology_my_weight_layout:
			Intent mIntent01 = new Intent(this, com.callelia.fitness.business.mydevice.weightingscale.WeightingScaleGuideActivity.class);
			startActivity(mIntent01);
			break;
		case R.id.act_physiology_weight_text:
			mInsertWeight.setCursorVisible(true);
			mInsertWeight.requestFocus();
			break;
		/*------------------减肥记录体重------------------ */
		case R.id.act_physiology_record_weight:
			// 保存这次输入的体重，并记录下来
			saveWeightRecord();
			break;

		}
	}
}
