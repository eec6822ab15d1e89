/*
 * A ButterKnife binding that fills the five view fields of FeedRecommendHolder from a row view and
 * clears them again on unbind. The constructor does the lookups, so the holder's fields are usable
 * as soon as it returns.
 */
package com.callelia.fitness.business.focus.models;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ProfileImageView;

public class FeedRecommendModel$FeedRecommendHolder_ViewBinding implements Unbinder {
  private FeedRecommendModel.FeedRecommendHolder target;

  public FeedRecommendModel$FeedRecommendHolder_ViewBinding(FeedRecommendModel.FeedRecommendHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that message.
    target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'mItemLayout'", LinearLayout.class);
    target.mProfileImageView = Utils.findRequiredViewAsType(source, R.id.profile_img, "field 'mProfileImageView'", ProfileImageView.class);
    target.mNicknameTextview = Utils.findRequiredViewAsType(source, R.id.nickname_text, "field 'mNicknameTextview'", TextView.class);
    target.mTarentoRemarkTextview = Utils.findRequiredViewAsType(source, R.id.tarento_remark_text, "field 'mTarentoRemarkTextview'", TextView.class);
    // follow_text must be a Button in the layout, because the holder's field is typed as Button.
    target.mFollowTextview = Utils.findRequiredViewAsType(source, R.id.follow_text, "field 'mFollowTextview'", Button.class);
  }

  @Override
  public void unbind() {
    FeedRecommendModel.FeedRecommendHolder target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding no longer refers to the holder.
    this.target = null;

    target.mItemLayout = null;
    target.mProfileImageView = null;
    target.mNicknameTextview = null;
    target.mTarentoRemarkTextview = null;
    target.mFollowTextview = null;
  }
}
