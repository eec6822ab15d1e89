/*
 * Binds a list of recommended goods into a grid, building a fresh QMallRecommendGridAdapter from
 * context and goods on every bind. Both fields are package-private and are filled through the
 * setters of ServeRecommendGoodsModel_, which also includes them in equals and hashCode.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ObjectUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.adapter.QMallRecommendGridAdapter;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.QMallRecommendVO;
import com.callelia.fitness.view.ScrollGridView;

import java.util.List;

public abstract class ServeRecommendGoodsModel extends EpoxyModelWithHolder<ServeRecommendGoodsModel.ModelHolder> {

    /**
     * Passed to the adapter constructor, and read only when goods is non-empty.
     */
    Context context;

    List<QMallRecommendVO> goods;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);
        holder.serve_recommend_goods_more_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // When goods is null or empty, the adapter is cleared so that no adapter is left from
        // an earlier bind of the same holder.
        if (!ObjectUtils.isEmpty(goods)) {
            // A new adapter on each bind makes the grid show the current goods list, even when the
            // holder was last bound to another model.
            QMallRecommendGridAdapter recommendAdapter = new QMallRecommendGridAdapter(context, goods);
            holder.serve_recommend_goods_grid.setAdapter(recommendAdapter);
        } else {
            holder.serve_recommend_goods_grid.setAdapter(null);
        }
    }

    static class ModelHolder extends BaseEpoxyHolder {

        /**
         * The field names match the ones assigned by
         * ServeRecommendGoodsModel$ModelHolder_ViewBinding.
         */
        TextView serve_recommend_goods_more_tv;

        ScrollGridView serve_recommend_goods_grid;
    }
}
