/*
 * Shows a caller-supplied list of OfflineMapCity entries as rows with each city's name and size in
 * MB. A long press on a row opens a confirmation dialog, and confirming asks the shared
 * OfflineMapManager to remove that row's city. The adapter keeps the list reference it was given,
 * so getCount and getView always read the caller's current list contents.
 */
package com.callelia.fitness.business.setting.offlinemap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.callelia.fitness.R;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.view.dialog.TipsDialog;

import java.util.ArrayList;
import java.util.List;

public class DownloadOfflineMapAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context        mContext;
	OfflineMapManager amapManager;

	private TipsDialog mTipsDialog;

	/**
	 * The constructor replaces this empty list, so a null argument there makes getCount throw a
	 * NullPointerException.
	 */
	List<OfflineMapCity> dataList = new ArrayList<OfflineMapCity>();

	public DownloadOfflineMapAdapter(Context context,OfflineMapManager amapManager,List<OfflineMapCity> dataList) {
		inflater = LayoutInflater.from(context);
		mContext = context;
		this.amapManager = amapManager;
		this.dataList = dataList;
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		// A recycled row keeps its ViewHolder in the view tag, and a new row gets a holder before
		// it is filled.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_downloaded_offlinemap_list_item, null);
			vh = new ViewHolder();
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
	
		vh.cityNameTv = (TextView) convertView.findViewById(R.id.item_city_name_tv);
		vh.citySizeTv = (TextView) convertView.findViewById(R.id.item_city_size_tv);

		final OfflineMapCity city = dataList.get(position);
		vh.cityNameTv.setText("" + city.getCity());
		// bytes to MB, truncated to two decimals
		double sizeMb = (int) (city.getSize() / 1024.0 / 1024.0 * 100.0) / 100.0;
		// Example: 5,767,168 bytes is 5.5 MB, times 100 is 550, the int cast drops any fraction,
		// and dividing by 100 gives 5.5.
		vh.citySizeTv.setText(DoubleUtil.decimalOne(Double.valueOf(sizeMb)) + " M");

		// The listener is set again on every bind, so a recycled row captures the city at its
		// current position, not the one it first showed.
		convertView.setOnLongClickListener(v -> {
			// The dialog lambda reads the mTipsDialog field when a button is pressed, so it closes
			// whichever dialog this adapter opened last.
			mTipsDialog = AlertDialogUtil.getTipsDialog(mContext,
					"温馨提示",
					"确定要删除该城市吗？",
					"确定",
					"取消",
					false,
					view -> {
						switch (view.getId()) {
							case R.id.confirm_btn:
								mTipsDialog.close();
								amapManager.remove(city.getCity());
								break;
							case R.id.cancle_btn:
								mTipsDialog.close();
								break;
						}
					});
			mTipsDialog.show();
			// Returning false leaves the long press unconsumed.
			return false;
		});
		return convertView;
	}

	private static class ViewHolder {
		private TextView cityNameTv;
		private TextView citySizeTv;
	}
}
