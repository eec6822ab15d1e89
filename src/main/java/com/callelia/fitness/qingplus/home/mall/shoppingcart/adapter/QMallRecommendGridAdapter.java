/*
 * Fills a grid of recommended mall products: each cell shows a square picture, name, introduction
 * and one or two prices, and a tap opens the product's link through
 * WebViewActivity.launchQMallActivity. The adapter reads straight from the list handed to its
 * constructor, so callers that change that list must notify the adapter to redraw.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.QMallRecommendVO;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: Q萌商城的推荐GridItemAdapter
 */
public class QMallRecommendGridAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;

    private List<QMallRecommendVO> itemList=new ArrayList<>();

    public QMallRecommendGridAdapter(Context context, List<QMallRecommendVO> itemList) {
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
        // Replaces the field's initial empty list with the caller's list itself; a null list would
        // make getCount throw.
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
        // Every position reports id 0, so ids can't tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // A new cell is inflated only when no recycled view is passed; otherwise the holder stored
        // in its tag is reused.
        if (view == null) {
            view = inflater.inflate(R.layout.qm_adapter_recommend_grid_item, null);
            holder = new ViewHolder();
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The views are looked up again on every bind, even for recycled cells.
        holder.recommend_grid_item_layout=(LinearLayout)view.findViewById(R.id.recommend_grid_item_layout);
        holder.recommend_grid_item_name_tv=(TextView)view.findViewById(R.id.recommend_grid_item_name_tv);
        holder.recommend_grid_item_desc_tv=(TextView)view.findViewById(R.id.recommend_grid_item_desc_tv);
        holder.recommend_grid_item_price01_tv=(TextView)view.findViewById(R.id.recommend_grid_item_price01_tv);
        holder.recommend_grid_item_price02_tv=(TextView)view.findViewById(R.id.recommend_grid_item_price02_tv);
        holder.recommend_grid_item_bg_iv=(ImageView)view.findViewById(R.id.recommend_grid_item_bg_iv);

        final QMallRecommendVO qMallRecommendVO=itemList.get(position);

        String iconUrl=qMallRecommendVO.getSquarePic();
        StImageUtils.loadDefault(mContext, iconUrl, holder.recommend_grid_item_bg_iv);

        holder.recommend_grid_item_name_tv.setText(qMallRecommendVO.getName());
        holder.recommend_grid_item_desc_tv.setText(qMallRecommendVO.getIntroduce());

        // The second price shows only when it is nonzero and differs from the first: show 99.0 and
        // present 79.0 gives two prices, while present 0 or 99.0 hides the second.
        double price01 = qMallRecommendVO.getShowPrice();
        double price02 = qMallRecommendVO.getPresentPrice();
        // Concatenating a double prints its Java form, so 99 appears as 99.0.
        holder.recommend_grid_item_price01_tv.setText(""+price01);
        if (price02 == 0){
            holder.recommend_grid_item_price02_tv.setVisibility(View.GONE);
        } else {
            if(price01 == price02) {
                holder.recommend_grid_item_price02_tv.setVisibility(View.GONE);
            } else {
                holder.recommend_grid_item_price02_tv.setVisibility(View.VISIBLE);
                holder.recommend_grid_item_price02_tv.setText(""+price02);
            }
        }

        // A fresh listener is set on each bind, replacing the one a recycled cell had, so the tap
        // opens the item now at this position.
        holder.recommend_grid_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.launchQMallActivity(mContext,qMallRecommendVO.getLinkUrl(),qMallRecommendVO.getLinkType());
            }
        });

        return view;
    }

    private static class ViewHolder {
        private LinearLayout recommend_grid_item_layout;
        private TextView recommend_grid_item_name_tv;
        private TextView recommend_grid_item_desc_tv;
        private TextView recommend_grid_item_price01_tv;
        private TextView recommend_grid_item_price02_tv;
        private ImageView recommend_grid_item_bg_iv;

    }

}
