/*
 * Shows the device list that the server supplies, drawing it at once from a locally cached copy
 * and then refreshing it from a network request. iniListView fills mDeviceList from the cache
 * entry under DEVICE_LIST_CACH if one exists, and otherwise shows a progress dialog. It then calls
 * applicationEx.getDeviceList with the stored "device_version" and a Handler. On an OK result the
 * Handler replaces the list, binds a fresh listAdapter, and saves both the object and its version.
 * The adapter and the item click listener both index mDeviceList by position, and both treat only
 * device id "iBandG1" as supported, using type-0 binding rows to decide its bound state.
 */
package com.callelia.fitness;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.callelia.fitness.json.DeviceDetailsDto;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.util.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONObject;

public class DeviceListActivity extends BaseActivity implements
		View.OnClickListener{
	
	private ListView mListView;
	private ImageButton mBack;
	
	/**
	 * Holds the whole parsed device response; mDeviceList is the list taken from it.
	 */
	private DeviceDetailsDto mDeviceDetailsDto;
	
	private listAdapter mAdapter;
	private ProgressDialog pd;
	/**
	 * One key serves isReadDataCache, readObject and saveObject, so the saved response is what the
	 * next visit reads back.
	 */
	private static final String DEVICE_LIST_CACH = "http_mall-ws_callelia_com_ws_fit_device_getdevicemenu";
	
	private ArrayList<DeviceDetailsDto> mDeviceList;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_list);
		initView();
		registListener();
		// Must run after initView, because it sets the adapter on mListView.
		iniListView();
	}
	
	private void initView() {
		mListView = (ListView) findViewById(R.id.act_device_listview);
		mBack = (ImageButton) findViewById(R.id.act_device_list_index_back);
	}
	
	private void registListener() {
		mListView.setOnItemClickListener(mOnItemClickListener);
		mBack.setOnClickListener(this);
	}
	
	private void iniListView() {
		mDeviceList = new ArrayList<DeviceDetailsDto>();
		if (applicationEx.isReadDataCache(DEVICE_LIST_CACH)) {
			mDeviceDetailsDto = (DeviceDetailsDto) applicationEx.readObject(DEVICE_LIST_CACH);
			mDeviceList = mDeviceDetailsDto.getmDeviceDetailsDtos();
			mAdapter = new listAdapter(this, mDeviceList);
			mListView.setAdapter(mAdapter);
		}else {
			// With no cache, mDeviceList stays empty and no adapter is set until a response
			// arrives; pd is created only here, so it is null whenever the cache was used.
			pd = Utils.customProgressDialog(this, "正在获取数据...");
		}
		Handler mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// msg.obj is read as the raw JSON response text; it is parsed once into Result for
				// the status, then again into JSONObject and DeviceDetailsDto.
				Result mResult = Result.parse(msg.obj.toString());
				// The dialog is dismissed before the status check, so it closes on failure as
				// well.
				if (pd != null) {
					pd.dismiss();
				}
				if (mResult.OK()) {
					try {
						JSONObject json = new JSONObject(msg.obj.toString());
						
						// Only a response whose data holds "deviceDetails" that parses into a list
						// replaces the list. Otherwise, or on any exception below, the cached list
						// and stored version stay as they are (parse leaves the list null on failure).
						DeviceDetailsDto parsed = DeviceDetailsDto.parse(msg.obj.toString());
						if (json.optJSONObject("data").has("deviceDetails") && parsed.getmDeviceDetailsDtos() != null) {
							mDeviceDetailsDto = null;
							mDeviceList.clear();
							mDeviceList = null;
							mDeviceDetailsDto = parsed;
							mDeviceList = mDeviceDetailsDto.getmDeviceDetailsDtos();
							// A new adapter is built because the old one keeps its own reference
							// to the previous list.
							mAdapter = new listAdapter(DeviceListActivity.this, mDeviceList);
							mListView.setAdapter(mAdapter);
							applicationEx.saveObject(mDeviceDetailsDto, DEVICE_LIST_CACH);
							// The next getDeviceList call reads this stored version back through
							// getAppConfig.
							applicationEx.setAppConfig("device_version", mDeviceDetailsDto.getVertion());
						}
					} catch (Exception e) {
					}
					
				}
			}
		};
		// The request is sent even when the cache was read, so the cached rows show first and are
		// swapped only if the response carries a list.
		applicationEx.getDeviceList(this, applicationEx.getAppConfig("device_version"), mHandler);
	}
	
	
	private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// position indexes the same list the adapter shows; any device other than "iBandG1"
			// gets the unsupported-device toast instead of a screen.
			if (mDeviceList.get(position).getDeviceid().equals("iBandG1")) {
				Intent mIntent = new Intent(DeviceListActivity.this, WeightingScaleGuide.class);
				// The "tag" extra of "0" is added only when at least one type-0 binding row
				// exists; with none, the guide starts without it.
				if (applicationEx.getDBService().selectDeviceBindingModelByType(0).size() != 0) {
					mIntent.putExtra("tag", "0");
				}
				startActivity(mIntent);
			}else {
				Toast.makeText(DeviceListActivity.this, "当前版本不支持该设备", Toast.LENGTH_LONG).show();
			}
		}
	};
	
	/**
	 * Rebinding on every resume makes getView query binding state again, so a binding made on
	 * another screen shows here; the null check skips this when the cached object held no list.
	 */
	public void onResume() {
		if (mDeviceList != null) {
			mAdapter = new listAdapter(this, mDeviceList);
			mListView.setAdapter(mAdapter);
		}
		// The page name must match the one passed to onPageEnd in onPause so the analytics agent
		// pairs the two calls.
		MobclickAgent.onPageStart("设备列表");
		MobclickAgent.onResume(this);
		super.onResume();
	}
	
	public void onPause() {
		super.onPause();		
		MobclickAgent.onPageEnd("设备列表"); 
		MobclickAgent.onPause(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.act_device_list_index_back:
			finish();
			break;
		}
	}
	
	
	
	/**
	 * Turns each DeviceDetailsDto into one row; getItemId simply returns the position.
	 */
	private class listAdapter extends BaseAdapter {
		private Context mContext;
		private ArrayList<DeviceDetailsDto> mDeviceList;
		public listAdapter(Context mContext,ArrayList<DeviceDetailsDto> mDeviceList) {
			this.mContext = mContext;
			this.mDeviceList = mDeviceList;
		}
		
		@Override
		public int getCount() {
			return mDeviceList.size();
		}

		@Override
		public Object getItem(int position) {
			return mDeviceList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("ResourceAsColor")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			viewHolder mViewHolder;
			// Inflates and looks up the row views only for a new row, then stores the holder as
			// the tag so recycled rows skip findViewById.
			if (convertView == null) {
				mViewHolder = new viewHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.view_device_list_item, null);
				mViewHolder.mIconImageView = (ImageView) convertView.findViewById(R.id.icon);
				mViewHolder.mNameTextView = (TextView) convertView.findViewById(R.id.name);
				mViewHolder.mContentTextView = (TextView) convertView.findViewById(R.id.content);
				mViewHolder.mStateTextView = (TextView) convertView.findViewById(R.id.binding_state);
				convertView.setTag(mViewHolder);
			}else {
				mViewHolder = (viewHolder) convertView.getTag();
			}
			
			mViewHolder.mNameTextView.setText(mDeviceList.get(position).getName());
			mViewHolder.mContentTextView.setText(mDeviceList.get(position).getRemark());
			// The icon is loaded through imageLoader with loadOptions only when the image URL is
			// neither null nor empty.
			if (mDeviceList.get(position).getImg() != null && !mDeviceList.get(position).getImg().equals("")) {
				imageLoader.displayImage(mDeviceList.get(position).getImg(), mViewHolder.mIconImageView, loadOptions);
			}
			// Only "iBandG1" can show "已绑定", and only when type-0 binding rows exist; every other
			// device always shows "未绑定" in the not-bound colour. Each call runs one database query
			// for the supported device.
			if (mDeviceList.get(position).getDeviceid().equals("iBandG1")) {
				if (applicationEx.getDBService().selectDeviceBindingModelByType(0).size() == 0) {
					mViewHolder.mStateTextView.setText("未绑定");
					mViewHolder.mStateTextView.setTextColor(mContext.getResources().getColor(R.color.weighting_scale_not_binding));
				}else {
					mViewHolder.mStateTextView.setText("已绑定");
					mViewHolder.mStateTextView.setTextColor(mContext.getResources().getColor(R.color.wathets));
				}
			}else {
				mViewHolder.mStateTextView.setText("未绑定");
				mViewHolder.mStateTextView.setTextColor(mContext.getResources().getColor(R.color.weighting_scale_not_binding));
			}
			return convertView;
		}
		
	   private class  viewHolder{
		   TextView mNameTextView;
		   TextView mContentTextView;
		   ImageView mIconImageView;
		   TextView  mStateTextView;
	   }
		
	}

}
