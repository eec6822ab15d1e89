/*
 * Declares the chainable setters through which a caller configures the single-picture article card
 * model before adding it to an Epoxy controller. DietSportArticleOneModel_ implements each one and
 * returns itself, so calls can be strung together in one expression.
 */
package com.callelia.fitness.business.community.models;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface DietSportArticleOneModelBuilder {

  DietSportArticleOneModelBuilder onBind(
      OnModelBoundListener<DietSportArticleOneModel_, DietSportArticleOneModel.DietSportArticleOneHolder>
          listener);

  DietSportArticleOneModelBuilder onUnbind(
      OnModelUnboundListener<DietSportArticleOneModel_, DietSportArticleOneModel.DietSportArticleOneHolder>
          listener);

  DietSportArticleOneModelBuilder context(Context context);

  DietSportArticleOneModelBuilder title(String title);

  DietSportArticleOneModelBuilder user(String user);

  DietSportArticleOneModelBuilder bgUrl(String bgUrl);

  /**
   * This listener also receives the model and its holder; the implementation wraps it so it lands
   * in the same field as the plain View listener below, and the last one set wins.
   */
  DietSportArticleOneModelBuilder clickListener(
      OnModelClickListener<DietSportArticleOneModel_, DietSportArticleOneModel.DietSportArticleOneHolder> listener);

  DietSportArticleOneModelBuilder clickListener(
      View.OnClickListener clickListener);

  /**
   * The id overloads build the model's identity from one number, several numbers, two longs,
   * strings, or a string plus a long.
   */
  DietSportArticleOneModelBuilder id(long id);

  DietSportArticleOneModelBuilder id(Number... ids);

  DietSportArticleOneModelBuilder id(long key1, long key2);

  DietSportArticleOneModelBuilder id(CharSequence key);

  DietSportArticleOneModelBuilder id(CharSequence key1, CharSequence... keys);

  DietSportArticleOneModelBuilder id(CharSequence key1, long key2);

  DietSportArticleOneModelBuilder layout(int layoutRes);

  DietSportArticleOneModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
