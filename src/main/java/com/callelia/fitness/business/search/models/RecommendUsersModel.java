/*
 * Epoxy list model that shows a grid of TarentoVO entries followed by a "more" row. bind fills the
 * grid with a new TarentoGridAdapter over tarentoList and makes the row open
 * TarentoRandomActivity. The holder's two views are looked up by their ButterKnife @BindView ids.
 */
package com.callelia.fitness.business.search.models;

import android.widget.RelativeLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.community.TarentoRandomActivity;
import com.callelia.fitness.business.community.dto.TarentoVO;
import com.callelia.fitness.business.community.models.TarentoGridAdapter;
import com.callelia.fitness.view.ScrollGridView;

import java.util.List;

public class RecommendUsersModel extends EpoxyModelWithHolder<RecommendUsersModel.RecommendUserViewHolder> {

    /**
     * This is set through the tarentoList setter of RecommendUsersModel_ and reaches the adapter
     * unchanged.
     */
    @EpoxyAttribute
    List<TarentoVO> tarentoList;

    @Override
    protected RecommendUserViewHolder createNewHolder() {
        return new RecommendUserViewHolder();
    }

    @Override
    public void bind(RecommendUserViewHolder holder) {
        super.bind(holder);
        // A fresh adapter is made on every bind, so a recycled holder shows this model's list and
        // not the previous model's.
        holder.mTarentoGridView.setAdapter(new TarentoGridAdapter(holder.getContext(), tarentoList, R.layout.adapter_tarento_gridview_item, true));
        holder.mTarentoMoreLayout.setOnClickListener(v -> {
            //更多
            TarentoRandomActivity.launchActivity(holder.getContext());
        });
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_recommend_user;
    }

    class RecommendUserViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.follow_tarento_gridview)
        ScrollGridView mTarentoGridView;
        @BindView(R.id.follow_tarento_more_layout)
        RelativeLayout mTarentoMoreLayout;
    }
}
