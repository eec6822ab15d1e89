/*
 * Lets the user pick one of seven pedometer sensitivity levels. Each level maps to a "speed&time"
 * string. The stored speed and time are joined into that format to find the checked row. A click
 * marks one row in the shared checkList, saves both numbers through PedometerSettings and redraws
 * the list. The adapter reads checkList to show or hide each row's check image.
 */
package com.callelia.fitness.business.outdoor.pedometer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;

public class PedometerCalibrationActivity extends BaseActivity {

    private SharedPreferences mSetting;
    private PedometerSettings mPedometerSettings;

    private ListView pedometer_calibration_select_listView;
    private CalibrationAdapter calibrationAdapter;

    /**
     * Current speed and time joined as "speed&time", for example 65 and 90 give "65&90". It is
     * compared directly against calibraValues entries.
     */
    private String sensitivity;
    /**
     * calibras holds the labels and calibraValues the matching pairs, in the same index order.
     * checkList flags the selected index and is shared with the adapter.
     */
    private String[] calibras;
    private String[] calibraValues;
    private Boolean[] checkList;



    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("计步校准");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pedometer_calibration;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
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

        pedometer_calibration_select_listView = (ListView) findViewById(R.id.pedometer_calibration_select_listView);

    }

    private void init() {

        mSetting = PreferenceManager.getDefaultSharedPreferences(this);
        mPedometerSettings = new PedometerSettings(mSetting, applicationEx);

        // Both values at zero means nothing was saved yet. The defaults 65 and 90 match "65&90",
        // the fourth entry.
        if(mPedometerSettings.getPedCalibrationTime()==0&&mPedometerSettings.getPedCalibrationSpeed()==0){

            mPedometerSettings.savePedCalibrationSpeed(65);
            mPedometerSettings.savePedCalibrationTime(90);
        }

        sensitivity=mPedometerSettings.getPedCalibrationSpeed()+"&"+mPedometerSettings.getPedCalibrationTime();

        calibras=getCalibras();
        calibraValues=getCalibrasValue();
        checkList=getCheckList();


        // At most one entry matches the stored pair. If the saved pair is not in the table, no row
        // starts checked.
        for(int i=0;i<calibraValues.length;i++){

            if(calibraValues[i].equals(sensitivity)){

                checkList[i]=true;

            }

        }

        calibrationAdapter = new CalibrationAdapter(this, calibras);
        pedometer_calibration_select_listView.setAdapter(calibrationAdapter);

    }

    private void setListener(){

        // Clears every flag before setting the clicked one, so only one check image shows. "35&70"
        // splits on "&" into speed 35 and time 70, which are saved before the list is redrawn.
        pedometer_calibration_select_listView.setOnItemClickListener((parent, view, position, id) -> {

            for(int i=0;i<checkList.length;i++){

                checkList[i]=false;
            }

            checkList[position]=true;

            String calibraValue = calibraValues[position];
            String[] calibrations = calibraValue.split("&");
            mPedometerSettings.savePedCalibrationSpeed(Integer.valueOf(calibrations[0]));
            mPedometerSettings.savePedCalibrationTime(Integer.valueOf(calibrations[1]));

            calibrationAdapter.notifyDataSetChanged();
        });

    }

    /**
     * Rows use a top layout for the first item, a bottom layout for the last, and a middle layout
     * for the rest.
     */
    private class CalibrationAdapter extends BaseAdapter {

        private LayoutInflater listContainer;
        private String[] listItems;

        public CalibrationAdapter(Context context, String[] listItems) {
            this.listContainer = LayoutInflater.from(context);
            this.listItems = listItems;
        }

        @Override
        public int getCount() {
            return this.listItems.length;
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
            // Declaring three view types keeps recycled rows within their own layout.
            // getItemViewType maps position 0 to 0, the last position to 1 and all others to 2.
            // With seven items, position 6 gives 1.
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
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
            // A new row inflates the same layout getItemViewType chose for the position. Its
            // holder is stored in the view tag so reused rows skip the findViewById lookups.
            if (convertView == null) {

                if(position == 0){
                    convertView = listContainer.inflate(R.layout.adapter_pedometer_calibration_select_top,
                            null);
                }else if(position == listItems.length-1){
                    convertView = listContainer.inflate(R.layout.adapter_pedometer_calibration_select_bottom,
                            null);
                }else{
                    convertView = listContainer.inflate(R.layout.adapter_pedometer_calibration_select_middle,
                            null);
                }

                listItemView = new ListItemView();
                // 获取控件对象
                listItemView.adapter_pedometer_calibration_select_textView = (TextView) convertView
                        .findViewById(R.id.adapter_pedometer_calibration_select_textView);
                listItemView.adapter_pedometer_calibration_select_imageView = (ImageView) convertView
                        .findViewById(R.id.adapter_pedometer_calibration_select_imageView);

                // 设置控件集到convertView
                convertView.setTag(listItemView);
            } else {
                listItemView = (ListItemView) convertView.getTag();
            }

            // 设置文字和选中标记
            listItemView.adapter_pedometer_calibration_select_textView.setText(this.listItems[position]);

            // INVISIBLE rather than GONE keeps the row width the same whether or not it is
            // checked.
            if(checkList[position]){
                listItemView.adapter_pedometer_calibration_select_imageView.setVisibility(View.VISIBLE);
            }else{
                listItemView.adapter_pedometer_calibration_select_imageView.setVisibility(View.INVISIBLE);
            }

            return convertView;
        }

        private void setBackgroundDrawable(View convertView, int drawable) {
            convertView.setBackgroundDrawable(getResources().getDrawable(drawable));
        }

        class ListItemView { // 自定义控件集合
            public TextView adapter_pedometer_calibration_select_textView;
            public ImageView adapter_pedometer_calibration_select_imageView;

        }
    }

    /**
     * Each entry is "speed&time" and is split on "&" when clicked. Index order must match
     * getCalibras.
     */
    private String[] getCalibrasValue(){

        return new String[]{"5&30","10&50","35&70", "65&90", "95&110", "125&130", "155&150"};
    }

    /**
     * Labels run from highest to lowest sensitivity, aligned by index with getCalibrasValue.
     */
    private String[] getCalibras(){

        return new String[]{"极高", "很高", "高", "正常", "低", "很低", "极低"};
    }

    /**
     * Returns a new all-false array on each call. Positions are read only up to the adapter's item
     * count.
     */
    private Boolean[] getCheckList(){

        return new Boolean[]{false, false, false, false, false, false, false, false, false};
    }


}
