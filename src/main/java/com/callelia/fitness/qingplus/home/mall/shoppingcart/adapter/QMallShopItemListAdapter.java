/*
 * Shows a list of products where each row gets an icon, name, optional type badge, attribute text,
 * a quantity and a price, all taken from the ShopItemListVO at that position. Rows are recycled
 * through a ViewHolder kept in the view's tag, and no click handling is set.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.ShopItemListVO;

import java.util.ArrayList;

/**
 * 描述: 商品列表的Adapter
 */
public class QMallShopItemListAdapter extends BaseAdapter {


    private Context mContext;
    private LayoutInflater inflater;

    private ArrayList<ShopItemListVO> itemList = new ArrayList<>();


    public QMallShopItemListAdapter(Activity context, ArrayList<ShopItemListVO> itemList) {
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
        // Keeps the caller's list, not a copy, so later changes to it reach getCount and getView.
        this.itemList = itemList;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows report id 0.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        // Inflates a row only when no recycled view is given; a recycled row brings its holder in
        // the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.qm_adapter_shop_list_item, null);
            holder = new ViewHolder();
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Every bind repeats these lookups, recycled row or not.
        holder.packageDetailNameTv = (TextView) view.findViewById(R.id.package_detail_name_tv);
        holder.packageDetailTypeTv = (TextView) view.findViewById(R.id.package_detail_type_tv);
        holder.packageDetailPriceTv = (TextView) view.findViewById(R.id.package_detail_price_tv);
        holder.packageDetailRemarkTv = (TextView) view.findViewById(R.id.package_detail_remark_tv);
        holder.packageDetailCountTv = (TextView) view.findViewById(R.id.package_detail_count_tv);

        holder.packageDetailImgIv = (ImageView) view.findViewById(R.id.package_detail_img);

        //列表数据
        ShopItemListVO shopItemListVO = itemList.get(position);

        String iconUrl = shopItemListVO.getIconUrl();

        StImageUtils.loadDefault(mContext, iconUrl, holder.packageDetailImgIv);

        // Type 0 hides the badge; types 1 and 2 show it with their own fixed label.
        if (shopItemListVO.getItemType() == 0) {
            holder.packageDetailTypeTv.setVisibility(View.GONE);
        } else {
            holder.packageDetailTypeTv.setVisibility(View.VISIBLE);
            if (shopItemListVO.getItemType() == 1) {
                holder.packageDetailTypeTv.setText("秒杀");
            } else if (shopItemListVO.getItemType() == 2) {
                holder.packageDetailTypeTv.setText("拼团");
            }
        }
        // Appending an empty string turns a null name into the text null rather than passing null.
        holder.packageDetailNameTv.setText(shopItemListVO.getItemName() + "");

        // ObjectUtils.isEmpty is true for both a null and an empty attribute list, and then the
        // remark is cleared.
        if (ObjectUtils.isEmpty(shopItemListVO.getAttributes())) {
            holder.packageDetailRemarkTv.setText(null);
        } else {
            String text = "";
            for (int j = 0; j < shopItemListVO.getAttributes().size(); j++) {
                text = text + shopItemListVO.getAttributes().get(j);
            }
            holder.packageDetailRemarkTv.setText(text.substring(0, text.length() - 1) + "");
        }

        // A count of 3 and a price of 12.5 show as x3 and ￥12.5.
        holder.packageDetailCountTv.setText("x" + shopItemListVO.getCount());
        holder.packageDetailPriceTv.setText("￥" + shopItemListVO.getPrice());


        return view;


    }

    /**
     * Caches the row's child views; stored as the inflated row's tag.
     */
    private static class ViewHolder {
        private ImageView packageDetailImgIv;
        private TextView packageDetailNameTv;
        private TextView packageDetailTypeTv;
        private TextView packageDetailPriceTv;
        private TextView packageDetailRemarkTv;
        private TextView packageDetailCountTv;
    }
}
