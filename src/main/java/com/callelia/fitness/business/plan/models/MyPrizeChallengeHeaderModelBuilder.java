/*
 * Fluent setter contract for MyPrizeChallengeHeaderModel_, covering the ids, layout, span size,
 * bind and unbind callbacks, the text and image attributes and three click handlers. Every method
 * returns the builder, so a controller can chain the whole header setup in one expression.
 */
package com.callelia.fitness.business.plan.models;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Generated file. Do not modify! 
 */
public interface MyPrizeChallengeHeaderModelBuilder {

  MyPrizeChallengeHeaderModelBuilder id(long id);

  MyPrizeChallengeHeaderModelBuilder id(long id1, long id2);

  MyPrizeChallengeHeaderModelBuilder id(CharSequence key);

  MyPrizeChallengeHeaderModelBuilder id(CharSequence key1, CharSequence... keys2);

  MyPrizeChallengeHeaderModelBuilder id(CharSequence key, long id);

  MyPrizeChallengeHeaderModelBuilder id(Number... ids);

  MyPrizeChallengeHeaderModelBuilder layout(int layoutRes);

  MyPrizeChallengeHeaderModelBuilder onBind(
      OnModelBoundListener<MyPrizeChallengeHeaderModel_, MyPrizeChallengeHeaderModel.MyPrizeChallengeHeaderHolder> listener);

  MyPrizeChallengeHeaderModelBuilder onUnbind(
      OnModelUnboundListener<MyPrizeChallengeHeaderModel_, MyPrizeChallengeHeaderModel.MyPrizeChallengeHeaderHolder> listener);

  /**
   * bind uses the context given here to load the font asset and the avatar image.
   */
  MyPrizeChallengeHeaderModelBuilder context(Context context);

  MyPrizeChallengeHeaderModelBuilder redpackage(String redpackage);

  MyPrizeChallengeHeaderModelBuilder cashPledge(String cashPledge);

  /**
   * totalMoney and awardUser are later parsed as HTML, while redpackage and cashPledge are shown
   * as given.
   */
  MyPrizeChallengeHeaderModelBuilder totalMoney(String totalMoney);

  MyPrizeChallengeHeaderModelBuilder awardUser(String awardUser);

  MyPrizeChallengeHeaderModelBuilder awardUserPic(String awardUserPic);

  /**
   * Each click handler comes in two forms, one that receives the model and the holder and one that
   * is a plain View.OnClickListener. The plain form sets the onUserMoneyClickListener attribute,
   * which bind attaches to the red package area.
   */
  MyPrizeChallengeHeaderModelBuilder onUserMoneyClickListener(
      OnModelClickListener<MyPrizeChallengeHeaderModel_, MyPrizeChallengeHeaderModel.MyPrizeChallengeHeaderHolder> listener);

  MyPrizeChallengeHeaderModelBuilder onUserMoneyClickListener(
      View.OnClickListener onUserMoneyClickListener);

  MyPrizeChallengeHeaderModelBuilder onUserAvatarClickListener(
      OnModelClickListener<MyPrizeChallengeHeaderModel_, MyPrizeChallengeHeaderModel.MyPrizeChallengeHeaderHolder> listener);

  MyPrizeChallengeHeaderModelBuilder onUserAvatarClickListener(
      View.OnClickListener onUserAvatarClickListener);

  MyPrizeChallengeHeaderModelBuilder onUserAwardsClickListener(
      OnModelClickListener<MyPrizeChallengeHeaderModel_, MyPrizeChallengeHeaderModel.MyPrizeChallengeHeaderHolder> listener);

  MyPrizeChallengeHeaderModelBuilder onUserAwardsClickListener(
      View.OnClickListener onUserAwardsClickListener);

  MyPrizeChallengeHeaderModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
