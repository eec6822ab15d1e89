/*
 * Hosts the beauty-online screen and leaves all data work to a presenter that it creates in init
 * and wires to itself before the first load. The fragments this activity hosts call back through
 * their listener interfaces, and each callback is forwarded to one presenter method. A data reload
 * can start in three ways: in init, in onResume when the current intent carries isRefresh=true,
 * and in onActivityResult for REQUEST_CODE_REFRESH. onNewIntent swaps in the newest intent, so the
 * next onResume reads that intent's extras.
 */
package com.callelia.fitness.beautyonline.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.beautyonline.ui.freesubscribe.fragment.SubscribeFreeFailureFragment;
import com.callelia.fitness.beautyonline.ui.freesubscribe.fragment.SubscribeFreeFinishFragment;
import com.callelia.fitness.beautyonline.ui.freesubscribe.fragment.SubscribeFreeSuccessTipFragment;
import com.callelia.fitness.beautyonline.ui.main.fragment.OrderProcessFragment;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.EmptyLayout;

public class BeautyOnlineMainActivity extends BaseActivity implements BeautyOnlineMainView,
		SubscribeFreeSuccessTipFragment.OnSuccessTipListener,
		SubscribeFreeFinishFragment.OnFreeFinishListener,
		SubscribeFreeFailureFragment.OnFailureListener,
		OrderProcessFragment.OnOrderProcessListener{

	/**
	 * Both result codes lead to the same reload in onActivityResult, so their values only need to
	 * be distinct.
	 */
	public static final int RESULT_CODE_FREE_SUCCESSREFRESH = 1;
	public static final int RESULT_CODE_FREE_FINISH_REFRESH = 2;

	public static final int REQUEST_CODE_REFRESH = 1;
	@BindView(R.id.beautyonline_main_content_fragment)
	FrameLayout mContentLayout;
	@BindView(R.id.error_layout)
	EmptyLayout mEmptyLayout;
	@BindView(R.id.beauty_main_title_layout)
	RelativeLayout mTitleLayout;
	/**
	 * Created in init, so any callback forwarded to it before init would hit null.
	 */
	BeautyOnlineMainPresenter beautyOnlineMainPresenter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_beautyonline_main;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		beautyOnlineMainPresenter = new BeautyOnlineMainPresenter();
		// The view must be set before loadSubscribeData so the presenter can push its result back
		// into this activity.
		beautyOnlineMainPresenter.setView(this);
		loadSubscribeData();
	}

	@Override
	public void loadSubscribeData() {
		beautyOnlineMainPresenter.loadSubscribeData();
	}

	@Override
	public void showStatusView(Fragment f, String tag) {
		addFragment(f, tag, R.id.beautyonline_main_content_fragment, false);
	}

	@Override
	public void onShowReport() {
		beautyOnlineMainPresenter.showReport();
	}

	@Override
	public void onResume() {
		super.onResume();
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// The extra is not removed once read, so every later resume with the same intent reloads
		// again.
		if (bundle != null && bundle.containsKey("isRefresh")) {
			boolean isRefresh = bundle.getBoolean("isRefresh");
			if(isRefresh){
				loadSubscribeData();
			}
		}
		// Registers this activity in the application-wide list; onDestroy clears the whole list,
		// not only this entry.
		applicationEx.mBeautyOnLineList.add(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(applicationEx.mBeautyOnLineList!= null && applicationEx.mBeautyOnLineList.size() > 0){
			applicationEx.mBeautyOnLineList.clear();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Without this, getIntent in onResume would still return the intent the activity was first
		// started with.
		setIntent(intent);
	}

	@Override
	public void onTipRefresh() {
		beautyOnlineMainPresenter.refreshTip();
	}

	@Override
	public void onRefreshOrderProcess() {
		beautyOnlineMainPresenter.OrderProcess();
	}

	@Override
	public void onShowMore() {
		beautyOnlineMainPresenter.showMore();
	}

	@Override
	public void updateOrderStatus() {
		beautyOnlineMainPresenter.updateOrderStatus();
	}

	/**
	 * Users who are not logged in are not navigated; for logged-in users the
	 * firstCoachIntroduction flag is stored as "false" before the jump.
	 */
	public static void launchActivity(Context ctx){
		if(Utils.isLogin(ctx)){
			AppConfig.getAppConfig(ctx).set("firstCoachIntroduction","false");
			Utils.jumpUI(ctx, BeautyOnlineMainActivity.class);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case REQUEST_CODE_REFRESH:
				// Every branch breaks, so the reload below runs for any result code under
				// REQUEST_CODE_REFRESH.
				switch (resultCode) {
					case RESULT_CODE_FREE_SUCCESSREFRESH:
						break;
					case RESULT_CODE_FREE_FINISH_REFRESH:
						break;
					default:
						break;
				}
				beautyOnlineMainPresenter.loadSubscribeData();
				break;
			default:
				break;
		}
	}
}
