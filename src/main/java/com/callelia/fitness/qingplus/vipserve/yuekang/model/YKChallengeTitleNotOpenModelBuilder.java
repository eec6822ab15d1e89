/*
 * Declares the chainable setters that YKChallengeTitleNotOpenModel_ implements. Each returns the
 * builder so calls can be strung together, covering the four model fields, the bind and unbind
 * callbacks, the id, the layout and the span size.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

import android.content.Context;
import android.view.View;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A proxy interface to implement builder methods on a YKChallengeTitleNotOpenModel
 */
public interface YKChallengeTitleNotOpenModelBuilder {
  /**
   * The listener receives the concrete model, its holder and the adapter position after each bind.
   */
  YKChallengeTitleNotOpenModelBuilder onBind(OnModelBoundListener<YKChallengeTitleNotOpenModel_, YKChallengeTitleNotOpenModel.ModelHolder> listener);

  YKChallengeTitleNotOpenModelBuilder onUnbind(OnModelUnboundListener<YKChallengeTitleNotOpenModel_, YKChallengeTitleNotOpenModel.ModelHolder> listener);

  /**
   * Only whether the context is null affects equality; the same holds for both click listeners
   * below.
   */
  YKChallengeTitleNotOpenModelBuilder context(Context context);

  YKChallengeTitleNotOpenModelBuilder title(String title);

  YKChallengeTitleNotOpenModelBuilder onRuleClickListener(View.OnClickListener onRuleClickListener);

  YKChallengeTitleNotOpenModelBuilder onSenvenClickListener(View.OnClickListener onSenvenClickListener);

  /**
   * Each id overload hands its numbers or strings to the base model, which derives the model's id
   * from them.
   */
  YKChallengeTitleNotOpenModelBuilder id(long id);

  YKChallengeTitleNotOpenModelBuilder id(Number... ids);

  YKChallengeTitleNotOpenModelBuilder id(long id1, long id2);

  YKChallengeTitleNotOpenModelBuilder id(CharSequence key);

  YKChallengeTitleNotOpenModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  YKChallengeTitleNotOpenModelBuilder id(CharSequence key, long id);

  /**
   * Replaces the default model_yk_challenge_title_notopen layout. A replacement must still hold
   * the three view ids that the holder looks up.
   */
  YKChallengeTitleNotOpenModelBuilder layout(int layoutRes);

  YKChallengeTitleNotOpenModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
