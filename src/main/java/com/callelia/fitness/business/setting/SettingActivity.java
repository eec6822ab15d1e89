/*
 * Shows the settings screen: it loads the user's avatar and a count of saved addresses, then sends
 * each tapped settings row to another screen, the app market or an update check. The activity is
 * registered with RxBus from init until onDestroy. It listens for a refresh-address event that
 * only sets a flag, and the next onResume acts on that flag by refetching the count.
 * loadAddressCount clears the flag before each request and writes the result to the address label
 * when the request delivers.
 */
package com.callelia.fitness.business.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.business.auth.AccountBindingActivity;
import com.callelia.fitness.business.cshcenter.CshCenterMainActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.personal.AddressListManageActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.Locale;

import org.lzh.framework.updatepluginlib.UpdateBuilder;

/**
 * 设置
 * 
 */
public class SettingActivity extends BaseActivity {

	private static final String TAG = "SettingActivity";

	@BindView(R.id.unread_feedback_message_count)
	TextView unreadCountText;
	@BindView(R.id.setting_account_user_avatar)
	ImageView mAcountUserAvatar;
	@BindView(R.id.text_address_count)
	TextView  textAddressCount;

	/**
	 * RxBus tag handled by refreshAddressInfoEvent; posting true with it makes the next onResume
	 * refetch the address count.
	 */
	public final static String RX_EVENT_REFRESH_ADDRESS_INFO="refreshAddressCount";

	/**
	 * Set by the RxBus event and cleared by loadAddressCount, so one event causes at most one
	 * refetch.
	 */
	private boolean isRefreshAddressInfo;

	@Override
	protected void setTitleBar() {
		super.setTitleBar();
		mTitleBar.setTitleMainText("设置");
	}

	@Override
	public void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);

		// Registration has to happen before events can reach refreshAddressInfoEvent; onDestroy
		// undoes it.
		RxBus.getDefault().register(this);

		getActivityComponent().inject(this);

		loadAddressCount();

		//显示头像
		UserModel userModel = applicationEx.getCurrentUser();
		// getCurrentUser() is used without a null check, so a current user must exist when this
		// screen opens.
		StImageUtils.loadRoundUserAvatar(this,userModel.getGender(),userModel.getAvatar(),mAcountUserAvatar);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refetches only when an RxBus event asked for it; init already loaded the count once, so
		// a plain return to this screen sends no request.
		if(isRefreshAddressInfo) {
			//重置地址信息
			loadAddressCount();
		}
	}

	@Override
	protected void onDestroy() {
		// Unregisters before the superclass teardown, pairing the register call in init.
		RxBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@OnClick({ R.id.setting_account_text, R.id.setting_qq_sport_text,R.id.setting_general_text,
			R.id.setting_privacy_text,R.id.setting_cache_manage_text,R.id.setting_score_text,
			R.id.setting_feedback_text,R.id.setting_version_check_text,R.id.setting_about_text,
			R.id.netdiagnosis_about_text,R.id.setting_help_text,R.id.setting_community_norms_text,
			R.id.layout_address_manage})
	public void onClick(View view) {
		// Every id listed in @OnClick has a case, and each case ends in break, so one tap runs
		// exactly one action.
		switch (view.getId()) {
			case R.id.setting_account_text: {
				AccountBindingActivity.launchActivity(this);
			}

			break;
			case R.id.setting_qq_sport_text:{
				qqSport();
			}break;
			case R.id.setting_general_text:{
				Utils.jumpUI(this, GeneralActivity.class,false,false);
			}
			break;
			case R.id.setting_privacy_text:{
				Utils.jumpUI(this, PrivacySetActivity.class,false,false);
			}
			break;
			case R.id.setting_cache_manage_text:{
				Utils.jumpUI(this, CacheManageActivity.class,false,false);
			}
			break;
			case R.id.setting_score_text:{
				// Logs analytics event 4016 before the market listing is opened.
				QJAnalyticsUtils.recordEvent(this, "4016");
				shareToMarket();
			}
			break;
			case R.id.setting_feedback_text:{
				CshCenterMainActivity.launchActivity(this);
			}
			break;
			case R.id.setting_version_check_text:{
				 // Builds and runs an update check inline; nothing on this screen handles its
				 // outcome.
				 UpdateBuilder.create().check();
			}
			break;
			case R.id.setting_about_text:{
				Utils.jumpUI(this, SettingAboutActivity.class,false,false);
			}
			break;
			case R.id.netdiagnosis_about_text:{
				Utils.jumpUI(this, NetDiagnosisActivity.class,false,false);
			}
			break;
			case R.id.setting_help_text: {
				WebViewActivity.launchActivityDisTitle(SettingActivity.this, URLs.V5_3_1__HELPER,true);

			}
				break;
			case R.id.setting_community_norms_text:{
				WebViewActivity.launchActivity(SettingActivity.this, URLs.V6_CPMMUNITY_NORMS,false);
			}
				break;
			case R.id.layout_address_manage:{
				AddressListManageActivity.launchActivity(SettingActivity.this,1);
			}
				break;
			default:
				break;
		}
	}

	/**
	 * Stores the flag only; the refetch waits for the next onResume, because the screen may be
	 * covered when the event arrives.
	 */
	@RxBusReact(clazz = Boolean.class,tag = RX_EVENT_REFRESH_ADDRESS_INFO)
	public void refreshAddressInfoEvent(boolean isRefreshAddress,String str){
		isRefreshAddressInfo = isRefreshAddress;
	}

	private void loadAddressCount(){
		// Cleared before the request, so an event that arrives while the request is in flight
		// still triggers another fetch on resume.
		isRefreshAddressInfo = false;
		mRxManager.add(
				new MineService()
						.getAddressCount(applicationEx.getServerId())
						.subscribe(new ResponseSubscriber<Integer>() {
							@Override
							protected void responseOnNext(Integer count) {
								// A count of zero shows a prompt to complete the address info
								// instead of a number.
								if(count == 0 ){
									textAddressCount.setText("待完善");
								}else{
									// Locale.CHINESE keeps the digits the same whatever the device
									// locale; for example, a count of 3 shows "3个地址".
									textAddressCount.setText(String.format(Locale.CHINESE,"%d个地址",count));
								}
							}
							@Override
							protected void responseOnError(int returnCode, String error) {}
						}));
	}


	private void shareToMarket() {
		try {
			Uri uri = Uri.parse("market://details?id=" + getPackageName());
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(this, "搜索不到应用市场,请安装后,再尝试", Toast.LENGTH_LONG).show();
		}
	}

	private void qqSport() {
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_setting;
	}
}
