/*
 * Lets the user pick one of seven pedometer sensitivity levels and saves each choice as a speed
 * and a time in PedometerSettings. init loads the stored pair, joins it as "speed&time" and marks
 * the matching row in checkList. The adapter shows a check image for each true flag. A row click
 * moves the flag, saves that row's pair and redraws the list. Labels, values and flags are tied
 * together only by array index.
 */
package com.callelia.fitness.qingplus.thin.step.pedometer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;

/**
 * 计步器校准
 */
public class PedometerCalibrationActivity extends BaseActivity {

	private SharedPreferences mSetting;
	private PedometerSettings mPedometerSettings;

	private ListView pedometer_calibration_select_listView;
	private TextView pedometer_calibration_back_button;
	private CalibrationAdapter calibrationAdapter;
	private String[] calibras;
	/**
	 * Each entry is "speed&time", the same format as sensitivity, so the stored setting can be
	 * found by plain string equality.
	 */
	private String[] calibraValues;
	/**
	 * One flag per row telling the adapter whether to show its check image; init and the click
	 * listener each leave at most one flag set.
	 */
	private Boolean[] checkList;
	private String sensitivity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_pedometer_calibration);

		findViewById();
		init();
		setListener();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	private void findViewById() {
		pedometer_calibration_back_button = (TextView) findViewById(R.id.pedometer_calibration_back_button);
		pedometer_calibration_select_listView = (ListView) findViewById(R.id.pedometer_calibration_select_listView);
	}

	private void init() {
        mSetting = PreferenceManager.getDefaultSharedPreferences(this);
        mPedometerSettings = new PedometerSettings(mSetting, applicationEx);
		
		// Both values at 0 means nothing is stored yet; saving 65 and 90 makes sensitivity
		// "65&90", which matches index 3, the fourth row.
		if(mPedometerSettings.getPedCalibrationTime() == 0 && mPedometerSettings.getPedCalibrationSpeed() == 0) {
			//默认关键值
			mPedometerSettings.savePedCalibrationSpeed(65);
			mPedometerSettings.savePedCalibrationTime(90);
		}
		sensitivity = mPedometerSettings.getPedCalibrationSpeed() + "&" + mPedometerSettings.getPedCalibrationTime();

		calibras = getCalibras();
		calibraValues = getCalibrasValue();
		checkList = getCheckList();

        // A stored pair that is not in calibraValues leaves every row unchecked.
        for (int i = 0; i < calibraValues.length; i++) {
            if (calibraValues[i].equals(sensitivity)) {
                checkList[i] = true;
            }
        }
		
		calibrationAdapter = new CalibrationAdapter(this, calibras);

        pedometer_calibration_select_listView.setAdapter(calibrationAdapter);
	}

	private void setListener() {
		pedometer_calibration_back_button.setOnClickListener(onBack);
		// Example: tapping position 0 clears every flag, checks row 0, splits "5&30" into speed 5
		// and time 30, and saves both before the list is redrawn.
		pedometer_calibration_select_listView.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {

              for (int i = 0; i < checkList.length; i++) {
                  checkList[i] = false;
              }
              checkList[position] = true;
			
			// Every fixed value has one '&' with digits on both sides, so indexes 0 and 1 exist
			// and both parse as integers.
			String[] sensitivityArray = calibraValues[position].split("&");
			mPedometerSettings.savePedCalibrationSpeed(Integer.valueOf(sensitivityArray[0]));
			mPedometerSettings.savePedCalibrationTime(Integer.valueOf(sensitivityArray[1]));

              calibrationAdapter.notifyDataSetChanged();
          });

	}

	View.OnClickListener onBack = view->{
		PedometerCalibrationActivity.this.finish();
	};

	/**
	 * Reads the activity's checkList directly, so calling notifyDataSetChanged after changing the
	 * flags is what updates the check images.
	 */
	private class CalibrationAdapter extends BaseAdapter {

        private LayoutInflater listContainer; // 视图容器
        private String[] listItems; // 项目内容
		
		public CalibrationAdapter(Context context, String[] listItems) {
			listContainer = LayoutInflater.from(context); // 创建视图容器并设置上下文
			this.listItems = listItems;

		}

		@Override
		public int getCount() {
			return listItems.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * Three view types (first, last, middle) make the ListView hand getView only recycled rows
		 * that use the right layout, which matters because getView picks a layout only when
		 * convertView is null.
		 */
		@Override
		public int getViewTypeCount() {
			return 3;
		}

		@Override
		public int getItemViewType(int position) {
			// In a one-row list, position 0 is both first and last and gets type 0, matching the
			// top layout that getView inflates for it.
			if (position == 0) {
				return 0;
			} else if (position == listItems.length - 1) {
				return 1;
			}
			return 2;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ListItemView listItemView = null;
			
			if (convertView == null) {
				
				if(position == 0){
					convertView = listContainer.inflate(R.layout.adapter_pedometer_calibration_select_top, null);
				}else if(position == listItems.length-1){
					convertView = listContainer.inflate(R.layout.adapter_pedometer_calibration_select_bottom, null);
				}else{
					convertView = listContainer.inflate(R.layout.adapter_pedometer_calibration_select_middle, null);
				}
				
				// 创建一个ListItemView对象
				listItemView = new ListItemView();
				listItemView.adapter_pedometer_calibration_select_textView = (TextView) convertView.findViewById(R.id.adapter_pedometer_calibration_select_textView);
                listItemView.adapter_pedometer_calibration_select_imageView = (ImageView) convertView.findViewById(R.id.adapter_pedometer_calibration_select_imageView);
				
				// 设置控件集到convertView
				convertView.setTag(listItemView);
			} else {
				listItemView = (ListItemView) convertView.getTag();
			}
			
			listItemView.adapter_pedometer_calibration_select_textView.setText(listItems[position]);
			
			if (checkList[position]) {
                listItemView.adapter_pedometer_calibration_select_imageView.setVisibility(View.VISIBLE);
			} else {
                listItemView.adapter_pedometer_calibration_select_imageView.setVisibility(View.INVISIBLE);
			}
			
			return convertView;
		}

        private void setBackgroundDrawable(View view, int resID) {
			view.setBackgroundDrawable(getResources().getDrawable(resID));
		}

        class ListItemView {
            public TextView adapter_pedometer_calibration_select_textView;
            public ImageView adapter_pedometer_calibration_select_imageView;
		}
		
	}

	private String[] getCalibrasValue() {

        // Same order as getCalibras; both numbers rise together from the first row to the last,
        // for example "65&90" at index 3.
        return new String[] {"5&30", "10&50", "35&70", "65&90", "95&110",
                "125&130", "155&150"};
	}
	private String[] getCalibras() {

        return new String[] {"极高", "很高", "高", "正常", "低", "很低", "极低"};
	}
	/**
	 * All flags start false; they are indexed by row position, so this array needs at least as
	 * many entries as calibras.
	 */
	private Boolean[] getCheckList() {

        return new Boolean[] {false, false, false, false, false, false, false, false, false};
	}

}
