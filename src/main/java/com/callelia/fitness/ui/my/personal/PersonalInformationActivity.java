/*
 * Shows the current user's nickname, declaration, birthday, city, gender and height, plus the
 * target weight of any stored slim plan, and lets the user edit the first four before saving them
 * to the server. Every row and every button inside the dialogs it creates is routed to the single
 * onClick switch, because this activity passes itself as the listener to both the date dialog and
 * the tips dialog. Nickname and declaration are edited in a separate screen and the city in a city
 * picker; their results return through onActivityResult under request codes 21 and 20 and are only
 * written into the text views. save then compares each view against the cached user and posts only
 * the changed fields. Once the server reports success, it copies the view values into the user
 * record and the local database. Tapping the plan row asks for confirmation, then ends the plan on
 * the server before opening the plan reset screen.
 */
package com.callelia.fitness.ui.my.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.personal.PersonalInformationEditActivity;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.UserSlimSchemaModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.ui.my.slimplan.SimPlanResetActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.cityseletor.CitySelectActivity;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.dialog.SelectDateDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人信息修改界面
 */
public class PersonalInformationActivity extends BaseActivity implements
		View.OnClickListener {

	@BindView(R.id.sex_text)
	TextView sexText;
	@BindView(R.id.height_text)
	TextView heightText;
	@BindView(R.id.target_weight_text)
	TextView targetWeightText;
	@BindView(R.id.plan_info_layout)
	RelativeLayout planInfoLayout;

	@BindView(R.id.personal_data_back_imagebutton)
	TextView mBackImageButton;
	@BindView(R.id.personal_data_save_textview)
	TextView mSaveTextView;
	@BindView(R.id.personal_data_nickname_linearlayout)
	LinearLayout mNickNameLinearLayout;
	@BindView(R.id.personal_data_nickname_textview)
	TextView mNickNameTextView;
	@BindView(R.id.personal_data_declaration_linearlayout)
	LinearLayout mDeclarationLinearLayout;
	@BindView(R.id.personal_data_declaration_textview)
	TextView mDeclarationTextView;
	@BindView(R.id.personal_data_age_linearlayout)
	LinearLayout mAgeLinearLayout;
	@BindView(R.id.personal_data_age_textview)
	TextView mBirthdayTextView;
	@BindView(R.id.personal_data_city_linearlayout)
	LinearLayout mCityLinearLayout;
	@BindView(R.id.personal_data_city_textview)
	TextView mCityTextView;
	/**
	 * User loaded in initData; save compares view text against it to find changed fields, so it
	 * must keep the last saved values until the server accepts an update.
	 */
	private UserModel mUser;
	/**
	 * Null when no slim plan is stored; then the target weight text is left unset and stopSimPlan
	 * skips the server call.
	 */
	private UserSlimSchemaModel mUserSlimSchema;
	private ISlimDao slimDao;

	/**
	 * Created lazily on first use and then reused, so its initial date is the birthday text as it
	 * was when the dialog was first opened.
	 */
	private SelectDateDialog selectDatePopupWindow;
	private CommonTipsDialog commonTipsDialog;

	@Override
	public int getLayoutId() {
		return R.layout.activity_personal_information;
	}

	@Override
	public void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		setListener();
		initData();
	}

	private void setListener() {
		mBackImageButton.setOnClickListener(this);
		mSaveTextView.setOnClickListener(this);
		mNickNameLinearLayout.setOnClickListener(this);
		mDeclarationLinearLayout.setOnClickListener(this);
		mAgeLinearLayout.setOnClickListener(this);
		mCityLinearLayout.setOnClickListener(this);

		planInfoLayout.setOnClickListener(this);
	}

	private void initData() {
		mUser = applicationEx.getCurrentUser();
		mNickNameTextView.setText(mUser.getNickName());
		mDeclarationTextView.setText(mUser.getDeclaration());
		// The birthday is shown through DateUtils.formatDate, the same call save uses for its
		// comparison, so an untouched birthday is not sent again.
		mBirthdayTextView.setText(DateUtils.formatDate(mUser.getBirthday()));
		mCityTextView.setText(mUser.getCity());

		sexText.setText(mUser.getGender());
		// Height gets a unit suffix, e.g. 170 becomes "170 cm".
		heightText.setText(mUser.getHeight() + " cm");

		slimDao = applicationEx.getUserDaoHelper().getSlimDao();

		mUserSlimSchema = slimDao.getUserSlimSchema();

		if (mUserSlimSchema != null) {
			targetWeightText.setText(mUserSlimSchema.getTargetWeight() + " kg");
		}
	}

	/**
	 * The dialog gets this activity as its listener; its confirm button arrives in onClick as
	 * select_pop_confirm_button, with the chosen date stored as a view tag.
	 */
	private void showSelectDatePopWindow() {
		if (selectDatePopupWindow == null) {
			String selectDate = mBirthdayTextView.getText().toString();
			selectDatePopupWindow = new SelectDateDialog(this, "请选择出生日期",
					selectDate, true, this);
		}
		selectDatePopupWindow.show();
	}

	/**
	 * The yes and no buttons arrive in onClick as confirm_btn and cancle_btn. The close button is
	 * hidden, so the user must pick one of them.
	 */
	private void showcCommonTipsDialog() {
		if (commonTipsDialog == null) {
			String msg = "性别、身高、目标体重与您的运动方案息息相关，您确定要修改数据，重新开始方案吗？";
			commonTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, null,
					msg, "是", "否", this);
			commonTipsDialog.isHideCloseBtn(true);
		}
		commonTipsDialog.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.personal_data_back_imagebutton:
			finish();
			break;

		case R.id.personal_data_save_textview:
			save();
			break;
		case R.id.personal_data_nickname_linearlayout:
			editInfo("昵称");
			break;

		case R.id.personal_data_age_linearlayout:
			showSelectDatePopWindow();
			break;
		case R.id.personal_data_city_linearlayout:
			// Request code 20 is matched in onActivityResult, which reads the "city" extra.
			startActivityForResult(CitySelectActivity.class, 20);
			break;
		case R.id.personal_data_declaration_linearlayout:
			editInfo("宣言");
			break;
		case R.id.plan_info_layout:
			showcCommonTipsDialog();
			break;
		// These ids come from the tips dialog, which must already exist for its buttons to be
		// clicked, so commonTipsDialog is set when they arrive.
		case R.id.cancle_btn:
			commonTipsDialog.dismiss();
			break;
		case R.id.confirm_btn:
			commonTipsDialog.dismiss();
			stopSimPlan();
			break;
		// The picked date is reformatted to yyyy-MM-dd, and this text is exactly what save
		// compares and sends as "birthdays".
		case R.id.select_pop_confirm_button:
			selectDatePopupWindow.dismiss();
			String date = v.getTag(R.id.tag_select_popup_date).toString();
			mBirthdayTextView.setText(DateUtils.convertStr2Str(date,
					"yyyy-MM-dd"));
			break;
		}
	}

	private void stopSimPlan() {
		// Without a stored plan there is nothing to stop remotely, so it goes straight to the
		// reset screen and closes this one.
		if (mUserSlimSchema == null) {
			Utils.jumpUI(PersonalInformationActivity.this,
					SimPlanResetActivity.class, false, true);
			finish();
		} else {
			ValidationHttpResponseHandler mHandler = new ValidationHttpResponseHandler() {
				@Override
				public void onFailure(int statusCode, String errorMessage,
						String responseString) {
					super.onFailure(statusCode, errorMessage, responseString);
					// The isDestroy checks keep the callbacks from dismissing dialogs or showing
					// toasts after the activity has been destroyed.
					if (!isDestroy) {
						dismissProgressDialog();
						toast(errorMessage);
					}
				}

				@Override
				public void onComplete(Result result) {
					super.onComplete(result);
					if (!isDestroy) {
						dismissProgressDialog();
						if (result.OK()) {
							// On success, two per-user config entries are cleared: the key built
							// from server id, "isFirstGetDC" and today's date, and the
							// "lastLineChartDate" key. The local plan is then deleted before
							// moving to the reset screen.
							appConfig.set(applicationEx.getCurrentUser()
									.getServerId()
									+ "isFirstGetDC"
									+ DateUtils.getCurrentDate("yyyy-MM-dd"),
									"");
							appConfig.set(applicationEx.getCurrentUser()
									.getServerId() + "lastLineChartDate", "");
							slimDao.deleteUserSlimSchema(applicationEx
									.getUserDaoHelper().getSlimDao()
									.getUserSlimSchema());
							Utils.jumpUI(PersonalInformationActivity.this,
									SimPlanResetActivity.class, false, true);
							finish();
						}
					}
				}
			};
			// The progress dialog is shown before the request and dismissed in both the failure
			// and completion callbacks.
			showProgressDialog("正在终止");
			applicationEx.getServiceHelper().getMyService()
					.stopslimschema(mHandler);
		}
	}

	/**
	 * Builds a JSON body holding only the fields whose view text differs from mUser. Blanks are
	 * removed from the nickname with StringUtils.replaceBlank before it is both compared and
	 * stored.
	 */
	private void save() {
		ValidationHttpResponseHandler handler = new ValidationHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, String errorMessage,
					String responseString) {
				super.onFailure(statusCode, errorMessage, responseString);
				dismissProgressDialog();
				toast(errorMessage);
			}

			@Override
			public void onComplete(Result result) {
				super.onComplete(result);
				dismissProgressDialog();
				// mUser changes only after the server accepts the update, so after a failed
				// request the next save sends the same differences again.
				if (result.OK()) {
					mUser.setNickName(StringUtils
							.replaceBlank(mNickNameTextView.getText()
									.toString()));
					mUser.setCity(mCityTextView.getText().toString());
					mUser.setCityId(mCityTextView.getText().toString());
					mUser.setDeclaration(mDeclarationTextView.getText()
							.toString());
					mUser.setBirthday(DateUtils.defaultParse(mBirthdayTextView
							.getText().toString()));

					applicationEx.getDBService().updateUser(mUser);
					initPush();
					toast("保存成功");
				}
			}
		};

		showProgressDialog("保存中");

		try {
			JSONObject paramObject = new JSONObject();

			// 昵称
			String nickname = StringUtils.replaceBlank(mNickNameTextView
					.getText().toString());
			if (!nickname.equals(mUser.getNickName())) {
				paramObject.put("nickname", nickname);
			}

			// 城市
			String city = mCityTextView.getText().toString();
			if (!city.equals(mUser.getCity())) {
				paramObject.put("city", city);
			}

			// 生日
			String birthdays = mBirthdayTextView.getText().toString();
			if (!birthdays.equals(DateUtils.formatDate(mUser.getBirthday()))) {
				paramObject.put("birthdays", birthdays);
			}
			// 宣言
			String declaration = mDeclarationTextView.getText().toString();
			if (!declaration.equals(mUser.getDeclaration())) {
				paramObject.put("declaration", declaration);
			}

			// "userid" is added only when something changed; e.g. if only the city changed, the
			// body holds "city" and "userid". With no changes no request is made, and the dialog
			// is dismissed and the success toast shown at once.
			if (paramObject.length() > 0) {
				paramObject.put("userid", mUser.getServerId());
				applicationEx.getServiceHelper().getMyService()
						.setPersonalInfo(this, handler, paramObject);
			} else {
				dismissProgressDialog();
				ToastUtil.show("保存成功");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 20:
			if (data != null) {
				String city = data.getStringExtra("city");
				mCityTextView.setText(city);
			}
			break;
		// Code 21 comes from editInfo. The "type" extra tells which field the returned "info"
		// belongs to: "昵称" (nickname) fills the nickname view, and any other value fills the
		// declaration view.
		case 21:
			if (data != null) {
				String type = data.getStringExtra("type");
				String info = data.getStringExtra("info");
				if (type.equals("昵称")) {
					mNickNameTextView.setText(info);
				} else {
					mDeclarationTextView.setText(info);
				}
			}
			break;
		}
	}

	@Override
	public void onDestroy() {
		// The tips dialog exists only if the plan row was tapped, hence the null check before
		// closing it.
		if (commonTipsDialog != null) {
			commonTipsDialog.close();
		}
		super.onDestroy();
	}

	/**
	 * Passes the field type and the view's current text as "content" to the edit screen. Any type
	 * other than "昵称" is treated as the declaration.
	 */
	private void editInfo(String type) {
		Bundle bundle = new Bundle();
		bundle.putString("type", type);
		if (type.equals("昵称")) {
			bundle.putString("content", mNickNameTextView.getText().toString());
		} else {
			bundle.putString("content", mDeclarationTextView.getText()
					.toString());
		}
		startActivityForResult(PersonalInformationEditActivity.class, bundle,
				21);
	}

	public static void launchActivity(Context ctx) {
		// The profile screen opens only when Utils.isLogin returns true; otherwise the call does
		// nothing.
		if (Utils.isLogin(ctx)) {
			Utils.jumpUI(ctx, PersonalInformationActivity.class);
		}
	}
}
