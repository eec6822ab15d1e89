/*
 * Binds a list of upgrade steps to rows, each showing text, a check box, a rotating loading image
 * and a connecting line, all styled by the step's numeric status. getView inflates a row once and
 * stores a ViewHolder in the row's tag so recycled rows reuse their looked-up views. The holder
 * then restyles every view on each bind, because a recycled row still carries the previous row's
 * state. The two colours and the one rotation animation are built once in the constructor and
 * shared by all rows.
 */
package com.callelia.fitness.ui.find.mydevice.doov.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.ui.find.mydevice.doov.vo.DeviceUpgradeVO;

import java.util.List;

/**
 * 设备升级adapter
 */
public class DeviceUpgradeAdapter extends BaseAdapter {

    private Activity activity;

    private List<DeviceUpgradeVO> data;

    private LayoutInflater mInflater;

    private int color_gray;
    private int color_green;

    private Animation loadingAnima;

    /**
     * The list is held by reference, so changes the caller makes show up after
     * notifyDataSetChanged.
     */
    public DeviceUpgradeAdapter(Activity activity, List<DeviceUpgradeVO> data){
        this.data = data;
        this.activity = activity;
        mInflater = LayoutInflater.from(this.activity);

        color_gray = Color.parseColor("#bfbfbf");
        color_green = Color.parseColor("#36DCA4");

        loadingAnima = AnimationUtils.loadAnimation(activity, R.anim.clockwise_rotate);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
        if(data != null) return data.size();
        else return 0;
    }

    @Override
    public DeviceUpgradeVO getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Only a freshly inflated row gets a new holder, and initView stores that holder in the
        // row's tag; the else branch reads it back when the list hands over a recycled row.
        ViewHolder holder = null;
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.adapter_device_upgrade, parent, false);
            holder = new ViewHolder();
            holder.initView(convertView);
        }else holder = (ViewHolder) convertView.getTag();

        holder.initData(position);

        return convertView;
    }

    private class ViewHolder{

        private TextView status_text;

        private CheckBox status_checkbox;

        private ImageView loading_img;

        private View line_view;

        private DeviceUpgradeVO vo;

        public void initView(View convertView){
            status_text = (TextView) convertView.findViewById(R.id.status_text);
            status_checkbox = (CheckBox) convertView.findViewById(R.id.status_checkbox);
            loading_img = (ImageView) convertView.findViewById(R.id.loading_img);
            line_view = convertView.findViewById(R.id.line_view);

            convertView.setTag(this);
        }

        /**
         * Status 1 marks the running step with the spinning image. Status 2 marks a finished step
         * in green with the box checked. Statuses 0 and 3 are styled alike in gray, with the image
         * hidden and its animation cleared. Any other status leaves colours and visibility as the
         * recycled row last had them.
         */
        public void initData(int position){
            vo = getItem(position);

            status_text.setText(vo.getContent());

            switch (vo.getStatus()){
                case 0:
                    status_text.setTextColor(color_gray);
                    status_checkbox.setChecked(false);
                    loading_img.setVisibility(View.INVISIBLE);
                    line_view.setBackgroundColor(color_gray);
                    loading_img.clearAnimation();
                    break;
                case 1:
                    status_text.setTextColor(color_gray);
                    // All status-1 rows start the one animation built in the constructor.
                    loading_img.startAnimation(loadingAnima);
                    status_checkbox.setChecked(false);
                    loading_img.setVisibility(View.VISIBLE);
                    line_view.setBackgroundColor(color_gray);
                    break;
                case 2:
                    status_text.setTextColor(color_green);
                    status_checkbox.setChecked(true);
                    loading_img.setVisibility(View.INVISIBLE);
                    line_view.setBackgroundColor(color_green);
                    loading_img.clearAnimation();
                    break;
                case 3:
                    status_text.setTextColor(color_gray);
                    status_checkbox.setChecked(false);
                    loading_img.setVisibility(View.INVISIBLE);
                    line_view.setBackgroundColor(color_gray);
                    loading_img.clearAnimation();
                    break;
            }

            // The last row hides its line; for example, with 4 steps only position 3 drops it.
            // Every other row makes its line visible again, because a recycled row may come from a
            // former last row.
            if(position == (getCount()-1)) line_view.setVisibility(View.GONE);
            else line_view.setVisibility(View.VISIBLE);
        }
    }
}
