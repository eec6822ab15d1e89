/*
 * Shows goods as rows of picture, name and coin price, and opens an item's buy url in
 * CreditActivity when its row is tapped. getView inflates a row only when none is recycled and
 * wraps it in a ViewHolder whose views come from BindView annotations. Otherwise it takes the
 * holder back from the view tag. initData then binds the item at the holder's position.
 */
package com.callelia.fitness.ui.my.goldcenter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseViewHolder;
import com.callelia.fitness.main.SytBaseAdapter;
import com.callelia.fitness.ui.my.duiba.CreditActivity;
import com.callelia.fitness.ui.my.goldcenter.vo.DuiBaGoodsVO;
import com.callelia.fitness.util.GlideUtil;

import java.util.List;

public class TopGoodsAdapter extends SytBaseAdapter<DuiBaGoodsVO> {

    public TopGoodsAdapter(Context context, List<DuiBaGoodsVO> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null){
            // Same row layout as ExchangeCenterGoodsAdapter, so the bound view ids match.
            convertView = mInflater.inflate(R.layout.adapter_exchange_center_item,null);
            holder = new ViewHolder(convertView);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.initData(position);
        return convertView;
    }

    public class ViewHolder extends BaseViewHolder{

        @BindView(R.id.goods_img)
        ImageView goodsImg;
        @BindView(R.id.goods_name_text)
        TextView goodsNameText;
        @BindView(R.id.sbean_text)
        TextView sbeanText;

        /**
         * Last bound item, read again when the row is clicked.
         */
        DuiBaGoodsVO goods;

        public ViewHolder(View convertView) {
            super(convertView);
        }

        @Override
        public void initData() {
            goods = getItem(position);

            convertView.setOnClickListener(clickListener);
            goodsNameText.setText(goods.getName());
            // The price shows as "x " plus the coin count, as in the exchange center rows.
            sbeanText.setText("x " + goods.getScoin());
            GlideUtil.loadDefault(ctx,goods.getPic(),goodsImg);
        }

        /**
         * One listener per holder reads goods at click time, so a recycled row opens the url of
         * the item it shows now, not the first one bound.
         */
        private View.OnClickListener clickListener = new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                CreditActivity.launchActivity(view.getContext(), goods.getBuyUrl());
            }
        };
    }
}
