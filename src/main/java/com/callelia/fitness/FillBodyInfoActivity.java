/*
 * Collects the current user's height, weight, birthday and sex, sends them to the server, and on
 * success updates the local user record and slimming plan before opening the screen named by the
 * "targetClass" extra. onClick checks the input and calls saveUserInfo. That method builds a JSON
 * body and passes it to applicationEx.setPersonalInfo together with a Handler. The Handler writes
 * the values into the UserModel only when the server result is OK. Sex is held in the sex field
 * and switched by two buttons. The birthday text is set by the date dialog listener and copied
 * into the birthday field at submit time.
 */
package com.callelia.fitness;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelia.fitness.db.SolutionsModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.SelectDateDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 完善个人资料-身高体重
 */
public class FillBodyInfoActivity extends BaseActivity implements
		View.OnClickListener {

	private Button add_userinfo_back_button;
	private TextView add_userinfo_next_text;
	private EditText add_userinfo_height_editText;
	private EditText add_userinfo_weight_editText;
	private LinearLayout add_userinfo_brithday_layout;
	private TextView add_userinfo_birthday_textView;
	private Button add_userinfo_sex_woman;
	private Button add_userinfo_sex_man;

	private String height;
	private String weight;
	private String birthday;
	/**
	 * Value sent when neither sex button has been tapped.
	 */
	private String sex = "女";

	// 提交成功后要跳转的目标界面标识
	private String targetClass;
	private ProgressDialog pd;
	private SelectDateDialog selectDatePopupWindow;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fill_body_info);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// Read only after a successful submit; null or an unrecognised value means the screen
			// just finishes, without a jump.
			targetClass = bundle.getString("targetClass");
		}
		initView();
		registListener();
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("完善个人资料页-体重身高");
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("完善个人资料页-体重身高");
		MobclickAgent.onPause(this);
	}

	private void initView() {
		add_userinfo_back_button = (Button) findViewById(R.id.add_userinfo_back_button);
		add_userinfo_next_text = (TextView) findViewById(R.id.add_userinfo_next_text);
		add_userinfo_height_editText = (EditText) findViewById(R.id.add_userinfo_height_editText);
		add_userinfo_weight_editText = (EditText) findViewById(R.id.add_userinfo_weight_editText);
		add_userinfo_brithday_layout = (LinearLayout) findViewById(R.id.add_userinfo_brithday_layout);
		add_userinfo_birthday_textView = (TextView) findViewById(R.id.add_userinfo_birthday_textView);
		add_userinfo_sex_woman = (Button) findViewById(R.id.add_userinfo_sex_woman);
		add_userinfo_sex_man = (Button) findViewById(R.id.add_userinfo_sex_man);

		// Shows the soft keyboard on the height field once, 998 ms after setup; timer.cancel
		// inside run stops the Timer after that single run.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			public void run() {
				InputMethodManager inputManager = (InputMethodManager)
						add_userinfo_height_editText.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(add_userinfo_height_editText, 0);
				timer.cancel();
			}
		}, 998);
	}

	private void registListener() {
		add_userinfo_back_button.setOnClickListener(this);
		add_userinfo_brithday_layout.setOnClickListener(this);
		add_userinfo_sex_woman.setOnClickListener(this);
		add_userinfo_sex_man.setOnClickListener(this);
		add_userinfo_next_text.setOnClickListener(this);
		
		// Selecting all on focus lets new typing replace the previous value.
		add_userinfo_height_editText.setSelectAllOnFocus(true);
		add_userinfo_weight_editText.setSelectAllOnFocus(true);
		
		add_userinfo_height_editText.setOnFocusChangeListener(mOnFocusChangeListener);
		add_userinfo_weight_editText.setOnFocusChangeListener(mOnFocusChangeListener);
	}
	
	private void editTextClearFocus(EditText mEditText) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0); //强制隐藏键盘
	}
	
	/**
	 * Hides the keyboard whenever either field loses focus; the birthday click clears focus to
	 * trigger this before the dialog opens.
	 */
	private View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {
		
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			EditText mEditText = (EditText) v;
			if (!hasFocus) {
				editTextClearFocus(mEditText);
			}
		}
	};

	@Override
	public void onClick(View v) {
		String height;
		String weight;
		switch (v.getId()) {
		case R.id.add_userinfo_back_button:
			finish();
			break;
		case R.id.add_userinfo_next_text:
			height = add_userinfo_height_editText.getText().toString().trim();
			// Checks run in a fixed order (empty height, empty weight, height range, weight
			// range); the first failure shows a tip on that field and breaks out without
			// submitting.
			if (StringUtils.isEmpty(height)) {
				UIUtils.showActionTip(this, add_userinfo_height_editText,
						"身高不能为空");
				break;
			}

			weight = add_userinfo_weight_editText.getText().toString().trim();
			if (StringUtils.isEmpty(weight)) {
				UIUtils.showActionTip(this, add_userinfo_weight_editText,
						"体重不能为空");
				break;
			}

			// Height is parsed as a whole number and weight as a decimal, e.g. "170" gives 170 and
			// "65.5" gives 65.5.
			int h = Integer.parseInt(height);
			double w = Double.parseDouble(weight);

			// Both ends are accepted: 100 and 250 pass, 99 and 251 are rejected; the weight check
			// likewise accepts 30 to 200.
			if (h > 250 || h < 100) {
				UIUtils.showActionTip(this, add_userinfo_height_editText,
						"请输入100cm~250cm之间的身高");
				break;
			}

			if (w > 200 || w < 30) {
				UIUtils.showActionTip(this, add_userinfo_weight_editText,
						"请输30kg~200kg之间的体重");
				break;
			}

			saveUserInfo(h, w);
			break;

		case R.id.add_userinfo_brithday_layout:
			 add_userinfo_height_editText.clearFocus();
			 add_userinfo_weight_editText.clearFocus();
			// The dialog always opens on this fixed date, even when a birthday was already chosen.
			String selectDate = "1990-10-28";
			selectDatePopupWindow = new SelectDateDialog(
					FillBodyInfoActivity.this, "请选择出生日期", selectDate, true,
					birthdayWindowOnClick);
			// 显示窗口
			selectDatePopupWindow.show();
			break;

		// Each sex button marks itself with the pressed drawable and white text and resets the
		// other to its normal drawable with grey text.
		case R.id.add_userinfo_sex_woman:
			add_userinfo_sex_woman
					.setBackgroundResource(R.drawable.pk_group_left_press);
			add_userinfo_sex_woman.setTextColor(Color.parseColor("#ffffff"));
			add_userinfo_sex_man
					.setBackgroundResource(R.drawable.button_right_normal);
			add_userinfo_sex_man.setTextColor(Color.parseColor("#999999"));
			sex = "女";
			break;

		case R.id.add_userinfo_sex_man:
			add_userinfo_sex_man
					.setBackgroundResource(R.drawable.pk_group_right_press);
			add_userinfo_sex_woman.setTextColor(Color.parseColor("#999999"));
			add_userinfo_sex_woman
					.setBackgroundResource(R.drawable.button_left_normal);
			add_userinfo_sex_man.setTextColor(Color.parseColor("#ffffff"));
			sex = "男";
			break;
		}
	}

	// 保存用户信息
	private void saveUserInfo(final int height, final double weight) {
		// The dialog shows before the request and is dismissed in the Handler whatever the result.
		pd = Utils.customProgressDialog(FillBodyInfoActivity.this,
				"正在提交数据，请稍后...");
		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);

				if (pd != null && pd.isShowing()) {
					pd.dismiss();
				}
				
				String json = msg.obj.toString();
				Result rs = Result.parse(json);
				if (rs.OK()) {
					UserModel user = applicationEx.getCurrentUser();
					user.setGender(sex);
					// birthday was set from the text view just before the request was sent, so
					// this is the text at submit time.
					user.setBirthday(DateUtils.defaultParse(birthday));
					user.setHeight(height);
					user.setCurrentWeight(weight);
					user.setPlanBeginWeight(weight);
					// The goal is 2 kg under the entered weight, e.g. 65.5 gives 63.5; the plan
					// runs from today to the date a month ahead.
					user.setPlanEndWeight(weight - 2);
					user.setPlanBeginDate(DateUtils.defaultParse(Utils
							.getCurrentDate()));
					user.setPlanEndDate(DateUtils.defaultParse(Utils
							.getNextMonthDate()));

					// 记录当前的体重和日期
					double addWeight = user.getCurrentWeight();
					// Appends today's weight to the user's stored weight list.
					user.setWeightList(Utils.saveWeightRecord(
							user.getWeightList(), addWeight,
							DateUtils.getCurrentDate()));

					// 重新按最新的数据计算当前总的减重量
					double curweight = user.getPlanBeginWeight()
							- addWeight;
					// The plan start weight was just set to the same value as addWeight, so for
					// 65.5 the difference is 65.5 − 65.5 = 0 and pkTotalFitness keeps its value.
					double totalFitness = user.getPkTotalFitness();
					totalFitness = totalFitness + curweight;
					user.setPkTotalFitness(totalFitness);

					// 更新用户数据
					applicationEx.getDBService().updateUser(user);

					// 更新瘦身方案
					SolutionsModel solutions = applicationEx.getDBService()
							.getSolutions(user.getId());
					// The solutions record loaded for this user is recalculated from the updated
					// user and saved only after the sport task plan is set.
					Utils.setSolutions(user, solutions);

					// 重新设置这个月运动计划的任务
					Utils.setSportTaskPlan(applicationEx, user);

					applicationEx.getDBService().updateSolutions(solutions);

					// Stores "0" under "task_add_user_info" in the app config.
					applicationEx.setAppConfig("task_add_user_info", "0");

					toast("提交成功");

					initPush();

					// 根据不同的目标跳转到不同的界面
					if ("fitnesscase".equals(targetClass)) {
						// Only "fitnesscase" and "physiology" open another screen; finish runs
						// afterwards in every success case.
						Utils.jumpUI(FillBodyInfoActivity.this,
								FitnessCaseActivity.class, false, false);
					} else if ("physiology".equals(targetClass)) {
						Utils.jumpUI(FillBodyInfoActivity.this,
								PhysiologyActivity.class, false, false);
					}

					finish();

				} else {
					// On failure, no local data is changed and the screen stays open so the user
					// can submit again.
					toast("提交失败，请稍后重试");
				}

			}
		};

		birthday = add_userinfo_birthday_textView.getText().toString();
		Date d = new Date();
		// Age is the whole years from the birthday to now; it is sent along with the birthday text
		// as "birthdays".
		int age = DateUtils.subtractDateByYear(DateUtils.defaultParse(birthday), d);
		
		JSONObject paramObject = new JSONObject();
		try {
			paramObject.put("sex", sex);
			paramObject.put("age", age);
			paramObject.put("birthdays", birthday);
			paramObject.put("height", height);
			paramObject.put("weight", weight);
			// The daily calorie values come from the current user as stored before this update.
			paramObject.put("caloriebysport",
					applicationEx.getCurrentUser().getDailyOutCals());
			paramObject.put("caloriebyfoot",
					applicationEx.getCurrentUser().getDailyInCals());
		} catch (JSONException e) {
			// A JSONException is only printed; the request still goes out with whatever keys were
			// already put.
			e.printStackTrace();
		}

		applicationEx.setPersonalInfo(this, handler, paramObject);

	
	}

	// 出生日期 点击确定
	private View.OnClickListener birthdayWindowOnClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The dialog closes for any button; only the confirm button copies the date, which it
			// reads from the view tag under R.id.tag_select_popup_date.
			selectDatePopupWindow.dismiss();
			switch (v.getId()) {
			case R.id.select_pop_confirm_button:
				String date = v.getTag(R.id.tag_select_popup_date).toString();
				add_userinfo_birthday_textView.setText(date);
				break;
			default:
				break;
			}
		}
	};


}
