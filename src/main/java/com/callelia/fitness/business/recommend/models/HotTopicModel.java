/*
 * Shows one hot topic as a background image with its name, and opens the topic's detail screen
 * when tapped. HotTopicModel carries the DTO and modelFrom, and bind passes both to ViewHolder.
 * HotTopicModel$ViewHolder_ViewBinding fills the ViewHolder's view fields.
 */
package com.callelia.fitness.business.recommend.models;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.community.dto.HotTopicDto;
import com.callelia.fitness.business.topic.TopicDetailActivity;

public class HotTopicModel extends EpoxyModelWithHolder<HotTopicModel.ViewHolder> {

    int modelFrom;
    HotTopicDto hotTopicDto;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        // With no DTO the holder is left untouched.
        if (hotTopicDto != null) {
            holder.bind(hotTopicDto, modelFrom);
        }
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_hot_topic;
    }

    static class ViewHolder extends BaseEpoxyHolder {

        ImageView mBgImage;

        TextView mNameText;

        RelativeLayout itemLayout;

        int modelFrom;

        public void bind(HotTopicDto model, int modelFrom) {
            this.modelFrom = modelFrom;
            StImageUtils.loadCommonImage(getContext(), model.getPicUrl(), R.mipmap.banner_ic_empty, mBgImage);
            mNameText.setText(model.getName());
            // A new listener replaces the old one, so a reused holder opens the topic it was last
            // bound to. The lambda captures model, and its id is read at click time.
            itemLayout.setOnClickListener(event -> {
                // 跳转到话题详情
                TopicDetailActivity.launchActivity(getContext(), model.getId());
            });

        }
    }
}
