/*
 * Chaining interface that ChallengeItemNotOpenModel_ implements. It lists the setters a controller
 * uses to configure a card before adding it: Epoxy identity, layout and span, bind and unbind
 * callbacks, and the card's context, detail click listener and project data. Each method returns
 * the builder so calls can be chained.
 */
package com.callelia.fitness.business.challenge.models;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.challenge.dto.ChallengeProjectDTO;

/**
 * A convenience interface to build the ChallengeItemNotOpenModel_ model from Java code.
 */
public interface ChallengeItemNotOpenModelBuilder {
  /**
   * The id overloads set the Epoxy id that diffing uses to match this card across builds; ids must
   * be unique within one controller build.
   */
  ChallengeItemNotOpenModelBuilder id(CharSequence key);

  ChallengeItemNotOpenModelBuilder id(CharSequence key1, CharSequence... keys);

  ChallengeItemNotOpenModelBuilder id(long id);

  ChallengeItemNotOpenModelBuilder id(long id1, long id2);

  ChallengeItemNotOpenModelBuilder id(Number... ids);

  ChallengeItemNotOpenModelBuilder id(CharSequence key, long id);

  ChallengeItemNotOpenModelBuilder layout(int layoutRes);

  ChallengeItemNotOpenModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The listener is called after each bind with the model, the holder and the position.
   */
  ChallengeItemNotOpenModelBuilder onBind(
      OnModelBoundListener<ChallengeItemNotOpenModel_, ChallengeItemNotOpenModel.ModelHolder> onModelBound);

  ChallengeItemNotOpenModelBuilder onUnbind(
      OnModelUnboundListener<ChallengeItemNotOpenModel_, ChallengeItemNotOpenModel.ModelHolder> onModelUnbound);

  ChallengeItemNotOpenModelBuilder context(Context context);

  /**
   * This overload gives the click callback the model and holder. The overload below takes a plain
   * View listener, and both set the same listener.
   */
  ChallengeItemNotOpenModelBuilder onDetailClickListener(
      OnModelClickListener<ChallengeItemNotOpenModel_, ChallengeItemNotOpenModel.ModelHolder> onDetailClickListener);

  ChallengeItemNotOpenModelBuilder onDetailClickListener(
      View.OnClickListener onDetailClickListener);

  /**
   * Supplies the data that bind reads for the image and texts; it must be set before the card is
   * bound.
   */
  ChallengeItemNotOpenModelBuilder challengeProjectDTO(ChallengeProjectDTO challengeProjectDTO);
}
