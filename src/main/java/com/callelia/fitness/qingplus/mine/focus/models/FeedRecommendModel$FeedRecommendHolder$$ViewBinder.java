package com.callelia.fitness.qingplus.mine.focus.models;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ProfileImageView;

/**
 * ButterKnife-generated binder that fills the holder's view fields from the inflated layout.
 */
public class FeedRecommendModel$FeedRecommendHolder$$ViewBinder<T extends FeedRecommendModel.FeedRecommendHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the layout lacks the id and names the field in its message.
        // castView throws if the view is not of the field's type.
        view = finder.findRequiredView(source, R.id.item_layout, "field 'mItemLayout'");
        target.mItemLayout = finder.castView(view, R.id.item_layout, "field 'mItemLayout'");
        view = finder.findRequiredView(source, R.id.profile_img, "field 'mProfileImageView'");
        target.mProfileImageView = finder.castView(view, R.id.profile_img, "field 'mProfileImageView'");
        view = finder.findRequiredView(source, R.id.nickname_text, "field 'mNicknameTextview'");
        target.mNicknameTextview = finder.castView(view, R.id.nickname_text, "field 'mNicknameTextview'");
        view = finder.findRequiredView(source, R.id.tarento_remark_text, "field 'mTarentoRemarkTextview'");
        target.mTarentoRemarkTextview = finder.castView(view, R.id.tarento_remark_text, "field 'mTarentoRemarkTextview'");
        view = finder.findRequiredView(source, R.id.follow_text, "field 'mFollowTextview'");
        target.mFollowTextview = finder.castView(view, R.id.follow_text, "field 'mFollowTextview'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field releases the views, so the holder no longer keeps the old layout
        // alive.
        target.mItemLayout = null;
        target.mProfileImageView = null;
        target.mNicknameTextview = null;
        target.mTarentoRemarkTextview = null;
        target.mFollowTextview = null;
    }
}
