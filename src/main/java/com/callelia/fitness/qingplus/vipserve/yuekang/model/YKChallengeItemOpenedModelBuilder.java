/*
 * Declares the chained setters of YKChallengeItemOpenedModel_: bind and unbind listeners, the four
 * attributes of YKChallengeItemOpenedModel, and the EpoxyModel id, layout and span options, each
 * returning the builder for further calls.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

import android.content.Context;
import android.view.View;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.vipserve.yuekang.dto.YKBeingChallengeDTO;

/**
 * A proxy interface to implement builder methods on a YKChallengeItemOpenedModel
 */
public interface YKChallengeItemOpenedModelBuilder {
  YKChallengeItemOpenedModelBuilder onBind(OnModelBoundListener<YKChallengeItemOpenedModel_, YKChallengeItemOpenedModel.ModelHolder> listener);

  YKChallengeItemOpenedModelBuilder onUnbind(OnModelUnboundListener<YKChallengeItemOpenedModel_, YKChallengeItemOpenedModel.ModelHolder> listener);

  YKChallengeItemOpenedModelBuilder context(Context context);

  /**
   * Two forms for each click listener: one takes a model-aware OnModelClickListener typed to
   * YKChallengeItemOpenedModel_ and its holder, the other a plain View.OnClickListener.
   */
  YKChallengeItemOpenedModelBuilder onDetailClickListener(OnModelClickListener<YKChallengeItemOpenedModel_, YKChallengeItemOpenedModel.ModelHolder> onDetailClickListener);

  YKChallengeItemOpenedModelBuilder onDetailClickListener(View.OnClickListener onDetailClickListener);

  YKChallengeItemOpenedModelBuilder onChechClickListener(OnModelClickListener<YKChallengeItemOpenedModel_, YKChallengeItemOpenedModel.ModelHolder> onChechClickListener);

  YKChallengeItemOpenedModelBuilder onChechClickListener(View.OnClickListener onChechClickListener);

  YKChallengeItemOpenedModelBuilder beingChallengeDTO(YKBeingChallengeDTO beingChallengeDTO);

  /**
   * The id overloads accept numbers or character-sequence keys, alone or combined.
   */
  YKChallengeItemOpenedModelBuilder id(long id);

  YKChallengeItemOpenedModelBuilder id(Number... ids);

  YKChallengeItemOpenedModelBuilder id(long id1, long id2);

  YKChallengeItemOpenedModelBuilder id(CharSequence key);

  YKChallengeItemOpenedModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  YKChallengeItemOpenedModelBuilder id(CharSequence key, long id);

  /**
   * Overrides the default layout resource for this model.
   */
  YKChallengeItemOpenedModelBuilder layout(int layoutRes);

  YKChallengeItemOpenedModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
