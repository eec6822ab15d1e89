/*
 * Shows either a login prompt or the user's current booking state, fetching that state from the
 * server on every resume. The reply's showType, a letter from A to G, selects one child fragment,
 * which replaces whatever the activity's content container held. For A and E the choice also reads
 * or resets a per-user app-config flag, "coach_update_order_success" plus the server id. Replies
 * that arrive while isPause is set are dropped entirely. A D reply also keeps the report id in a
 * field.
 */
package com.callelia.fitness.beautyonline.ui.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.beautyonline.ui.freesubscribe.fragment.SubscribeFreeFailureFragment;
import com.callelia.fitness.beautyonline.ui.freesubscribe.fragment.SubscribeFreeFinishFragment;
import com.callelia.fitness.beautyonline.ui.freesubscribe.fragment.SubscribeFreeSuccessInfoFragment;
import com.callelia.fitness.beautyonline.ui.freesubscribe.fragment.SubscribeFreeSuccessTipFragment;
import com.callelia.fitness.beautyonline.ui.main.fragment.OrderProcessFragment;
import com.callelia.fitness.beautyonline.ui.main.fragment.PackageListFragment;
import com.callelia.fitness.beautyonline.ui.subscribe.course.fragment.CourseListFragment;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.EmptyLayout;

import org.json.JSONObject;

public class BeautyOnlineMainFragment extends BaseFragment {
	public static final String FRAGMENT_TAG = "BEAUTYONLINE_MAIN_FRAGMENT";
	/**
	 * Both views are assigned in findViewById, and init and setListener use unloginLayout, so that
	 * lookup must already have run.
	 */
	EmptyLayout mEmptyLayout;
	RelativeLayout unloginLayout;
	/**
	 * Set only by a D reply whose data has a "value" key; any other reply leaves the earlier value
	 * or null.
	 */
	String reportId;

	public static BeautyOnlineMainFragment newInstance() {
		return new BeautyOnlineMainFragment();
	}

