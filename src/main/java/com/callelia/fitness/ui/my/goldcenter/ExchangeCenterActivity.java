/*
 * Shows a paged list of goods that can be bought with the user's gold balance, and starts an
 * exchange for a picked item. Pull-to-refresh and load-more send the same goodslist request.
 * mGetGoodsHandler merges each page into goodsData and uses pageIndex to tell a reload from an
 * append. An item is picked either by a list row click or by an observer event from ClassConcrete.
 * Both paths store it in item and call exchange(), which builds a request URL and opens
 * SettingAnounceActivity with it. The observer is registered in onCreate and removed in onDestroy.
 */
package com.callelia.fitness.ui.my.goldcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.ui.my.goldcenter.adapter.ExchangeCenterGoodsAdapter;
import com.callelia.fitness.ui.my.goldcenter.vo.GoodsVO;
import com.callelia.fitness.ui.my.messagecenter.SettingAnounceActivity;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.xlistview.XListView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 积分兑换中心
 */
public class ExchangeCenterActivity extends BaseActivity implements View.OnClickListener,
		XListView.IXListViewListener,ClassObserver {

	private TextView my_sbean_text;
	private TextView exchange_center_back_button;
	
	/**
	 * Backing list passed by reference to goodsAdapter, so changes here show once
	 * notifyDataSetChanged is called.
	 */
	private List<GoodsVO> goodsData = new ArrayList<GoodsVO>();
	private XListView goods_listView;
	private ExchangeCenterGoodsAdapter goodsAdapter;
	/**
	 * Next page to request; reset to 1 on refresh and advanced only when a page returns at least
	 * one item.
	 */
	private int pageIndex = 1;
	private int pageSize = 20;
	
	/**
	 * Goods chosen by the last row click or exchange_btn event; exchange() reads it, so it must be
	 * set before that call.
	 */
	private GoodsVO item;
	private TextView exchange_rule_text;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		ClassConcrete.getInstance().addObserver(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exchange_center);

		initView();
		setListener();
		initData();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Fills the list on the first focus, and again on any later focus while the list is still
		// empty.
		if(hasFocus && goodsData.isEmpty()){
			goods_listView.autoRefresh();
		}
	}

	private void initView() {
		exchange_center_back_button = (TextView) findViewById(R.id.exchange_center_back_button);
		exchange_rule_text = (TextView) findViewById(R.id.exchange_rule_text);
		my_sbean_text = (TextView) findViewById(R.id.my_sbean_text);
		goods_listView = (XListView) findViewById(R.id.goods_listView);
	}

	private void setListener() {
		exchange_center_back_button.setOnClickListener(this);
		exchange_rule_text.setOnClickListener(this);
		goods_listView.setXListViewListener(this);
		goods_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// 减去列表头占的位置
				item = goodsData.get(position - 1);
				exchange();
			}
		});
	}

	private void initData() {
		goodsAdapter = new ExchangeCenterGoodsAdapter(this, goodsData, false);
		goods_listView.setAdapter(goodsAdapter);
	}

	@Override
	public void onRefresh() {
		pageIndex = 1;
		applicationEx.getServiceHelper()
				.getMyService()
				.goodslist(mGetGoodsHandler, pageIndex,
						pageSize, 1);
	}

	@Override
	public void onLoadMore() {
		// Reuses pageIndex as left by the last non-empty page, so it asks for the page after those
		// already shown.
		applicationEx.getServiceHelper()
				.getMyService()
				.goodslist(mGetGoodsHandler, pageIndex,
						pageSize, 1);
	}

	private ValidationHttpResponseHandler mGetGoodsHandler = new ValidationHttpResponseHandler() {

		@Override
		public void onFailure(int statusCode, String errorMessage,
				String responseString) {
			super.onFailure(statusCode, errorMessage, responseString);
			// Skips all view work once the activity is destroyed, since a response can arrive
			// after that.
			if (!isDestroy) {
				toast(errorMessage);
				goods_listView.refreshComplete();
			}
		}

		@Override
		public void onComplete(Result result) {
			super.onComplete(result);
			if (!isDestroy) {
				goods_listView.refreshComplete();
				if (result.OK()) {
					List<GoodsVO> data = GoodsVO.parse(result.getData());
					// A null parse stops further loading but leaves the current list as it was.
					if (data == null) {
						goods_listView.setPullLoadEnable(false);
					}else{
						int dataSize = data.size();
						// A reload replaces the list and later pages append. For example, a
						// refresh returning 20 items sets pageIndex to 2. A following load-more
						// returning 0 items adds nothing, turns pull-load off and keeps pageIndex
						// at 2.
						if (pageIndex == 1) {
							goodsData.clear();
						}
						goodsData.addAll(data);
						if (dataSize > 0) {
							++pageIndex;
							goods_listView.setPullLoadEnable(true);
						} else {
							goods_listView.setPullLoadEnable(false);
						}
						goodsAdapter.notifyDataSetChanged();
					}
				}
			}
		}
	};

	@Override
	public void postDataUpdate(Object data) {
	}

	@Override
	public boolean onDataUpdate(Object data) {
		boolean flag = false;
		EventBean event = (EventBean) data;
		// Only type-1 events from exchange_btn are handled, and true is returned only in that
		// case.
		if (1 == event.getType()) {
				switch (event.getClickId()) {
				//领取奖品
				case R.id.exchange_btn:
					item = (GoodsVO) event.getObj();
					exchange();
					flag = true;
					break;
				default:
					break;
				}
		}
		return flag;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.exchange_center_back_button:
			// 返回
			finish();
			break;
		//兑换规则
		case R.id.exchange_rule_text:
			SettingAnounceActivity.launcherActivity(this, "兑换规则 ",
					"http://ws.slimshop.example/static/sbeanrule/index.html", true, false);
			break;
		default:
			break;
		}
	}

	/**
	 * 兑换
	 */
	private void exchange() {
		UserModel user = applicationEx.getCurrentUser();
		ISlimDao slimDao = applicationEx.getUserDaoHelper().getSlimDao();
		UserSchemaStageModel userStageModel = slimDao.getCurrentUserSchemaStage();

		// The query carries the user's server id, the goods id, current gold, three values from
		// the current schema stage, and the session token.
		StringBuffer url = new StringBuffer("http://ws.slimshop.example/ws/fit/v4/mall/getgoodsinfo");
		url.append("?userid=").append(user.getServerId()).append("&goodsid=")
				.append(item.getId()).append("&coin=").append(user.getGold())
				.append("&ussid=").append(userStageModel.getStageServerId())
				.append("&ssid=").append(userStageModel.getUssId())
				.append("&stagecode=").append(userStageModel.getStageCode());
		url.append("&tokenid=").append(applicationEx.tokenId);

		// 判断是否有本地存的收货信息
		String key = ExchangeGoodsActivity.receivingInfoCache
				+ applicationEx.getCurrentUser().getId();
		// Receiving info saved by ExchangeGoodsActivity is URL-encoded as UTF-8 and appended.
		// optString gives an empty string for a missing key. Any read or parse error leaves these
		// three parameters out, and the page still opens.
		try {
			if (applicationEx.isReadDataCache(key)) {
				String infoCache = (String) applicationEx.readObject(key);
				JSONObject infoCacheObj = new JSONObject(infoCache);
				String name = URLEncoder.encode(infoCacheObj.optString("name"),"UTF-8");
				String phone = URLEncoder.encode(infoCacheObj.optString("phone"),"UTF-8");
				String address = URLEncoder.encode(infoCacheObj.optString("address"),"UTF-8");
				url.append("&name=").append(name);
				url.append("&phone=").append(phone);
				url.append("&address=").append(address);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 兑换
		SettingAnounceActivity.launcherActivity(this, item.getName(),url.toString(), true, false);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Reread on every resume so the label follows any gold change made while this screen was
		// in the background.
		UserModel user = applicationEx.getCurrentUser();
		my_sbean_text.setText("我的S豆：" + user.getGold());
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onDestroy() {
		// Unregisters first so ClassConcrete no longer delivers events to this finishing activity.
		ClassConcrete.getInstance().removeObserver(this);
		super.onDestroy();
	}
	

}
