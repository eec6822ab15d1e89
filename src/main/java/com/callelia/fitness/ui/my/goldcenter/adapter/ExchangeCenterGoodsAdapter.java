/*
 * Supplies a list widget with one row per GoodsVO, showing its picture, name and coin price.
 * getView inflates the item layout only when no recycled view is given, and caches the three child
 * views in a ViewHolder stored as the view's tag. It then rebinds every field from the item at
 * that position, so recycled rows never keep stale content.
 */
package com.callelia.fitness.ui.my.goldcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.ui.my.goldcenter.vo.GoodsVO;
import com.callelia.fitness.util.GlideUtil;

import java.util.List;

public class ExchangeCenterGoodsAdapter extends BaseAdapter {

    private Context ctx;
    private LayoutInflater mInflater;
    private List<GoodsVO> data;
    private boolean isHot; // 是否是热销
    public ExchangeCenterGoodsAdapter(Context ctx,List<GoodsVO> data,boolean isHot) {
        this.ctx = ctx;
        this.mInflater = LayoutInflater.from(ctx);
        // The list is kept by reference, not copied, so later changes to it show only after the
        // owner notifies the adapter.
        this.data = data;
        this.isHot = isHot;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, which also keeps getItem's null branch from being
        // reached through the widget.
        return data == null?0:data.size();
    }

    @Override
    public GoodsVO getItem(int position) {
        return data == null?null:data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            holder = new ViewHolder();
            // Inflating against parent with attachToRoot false gives the row the parent's layout
            // params without adding it, and the tag lets recycled rows skip the findViewById
            // lookups.
            convertView = mInflater.inflate(R.layout.adapter_exchange_center_item,parent,false);
            holder.goods_img = (ImageView) convertView.findViewById(R.id.goods_img);
            holder.goods_name_text = (TextView) convertView.findViewById(R.id.goods_name_text);
            holder.sbean_text = (TextView) convertView.findViewById(R.id.sbean_text);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        final GoodsVO goods = getItem(position);
        holder.goods_name_text.setText(goods.getName());
        // The price shows as "x " plus the coin count, e.g. 120 becomes "x 120".
        holder.sbean_text.setText("x " + goods.getScoin());
        GlideUtil.loadDefault(ctx,goods.getPic(),holder.goods_img);
        return convertView;
    }

    private class ViewHolder{

        private ImageView goods_img;          // 商品图片
        private TextView goods_name_text;     // 商品名称
        private TextView sbean_text;          // 示豆

    }
}
