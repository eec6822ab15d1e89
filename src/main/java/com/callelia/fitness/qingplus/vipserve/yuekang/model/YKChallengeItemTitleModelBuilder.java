/*
 * Declares the chained setters for building a title row model; each one returns the builder so
 * calls can be strung together, and YKChallengeItemTitleModel_ implements all of them. The two
 * onRuleClickListener overloads take either a model-aware listener, which is given the model along
 * with the click, or a plain view listener. The id overloads accept numbers, text or a mix of both
 * as the row's key. layout, spanSizeOverride, onBind and onUnbind adjust the layout and the
 * lifecycle callbacks.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface YKChallengeItemTitleModelBuilder {
  YKChallengeItemTitleModelBuilder context(Context context);

  YKChallengeItemTitleModelBuilder onRuleClickListener(
      OnModelClickListener<YKChallengeItemTitleModel_, YKChallengeItemTitleModel.ModelHolder> onRuleClickListener);

  YKChallengeItemTitleModelBuilder onRuleClickListener(
      View.OnClickListener onRuleClickListener);

  YKChallengeItemTitleModelBuilder title(String title);

  YKChallengeItemTitleModelBuilder id(long id);

  YKChallengeItemTitleModelBuilder id(Number... ids);

  YKChallengeItemTitleModelBuilder id(long key1, long key2);

  YKChallengeItemTitleModelBuilder id(CharSequence key);

  YKChallengeItemTitleModelBuilder id(CharSequence key1, CharSequence... keys2);

  YKChallengeItemTitleModelBuilder id(CharSequence key1, long key2);

  YKChallengeItemTitleModelBuilder layout(int layoutRes);

  YKChallengeItemTitleModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  YKChallengeItemTitleModelBuilder onBind(
      OnModelBoundListener<YKChallengeItemTitleModel_, YKChallengeItemTitleModel.ModelHolder> listener);

  YKChallengeItemTitleModelBuilder onUnbind(
      OnModelUnboundListener<YKChallengeItemTitleModel_, YKChallengeItemTitleModel.ModelHolder> listener);
}
