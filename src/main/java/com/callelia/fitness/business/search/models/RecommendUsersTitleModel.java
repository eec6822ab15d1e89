/*
 * Shows the title row of the recommended users section in search, with an icon that appears only
 * when a click listener is supplied to the model.
 */
package com.callelia.fitness.business.search.models;

import android.view.View;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.community.dto.TarentoVO;

import java.util.List;

/**
 * 搜索- 推荐用户
 */
public class RecommendUsersTitleModel extends EpoxyModelWithHolder<RecommendUsersTitleModel.RecommendUserViewHolder> {
    List<TarentoVO> tarentoList;
    View.OnClickListener listener;

    @Override
    protected RecommendUserViewHolder createNewHolder() {
        return new RecommendUserViewHolder();
    }

    @Override
    public void bind(RecommendUserViewHolder holder) {
        super.bind(holder);
        // The icon's visibility follows the listener. With one, the icon is shown and wired to it.
        // Without one, it is GONE, so it takes no space and cannot be clicked.
        if (listener != null) {
            holder.ivHideUsers.setVisibility(View.VISIBLE);
            holder.ivHideUsers.setOnClickListener(listener);
        } else {
            holder.ivHideUsers.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_recommend_user_title;
    }

    class RecommendUserViewHolder extends BaseEpoxyHolder {
        ImageView ivHideUsers;
    }
}
