/*
 * Lets the user pick a pedometer sensitivity from a fixed list of levels and saves the choice as a
 * speed and time pair in PedometerSettings. init() reads the stored pair, or writes 65 and 90 if
 * both are zero, and joins it as "speed&time" so it can be matched against calibraValues. The list
 * position is the shared key: calibras gives the label, calibraValues the stored pair, and
 * checkList whether the row shows its check mark. A click updates checkList and the settings, then
 * refreshes the adapter, which reads checkList in getView.
 */
package com.callelia.fitness.ui.find.pedometer;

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
import com.callelia.fitness.main.BaseActivity;

/**
 * @ClassName: PedometerCalibrationActivity
 * @Description:灵敏度校准界面
 *
 */
public class PedometerCalibrationActivity extends BaseActivity {

	private TextView pedometer_calibration_back_button;
	private ListView pedometer_calibration_select_listView;

	/**
	 * Current setting in the same "speed&time" form as calibraValues, so a plain string compare
	 * finds the matching row.
	 */
	private String sensitivity;
	/**
	 * Parallel arrays: calibras[i] is the label shown for row i and calibraValues[i] the pair
	 * saved when row i is picked.
	 */
	private String[] calibras,calibraValues;
	/**
	 * Row check flags, indexed by list position and read by the adapter on every getView.
	 */
	private Boolean[] checkList;

	private SharedPreferences mSetting;
	private PedometerSettings mPedometerSettings;
	
	private CalibrationAdapter calibrationAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_pedometer_calibration);

		// The views must be bound before init() sets the adapter and setListener() attaches
		// listeners to them.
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
		mPedometerSettings = new PedometerSettings(mSetting,applicationEx);
		// Both values at zero are taken as never set and replaced by 65 and 90, which matches the
		// "65&90" entry, so one row is checked from the start.
		if(mPedometerSettings.getPedCalibrationTime() == 0 && mPedometerSettings.getPedCalibrationSpeed() == 0){
			mPedometerSettings.savePedCalibrationSpeed(65);
			mPedometerSettings.savePedCalibrationTime(90);
		}
		sensitivity = mPedometerSettings.getPedCalibrationSpeed()+"&"+mPedometerSettings.getPedCalibrationTime();
		calibras = getCalibras();
		calibraValues = getCalibrasValue();
		checkList = getCheckList();
		// Marks each row whose pair equals the stored setting; a stored pair with no match in the
		// list leaves every row unchecked.
		for(int i = 0;i<calibraValues.length;i++){
			if(calibraValues[i].equals(sensitivity)){
				checkList[i] = true;
			}
		}
		calibrationAdapter = new CalibrationAdapter(this, calibras);
		pedometer_calibration_select_listView.setAdapter(calibrationAdapter);
	}

	private void setListener() {
		pedometer_calibration_back_button.setOnClickListener(onBack);
		pedometer_calibration_select_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Clears every flag first so only the tapped row stays checked.
				for(int i = 0;i<checkList.length;i++){
					checkList[i] = false;
				}
				checkList[position] = true;
				// The pair splits on "&" into the speed (index 0) and the time (index 1); for
				// "35&70" that saves speed 35 and time 70.
				String[] sensitivityArray = calibraValues[position].split("&");
				mPedometerSettings.savePedCalibrationSpeed(Integer.valueOf(sensitivityArray[0]));
				mPedometerSettings.savePedCalibrationTime(Integer.valueOf(sensitivityArray[1]));
				// Redraws the rows so the check mark moves to the tapped row.
				calibrationAdapter.notifyDataSetChanged();
			}
		});
	}
	
	private View.OnClickListener onBack = (v)->finish();

	/**
	 * @Title: getCalibrasValue
	 * @Description:校准速度的对应的值
	 * @return String[]
	 */
	private String[] getCalibrasValue() {
		String[] list = new String[]{"5&30","10&50","35&70","65&90","95&110","125&130","155&150"};
		return list;
	}
	/**
	 * @Title: getCalibras
	 * @Description:校准速度
	 * @return String[]
	 */
	private String[] getCalibras() {
		String[] list = new String[]{"极高","很高","高","正常","低","很低","极低"};
		return list;
	}
	/**
	 * @Title: getCheckList
	 * @Description:选中项
	 * @return Boolean[]
	 */
	private Boolean[] getCheckList() {
		Boolean[] list = new Boolean[]{false,false,false,false,false,false,false,false,false};
		return list;
	}

	/**
	 * @ClassName: CalibrationAdapter
	 * @Description:校准
	 *
	 */
	private class CalibrationAdapter extends BaseAdapter {

		private LayoutInflater listContainer;
		private String[] listItems;

		public CalibrationAdapter(Context context, String[] data) {
			listContainer = LayoutInflater.from(context);
			listItems = data;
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

		@Override
		public int getViewTypeCount() {
			return 3;
		}

		@Override
		public int getItemViewType(int position) {
			// Must pick the same case as getView's inflate branches (0 for the first row, 1 for
			// the last, 2 for the rest) so a recycled view always comes from the layout its
			// position needs.
			return position == 0 ? 0 : (position == listItems.length - 1 ? 1 : 2);
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ListItemView listItemView = null;

			// A fresh view is inflated from the top, bottom or middle layout by position, and its
			// child views are cached in a ListItemView tag so recycled rows skip findViewById.
			if (convertView == null) {
				if (position == 0) {
					convertView = listContainer.inflate(
							R.layout.adapter_pedometer_calibration_select_top,
							null);
				} else if (position == listItems.length - 1) {
					convertView = listContainer.inflate(
							R.layout.adapter_pedometer_calibration_select_bottom,
							null);
				} else {
					convertView = listContainer.inflate(
							R.layout.adapter_pedometer_calibration_select_middle,
							null);
				}
				listItemView = new ListItemView();
				listItemView.adapter_pedometer_calibration_select_textView = (TextView) convertView
						.findViewById(R.id.adapter_pedometer_calibration_select_textView);
				listItemView.adapter_pedometer_calibration_select_imageView = (ImageView) convertView
						.findViewById(R.id.adapter_pedometer_calibration_select_imageView);
				convertView.setTag(listItemView);
			} else {
				listItemView = (ListItemView) convertView.getTag();
			}

			listItemView.adapter_pedometer_calibration_select_textView
					.setText(listItems[position]);

			// The check image is INVISIBLE rather than GONE, so it keeps its space and row layout
			// does not shift when the selection changes.
			if(checkList[position])
				listItemView.adapter_pedometer_calibration_select_imageView.setVisibility(View.VISIBLE);
			else
				listItemView.adapter_pedometer_calibration_select_imageView.setVisibility(View.INVISIBLE);

			return convertView;
		}

		private void setBackgroundDrawable(View view, int resID) {
			view.setBackgroundDrawable(getResources().getDrawable(resID));
		}

		/**
		 * Holder for one row's text and check image, stored as the row view's tag.
		 */
		class ListItemView {
			public TextView adapter_pedometer_calibration_select_textView;
			public ImageView adapter_pedometer_calibration_select_imageView;
		}

	}

}
