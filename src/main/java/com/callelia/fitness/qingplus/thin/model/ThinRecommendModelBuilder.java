/*
 * Chaining interface implemented by ThinRecommendModel_. Each method sets one property or listener
 * and returns the builder, so calls can be strung together, as in id(1).name(n).content(c). Its
 * setters match the fields ThinRecommendModel reads in bind, plus Epoxy's id, layout and span-size
 * options.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface ThinRecommendModelBuilder {
  /**
   * The id overloads set the model's Epoxy id from a long, several numbers, two longs, or string
   * keys alone or combined with more keys or a long.
   */
  ThinRecommendModelBuilder id(long id);

  ThinRecommendModelBuilder id(Number... ids);

  ThinRecommendModelBuilder id(long id1, long id2);

  ThinRecommendModelBuilder id(CharSequence key);

  ThinRecommendModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ThinRecommendModelBuilder id(CharSequence key, long id);

  ThinRecommendModelBuilder onBind(
      OnModelBoundListener<ThinRecommendModel_, ThinRecommendModel.ThinRecommendHolder> listener);

  ThinRecommendModelBuilder onUnbind(
      OnModelUnboundListener<ThinRecommendModel_, ThinRecommendModel.ThinRecommendHolder> listener);

  ThinRecommendModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  ThinRecommendModelBuilder layout(int layoutRes);

  /**
   * There are two click setters. This one takes a listener that also receives the model and
   * holder; the next takes a plain View.OnClickListener.
   */
  ThinRecommendModelBuilder onClickListener(
      OnModelClickListener<ThinRecommendModel_, ThinRecommendModel.ThinRecommendHolder> listener);

  ThinRecommendModelBuilder onClickListener(View.OnClickListener onClickListener);

  ThinRecommendModelBuilder context(Context context);

  ThinRecommendModelBuilder bgUrl(String bgUrl);

  ThinRecommendModelBuilder name(String name);

  ThinRecommendModelBuilder content(String content);
}
