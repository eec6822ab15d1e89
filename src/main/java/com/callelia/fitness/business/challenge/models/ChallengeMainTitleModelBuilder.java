/*
 * Lists the chainable setters for building a main challenge title model. Each returns the builder
 * so calls can be strung together, and ChallengeMainTitleModel_ implements them by returning
 * itself.
 */
package com.callelia.fitness.business.challenge.models;

import android.content.Context;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface ChallengeMainTitleModelBuilder {
  /**
   * The id overloads give the key used to match this row across builds, whether it is a number,
   * text, or a mix of the two.
   */
  ChallengeMainTitleModelBuilder id(long id);

  ChallengeMainTitleModelBuilder id(long id1, long id2);

  ChallengeMainTitleModelBuilder id(CharSequence key);

  ChallengeMainTitleModelBuilder id(CharSequence key1, CharSequence... key2s);

  ChallengeMainTitleModelBuilder id(CharSequence key, long id);

  ChallengeMainTitleModelBuilder id(Number... key);

  ChallengeMainTitleModelBuilder layout(int layoutRes);

  /**
   * The bound and unbound listeners are typed to the concrete ChallengeMainTitleModel_, so the
   * callback receives the model with its getters.
   */
  ChallengeMainTitleModelBuilder onBind(
      OnModelBoundListener<ChallengeMainTitleModel_, ChallengeMainTitleModel.ModelHolder> listener);

  ChallengeMainTitleModelBuilder onUnbind(
      OnModelUnboundListener<ChallengeMainTitleModel_, ChallengeMainTitleModel.ModelHolder> listener);

  ChallengeMainTitleModelBuilder context(Context context);

  ChallengeMainTitleModelBuilder count(int count);

  ChallengeMainTitleModelBuilder percent(int percent);

  ChallengeMainTitleModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0);
}
