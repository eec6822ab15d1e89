/*
 * Declares the chainable setters available on MyPrizeChallengePlanModel_. Each one returns the
 * builder, so a row can be set up in one chain of calls. The setters cover the id, the layout, the
 * bind and unbind hooks, the span size, and the row's picture, texts, status style, click listener
 * and context.
 */
package com.callelia.fitness.business.plan.models;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Builder interface for com.callelia.fitness.business.plan.models.MyPrizeChallengePlanModel_
 */
public interface MyPrizeChallengePlanModelBuilder {

  /**
   * The id overloads accept different key forms; Epoxy uses the id to match a row across diffs.
   */
  MyPrizeChallengePlanModelBuilder id(long id);

  MyPrizeChallengePlanModelBuilder id(long id1, long id2);

  MyPrizeChallengePlanModelBuilder id(CharSequence key);

  MyPrizeChallengePlanModelBuilder id(CharSequence key1, CharSequence... key2s);

  MyPrizeChallengePlanModelBuilder id(CharSequence key, long id);

  MyPrizeChallengePlanModelBuilder id(Number... ids);

  MyPrizeChallengePlanModelBuilder layout(int layoutRes);

  /**
   * Hooks that run after the row is bound to or unbound from its view.
   */
  MyPrizeChallengePlanModelBuilder onBind(OnModelBoundListener<MyPrizeChallengePlanModel_, MyPrizeChallengePlanModel.MyPrizeChallengePlanHolder> listener);

  MyPrizeChallengePlanModelBuilder onUnbind(OnModelUnboundListener<MyPrizeChallengePlanModel_, MyPrizeChallengePlanModel.MyPrizeChallengePlanHolder> listener);

  MyPrizeChallengePlanModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  MyPrizeChallengePlanModelBuilder pic(String pic);

  MyPrizeChallengePlanModelBuilder title(String title);

  MyPrizeChallengePlanModelBuilder desc(String desc);

  MyPrizeChallengePlanModelBuilder progress(String progress);

  MyPrizeChallengePlanModelBuilder statusBackgroundDrawable(Drawable statusBackgroundDrawable);

  MyPrizeChallengePlanModelBuilder statusName(String statusName);

  /**
   * The click listener can be given as a model-aware listener or as a plain View.OnClickListener.
   */
  MyPrizeChallengePlanModelBuilder onClickListener(OnModelClickListener<MyPrizeChallengePlanModel_, MyPrizeChallengePlanModel.MyPrizeChallengePlanHolder> listener);

  MyPrizeChallengePlanModelBuilder onClickListener(
      View.OnClickListener onClickListener);

  /**
   * Context used to load the row's image.
   */
  MyPrizeChallengePlanModelBuilder context(Context context);
}
