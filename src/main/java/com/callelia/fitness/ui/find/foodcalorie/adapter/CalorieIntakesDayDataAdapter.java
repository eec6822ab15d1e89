/*
 * Shows one day's food intake records. Each row is built from the day-data layout, with the food
 * name and gram amount joined into one text and the calories in another.
 */
package com.callelia.fitness.ui.find.foodcalorie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.db.CaloricIntake;

import java.util.List;

/**
 * One day's food intakes: a row each with the food, its amount and its calories.
 */
public class CalorieIntakesDayDataAdapter extends BaseAdapter {

	/**
	 * The list is stored without copying, so later changes show only after notifyDataSetChanged.
	 */
	private final LayoutInflater inflater;
	private final List<CaloricIntake> caloricIntakes;

	public CalorieIntakesDayDataAdapter(Context context, List<CaloricIntake> caloricIntakes) {
		this.inflater = LayoutInflater.from(context);
		this.caloricIntakes = caloricIntakes;
	}

	public int getCount() {
		return caloricIntakes.size();
	}

	/**
	 * Returns Object, so callers must cast the result to CaloricIntake.
	 */
	public Object getItem(int position) {
		return caloricIntakes.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when none is recycled. Both texts are then set on every call, so
		// a reused row never shows the previous record.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_calorie_intakes_day_data, parent, false);
		}
		// For example, a record with name 米饭, amount 150 and cal 174 shows "米饭 150克" and "174千卡".
		CaloricIntake caloricIntake = caloricIntakes.get(position);
		((TextView) convertView.findViewById(R.id.food_name)).setText(caloricIntake.getCourseName() + " " + caloricIntake.getAmount() + "克");
		((TextView) convertView.findViewById(R.id.food_calorie)).setText(caloricIntake.getCal() + "千卡");
		return convertView;
	}
}
