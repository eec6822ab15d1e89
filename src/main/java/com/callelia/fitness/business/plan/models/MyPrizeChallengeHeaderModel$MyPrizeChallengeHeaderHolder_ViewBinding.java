/*
 * Connects the views of a MyPrizeChallengeHeaderHolder to the inflated row layout and releases
 * them later. The constructor looks up each field by its resource id in source and casts it to the
 * declared type, so the layout must contain every id with a matching view class. unbind is the
 * only teardown step and may run just once per binding.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MyPrizeChallengeHeaderModel$MyPrizeChallengeHeaderHolder_ViewBinding implements Unbinder {
  private MyPrizeChallengeHeaderModel.MyPrizeChallengeHeaderHolder target;

  public MyPrizeChallengeHeaderModel$MyPrizeChallengeHeaderHolder_ViewBinding(
      MyPrizeChallengeHeaderModel.MyPrizeChallengeHeaderHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is absent or
    // the view has a different type.
    target.challenge_my_redpackage_layout = Utils.findRequiredViewAsType(source, R.id.challenge_my_redpackage_layout, "field 'challenge_my_redpackage_layout'", LinearLayout.class);
    target.challenge_my_redpackage_num_text = Utils.findRequiredViewAsType(source, R.id.challenge_my_redpackage_num_text, "field 'challenge_my_redpackage_num_text'", TextView.class);
    target.challenge_my_cash_pledge_text = Utils.findRequiredViewAsType(source, R.id.challenge_my_cash_pledge_text, "field 'challenge_my_cash_pledge_text'", TextView.class);
    target.challenge_total_cash_text = Utils.findRequiredViewAsType(source, R.id.challenge_total_cash_text, "field 'challenge_total_cash_text'", TextView.class);
    target.challenge_awards_user_image = Utils.findRequiredViewAsType(source, R.id.challenge_awards_user_image, "field 'challenge_awards_user_image'", ImageView.class);
    target.challenge_awards_content_text = Utils.findRequiredViewAsType(source, R.id.challenge_awards_content_text, "field 'challenge_awards_content_text'", TextView.class);
    target.challenge_avatar_user_layout = Utils.findRequiredViewAsType(source, R.id.challenge_avatar_user_layout, "field 'challenge_avatar_user_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyPrizeChallengeHeaderModel.MyPrizeChallengeHeaderHolder target = this.target;
    // A second unbind throws. Clearing target first marks this binding as spent before the fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each reference lets the holder let go of the row's views.
    target.challenge_my_redpackage_layout = null;
    target.challenge_my_redpackage_num_text = null;
    target.challenge_my_cash_pledge_text = null;
    target.challenge_total_cash_text = null;
    target.challenge_awards_user_image = null;
    target.challenge_awards_content_text = null;
    target.challenge_avatar_user_layout = null;
  }
}
