/*
 * Shows every level row that the user DAO returns, one list row each: the row's icon is loaded
 * from the level_icon_v4 assets folder and is paired with the experience range text at the same
 * index in sumexp. The rows are read once, in the constructor. getView reuses recycled row views
 * through a tag-stored ViewHolder.
 */
package com.callelia.fitness.ui.my.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.db.LevelModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.GlideUtil;

import java.util.List;

public class LevelRuleAdapter extends BaseAdapter {

	/**
	 * getView indexes this by list position, so row n shows entry n. The level list must come back
	 * in the same order and hold no more than these 20 entries.
	 */
	public static final String[] sumexp = { "0-999", "1000-2999", "3000-6999",
			"7000-14999", "15000-26999", "27000-38999", "39000-50999",
			"51000-62999", "63000-74999", "75000-149999", "150000-224999",
			"225000-299999", "300000-374999", "375000-449999", "450000-524999",
			"525000-599999", "600000-674999", "675000-749999", "750000-824999",
			"≥825000" };

	private Context ctx;
	private List<LevelModel> data;
	private LayoutInflater mInflater;

	public LevelRuleAdapter(Context ctx) {

		this.ctx = ctx;
		mInflater = LayoutInflater.from(ctx);
		// The level list is fetched only here, so levels changed later show up only in a newly
		// built adapter.
		data = ApplicationEx.getInstance().getUserDaoHelper().getMyDao()
				.getAllLevels();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public LevelModel getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, because rows carry no id of their own.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A recycled row already holds its ViewHolder in its tag, so the lookups by id run only
		// when a row is first inflated.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.adapter_level_item, null);
			holder.level_img = (ImageView) convertView
					.findViewById(R.id.level_img);
			holder.exp_text = (TextView) convertView
					.findViewById(R.id.exp_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		LevelModel item = getItem(position);

		// The icon path is the fixed folder plus the model's image name, loaded into the holder's
		// ImageView.
		GlideUtil.loadAssets(ctx,"level_icon_v4/" + item.getLevelImage(), holder.level_img);
		holder.exp_text.setText(sumexp[position]);
		return convertView;
	}

	private class ViewHolder {
		ImageView level_img;
		TextView exp_text;
	}

}