	@Override
	public void init() {
		setListener();
		if (!Utils.isLogin(mActivity)) {
			unloginLayout.setVisibility(View.VISIBLE);
		} else {
			unloginLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void findViewById() {
		mEmptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
		unloginLayout = (RelativeLayout) findViewById(R.id.empty_layout);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_beautyonline_main;
	}

	@Override
	public void setListener() {
		// The click only calls Utils.isLogin; its return value is not used.
		unloginLayout.setOnClickListener(v -> Utils.isLogin(mActivity));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading on each resume means returning to this fragment always shows fresh server
		// state.
		loadSubscribeData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtil.i("cccc", "Fragment 所在的Activity onDestroy " + this);
	}

	public void showStatusView(Fragment f, String tag) {
		// Uses the activity's fragment manager, so the child replaces the activity's content
		// container. commitAllowingStateLoss lets this run from a network callback after state is
		// saved, where commit would throw.
		FragmentTransaction ft = getActivity().getSupportFragmentManager()
				.beginTransaction();
		ft.replace(R.id.beautyonline_main_content_fragment, f, tag);
		ft.commitAllowingStateLoss();
	}

	public void loadSubscribeData() {
		// Without a user or a server id nothing is requested, and the prompt keeps the visibility
		// init gave it.
		if (applicationEx.getCurrentUser() != null && !StringUtils.isEmpty(applicationEx.getCurrentUser().getServerId())) {
			unloginLayout.setVisibility(View.GONE);
			// The empty layout goes to state 2 here; a failure sets 1, and a reply with data sets
			// 4. A reply with empty data also sets 1.
			mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
			RequestParams requestParams = new RequestParams();
			requestParams.put("userid",applicationEx.getCurrentUser().getServerId());
			requestParams.put("version", "2.3.0");
			requestParams.put("from", "A");
			ApiHttpClient.get("http://beauty.fitness-app.example/ws/beauty/v2/coursepackages/getshowpage",requestParams, new ValidationHttpResponseHandler() {

						@Override
						public void onFailure(int statusCode,String errorMessage, String responseString) {
							super.onFailure(statusCode, errorMessage, responseString);
							// A paused fragment shows neither a toast nor a new fragment; the
							// reload in onResume covers the missed reply.
							if (!isPause) {
								// Prefixing "" turns a null message into the text "null" rather
								// than failing.
								ToastUtil.show("" + errorMessage);
								mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
								mEmptyLayout.setOnLayoutClickListener(v -> loadSubscribeData());
							}
						}

						@Override
						public void onSuccess(int statusCode,String responseString) throws Exception {
							if (!isPause) {
								Result result = Result.parse(responseString);
								// An empty data field is handled like a failure: the error view
								// appears and a tap retries.
								if (!StringUtils.isEmpty(result.getData())) {
									mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
									JSONObject dataObject = new JSONObject(result.getData());
									// optString yields "" when the key is missing, so a missing or
									// unknown showType matches no branch, and the container keeps
									// its previous fragment while the empty layout stays hidden.
									String showType = dataObject.optString("showType");
									String value = dataObject.optString("value");
									JSONObject valueObject = null;
									Bundle bundle = new Bundle();
									bundle.putString("value",value);
									if ("A".equals(showType)) {
										// Package list unless the flag is exactly "false"; for
										// example, an absent flag or "true" gives the package
										// list, and "false" gives order process.
										if(StringUtils.isEmpty(applicationEx.getAppConfig("coach_update_order_success" +applicationEx.getCurrentUser().getServerId())) || !applicationEx.getAppConfig("coach_update_order_success" +applicationEx.getCurrentUser().getServerId()).equals("false")){
											PackageListFragment packageListFragment = PackageListFragment.newInstance(true);
											packageListFragment.setArguments(bundle);
											showStatusView(packageListFragment,"fragment_package_list");
										}else{
											showStatusView(OrderProcessFragment.newInstance(true),"fragment_order_process");
										}
									} else if ("B".equals(showType)) {
										showStatusView(SubscribeFreeSuccessTipFragment.newInstance(true),"fragment_subscribe_free_success_tip");
										ToastUtil.show("体验课预约成功,还没有为您排课，请耐心等待！");
									} else if ("C".equals(showType)) {
										SubscribeFreeSuccessInfoFragment subscribeFreeSuccessInfoFragment = SubscribeFreeSuccessInfoFragment.newInstance(true);
										subscribeFreeSuccessInfoFragment.setArguments(bundle);
										showStatusView(subscribeFreeSuccessInfoFragment,"fragment_subscribe_free_success_info");

									} else if ("D".equals(showType)) {
										// getString throws when "value" lacks reportId, and the
										// throws clause lets that escape onSuccess.
										if (dataObject.has("value")) {
											valueObject = new JSONObject(value);
											reportId = valueObject.getString("reportId");
										}

										showStatusView(SubscribeFreeFinishFragment.newInstance(true),"fragment_subscribe_free_finish");
									} else if ("E".equals(showType)) {
										// A "false" flag becomes "true" and the stored order
										// number is cleared, so later A replies show the package
										// list again.
										if(!StringUtils.isEmpty(applicationEx.getAppConfig("coach_update_order_success" +applicationEx.getCurrentUser().getServerId())) && applicationEx.getAppConfig("coach_update_order_success" +applicationEx.getCurrentUser().getServerId()).equals("false")){
											applicationEx.setAppConfig("coach_update_order_success" +applicationEx.getCurrentUser().getServerId(),"true");
											applicationEx.setAppConfig("coach_update_orderno" +applicationEx.getCurrentUser().getServerId(),null);
										}
										// The course list receives this fragment and the raw value
										// string as well as the bundle.
										CourseListFragment courseListFragment = CourseListFragment.newInstanceFromMainFragment(BeautyOnlineMainFragment.this,true,value);
										courseListFragment.setArguments(bundle);
										showStatusView(courseListFragment,"fragment_course_list");
									} else if ("F".equals(showType)) {
										showStatusView(OrderProcessFragment.newInstance(true),"fragment_order_process");
									}else if("G".equals(showType)){
										showStatusView(SubscribeFreeFailureFragment.newInstance(true),"fragment_subscribe_free_failure");
									}
								} else {
									mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
									mEmptyLayout.setOnLayoutClickListener(v -> loadSubscribeData());
								}
								// Reached only when not paused and only after the child fragment
								// has been chosen.
								super.onSuccess(statusCode, responseString);
							}
						}

					});

		}

	}
}
