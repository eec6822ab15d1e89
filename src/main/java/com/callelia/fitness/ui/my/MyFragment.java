/*
 * Builds the "my" tab. It is one shared fragment whose view is inflated once and then reused. The
 * header shows the current user's name, avatar and level icon, and is refreshed on every resume.
 * Each row opens its own screen. onCreateView binds the views and click listeners only on the
 * first inflation. init runs from onResume, and onClick routes taps by view id, with three rows
 * checking Utils.isLogin before they navigate.
 */
package com.callelia.fitness.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.dao.my.IMyDao;
import com.callelia.fitness.db.LevelModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.business.auth.AccountBindingActivity;
import com.callelia.fitness.ui.my.goldcenter.GoodsOrdersActivity;
import com.callelia.fitness.ui.my.partner.PartnerActivity;
import com.callelia.fitness.ui.my.personal.MyTopicListActivity;
import com.callelia.fitness.ui.my.personal.PersonalHomeActivity;
import com.callelia.fitness.ui.my.personal.PersonalPostActivity;
import com.callelia.fitness.business.setting.SettingActivity;
import com.callelia.fitness.ui.my.slimplan.MySimPlanActivity;
import com.callelia.fitness.ui.my.slimplan.SimPlanResetActivity;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.Utils;
import com.umeng.analytics.MobclickAgent;

/***
 * 用来加载“我的”页面
 */
public class MyFragment extends BaseFragment implements View.OnClickListener {

	private final static String TAG = MyFragment.class.getSimpleName();

	/**
	 * One shared fragment kept until it is destroyed. newInstance hands out this same object every
	 * time.
	 */
	private static MyFragment instance;

	private TextView mUserNameTextView;

	private ImageView mLevelImageView;

	private ImageView mPortraitImageView;

	/**
	 * Reloaded from applicationEx in each init call; onClick reads the current user directly
	 * rather than this field.
	 */
	private UserModel mUser;

	private LinearLayout mUserInfoLinearLayout;

	private RelativeLayout mSlimPlanLinearLayout;

	private RelativeLayout mMyPrizeLinearLayout;

	private RelativeLayout myfragment_my_topic_linearlayout;

	private RelativeLayout mMyPostsLinearLayout;

	private RelativeLayout mMyPartnerLinearLayout;

	private RelativeLayout mMyAccountLinearLayout;

	private RelativeLayout mMySettingLinearLayout;

