/*
 * Runs the main screen's left menu: a header with the current user's gold, level name, nickname,
 * avatar and a notice icon, plus buttons that open other screens. onCreateView finds the views and
 * registers this fragment as the click listener for every button. init runs on each onResume,
 * reloads the user and refreshes the header, so changes made on other screens show when the menu
 * returns. onClick routes by view id, and several entries first check whether the profile or body
 * info is complete, sending the user to a fill-in screen when it is not.
 */
package com.callelia.custom.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.qihoo.gamead.QihooAdAgent;
import com.callelia.fitness.BodyPhysiologyActivity;
import com.callelia.fitness.DeviceListActivity;
import com.callelia.fitness.FillBodyInfoActivity;
import com.callelia.fitness.FillUserInfoActivity;
import com.callelia.fitness.FitnessCaseActivity;
import com.callelia.fitness.MyAccountLoginActivity;
import com.callelia.fitness.MyPrizeActivity;
import com.callelia.fitness.PersonalHomeActivity;
import com.callelia.fitness.PhysiologyActivity;
import com.callelia.fitness.R;
import com.callelia.fitness.SettingActivity;
import com.callelia.fitness.SportRecordActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.umeng.analytics.MobclickAgent;

public class MainLeftMenuFragment extends BaseFragment implements
		View.OnClickListener {

	/**
	 * Current user cached by init; onClick reads it, so it holds whatever was loaded at the last
	 * resume.
	 */
	private UserModel user;
	private TextView goldTv;
	private TextView expTv;
	private ImageView message_notify;
	private TextView nameTv;
	private ImageView avatarIv;

	private Button settingBtn;
	private Button avatarBtn;
	private Button fitnessPlanBtn;
	private Button weightDataBtn;
	private Button resultBtn;
	private Button account;
	private Button ad360Btn;
	private Button mDevice;
	private Button mMyPrizeBtn;

	public static MainLeftMenuFragment newInstance() {
		MainLeftMenuFragment f = new MainLeftMenuFragment();
		return f;
	}

	@Override
	public void onResume() {
		super.onResume();
		// init runs here rather than in onCreateView so the header refreshes every time the menu
		// becomes visible. The views already exist because onCreateView runs before onResume.
		init();
		MobclickAgent.onPageStart("主界面左侧菜单页");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("主界面左侧菜单页");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		mView = inflater.inflate(R.layout.fragment_main_left_menu, container,
				false);

		findViewById();
		setListener();
		return mView;
	}

	@Override
	protected void findViewById() {
		goldTv = (TextView) findViewById(R.id.main_left_menu_gold_tv);
		expTv = (TextView) findViewById(R.id.main_left_menu_exp_tv);
		nameTv = (TextView) findViewById(R.id.main_left_menu_name_tv);
		avatarIv = (ImageView) findViewById(R.id.main_left_menu_avatar_iv);
		message_notify = (ImageView)findViewById(R.id.main_left_menu_notify);
		avatarBtn = (Button) findViewById(R.id.main_left_menu_avatar_btn);
		settingBtn = (Button) findViewById(R.id.main_left_menu_setting_btn);
		fitnessPlanBtn = (Button) findViewById(R.id.main_left_menu_fitnessPlan_btn);
		weightDataBtn = (Button) findViewById(R.id.main_left_menu_weightData_btn);
		resultBtn = (Button) findViewById(R.id.main_left_menu_result_btn);
		account = (Button) findViewById(R.id.main_left_menu_acc_layout);
		ad360Btn = (Button) findViewById(R.id.main_left_menu_360ad_btn);
		mDevice = (Button) findViewById(R.id.main_left_menu_device_btn);
		mMyPrizeBtn = (Button) findViewById(R.id.main_left_menu_myprize_btn);
		
		// The label depends on device bindings of type 0: a non-empty list gives the health-data
		// label, an empty list the weight-data label, and a null result leaves the layout's own
		// text.
		if (applicationEx.getDBService().selectDeviceBindingModelByType(0)!=null) {
			
			if (applicationEx.getDBService().selectDeviceBindingModelByType(0).size()!=0) {
				weightDataBtn.setText("健康数据");
			}else{
				weightDataBtn.setText("体重数据");
			}
			
		}
	}

	@Override
	protected void setListener() {
		settingBtn.setOnClickListener(this);
		avatarBtn.setOnClickListener(this);
		fitnessPlanBtn.setOnClickListener(this);
		weightDataBtn.setOnClickListener(this);
		resultBtn.setOnClickListener(this);
		account.setOnClickListener(this);
		ad360Btn.setOnClickListener(this);
		mDevice.setOnClickListener(this);
		mMyPrizeBtn.setOnClickListener(this);
	}

	@Override
	protected void init() {
		user = applicationEx.getCurrentUser();

		// The notice icon stays visible while the user has no email set.
		if (StringUtils.isEmpty(user.getEmail())) {
			message_notify.setVisibility(View.VISIBLE);
		}else {
			message_notify.setVisibility(View.GONE);
		}
		
		int gold = user.getGold();
		String levelName = user.getLevel().getName();
		String name = user.getNickName();

		goldTv.setText(gold + "");
		expTv.setText(levelName);
		nameTv.setText(name);

		LogUtil.i("MainLeftMenuFragment", "init()---->"+user.getAvatarUrl());
		// isAdded guards the image load while detached. The avatar options follow gender: 女 picks
		// the woman options, and any other value picks the man options.
		if (isAdded()) {
			if (user.getGender().equals("女")) {
				imageLoader.displayImage(user.getAvatarUrl(), avatarIv,
						roundWomanOptions);
			} else {
				imageLoader.displayImage(user.getAvatarUrl(), avatarIv,
						roundManOptions);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Config flag read on every click. Only the value 0 lets the plan and data buttons open
		// their screens directly; a missing or other value sends the user to FillBodyInfoActivity,
		// with targetClass naming the intended destination.
		String isAdd = applicationEx.getAppConfig("task_add_user_info");
		switch (v.getId()) {
		case R.id.main_left_menu_setting_btn:
			Utils.jumpUI(mActivity, SettingActivity.class, false, false);

			break;
		case R.id.main_left_menu_avatar_btn:
			// Guests (nickname 游客) and users with an empty city go to FillUserInfoActivity;
			// everyone else opens their own PersonalHomeActivity, keyed by server id.
			if (!user.getNickName().equals("游客") && !user.getCity().equals("")) {
				Bundle bundle = new Bundle();
				bundle.putString("targetUserId", applicationEx.getCurrentUser()
						.getServerId());
				Utils.jumpUI(mActivity, PersonalHomeActivity.class, false,
						false, bundle);
			} else {
				Intent mIntent = new Intent(mActivity,
						FillUserInfoActivity.class);
				startActivity(mIntent);
			}

			break;
		case R.id.main_left_menu_fitnessPlan_btn:
			if (!StringUtils.isEmpty(isAdd) && "0".equals(isAdd)) {
				Utils.jumpUI(mActivity, FitnessCaseActivity.class, false, false);
			} else {
				Bundle bundle = new Bundle();
				bundle.putString("targetClass", "fitnesscase");
				Utils.jumpUI(mActivity, FillBodyInfoActivity.class, false,
						false, bundle);
			}

			break;
		case R.id.main_left_menu_weightData_btn:
			if (!StringUtils.isEmpty(isAdd) && "0".equals(isAdd)) {
				//已绑定设备时跳转到BodyPhysiologyActivity
				if (applicationEx.getDBService().selectDeviceBindingModelByType(0)!=null) {
					
					// Same type-0 binding check as in findViewById: bound devices open
					// BodyPhysiologyActivity, and an empty or null list opens PhysiologyActivity.
					if (applicationEx.getDBService().selectDeviceBindingModelByType(0).size()!=0) {
						Utils.jumpUI(mActivity, BodyPhysiologyActivity.class, false, false);
					}else {
						Utils.jumpUI(mActivity, PhysiologyActivity.class, false, false);
					}
					
				}else{
					Utils.jumpUI(mActivity, PhysiologyActivity.class, false, false);
				}
				
			} else {
				Bundle bundle = new Bundle();
				bundle.putString("targetClass", "physiology");
				Utils.jumpUI(mActivity, FillBodyInfoActivity.class, false,
						false, bundle);
			}
			break;
		case R.id.main_left_menu_result_btn:
			Utils.jumpUI(mActivity, SportRecordActivity.class, false, false);
			break;
		case R.id.main_left_menu_acc_layout:
			Utils.jumpUI(mActivity, MyAccountLoginActivity.class, false, false);
			break;
		case R.id.main_left_menu_myprize_btn:
			// Prizes need the same complete-profile check as the avatar entry; this check uses
			// TextUtils.isEmpty, so a null city also counts as incomplete.
			if (!"游客".equals(user.getNickName())
					&& !TextUtils.isEmpty(user.getCity())) {
				// Opened for a result with request code 1, and the visit is logged as the myprizes
				// analytics event.
				startActivityForResult(MyPrizeActivity.class, 1);
				MobclickAgent.onEvent(getActivity(), "myprizes");
			} else {
				Intent mIntent = new Intent(mActivity,
						FillUserInfoActivity.class);
				startActivity(mIntent);
			}
			break;
		case R.id.main_left_menu_360ad_btn:
			// Ad loading is handed to the Qihoo SDK with the host activity.
			QihooAdAgent.loadAd(mActivity);
			break;
		case R.id.main_left_menu_device_btn:
			Utils.jumpUI(mActivity, DeviceListActivity.class, false, false);
			break;
		default:
			break;
		}

	}

}
