/*
 * Binds CityVO entries to rows that show the city name and, at the start of each first-letter
 * group, a title with that letter. Groups come out right only when the list is sorted by fpy, as
 * getCitys does.
 */
package com.callelia.fitness.view.cityseletor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelia.fitness.R;

import java.util.ArrayList;

public class CitySelectAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Held by reference, so changes the activity makes to the same list appear after
	 * notifyDataSetChanged.
	 */
	private ArrayList<CityVO> mCityData;

	public CitySelectAdapter(Context context, ArrayList<CityVO> cityData) {
		this.mCityData = cityData;
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return mCityData == null ? 0 : mCityData.size();

	}

	@Override
	public CityVO getItem(int position) {
		return mCityData == null ? null : mCityData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		viewHolder holder;
		// Rows are reused: the holder found through the tag avoids repeating findViewById, and
		// both title branches below reset visibility because a reused row may carry the previous
		// row's state.
		if (convertView == null) {
			holder = new viewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.view_city_selector_item, null);
			holder.mCitySelectorTitleLayout = (LinearLayout) convertView.findViewById(R.id.city_selector_item_title_layout);
			holder.mCityTile = (TextView) convertView.findViewById(R.id.city_selector_item_alpha);
			holder.mCityName = (TextView) convertView.findViewById(R.id.city_selector_item_name);
			convertView.setTag(holder);
		} else {
			holder = (viewHolder) convertView.getTag();
		}
		// Example: with fpy A, A, B the titles show on rows 0 and 2, and row 1 hides its title.
		String fpy = getItem(position).getFpy();
		// 第一项或首字母与上一项不同时显示分组标题
		if (position != 0) {
			String fpy1 = getItem((position - 1)).getFpy();
			if (!fpy.equals(fpy1)) {
				holder.mCitySelectorTitleLayout.setVisibility(View.VISIBLE);
				holder.mCityTile.setText(fpy);
			} else {
				holder.mCitySelectorTitleLayout.setVisibility(View.GONE);
			}
		} else {
			holder.mCitySelectorTitleLayout.setVisibility(View.VISIBLE);
			holder.mCityTile.setText(fpy);
		}

		if (mCityData.size() != 0) {
			holder.mCityName.setText(getItem(position).getName());
		}

		return convertView;
	}

	private class viewHolder {
		LinearLayout mCitySelectorTitleLayout;
		TextView mCityTile, mCityName;
	}

}
