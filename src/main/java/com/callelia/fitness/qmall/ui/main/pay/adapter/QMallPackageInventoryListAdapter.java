/*
 * Shows one list row per ServicePackageItemVO in the list passed to the constructor, with the
 * item's picture, name, optional description and quantity. getView reuses a recycled row when one
 * is offered, keeping a ViewHolder in the row's tag. It then fills the row's four views from the
 * item at that position and returns the row. The quantity is shown with an x in front, so a count
 * of 3 reads x3.
 */
package com.callelia.fitness.qmall.ui.main.pay.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.qmall.ui.main.pay.vo.ServicePackageItemVO;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;

import java.util.ArrayList;

public class QMallPackageInventoryListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context mContext;
    private ArrayList<ServicePackageItemVO> packageItemList = new ArrayList<>();

    public QMallPackageInventoryListAdapter(Activity context, ArrayList<ServicePackageItemVO> packageItemList) {
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
        // The adapter keeps the caller's list reference rather than a copy, so the empty list from
        // the field initializer is discarded and getCount and getView read the caller's list
        // directly.
        this.packageItemList = packageItemList;
    }

    @Override
    public int getCount() {
        return packageItemList.size();
    }

    @Override
    public Object getItem(int position) {
        return packageItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder =  null;

        // A new row is inflated only when no recycled view is offered, and its holder is stored as
        // the tag so a later reuse can fetch it back with getTag.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.qm_adapter_package_inventory_list_item, null);
            holder = new ViewHolder();

            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        holder.packageDetailNameTv = (TextView) convertView.findViewById(R.id.package_detail_name_tv);
        holder.packageDetailRemarkTv = (TextView) convertView.findViewById(R.id.package_detail_remark_tv);
        holder.packageDetailCountTv = (TextView) convertView.findViewById(R.id.package_detail_count_tv);
        holder.packageDetailImgIv = (ImageView)convertView.findViewById(R.id.package_detail_img);

        // getView reads the item by position directly from the shared list.
        ServicePackageItemVO vo = packageItemList.get(position);

        //显示图片
        GlideUtil.loadDefault(mContext, vo.getItemPic(), holder.packageDetailImgIv);

        //显示名称
        holder.packageDetailNameTv.setText(""+vo.getItemName());

        //显示描述
        if (!StringUtils.isEmpty(vo.getDescription())){
            // Concatenating with an empty string turns whatever getDescription returns into text
            // before it is shown.
            holder.packageDetailRemarkTv.setText(""+vo.getDescription());

        } else {
            // Clearing the text matters because rows are recycled, and a reused row would
            // otherwise still show the previous item's description.
            holder.packageDetailRemarkTv.setText(null);

        }

        //显示数量
        holder.packageDetailCountTv.setText("x"+vo.getCount());

        return convertView;
    }

    private static class ViewHolder{

        private TextView packageDetailNameTv;
        private TextView packageDetailRemarkTv;
        private TextView packageDetailCountTv;
        private ImageView packageDetailImgIv;

    }
}
