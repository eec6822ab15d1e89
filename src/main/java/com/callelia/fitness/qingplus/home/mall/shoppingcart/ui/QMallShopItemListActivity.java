/*
 * Shows a list of shop items passed in through the intent and sets the title to the total of their
 * counts. init reads the serializable extra, builds the adapter over that list, and sums getCount
 * across every entry.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.ui;

import android.os.Bundle;
import android.widget.ListView;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.adapter.QMallShopItemListAdapter;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.ShopItemListVO;

import java.util.ArrayList;

public class QMallShopItemListActivity extends BaseActivity{
	ListView mListView;

	private QMallShopItemListAdapter adapter;
	private ArrayList<ShopItemListVO> shopItemList = new ArrayList<>();

	@Override
	protected void setTitleBar() {
		super.setTitleBar();
		mTitleBar.setTitleMainText("购物清单");
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		init();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.qm_activity_shop_list;
	}

	private void init() {
		// Without the extra the list stays empty, so nothing is listed and the title shows a count
		// of 0.
		if (getIntent().getSerializableExtra("ShopItemListVO") != null) {
			shopItemList = (ArrayList<ShopItemListVO>) getIntent().getSerializableExtra("ShopItemListVO");
		}

		adapter = new QMallShopItemListAdapter(this,shopItemList);

		mListView.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		// Example: entries with counts 2 and 3 give 共5件, which overwrites any title text set
		// earlier.
		int count =0;
		for (ShopItemListVO shopItemListVO : shopItemList) {
			count = count+shopItemListVO.getCount();
		}

		mTitleBar.setTitleMainText("共"+count+"件");
	}

}
