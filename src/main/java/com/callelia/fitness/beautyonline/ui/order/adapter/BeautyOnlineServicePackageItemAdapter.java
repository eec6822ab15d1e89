/*
 * Shows each service package item as a list row with its picture, a quantity such as "x 3" and its
 * name. getView inflates the row layout only when no recycled view is passed in. Otherwise it
 * takes the holder back from the view's tag. Either way the holder then fills the row for the
 * current position.
 */
package com.callelia.fitness.beautyonline.ui.order.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.ServicePackageItemVO;
import com.callelia.fitness.main.BaseFragmentActivity;
import com.callelia.fitness.main.BaseViewHolder;
import com.callelia.fitness.main.SytBaseAdapter;
import com.callelia.fitness.util.GlideUtil;

import java.util.List;

public class BeautyOnlineServicePackageItemAdapter extends SytBaseAdapter<ServicePackageItemVO> {

    public BeautyOnlineServicePackageItemAdapter(BaseFragmentActivity activity,  List<ServicePackageItemVO> data) {
        super(activity, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_beauty_online_service_package_item, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.initData(position);
        return convertView;
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.view_img)
        ImageView view_img;
        @BindView(R.id.count_text)
        TextView count_text;
        @BindView(R.id.name_text)
        TextView name_text;

        private ServicePackageItemVO vo;

        public ViewHolder(View convertView) {
            super(convertView);
        }

        /**
         * Reads the item at the holder's position on every call, so a reused row always shows its
         * new item rather than the previous one.
         */
        @Override
        public void initData() {
            vo = getItem(position);
            GlideUtil.loadDefault(activity, vo.getItemPic(), view_img);

            // Prefixes the count with "x ", so a count of 3 is shown as "x 3".
            count_text.setText(new StringBuffer("x ").append(vo.getCount()));
            name_text.setText(vo.getItemName());
        }
    }

}
