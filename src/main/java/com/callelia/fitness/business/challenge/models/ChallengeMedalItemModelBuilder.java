/*
 * Declares the chainable setters for a medal list item model: each returns the builder so calls
 * can be strung together, covering the item's context, click handling, medal data, bind and unbind
 * callbacks, Epoxy ids, layout and span size.
 */
package com.callelia.fitness.business.challenge.models;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.challenge.dto.ChallengeMedalDTO;

public interface ChallengeMedalItemModelBuilder {
  ChallengeMedalItemModelBuilder context(Context context);

  ChallengeMedalItemModelBuilder onClickListener(View.OnClickListener onClickListener);

  /**
   * Typed click callback that receives the model and its holder, as an alternative to the plain
   * view listener above.
   */
  ChallengeMedalItemModelBuilder onClickListener(
      OnModelClickListener<ChallengeMedalItemModel_, ChallengeMedalItemModel.ModelHolder> onClickListener);

  ChallengeMedalItemModelBuilder challengeMedalDTO(ChallengeMedalDTO challengeMedalDTO);

  ChallengeMedalItemModelBuilder onBind(
      OnModelBoundListener<ChallengeMedalItemModel_, ChallengeMedalItemModel.ModelHolder> onModelBoundListener);

  ChallengeMedalItemModelBuilder onUnbind(
      OnModelUnboundListener<ChallengeMedalItemModel_, ChallengeMedalItemModel.ModelHolder> onModelUnboundListener);

  /**
   * The id overloads let callers build the Epoxy id from numbers, text or a mix of both.
   */
  ChallengeMedalItemModelBuilder id(long id);

  ChallengeMedalItemModelBuilder id(long id1, long id2);

  ChallengeMedalItemModelBuilder id(CharSequence id);

  ChallengeMedalItemModelBuilder id(CharSequence id1, long id2);

  ChallengeMedalItemModelBuilder id(CharSequence id1, CharSequence... ids);

  ChallengeMedalItemModelBuilder id(Number... ids);

  ChallengeMedalItemModelBuilder layout(int layoutRes);

  ChallengeMedalItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
