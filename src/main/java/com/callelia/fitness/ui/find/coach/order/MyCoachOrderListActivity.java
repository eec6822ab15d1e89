/*
 * Shows the current user's coach orders as a paged list with pull-to-refresh and load-more, a
 * per-user cache of the first page, and a dialog that offers to dial customer service. onCreate
 * binds the views, then the listeners, then runs init, which builds the adapter over the shared
 * orderList and calls autoRefresh on the list, whose listener is this activity. getCoachOrderList
 * fills orderList from the cache for page 1 and then from a Handler reply. pageIndex advances only
 * after a full page, so onLoadMore asks for the next one. Flags on the application object, set
 * after an evaluation or a report read, make onResume reload from page 1.
 */
package com.callelia.fitness.ui.find.coach.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.service.find.IFindService;
import com.callelia.fitness.ui.find.coach.order.adapter.CoachOrderAdapter;
import com.callelia.fitness.ui.find.coach.order.vo.CoachOrderVO;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.NullDataView;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.xlistview.XListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 我的订单列表
 */
public class MyCoachOrderListActivity extends BaseActivity implements
		View.OnClickListener,XListView.IXListViewListener{

	// 订单列表
	private XListView mOrderListView;
	private IFindService findService;
	/**
	 * Shared with the adapter and changed only in place (cleared and appended), so the adapter
	 * shows new contents once notifyDataSetChanged runs.
	 */
	ArrayList<CoachOrderVO> orderList = new ArrayList<CoachOrderVO>();
	private CoachOrderAdapter orderAdapter;
	private CommonTipsDialog mTipsDialog;
	private String userId;
	private TextView mBackTv;
	private TextView mFeekBackTv;
	private NullDataView mNullDataView;
	/**
	 * The user id is appended to this prefix, so each user's cached first page has its own key.
	 */
	public  static final String CACHEKEY_COACH_ORDER_LIST    = "fit_v4_courseorder_orderlist";
	
	private int pageSize = 20;
	/**
	 * Next page to request: reset to 1 on refresh or retry, and raised by one after each reply
	 * that holds at least pageSize items.
	 */
	private int pageIndex = 1;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coach_order_list);
		findViewById();
		setListener();
		init();
	}

	/**
	 * Runs after findViewById because it uses mOrderListView.
	 */
	private void init() {
		findService = this.applicationEx.getServiceHelper().getFindService();
		userId = applicationEx.getCurrentUser().getServerId();
		orderAdapter = new CoachOrderAdapter(this, orderList, imageLoader, applicationEx);
		mOrderListView.setAdapter(orderAdapter);
		orderList.clear();
		mOrderListView.autoRefresh();
	}

	private void findViewById() {
		mNullDataView=(NullDataView)findViewById(R.id.null_data_view);
		mOrderListView = (XListView) findViewById(R.id.act_my_coach_order_listView);
		mBackTv = (TextView) findViewById(R.id.back_tv);
		mFeekBackTv = (TextView) findViewById(R.id.feedback_tv);
		mOrderListView.setXListViewListener(this);
	}
	
	private void setListener() {
		mNullDataView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Retries only while the failure message is shown, not the empty-orders message,
				// and restarts from page 1.
				if (mNullDataView.getText().contains("加载失败")) {
					pageIndex = 1;
					getCoachOrderList(pageIndex);
				}
			}
		});
		mBackTv.setOnClickListener(this);
		mFeekBackTv.setOnClickListener(this);
	}
	
	/**
	 * 加载数据
	 */
	public void getCoachOrderList(final int page){
		// Both flags are cleared before any reload, so onResume does not request the same refresh
		// again.
		if (applicationEx.hasReadReport) {
			applicationEx.hasReadReport = false;
		}
		if (applicationEx.hasEvaluate) {
			applicationEx.hasEvaluate = false;
		}
		//加载缓存
		if (page == 1 && applicationEx.isReadDataCache(CACHEKEY_COACH_ORDER_LIST + userId)) {
			orderList.clear();
			@SuppressWarnings("unchecked")
			ArrayList<CoachOrderVO> cacheVO = (ArrayList<CoachOrderVO>) applicationEx.readObject(CACHEKEY_COACH_ORDER_LIST + userId);
			orderList.addAll(cacheVO);
			orderAdapter.notifyDataSetChanged();
		}
		
		findService.getCoachOrderList(this,new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Called for every reply, success or failure, so the pull indicator stops either
				// way.
				mOrderListView.refreshComplete();
				LogUtil.i("tag", "msg===" + msg);
				if (msg.what == 0) {
					if (page == 1) {
						orderList.clear();
					}
					orderList.addAll((ArrayList<CoachOrderVO>)msg.obj);
					// Saves the whole list while pageIndex is still 1, before it has moved past
					// the first page.
					if (pageIndex == 1) {
						applicationEx.saveObject(orderList, CACHEKEY_COACH_ORDER_LIST + userId);
					}
					
					// arg2 is compared with pageSize as the returned count. With pageSize 20, a
					// reply of 20 moves pageIndex from 1 to 2 and enables load-more; a reply of 7
					// leaves pageIndex and disables it.
					if (msg.arg2 >= pageSize) {
						pageIndex = pageIndex + 1;
						mOrderListView.setPullLoadEnable(true);
					} else {
						mOrderListView.setPullLoadEnable(false);
					}
					orderAdapter.notifyDataSetChanged();
					if (orderAdapter.getCount() == 0) {
						mOrderListView.setVisibility(View.GONE);
						mNullDataView.setNullMsg("您还没有订单哦~");
						mNullDataView.setVisibility(View.VISIBLE);
					} else {
						mOrderListView.setVisibility(View.VISIBLE);
						mNullDataView.setVisibility(View.GONE);
					}
				} else if (msg.what < 0) {
					mNullDataView.setNullMsg("加载失败，请点击重试");
					mNullDataView.setVisibility(View.VISIBLE);
				}
			}
		},page,String.valueOf(pageSize), userId);
	}
	
	/**
	 * 客服反馈电话
	 */
	private void feedback() {
		mTipsDialog = AlertDialogUtil.getCommonTipsDialog(MyCoachOrderListActivity.this, "温馨提示", "是否联系客服？", "是", "否", new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.cancle_btn:
					mTipsDialog.dismiss();
					break;
				case R.id.confirm_btn:
					mTipsDialog.dismiss();
					String tel;
					// A non-empty coachFeedbackTel from appConfig takes priority; otherwise the
					// number falls back to the string resource.
					if (!StringUtils.isEmpty(appConfig.get("coachFeedbackTel"))) {
						tel = appConfig.get("coachFeedbackTel");
					} else {
						tel = getString(R.string.feedback_tel);
					} 
					Uri telUri = Uri.parse("tel:" + tel);
					// ACTION_DIAL opens the dialer with the number filled in and does not place
					// the call.
					Intent intent = new Intent(Intent.ACTION_DIAL, telUri);
					startActivity(intent);
					break;
				}
			}
		});
		mTipsDialog.show();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_tv:
			finish();
			break;
		case R.id.feedback_tv:
			feedback();
			break;
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		ApplicationEx.mActivityMap.put("MyCoachOrderListActivity", this);
		if (applicationEx.hasEvaluate) {//评论成功后需要刷新数据
			pageIndex = 1;
			getCoachOrderList(1);
		}
		// At most one reload happens here: the call above goes through getCoachOrderList, which
		// clears both flags, so this check then sees false.
		if (applicationEx.hasReadReport) {
			pageIndex = 1;
			getCoachOrderList(1);
		}
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("我的私教订单");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("我的私教订单");
	}

	@Override
	public void onRefresh() {
		pageIndex = 1;
		getCoachOrderList(pageIndex);
	}

	@Override
	public void onLoadMore() {
		// Requests the page that pageIndex reached after the last full reply.
		getCoachOrderList(pageIndex);
	}
}
