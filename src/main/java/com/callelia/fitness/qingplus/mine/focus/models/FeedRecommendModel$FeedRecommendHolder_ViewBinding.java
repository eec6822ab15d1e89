/*
 * Binds the five views of one recommended-user row (item layout, profile image, nickname, remark
 * and follow button) onto the holder's fields and releases them in unbind. Every view is required:
 * the constructor throws IllegalStateException on the first id that source lacks, or on a view
 * whose class differs from the field's.
 */
package com.callelia.fitness.qingplus.mine.focus.models;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ProfileImageView;

public class FeedRecommendModel$FeedRecommendHolder_ViewBinding<T extends FeedRecommendModel.FeedRecommendHolder> implements Unbinder {
  protected T target;

    public FeedRecommendModel$FeedRecommendHolder_ViewBinding(final T target, View source) {
    this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.item_layout, "field 'mItemLayout'");
        target.mItemLayout = Utils.castView(view, R.id.item_layout, "field 'mItemLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.profile_img, "field 'mProfileImageView'");
        target.mProfileImageView = Utils.castView(view, R.id.profile_img, "field 'mProfileImageView'", ProfileImageView.class);
        view = Utils.findRequiredView(source, R.id.nickname_text, "field 'mNicknameTextview'");
        target.mNicknameTextview = Utils.castView(view, R.id.nickname_text, "field 'mNicknameTextview'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tarento_remark_text, "field 'mTarentoRemarkTextview'");
        target.mTarentoRemarkTextview = Utils.castView(view, R.id.tarento_remark_text, "field 'mTarentoRemarkTextview'", TextView.class);
        view = Utils.findRequiredView(source, R.id.follow_text, "field 'mFollowTextview'");
        // mFollowTextview is cast to Button despite its name, so the layout's follow_text view
        // must be a Button or a subclass of it.
        target.mFollowTextview = Utils.castView(view, R.id.follow_text, "field 'mFollowTextview'", Button.class);
    }

    @Override
    public void unbind() {
    T target = this.target;
    // A second unbind throws. After the first call, this binding no longer points at the holder,
    // though the views themselves are left untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
        target.mItemLayout = null;
        target.mProfileImageView = null;
        target.mNicknameTextview = null;
        target.mTarentoRemarkTextview = null;
        target.mFollowTextview = null;
    }
}