	/**
	 * The method is synchronized, so only one caller at a time reaches the null check. The first
	 * call builds the fragment, and later calls return it until onDestroy clears the field.
	 */
	public static synchronized MyFragment newInstance() {
		if (instance == null) {
			synchronized (MyFragment.class) {
				if (instance == null) {
					instance = new MyFragment();
				}
			}
		}

		return instance;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the shared reference only while it still points at this object, so destroying an
		// older fragment cannot drop a newer one.
		synchronized (MyFragment.class) {
			if (instance == this) {
				instance = null;
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		if (mView == null) {
			mView = inflater
					.inflate(R.layout.fragment_main_my, container, false);
			findViewById();
			setListener();
		} else {
			// A reused view may still belong to its previous container and must be removed from it
			// first. A view can have only one parent, so adding it to the new container would
			// otherwise throw.
			ViewGroup vg = (ViewGroup) mView.getParent();
			if (vg != null) {
				vg.removeView(mView);
			}
		}

		return mView;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("我的页");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("我的页");

		// Runs on every resume, not only on creation, so a name, avatar or level changed on
		// another screen shows when the user returns.
		init();
	}

	@Override
	protected void findViewById() {

		mUserNameTextView = (TextView) findViewById(R.id.myfragment_user_name_textview);
		mLevelImageView = (ImageView) findViewById(R.id.personal_home_level_img);
		mPortraitImageView = (ImageView) findViewById(R.id.myfragment_portrait_imageview);

		mUserInfoLinearLayout = (LinearLayout) findViewById(R.id.myfragment_user_info_linearlayout);
		mSlimPlanLinearLayout = (RelativeLayout) findViewById(R.id.myfragment_slim_plan_linearlayout);
		mMyPrizeLinearLayout = (RelativeLayout) findViewById(R.id.myfragment_my_prize_linearlayout);

		// 我的主题
		myfragment_my_topic_linearlayout = (RelativeLayout) findViewById(R.id.myfragment_my_topic_linearlayout);
		
		mMyPostsLinearLayout = (RelativeLayout) findViewById(R.id.myfragment_my_posts_linearlayout);

		mMyPartnerLinearLayout = (RelativeLayout) findViewById(R.id.myfragment_my_partner_linearlayout);

		mMyAccountLinearLayout = (RelativeLayout) findViewById(R.id.myfragment_account_linearlayout);

		mMySettingLinearLayout = (RelativeLayout) findViewById(R.id.myfragment_my_setting_linearlayout);

	}

	@Override
	protected void init() {

		mUser = applicationEx.getCurrentUser();

		mUserNameTextView.setText(mUser.getNickName());
		// Only an exact match with this gender literal picks roundManOptions; any other value,
		// including an empty one, gets roundWomanOptions.
		imageLoader.displayImage(
				mUser.getAvatarUrl(),
				mPortraitImageView,
				mUser.getGender().equals("男") ? roundManOptions
						: roundWomanOptions);

		// 加载等级信息
		IMyDao myDao = applicationEx.getDaoHelper().getMyDao();
		LevelModel level = myDao.getLevelByIndex(myDao.getCurrentLevel());
		imageLoader.displayImage("assets://level_icon_v4/" + level.getLevelImage(),
				mLevelImageView, defaultOptions);
	}

	@Override
	protected void setListener() {
		// Every row bound in findViewById uses this fragment as its listener, and onClick tells
		// them apart by id. A new row needs both a listener here and a case there.
		mUserInfoLinearLayout.setOnClickListener(this);
		mSlimPlanLinearLayout.setOnClickListener(this);
		mMyPrizeLinearLayout.setOnClickListener(this);

		mMyPostsLinearLayout.setOnClickListener(this);
		mMyPartnerLinearLayout.setOnClickListener(this);
		mMyAccountLinearLayout.setOnClickListener(this);
		mMySettingLinearLayout.setOnClickListener(this);
		
		myfragment_my_topic_linearlayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent mIntent = null;
		switch (v.getId()) {

		// 进入主页
		case R.id.myfragment_user_info_linearlayout:
			// Gated rows do nothing in this method when Utils.isLogin returns false. The home page
			// opens for the current user's server id under the key targetUserId.
			if (Utils.isLogin(mActivity)) {
				Bundle bundle = new Bundle();
				bundle.putString("targetUserId", applicationEx.getCurrentUser()
						.getServerId());
				Utils.jumpUI(mActivity, PersonalHomeActivity.class, false,
						false, bundle);
			}
			break;

		// 减脂计划
		case R.id.myfragment_slim_plan_linearlayout:
			if (Utils.isLogin(mActivity)) {
				// Users without a plan go to the reset screen to create one; the others go to
				// their existing plan.
				if (!Utils.hasSimPlan(mActivity)) {
					Utils.jumpUI(getActivity(), SimPlanResetActivity.class,
							false, false);
				} else {
					Utils.jumpUI(getActivity(), MySimPlanActivity.class,
							false, false);
				}
			}
			break;

		// 我的奖品
		case R.id.myfragment_my_prize_linearlayout:
			// Opens with no login check, using request code 1, and logs the myprizes analytics
			// event.
			startActivityForResult(GoodsOrdersActivity.class, 1);
			MobclickAgent.onEvent(getActivity(), "myprizes");
			break;

		//查看我的主题
		case R.id.myfragment_my_topic_linearlayout:
			if(Utils.isLogin(mActivity)){
				mIntent = new Intent(mActivity,MyTopicListActivity.class);
				mActivity.startActivity(mIntent);
			}
			
			break;

		// 我的发帖
		case R.id.myfragment_my_posts_linearlayout:
			// The posts, partner, account binding and settings rows all navigate without a login
			// check.
			Utils.jumpUI(mActivity, PersonalPostActivity.class, false, false);
			break;

		// 我的搭档
		case R.id.myfragment_my_partner_linearlayout:
			Utils.jumpUI(mActivity, PartnerActivity.class, false, false);
			break;

		// 账号绑定
		case R.id.myfragment_account_linearlayout:
			Utils.jumpUI(mActivity, AccountBindingActivity.class, false, false);
			break;

		// 我的设置
		case R.id.myfragment_my_setting_linearlayout:
			LogUtil.i(TAG, "我的设置");
			Utils.jumpUI(mActivity, SettingActivity.class, false, false);
			break;

		default:
			break;
		}
	}

}
