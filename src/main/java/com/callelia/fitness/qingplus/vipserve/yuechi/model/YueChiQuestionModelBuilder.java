/*
 * Declares the chainable setters for configuring a question row model. Each returns the builder,
 * so the calls can be strung together before the model is added.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi.model;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.DiagQuestionDTO;

/**
 * An interface to help build a model for either an adapter or a controller.
 */
public interface YueChiQuestionModelBuilder {
  YueChiQuestionModelBuilder id(long p0);

  YueChiQuestionModelBuilder id(long p0, long p1);

  YueChiQuestionModelBuilder id(CharSequence p0);

  YueChiQuestionModelBuilder id(CharSequence p0, long p1);

  YueChiQuestionModelBuilder id(CharSequence p0, CharSequence... p1);

  YueChiQuestionModelBuilder id(Number... p0);

  YueChiQuestionModelBuilder layout(@LayoutRes int p0);

  /**
   * onBind and onUnbind take callbacks typed on YueChiQuestionModel_ and its holder. They run when
   * a row is bound to its views or released from them.
   */
  YueChiQuestionModelBuilder onBind(OnModelBoundListener<YueChiQuestionModel_, YueChiQuestionModel.ModelHolder> p0);

  YueChiQuestionModelBuilder onUnbind(OnModelUnboundListener<YueChiQuestionModel_, YueChiQuestionModel.ModelHolder> p0);

  YueChiQuestionModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);

  YueChiQuestionModelBuilder context(Context p0);

  YueChiQuestionModelBuilder diagQuestionDTO(DiagQuestionDTO p0);

  /**
   * Takes either a plain view listener or a model-aware listener that also reaches the model and
   * holder on a click. The model's bind gives the resulting listener to the question text and both
   * answer buttons.
   */
  YueChiQuestionModelBuilder clickListener(View.OnClickListener p0);

  YueChiQuestionModelBuilder clickListener(OnModelClickListener<YueChiQuestionModel_, YueChiQuestionModel.ModelHolder> p0);
}
