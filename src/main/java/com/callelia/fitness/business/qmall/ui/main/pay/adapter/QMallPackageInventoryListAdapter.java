/*
 * Shows service package items as list rows with a picture, a name, an optional description and a
 * count written as "x" plus the number. The constructor keeps the caller's list itself, so
 * getCount and getView read that same list and see changes once the list view refreshes.
 */
package com.callelia.fitness.business.qmall.ui.main.pay.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.ServicePackageItemVO;
import com.callelia.fitness.util.StringUtils;

import java.util.ArrayList;

public class QMallPackageInventoryListAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private Context mContext;

    /**
     * The empty list made here is replaced by the constructor's argument, so the caller must pass
     * a non-null list or the first getCount call fails.
     */
    private ArrayList<ServicePackageItemVO> packageItemList = new ArrayList<ServicePackageItemVO>();

    /**
     * The Activity serves both to build the inflater and as the context for image loading in
     * getView.
     */
    public QMallPackageInventoryListAdapter(Activity context, ArrayList<ServicePackageItemVO> packageItemList) {
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
        this.packageItemList = packageItemList;
    }

    @Override
    public int getCount() {
        return packageItemList.size();
    }

    @Override
    public Object getItem(int position) {
        // The position comes from the adapter contract and lies between zero and getCount() minus
        // one.
        return packageItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null convertView means a new row must be inflated with a fresh holder stored in its
        // tag; a recycled row gives its holder back through getTag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.qm_adapter_package_inventory_list_item, null);
            holder = new ViewHolder();

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The views are looked up on every call, for new and recycled rows alike, so the holder
        // fields always point into the row being returned.
        holder.packageDetailNameTv = (TextView) convertView.findViewById(R.id.package_detail_name_tv);
        holder.packageDetailRemarkTv = (TextView) convertView.findViewById(R.id.package_detail_remark_tv);
        holder.packageDetailCountTv = (TextView) convertView.findViewById(R.id.package_detail_count_tv);
        holder.packageDetailImgIv = (ImageView)convertView.findViewById(R.id.package_detail_img);
        final ServicePackageItemVO item = packageItemList.get(position);
        StImageUtils.loadDefault(mContext,item.getItemPic(),holder.packageDetailImgIv);
        // Appending "" makes a null name show as the text "null" instead of passing null to
        // setText.
        holder.packageDetailNameTv.setText(item.getItemName() + "");
        // Clearing the text in the else branch stops a recycled row from keeping the description
        // of the item it showed before.
        if (!StringUtils.isEmpty(item.getDescription())) {
            holder.packageDetailRemarkTv.setText(item.getDescription() + "");
        } else {
            holder.packageDetailRemarkTv.setText(null);
        }
        // A count of 3 shows as "x3".
        holder.packageDetailCountTv.setText("x" + item.getCount());


        return convertView;
    }

    //viewholder
    private static class ViewHolder {
        private TextView packageDetailNameTv;
        private TextView packageDetailRemarkTv;
        private TextView packageDetailCountTv;
        private ImageView packageDetailImgIv;
    }
}
