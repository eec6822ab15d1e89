/*
 * Lists cities in rows that each hold a letter header over the city's name, showing the header
 * only on the first of consecutive cities with the same first code.
 */
package com.callelia.fitness.view.wheel.widget.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelia.fitness.json.Province;

import java.util.List;

/**
 * The city list of the city selector: one row a city, with its first letter over the first city
 * of each letter.
 */
public class CitySelectorAdapter extends BaseAdapter {

	private final Context context;
	private final List<Province> cities;

	public CitySelectorAdapter(Context context, List<Province> cities, List<String> firstCodes) {
		this.context = context;
		this.cities = cities;
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private String letter(int position) {
		return cities.get(position).getmCityFirstCode().toUpperCase();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is taken to be one built here: child 0 is the header and child 1 the
		// name.
		LinearLayout row = (LinearLayout) convertView;
		if (row == null) {
			row = new LinearLayout(context);
			row.setOrientation(LinearLayout.VERTICAL);
			row.addView(new TextView(context));
			row.addView(new TextView(context));
		}
		TextView letter = (TextView) row.getChildAt(0);
		// Codes are upper-cased before comparing, so codes a, A, b give headers at positions 0 and
		// 2 only.
		boolean first = position == 0 || !letter(position).equals(letter(position - 1));
		letter.setVisibility(first ? View.VISIBLE : View.GONE);
		letter.setText(letter(position));
		((TextView) row.getChildAt(1)).setText(cities.get(position).getNames());
		return row;
	}
}
