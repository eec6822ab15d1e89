/*
 * Shows one hot topic as a background image with its name, and opens that topic's detail page when
 * the row is tapped. bind passes the DTO and modelFrom to ViewHolder.bind, which loads the image,
 * sets the text and installs the click listener. When hotTopicDto is null nothing is bound, so the
 * views keep whatever an earlier bind left in them.
 */
package com.callelia.fitness.qingplus.home.recommend.models;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.home.recommend.dto.HotTopicDto;
import com.callelia.fitness.qingplus.home.topic.TopicDetailActivity;
import com.callelia.fitness.util.GlideUtil;

public class HotTopicModel extends EpoxyModelWithHolder<HotTopicModel.ViewHolder> {

    @EpoxyAttribute
    HotTopicDto hotTopicDto;
    @EpoxyAttribute
    int modelFrom;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_hot_topic;
    }

    @Override
    public void bind(ViewHolder holder) {
        if (hotTopicDto != null) {
            holder.bind(hotTopicDto, modelFrom);
        }
    }

    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.hot_topic_bg_image)
        ImageView   mBgImage;
        @BindView(R.id.hot_topic_name_text)
        TextView    mNameText;
        @BindView(R.id.item_layout)
        RelativeLayout            itemLayout;
        
        int modelFrom;

        public void bind(HotTopicDto hotTopicDto, int modelFrom) {
            this.modelFrom = modelFrom;
            GlideUtil.loadCommonImage(getContext(), hotTopicDto.getPicUrl(), R.mipmap.banner_ic_empty, mBgImage);

            mNameText.setText(hotTopicDto.getName());

            // A new listener replaces the old one on each bind, so a recycled holder opens the
            // topic it was bound to most recently.
            itemLayout.setOnClickListener(v -> {
                //点击统计
                if(1 == modelFrom){
                    // The analytics event is recorded only when modelFrom is 1; the detail page
                    // opens for every value.
                    AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932ce");
                }

                TopicDetailActivity.launchActivity(getContext(), hotTopicDto.getId());
            });
        }
    }
}
