/*
 * Shows offline map cities as list rows, each with the city name and its size in megabytes. The
 * adapter keeps the caller's list and a map manager. A long press on a row opens a confirmation
 * dialog, and its confirm button asks the manager to remove that row's city.
 */
package com.callelia.fitness.ui.my.setting.offlinemap.adapter;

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

public class DownloadOfflineMapAdapter extends BaseAdapter{

    private Context mContext;
    private LayoutInflater inflater;

    OfflineMapManager amapManager;
    List<OfflineMapCity> dataList = new ArrayList<OfflineMapCity>();
    private TipsDialog mTipsDialog;

    public DownloadOfflineMapAdapter(Context context,OfflineMapManager amapManager,List<OfflineMapCity> downloadOfflineMapCityList){
        inflater = LayoutInflater.from(context);

        mContext = context;

        this.amapManager = amapManager;

        // The reference to the caller's list is stored, not a copy, so changes to that list show
        // once the adapter is told the data changed.
        dataList = downloadOfflineMapCityList;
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
        // Every row reports the same id, 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A row is inflated only when no recycled view is passed in; a recycled row already
        // carries its holder as its tag.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.adapter_downloaded_offlinemap_list_item,null);
            viewHolder = new ViewHolder();

            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }

        viewHolder.cityNameTv = (TextView)convertView.findViewById(R.id.item_city_name_tv);
        viewHolder.citySizeTv = (TextView)convertView.findViewById(R.id.item_city_size_tv);

        final OfflineMapCity vo = dataList.get(position);
        viewHolder.cityNameTv.setText(vo.getCity() + "");

        // Converts bytes to megabytes and truncates to two decimals before formatting. For
        // example, 5,500,000 bytes gives 5.2452, times 100 is 524.52, which the cast cuts to 524,
        // so the value is 5.24.
        double cMemory = (int)((vo.getSize()/1024.0/1024.0)*100)/100.0;
        viewHolder.citySizeTv.setText(DoubleUtil.decimalOne(cMemory) + " M");

        //长按删除
        convertView.setOnLongClickListener(v -> {
            // The listener captures this row's city, so confirming removes the city bound when the
            // row was pressed. The single dialog field is shared by all rows and holds the dialog
            // opened most recently.
            mTipsDialog = AlertDialogUtil.getTipsDialog(mContext, "温馨提示", "确定要删除该城市吗？", "确定", "取消", false, v1 -> {
                switch (v1.getId()){
                    case R.id.cancle_btn:
                        mTipsDialog.close();
                        break;

                    case R.id.confirm_btn:
                        mTipsDialog.close();
                        amapManager.remove(vo.getCity());
                        break;

                }
            });
            mTipsDialog.show();
            // Returning false leaves the long press unconsumed.
            return false;
        });

        return convertView;
    }

    private static class ViewHolder{
        private TextView cityNameTv;
        private TextView citySizeTv;
    }
}
