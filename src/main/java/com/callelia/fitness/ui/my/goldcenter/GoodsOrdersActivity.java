/*
 * Lists the user's goods orders page by page in an XListView, fetching each page from the server
 * with page and pagesize parameters. onCreate binds the views and attaches listeners, then
 * initData sets the adapter over the data list and starts a load with autoRefresh. onRefresh
 * resets page to 1 and onLoadMore keeps it; both call loadOrders, and getOrderHandler fills the
 * list, advances page and switches between the list and the empty layout. The jump button closes
 * the screen, or opens a dialog that leads to SimPlanResetActivity.
 */
package com.callelia.fitness.ui.my.goldcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.ui.my.goldcenter.adapter.OrderAdapter;
import com.callelia.fitness.ui.my.goldcenter.vo.OrderVO;
import com.callelia.fitness.ui.my.slimplan.SimPlanResetActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class GoodsOrdersActivity extends BaseActivity implements
		View.OnClickListener, XListView.IXListViewListener {

	/**
	 * Next page to request, starting at 1; it moves ahead only when a response brings a non-empty
	 * list.
	 */
	private int page = 1;
	private int pagesize = 20;
	/**
	 * Shared with the adapter, which is built on this same list; the handler changes it in place
	 * and then notifies the adapter.
	 */
	private List<OrderVO> data = new ArrayList<OrderVO>();

	private TextView back_button;
	private TextView receiving_information_text;
	private LinearLayout nullprize_layout;
	private Button jumpto_todaytask_btn;
	private XListView listview;
	private OrderAdapter adapter;
	private CommonTipsDialog mCommonTipsDialog;
	private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil
			.getToucDarkListenerWithAnimation();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_order);
		initView();
		setListener();
		initData();
	}

	private void initView() {
		back_button = (TextView) findViewById(R.id.back_button);
		receiving_information_text = (TextView) findViewById(R.id.receiving_information_text);
		nullprize_layout = (LinearLayout) findViewById(R.id.nullprize_layout);
		jumpto_todaytask_btn = (Button) findViewById(R.id.jumpto_todaytask_btn);
		listview = (XListView) findViewById(R.id.listview);
		
		// Stays hidden until a response shows whether there are any orders.
		nullprize_layout.setVisibility(View.GONE);
		
		// Added as a list header, so it scrolls with the rows; adapter.getCount() below counts
		// only the orders.
		TextView hintText = new TextView(this);
		hintText.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		// 10 dp becomes pixels for this screen's density, while setTextSize(12) uses sp.
		int padding = UIUtils.dip2px(this, 10);
		hintText.setTextSize(12);
		hintText.setTextColor(getResources().getColor(R.color.v4_important_text_color));
		hintText.setPadding(padding, padding, padding, padding);
		hintText.setText("最新兑换记录，请前往“兑换商城-兑换记录”浏览");
		listview.addHeaderView(hintText);
		
	}

	private void setListener() {
		back_button.setOnClickListener(this);
		receiving_information_text.setOnClickListener(this);
		jumpto_todaytask_btn.setOnClickListener(this);
		jumpto_todaytask_btn.setOnClickListener(this);
		listview.setXListViewListener(this);
		
		jumpto_todaytask_btn.setOnTouchListener(onToucDarkListenerWithAnimation);
	}

	private void initData() {

		adapter = new OrderAdapter(this, data);
		listview.setAdapter(adapter);

		listview.autoRefresh();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		case R.id.receiving_information_text:
			Utils.jumpUI(this, ExchangeGoodsActivity.class, false, false);
			break;
		case R.id.jumpto_todaytask_btn:
			// With a slim plan the screen just closes; without one, a dialog offers to create a
			// plan first.
			if(Utils.hasSimPlan(this)) {
				finish();
			} else {
				showTipDialog();
			}
			break;
		// Button ids of mCommonTipsDialog, which reports its clicks here because it received this
		// activity as its listener.
		case R.id.cancle_btn:
			mCommonTipsDialog.dismiss();
			break;
		case R.id.confirm_btn:
			mCommonTipsDialog.dismiss();
			Utils.jumpUI(this, SimPlanResetActivity.class, false, false);
			break;
		}
	}

	private void showTipDialog() {
		// Built once and reused on later taps.
		if (mCommonTipsDialog == null) {
			mCommonTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, null,
					"制定计划去变瘦，赚了S豆才能兑换礼品哦~", "确定", "取消", this);
		}
		mCommonTipsDialog.show();
	}

	@Override
	public void onRefresh() {
		// A refresh always restarts at page 1, so the handler clears the old rows and does not
		// append to them.
		page = 1;
		loadOrders();
	}

	@Override
	public void onLoadMore() {
		loadOrders();
	}

	private ValidationHttpResponseHandler getOrderHandler = new ValidationHttpResponseHandler() {
		@Override
		public void onFailure(int statusCode, String errorMessage,
				String responseString) {
			super.onFailure(statusCode, errorMessage, responseString);
			// Responses arrive asynchronously, so isDestroy keeps the handler from touching views
			// after the activity is gone.
			if(!isDestroy) {
				toast(errorMessage);
				listview.refreshComplete();
			}
		}

		@Override
		public void onComplete(Result result) {
			super.onComplete(result);
			if(!isDestroy) {
				listview.refreshComplete();
	
				if (result.OK()) {
					List<OrderVO> list = OrderVO.parse(result.getData());
					// Page 1 replaces the list and later pages append. A null or empty page turns
					// off pull-to-load and leaves page unchanged: after two full pages of 20, page
					// is 3, and an empty third response stops further loading.
					if (page == 1) {
						data.clear();
					}
					if (list == null || list.size() == 0) {
						listview.setPullLoadEnable(false);
					} else {
						data.addAll(list);
						listview.setPullLoadEnable(true);
						page++;
					}
				}
				// Runs even when the result is not OK, so the empty layout appears if nothing has
				// loaded yet.
				adapter.notifyDataSetChanged();
	
				if (adapter.getCount() > 0) {
					listview.setVisibility(View.VISIBLE);
					nullprize_layout.setVisibility(View.GONE);
				} else {
					listview.setVisibility(View.GONE);
					nullprize_layout.setVisibility(View.VISIBLE);
				}
			}
		}
	};

	private void loadOrders() {
		// The page value is read when the request is built, so onLoadMore asks for whatever page
		// the last non-empty response left.
		RequestParams params = new RequestParams();
		params.put("page", page);
		params.put("pagesize", pagesize);

		applicationEx.getServiceHelper().getMyService()
				.getorders(params, getOrderHandler);
	}

}
