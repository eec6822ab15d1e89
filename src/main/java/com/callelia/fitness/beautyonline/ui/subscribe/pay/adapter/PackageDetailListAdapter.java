/*
 * Displays the items inside a service package, one row per ServicePackageItemVO, with picture,
 * name, description and a quantity label. Rows are recycled through a ViewHolder kept in each
 * view's tag. There is no click handling, and the context is kept only for loading images.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.pay.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.callelia.fitness.R;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.ServicePackageItemVO;
import com.callelia.fitness.util.GlideUtil;

import java.util.ArrayList;

public class PackageDetailListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context mContext;
    
    /**
     * The constructor replaces this with the caller's list reference, so later changes to that
     * list show after notifyDataSetChanged.
     */
    private ArrayList<ServicePackageItemVO> packageItemList = new ArrayList<>();
    
    /**
     * Universal Image Loader options: RGB_565 decoding, disk caching, and ic_empty for an empty or
     * bad URI.
     */
    protected DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
            .bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型
            .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .showImageForEmptyUri(R.drawable.ic_empty) // 设置图片Uri为空或是错误的时候显示的图片
            .build(); // 创建配置过得

    public PackageDetailListAdapter(Activity activity, ArrayList<ServicePackageItemVO> packageItemList) {
        inflater = LayoutInflater.from(activity);
        mContext = activity;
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

        ViewHolder holder = null;
        // A row view is inflated only when none is recycled, and its holder is stored as the tag.
        if (convertView == null) {

            // With a null parent, the root's layout_ attributes from the XML are not turned into
            // layout params; ListView supplies its own when it adds the row.
            convertView = inflater.inflate(R.layout.adapter_beauty_package_detail_list_item, null);

            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.packageDetailNameTv = (TextView) convertView.findViewById(R.id.package_detail_name_tv);
        holder.packageDetailRemarkTv = (TextView) convertView.findViewById(R.id.package_detail_remark_tv);
        holder.packageDetailCountTv = (TextView) convertView.findViewById(R.id.package_detail_count_tv);
        holder.packageDetailImgIv = (ImageView) convertView.findViewById(R.id.package_detail_img);
        
        ServicePackageItemVO packageItemVO = packageItemList.get(position);

        GlideUtil.loadDefault(mContext, packageItemVO.getItemPic(), holder.packageDetailImgIv);
        // Concatenating with "" shows a null name or description as the text "null" instead of
        // throwing.
        holder.packageDetailNameTv.setText("" + packageItemVO.getItemName());
        holder.packageDetailRemarkTv.setText("" + packageItemVO.getDescription());
        // The count is prefixed with "x", e.g. a count of 3 shows as "x3".
        holder.packageDetailCountTv.setText("x" + packageItemVO.getCount());
        
        return convertView;
    }

    /**
     * Caches the four row views per inflated convertView.
     */
    private static class ViewHolder {

        private TextView packageDetailNameTv;
        private TextView packageDetailRemarkTv;
        private TextView packageDetailCountTv;
        private ImageView packageDetailImgIv;
    }
}
