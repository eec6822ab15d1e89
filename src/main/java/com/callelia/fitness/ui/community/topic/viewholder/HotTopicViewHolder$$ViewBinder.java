package com.callelia.fitness.ui.community.topic.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class HotTopicViewHolder$$ViewBinder<T extends HotTopicViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the layout. The quoted field name goes
        // into that error message.
        view = finder.findRequiredView(source, R.id.bbs_topic_hotspot_item_title, "field 'mTitleTx'");
        target.mTitleTx = finder.castView(view, R.id.bbs_topic_hotspot_item_title, "field 'mTitleTx'");
        view = finder.findRequiredView(source, R.id.bbs_topic_hotspot_item_content, "field 'mContentTx'");
        target.mContentTx = finder.castView(view, R.id.bbs_topic_hotspot_item_content, "field 'mContentTx'");
        view = finder.findRequiredView(source, R.id.bbs_topic_hotspot_item_user_name, "field 'mUserNameTx'");
        target.mUserNameTx = finder.castView(view, R.id.bbs_topic_hotspot_item_user_name, "field 'mUserNameTx'");
        view = finder.findRequiredView(source, R.id.bbs_topic_hotspot_item_read_count, "field 'mSeeCountTx'");
        target.mSeeCountTx = finder.castView(view, R.id.bbs_topic_hotspot_item_read_count, "field 'mSeeCountTx'");
        view = finder.findRequiredView(source, R.id.bbs_topic_hotspot_item_icon, "field 'mImgIv'");
        target.mImgIv = finder.castView(view, R.id.bbs_topic_hotspot_item_icon, "field 'mImgIv'");
    }

    /**
     * Clears the same five fields bind sets, so the holder stops referencing the views.
     */
    @Override
    public void unbind(T target) {
        target.mTitleTx = null;
        target.mContentTx = null;
        target.mUserNameTx = null;
        target.mSeeCountTx = null;
        target.mImgIv = null;
    }
}
