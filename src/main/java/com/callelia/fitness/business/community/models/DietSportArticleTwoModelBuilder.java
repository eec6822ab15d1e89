/*
 * Declares the chainable setters through which a caller gives the image-text card model its text,
 * picture lists, context, listeners and identity before adding it to a controller. Each setter
 * returns the builder, so calls can be chained, and the listener types name
 * DietSportArticleTwoModel_ as the model they receive.
 */
package com.callelia.fitness.business.community.models;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.view.EmptyClickGridView;

import java.util.List;

public interface DietSportArticleTwoModelBuilder {

  DietSportArticleTwoModelBuilder onBind(
      OnModelBoundListener<DietSportArticleTwoModel_, DietSportArticleTwoModel.DietSportArticleTwoHolder>
          listener);

  DietSportArticleTwoModelBuilder onUnbind(
      OnModelUnboundListener<DietSportArticleTwoModel_, DietSportArticleTwoModel.DietSportArticleTwoHolder>
          listener);

  DietSportArticleTwoModelBuilder context(Context context);

  DietSportArticleTwoModelBuilder title(String title);

  DietSportArticleTwoModelBuilder user(String user);

  /**
   * The model's bind reads this list's size, so it has to be set to a non-null list: one entry
   * gives a one-column grid, and any other count gives three columns.
   */
  DietSportArticleTwoModelBuilder smallPicUrls(List<String> smallPicUrls);

  /**
   * Passed to the grid's picture adapter together with the small URLs.
   */
  DietSportArticleTwoModelBuilder bigPicUrls(List<String> bigPicUrls);

  /**
   * Passed unchanged to the picture grid on each bind.
   */
  DietSportArticleTwoModelBuilder onTouchBlankPositionListener(
      EmptyClickGridView.OnTouchBlankPositionListener
          onTouchBlankPositionListener);

  /**
   * This overload also passes the model and holder to the listener; the model's bind attaches its
   * click listener to the card's outer layout.
   */
  DietSportArticleTwoModelBuilder clickListener(
      OnModelClickListener<DietSportArticleTwoModel_, DietSportArticleTwoModel.DietSportArticleTwoHolder> listener);

  DietSportArticleTwoModelBuilder clickListener(
      View.OnClickListener clickListener);

  /**
   * The id overloads form the model's identity from numbers, strings, or a string plus a long.
   */
  DietSportArticleTwoModelBuilder id(long id);

  DietSportArticleTwoModelBuilder id(Number... ids);

  DietSportArticleTwoModelBuilder id(long key1, long key2);

  DietSportArticleTwoModelBuilder id(CharSequence key);

  DietSportArticleTwoModelBuilder id(CharSequence key1, CharSequence... keys);

  DietSportArticleTwoModelBuilder id(CharSequence key1, long key2);

  DietSportArticleTwoModelBuilder layout(int layoutRes);

  DietSportArticleTwoModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
