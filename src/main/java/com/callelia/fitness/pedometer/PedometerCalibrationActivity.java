/*
 * Shows nine sensitivity levels in a list and stores the chosen level's numeric value under the
 * shared preference key "sensitivity". init reads the stored value, marks the matching index in
 * checkList, and the adapter shows the check image only on marked rows. Tapping a row clears every
 * mark, marks that row, commits its value and redraws the list. The label, value and check arrays
 * are matched by index, so they must keep the same length and order.
 */
package com.callelia.fitness.pedometer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.callelia.fitness.BaseActivity;
import com.callelia.fitness.R;
import com.umeng.analytics.MobclickAgent;

public class PedometerCalibrationActivity extends BaseActivity {
	
	private ListView pedometer_calibration_select_listView;
	/**
	 * Parallel arrays: index i gives the label shown, the value saved, and whether that row is
	 * checked.
	 */
	private String[] calibras;
	private String[] calibraValues;
	private Boolean[] checkList;
	private Button pedometer_calibration_back_button;
	private SharedPreferences mSettings;
	/**
	 * Kept as the stored string and matched by exact string equality, so a value written as "10.0"
	 * would match no row.
	 */
	private String sensitivity;
	private CalibrationAdapter calibrationAdapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pedometer_calibration);
		// findViewById must run first because init attaches the adapter to the list view and
		// setListener uses the adapter it creates.
		findViewById();
		init();
		setListener();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("户外计步校准页"); // 统计页面
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("户外计步校准页");
		MobclickAgent.onPause(this);
	}

	private void findViewById(){
		pedometer_calibration_back_button=(Button) this.findViewById(R.id.pedometer_calibration_back_button);
		pedometer_calibration_select_listView=(ListView) this.findViewById(R.id.pedometer_calibration_select_listView);
	}
	
	private void init(){
		mSettings = PreferenceManager.getDefaultSharedPreferences(this);
		// With nothing stored, the default "10" matches index 4, so the fifth row starts checked.
		sensitivity=mSettings.getString("sensitivity", "10");
		calibras=getCalibras();
		calibraValues=getCalibrasValue();
		checkList=getCheckList();
		// If the stored value equals none of the nine values, no row is checked until the user
		// picks one.
		for(int i=0;i<calibraValues.length;i++){
			if(calibraValues[i].equals(sensitivity)){
				checkList[i]=true;
			}
		}
		calibrationAdapter=new CalibrationAdapter(this, calibras);
		pedometer_calibration_select_listView.setAdapter(calibrationAdapter);
	}
	
	private void setListener(){
		pedometer_calibration_back_button.setOnClickListener(onBack);
		pedometer_calibration_select_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Clearing every mark before setting one keeps the selection to a single row.
				for(int i=0;i<checkList.length;i++){
					checkList[i]=false;
				}
				checkList[position]=true;
				SharedPreferences.Editor mStateEditor = mSettings.edit();
				// The numeric value, not the label, is what gets stored.
				mStateEditor.putString("sensitivity", calibraValues[position]);
				//注意一定要提交数据
				mStateEditor.commit();
				// Makes the list call getView again so the check images follow the new checkList.
				calibrationAdapter.notifyDataSetChanged();
			}
		});
	}

	//获取校准值的数组
    private String[] getCalibrasValue(){
    	// Each value is about 1.5 times the one before it: 10 × 1.5 = 15, 15 × 1.5 = 22.5, and 10
    	// / 1.5 ≈ 6.6667, 6.6667 / 1.5 ≈ 4.4444.
    	return new String[] { "1.9753", "2.9630", "4.4444",
				"6.6667", "10", "15", "22.5", "33.75", "50.625" };
    }
	//获取校准的数组
	private String[] getCalibras(){
		return new String[] { "极度高", "非常高", "很高", "高", "平均", "低",
				"很低", "非常低", "极度低" };
	}
	
	//获取选中状态的数组
	private Boolean[] getCheckList(){
		// Nine entries, one per label and value; init sets the matching one to true.
		return new Boolean[] { false,false,false,false,false,false,false,false,false };
	}
	
	// 创建一个Adapter 来管理列表内容
	private class CalibrationAdapter extends BaseAdapter {
		private Context context;
		private LayoutInflater listContainer;// 视图容器
		private String[] listItems;// 列表内容

		public CalibrationAdapter(Context context, String[] list){
			this.context = context;
			listContainer = LayoutInflater.from(context);//创建视图容器并设置上下文
			listItems=list;
		}

		public int getCount() {
			return listItems.length;
		}
		
		public Object getItem(int messageCode) {
			return null;
		}
		
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public int getViewTypeCount() {
			// Three row layouts: the first row, the last row and the middle rows.
			return 3;
		}

		@Override
		public int getItemViewType(int position) {
			// Must agree with the layout choice in getView, so the list only hands back a recycled
			// view inflated from the same layout.
			if(position==0){
				return 0;
			}else if(position==listItems.length-1){
				return 1;
			}
			return 2;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ListItemView  listItemView = null;
			// New views get a ListItemView holder stored as their tag; recycled views reuse it and
			// skip the findViewById lookups.
			if (convertView == null) {
				if(position==0){
					convertView = listContainer.inflate(R.layout.adapter_pedometer_calibration_select_top, null);
				}else if(position==listItems.length-1){
					convertView = listContainer.inflate(R.layout.adapter_pedometer_calibration_select_bottom, null);
				}else{
					convertView = listContainer.inflate(R.layout.adapter_pedometer_calibration_select_middle, null);
				}
				
				//获取list_item布局文件的视图
				listItemView = new ListItemView();
				//获取控件对象
				listItemView.adapter_pedometer_calibration_select_textView = (TextView)convertView.findViewById(R.id.adapter_pedometer_calibration_select_textView);
				listItemView.adapter_pedometer_calibration_select_imageView = (ImageView) convertView.findViewById(R.id.adapter_pedometer_calibration_select_imageView);
				
				//设置控件集到convertView
				convertView.setTag(listItemView);
			}else {
				listItemView = (ListItemView)convertView.getTag();
			}
			
			listItemView.adapter_pedometer_calibration_select_textView.setText(listItems[position]);
			
			// checkList is indexed by list position, the same index used for the label.
			if(checkList[position]){
				listItemView.adapter_pedometer_calibration_select_imageView.setVisibility(View.VISIBLE);
			}else{
				listItemView.adapter_pedometer_calibration_select_imageView.setVisibility(View.INVISIBLE);
			}
			return convertView;
		}
		
		private void setBackgroundDrawable(View view,int resID){
			view.setBackgroundDrawable(getResources().getDrawable(resID));
		}

		class ListItemView{
			public TextView adapter_pedometer_calibration_select_textView;
			public ImageView adapter_pedometer_calibration_select_imageView;
		}
	}
	
	private View.OnClickListener onBack = new View.OnClickListener() {
        // The back button only closes the page; the choice has already been committed on tap.
        public void onClick(View v) {
        	PedometerCalibrationActivity.this.finish();
        }
    };
	
}
